package com.zennerel.client.network.api;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.CommentDetailResp;
import com.zennerel.client.model.net.ConsumptionResp;
import com.zennerel.client.model.net.DcoinRechargeInfoResp;
import com.zennerel.client.model.net.DeecoinCenterBean;
import com.zennerel.client.model.net.DeecoinRecordBean;
import com.zennerel.client.model.net.DialogStatusBean;
import com.zennerel.client.model.net.DoubleIntegralBean;
import com.zennerel.client.model.net.LifeShowResp;
import com.zennerel.client.model.net.MddAdsResp;
import com.zennerel.client.model.net.MemberDoubleIntegralBean;
import com.zennerel.client.model.net.NewsContentResp;
import com.zennerel.client.model.net.RefundDetailResp;
import com.zennerel.client.model.net.RefundResp;
import com.zennerel.client.model.net.agentmodule.ActivityExplainResp;
import com.zennerel.client.model.net.agentmodule.AgentFilterResp;
import com.zennerel.client.model.net.agentmodule.AgentInfoResp;
import com.zennerel.client.model.net.bargain_module.BargainInfoEntity;
import com.zennerel.client.model.net.bargain_module.LaunchBargainResp;
import com.zennerel.client.model.net.common_module.CommonEntity;
import com.zennerel.client.model.net.common_module.LoadMoreListResp;
import com.zennerel.client.model.net.member.MemberConfirmOrderInfoResp;
import com.zennerel.client.model.net.merchant.PayInfoEntity;
import com.zennerel.client.model.net.o2o_module.StoreEntity;
import com.zennerel.client.model.net.recharge_module.ShowTransferStoredValueCardEntity;
import com.zennerel.client.model.net.redenvelope_module.ConsumerRedEnvelopeRewardResp;
import com.zennerel.client.model.net.redenvelope_module.RedEnvelopeQueueResp;
import com.zennerel.client.model.net.redenvelope_module.RedEnvelopeWithdrawRecordResp;
import com.zennerel.client.model.net.redenvelope_module.RenEnvelopeBalanceInfoResp;
import com.zennerel.client.model.net.scan_module.OneCardTransferResp;
import com.zennerel.client.model.net.scan_module.WalletDetailBean;
import com.zennerel.client.model.net.subsidyBill.MineSubsidyBillBean;
import com.zennerel.client.model.net.subsidyBill.SubsidyBillMineDcoinBean;
import com.zennerel.client.model.net.user.LoginResp;
import com.zennerel.client.model.net.user.UserInfoResp;
import com.zennerel.client.network.exp.HttpResponseFunc;

import core.base.security.MD5;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.schedulers.Schedulers;

public class HttpUtil {
    /**
     * 公共参数
     */
    public static final String APP_VERSION_KEY = "appv";
    public static final String API_VERSION_KEY = "apiv";
    public static final String PLATFORM_KEY = "ptf";
    public static final String TIME_KEY = "time";
    public static final String TOKEN_KEY = "token";

    /**
     * 生成签名
     *
     * @param params 参数键值对
     * @return sign 签名串
     */
    public static String generateSign(Map<String, String> params) {
        StringBuilder encryptStr = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            encryptStr.append(entry.getKey()).
                    append("=").
                    append(entry.getValue()).
                    append("&");
        }
        encryptStr.append("YOUR_SIGN_SECRET");
        return MD5.md5(encryptStr.toString());
    }

    /**
     * 获取Ads
     */
    public static Observable<BaseEntity<MddAdsResp>> fetchAds() {
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().getAds("https://api.service.example/app.php?a=open", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 登录
     */
    public static Observable<BaseEntity<LoginResp>> loginWithPassword(String memberAccount, String memberPassword) {
        final Map<String, String> params = new LinkedHashMap<>();
        params.put("mobile", memberAccount);
        params.put("psw", MD5.md5(memberPassword));
        return ApiManager.getRxNetWorkApi().login(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 一卡通消费金额转美豆操作信息
     */
    public static Observable<BaseEntity<OneCardTransferResp>> fetchTransferMddInfo() {
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().showTransferMDDInfo("https://api.service.example/app.php?c=pay&m=paymdd&a=consume_change_mdd_show", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 一卡通消费兑换抵用券页面信息
     *
     * @param actionType 查询类型
     * @param page       分页页数
     */
    public static Observable<BaseEntity<WalletDetailBean>> fetchRedemptionVoucherInfo(String actionType, @NonNull int page) {
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("action_type", actionType);
        params.put("page", String.valueOf(page));
        params.put("num", "10");
        return ApiManager.getRxNetWorkApi().getRedemptionVoucherInfo("https://api.service.example/app.php?c=pay&m=payexchange&a=index", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 一卡通消费金信息
     *
     * @param actionType 查询类型
     * @param page       分页页数
     */
    public static Observable<BaseEntity<WalletDetailBean>> fetchOneCardGoldDetail(String actionType, @NonNull int page) {
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("action_type", actionType);
        params.put("page", String.valueOf(page));
        params.put("num", "10");
        return ApiManager.getRxNetWorkApi().showOneCardConsumerGoldInfo("https://api.service.example/app.php?c=pay&m=payconsume&a=index", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取拼团发起前状态检查
     *
     * @param proId 商品id
     */
    public static Observable<BaseEntity<DialogStatusBean>> checkPintuanLaunch(String proId) {
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("pro_id", proId);
        return ApiManager.getRxNetWorkApi().launchPintuanCheck("https://api.service.example/app.php?c=o2o&m=pt&a=launch", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 活动说明
     *
     * @param stoid 门店ID号
     */
    public static Observable<BaseEntity<List<ActivityExplainResp>>> fetchActivityExplain(String stoid) {
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("stoid", stoid);
        return ApiManager.getRxNetWorkApi().getActivityExplain("https://api.service.example/app.php?c=user&m=scanpayment&a=activity_explain", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 消息列表
     *
     * @param messageType 消息类型
     * @param page        页码
     */
    public static Observable<BaseEntity<List<NewsContentResp>>> fetchMessageList(String messageType, int page) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());
        params.put("token", LoginController.getToken());
        params.put("mobile", LoginController.getMobile());
        params.put("type", messageType);
        params.put("page", String.valueOf(page));

        return ApiManager.getRxNetWorkApi().getMsgList(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 门店收款接口
     */
    public static Observable<BaseEntity<PayInfoEntity>> fetchConfirmPayInfo(String storeId, String money, String type) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("storeId", storeId);
        params.put("money", money);
        params.put("type", type);
        return ApiManager.getRxNetWorkApi().getConfirmPayInfo("https://api.service.example/app.php?c=user&m=scanreceivables&a=get_pay_commission", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 发起砍价
     */
    public static Observable<BaseEntity<LaunchBargainResp>> launchBargain2(String serviceId) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("serviceId", serviceId);
        params.put("token", LoginController.getToken());
        return ApiManager.getRxNetWorkApi().launchBargain(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 红包余额信息
     */
    public static Observable<BaseEntity<RenEnvelopeBalanceInfoResp>> fetchRedEnvelopeBalanceInfo(String type) {
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("type", type);
        return ApiManager.getRxNetWorkApi().getRedEnvelopeBalanceInfo("https://api.service.example/app.php?m=withdraw&a=preview", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 发起红包提现
     */
    public static Observable<BaseEntity> initiateRedEnvelopeWithdraw(String postalType, String type, String money) {
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("type", type);
        params.put("money", money);
        params.put("postal_type", postalType);
        return ApiManager.getRxNetWorkApi().initiateRedEnvelopeWithdraw("https://api.service.example/app.php?m=withdraw&a=op", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 代理审核：开通
     */
    public static Observable<BaseEntity> agentReviewOpen(String id) {
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("id", id);
        return ApiManager.getRxNetWorkApi().agentReview("https://api.service.example/app.php?c=agent&a=verify_open", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<DcoinRechargeInfoResp>> fetchDcoinRechargeList() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", LoginController.getToken());
        return ApiManager.getRxNetWorkApi().fetchDcoinRechargeList(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<CommentDetailResp>> fetchCommentDetail(String userId, String token, String mobile, String orderId) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", userId);
        params.put("token", token);
        params.put("mobile", mobile);
        params.put("orderId", orderId);
        return ApiManager.getRxNetWorkApi().getCommentDetail(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<UserInfoResp>> fetchMineData() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());
        params.put("token", LoginController.getToken());
        params.put("mobile", LoginController.getMobile());
        return ApiManager.getRxNetWorkApi().getMineData(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<RedEnvelopeQueueResp>> fetchRedEnvelopeQueueInfo(String wh, int page) {
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(wh)) {
            params.put("wh", wh);
        }
        params.put("page", String.valueOf(page));
        params.put("num", "10");
        return ApiManager.getRxNetWorkApi().getRedEnvelopeQueueInfo("https://api.service.example/app.php?c=lur", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<LoadMoreListResp<StoreEntity>>> fetchStoredValueCardStoreList(String longitude, String latitude, String city, int page) {
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("ln", longitude);
        params.put("la", latitude);
        params.put("city", city);
        params.put("page", String.valueOf(page));
        params.put("num", "10");
        return ApiManager.getRxNetWorkApi().showStoredValueCardStoreList("https://api.service.example/app.php?c=user&m=account&a=choose_store", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 代理审核：通过
     */
    public static Observable<BaseEntity> agentReviewApprove(String id) {
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("id", id);
        return ApiManager.getRxNetWorkApi().agentReview("https://api.service.example/app.php?c=agent&a=verify_y", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<DeecoinCenterBean>> fetchDeecoinCenterInfo() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", LoginController.getToken());
        return ApiManager.getRxNetWorkApi().fetchDeecoinCenterInfo(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<MemberConfirmOrderInfoResp>> fetchConfirmOrderMemberInfo(String serviceId, String code) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());
        params.put("token", LoginController.getToken());
        params.put("mobile", LoginController.getMobile());
        params.put("serviceId", serviceId);
        if (!TextUtils.isEmpty(code)) {
            params.put("code", code);
        }
        return ApiManager.getRxNetWorkApi().getConfirmOrderMemberInfo(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<MineSubsidyBillBean>> fetchMineSubsidyBillInfo() {
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().getMineSubsidyBillInfo("https://api.service.example/app.php?c=dm&m=info&a=index", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<RedEnvelopeWithdrawRecordResp>> fetchRedEnvelopeWithdrawRecordList(String type, int page) {
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("type", type);
        params.put("page", String.valueOf(page));
        params.put("num", "10");
        return ApiManager.getRxNetWorkApi().getRedEnvelopeWithdrawRecordList("https://api.service.example/app.php?m=withdraw&a=log", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<SubsidyBillMineDcoinBean>> fetchSubsidyBillMineDcoinInfo(String actionType, @NonNull int page) {
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("action_type", actionType);
        params.put("page", String.valueOf(page));
        params.put("num", "10");
        return ApiManager.getRxNetWorkApi().showSubsidyBillMineDcoinInfo("https://api.service.example/app.php?c=dm&m=info&a=my_dcoin", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 代理审核：拒绝
     */
    public static Observable<BaseEntity> agentReviewReject(String id, String reason) {
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("id", id);
        params.put("p_reason", reason);
        return ApiManager.getRxNetWorkApi().agentReview("https://api.service.example/app.php?c=agent&a=verify_n", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<List<DeecoinRecordBean>>> fetchDeecoinRecord(int type, int page) {
        Map params = new LinkedHashMap<>();
        params.put("token", LoginController.getToken());
        params.put("type", "" + type);
        params.put("page", "" + page);
        return ApiManager.getRxNetWorkApi().fetchDeecoinRecord(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity> applyPostal(String price, int type) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());
        params.put("token", LoginController.getToken());
        params.put("mobile", LoginController.getMobile());
        params.put("price", price);
        params.put("type", String.valueOf(type));
        return ApiManager.getRxNetWorkApi().applyPostal(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<MemberDoubleIntegralBean>> fetchDoubleIntegralIntro() {
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().fetchDoubleIntegralIntro(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<AgentFilterResp>> fetchAgentIncomeFilterData() {
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().getAgentIncomeFilterData("https://api.service.example/app.php?c=agent&m=logs&a=ck_filter", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<ConsumerRedEnvelopeRewardResp>> fetchConsumerRedEnvelopeReward(String type, String action, int page) {
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("type", type);
        params.put("action", action);
        params.put("page", String.valueOf(page));
        params.put("num", "10");
        return ApiManager.getRxNetWorkApi().getConsumerRedEnvelopeReward("https://api.service.example/app.php?c=user&m=redpack&a=info", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<List<LifeShowResp>>> fetchLifeShowList() {
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().getLifeShowList("http://cms.service.example/index.php/user/myArticle", buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<RefundDetailResp>> fetchRefundDetail(String userId, String token, String mobile, String id) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", userId);
        params.put("token", token);
        params.put("mobile", mobile);
        params.put("id", id);
        return ApiManager.getRxNetWorkApi().getRefunDetail(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<CommonEntity>> submitMemberMerchantApply() {
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().memberMerchantSubmitApply("https://api.service.example/app.php?c=member&m=index&a=merchant_apply_submit", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<ShowTransferStoredValueCardEntity>> fetchTransferStoredValueCardInfo() {
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().showTransferStoredValueCardInfo("https://api.service.example/app.php?c=user&m=account&a=transfer_storvalcard_show", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity> appointmentCheckOut(String userId, String token, String mobile) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", userId);
        params.put("token", token);
        params.put("mobile", mobile);
        return ApiManager.getRxNetWorkApi().appoiCheckOut(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<DoubleIntegralBean>> fetchDoubleIntegralList() {
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().fetchDoubleIntegralList(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<AgentInfoResp>> fetchAgentInfo(String channel) {
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("channel", channel);
        return ApiManager.getRxNetWorkApi().getAgentInfo("https://api.service.example/app.php?c=daili", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<List<ConsumptionResp>>> fetchConsumption(String userId, String token, String mobile, String page, String num) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", userId);
        params.put("token", token);
        params.put("mobile", mobile);
        if (!TextUtils.isEmpty(page)) {
            params.put("page", page);
        }
        if (!TextUtils.isEmpty(num)) {
            params.put("num", num);
        }
        return ApiManager.getRxNetWorkApi().getConsumption(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<LoadMoreListResp<BargainInfoEntity>>> fetchBargainAreaList(String status, String page) {
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("status", status);
        params.put("page", page);
        params.put("num", "10");
        return ApiManager.getRxNetWorkApi().getBargainAreaListData("https://api.service.example/app.php?c=o2o&m=kj&a=mylist", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<RefundResp>> fetchRefundInfo(String userId, String token, String mobile, String id, String isPost) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", userId);
        params.put("token", token);
        params.put("mobile", mobile);
        params.put("id", id);
        params.put("isPost", isPost);
        return ApiManager.getRxNetWorkApi().getRefunInfo(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }
}
