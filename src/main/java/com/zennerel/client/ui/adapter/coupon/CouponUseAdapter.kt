/*
 * Binds a coupon option row with its name and its count followed by the coupon unit text.
 */
package com.zennerel.client.ui.adapter.coupon

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zennerel.client.R
import com.zennerel.client.model.net.coupon.CouponUseBean

class CouponUseAdapter : BaseQuickAdapter<CouponUseBean?, BaseViewHolder>(R.layout.li_diet_coupon) {

    override fun convert(helper: BaseViewHolder?, item: CouponUseBean?) {
        // A null holder or null item throws on the `!!` and lands in the empty catch, so that row
        // keeps its recycled content.
        try {
            val nameTV = helper!!.getView<TextView>(R.id.tv_name)
            nameTV.text = item!!.name
            val countTV = helper.getView<TextView>(R.id.tv_count)
            val count = item.count
            countTV.text = (count + mContext.resources.getString(R.string.coupon_unit))

        } catch (e: Exception) {
        }
    }
}
