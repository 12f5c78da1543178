package com.zennerel.client.network.api;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import com.zennerel.client.app.controller.LocationController;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.BannerResp;
import com.zennerel.client.model.net.CheckWorkTimeResp;
import com.zennerel.client.model.net.HaoliGoodsEntity;
import com.zennerel.client.model.net.IndicatorBean;
import com.zennerel.client.model.net.LifeShowResp;
import com.zennerel.client.model.net.MallStoreEntity;
import com.zennerel.client.model.net.MessageResp;
import com.zennerel.client.model.net.PartnerCommentDetailResp;
import com.zennerel.client.model.net.PartnerOrderDetailResp;
import com.zennerel.client.model.net.PintuanListBean;
import com.zennerel.client.model.net.PrePayBean;
import com.zennerel.client.model.net.ServiceInfoResp;
import com.zennerel.client.model.net.SubmitOrderResp;
import com.zennerel.client.model.net.bargain_module.BaiYeGoodsBargainDetailResp;
import com.zennerel.client.model.net.bargain_module.BargainDetailResp;
import com.zennerel.client.model.net.bargain_module.BargainInfoEntity;
import com.zennerel.client.model.net.common_module.CommonEntity;
import com.zennerel.client.model.net.common_module.LoadMoreListResp;
import com.zennerel.client.model.net.healthwalking.GoodsTakeOrderResp;
import com.zennerel.client.model.net.healthwalking.StepCountHomeGoodsResp;
import com.zennerel.client.model.net.healthwalking.StepCountHomeResp;
import com.zennerel.client.model.net.invoice_module.InvoiceShowEntity;
import com.zennerel.client.model.net.luckymoney.LuckyRankBean;
import com.zennerel.client.model.net.luckymoney.RedEnvelopeResp;
import com.zennerel.client.model.net.merchant.PayerResp;
import com.zennerel.client.model.net.o2o_module.InviteBusinessListResp;
import com.zennerel.client.model.net.o2o_module.O2oOrderBean;
import com.zennerel.client.model.net.seckill.ShoppingGuideBean;
import com.zennerel.client.model.net.subsidyBill.SubsidyBillMineDcoinFreezeBean;
import com.zennerel.client.model.net.subsidyBill.SubsidyBillMineDcoinRechargeBean;
import com.zennerel.client.model.net.user.StatusBean;
import com.zennerel.client.network.exp.HttpResponseFunc;

import core.base.log.MDDLogUtil;
import core.base.utils.BaseUtils;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.schedulers.Schedulers;

public class HttpUtil {

    /**
     * Copies the params, adds the app/api version, platform, time and token fields,
     * and adds the "ev" signature built from shortened param values.
     */
    public static LinkedHashMap<String, String> signParams(LinkedHashMap<String, String> params) {
        // The caller's map is never modified. Every key is copied into this fresh map with null or
        // empty values turned into "", so the request always sends each key it was given.
        LinkedHashMap<String, String> freshMap = new LinkedHashMap<>();
        String appv = "217";
        String apiv = "1.1.0";
        String ptf = "2";
        // This is whole seconds since the epoch. The same number goes into the "time" field and
        // into the signed string, so the two always match.
        long timeStamp = System.currentTimeMillis() / 1000;
        long time = timeStamp;
        String token = "";
        String encStr;
        // A null map is treated as empty. The result still carries appv, apiv, ptf, time and ev,
        // and the signature then covers only those fixed fields and the token.
        if (params == null) {
            params = new LinkedHashMap<>();
        }
        String halfEncStr = "";
        // Signed pieces are joined in the map's iteration order, which for a LinkedHashMap is
        // insertion order. Putting the same params in a different order gives a different ev.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            MDDLogUtil.log("helloTAG", "参数->key=" + key);
            String value = entry.getValue();
            MDDLogUtil.log("helloTAG", "参数->value=" + value);
            if (TextUtils.isEmpty(value)) {
                value = "";
            }
            freshMap.put(key, value);
            MDDLogUtil.log("helloTAG", "key.contains(KEY_P_) if--------------前");
            boolean key_c_equals = TextUtils.equals(key, "c");
            boolean key_m_equals = TextUtils.equals(key, "m");
            boolean key_a_equals = TextUtils.equals(key, "a");
            // Keys starting with "p_" and the keys "c", "m" and "a" are still sent, but they are
            // left out of the signature.
            if (!key.startsWith("p_") && !key_c_equals && !key_m_equals && !key_a_equals) {
                MDDLogUtil.log("helloTAG", "截取前->value=" + value + ",length=" + value.length());
                // Only the first 10 characters of each value are signed. For example, lng
                // "113.2644422" is signed as "113.264442".
                if (!TextUtils.isEmpty(value) && value.length() > 10) {
                    value = value.substring(0, 10);
                }
                MDDLogUtil.log("helloTAG", "截取后->value=" + value + ",length=" + value.length());
                // Each signed param adds its key's first character followed by its value. For
                // example, channel="redpack,member" adds "credpack,me". An empty key would make
                // substring(0, 1) throw.
                halfEncStr += key.substring(0, 1) + value;
                MDDLogUtil.log("helloTAG", "截取后->halfEncStr=" + halfEncStr + ",length=" + halfEncStr.length());
                MDDLogUtil.log("helloTAG", "key.contains(KEY_P_) if--------------中");
            }
            MDDLogUtil.log("helloTAG", "key.contains(KEY_P_) if--------------后");
        }
        // These fixed fields are put after the caller's params. A caller key with the same name is
        // overwritten, but it keeps its original position in the map. Its own value was already
        // signed above.
        freshMap.put("appv", appv);
        freshMap.put("apiv", apiv);
        freshMap.put("ptf", ptf);
        freshMap.put("time", time + "");
        // The token field and the "t" segment are added only when the login token is non-empty.
        // When logged out, neither the request nor the signature has one.
        String shortToken = LoginController.getToken();
        if (!TextUtils.isEmpty(shortToken)) {
            freshMap.put("token", shortToken);
            String halfToken = shortToken;
            if (shortToken.length() > 10) {
                halfToken = shortToken.substring(0, 10);
            }
            token += "t" + halfToken;
        }
        // The layout is "APP", the param pieces, "a" appv, "a" apiv, "p" ptf, "t" time, the
        // optional "t" token piece, ptf, then the salt. For page=1, num=10, time 1700000000 and no
        // token, it starts "APPp1n10a217a1.1.0p2t17000000002" and the salt follows.
        encStr = "APP" + halfEncStr + "a" + appv + "a" + apiv + "p" + ptf + "t" + time + token + ptf + "YOUR_SIGN_SALT";
        MDDLogUtil.log("helloTAG--encStr截取前====", "encStr->length=" + encStr.length());
        // The string is cut to 100 characters before encryption. With many or long params, the
        // time, token and salt can fall past the cut and then have no effect on ev.
        if (encStr.length() > 100) {
            encStr = encStr.substring(0, 100);
        }
        MDDLogUtil.log("helloTAG--encStr截取后====", "encStr->length=" + encStr.length());
        String ev = BaseUtils.encrypt(encStr);
        MDDLogUtil.log("helloTAG", "ev->" + ev + ",length=" + ev.length());
        freshMap.put("ev", ev);
        return freshMap;
    }

    /**
     * Every request here routes errors through HttpResponseFunc and subscribes on the IO
     * scheduler. No observeOn is set, so results arrive off the main thread unless the caller adds
     * one.
     */
    public static Observable<BaseEntity<List<MessageResp>>> fetchShopMessages() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());
        params.put("mobile", LoginController.getMobile());
        params.put("token", LoginController.getToken());
        return ApiManager.getRxNetWorkApi().getShopMessageDot(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * type is left out entirely when empty, rather than sent as "". Pages hold 10 items.
     */
    public static Observable<BaseEntity<LoadMoreListResp<HaoliGoodsEntity>>> fetchHaoliOrderList(String type, int page) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        params.put("page", String.valueOf(page));
        params.put("num", "10");
        // The c/m/a route is in the URL, not the map, so it is not part of the signature.
        return ApiManager.getRxNetWorkApi().sendHaoliMallOrderListReq("https://api.example/app.php?c=ssale&m=order&a=index", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity> confirmSubsidyInitiator(String rid) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("rid", rid);
        return ApiManager.getRxNetWorkApi().subsidyBillInitiatorConfirm("https://api.example/app.php?c=declaration&m=trans&a=complete", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<GoodsTakeOrderResp>> checkGoodsTakeOrder2(String goodsId) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("goods_id", goodsId);
        return ApiManager.getRxNetWorkApi().checkGoodsTakeOrder("https://api.example/app.php?c=user&m=order&a=exchangegoods", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Pages here hold 15 items.
     */
    public static Observable<BaseEntity<O2oOrderBean>> fetchO2oOrderList2(int page) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("token", LoginController.getToken());
        params.put("page", page + "");
        params.put("num", "15");
        return ApiManager.getRxNetWorkApi().fetchO2oOrderList(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<List<BannerResp>>> fetchBanners() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().getBanner(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<InviteBusinessListResp>> fetchInviteBusinessList(String page) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("page", page);
        params.put("num", "10");
        return ApiManager.getRxNetWorkApi().getInviteBusinessList("https://api.example/app.php?c=daili&m=recruit&a=invitemer", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<PartnerCommentDetailResp>> fetchPartnerCommentDetail(String orderId) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());
        params.put("token", LoginController.getToken());
        params.put("mobile", LoginController.getMobile());
        params.put("orderId", orderId);
        return ApiManager.getRxNetWorkApi().getPartnerCommentDetail("https://hub.example/index.php/Comment/detailComment", buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Pages hold 16 items, and is_active is always "1".
     */
    public static Observable<BaseEntity<List<ServiceInfoResp<ServiceInfoResp.ActiveBean>>>> fetchShopServices(String id, int page) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("id", id);
        params.put("is_active", "1");
        params.put("page", page + "");
        params.put("num", "16");
        return ApiManager.getRxNetWorkApi().getShopService(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity> updateHaoliOrderStatus(String oid, String type) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("oid", oid);
        params.put("type", type);
        return ApiManager.getRxNetWorkApi().sendHaoliMallOrderStatusReq("https://api.example/app.php?c=ssale&m=order&a=manage_order_status", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Params are empty, so ev is built only from the fixed fields and the token.
     */
    public static Observable<BaseEntity<SubsidyBillMineDcoinRechargeBean>> fetchSubsidyRechargeInfo() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().subsidyBillMineDcoiRechargeInfo("https://api.example/app.php?c=dm&m=confirm&a=show", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<RedEnvelopeResp>> checkRedEnvelope2() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // This value is longer than 10 characters, so only "redpack,me" is signed.
        params.put("channel", "redpack,member");
        return ApiManager.getRxNetWorkApi().checkRedEnvelope("https://api.example/app.php?c=index&m=index&a=ad", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Coordinates come from LocationController first and fall back to LoginController. A source is
     * used only when both its latitude and longitude are non-empty, so la and ln always come from
     * the same source. When neither qualifies, no coordinates are sent.
     */
    public static Observable<BaseEntity<PintuanListBean>> fetchPintuanList2(String appIndustry, int page) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("areaId", LoginController.getAreaId());
        String latitude = LocationController.getLatitude();
        String longitude = LocationController.getLongitude();
        String latitude2 = LoginController.getLatitude();
        String longitude2 = LoginController.getLongitude();
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            params.put("la", latitude);
            params.put("ln", longitude);
        } else if (!TextUtils.isEmpty(latitude2) && !TextUtils.isEmpty(longitude2)) {
            params.put("la", latitude2);
            params.put("ln", longitude2);
        }
        params.put("industryType", appIndustry);
        params.put("page", page + "");
        params.put("num", "10");
        return ApiManager.getRxNetWorkApi().fetchPintuanList(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * longitude and latitude go out as "lng" and "lat". These differ from the "la" and "ln" keys
     * used by fetchPintuanList2.
     */
    public static Observable<BaseEntity<LoadMoreListResp<BargainInfoEntity>>> fetchBargainAreaList(String user_type, String longitude, String latitude, String page) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("type", user_type);
        params.put("lng", longitude);
        params.put("lat", latitude);
        params.put("page", page);
        params.put("has_ptm", "1");
        params.put("num", "10");
        return ApiManager.getRxNetWorkApi().getBargainAreaListData("https://api.example/app.php?c=o2o&m=promotion&a=index", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<InvoiceShowEntity>> fetchInvoiceAmountInfo(String oid) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("oid", oid);
        return ApiManager.getRxNetWorkApi().getInvoiceAmountInfo("https://api.example/app.php?c=lur&m=lurorder&a=show_invoice", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<PartnerOrderDetailResp>> fetchPartnerOrderDetail(String id, String orderType) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());
        params.put("token", LoginController.getToken());
        params.put("mobile", LoginController.getMobile());
        params.put("id", id);
        params.put("orderType", orderType);
        return ApiManager.getRxNetWorkApi().getPartnerOrderDetail(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<ShoppingGuideBean>> fetchShoppingGuideInfo() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().getShoppingGuideInfo("https://api.example/app.php?c=ssale&m=colonel&a=show", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<CommonEntity>> sendRecommendVip(String type, String mobile) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("type", type);
        params.put("mobile", mobile);
        return ApiManager.getRxNetWorkApi().sendLookWithAddReferrerReq("https://api.example/app.php?c=s&m=vip&a=recommend_vip", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity> commitSubsidyFreeze(String coin) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("coin", coin);
        return ApiManager.getRxNetWorkApi().subsidyBillMineDcoinFreezeCommit("https://api.example/app.php?c=dm&m=utof&a=tofreeze", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Empty token, identification and scanType are left out rather than sent as empty values.
     */
    public static Observable<BaseEntity<StatusBean>> checkUserPaymentState2(String identification, String scanType) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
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
        return ApiManager.getRxNetWorkApi().checkUserPaymentState(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<List<IndicatorBean>>> fetchPintuanNavigation2() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("areaId", LoginController.getAreaId());
        return ApiManager.getRxNetWorkApi().fetchPintuanNavigation(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<BargainDetailResp>> fetchBargainDetail(String bId) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("bId", bId);
        params.put("token", LoginController.getToken());
        return ApiManager.getRxNetWorkApi().getBargainDetailInfo(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<List<LifeShowResp>>> fetchLifeShowList(String id) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // id is passed to the API method as a separate argument. Only the signed fixed fields
        // travel in the map.
        return ApiManager.getRxNetWorkApi().getLifeShowList(id, buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<SubmitOrderResp>> fetchPayParams(String orderId, String orderNum, String memberType) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());
        params.put("token", LoginController.getToken());
        params.put("mobile", LoginController.getMobile());
        params.put("orderId", orderId);
        params.put("orderNumber", orderNum);
        params.put("payFrom", memberType);
        return ApiManager.getRxNetWorkApi().getPayParams(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * taskId is sent under the key "num".
     */
    public static Observable<BaseEntity<StepCountHomeResp>> fetchStepCountHome(@NonNull String taskId) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("num", taskId);
        return ApiManager.getRxNetWorkApi().getStepCountHomeData("https://api.example/app.php?c=bu", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<LoadMoreListResp<MallStoreEntity>>> fetchMallStoreList(int page) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("page", String.valueOf(page));
        params.put("num", "10");
        return ApiManager.getRxNetWorkApi().sendMallStoreListReq("https://api.example/app.php?c=ssale", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<SubsidyBillMineDcoinFreezeBean>> fetchSubsidyFreezeInfo() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().subsidyBillMineDcoinFreezeInfo("https://api.example/app.php?c=dm&m=utof", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<List<CheckWorkTimeResp>>> checkWorkTime2(String btId, String beautyId, String num) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("bt_id", btId);
        params.put("beauty_id", beautyId);
        // Only null skips num. An empty string is still put.
        if (num != null) {
            params.put("num", num);
        }
        return ApiManager.getRxNetWorkApi().checkWorkTime(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<PrePayBean>> fetchPrePayInfo2(String orderId) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("orderId", orderId);
        return ApiManager.getRxNetWorkApi().fetchPrePayInfo(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * showId is sent under the key "page". Pages hold 10 items.
     */
    public static Observable<BaseEntity<BaiYeGoodsBargainDetailResp>> fetchBargainGoodsDetail(String goodsId, String showId) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("id", goodsId);
        params.put("page", showId);
        params.put("num", "10");
        return ApiManager.getRxNetWorkApi().getBargainGoodsDetailData("https://api.example/app.php?c=o2o&m=kj&a=detail", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * The token is added only when LoginController reports a login, so logged-out users can still
     * request the rank.
     */
    public static Observable<BaseEntity<LuckyRankBean>> fetchLuckyRank(String stat) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        if (LoginController.isLogin()) {
            params.put("token", LoginController.getToken());
        }
        if (!TextUtils.isEmpty(stat)) {
            params.put("stat", stat);
        }
        return ApiManager.getRxNetWorkApi().getLuckyRank(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * All six values are put unconditionally, including null ones, unlike checkUserPaymentState2,
     * which drops empty ones.
     */
    public static Observable<BaseEntity<PayerResp>> fetchPayerInfo(String userToken, String expireTime, String identification, String money, String scanType) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("token", LoginController.getToken());
        params.put("userToken", userToken);
        params.put("expireTime", expireTime);
        params.put("identification", identification);
        params.put("money", money);
        params.put("scanType", scanType);
        return ApiManager.getRxNetWorkApi().getPayerInfo(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * No "num" is sent here, so the page size is not set by the client.
     */
    public static Observable<BaseEntity<StepCountHomeGoodsResp>> fetchStepCountGoods(int type, int page) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        return ApiManager.getRxNetWorkApi().getStepCountHomeGoodsList("https://api.example/app.php?c=user&m=exchange&a=goodslist", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Params are empty, so the call carries only the fixed signed fields and the token.
     */
    public static Observable<BaseEntity> applyMemberRefund() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().memberApplyRefund("https://api.example/app.php?c=member&m=index&a=apply_refund_member", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * img is one of the signed params, so only its first 10 characters count toward ev.
     */
    public static Observable<BaseEntity> uploadSubsidyPayImage(String rid, String img) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("rid", rid);
        params.put("img", img);
        return ApiManager.getRxNetWorkApi().subsidyBillReceiptorUploadPayImage("https://api.example/app.php?c=declaration&m=trans&a=bvoucher", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }
}
