/*
 * Shows a merchant's wallet balance screen: a header that sums up the balances, and a paged list
 * of records fetched from the wallet detail endpoint. The base filter-flow activity drives the
 * screen through the overridden hooks. Both loadNetData and showRecordList call loadMyData, whose
 * success callback stores walletDetailBean and then either replaces or appends the adapter data.
 * getHeaderView reads walletDetailBean, so it only works after a successful load has set that
 * lateinit field. A full-screen mask view is inserted into the layout and toggled by DispatchEvent
 * messages; the event bus registration happens in initVariables and is removed in onDestroy.
 */
package com.zennerel.client.ui.activity.kotlin

import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.zennerel.client.R
import com.zennerel.client.mine.coin.activity.CoinTransferReceiverEditActivity
import com.zennerel.client.model.BaseEntity
import com.zennerel.client.model.event.DispatchEvent
import com.zennerel.client.model.event.EventClient
import com.zennerel.client.model.net.scan_module.WalletDetailBean
import com.zennerel.client.network.NetSubscriber
import com.zennerel.client.network.api.HttpUtil
import com.zennerel.client.ui.activity.walletmodule.OneCardUniversalGoldRechargeActivity
import com.zennerel.client.ui.activity.walletmodule.WalletDetailActivity
import com.zennerel.client.ui.adapter.WalletDetailListAdapter
import com.zennerel.client.ui.base.BaseFilterFlowActivity
import com.zennerel.client.ui.dialog.LoadingDialog
import com.zzhoujay.richtext.RichText
import com.zzhoujay.richtext.RichType

import core.base.utils.StringUtil

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rx.android.schedulers.AndroidSchedulers

class UniversalMoneyActivity : BaseFilterFlowActivity<WalletDetailListAdapter>() {

    private lateinit var merchantId: String
    lateinit var mask: View
    private lateinit var walletDetailBean: WalletDetailBean

    override fun initVariables() {
        super.initVariables()
        // Expects the extra that launch puts under MERCHANT_ID; the value is later sent with every
        // wallet detail request.
        merchantId = intent.getStringExtra(MERCHANT_ID)
        // Registration lets onEventMainThread receive DispatchEvent; it is paired with
        // unregisterSafely in onDestroy.
        EventClient.registerSafely(this)
        initMask()
    }

    private fun initMask() {
        // The mask goes into the first child of the content frame at index 0, so it is drawn
        // beneath that child's other views, and it starts GONE until an event shows it.
        val decorView = (findViewById<ViewGroup>(android.R.id.content))
        val content = decorView.getChildAt(0) as ViewGroup
        mask = View(mContext)
        mask.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        mask.setBackgroundResource(R.color.text_low_gray)
        content.addView(mask, 0)
        mask.visibility = View.GONE
    }

    override fun createTitleBar(): Any? {
        return R.string.txt_md_balance
    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_universal_money2
    }

    override fun getHeaderViewId(): Int {
        return R.layout.header_universal_money_layout
    }

    override fun getFilterView(): View? {
        return LayoutInflater.from(mContext).inflate(R.layout.layout_frozen_filter,null)
    }

    override fun getHeaderView(): View {
        // Accessing the lateinit walletDetailBean throws UninitializedPropertyAccessException if
        // no successful response has assigned it yet.
        val item = walletDetailBean.getTopData()
        val myBalanceView = headerView.findViewById<TextView>(R.id.tv_my_balance)
        myBalanceView.text = item.cardPrice

        val consumptionTipsView = headerView.findViewById<TextView>(R.id.tv_consumption_tips)
        val explain = item.explain
        // Hides the tips text when explain is null or empty; otherwise the explain text is
        // rendered as HTML into the view.
        if (explain == null || explain.isEmpty()) {
            consumptionTipsView.visibility = View.GONE
        } else {
            consumptionTipsView.visibility = View.VISIBLE
            RichText.from(explain).type(RichType.html).autoFix(true).bind(this).into(consumptionTipsView)
        }

        val accumulatingIncomeView = headerView.findViewById<TextView>(R.id.tv_accumulating_income)
        // Any value that parses to zero is shown as the plain string "0", so "0.00" displays as
        // "0"; other values are shown unchanged.
        accumulatingIncomeView.text = if (StringUtil.parseFloat(item.totalCardPrice) == 0f) "0" else item.totalCardPrice

        val frozenMoneyView = headerView.findViewById<TextView>(R.id.tv_frozen_money)
        frozenMoneyView.text = if (StringUtil.parseFloat(item.activationMoney) == 0f) "0" else item.activationMoney

        val frozenAllowanceView = headerView.findViewById<TextView>(R.id.tv_frozen_allowance)
        frozenAllowanceView.text = if (StringUtil.parseFloat(item.frozenAlloawnce) == 0f) "0" else item.frozenAlloawnce

        val inactiveAmountView = headerView.findViewById<View>(R.id.linear_inactive_amount)
        inactiveAmountView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Passes the raw activationMoney string, not the "0"-normalised text shown in the
                // header.
                WalletDetailActivity.startWithActivated(mContext, WalletDetailActivity.TYPE_AMOUNT_ACTIVATED, item.activationMoney)
            }
        })

        val scanCodeRechargeValueView = headerView.findViewById<TextView>(R.id.tv_scan_code_recharge_value)
        // Uses <= 0 rather than == 0, so a negative amount such as "-1.5" also displays as "0".
        scanCodeRechargeValueView.text = if (StringUtil.parseFloat(item.redPackPrice) <= 0) "0" else item.redPackPrice

        val scanCodeRechargeView = headerView.findViewById<View>(R.id.linear_scan_code_recharge)
        scanCodeRechargeView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                WalletDetailActivity.start(mContext, WalletDetailActivity.TYPE_TOTAL_AMOUNT_AWARDED, false)
            }
        })

        // The balance text and the recharge button below both open the same recharge screen.
        val balanceRechargeView = headerView.findViewById<TextView>(R.id.tv_balance_recharge)
        balanceRechargeView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                OneCardUniversalGoldRechargeActivity.start(mContext)
            }
        })

        val mdRechargeButton = headerView.findViewById<Button>(R.id.btn_balance_md_recharge)
        mdRechargeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                OneCardUniversalGoldRechargeActivity.start(mContext)
            }
        })

        val mdTransferButton = headerView.findViewById<Button>(R.id.btn_balance_md_transfer)
        mdTransferButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                CoinTransferReceiverEditActivity.start(mContext, 1, true)
            }
        })

        return headerView
    }

    override fun getPlaceHolder(): View? {
        return LayoutInflater.from(mContext).inflate(R.layout.layout_empty_data,null)
    }

    override fun getHeaderViewHeight(): Int {
        return 650
    }

    override fun createAdapter(): WalletDetailListAdapter {
        return WalletDetailListAdapter(ArrayList(),mContext)
    }

    override fun getEmptyView(): View? {
        return null
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(mContext)
    }

    override fun loadNetData() {
        // type comes from the base activity's current filter.
        loadMyData(type)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventClient.unregisterSafely(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DispatchEvent) {
        when (event.type) {
            // subType is used directly as the visibility value, so senders must supply
            // View.VISIBLE, View.INVISIBLE or View.GONE.
            DispatchEvent.DISPATCH_CODE_104 -> mask.visibility = event.subType
        }
    }

    override fun showRecordList(type: Int) {
        // Shows a dimmed loading dialog before reloading; every callback in loadMyData dismisses
        // it, whether the request succeeds, fails or times out.
        LoadingDialog.getInstance().showDimmed(mContext,"",false)
        this.loadMyData(type)
    }

    fun loadMyData(type: Int) {
        // Requests the mPage page of records for this merchant and filter type; results are
        // observed on the main thread because the callbacks update views and the adapter.
        HttpUtil.getWalletDetail("2",type.toString(),merchantId,mPage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : NetSubscriber<BaseEntity<WalletDetailBean>>() {
                    override fun onConnectionTimeout(msg: String?) {
                        super.onConnectionTimeout(msg)
                        LoadingDialog.getInstance().dismiss()
                        // A null message skips the error handling, but the dialog has already been
                        // dismissed.
                        if (msg != null) {
                            handleNetworkError(msg)
                        }
                    }

                    override fun onError(code: Int, msg: String?, data: String?) {
                        super.onError(code, msg, data)

                        LoadingDialog.getInstance().dismiss()

                        if (msg != null) {
                            handleReturnError(msg)
                        }
                    }

                    override fun onSuccess(response: BaseEntity<WalletDetailBean>?) {
                        LoadingDialog.getInstance().dismiss()
                        try {
                            // A null response makes !! throw before walletDetailBean is assigned;
                            // the catch below swallows it, leaving the previous bean and the
                            // adapter unchanged.
                            walletDetailBean = response!!.data
                            val list = walletDetailBean.getList()
                            // When handleSuccessWhenPull returns true, the list replaces the
                            // adapter data; otherwise it is appended and the current load-more is
                            // marked complete.
                            if (handleSuccessWhenPull(walletDetailBean.isLoadMoreEnd(), list.size)) {
                                adapter.setNewData(list)
                                adapter.disableLoadMoreIfNotFullPage()
                            } else {
                                adapter.addData(list)
                                adapter.loadMoreComplete()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }

    companion object {
        const val MERCHANT_ID = "merchant_id"
        @JvmStatic fun start(context: Context,merchantId: String) {
            launch(context,merchantId)
        }

        fun launch(context: Context, merchantId: String) {
            // Puts merchantId under MERCHANT_ID, the key that initVariables reads back.
            val intent = Intent(context, UniversalMoneyActivity::class.java).apply {
                putExtra(MERCHANT_ID,merchantId)
            }
            context.startActivity(intent)
        }
    }
}
