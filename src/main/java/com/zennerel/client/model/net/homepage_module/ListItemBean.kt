/*
 * One titled group of service items for an industry; the item list is mutable.
 */
package com.zennerel.client.model.net.homepage_module

data class ListItemBean(
        val bItem: MutableList<BItem>,
        val industry: String,
        val title: String
)
