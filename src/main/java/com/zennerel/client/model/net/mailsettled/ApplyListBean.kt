/*
 * Gson model for one entry of the application list, with every field a nullable string that stays
 * null when its JSON key is missing.
 */
package com.zennerel.client.model.net.mailsettled

import com.google.gson.annotations.SerializedName

/**
 * 申请列表
 */
class ApplyListBean {
    @SerializedName("typeName")
    var goods: String? = null

    @SerializedName("beautyName")
    var name: String? = null

    @SerializedName("beautyNumber")
    var series: String? = null

    @SerializedName("createtime")
    var time: String? = null

    @SerializedName("state")
    var status: String? = null

    @SerializedName("type")
    var type: String? = null


    var stateNotes: String? = null

}
