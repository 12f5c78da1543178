/*
 * Binds one application row with its serial number, review status, shop name, category line and
 * time. Null item fields show as empty text. Any exception during binding is printed, and the rest
 * of that row is left unset.
 */
package com.zennerel.client.ui.adapter.mailsettled

import android.support.v4.content.ContextCompat
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zennerel.client.R
import com.zennerel.client.model.net.mailsettled.ApplyListBean

class ApplyListAdapter : BaseQuickAdapter<ApplyListBean?, BaseViewHolder>(R.layout.li_apply) {
    override fun convert(helper: BaseViewHolder?, item: ApplyListBean?) {
        try {
            val seriesTV = helper!!.getView<TextView>(R.id.tv_series)
            // The serial and the name, below, fall back to "" so that a null item or field clears
            // the recycled view.
            seriesTV.text = item?.series ?: ""
            val statusTV = helper.getView<TextView>(R.id.tv_status)
            // Status codes "1" to "5" each set a fixed label and colour. Any other code only
            // resets the colour to the default grey and keeps whatever text the recycled view had.
            // For example, "3" gives the failed-review label in red.
            if (null != item) when (item.status) {
                "1" -> {
                    statusTV.text = "审核中"
                    statusTV.setTextColor(ContextCompat.getColor(statusTV.context, R.color.c_333333))
                }
                "2" -> {
                    statusTV.text = "审核通过"
                    statusTV.setTextColor(ContextCompat.getColor(statusTV.context, R.color.c_f7993e))
                }
                "3" -> {
                    statusTV.text = "审核不通过"
                    statusTV.setTextColor(ContextCompat.getColor(statusTV.context, R.color.c_ff4545))
                }
                "4" -> {
                    statusTV.text = "店铺已上线"
                    statusTV.setTextColor(ContextCompat.getColor(statusTV.context, R.color.c_39a848))
                }
                "5" -> {
                    statusTV.text = "已删除"
                    statusTV.setTextColor(ContextCompat.getColor(statusTV.context, R.color.c_ff4545))
                }
                else -> statusTV.setTextColor(ContextCompat.getColor(statusTV.context, R.color.c_333333))
            }
            val nameTV = helper.getView<TextView>(R.id.tv_name)
            nameTV.text = item?.name ?: ""
            val typeTV = helper.getView<TextView>(R.id.tv_type)
            // Type "1" prefixes goods with the business-category label and "2" with the
            // industry-type label. Other types leave the text untouched.
            if (null != item) when (item.type) {
                "1" -> typeTV.text = "经营类目:" + item.goods
                "2" -> typeTV.text = "行业类型:" + item.goods
            }
            val timeTV = helper.getView<TextView>(R.id.tv_time)
            // A null item or null time shows empty text.
            timeTV.text = item?.time?:""
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
