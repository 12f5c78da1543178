package com.zennerel.client.network.api;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zennerel.client.app.controller.LocationController;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BankCardInfo;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.DataModel;
import com.zennerel.client.model.net.HomeIndustryResp;
import com.zennerel.client.model.net.HotSearchResp;
import com.zennerel.client.model.net.IndexResp;
import com.zennerel.client.model.net.IndustryShowResp;
import com.zennerel.client.model.net.MessageResp;
import com.zennerel.client.model.net.OrderAppoiListResp;
import com.zennerel.client.model.net.ServiceInfoResp;
import com.zennerel.client.model.net.ShopOrderDetailResp;
import com.zennerel.client.model.net.ShopOrderResp;
import com.zennerel.client.model.net.bargain_module.BaiYeConfirmOrderDetailResp;
import com.zennerel.client.model.net.common_module.LoadMoreListResp;
import com.zennerel.client.model.net.healthwalking.MyStepResp;
import com.zennerel.client.model.net.luckymoney.LatestRecordBean;
import com.zennerel.client.model.net.merchant.MerchantInfo;
import com.zennerel.client.model.net.merchant.MerchantProfitBean;
import com.zennerel.client.model.net.pintuan_module.BaiYeJoinPintuanUserResp;
import com.zennerel.client.model.net.pintuan_module.BaiYePintuanGoodsEntity;
import com.zennerel.client.model.net.pintuan_module.BaiYePintuanInviteFriendResp;
import com.zennerel.client.model.net.proxy.ShopIncomeListResp;
import com.zennerel.client.model.net.redenvelope_module.RedEnvelopeInfoResp;
import com.zennerel.client.model.net.scan_module.MyDownlineCustomerResp;
import com.zennerel.client.model.net.subsidyBill.SubsidyBillDcoinRechargePayOrderBean;
import com.zennerel.client.model.net.subsidyBill.SubsidyBillDcoinRecipientBean;
import com.zennerel.client.model.net.user.RegisterResp;
import com.zennerel.client.network.exp.HttpResponseFunc;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.schedulers.Schedulers;

public class HttpUtil {

    public static final String SIGN_SECRET = "YOUR_SIGN_SECRET";
    public static final String DATA_KEY = "data";
    public static final String SIGN = "sign";
    public static final String TIME_SIGN = "timeSign";
    public static final int DEFAULT_PAGE_SIZE = 16;
    public static final String PARAM_DATAS_KEY = "p_datas";
    public static final String APP_VERSION_KEY = "appv";
    public static final String API_VERSION_KEY = "apiv";
    public static final String PLATFORM_KEY = "ptf";
    public static final String TIME_KEY = "time";
    public static final String TOKEN_KEY = "token";
    public static final String EV_KEY = "ev";
    public static final int DEFAULT_NUM = 10;
    public static final int MAX_PAGE_SIZE = 100;
    public static final String PARAM_PREFIX = "p_";

    public static final String CONTROLLER_KEY = "c";
    public static final String MODULE_PARAM = "m";
    public static final String ACTION_PARAM = "a";

    public static HttpUtil instance;
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    public static Gson gson = new Gson();

    /**
     * Lazily creates one shared instance on first call. The second null check inside the lock
     * stops two threads that both passed the first check from each creating an instance.
     */
    public static HttpUtil getInstance() {
        if (instance == null) {
            synchronized (HttpUtil.class) {
                if (instance == null) {
                    instance = new HttpUtil();
                }
            }
        }
        return instance;
    }

    public static String[] buildSignedParams(Map<String, String> params) {
        // data is serialized before timeSign is put into params. The JSON payload therefore never
        // contains timeSign, while the signature computed afterwards does cover it.
        String data = getGson().toJson(params);
        String timeSign = String.valueOf(System.currentTimeMillis() / 1000);
        // This writes into the caller's map, so params must be mutable; an immutable map throws
        // UnsupportedOperationException here. The result is {data, sign, timeSign}: index 0 is
        // data, 1 is sign and 2 is timeSign.
        params.put(TIME_SIGN, timeSign);
        String sign = generateSign(params);
        return new String[] {data, sign, timeSign};
    }

    // Wraps the params as JSON "data" together with the time stamp, the signature and the app version
    public static LinkedHashMap<String, String> buildSignedRequest(Map<String, String> params) {
        // The map iterates in insertion order, so the fields come out as data, timeSign, sign,
        // appv.
        LinkedHashMap<String, String> request = new LinkedHashMap<>(3);
        // Order matters: data is taken before timeSign is added, so the JSON excludes timeSign
        // while the sign below includes it. Swapping the steps changes what the server receives.
        request.put("data", getGson().toJson(params));
        // Seconds since the epoch, truncated: 1700000000999 ms becomes "1700000000". The same
        // string goes into both the signed params and the request.
        String timeSign = String.valueOf(System.currentTimeMillis() / 1000L);
        // This mutates the caller's map, so the caller sees timeSign afterwards. If one map is
        // reused for a second request, the old timeSign ends up inside the next JSON payload.
        params.put("timeSign", timeSign);
        request.put("timeSign", timeSign);
        request.put("sign", generateSign(params));
        // appv is fixed here, whatever params holds.
        request.put("appv", "217");
        return request;
    }

    public static Observable<BaseEntity<MyDownlineCustomerResp>> fetchDownlineCustomerList(int page) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token",LoginController.getToken());
        params.put("page",page+"");
        // 10 items per page, given as a literal rather than DEFAULT_NUM.
        params.put("num","10");

        // Every request ends the same way. Errors are handed to HttpResponseFunc through
        // onErrorResumeNext. subscribeOn(Schedulers.io()) runs the subscription on the RxJava IO
        // scheduler, so subscribers that touch views must switch threads themselves.
        return ApiManager.getService().fetchDownlineCustomerList(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc<BaseEntity<MyDownlineCustomerResp>>()).subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<MerchantInfo>> fetchMerchantInfo() {
        Map<String, String> params = new LinkedHashMap<>();
        // token is sent only when logged in. Otherwise data goes out as "{}" and only timeSign is
        // signed.
        if(LoginController.isLoggedIn()) {
            params.put("token", LoginController.getToken());
        }
        return ApiManager.getService().fetchMerchantInfo(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc<BaseEntity<MerchantInfo>>()).subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<BankCardInfo>> judgeDepositCard() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());
        params.put("token", LoginController.getToken());
        params.put("mobile", LoginController.getMobile());
        return ApiManager.getService().judgeDepositCard(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<BankCardInfo>>())
                .subscribeOn(Schedulers.io());
    }

    /**
     * <p>
     *     商业提成接口
     * </p>
     * @param action           类型
     * @param pageNum          页码
     */
    public static Observable<BaseEntity<MerchantProfitBean>> fetchMerchantProfit(String merId,int action, int pageNum) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", LoginController.getToken());
        // action is sent under the key "type", not "action".
        params.put("type",action+"");
        params.put("page",pageNum+"");
        params.put("merId",merId);
        return ApiManager.getService().fetchMerchantProfit(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc<BaseEntity<MerchantProfitBean>>()).subscribeOn(Schedulers.io());
    }

    // ================================ business ======================================

    public static Observable<ResponseBody> fetchData(String url) {
        // Returns the raw response body for any URL, with no signed parameters.
        return ApiManager.getService().getData(url)
                .onErrorResumeNext(new HttpResponseFunc<ResponseBody>())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<MyStepResp>> fetchMyStepSponsorLogs(int page) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("page", page + "");
        params.put("num", "10");
        // Endpoints like this one pass an absolute URL to signParams instead of using
        // buildSignedRequest. The query carries the c, m and a values whose names are
        // CONTROLLER_KEY, MODULE_PARAM and ACTION_PARAM.
        return ApiManager.getService().fetchMyStep("https://api.shop.example/app.php?c=bu&m=logs&a=sponsor", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<MyStepResp>>()).subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<List<DataModel>>> checkLogin(String beautyId, String buyType) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());
        params.put("token", LoginController.getToken());
        params.put("mobile", LoginController.getMobile());
        params.put("beautyId", beautyId);
        // buyType is left out entirely when null or empty, rather than sent as "".
        if (!TextUtils.isEmpty(buyType)) {
            params.put("buyType", buyType);
        }
        return ApiManager.getService().checkLogin(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<List<DataModel>>>())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<HotSearchResp>> fetchHotSearch() {
        // Empty map: data goes out as "{}", and the signature covers only timeSign.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getService().getHotSearch(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<HotSearchResp>>())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<List<ShopIncomeListResp>>> fetchShopIncomeList(int page) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());
        params.put("token", LoginController.getToken());
        params.put("mobile", LoginController.getMobile());
        params.put("page", String.valueOf(page));
        return ApiManager.getService().getShopIncomeListData(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<List<ShopIncomeListResp>>>())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<IndexResp>> fetchIndex(String city, String areaId) {
        String userId = LoginController.getUserId();
        String token = LoginController.getToken();
        Map<String, String> params = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(token)) params.put("token", token);
        String controllerLat = LocationController.getLatitude();
        String controllerLng = LocationController.getLongitude();
        String loginLat = LoginController.getLatitude();
        String loginLng = LoginController.getLongitude();
        // Location comes from LocationController first and falls back to LoginController. A source
        // is used only when both its latitude and longitude are non-empty, so coordinates from the
        // two sources are never mixed. If neither pair is complete, la and ln are omitted.
        if (!TextUtils.isEmpty(controllerLat) && !TextUtils.isEmpty(controllerLng)) {
            params.put("la", controllerLat);
            params.put("ln", controllerLng);
        } else if (!TextUtils.isEmpty(loginLat) && !TextUtils.isEmpty(loginLng)) {
            params.put("la", loginLat);
            params.put("ln", loginLng);
        }
        // An empty or null city falls back to the fixed default city, and an empty areaId falls
        // back to "100", so both keys are always sent.
        if(!TextUtils.isEmpty(city)) {
            params.put("city", city);
        }else{
            params.put("city", "广州市");
        }
        if(!TextUtils.isEmpty(areaId)) {
            params.put("areaId", areaId);
        }else{
            params.put("areaId", "100");
        }
        // userid is always present and is sent as "" when none is stored. token above is treated
        // differently: it is omitted when empty.
        if(!TextUtils.isEmpty(userId)) {
            params.put("userid", userId);
        }else{
            params.put("userid", "");
        }
        // channel has the same value on every index request.
        params.put("channel", "promotion");
        return ApiManager.getService().getIndex(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<IndexResp>>())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<List<MessageResp>>> fetchOrderMessages() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());
        params.put("mobile", LoginController.getMobile());
        params.put("token", LoginController.getToken());

        return ApiManager.getService().getOrderMessage(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc<BaseEntity<List<MessageResp>>>())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<List<HomeIndustryResp>>> fetchHomeIndustryPopup() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getService().getHomeIndustryPop(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<List<HomeIndustryResp>>>())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<List<ServiceInfoResp<ServiceInfoResp.ActiveBean>>>> fetchShopActiveServices(String shopId, int page) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("id", shopId);
        params.put("is_active","2");
        params.put("page", page + "");
        // The page size is DEFAULT_PAGE_SIZE, i.e. 16 items; is_active is fixed at "2".
        params.put("num", DEFAULT_PAGE_SIZE + "");
        return ApiManager.getService().getShopService_Active(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<List<ServiceInfoResp<ServiceInfoResp.ActiveBean>>>>())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<List<OrderAppoiListResp>>> fetchOrderList(String type, String isRead, String page, String num) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());
        params.put("token", LoginController.getToken());
        params.put("mobile", LoginController.getMobile());
        params.put("type", type);
        params.put("isRead",isRead);
        // page and num are sent only when non-empty and are otherwise omitted. type and isRead are
        // put as given, even when null.
        if(page!=null&&!TextUtils.isEmpty(page)){
            params.put("page", page);
        }
        if(num!=null&&!TextUtils.isEmpty(num)){
            params.put("num", num);
        }
        return ApiManager.getService().getOrderList(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<List<OrderAppoiListResp>>>())
                .subscribeOn(Schedulers.io());

    }

    public static Observable<BaseEntity<List<IndustryShowResp>>> fetchIndustryShow() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getService().getIndustryShow(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<List<IndustryShowResp>>>())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity> checkPollingScanQrCode(String identificationUUID, String from) {
        Map<String, String> params = new LinkedHashMap<>();
        String token = LoginController.getToken();
        if (!TextUtils.isEmpty(token)) params.put("token", token);
        // token and identification are omitted when empty, but scanType is always put, even when
        // from is null.
        if (!TextUtils.isEmpty(identificationUUID)) params.put("identification", identificationUUID);
        params.put("scanType",from);

        return ApiManager.getService().checkPollingScanQRCode(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity>())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<ShopOrderDetailResp>> fetchShopOrderDetail(String userId, String token, String mobile, String oid) {
        // Credentials come from the arguments here, not from LoginController, so the caller
        // decides which user's values are signed.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", userId);
        params.put("token", token);
        params.put("mobile", mobile);
        params.put("id", oid);
        return ApiManager.getService().getShopOrderDetail(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<ShopOrderDetailResp>>())
                .subscribeOn(Schedulers.io());
    }



    // ================================== 商户订单 =====================================
    /**
     *
     *
     * @param status      订单状态
     * @param pageNum     页码
     */
    public static Observable<BaseEntity<List<ShopOrderResp>>> fetchShopOrderList(String pageNum, String status) {
        // page and order_status are put as given, with no empty check.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());
        params.put("token", LoginController.getToken());
        params.put("mobile", LoginController.getMobile());
        params.put("page", pageNum);
        params.put("order_status", status);
        return ApiManager.getService().getShopOrderList(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc<BaseEntity<List<ShopOrderResp>>>())
                .subscribeOn(Schedulers.io());
    }


    // =========================== 拼团模块 =========================

    public static Observable<BaseEntity<BaiYeConfirmOrderDetailResp>> fetchPintuanConfirmOrder(String pro_id, String type,String pt_info_id,String pt_group_id){
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("pro_id", pro_id);
        params.put("type", type);
        params.put("pt_info_id", pt_info_id);
        params.put("pt_group_id", pt_group_id);
        return ApiManager.getService().getBaiYePintuanGoodsConfirmOrderDetail("https://api.shop.example/app.php?c=o2o&m=ptorder&a=pt_confirm_order",signParams(params)).onErrorResumeNext(new HttpResponseFunc<BaseEntity<BaiYeConfirmOrderDetailResp>>()).subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<BaiYeJoinPintuanUserResp>> fetchPintuanUserListInfo(String group_id) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("group_id",group_id);
        return ApiManager.getService().getBaiYePintuanUserListInfo("https://api.shop.example/app.php?c=o2o&m=pt&a=userslist",signParams(params)).onErrorResumeNext(new HttpResponseFunc<BaseEntity<BaiYeJoinPintuanUserResp>>()).subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<LoadMoreListResp<BaiYePintuanGoodsEntity>>> fetchPintuanMoreUserList(String pro_id,String page) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("pro_id",pro_id);
        params.put("page",page);
        // Four groups per page.
        params.put("num","4");
        return ApiManager.getService().getBaiYePintuanMoreUserList("https://api.shop.example/app.php?c=o2o&m=pt&a=grouplist",signParams(params)).onErrorResumeNext(new HttpResponseFunc<BaseEntity<LoadMoreListResp<BaiYePintuanGoodsEntity>>>()).subscribeOn(Schedulers.io());
    }

    //邀请好友信息
    public static Observable<BaseEntity<BaiYePintuanInviteFriendResp>> fetchPintuanInviteFriendInfo(boolean isOrder, String idValue) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // Exactly one id is sent. It goes under order_no when isOrder is true and under
        // pt_group_id otherwise; idValue is the value in both cases.
        if(isOrder){
            params.put("order_no",idValue);
        }
        else{
            params.put("pt_group_id",idValue);
        }
        return ApiManager.getService().getBaiYePintuanInviteFriendInfo("https://api.shop.example/app.php?c=o2o&m=pt&a=invitefriend",signParams(params)).onErrorResumeNext(new HttpResponseFunc<BaseEntity<BaiYePintuanInviteFriendResp>>()).subscribeOn(Schedulers.io());

    }

    //领取红包
    public static Observable<BaseEntity<RedEnvelopeInfoResp>> receiveRedEnvelope() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getService().receiveRedEnvelope("https://api.shop.example/app.php?c=lur&a=obtain",signParams(params)).onErrorResumeNext(new HttpResponseFunc<BaseEntity<RedEnvelopeInfoResp>>()).subscribeOn(Schedulers.io());

    }

    //校验邀请码
    public static Observable<BaseEntity> checkInvitationCode(String invitationCode) {
        Map<String, String> params = new LinkedHashMap<>();
        // code is always present and is sent as "" for null or empty input.
        if(TextUtils.isEmpty(invitationCode)) params.put("code","");
        else params.put("code", invitationCode);
        params.put("userid", LoginController.getUserId());
        params.put("token",LoginController.getToken());
        params.put("mobile",LoginController.getMobile());

        return ApiManager.getService().checkInvitationCode(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc<BaseEntity>()).subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity> checkMemberCode(String memberCode) {
        Map<String, String> params = new LinkedHashMap<>();
        // Same rule as checkInvitationCode: code is always sent, as "" when memberCode is empty.
        if(TextUtils.isEmpty(memberCode)) params.put("code","");
        else params.put("code", memberCode);
        params.put("userid", LoginController.getUserId());
        params.put("token",LoginController.getToken());
        params.put("mobile",LoginController.getMobile());

        return ApiManager.getService().checkMemberCode(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc<BaseEntity>()).subscribeOn(Schedulers.io());
    }

    // =========================== 账单模块 =========================

    /**
     * 账单模块 - 创建转币邀请
     *
     * @param specialSymbolNum 数量
     * @param receiverAccount  接收人手机号码
     */
    public static Observable<BaseEntity<SubsidyBillDcoinRecipientBean>> createDcoinTransferInvite(String specialSymbolNum, String receiverAccount) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // num and mobile use the same keys as the confirm call below, so one pair of values can be
        // passed to both.
        params.put("num", specialSymbolNum);
        params.put("mobile", receiverAccount);
        return ApiManager.getService().subsidyBillDcoinTransferInvite("https://api.shop.example/app.php?c=declaration&m=trans&a=do",signParams(params)).onErrorResumeNext(new HttpResponseFunc<BaseEntity<SubsidyBillDcoinRecipientBean>>()).subscribeOn(Schedulers.io());
    }

    /**
     * 账单模块 - 创建转币手续费订单
     *
     * @param rid 邀请ID号
     */
    public static Observable<BaseEntity<SubsidyBillDcoinRechargePayOrderBean>> createDcoinTransferPayOrder(String rid) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("rid", rid);
        return ApiManager.getService().subsidyBillDcoinTransferPayOrderInfo("https://api.shop.example/app.php?c=declaration&m=trans&a=create_fee_order",signParams(params)).onErrorResumeNext(new HttpResponseFunc<BaseEntity<SubsidyBillDcoinRechargePayOrderBean>>()).subscribeOn(Schedulers.io());
    }

    /**
     * 账单模块 - 核对转币接收人信息
     *
     * @param specialSymbolNum  数量
     * @param phoneNum 转币手机号
     */
    public static Observable<BaseEntity<SubsidyBillDcoinRecipientBean>> fetchDcoinTransferRecipientInfo(String specialSymbolNum, String phoneNum) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("num", specialSymbolNum);
        // Same keys as the transfer invite above: num for the amount and mobile for the recipient.
        params.put("mobile", phoneNum);
        return ApiManager.getService().subsidyBillDcoinTransferRecipientInfo("https://api.shop.example/app.php?c=declaration&m=trans&a=confirm",signParams(params)).onErrorResumeNext(new HttpResponseFunc<BaseEntity<SubsidyBillDcoinRecipientBean>>()).subscribeOn(Schedulers.io());
    }

    /**
     * 账单模块 - 创建充值订单
     *
     * @param rechargeAmount   充值金额
     */
    public static Observable<BaseEntity<SubsidyBillDcoinRechargePayOrderBean>> createDcoinRechargeOrder(String rechargeAmount) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("money", rechargeAmount);
        return ApiManager.getService().subsidyBillDcoinRechargePayOrderInfo("https://api.shop.example/app.php?c=dm&m=confirm&a=create_order",signParams(params)).onErrorResumeNext(new HttpResponseFunc<BaseEntity<SubsidyBillDcoinRechargePayOrderBean>>()).subscribeOn(Schedulers.io());
    }

    //发送转现订单
    public static Observable<BaseEntity> sendGoodsTransferCashVoucher(String orderId,int orderGoodsType){
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("oid", orderId);
        params.put("type", String.valueOf(orderGoodsType));
        return ApiManager.getService().sendGoodsTransferCashVoucherReq("https://api.shop.example/app.php?c=s&m=order_success&a=order_exchange",signParams(params)).onErrorResumeNext(new HttpResponseFunc<BaseEntity>()).subscribeOn(Schedulers.io());
    }

    // ============================ 幸运红包模块 ===========================

    /**
     * <p>获取当前最新领取红包信息</p>
     */
    public static Observable<BaseEntity<LatestRecordBean>> fetchLatestRecords(int page) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        // token is sent only when logged in. page is always sent, with 20 records per page.
        if (LoginController.isLoggedIn()) {
            params.put("token", LoginController.getToken());
        }

        params.put("page", page + "");
        params.put("num", "20");
        return ApiManager.getService().getRecord(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<LatestRecordBean>>()).subscribeOn(Schedulers.io());

    }

    /**
     * <p>判断原密码是否与当前用户密码正确</p>
     * @param userId 用户id
     * @param token  记录token
     * @param mobile 手机号码
     * @param psw    密码
     */
    public static Observable<BaseEntity> checkOldPassword(String userId, String token, String mobile, String psw) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("userid", userId);
        params.put("token", token);
        params.put("mobile", mobile);
        // The password is placed in params before signing, so it is part of both data and sign.
        params.put("psw", psw);
        return ApiManager.getService().checkOldPsw(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc<BaseEntity>()).subscribeOn(Schedulers.io());

    }

    /**
     * <p>注册</p>
     * @param mobile      手机号
     * @param nickname    昵称
     * @param psw         密码
     * @param msgCode     短信验证码
     */
    public static Observable<BaseEntity<RegisterResp>> registerUser(String mobile, String nickname,String psw ,String msgCode) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("mobile", mobile);
        params.put("nickname", nickname);
        params.put("psw", psw);
        params.put("code", msgCode);
        return ApiManager.getService().register(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc<BaseEntity<RegisterResp>>()).subscribeOn(Schedulers.io());
    }
}
