/*
 * Binds a purchasable present row: it registers the buy button's click, loads the image, and shows
 * the name, the price and a struck-through original price. Exceptions are printed and stop binding
 * for that row.
 */
package com.zennerel.client.ui.adapter.member

import android.annotation.SuppressLint
import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zennerel.client.R
import com.zennerel.client.model.net.member.PurchasePresentsBean

import core.base.utils.image.PhotoLoader

/*
* 适配器
 */
class PurchasePresentAdapter : BaseQuickAdapter<PurchasePresentsBean?, BaseViewHolder>(R.layout.li_purchase_presents) {

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder?, item: PurchasePresentsBean?) {
        try {
            // Registering the child click lets the adapter's item-child-click listener react to
            // the purchase button; the listener itself is set elsewhere.
            helper!!.addOnClickListener(R.id.btn_purchase)
            val showIV =  helper.getView<ImageView>(R.id.iv_show)
            if (null != item ) {
                // The image only loads for a non-null item, so a null item keeps the recycled
                // picture.
                PhotoLoader.loadWebpNoCache(showIV,item.image)
            }
            val nameTV = helper.getView<TextView>(R.id.tv_name)
            nameTV.text = item?.name ?: ""

            val priceTV = helper.getView<TextView>(R.id.tv_price)
            // The money symbol is always shown; a null price leaves the symbol alone.
            priceTV.text = mContext.resources.getString(R.string.symbol_money) + (item?.price ?: "")

            val fakePriceTV = helper.getView<TextView>(R.id.tv_fake_price)
            fakePriceTV.text = mContext.resources.getString(R.string.symbol_money) + (item?.fakePrice ?: "")
            val paint = fakePriceTV.paint
            // Assigning flags replaces the paint's whole flag set with only the strike-through
            // flag.
            paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        }catch (e:Exception){
            e.printStackTrace()

        }
    }
}
