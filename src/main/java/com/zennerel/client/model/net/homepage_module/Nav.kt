/*
 * Navigation entry; url takes its value from the JSON key icon.
 */
package com.zennerel.client.model.net.homepage_module

import com.google.gson.annotations.SerializedName

data class Nav(
        val ids: String,
        val industry: String,
        val title: String,
        @SerializedName("icon")
        val url: String
)
