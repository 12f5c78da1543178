/*
 * Binds one coupon row per item: it shows the count followed by the coupon unit text, the name and
 * the state, and picks an icon from the coupon type. A null holder or a null item leaves the
 * recycled row as it was.
 */
package com.zennerel.client.ui.adapter.coupon

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zennerel.client.R
import com.zennerel.client.model.net.coupon.CouponListBean

import core.base.utils.image.PhotoLoader

/*
 * 卡券数据适配器
 * */
class CouponListAdapter : BaseQuickAdapter<CouponListBean?, BaseViewHolder>(R.layout.li_coupon) {
    override fun convert(helper: BaseViewHolder?, item: CouponListBean?) {
        if (helper != null) {
            val tvMoney = helper.getView<TextView>(R.id.tv_count)
            val nameTV = helper.getView<TextView>(R.id.tv_name)
            val type = helper.getView<ImageView>(R.id.iv_type)
            val tips = helper.getView<TextView>(R.id.tv_desc)
            if (item != null) {
                val count = item.count
                // The unit string resource is appended to the count. For example, a count "5"
                // followed by the unit text reads as "5" then the unit.
                tvMoney.text = count + mContext.resources.getString(R.string.coupon_unit)
                nameTV.text = item.name.toString()
                tips.text = item.state.toString()
                val t = item.type
                // The default icon stays for any type other than "2" or "3", including null. For
                // example, type "3" gives the fast-food coupon icon, and type "7" keeps the
                // default.
                var imgRes = R.mipmap.icon_coupon_appoi
                if (t != null)
                    when (t) {
                        "2" -> imgRes = R.mipmap.icon_voucher
                        "3" -> imgRes = R.mipmap.icon_fastfood_coupon
                    }
                PhotoLoader.loadResource(type, imgRes)
            }
        }
    }
}
