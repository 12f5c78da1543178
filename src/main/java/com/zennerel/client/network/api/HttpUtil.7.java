package com.zennerel.client.network.api;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.BeautyDescResp;
import com.zennerel.client.model.net.BeautyDetailResp;
import com.zennerel.client.model.net.CategoryContentResp;
import com.zennerel.client.model.net.CollectLiftShowResp;
import com.zennerel.client.model.net.CollectionBeautyResp;
import com.zennerel.client.model.net.CollectionBtcResp;
import com.zennerel.client.model.net.CollectionServiceResp;
import com.zennerel.client.model.net.CollectionShopResp;
import com.zennerel.client.model.net.CouponResp;
import com.zennerel.client.model.net.OrderInfoResp;
import com.zennerel.client.model.net.coupon.CouponListResp;
import com.zennerel.client.model.net.coupon.CouponUseResp;
import com.zennerel.client.model.net.fanbeihua_module.RecommendBusinessResp;
import com.zennerel.client.model.net.fanbeihua_module.RecommendStoreDetailResp;
import com.zennerel.client.model.net.member.MemberPresentRecordResp;
import com.zennerel.client.model.net.member.MemberRefundDetailResp;
import com.zennerel.client.model.net.member.MemberShareEarnBean;
import com.zennerel.client.model.net.member.MemberShareListResp;
import com.zennerel.client.model.net.merchant.MerchantCollectionInfoResp;
import com.zennerel.client.model.net.order_module.CommonOrderEntity;
import com.zennerel.client.model.net.order_module.RedPackageOrderInfoEntity;
import com.zennerel.client.model.net.proxy.ProxyCodeResp;
import com.zennerel.client.model.net.proxy.RecommendProxyResp;
import com.zennerel.client.model.net.scan_module.ScanOrderInfo;
import com.zennerel.client.model.net.scan_module.WalletDetailBean;
import com.zennerel.client.model.net.user.LoginResp;
import com.zennerel.client.model.net.withdraw.PostalShowResp;
import com.zennerel.client.model.net.withdraw.ZhifubaoAuthorizationInfo;
import com.zennerel.client.network.exp.HttpResponseFunc;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 接口调用 工具类
 */

public class HttpUtil {

    /**
     * Key under which loginWithWechat sends its data. It is only added when that data is
     * non-empty.
     */
    public static final String PARAM_DATAS = "p_datas";
    public static final String TIME_SIGN = "timeSign";
    public static final String SIGN = "sign";
    public static final int DEFAULT_PAGE_SIZE = 16;

    /**
     * 获取推荐代理链接
     *
     * @param serviceId 技师id
     * @param type      推荐类型
     */
    public static Observable<BaseEntity<ProxyCodeResp>> getProxyCode(String serviceId,
        int type) {
        // Credentials are read from LoginController when this method runs, not when the returned
        // Observable is subscribed.
        Map<String, String> postParams = new LinkedHashMap<>();
        postParams.put("userid", LoginController.getUserId());
        postParams.put("token", LoginController.getToken());
        postParams.put("mobile", LoginController.getMobile());
        postParams.put("serviceId", serviceId);
        postParams.put("type", String.valueOf(type));
        // Errors are handed to HttpResponseFunc, and subscribeOn moves the request onto the io
        // scheduler. Nothing here calls observeOn, so a subscriber that touches views must add it.
        return ApiManager.getRxNetWorkApi().generateProxyCode(buildSignedRequest(postParams))
            .onErrorResumeNext(new HttpResponseFunc())
               .subscribeOn(Schedulers.io());
    }

    /**
     * 美容足疗收藏列表
     *
     * @param type 类型
     * @param page 页数
     */
    public static Observable<BaseEntity<CollectionBeautyResp>> getCollectBeautyList(String type,
        int page) {
        Map<String, String> postParams = new LinkedHashMap<>();
        postParams.put("userid", LoginController.getUserId());
        postParams.put("token", LoginController.getToken());
        postParams.put("mobile", LoginController.getMobile());
        postParams.put("type", type);
        String longitude = LoginController.getLongitude();
        String latitude = LoginController.getLatitude();
        // TextUtils.isEmpty treats null and "" alike, so a missing coordinate drops its key
        // instead of sending an empty value. Each coordinate is checked on its own, so a request
        // may carry la without ln.
        if (!TextUtils.isEmpty(longitude)) {
            postParams.put("ln", longitude);
        }
        if (!TextUtils.isEmpty(latitude)) {
            postParams.put("la", latitude);
        }
        postParams.put("page", String.valueOf(page));
        // Page size is fixed at 10 here rather than DEFAULT_PAGE_SIZE. page is passed as given,
        // with no lower bound.
        postParams.put("num", String.valueOf(10));
        return ApiManager.getRxNetWorkApi().getCollectBpList(buildSignedRequest(postParams))
            .onErrorResumeNext(new HttpResponseFunc())
                        .subscribeOn(Schedulers.io());
    }

    /**
     * 会员赠送记录
     *
     * @param type 类型
     * @param page 分页
     */
    public static Observable<BaseEntity<List<MemberPresentRecordResp>>> getMemberPresentRecords(
        final int type,
        final int page) {
        // No num is sent here, unlike the collection lists.
        Map<String, String> postParams = new LinkedHashMap<>();
        postParams.put("userid", LoginController.getUserId());
        postParams.put("token", LoginController.getToken());
        postParams.put("mobile", LoginController.getMobile());
        postParams.put("type", String.valueOf(type));
        postParams.put("page", String.valueOf(page));
        return ApiManager.getRxNetWorkApi().getMemberPresentRecordData(buildSignedRequest(postParams))
            .onErrorResumeNext(new HttpResponseFunc())
                        .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<RecommendBusinessResp>>
    getRecommendBusinessList2(String city, String lng, String lat, String nid,
        String whtype, String page, String catesecond, String catethird) {
        // This endpoint takes coordinates as lng/lat, not the ln/la keys of the collection lists,
        // and sends them even when they are empty.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("city", city);
        params.put("lng", lng);
        params.put("lat", lat);
        // nid is sent only when catesecond is empty. catesecond must be non-null, since isEmpty is
        // called on it directly.
        if (catesecond.isEmpty()) params.put("nid", nid);
        params.put("p_catesecond", catesecond);
        params.put("p_catethird", catethird);
        params.put("whtype", whtype);
        params.put("page", page);
        params.put("num", "10");
        // 特定版本下固定城市并清空 nid
        try{
            // Any exception along this chain, including a missing config object, lands in the
            // catch, so the request goes out with the caller's city and nid unchanged.
            if (PreferencesCenter.getInstance().getConfigInfo().versionSwitch.forbidPermitVersion.equals("2.1.7")){
                // Replacing an existing key keeps its first position in the LinkedHashMap, so city
                // stays the first entry, now with the new value.
                params.put("city", "192");
                // If catesecond was non-empty, nid was never put, so this appends it at the end:
                // the keys then run city, lng, lat, p_catesecond, p_catethird, whtype, page, num,
                // nid. If nid was already present, it is blanked in place right after lat.
                params.put("nid", "");
            }
        }catch (Exception e){
        }
        return ApiManager.getRxNetWorkApi().getRecommendBusinessList(
            "https://api.example/app.php?c=o2o&a=stolist3", signParams(params))
            .onErrorResumeNext(new HttpResponseFunc())
                   .subscribeOn(Schedulers.io());
    }


    /**
     * 获取支付宝授权用户信息
     *
     * @param identity 身份标识
     * @param authCode 授权码
     */
    public static Observable<BaseEntity<ZhifubaoAuthorizationInfo>>
    fetchZhifubaoUserInfo(String identity, String authCode) {
        // auth_code is passed as received. No user credentials from LoginController are added
        // here.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("identity", identity);
        params.put("auth_code", authCode);
        return ApiManager.getRxNetWorkApi()
            .getZhifubaoUserInfo("https://api.example/app.php?c=user&m=alipay&a=userinfoshare",
                signParams(params))
            .onErrorResumeNext(new HttpResponseFunc())
                   .subscribeOn(Schedulers.io());
    }

    /**
     * 修改用户名
     *
     * @param userId  uid
     * @param token   token
     * @param mobile  mobile
     * @param newName 新的昵称
     * @return {@link BaseEntity}
     */
    public static Observable<BaseEntity> updateUserName(String userId, String token, String mobile, String newName) {
        // Credentials come from the caller rather than LoginController, so the caller decides
        // which session the rename applies to.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", userId);
        params.put("token", token);
        params.put("mobile", mobile);
        params.put("newname", newName);
        return ApiManager.getRxNetWorkApi().setUserName(buildSignedRequest(params))
                         .onErrorResumeNext(new HttpResponseFunc())
                         .subscribeOn(Schedulers.io());
    }

    /**
     * 钱包支付检测
     *
     * @param orderId     订单id
     * @param orderNumber 订单号
     * @return {@link BaseEntity}
     */
    public static Observable<BaseEntity> checkWalletPay(String orderId, String orderNumber) {
        // orderId and orderNumber are both sent as given. Neither is checked for empty.
        Map<String, String> postParams = new LinkedHashMap<>();
        postParams.put("userid", LoginController.getUserId());
        postParams.put("token", LoginController.getToken());
        postParams.put("mobile", LoginController.getMobile());
        postParams.put("orderId", orderId);
        postParams.put("orderNumber", orderNumber);
        return ApiManager.getRxNetWorkApi().walletPayCheck(buildSignedRequest(postParams))
                         .onErrorResumeNext(new HttpResponseFunc())
                         .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity> saveOffer(String type, String merId, String target,
        String rebate, String gift, String status, String id) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // TextUtils.equals also accepts a null type. Only "update" puts id, and then id is the
        // first entry. For any other type the id argument is ignored.
        if (TextUtils.equals(type, "update")) {
            params.put("id", id);
        }
        params.put("merId", merId);
        params.put("type", type);
        params.put("target", target);
        params.put("rebate", rebate);
        params.put("p_gift", gift);
        params.put("status", status);
        String url =
            "https://api.example/app.php?c=scan&m=scanrecharge&a=changeData";
        return ApiManager.getRxNetWorkApi().addUpdateOffer(url, signParams(params))
            .onErrorResumeNext(new HttpResponseFunc())
                   .subscribeOn(Schedulers.io());
    }

    /**
     * 获取优惠券列表数据
     *
     * @param type 类型
     * @param page 分页
     */
    public static Observable<BaseEntity<List<CouponResp>>> getCouponFragmentList(
        String type, String page) {
        // page and num are strings here, so page goes through unparsed.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("type", type);
        params.put("page", page);
        params.put("num", "10");
        return ApiManager.getRxNetWorkApi()
            .fetchCouponFragmentList("https://api.example/"
                + "app.php?c=activity&m=coupon&a=couponList", signParams(params))
            .onErrorResumeNext(new HttpResponseFunc())
                   .subscribeOn(Schedulers.io());
    }


    /**
     * Each field is optional: an empty token, identification or type drops its key. With all three
     * empty, the map sent is empty.
     */
    public static Observable<BaseEntity<OrderInfoResp>> createPayQrCodeOrder(String identification, String type) {
        Map<String, String> params = new LinkedHashMap<>();
        String token = LoginController.getToken();
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }
        if (!TextUtils.isEmpty(identification)) {
            params.put("identification", identification);
        }
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        return ApiManager.getRxNetWorkApi().generatePayQRCodeOrder(buildSignedRequest(params))
                         .onErrorResumeNext(new HttpResponseFunc())
                         .subscribeOn(Schedulers.io());
    }

    /**
     * 足浴收藏列表
     *
     * @param type 类型
     * @param page 页数
     */
    public static Observable<BaseEntity<CollectionBtcResp>> getCollectBtcList2(String userId,
                                                                               String token, String mobile, String type, String Longitude, String latitude, int page) {
        // Credentials and coordinates are supplied by the caller, not read from LoginController.
        // The caller decides which session and location the list is for.
        Map<String, String> postParams = new LinkedHashMap<>();
        postParams.put("userid" ,userId);
        postParams.put("token", token);
        postParams.put("mobile", mobile);
        postParams.put("type", type);
        if (!TextUtils.isEmpty(Longitude)) {
            postParams.put("ln", Longitude);
        }
        if (!TextUtils.isEmpty(latitude)) {
            postParams.put("la", latitude);
        }
        postParams.put("page", String.valueOf(page));
        postParams.put("num", String.valueOf(10));
        return ApiManager.getRxNetWorkApi().getCollectBtcList(buildSignedRequest(postParams))
                         .onErrorResumeNext(new HttpResponseFunc())
                         .subscribeOn(Schedulers.io());
    }

    /**
     * The request carries no parameters of its own; the map is empty.
     */
    public static Observable<BaseEntity<MemberRefundDetailResp>> getMemberRefundDetail() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().getMemberRefundDetailInfo("https://api.example/app.php?c=member&m=index&a" +
            "=member_refund_detail", signParams(params))
            .onErrorResumeNext(new HttpResponseFunc())
                   .subscribeOn(Schedulers.io());
    }


    /**
     * 获取代理列表
     *
     * @param page 分页
     */
    public static Observable<BaseEntity<RecommendProxyResp>> getRecommendProxyList(int page) {
        // As with getMemberPresentRecords, only page is sent for paging, with no num.
        Map<String, String> postParams = new LinkedHashMap<>();
        postParams.put("userid", LoginController.getUserId());
        postParams.put("token", LoginController.getToken());
        postParams.put("mobile", LoginController.getMobile());
        postParams.put("page", String.valueOf(page));
        return ApiManager.getRxNetWorkApi().getRecommendProxyListData(buildSignedRequest(postParams))
                         .onErrorResumeNext(new HttpResponseFunc())
                         .subscribeOn(Schedulers.io());
    }
    /**
     * 分享详细信息（足浴商家）
     *
     * @param id id
     */
    public static Observable<BaseEntity<BeautyDetailResp>> getBtcDetail2(String id) {
        // Only id is sent, with no user credentials.
        Map<String, String> postParams = new LinkedHashMap<>();
        postParams.put("id", id);
        return ApiManager.getRxNetWorkApi().getBtcDetail(buildSignedRequest(postParams))
                .onErrorResumeNext(new HttpResponseFunc())
                         .subscribeOn(Schedulers.io());
    }


    /**
     * 通知分享成功
     *
     * @param redCode 分享码
     * @return {@link BaseEntity}
     */
    public static Observable<BaseEntity> notifyShareSuccess(String redCode) {
        Map<String, String> postParams = new LinkedHashMap<>();
        postParams.put("userid", LoginController.getUserId());
        postParams.put("token", LoginController.getToken());
        postParams.put("mobile", LoginController.getMobile());
        postParams.put("redCode", redCode);

        return ApiManager.getRxNetWorkApi().shareSuccessNotify(buildSignedRequest(postParams))
                         .onErrorResumeNext(new HttpResponseFunc())
                         .subscribeOn(Schedulers.io());
    }

    /**
     * 微信登录
     */
    public static Observable<BaseEntity<LoginResp>> loginWithWechat(String data) {
        // A null or empty data omits p_datas, so the request then goes out with an empty map.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(data)) {
            params.put(PARAM_DATAS, data);
        }
        return ApiManager.getRxNetWorkApi().wechatLogin("https://api.example/app.php?c=user&m=login&a=wechat", signParams(params))
                         .onErrorResumeNext(new HttpResponseFunc())
                         .subscribeOn(Schedulers.io());
    }

    /**
     * 添加微信手动认证
     *
     * @param usersWxpayId 微信id
     * @param realName     真实姓名
     * @param idCard       身份证号
     * @return {@link BaseEntity}
     */
    public static Observable<BaseEntity> addWechatVerified(String usersWxpayId, String realName,
                                                           String idCard) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        // Real name and ID number are sent as given. Any format check must happen before this
        // call.
        params.put("users_wxpay_id", usersWxpayId);
        params.put("p_realname", realName);
        params.put("p_idcard", idCard);
        return ApiManager.getRxNetWorkApi().addWXVerified("https://api.example/app.php?c=user&m=wechat&a=realname", signParams(params))
                         .onErrorResumeNext(new HttpResponseFunc())
                         .subscribeOn(Schedulers.io());

    }

    /**
     * 获取优惠券入口数据
     *
     */
    public static Observable<BaseEntity<CouponListResp>> getCouponEntryList() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().fetchCouponList("https://api.example/app.php?c=activity&m=coupon&a" +
            "=couponEntry", signParams(params))
            .onErrorResumeNext(new HttpResponseFunc())
                   .subscribeOn(Schedulers.io());
    }

    /**
     * 排队红包下单
     */
    public static Observable<BaseEntity<RedPackageOrderInfoEntity>> createQueueRedPackageOrder(String stoId, String goodsId
    , String payType) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // The key is lowercase "stoid" even though the argument is stoId, matching
        // getRecommendStoreDetail2.
        params.put("stoid", stoId);
        params.put("goods_id", goodsId);
        params.put("payType", payType);
        return ApiManager.getRxNetWorkApi().generateQueueRedPackageOrder("https://api.example/app.php?c=lur&m=lurorder&a" +
            "=create_order", signParams(params))
            .onErrorResumeNext(new HttpResponseFunc())
                   .subscribeOn(Schedulers.io());
    }

    /**
     * 美容美发收藏列表
     *
     * @param type 类型
     * @param page 页数
     */
    public static Observable<BaseEntity<CollectLiftShowResp>> getCollectLiftShowList(String userId,
                                                                                     String token, String mobile, String type, String Longitude, String latitude,
                                                                                     int page) {
        // Same key set and order as getCollectBtcList2; only the endpoint and response type
        // differ.
        Map<String, String> postParams = new LinkedHashMap<>();
        postParams.put("userid", userId);
        postParams.put("token", token);
        postParams.put("mobile", mobile);
        postParams.put("type", type);
        if (!TextUtils.isEmpty(Longitude)) {
            postParams.put("ln", Longitude);
        }
        if (!TextUtils.isEmpty(latitude)) {
            postParams.put("la", latitude);
        }
        postParams.put("page", String.valueOf(page));
        postParams.put("num", String.valueOf(10));
        return ApiManager.getRxNetWorkApi().getCollectLiftShow(buildSignedRequest(postParams))
                         .onErrorResumeNext(new HttpResponseFunc())
                         .subscribeOn(Schedulers.io());
    }

    /**
     * This sends an empty map through buildSignedRequest, while getMemberRefundDetail sends its
     * empty map through signParams with an explicit URL.
     */
    public static Observable<BaseEntity<MemberShareEarnBean>> getMemberShareEarnInfo() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().getMemberShapingInfo(buildSignedRequest(params))
            .onErrorResumeNext(new HttpResponseFunc())
                   .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<RecommendStoreDetailResp>> getRecommendStoreDetail2(String stoId,
        String lat, String lng) {
        // Coordinates are inserted lat then lng, the reverse of getRecommendBusinessList2. With a
        // LinkedHashMap, that order is what the helper receives.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("stoid", stoId);
        params.put("lat", lat);
        params.put("lng", lng);
        String url = "https://api.example/app.php?c=o2o&a=stodetail";
        return ApiManager.getRxNetWorkApi().getRecommendStoreDetail(url, signParams(params))
            .onErrorResumeNext(new HttpResponseFunc())
                   .subscribeOn(Schedulers.io());
    }
    /**
     * 请求服务端分享信息
     *
     * @param id        商户id
     * @param longitude 经度
     * @param latitude  纬度
     * @param userId    用户id
     */
    public static Observable<BaseEntity<BeautyDescResp>> getBeautyDesc(String id, String longitude, String latitude, String userId) {
        // Only id is always sent. Coordinates and userid are each dropped when empty, and no token
        // is sent.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("id", id);
        if (!TextUtils.isEmpty(longitude)) {
            params.put("ln", longitude);
        }
        if (!TextUtils.isEmpty(latitude)) {
            params.put("la", latitude);
        }
        if (!TextUtils.isEmpty(userId)) {
            params.put("userid", userId);
        }
        return ApiManager.getRxNetWorkApi().getbeautyDesc(buildSignedRequest(params))
                         .onErrorResumeNext(new HttpResponseFunc())
                         .subscribeOn(Schedulers.io());
    }

    /**
     * 店铺签出（参数不签名）
     *
     * @return {@link BaseEntity}
     */
    public static Observable<BaseEntity> checkOutShop() {
        // Unlike every other call here, the map goes to the API as is, without buildSignedRequest
        // or signParams.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());
        params.put("token", LoginController.getToken());
        params.put("mobile", LoginController.getMobile());
        return ApiManager.getRxNetWorkApi().shopCheckOut(params)
                         .onErrorResumeNext(new HttpResponseFunc())
                         .subscribeOn(Schedulers.io());
    }

    /**
     * 添加支付宝手动认证
     *
     * @param usersAlipayId 支付宝id
     * @param realName      真实姓名
     * @param idCard        身份证号
     * @return {@link BaseEntity}
     */
    public static Observable<BaseEntity> addAlipayVerified(String usersAlipayId, String realName,
        String idCard) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        // Same fields as addWechatVerified, keyed by users_alipay_id instead of users_wxpay_id.
        params.put("users_alipay_id", usersAlipayId);
        params.put("p_realname", realName);
        params.put("p_idcard", idCard);
        String url =
            "https://api.example/app.php?c=user&m=alipay&a=realname";
        return ApiManager.getRxNetWorkApi().addZFBVerified(url, signParams(params))
            .onErrorResumeNext(new HttpResponseFunc())
                   .subscribeOn(Schedulers.io());
    }


    /**
     * 优惠券使用记录
     *
     * @param merId 商户id
     */
    public static Observable<BaseEntity<CouponUseResp>> getCouponUseList(String merId) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("merId", merId);
        return ApiManager.getRxNetWorkApi().fetchCouponUse(
            "https://api.example/"
                + "app.php?c=user&m=scanreceivables&a=internalRecord", signParams(params))
            .onErrorResumeNext(new HttpResponseFunc())
                   .subscribeOn(Schedulers.io());
    }

    /**
     * 生成会员续费订单
     *
     * @param type 会员卡类型
     */
    public static Observable<BaseEntity<CommonOrderEntity>> createMemberRenewalOrder(
        String type) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("type", type);
        return ApiManager.getRxNetWorkApi().generateRenewalPlatformMemberOrder(
            "https://api.example/"
                + "app.php?c=member&m=order&a=member_upgrade_renew", signParams(params))
            .onErrorResumeNext(new HttpResponseFunc())
                   .subscribeOn(Schedulers.io());
    }

    /**
     * 到店服务收藏列表
     *
     * @param type 类型
     * @param page 页数
     */
    public static Observable<BaseEntity<CollectionServiceResp>> getCollectServiceList(String type,
        String longitude, String latitude, int page) {
        // Coordinates come from the caller, while credentials come from LoginController.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());
        params.put("token", LoginController.getToken());
        params.put("mobile", LoginController.getMobile());
        params.put("type", type);
        if (!TextUtils.isEmpty(longitude)) {
            params.put("ln", longitude);
        }
        if (!TextUtils.isEmpty(latitude)) {
            params.put("la", latitude);
        }
        params.put("page", String.valueOf(page));
        params.put("num", String.valueOf(10));
        return ApiManager.getRxNetWorkApi().getCollectSerivceList(buildSignedRequest(params))
            .onErrorResumeNext(new HttpResponseFunc())
                   .subscribeOn(Schedulers.io());
    }

    /**
     * 分享记录
     *
     * @param page 分页
     * @return {@link BaseEntity}
     */
    public static Observable<BaseEntity<MemberShareListResp>> getMemberShareList(int page) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());
        params.put("token", LoginController.getToken());
        params.put("mobile", LoginController.getMobile());
        params.put("page", String.valueOf(page));
        return ApiManager.getRxNetWorkApi().getMemberShareListData(buildSignedRequest(params))
                         .onErrorResumeNext(new HttpResponseFunc())
                         .subscribeOn(Schedulers.io());
    }

    /**
     * 红包提现信息
     */
    public static Observable<BaseEntity<PostalShowResp>> getRedBagWithdrawInfo() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().getRedBagBankWithdrawInfo(
            "https://api.example/"
                + "app.php?c=user&m=wdrlconsumeredpack&a=withdrawpage", signParams(params))
            .onErrorResumeNext(new HttpResponseFunc())
                   .subscribeOn(Schedulers.io());
    }

    /**
     * 行业详情
     *
     * @param industryId 行业id
     */
    public static Observable<BaseEntity<CategoryContentResp>> getIndustryDetail(int industryId) {
        // industryId is sent as its decimal string; for example, 12 becomes "12".
        Map<String, String> params = new LinkedHashMap<>();
        params.put("industryId", String.valueOf(industryId));
        return ApiManager.getRxNetWorkApi().getindustryDetail(buildSignedRequest(params))
            .onErrorResumeNext(new HttpResponseFunc())
                         .subscribeOn(Schedulers.io());
    }

    /**
     * 查询用户付款账单信息
     */
    public static Observable<BaseEntity<WalletDetailBean>> getOneCardConsumerGoldInfo(String type, @NonNull int page) {
        // page is a primitive int, so it is always present. num is fixed at "10".
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("type", type);
        params.put("page", String.valueOf(page));
        params.put("num", "10");
        return ApiManager.getRxNetWorkApi().showOneCardConsumerGoldInfo("https://api.example/app.php?c=pay&m=paymdd&a=index", signParams(params))
                         .onErrorResumeNext(new HttpResponseFunc())
                         .subscribeOn(Schedulers.io());
    }

    /**
     * 审核代理
     *
     * @param id     id
     * @param reason 原因
     * @return {@link BaseEntity}
     */
    public static Observable<BaseEntity> reviewAgent(String id,String reason) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("id", id);
        params.put("p_reason", reason);
        return ApiManager.getRxNetWorkApi().agentReview("https://api.example/app.php?c=agent&a=verify_close", signParams(params))
                         .onErrorResumeNext(new HttpResponseFunc())
                         .subscribeOn(Schedulers.io());
    }

    /**
     * The token is put even when empty, unlike createPayQrCodeOrder, which drops an empty token.
     * userid and mobile are not sent.
     */
    public static Observable<BaseEntity<OrderInfoResp>> getOrderParamInfo(String rechargeId) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", LoginController.getToken());
        params.put("rechargeId", rechargeId);
        return ApiManager.getRxNetWorkApi().fetchOrderParamInfo(buildSignedRequest(params))
            .onErrorResumeNext(new HttpResponseFunc())
                   .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<ScanOrderInfo>> createScanQrCodeOrder(String merId,
                                                                              String offerId, String money, String discountPrice, String offerType, String channel,
                                                                              String scanType, String seat, String remark, String payType) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("merId", merId);
        params.put("offerId", offerId);
        // Amounts are forwarded as strings with no formatting or rounding, so callers must pass
        // them in the form the server expects.
        params.put("money", money);
        params.put("discountPrice", discountPrice);
        params.put("offerType", offerType);
        params.put("channel", channel);
        params.put("scanType", scanType);
        params.put("seat", seat);
        params.put("payType", payType);
        // p_remark is put last, after payType, rather than in argument order. The map keeps this
        // insertion order.
        params.put("p_remark", remark);
        String url =
            "https://api.example/app.php?c=user&m=scanreceivables&a=createOrder";
        return ApiManager.getRxNetWorkApi().generateScanQRCodeOrder(url, signParams(params))
            .onErrorResumeNext(new HttpResponseFunc())
                   .subscribeOn(Schedulers.io());
    }

    /**
     * 店铺收藏列表
     *
     * @param page 页数
     */
    public static Observable<BaseEntity<CollectionShopResp>> getCollectShopList2(String userId, String token, String mobile, int page) {
        // No coordinates or type are sent for shop collections.
        Map<String, String> postParams = new LinkedHashMap<>();
        postParams.put("userid", userId);
        postParams.put("token", token);
        postParams.put("mobile", mobile);
        postParams.put("page", String.valueOf(page));
        postParams.put("num", String.valueOf(10));
        return ApiManager.getRxNetWorkApi().getCollectShopList(buildSignedRequest(postParams))
                         .onErrorResumeNext(new HttpResponseFunc())
                         .subscribeOn(Schedulers.io());
    }

    /**
     * 获取二维码设置详细
     *
     * @param identification 唯一标识
     * @return {@link BaseEntity}
     */
    public static Observable<BaseEntity<MerchantCollectionInfoResp>> getMerchantCollectionInfo2(String identification,
                                                                                                String scanType) {
        // Same optional-key rule as createPayQrCodeOrder: an empty token, identification or
        // scanType is left out.
        Map<String, String> params = new LinkedHashMap<>();
        String token = LoginController.getToken();
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }
        if (!TextUtils.isEmpty(identification)) {
            params.put("identification", identification);
        }
        if (!TextUtils.isEmpty(scanType)) {
            params.put("scanType", scanType);
        }
        return ApiManager.getRxNetWorkApi().getMerchantCollectionInfo(buildSignedRequest(params))
                         .onErrorResumeNext(new HttpResponseFunc())
                         .subscribeOn(Schedulers.io());
    }


}
