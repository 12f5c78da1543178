/*
 * Shows one merchant's coupon usage details. start puts the merchant id into the intent under
 * MERCHANT_ID, initVariables reads it into merId, and loadNetData sends it to getCouponUseList.
 * The result reaches CouponUseAdapter on the main thread. An empty list shows the text_no_use
 * message from getEmptyView.
 */
package com.zennerel.client.ui.activity.kotlin

import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.zennerel.client.R
import com.zennerel.client.model.BaseEntity
import com.zennerel.client.model.net.coupon.CouponUseResp
import com.zennerel.client.network.NetSubscriber
import com.zennerel.client.network.api.HttpUtil
import com.zennerel.client.ui.adapter.coupon.CouponUseAdapter
import com.zennerel.client.ui.base.MddBaseNetActivity

import rx.android.schedulers.AndroidSchedulers

/**
 * 模块：
 * 功能：优惠券使用明细
 */
class CouponUseActivity : MddBaseNetActivity<CouponUseAdapter>() {

    /**
     * Must be set in initVariables before loadNetData reads it; reading a lateinit property before
     * it is set throws.
     */
    lateinit var merId: String

    companion object {
        const val MERCHANT_ID = "merchant-id"

        @JvmStatic
        fun start(context: Context, merId: String) {
            val intent = Intent(context, CouponUseActivity::class.java)
            // This literal must equal MERCHANT_ID, the key that initVariables reads back.
            intent.putExtra("merchant-id", merId)
            context.startActivity(intent)
        }
    }

    override fun createTitleBar(): Any? = R.string.today_coupon_used_details

    override fun getLayoutResource(): Int = R.layout.activity_coupon_use

    override fun getEmptyView(): View? {
        // Inflated with no parent, so the root's layout params from the XML are not applied.
        val emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty_data, null)
        val tv_empty_text = emptyView.findViewById<TextView>(R.id.tv_empty_text)
        tv_empty_text.text = getString(R.string.text_no_use)
        return emptyView
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(mContext)
    }

    override fun initVariables() {
        super.initVariables()
        // Expects the activity to be opened through start, which is the code that supplies this
        // extra.
        merId = intent.getStringExtra(MERCHANT_ID)
    }

    override fun loadNetData() {
        HttpUtil.getCouponUseList(merId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : NetSubscriber<BaseEntity<CouponUseResp>>() {
                    override fun onConnectionTimeout(msg: String?) {
                        super.onConnectionTimeout(msg)
                        handleNetworkError(msg ?: return)
                    }

                    override fun onError(code: Int, msg: String?, data: String?) {
                        super.onError(code, msg, data)
                        handleReturnError(msg ?: return)
                    }

                    override fun onSuccess(response: BaseEntity<CouponUseResp>?) {
                        // The check runs before the try. A null response or null data makes !!
                        // throw into the catch, which only prints the exception and leaves the
                        // adapter unchanged.
                        if (handleSuccessWhenPull(true)) {
                            try {
                                val list = response!!.data!!.list
                                adapter.setNewData(list)
                                // The request sends only the merchant id and no page, so load-more
                                // is turned off when the list does not fill a page.
                                adapter.disableLoadMoreIfNotFullPage()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        }
                    }

                })
    }

    override fun createAdapter(): CouponUseAdapter {
        return CouponUseAdapter()
    }
}
