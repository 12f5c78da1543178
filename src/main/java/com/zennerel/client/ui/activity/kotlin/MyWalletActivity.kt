/*
 * Shows the user's wallet balances and opens a detail screen for each balance row. initViews
 * inflates the layout and calls initFindViewId, which sets up the pull-to-refresh header, the row
 * click handlers and the balance TextViews. The first load (loadData) and every pull-to-refresh
 * both call sendUserWalletInfoReq. Its callbacks run on the main thread, close any open refresh
 * and, on success, hand the response data to bindDataToView. The back key and the title bar's left
 * button both go to the main tab screen instead of closing this screen normally.
 */
package com.zennerel.client.ui.activity.kotlin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.zennerel.client.R
import com.zennerel.client.base.activity.BaseRootActivity
import com.zennerel.client.mine.coin.activity.PlatformCoinMddActivity
import com.zennerel.client.model.BaseEntity
import com.zennerel.client.model.net.wallet_module.UserWalletInfoResp
import com.zennerel.client.network.NetSubscriber
import com.zennerel.client.network.api.HttpUtil
import com.zennerel.client.ui.activity.MainTabAty
import com.zennerel.client.ui.activity.scanmodule.SpecialMemberCardActivity
import com.zennerel.client.ui.activity.walletmodule.MddWalletAty
import com.zennerel.client.ui.activity.walletmodule.WallPaymentPasswordAty
import com.zennerel.client.ui.activity.walletmodule.WalletDetailActivity
import com.zennerel.client.ui.base.TitleBarAty
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import rx.android.schedulers.AndroidSchedulers

class MyWalletActivity : TitleBarAty() {
    companion object {
        /**
         * 启动我的钱包页
         * @param context
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, MyWalletActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * 启动我的钱包并且清除栈顶
         * @param context
         */
        @JvmStatic
        fun startForClearTop(context: Context) {
            val intent = Intent(context, MyWalletActivity::class.java)
            // With CLEAR_TOP, if this screen is already in the task, the activities above it are
            // closed and no second copy is stacked on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }



    /**
     * These seven views are lateinit and only assigned in initFindViewId, so bindDataToView must
     * not run before initViews, or it throws UninitializedPropertyAccessException.
     */
    private lateinit var tvMDDWallet:TextView
    private lateinit var tvMDDDigitalIntegration:TextView
    private lateinit var tvOneCardConsumerGold:TextView
    private lateinit var tvMDBalance:TextView
    private lateinit var tvBeautyConsumerGold:TextView
    private lateinit var tvHealthBeautyFund:TextView
    private lateinit var tvRedemptionVoucher:TextView


    /**
     * The pull handler starts refreshes on this layout and the request callbacks close them, so
     * both sides share it.
     */
    private lateinit var refreshLayout:SmartRefreshLayout

    private fun initFindViewId(){

        refreshLayout = findViewById(R.id.refreshLayout)
        val refreshHead = MaterialHeader(applicationContext)
        refreshHead.setColorSchemeColors(ContextCompat.getColor(applicationContext, R.color.c_c00000))
        refreshHead.setShowBezierWave(false)
        refreshLayout.setRefreshHeader(refreshHead)
        // A pull sends the same request as the first load; the spinner stays open until a callback
        // reaches initRefreshConfig.
        refreshLayout.setOnRefreshListener {
            sendUserWalletInfoReq()
        }


        findViewById<RelativeLayout>(R.id.rel_mdd_wallet).setOnClickListener {
            // 钱包
            MddWalletAty.start(mContext)
        }

        findViewById<RelativeLayout>(R.id.rel_mdd_digital_integration).setOnClickListener {
            WalletDetailActivity.start(mContext,
                WalletDetailActivity.TYPE_MDD_BALANCE,
                false)
        }

        findViewById<RelativeLayout>(R.id.rel_one_card_consumer_gold).setOnClickListener {
            // 一卡通消费金
            val data = LinkedHashMap<String,Any>()
            // The one-card, M-coin and beauty rows all open PlatformCoinMddActivity and differ
            // only in the "type" entry: 1 here, none for M-coin, 2 for beauty.
            data["type"] = 1
            BaseRootActivity.start(mContext,data,
                PlatformCoinMddActivity::class.java)
        }


        findViewById<RelativeLayout>(R.id.rel_md_balance).setOnClickListener {
            // M币余额
            val data = LinkedHashMap<String,Any>()
            // The map is left empty, so the target screen receives no "type" key at all.
            BaseRootActivity.start(mContext,data,
                PlatformCoinMddActivity::class.java)
        }


        findViewById<RelativeLayout>(R.id.rel_beauty_consumer_gold).setOnClickListener {
            // 美丽消费金
            val data = LinkedHashMap<String,Any>()
            data["type"] = 2
            BaseRootActivity.start(mContext,data,
                PlatformCoinMddActivity::class.java)
        }


        findViewById<RelativeLayout>(R.id.rel_health_beauty_fund).setOnClickListener {
            // 健康美丽基金
            WalletDetailActivity.start(mContext,
                WalletDetailActivity.TYPE_HEALTHY_BEAUTIFUL_GOLD,
                false)
        }



        findViewById<RelativeLayout>(R.id.rel_redemption_voucher).setOnClickListener {
            // 兑换券
            WalletDetailActivity.start(mContext,
                WalletDetailActivity.TYPE_REDEMPTION_VOUCHER,
                false)
        }

        findViewById<RelativeLayout>(R.id.rel_store_stored_value_card).setOnClickListener {
            // 特殊会员卡

            SpecialMemberCardActivity.start(mContext)
        }

        findViewById<RelativeLayout>(R.id.rel_set_pay_password).setOnClickListener {
            //设置支付密码
            WallPaymentPasswordAty.start(mContext,WallPaymentPasswordAty.EXTRA_WALLET)
        }


        tvMDDWallet = findViewById(R.id.tv_mdd_wallet)
        tvMDDDigitalIntegration = findViewById(R.id.tv_mdd_digital_integration)
        tvOneCardConsumerGold = findViewById(R.id.tv_one_card_consumer_gold)
        tvMDBalance = findViewById(R.id.tv_md_balance)
        tvBeautyConsumerGold = findViewById(R.id.tv_beauty_consumer_gold)
        tvHealthBeautyFund = findViewById(R.id.tv_health_beauty_fund)
        tvRedemptionVoucher = findViewById(R.id.tv_redemption_voucher)




    }

    /**
     * 取消刷新，关闭刷新
     */
    private fun initRefreshConfig(refreshLayout: RefreshLayout?) {
        // Accepts null, and calls finishRefresh only while the state reports opening. A response
        // to the initial load, which started no pull, therefore leaves the layout untouched.
        if (refreshLayout != null) {
            val state =  refreshLayout.state
            if (state.isOpening) {
                refreshLayout.finishRefresh()
            }
        }
    }



    private fun sendUserWalletInfoReq(){
        HttpUtil.getUserWalletInfo2()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NetSubscriber<BaseEntity<UserWalletInfoResp>>() {
                override fun onConnectionTimeout(msg: String?) {
                    super.onConnectionTimeout(msg)
                    showToast(msg)
                    // Timeouts and errors both show the server or network message and stop the
                    // spinner, but keep the values already on screen.
                    initRefreshConfig(refreshLayout)
                }

                override fun onError(code: Int, msg: String?, data: String?) {
                    super.onError(code, msg, data)
                    showToast(msg)
                    initRefreshConfig(refreshLayout)
                }

                override fun onSuccess(response: BaseEntity<UserWalletInfoResp>?) {
                    // The refresh is closed before the response is parsed, so a null response or a
                    // failing bind still stops the spinner.
                    initRefreshConfig(refreshLayout)
                    try {
                        // A null response throws here; the catch only prints the stack trace and
                        // shows the user nothing.
                        val model = response!!.data
                        bindDataToView(model)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * 绑定数据显示到View上
     *
     */
    fun bindDataToView(data:UserWalletInfoResp) {
        tvMDDWallet.text = ""
        tvMDDDigitalIntegration.text = ""
        tvOneCardConsumerGold.text = ""
        tvMDBalance.text = ""
        tvBeautyConsumerGold.text = ""
        tvHealthBeautyFund.text = ""
        tvRedemptionVoucher.text = ""


    }



    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // This overload comes from TitleBarAty and also sets the title text shown in the title
        // bar.
        setContentView(R.layout.activity_my_wallet, "我的钱包")
        // titleBar may be null, and the safe call then skips the listener. When it is set, the
        // left button routes to the main tab, just as the back key does.
        titleBar?.setLeftClickListener(View.OnClickListener {
            MainTabAty.toMainTabActivity()
        })

        // Runs after setContentView, because the lookups inside need the inflated layout.
        initFindViewId()
    }

    override fun loadData() {
        super.loadData()
        // Fetches the wallet info once for this load; later updates come only from
        // pull-to-refresh.
        sendUserWalletInfoReq()
    }

    override fun onBackPressed() {
        // super is not called, so the default back handling never closes this screen; the main tab
        // screen is opened instead.
        MainTabAty.toMainTabActivity()
    }
}
