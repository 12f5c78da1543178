package com.zennerel.client.network.api;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.AddressEntity;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.AddressInfoResp;
import com.zennerel.client.model.net.CancelReasonListResp;
import com.zennerel.client.model.net.CheckWorkTimeResp;
import com.zennerel.client.model.net.GetCityResp;
import com.zennerel.client.model.net.OrderInfoResp;
import com.zennerel.client.model.net.SmsCodeResp;
import com.zennerel.client.model.net.goddess.GoddessCodeResp;
import com.zennerel.client.model.net.homepage_module.BeautyBean;
import com.zennerel.client.model.net.luckymoney.WithdrawIntroBean;
import com.zennerel.client.model.net.member.MemberMerchantCommissionResp;
import com.zennerel.client.model.net.member.MemberOneCardResp;
import com.zennerel.client.model.net.member.MerchantCommissionEntity;
import com.zennerel.client.model.net.merchant.MerchantProfitBean;
import com.zennerel.client.model.net.o2o_module.InviteBusinessDetailResp;
import com.zennerel.client.model.net.order_module.CommonOrderEntity;
import com.zennerel.client.model.net.order_module.RedPackageOrderListEntity;
import com.zennerel.client.model.net.recharge_module.RechargeRecordResp;
import com.zennerel.client.model.net.recharge_module.RechargeSuccessResp;
import com.zennerel.client.model.net.scan_module.ChooseScanWayResp;
import com.zennerel.client.model.net.scan_module.UserScanQRCodePayInfoResp;
import com.zennerel.client.model.net.scan_module.UserScanStoreQRCodeResp;
import com.zennerel.client.model.net.stationed.BusinessApplyInfoResp;
import com.zennerel.client.model.net.subsidyBill.SubsidyBillRecordBean;
import com.zennerel.client.model.net.user.NewUserGiftResp;
import com.zennerel.client.model.net.user.StatusBean;
import com.zennerel.client.model.net.withdraw.PostalShowResp;
import com.zennerel.client.model.net.withdraw.WithdrawProgressDetailResp;
import com.zennerel.client.model.net.withdraw.ZhifubaoAuthorizationInfo;
import com.zennerel.client.network.exp.HttpResponseFunc;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okhttp3.MediaType;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 接口请求时,网络交互类,可在此扩展，新增接口
 */
public class HttpUtil {
    /**
     * Media type for JSON request bodies, encoded as UTF-8.
     */
    public static final MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");
    public static final String SIGN_SECRET = "YOUR_SIGN_SECRET";
    public static final String DATA_KEY = "data";



    /**
     * 补贴流水
     *
     * @param page 页码
     * @param type 1 或 2，决定请求的列表地址
     */
    @SuppressWarnings("unchecked")
    public static Observable<BaseEntity<SubsidyBillRecordBean>> getSubsidyBillRecordList(int page, int type) {
        // LinkedHashMap keeps insertion order, so the order of the puts below is the order in
        // which the map hands its entries to signParams. The same holds in every method of this
        // class.
        LinkedHashMap<String, String> parameters = new LinkedHashMap<>();
        // page + "" is the decimal form of the int, so page 3 is sent as "3".
        parameters.put("page", page + "");
        parameters.put("num", "10");
        // Only type 1 (list) and type 2 (rlist) choose an address. Any other type leaves url as
        // the empty string, and it is still passed to sendSubsidyBillRecordList.
        String url = "";
        if (type == 1) {
            url = "https://api.example/app.php?c=declaration&m=trans&a=list";
        } else if (type == 2) {
            url = "https://api.example/app.php?c=declaration&m=trans&a=rlist";
        }

        // Errors from the call go to HttpResponseFunc, which supplies the replacement stream.
        // subscribeOn(Schedulers.io()) runs the request on RxJava's io scheduler. Nothing here
        // adds observeOn, so a caller that touches views must switch threads itself. Every method
        // in this class ends with this same pair.
        return ApiManager.getRxNetWorkApi().sendSubsidyBillRecordList(url, signParams(parameters))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 用户轮询美店入账
     *
     * @param identification 交易信息标识
     */
    public static Observable<BaseEntity<StatusBean>> pollMerchantEnterMoney(String identification) {
        LinkedHashMap<String, String> parameters = new LinkedHashMap<>();
        parameters.put("identification", identification);
        // One call sends one request for the given identification. Repeating the request is up to
        // the subscriber.
        return ApiManager.getRxNetWorkApi().userPollingMerchantEnterMoney("https://api.example/app.php?c=user&m=scanpayment&a=ask", signParams(parameters))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<List<AddressEntity>>> getAddressList() {
        LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
        // Asks for the list sorted by the isdefault field.
        parameters.put("sortby", "isdefault");
        return ApiManager.getRxNetWorkApi()
                .fetchAddrList("https://api.example/app.php?c=user&m=address", signParams(parameters))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 生成商品购买订单
     */
    public static Observable<BaseEntity<OrderInfoResp>> generateGoodsOrder(String goods_id, String address_id, String area_id) {
        LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
        parameters.put("goods_id", goods_id);
        parameters.put("address_id", address_id);
        parameters.put("area_id", area_id);
        return ApiManager.getRxNetWorkApi()
                .generateGoodsPayOrder("https://api.example/app.php?c=user&m=order&a=confirmgoodsorder", signParams(parameters))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取取消订单理由列表
     */
    public static Observable<BaseEntity<List<CancelReasonListResp>>> getCancelReasonList() {
        // The map stays empty. This call takes only the built request and no address argument.
        LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
        return ApiManager.getRxNetWorkApi()
                .cancelOrderReasonList(buildSignedRequest(parameters))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取会员美店申请信息
     */
    public static Observable<BaseEntity<MerchantCommissionEntity>> getMemberMerchantApplyInfo() {
        LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
        return ApiManager.getRxNetWorkApi()
                .getMemberMerchantApplyShowInfo("https://api.example/app.php?c=member&m=index&a=merchant_apply_show", signParams(parameters))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取排队订单列表
     *
     * @param type 类型
     * @param page 页码
     */
    public static Observable<BaseEntity<RedPackageOrderListEntity>> getRedPackageOrderList(String type, String page) {
        LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
        parameters.put("type", type);
        parameters.put("page", page);
        parameters.put("num", "10");
        // num is always sent as "10", whatever page is asked for.
        return ApiManager.getRxNetWorkApi().getQueueRedPackageOrderList("https://api.example/app.php?c=lur&m=lurorder&a=order_list", signParams(parameters))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取微信用户授权信息
     *
     * @param identity 身份参数
     * @param pDatas   附带的数据
     */
    public static Observable<BaseEntity<ZhifubaoAuthorizationInfo>> getWxUserInfo(String identity, String pDatas) {
        LinkedHashMap<String, String> parameters = new LinkedHashMap<>();
        parameters.put("identity", identity);
        parameters.put("p_datas", pDatas);
        return ApiManager.getRxNetWorkApi().getWXUserInfo("https://api.example/app.php?c=user&m=wechat&a=auth", signParams(parameters))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    //补贴流水，按类型筛选
    public static Observable<BaseEntity<SubsidyBillRecordBean>> getSubsidyBillRecordListByType(int page, int type, String scene) {
        // The int type only chooses the address, as in getSubsidyBillRecordList. The request's own
        // "type" key carries scene instead.
        LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
        parameters.put("page", page + "");
        parameters.put("num", "10");
        // The key is "type", but the value is the scene string, not the int type argument.
        parameters.put("type", scene);
        // Any type other than 1 or 2 leaves url empty here as well.
        String url = "";
        if (type == 1) {
            url = "https://api.example/app.php?c=declaration&m=trans&a=list";
        } else if (type == 2) {
            url = "https://api.example/app.php?c=declaration&m=trans&a=rlist";
        }

        return ApiManager.getRxNetWorkApi().sendSubsidyBillRecordList(url, signParams(parameters))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 用户扫描自助美店二维码返回支付信息
     *
     * @param identification 交易信息
     */
    public static Observable<BaseEntity<UserScanQRCodePayInfoResp>> getUserScanQRCodePayInfo(String identification) {
        LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
        parameters.put("identification", identification);
        return ApiManager.getRxNetWorkApi().userScanQRCodePayInfo("https://api.example/app.php?c=user&m=scanpayment&a=payinfoshow", signParams(parameters))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 自动获取邀请人
     */
    public static Observable<BaseEntity<GoddessCodeResp>> getAgentInviterInfo() {
        Map<String, String> parameters = new LinkedHashMap<>();
        // The token is read from LoginController when this method runs, not when the Observable is
        // subscribed. A login change in between is not picked up.
        parameters.put("token", LoginController.getToken());
        return ApiManager.getRxNetWorkApi().fetchAgentInviterInfoAutomatically(buildSignedRequest(parameters))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 生成美乐房商品购买订单
     */
    public static Observable<BaseEntity<CommonOrderEntity>> generateMlfPurchaseOrder(String itemId, String mobile) {
        LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
        parameters.put("itemId", itemId);
        parameters.put("mobile", mobile);
        return ApiManager.getRxNetWorkApi().generateMLFPurchaseOrder("https://api.example/app.php?c=cube&m=order&a=bc_order_submit", signParams(parameters))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }


    /**
     * 现金提现账户信息
     *
     * @param accountType 账户类型
     */
    @SuppressWarnings("unchecked")
    public static Observable<BaseEntity<PostalShowResp>> getCashWithdrawalInfo2(String accountType) {
        // userid, token and mobile come from LoginController at call time. Only the account type
        // comes from the caller.
        Map<String, String> parameters = new LinkedHashMap<>();
        parameters.put("userid", LoginController.getUserId());
        parameters.put("token", LoginController.getToken());
        parameters.put("mobile", LoginController.getMobile());
        parameters.put("type", accountType);

        return ApiManager.getRxNetWorkApi()
                .getCashWithdrawalInfo(buildSignedRequest(parameters))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取会员美店入驻佣金列表
     *
     * @param page 页码
     */
    public static Observable<BaseEntity<MemberMerchantCommissionResp>> getMemberMerchantCommissionList2(int page) {
        LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
        // String.valueOf(page) gives the same decimal text as page + "" elsewhere, so 2 is sent as
        // "2".
        parameters.put("page", String.valueOf(page));
        parameters.put("num", "10");
        return ApiManager.getRxNetWorkApi().getMemberMerchantCommissionList("https://api.example/app.php?c=member&m=index&a=reduce_radio_show", signParams(parameters))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    //发布文章预览
    public static Observable<BaseEntity> publishArticlePreview(String token, String zone) {
        // Unlike the others, this passes both an address on a separate host and
        // buildSignedRequest's result.
        Map<String, String> parameters = new LinkedHashMap<>();
        parameters.put("token", token);
        parameters.put("zone", zone);
        return ApiManager.getRxNetWorkApi().articlePreviewPublish("http://o2o.example/index.php/v1.1.0/Upload/getQNkey", buildSignedRequest(parameters))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }


    /**
     * 查询提现进度详情
     */
    @SuppressWarnings("unchecked")
    public static Observable<BaseEntity<WithdrawProgressDetailResp>> getWithdrawProgressDetail2(String id, String type) {
        LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
        parameters.put("id", id);
        parameters.put("type", type);
        return ApiManager.getRxNetWorkApi()
                .getWithdrawProgressDetail("https://api.example/app.php?m=withdraw&a=logdetail", signParams(parameters))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }


    /**
     * 发送现金提现申请
     *
     * @param cashNum 提现金额
     */
    @SuppressWarnings("unchecked")
    public static Observable<BaseEntity> sendWithdrawalApply2(String cashNum) {
        LinkedHashMap<String, String> parameters = new LinkedHashMap<>();
        // cashNum is passed unchanged under "money". No parsing or formatting of the amount
        // happens here.
        parameters.put("money", cashNum);

        return ApiManager.getRxNetWorkApi()
                .sendWithdrawalApply("https://api.example/app.php?c=daili&m=withdraw&a=withdraw", signParams(parameters))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }


    /**
     * 用户扫描到店二维码返回店铺信息
     *
     * @param mer      美店id
     * @param seat     座位号
     * @param channel  渠道
     * @param scanType 扫码类型
     */
    public static Observable<BaseEntity<UserScanStoreQRCodeResp>> getUserScanStoreQRCode(String mer, String channel, String scanType, String seat) {
        // Entries go in signature order: mer, channel, scanType, seat. The javadoc lists seat
        // second, but callers must pass it fourth.
        LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
        parameters.put("mer", mer);
        parameters.put("channel", channel);
        parameters.put("scanType", scanType);
        parameters.put("seat", seat);
        return ApiManager.getRxNetWorkApi().userScanStoreQRCode("https://api.example/app.php?c=user&m=scanreceivables&a=scanStoreShow",
                signParams(parameters))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取邀请商家详情
     */
    public static Observable<BaseEntity<InviteBusinessDetailResp>> getInviteBusinessDetail2(String id) {
        LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
        parameters.put("id", id);
        return ApiManager.getRxNetWorkApi()
                .getInviteBusinessDetail("https://api.example/app.php?c=daili&m=recruit&a=invitemer_detail", signParams(parameters))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }


    /**
     * 获取代理收入信息页面
     */
    public static Observable<BaseEntity<WithdrawIntroBean>> getAgentIncome() {
        // The map stays empty. The request carries no fields of its own.
        LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
        return ApiManager.getRxNetWorkApi()
                .getAgentMyIncome("https://api.example/app.php?c=daili&m=withdraw", signParams(parameters))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 生成美乐房会员升级订单
     */
    public static Observable<BaseEntity<CommonOrderEntity>> generateMlfUpgradeOrder(String type, String itemId) {
        LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
        // type is put before itemId. That is the reverse of generateMlfPurchaseOrder, which puts
        // itemId before mobile.
        parameters.put("type", type);
        parameters.put("itemId", itemId);
        return ApiManager.getRxNetWorkApi().generateMLFUpgradeOrder("https://api.example/app.php?c=cube&m=order&a=bcuser_upgrade_renew", signParams(parameters))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取用户扫码选择支付渠道信息
     */
    public static Observable<BaseEntity<ChooseScanWayResp>> getChooseScanWayInfo2(String storeId, String seat) {
        LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
        // storeId and seat are sent under those exact key names.
        parameters.put("storeId", storeId);
        parameters.put("seat", seat);
        return ApiManager.getRxNetWorkApi().getChooseScanWayInfo("https://api.example/app.php?c=user&m=scanreceivables&a=choose_scan_way",
                signParams(parameters))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取会员美店申请详情
     */
    public static Observable<BaseEntity<MerchantCommissionEntity>> getMemberMerchantSubmitDetail2(String id) {
        LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
        parameters.put("id", id);
        return ApiManager.getRxNetWorkApi()
                .getMemberMerchantSubmitDetail("https://api.example/app.php?c=member&m=index&a=merchant_apply_detail", signParams(parameters))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取充值订单记录
     */
    public static Observable<BaseEntity<RechargeSuccessResp>> getRechargeIntegral2(String orderId, String orderNumber) {
        // userid and token are always taken from LoginController at call time.
        Map<String, String> parameters = new LinkedHashMap<>();
        parameters.put("userid", LoginController.getUserId());
        parameters.put("token", LoginController.getToken());
        // orderId and orderNumber are sent only as a pair. If either is null or empty
        // (TextUtils.isEmpty covers both), neither key is sent.
        if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(orderNumber)) {
            parameters.put("orderId", orderId);
            parameters.put("orderNumber", orderNumber);
        }

        return ApiManager.getRxNetWorkApi()
                .getRechargeIntegral(buildSignedRequest(parameters))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 技师工作时间列表
     *
     * @param shopId   店铺id
     * @param beauty_d 技师id
     * @param day      日期
     */
    public static Observable<BaseEntity<List<CheckWorkTimeResp.TimeBean>>> getWorkTime2(String shopId, String beauty_d, long day) {
        Map<String, String> parameters = new LinkedHashMap<>();
        // shopId goes out under the key "bt_id", and beauty_d under "beauty_id".
        parameters.put("bt_id", shopId);
        parameters.put("beauty_id", beauty_d);
        // day is sent as the decimal text of the long, unchanged. For example, 1700000000 becomes
        // "1700000000".
        parameters.put("day", String.valueOf(day));
        return ApiManager.getRxNetWorkApi()
                .getWorkTime(buildSignedRequest(parameters))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<AddressEntity>> setDefaultAddress(String id) {
        LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
        parameters.put("id", id);
        return ApiManager.getRxNetWorkApi()
                .setDefaultAddr("https://api.example/app.php?c=user&m=address&a=setdefault", signParams(parameters))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    //判断用户领取礼包
    public static Observable<BaseEntity<NewUserGiftResp>> verifyNewUser2() {
        // Same optional-token rule as getMemberOneCardInfo2.
        Map<String, String> parameters = new LinkedHashMap<>();
        String token = LoginController.getToken();
        // The token key is left out entirely when there is no token (null or empty), rather than
        // being sent blank.
        if (!TextUtils.isEmpty(token)) {
            parameters.put("token", token);
        }
        return ApiManager.getRxNetWorkApi().verifyNewUser(buildSignedRequest(parameters))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 新增或编辑收货地址
     */
    public static Observable<BaseEntity<AddressInfoResp>> addOrEditAddress(String id, String receiver, String telphone, String province_name, String city_name, String district_name, String address, String isdefault, String isout) {
        LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
        // A null or empty id leaves the "id" key out. A non-empty id is sent first, ahead of the
        // address fields.
        if (!TextUtils.isEmpty(id))
            parameters.put("id", id);
        // The receiver and the province, city, district and address fields carry a "p_" prefix in
        // their keys. telphone, isdefault and isout do not.
        parameters.put("p_receiver", receiver);
        parameters.put("telphone", telphone);
        parameters.put("p_province_name", province_name);
        parameters.put("p_city_name", city_name);
        parameters.put("p_district_name", district_name);
        parameters.put("p_address", address);
        parameters.put("isdefault", isdefault);
        parameters.put("isout", isout);
        return ApiManager.getRxNetWorkApi()
                .addAndEditAddress("https://api.example/app.php?c=user&m=address&a=edit", signParams(parameters))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 美容专区
     */
    public static Observable<BaseEntity<BeautyBean>> getBeautyInfo() {
        // The map stays empty. signParams gets no fields from this method.
        LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();

        return ApiManager.getRxNetWorkApi()
                .fetchBeautyInfo("https://api.example/app.php?c=index&m=beauty_module&a=index", signParams(parameters))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 生成会员购买订单
     */
    public static Observable<BaseEntity<CommonOrderEntity>> generatePlatformMemberBuyOrder2(String cardType, String mobile) {
        LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
        // cardType is sent under the key "itemId", the same key the Mlf order methods use.
        parameters.put("itemId", cardType);
        parameters.put("mobile", mobile);
        return ApiManager.getRxNetWorkApi().generatePlatformMemberBuyOrder("https://api.example/app.php?c=member&m=order&a=order_submit", signParams(parameters))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 城市列表
     */
    public static Observable<BaseEntity<List<GetCityResp>>> getCityList() {
        // The map stays empty. This call takes only the built request and no address argument.
        LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
        return ApiManager.getRxNetWorkApi().getCity(buildSignedRequest(parameters))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取一卡通信息
     */
    public static Observable<BaseEntity<MemberOneCardResp>> getMemberOneCardInfo2() {
        Map<String, String> parameters = new LinkedHashMap<>();
        String token = LoginController.getToken();
        // token is included only when LoginController holds a non-empty one.
        if (!TextUtils.isEmpty(token)) {
            parameters.put("token", token);
        }
        return ApiManager.getRxNetWorkApi()
                .getMemberOneCardInfo(buildSignedRequest(parameters))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取充值记录
     */
    public static Observable<BaseEntity<List<RechargeRecordResp>>> getRechargeRecordList(String userId, String token, String mobile, String page, String num) {
        Map<String, String> parameters = new LinkedHashMap<>();
        parameters.put("userid", userId);
        parameters.put("token", token);
        parameters.put("mobile", mobile);
        // page and num are each optional. A null or empty value drops its key, and they are
        // checked independently.
        if (!TextUtils.isEmpty(page)) {
            parameters.put("page", page);
        }
        if (!TextUtils.isEmpty(num)) {
            parameters.put("num", num);
        }
        return ApiManager.getRxNetWorkApi()
                .getRechargeRecord(buildSignedRequest(parameters))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取支付宝用户授权信息
     */
    public static Observable<BaseEntity<ZhifubaoAuthorizationInfo>> getZhifubaoAuthorizationInfo2(String refresh_auth) {
        LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
        // refresh_auth is sent only when non-empty. Otherwise the map stays empty.
        if (!TextUtils.isEmpty(refresh_auth))
            parameters.put("refresh_auth", refresh_auth);
        return ApiManager.getRxNetWorkApi()
                .getZhifubaoAuthorizationInfo("https://api.example/app.php?c=user&m=alipay&a=alipaywtgate", signParams(parameters))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 设置或忘记平台登录密码接口
     */
    public static Observable<BaseEntity> setMddPassword(String userid, String token, String mobile, String code, String psw) {
        // All five values come from the caller, including userid and token, rather than from
        // LoginController.
        Map<String, String> parameters = new LinkedHashMap<>();
        parameters.put("userid", userid);
        parameters.put("token", token);
        parameters.put("mobile", mobile);
        parameters.put("code", code);
        parameters.put("psw", psw);

        return ApiManager.getRxNetWorkApi()
                .setMddPwd(buildSignedRequest(parameters))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 验证短信验证码是否有效
     */
    public static Observable<BaseEntity<SmsCodeResp>> verifySmsCode(String phone, String code, String type) {
        LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
        // Keys go in the order code, type, mobile. The phone argument is sent under "mobile".
        parameters.put("code", code);
        parameters.put("type", type);
        parameters.put("mobile", phone);
        return ApiManager.getRxNetWorkApi()
                .verifySMSVerificationCode("https://api.example/?m=sms&a=checkverify", signParams(parameters))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 新增、编辑入驻商家提交的数据
     */
    public static Observable<BaseEntity<BusinessApplyInfoResp>> addBusinessApply(@Nullable String id,
                                                                                 String code,
                                                                                 String beautyName,
                                                                                 String IndustryType,
                                                                                 String acreage,
                                                                                 String province,
                                                                                 String city,
                                                                                 String district,
                                                                                 String address,
                                                                                 String master,
                                                                                 String masterMobile,
                                                                                 String mail,
                                                                                 String company,
                                                                                 String companyNum,
                                                                                 String companyMaster,
                                                                                 String IDcard,
                                                                                 String beautyPic,
                                                                                 String aptitudePic) {
        Map<String, String> parameters = new LinkedHashMap<>();
        // userid, token and mobile come from LoginController at call time, ahead of any caller
        // field.
        parameters.put("userid", LoginController.getUserId());
        parameters.put("token", LoginController.getToken());
        parameters.put("mobile", LoginController.getMobile());
        // An id that is null, empty or exactly "-1" is left out. Any other id is sent.
        if (!TextUtils.isEmpty(id) && !TextUtils.equals(id, "-1"))
            parameters.put("id", id);
        parameters.put("code", code);
        parameters.put("beautyName", beautyName);
        // The key is "industryType", lowercase i, even though the argument is IndustryType.
        parameters.put("industryType", IndustryType);
        parameters.put("acreage", acreage);
        parameters.put("province", province);
        parameters.put("city", city);
        parameters.put("district", district);
        parameters.put("address", address);
        parameters.put("master", master);
        parameters.put("masterMobile", masterMobile);
        // The mail argument is sent under the key "email".
        parameters.put("email", mail);
        parameters.put("company", company);
        parameters.put("companyNum", companyNum);
        parameters.put("companyMaster", companyMaster);
        // Unlike industryType, this key keeps the argument's spelling "IDcard".
        parameters.put("IDcard", IDcard);
        parameters.put("beautyPic", beautyPic);
        parameters.put("aptitudePic", aptitudePic);
        return ApiManager.getRxNetWorkApi()
                .addBusinessApplyData(buildSignedRequest(parameters))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }


    /**
     * 结算账户流水
     *
     * @param type 流水类型
     * @param page 页码
     */
    public static Observable<BaseEntity<MerchantProfitBean>> getCashFlow(String type, int page) {
        Map<String, String> parameters = new LinkedHashMap<>();
        // The token is read from LoginController at call time. type and page come from the caller.
        parameters.put("token", LoginController.getToken());
        parameters.put("type", type);
        // "" + page is the decimal text of the int, and num is always "10".
        parameters.put("page", "" + page);
        parameters.put("num", "10");
        return ApiManager.getRxNetWorkApi()
                .fetchCashFlow(buildSignedRequest(parameters))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

}
