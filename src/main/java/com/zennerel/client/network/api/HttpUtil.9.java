package com.zennerel.client.network.api;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import com.zennerel.client.app.controller.LocationController;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.CouponCountResp;
import com.zennerel.client.model.net.DDCollegeParentInfo;
import com.zennerel.client.model.net.FlashSaleStatusBean;
import com.zennerel.client.model.net.MineSettingRuleResp;
import com.zennerel.client.model.net.MsgCodeResp;
import com.zennerel.client.model.net.NewRetailConfirmOrderResp;
import com.zennerel.client.model.net.NewRetailGoodsInfo;
import com.zennerel.client.model.net.NewRetailGoodsListResp;
import com.zennerel.client.model.net.PintuanListBean;
import com.zennerel.client.model.net.agentmodule.AgentApplicationDetailEntity;
import com.zennerel.client.model.net.agentmodule.AgentApplicationEntity;
import com.zennerel.client.model.net.agentmodule.AgentReviewDetailEntity;
import com.zennerel.client.model.net.agentmodule.PromoteMakerResp;
import com.zennerel.client.model.net.common_module.LoadMoreListResp;
import com.zennerel.client.model.net.fanbeihua_module.ReimburseGoodsInfoEntity;
import com.zennerel.client.model.net.goddess.GoddessCustomerDetailResp;
import com.zennerel.client.model.net.goddess.GoddessCustomerResp;
import com.zennerel.client.model.net.goddess.ProtocolID;
import com.zennerel.client.model.net.healthwalking.ExchangeRecordResp;
import com.zennerel.client.model.net.healthwalking.TakenStepNumberResp;
import com.zennerel.client.model.net.luckymoney.MDDReleaseRedEnvelopeResp;
import com.zennerel.client.model.net.member.MemberPresentRecordResp;
import com.zennerel.client.model.net.member.MemberShareEarnBean;
import com.zennerel.client.model.net.merchant.MerchantEnterAmountResp;
import com.zennerel.client.model.net.scan_module.FrozenDetailResp;
import com.zennerel.client.model.net.subsidyBill.ShoppingGuidePayInfoBean;
import com.zennerel.client.model.net.user.LoginResp;
import com.zennerel.client.model.net.user.NewUserGiftResp;
import com.zennerel.client.model.net.user.NewUserTakeOrderDetailResp;
import com.zennerel.client.model.net.user.StatusBean;
import com.zennerel.client.model.net.withdraw.PostalShowResp;
import com.zennerel.client.network.exp.HttpResponseFunc;
import core.base.security.MD5;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Static request builders. Each one fills an insertion-ordered map, signs it with signParams,
 * buildSignedRequest or buildSignedParams, calls the ApiManager service, maps errors through
 * HttpResponseFunc and subscribes on the io scheduler. No observeOn is applied, so callers that
 * update views must switch threads themselves.
 */
public class HttpUtil {
    public static final String CONTROLLER_KEY = "c";
    public static final String EVENT_PREFIX = "ev";
    public static final String PARAM_PREFIX = "p_";

    /**
     * Page size sent as "num" by getExchangeRecords, getAgentPromoteDetail and getCustomerList.
     * Methods that put the literal "10" do not read this constant.
     */
    public static final int DEFAULT_NUM = 10;
    public static final int MAX_PAGE_SIZE = 100;

    /**
     * 商家输入收款金额
     */
    public static Observable<BaseEntity<MerchantEnterAmountResp>> getMerchantEnterAmount(String userToken, String expireTime, String identification, String money, String scanType) {
        // All five arguments are stored as given. LinkedHashMap accepts null values, so a null
        // argument becomes a null value under its key rather than a missing key.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("userToken", userToken);
        params.put("expireTime", expireTime);
        params.put("identification", identification);
        params.put("money", money);
        params.put("scanType", scanType);

        // The full endpoint URL is passed together with the signed map. onErrorResumeNext swaps an
        // upstream error for the Observable that HttpResponseFunc returns. subscribeOn moves
        // subscription, and so the call, onto Schedulers.io().
        return ApiManager.getService().merchantEnterAmount("https://app.example/app.php?c=user&m=scanreceivables&a=getmoney", signParams(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 合伙人离职
     */
    public static Observable<BaseEntity> signOutPartner() {
        // The user id comes from LoginController, not from a parameter.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());

        return ApiManager.getService().signoutForPartner(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity> publishArticlePreview2(String articleid, String article) {
        Map<String, String> params = new LinkedHashMap<>();
        // Only "article" goes into the signed map. articleid is passed to the service as a
        // separate argument outside it.
        params.put("article", article);

        return ApiManager.getService().articlePreviewPublish(articleid, buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 健康赚兑换记录
     */
    public static Observable<BaseEntity<ExchangeRecordResp>> getExchangeRecords(int page) {
        LinkedHashMap<String, String> pm = new LinkedHashMap<>();
        // page + "" gives the decimal text, e.g. 2 becomes "2".
        pm.put("page", page + "");
        pm.put("num", DEFAULT_NUM + "");

        return ApiManager.getService().fetchExchangeRecord("https://app.example/app.php?c=bu&m=logs&a=exchange", signParams(pm)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 代理人申请详情
     */
    public static Observable<BaseEntity<AgentApplicationDetailEntity>> getAgentApplicationDetail2(String id) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("id", id);

        return ApiManager.getService().getAgentApplicationDetail("https://app.example/app.php?c=daili&m=recruit&a=detail", signParams(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }


    /**
     * 兑换码兑换
     */
    public static Observable<BaseEntity> fetchConvertCode(String userid, String token, String mobile, String convert, String code) {
        // The caller supplies userid and token here. They are not read from LoginController.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", userid);
        params.put("token", token);
        params.put("mobile", mobile);
        params.put("convert", convert);
        params.put("code", code);

        return ApiManager.getService().getConvertCode(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 美品零售 -- 确认订单信息
     */
    public static Observable<BaseEntity<NewRetailConfirmOrderResp>> getNewRetailConfirmOrder(String gid) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("gid", gid);

        return ApiManager.getService().getNewRetailConfirmOrderInfo("https://app.example/app.php?c=s&m=confirm&a=show", signParams(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 返呗 -- 商品详情
     */
    public static Observable<BaseEntity<ReimburseGoodsInfoEntity>> getReimburseGoodsDetail(String goods_id) {
        LinkedHashMap<String, String> pm = new LinkedHashMap<>();
        pm.put("goods_id", goods_id);

        return ApiManager.getService().getReimburseGoodsDetailInfo("https://app.example/app.php?c=lur&m=lurorder&a=goods_detail", signParams(pm)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 商家轮询确认用户是否已付款
     */
    public static Observable<BaseEntity<StatusBean>> pollMerchantUserPay(String identification) {
        LinkedHashMap<String, String> pm = new LinkedHashMap<>();
        pm.put("identification", identification);

        return ApiManager.getService().merchantPollingUserPay("https://app.example/app.php?c=user&m=scanreceivables&a=ask", signParams(pm)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }


    /**
     * 代理人申请
     */
    public static Observable<BaseEntity<ProtocolID>> submitAgentInfo2(String name, String mobile, String IDcard, String province, String city, String county, String address, String recommendName, String recommendCode) {
        Map<String, String> params = new LinkedHashMap<>();
        // The token is read from LoginController. mobile is put before name, so map order differs
        // from the parameter order. LinkedHashMap keeps this put order for whatever reads the map.
        params.put("token", LoginController.getToken());
        params.put("mobile", mobile);
        params.put("name", name);
        params.put("IDcard", IDcard);
        params.put("province", province);
        params.put("city", city);
        params.put("county", county);
        params.put("address", address);
        params.put("recommendName", recommendName);
        params.put("recommendCode", recommendCode);

        return ApiManager.getService().submitAgentInfo(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 绑定银行卡
     */
    public static Observable<BaseEntity> bindBankCard2(String id, String code, String bindingName, String bindingCard, String bindingBank, String branch, String idcard) {
        Map<String, String> params = new LinkedHashMap<>();
        // userid, token and mobile come from LoginController. Only the remaining fields come from
        // the arguments.
        params.put("userid", LoginController.getUserId());
        params.put("token", LoginController.getToken());
        params.put("mobile", LoginController.getMobile());
        params.put("bindingName", bindingName);
        params.put("bindingCard", bindingCard);
        params.put("bindingBank", bindingBank);
        params.put("branch", branch);
        params.put("idcard", idcard);
        params.put("code", code);
        // A null or empty id leaves the "id" key out entirely.
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }

        return ApiManager.getService().bindBankCard(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }


    public static Observable<BaseEntity<MemberShareEarnBean>> getFakeFreeInfo() {
        // An empty map is still passed through signParams, so this request carries no business
        // parameters but is signed the same way.
        LinkedHashMap<String, String> pm = new LinkedHashMap<>();

        return ApiManager.getService()
                .fetchFakeFreeInfo(signParams(pm))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 我的代理人申请
     */
    public static Observable<BaseEntity<List<AgentApplicationEntity>>> getAgentMyApplicationList2() {
        // Empty map, signed like the others.
        LinkedHashMap<String, String> pm = new LinkedHashMap<>();

        return ApiManager.getService().getAgentMyApplicationList("https://app.example/app.php?c=daili&m=recruit&a=list", signParams(pm)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取优惠券数量
     */
    public static Observable<BaseEntity<CouponCountResp>> getCouponCount(String userid, String token) {

        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", userid);
        params.put("token", token);

        return ApiManager.getService().getCouponNum(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 美品零售 -- 商品详情
     */
    public static Observable<BaseEntity<NewRetailGoodsInfo>> getNewRetailGoodsDetail(String gid) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("gid", gid);

        return ApiManager.getService().getNewRetailGoodsDetailInfo("https://app.example/app.php?c=s&a=detail", signParams(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 投放及领取红包的记录
     */
    public static Observable<BaseEntity<MDDReleaseRedEnvelopeResp>> getRedEnvelopeInfo(int action, int page) {

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // String.valueOf gives decimal text, e.g. action 1 and page 3 become "1" and "3".
        params.put("action", String.valueOf(action));
        params.put("page", String.valueOf(page));
        params.put("num", "10");

        return ApiManager.getService().getReleaseMDDRedEnvelopeInfo("https://app.example/app.php?c=user&m=redpack&a=moneyremain", signParams(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 修改密码
     */
    public static Observable<BaseEntity<LoginResp>> modifyPassword(String userid, String token, String mobile, String oldpsw, String newpsw) {

        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", userid);
        params.put("token", token);
        params.put("mobile", mobile);
        params.put("oldpsw", oldpsw);
        params.put("newpsw", newpsw);

        return ApiManager.getService().modifyPwd(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 生成百业拼团的订单
     */
    public static Observable<BaseEntity<com.zennerel.client.model.net.bargain_module.OrderInfoResp>> submitPintuanOrder(String pro_id, String type, String pt_info_id, String pt_group_id) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("pro_id", pro_id);
        params.put("type", type);
        params.put("pt_info_id", pt_info_id);
        params.put("pt_group_id", pt_group_id);

        return ApiManager.getService().submitBaiYePintuanOrder("https://app.example/app.php?c=o2o&m=ptorder&a=pt_submit_order", signParams(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 绑定城市
     */
    public static Observable<BaseEntity<List>> bindCity(String areaId) {
        Map<String, String> params = new LinkedHashMap<>();
        // The token is read from LoginController. areaId is put as given, even if empty.
        params.put("token", LoginController.getToken());
        params.put("areaId", areaId);

        return ApiManager.getService().bindingCity(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取抢购按钮状态
     */
    public static Observable<BaseEntity<FlashSaleStatusBean>> getFlashSaleStatus(String serviceId) {
        Map<String, String> params = new LinkedHashMap<>();
        // When serviceId is null or empty the map stays empty and only the signed wrapper is sent.
        if (!TextUtils.isEmpty(serviceId)) {
            params.put("serviceId", serviceId);
        }

        return ApiManager.getService().fetchFlashSaleStatus(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 代理人推广详情
     */
    public static Observable<BaseEntity<PromoteMakerResp>> getAgentPromoteDetail(String channel, int page, String aid, String bid, String cid) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // channel is always sent. aid, bid and cid are each sent only when non-empty, so any
        // subset of them can appear.
        params.put("channel", channel);
        if (!TextUtils.isEmpty(aid)) {
            params.put("aid", aid);
        }

        if (!TextUtils.isEmpty(bid)) {
            params.put("bid", bid);
        }

        if (!TextUtils.isEmpty(cid)) {
            params.put("cid", cid);
        }

        // page and num are added together or not at all. A page of 0 or below sends neither.
        if (page > 0) {
            params.put("page", String.valueOf(page));
            params.put("num", String.valueOf(DEFAULT_NUM));
        }

        return ApiManager.getService().getAgentPromoteDetailData("https://app.example/app.php?c=daili&m=logs&a=ck", signParams(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 我的客户详情
     */
    public static Observable<BaseEntity<GoddessCustomerDetailResp>> getCustomerDetail(String id, String page) {

        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", LoginController.getToken());
        params.put("id", id);
        // page is a String here and is omitted when null or empty. No "num" is sent.
        if (!TextUtils.isEmpty(page)) {
            params.put("page", page);
        }

        return ApiManager.getService().getCustomerDetailData(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 美品零售列表
     */
    public static Observable<BaseEntity<NewRetailGoodsListResp>> getNewRetailGoodsList(int page) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("page", String.valueOf(page));
        params.put("num", "10");

        return ApiManager.getService().getNewRetailGoodsListInfo("https://app.example/app.php?c=s", signParams(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 零售商城消费记录列表
     */
    public static Observable<BaseEntity<LoadMoreListResp<MemberPresentRecordResp>>> getRetailShopRecordList2(int page) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("page", String.valueOf(page));
        params.put("num", "10");

        return ApiManager.getService().getRetailShopRecordList("https://app.example/app.php?c=s&m=vip&a=get_user_retail_list", signParams(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 发送短信验证码
     */
    public static Observable<BaseEntity<MsgCodeResp>> sendMsgCodeSigned(String mobile, String type) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("mobile", mobile);
        params.put("type", type);

        // buildSignedParams returns an array whose first three entries are passed positionally to
        // msgCode. Their order must match the service method, and an array shorter than three
        // throws ArrayIndexOutOfBoundsException.
        String[] array = buildSignedParams(params);
        return ApiManager.getService().msgCode(array[0], array[1], array[2]).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 提交用户每日打卡
     */
    public static Observable<BaseEntity<TakenStepNumberResp>> submitDailySign(int type) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("type", String.valueOf(type));

        return ApiManager.getService().submitDailySignReq("https://app.example/app.php?c=bu&m=add&a=getreward", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 绑定手机号
     */
    public static Observable<BaseEntity<LoginResp>> bindPhoneNumber(@NonNull String mobile, @NonNull String code) {
        // @NonNull is only an annotation and is not checked at runtime. A null mobile or code
        // still reaches the map.
        LinkedHashMap<String, String> pm = new LinkedHashMap<>();
        pm.put("mobile", mobile);
        pm.put("code", code);

        return ApiManager.getService().bindingPhoneNumber("https://app.example/app.php?c=user&m=mobile&a=bind", signParams(pm)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 免费服务列表，优先使用当前定位，其次使用已保存的位置
     */
    public static Observable<BaseEntity<PintuanListBean>> getFreeServerList(int page) {
        Map<String, String> params = new LinkedHashMap<>();
        // areaId is always sent, whatever LoginController returns.
        params.put("areaId", LoginController.getCityAreaId());

        String latitude = LocationController.getLatitude();
        String longitude = LocationController.getLongitude();
        String latitude2 = LoginController.getLatitude();
        String longitude2 = LoginController.getLongitude();
        // Coordinates are sent only as a complete pair. The current location wins when both its
        // values are non-empty. If either is empty, the saved pair is used, again only when both
        // of its values are non-empty. Values from the two sources are never mixed. If neither
        // pair is complete, "la" and "ln" are both left out.
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            params.put("la", latitude);
            params.put("ln", longitude);
        } else if (!TextUtils.isEmpty(latitude2) && !TextUtils.isEmpty(longitude2)) {
            params.put("la", latitude2);
            params.put("ln", longitude2);
        }

        // page is put after the location keys, so it is always the last entry.
        params.put("page", page + "");

        return ApiManager.getService().fetchFreeServerList(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 代理人审核详情
     */
    public static Observable<BaseEntity<AgentReviewDetailEntity>> getAgentReviewDetail2(String id) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("id", id);

        return ApiManager.getService().getAgentReviewDetail("https://app.example/app.php?c=daili&a=detail", signParams(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 我的客户列表
     */
    public static Observable<BaseEntity<GoddessCustomerResp>> getCustomerList(int page) {

        Map<String, String> params = new LinkedHashMap<>();
        // The token comes from LoginController. page and num are always sent, with num fixed at
        // DEFAULT_NUM.
        params.put("token", LoginController.getToken());
        params.put("page", String.valueOf(page));
        params.put("num", String.valueOf(DEFAULT_NUM));

        return ApiManager.getService().getCustomerListData(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 新人礼包
     */
    public static Observable<BaseEntity<NewUserGiftResp>> getNewUserServiceInfo2() {
        Map<String, String> params = new LinkedHashMap<>();
        // The token key is sent only when LoginController returns a non-empty token. Without one,
        // the request goes out with an empty signed map.
        String userToken = LoginController.getToken();
        if (!TextUtils.isEmpty(userToken)) {
            params.put("token", userToken);
        }

        return ApiManager.getService().getNewUserServiceInfo(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 设置规则
     */
    public static Observable<BaseEntity<MineSettingRuleResp>> getMineSettingRule(String userid, String token, String mobile) {
        Map<String, String> params = new LinkedHashMap<>();
        // All three credentials come from the caller and are put even if null.
        params.put("userid", userid);
        params.put("token", token);
        params.put("mobile", mobile);

        return ApiManager.getService().getRule(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 发送短信验证码
     */
    public static Observable<BaseEntity<MsgCodeResp>> sendMsgCode(String mobile, String type) {
        // Same parameters as sendMsgCodeSigned, but signed through buildSignedRequest and sent
        // through the single-argument msgCode overload.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("mobile", mobile);
        params.put("type", type);

        return ApiManager.getService().msgCode(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 领取电子卡
     */
    public static Observable<BaseEntity> submitElectronReceive(String no, String pwd) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("no", no);
        // Only the result of MD5.encode is put under "pwd". The value passed in is never stored in
        // the map.
        params.put("pwd", MD5.encode(pwd));

        return ApiManager.getService().submitElectronReceiveReq("https://app.example/app.php?c=pay&m=payconsume&a=receive_card", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 购买导购--生成的ipay订单信息
     */
    public static Observable<BaseEntity<ShoppingGuidePayInfoBean>> getShoppingGuidePayInfo() {
        // No parameters. The map exists only so signParams has something to sign.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getService().buyShoppingGuideIPayOrderInfo("https://app.example/app.php?c=ssale&m=colonel&a=create_order", signParams(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 余额详情
     */
    public static Observable<BaseEntity<FrozenDetailResp>> getFrozenRecord(String wallet_type, String action, int page) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // The action argument is sent under the key "log_option", not "action".
        params.put("wallet_type", wallet_type);
        params.put("log_option", action);
        params.put("page", page + "");
        params.put("num", "10");

        return ApiManager.getService().fetchFrozenRecord("https://app.example/app.php?c=user&m=paylogs&a=balanceshow", signParams(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 代理人提现信息
     */
    public static Observable<BaseEntity<PostalShowResp>> getAgentCashWithdrawalInfo2() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        return ApiManager.getService().getAgentCashWithdrawalInfo("https://app.example/app.php?c=daili&m=withdraw&a=withdrawpage", signParams(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<DDCollegeParentInfo>> getDDCollegeList(int page) {
        Map<String, String> params = new LinkedHashMap<>();
        // Only page is sent. No "num" key is added here.
        params.put("page", String.valueOf(page));

        return ApiManager.getService().getDDCollegeDataList(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 新人订单信息
     */
    public static Observable<BaseEntity<NewUserTakeOrderDetailResp>> getNewUserTakeOrderDetail() {
        Map<String, String> params = new LinkedHashMap<>();
        // Same rule as getNewUserServiceInfo2: the token is added only when non-empty.
        String userToken = LoginController.getToken();
        if (!TextUtils.isEmpty(userToken)) {
            params.put("token", userToken);
        }

        return ApiManager.getService().getNewUserTakOrderDetailInfo(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取短信验证码
     */

    public static Observable<BaseEntity> getSmsVerificationCode(String mobile, String verify, String type) {

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // mobile and verify are each left out when null or empty. type is always put, even when
        // null. It is put last, so it is the final entry in the map.
        if (!TextUtils.isEmpty(mobile)) {
            params.put("mobile", mobile);
        }

        if (!TextUtils.isEmpty(verify)) {
            params.put("verify", verify);
        }

        params.put("type", type);
        return ApiManager.getService().getSMSVerificationCode("https://app.example/?m=sms&a=send", signParams(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());

    }

}
