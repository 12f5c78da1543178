/*
 * Lists the coupon categories. The MddBaseNetActivity base calls loadNetData, which fetches the
 * whole list in one request without a page argument. The result is delivered on the main thread
 * into CouponListAdapter. Tapping a row maps the coupon's type to a module key and opens
 * CouponTypeAty with it.
 */
package com.zennerel.client.ui.activity.kotlin

import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zennerel.client.R
import com.zennerel.client.model.BaseEntity
import com.zennerel.client.model.net.coupon.CouponListBean
import com.zennerel.client.model.net.coupon.CouponListResp
import com.zennerel.client.network.NetSubscriber
import com.zennerel.client.network.api.HttpUtil
import com.zennerel.client.ui.activity.CouponTypeAty
import com.zennerel.client.ui.adapter.coupon.CouponListAdapter
import com.zennerel.client.ui.base.MddBaseNetActivity

import rx.android.schedulers.AndroidSchedulers

/**
 * 模块：
 * 功能：优惠券列表
 */
class CouponListActivity : MddBaseNetActivity<CouponListAdapter>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(
                Intent(context, CouponListActivity::class.java)
            )
        }
    }

    /**
     * The title is given as a string resource id through the Any? return type.
     */
    override fun createTitleBar(): Any? = R.string.coupon

    override fun getLayoutResource(): Int = R.layout.activity_coupon_list

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(mContext)
    }

    override fun loadNetData() {
        HttpUtil.getCouponEntryList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : NetSubscriber<BaseEntity<CouponListResp>>() {
                    override fun onConnectionTimeout(msg: String?) {
                        super.onConnectionTimeout(msg)
                        // The base handler always runs first; a null message returns early, so
                        // handleNetworkError is skipped.
                        handleNetworkError(msg ?: return)
                    }

                    override fun onError(code: Int, msg: String?, data: String?) {
                        super.onError(code, msg, data)
                        // As with timeouts, a null message skips handleReturnError after the base
                        // handling.
                        handleReturnError(msg ?: return)
                    }

                    override fun onSuccess(response: BaseEntity<CouponListResp>?) {
                        try {
                            // A null response or null data gives a null list, which the adapter
                            // treats as empty.
                            val list = response?.data?.list
                            // The list is applied only when handleSuccessWhenPull(true) returns
                            // true; otherwise the response is dropped.
                            if (handleSuccessWhenPull(true)) {
                                adapter.setNewData(list)
                                // No page argument is sent, so this turns off load-more when the
                                // list does not fill a page.
                                adapter.disableLoadMoreIfNotFullPage()
                            }
                        } catch (e: Exception) {
                            // Any exception from the update is only printed, and the adapter keeps
                            // whatever it already held.
                            e.printStackTrace()
                        }
                    }

                })
    }

    override fun createAdapter(): CouponListAdapter {
        return CouponListAdapter().apply {
            setOnItemClickListener { adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int ->
                // 优惠券模块
                var index: String = "couponAppoi"
                // The cast requires every adapter item to be a CouponListBean. Type "2" gives
                // couponReplace and "3" gives coupon-snack. Any other value, including null, keeps
                // the default couponAppoi that type "1" also gives.
                when ((adapter.data[i] as CouponListBean).type) {

                    "1" -> index = "couponAppoi"
                    "2" -> index = "couponReplace"

                    "3" -> index = "coupon-snack"
                }
                CouponTypeAty.start(view.context, index)
            }
        }
    }

    /**
     * No custom empty view is supplied for this screen.
     */
    override fun getEmptyView(): View? = null


}
