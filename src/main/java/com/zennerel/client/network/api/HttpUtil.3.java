package com.zennerel.client.network.api;
import android.text.TextUtils;
import com.zennerel.client.app.controller.LocationController;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.market.beauty.bean.BeautyWholeSaleGoodsInfoBean;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.BeauticianMoreListResp;
import com.zennerel.client.model.net.BeautyListResp;
import com.zennerel.client.model.net.IndustryMoreResp;
import com.zennerel.client.model.net.NewRetailOrderListResp;
import com.zennerel.client.model.net.StoreIncomeResp;
import com.zennerel.client.model.net.bargain_module.BaiYeMoreGoodsListResp;
import com.zennerel.client.model.net.bargain_module.BargainListResp;
import com.zennerel.client.model.net.bargain_module.UserBargainBean;
import com.zennerel.client.model.net.common_module.LoadMoreListResp;
import com.zennerel.client.model.net.healthwalking.ProductGoodsInfoResp;
import com.zennerel.client.model.net.healthwalking.StealStepResp;
import com.zennerel.client.model.net.healthwalking.StepHomePageResp;
import com.zennerel.client.model.net.homepage_module.beauty_module.BeautyEntityResp;
import com.zennerel.client.model.net.luckymoney.LuckyTypeBean;
import com.zennerel.client.model.net.member.BeautyMemberResp;
import com.zennerel.client.model.net.member.PlatformMemberCenterResp;
import com.zennerel.client.model.net.member.PurchasePlatformMemberInfo;
import com.zennerel.client.model.net.mlf_module.MLFAuditEntity;
import com.zennerel.client.model.net.mlf_module.MLFCardResp;
import com.zennerel.client.model.net.mlf_module.MLFIncomeDetailResp;
import com.zennerel.client.model.net.order_module.CommonOrderEntity;
import com.zennerel.client.model.net.pintuan_module.DetailPintuanModel;
import com.zennerel.client.model.net.proxy.ProxyBenefitResp;
import com.zennerel.client.model.net.recharge_module.MDDRechargeResp;
import com.zennerel.client.model.net.redenvelope_module.RedEnvelopeWithdrawRecordResp;
import com.zennerel.client.model.net.scan_module.SpecialMemberCardResp;
import com.zennerel.client.model.net.seniority_module.SeniorityEntity;
import com.zennerel.client.model.net.subsidyBill.SubsidyBillRecorderInfoBean;
import com.zennerel.client.model.net.withdraw.NewRetailWithdrawResp;
import com.zennerel.client.network.exp.HttpResponseFunc;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Static request builders. Each one fills a LinkedHashMap, passes it to buildSignedRequest or
 * signParams, routes errors through HttpResponseFunc and subscribes on the RxJava io scheduler.
 * Methods that pass a URL string as the first argument go through signParams, and the rest rely on
 * the endpoint chosen by the ApiManager method they call. Nothing here switches back to another
 * thread, so callers that touch views must add their own observeOn.
 */
public class HttpUtil {
    /**
     * 单次卡转出
     */
    public static Observable<BaseEntity> commitCardTransfer(String money) {
        // LinkedHashMap keeps keys in insertion order, so the helpers see the fields in the order
        // they are put here.
        Map<String, String> params = new LinkedHashMap<>();
        // The token is read once, when this method runs, not when the Observable is subscribed. A
        // later login or logout does not change an already-built request.
        String token = LoginController.getToken();
        // The token is added only when non-empty, so a call without a login sends money alone.
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }
        params.put("money", money);
        return ApiManager.getRxNetWorkApi()
                .commitOneCardTransfer(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 关联项目拼团
     */
    public static Observable<BaseEntity<DetailPintuanModel>> getProjectPintuanList(String serviceId, int isFirst, int page) {
        Map<String, String> params = new LinkedHashMap<>();
        // The token is put even when null or empty, because LinkedHashMap keeps a null value under
        // its key.
        params.put("token", LoginController.getToken());
        params.put("serviceId", serviceId);
        // isFirst and page go out as decimal text, for example 1 becomes "1".
        params.put("isfirst", String.valueOf(isFirst));
        params.put("page", String.valueOf(page));
        return ApiManager.getRxNetWorkApi()
                .fetchProjectDetailPintuanList(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 砍价列表获取
     */
    public static Observable<BaseEntity<BargainListResp>> getBargainList(String city, int page) {
        Map<String, String> params = new LinkedHashMap<>();
        // No token is sent here, only the city id and page.
        params.put("cityId", city);
        params.put("page", String.valueOf(page));
        return ApiManager.getRxNetWorkApi()
                .getBargainListData(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取抽奖类别
     */
    public static Observable<BaseEntity<LuckyTypeBean>> getLuckyType2() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", LoginController.getToken());
        return ApiManager.getRxNetWorkApi().getLuckyType(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 平台美容列表获取
     */
    public static Observable<BaseEntity<List<BeautyListResp>>> getPlatformBeautyList(String serviceId, int page) {
        Map<String, String> params = new LinkedHashMap<>();
        // The key here is service_id with an underscore, not the serviceId used in
        // getProjectPintuanList.
        params.put("service_id", serviceId);
        params.put("page", String.valueOf(page));
        String latitude = LocationController.getLatitude();
        String longitude = LocationController.getLongitude();
        String loginLatitude = LoginController.getLatitude();
        String loginLongitude = LoginController.getLongitude();

        // The live location wins over the pair saved at login. A pair is used only when both
        // halves are non-empty, so la and ln are always sent together or not at all. When neither
        // source has both, the request carries no coordinates.
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            params.put("la", latitude);
            params.put("ln", longitude);
        } else if (!TextUtils.isEmpty(loginLatitude) && !TextUtils.isEmpty(loginLongitude)) {
            params.put("la", loginLatitude);
            params.put("ln", loginLongitude);
        }

        String city = LoginController.getCity();
        String locationCity = LoginController.getLocationCity();
        // city is always present. It holds the login city unless that is empty, and otherwise the
        // location city, which may itself be empty or null.
        if (TextUtils.isEmpty(city)) {
            params.put("city", locationCity);
        } else {
            params.put("city", city);
        }

        return ApiManager.getRxNetWorkApi().getPlatformBeautyListData(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 商品团购列表数据获取
     */
    public static Observable<BaseEntity<BaiYeMoreGoodsListResp>> getBaiYeMoreGoodsList3(String storeId, String longitude, String lantitude, int page) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // The coordinates come from the arguments, not from LocationController or LoginController.
        params.put("stoid", storeId);
        params.put("lng", longitude);
        params.put("lat", lantitude);
        params.put("page", String.valueOf(page));
        // Page size is fixed at 10, and only page changes between calls.
        params.put("num", "10");
        return ApiManager.getRxNetWorkApi()
                .getBaiYeMoreGoodsList("https://api.example/app.php?c=o2o&m=promotion&a=salelist2", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 订单取消
     *
     * @param orderId 订单id
     */
    public static Observable<BaseEntity> cancelNewRetailOrder(String orderId) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // The order id goes out under the short key oid.
        params.put("oid", orderId);
        return ApiManager.getRxNetWorkApi()
                .sendNewRetailCancelOrderReq("https://api.example/app.php?c=s&m=order_change&a=cancel", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 检测https网址
     */
    public static Observable<BaseEntity> checkHttps(String see_type) {
        // The map stays empty, and see_type is passed to testHttps as its own argument.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().testHttps(see_type, buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 合伙人评论提交
     */
    public static Observable<BaseEntity> commitPartnerComment2(String satisfaction, String orderId,
                                                               String content, String photos) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());
        params.put("token", LoginController.getToken());
        params.put("mobile", LoginController.getMobile());
        params.put("satisfaction", satisfaction);
        params.put("orderId", orderId);
        params.put("content", content);
        params.put("photos", photos);
        return ApiManager.getRxNetWorkApi()
                .commitPartnerComment("https://partner.example/index.php/Comment/actionComment", buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }


    /**
     * 特色会员卡列表
     */
    public static Observable<BaseEntity<SpecialMemberCardResp>> getSpecialMemberCardList(int page) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", LoginController.getToken());
        // page + "" gives the same text as String.valueOf(page), for example 2 becomes "2".
        params.put("page", page + "");
        params.put("num", "10");
        return ApiManager.getRxNetWorkApi()
                .fetchSpecialMemberCardList(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 美容师更多列表获取
     */
    public static Observable<BaseEntity<List<BeauticianMoreListResp>>> getBeauticianMoreList(String beautyId, String page, String reserved, String num) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("beauty_id", beautyId);
        // page is dropped when null or empty, but num only when null. An empty num is therefore
        // still sent, as an empty value.
        if (!TextUtils.isEmpty(page)) {
            params.put("page", page);
        }
        if (num != null) {
            params.put("num", num);
        }
        return ApiManager.getRxNetWorkApi()
                .getBeautyBtList(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 充值信息获取
     */
    public static Observable<BaseEntity<MDDRechargeResp>> getMddRechargeInfo() {
        // Empty map: this request carries no fields of its own, only what signParams adds.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi()
                .getMDDRechargeInfo("https://api.example/app.php?c=pay&m=paymdd&a=mddpreview", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 会员中心信息获取
     */
    public static Observable<BaseEntity<PlatformMemberCenterResp>> getPlatformMemberCenterInfo2() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi()
                .getPlatformMemberCenterInfo("https://api.example/app.php?c=member&m=index", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }


    /**
     * 云店收益
     */
    public static Observable<BaseEntity<StoreIncomeResp>> getStoreIncome() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", LoginController.getToken());
        return ApiManager.getRxNetWorkApi()
                .getStoreIncomeData(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 提交订单
     *
     * @param goodsId   商品id
     * @param addressId 地址id
     * @param idt
     * @param p_remark  备注
     */
    public static Observable<BaseEntity<CommonOrderEntity>> sendLoopTakeOrder(String goodsId, String addressId, String idt, String p_remark) {
        // All four values are put as given, null included.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("gid", goodsId);
        params.put("aid", addressId);
        params.put("idt", idt);
        params.put("p_remark", p_remark);
        return ApiManager.getRxNetWorkApi()
                .sendLoopTakeOrderReq("https://api.example/app.php?c=s&m=confirm&a=looporder", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 储值卡转账
     */
    public static Observable<BaseEntity> transferStoredValueCard2(String money, String id) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // Both values are put as given, and money is sent as text, not parsed here.
        params.put("money", money);
        params.put("stoid", id);
        return ApiManager.getRxNetWorkApi()
                .transferStoredValueCard("https://api.example/app.php?c=user&m=account&a=transfer_storvalcard", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 资历卡 购买二次确认
     */
    public static Observable<BaseEntity<SeniorityEntity>> confirmBuySeniority2() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi()
                .confirmBuySeniority("https://api.example/app.php?c=user&m=senioritycard&a=get_buy_seniority", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取偷步数记录
     */
    public static Observable<BaseEntity<StealStepResp>> getStealSteps() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi()
                .fetchStealSteps("https://api.example/app.php?c=user&m=steal&a=index", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 美容模块数据获取
     */
    public static Observable<BaseEntity<BeautyEntityResp>> getBeautyData2(String b_type) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // b_type is put as given, even when null.
        params.put("b_type", b_type);
        return ApiManager.getRxNetWorkApi()
                .getBeautyData("https://api.example/app.php?c=index&m=beauty_module&a=index", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取审核列表
     */
    public static Observable<BaseEntity<LoadMoreListResp<MLFAuditEntity>>> getMlfAuditList(int page) {
        // Page size is fixed at 10.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("page", String.valueOf(page));
        params.put("num", "10");
        return ApiManager.getRxNetWorkApi()
                .getMLFAuditListData("https://api.example/app.php?c=cube&m=medical&a=list", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 会员购买信息
     */
    public static Observable<BaseEntity<PurchasePlatformMemberInfo>> getPlatformMemberShowInfo2(String item_id, String referrer_number, String referrer_name) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("item_id", item_id);
        params.put("referrer_number", referrer_number);
        // The key renew is added only when referrer_name is non-empty. referrer_number is always
        // put, even if null.
        if (!TextUtils.isEmpty(referrer_name)) {
            params.put("renew", referrer_name);
        }
        return ApiManager.getRxNetWorkApi()
                .getPlatformMemberShowInfo("https://api.example/app.php?c=member&m=buy&a=showitem", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 补贴账单详情
     */
    public static Observable<BaseEntity<SubsidyBillRecorderInfoBean>> getSubsidyBillRecordInfo2(String rid) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // rid is put as given, even when null.
        params.put("rid", rid);
        return ApiManager.getRxNetWorkApi()
                .getSubsidyBillRecordInfo("https://api.example/app.php?c=declaration&m=trans&a=detail", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 订单数据请求
     *
     * @param page 页码
     * @param type 状态类型
     */
    public static Observable<BaseEntity<LoadMoreListResp<NewRetailOrderListResp>>> getNewRetailOrderList(int page, String type) {
        // type is put as given, even when null, followed by page and the fixed size of 10.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("type", type);
        params.put("page", String.valueOf(page));
        params.put("num", "10");
        return ApiManager.getRxNetWorkApi()
                .sendNewRetailOrderListReq("https://api.example/app.php?c=s&m=order", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 评论上传
     */
    public static Observable<BaseEntity> uploadComment(String user_id, String token, String mobile, String nickname, String order_id, String shop_star_number, String beauty_star_number, String mood_star_number, String skill_star_number, String content, String images) {
        // The identity fields come from the arguments, not from LoginController, so the caller
        // decides which user, token and mobile are sent.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", user_id);
        params.put("token", token);
        params.put("mobile", mobile);
        params.put("nickname", nickname);
        params.put("orderId", order_id);
        params.put("storeScore", shop_star_number);
        params.put("professionalScore", beauty_star_number);
        params.put("etiquetteScore", mood_star_number);
        params.put("skillScore", skill_star_number);
        params.put("content", content);
        // photos is left out entirely when there are no images, rather than sent empty.
        if (!TextUtils.isEmpty(images)) {
            params.put("photos", images);
        }
        return ApiManager.getRxNetWorkApi()
                .upLoadComment(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 服务协议确认
     */
    public static Observable<BaseEntity> confirmProtocol(String signId) {
        Map<String, String> params = new LinkedHashMap<>();
        // signId goes in before the token, so it comes first in iteration order.
        params.put("signId", signId);
        params.put("token", LoginController.getToken());
        return ApiManager.getRxNetWorkApi()
                .confirmProtocolPost(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 用户步数主页
     */
    public static Observable<BaseEntity<StepHomePageResp>> getStepHomePage(String userId) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // The user id comes from the argument, so any user's page can be requested.
        params.put("uid", userId);
        return ApiManager.getRxNetWorkApi()
                .fetchStepHomePage("https://api.example/app.php?c=user&m=steal&a=personal", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 行业美容列表获取
     */
    public static Observable<BaseEntity<List<IndustryMoreResp>>> getBeautyList2(String user_id, String areaId,
                                                                                String nearby, String sort, String type, String industry, String page, String num) {
        // Both values are read once, when this method runs, to decide whether the identity pair is
        // added.
        String beautyIds = LoginController.getBeautyIds();
        String userId = LoginController.getUserId();

        Map<String, String> params = new LinkedHashMap<>();
        // userid and beautyIds go together, and only when LoginController holds both a non-empty
        // user id and non-empty beauty ids.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(beautyIds)) {
            params.put("userid", user_id);
            params.put("beautyIds", beautyIds);
        }
        // Each filter below is omitted when null or empty, so only the ones the caller filled in
        // reach the request.
        if (!TextUtils.isEmpty(areaId)) {
            params.put("areaId", areaId);
        }
        if (!TextUtils.isEmpty(nearby)) {
            params.put("nearby", nearby);
        }
        if (!TextUtils.isEmpty(sort)) {
            params.put("sort", sort);
        }
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        if (!TextUtils.isEmpty(industry)) {
            params.put("industry", industry);
        }
        if (!TextUtils.isEmpty(page)) {
            params.put("page", page);
        }
        if (!TextUtils.isEmpty(num)) {
            params.put("num", num);
        }

        // Only the coordinates saved at login are used here, with no LocationController fallback.
        // Both must be non-empty or neither is sent.
        String latitude = LoginController.getLatitude();
        String longitude = LoginController.getLongitude();
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            params.put("la", latitude);
            params.put("ln", longitude);
        }
        return ApiManager.getRxNetWorkApi()
                .getBeautyList(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }


    /**
     * 获取MLF卡信息
     */
    public static Observable<BaseEntity<MLFCardResp>> getMlfCardInfo(String item_id) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // With no item_id the request goes out with an empty map.
        if (!TextUtils.isEmpty(item_id)) {
            params.put("item_id", item_id);
        }
        return ApiManager.getRxNetWorkApi()
                .getMLFCardInfo("https://api.example/app.php?c=cube&m=order&a=bc_order_show", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 商品详情
     */
    public static Observable<BaseEntity<ProductGoodsInfoResp>> getProductDetailInfo2(String p_goods_id) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // p_goods_id is put as given, even when null.
        params.put("p_goods_id", p_goods_id);
        return ApiManager.getRxNetWorkApi()
                .getProductDetailInfo("https://api.example/app.php?c=user&m=exchange&a=goodsdetail", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }


    /**
     * 补贴账单充值记录列表
     */
    public static Observable<BaseEntity<RedEnvelopeWithdrawRecordResp>> getSubsidyRechargeRecordList(String id, int page) {
        // Page size is fixed at 10.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("page", String.valueOf(page));
        params.put("num", "10");
        return ApiManager.getRxNetWorkApi()
                .getSubsidyBilllDcoinRechargeRecordList("https://api.example/app.php?c=dm&m=info&a=declaration_order_list", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 订单回款信息请求
     *
     * @param url 目标地址
     */
    public static Observable<BaseEntity<NewRetailWithdrawResp>> getNewRetailPayBackInfo(String url) {
        // The endpoint comes from the caller, so this method serves any url whose reply maps to
        // NewRetailWithdrawResp.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi()
                .sendNewRetailPayBackInfoReq(url, signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 意见反馈
     */
    public static Observable<BaseEntity> uploadOpinion(String content) {
        Map<String, String> params = new LinkedHashMap<>();
        // Every identity field is read from LoginController at call time and put even when null.
        params.put("userid", LoginController.getUserId());
        params.put("token", LoginController.getToken());
        params.put("mobile", LoginController.getMobile());
        params.put("nickname", LoginController.getNickname());
        params.put("content", content);
        return ApiManager.getRxNetWorkApi()
                .upLoadOpinion(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }


    /**
     * 确认收货
     */
    public static Observable<BaseEntity> confirmReceive2(String id) {
        // Only the id is sent, with no token.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("id", id);
        return ApiManager.getRxNetWorkApi()
                .confirmReceive(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取用户砍价列表
     */
    public static Observable<BaseEntity<UserBargainBean>> getUserBargainList(int page) {
        // Page size is fixed at 10, and the token is put even when null.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", LoginController.getToken());
        params.put("page", page + "");
        params.put("num", "10");
        return ApiManager.getRxNetWorkApi()
                .fetchUserBargainList(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 美容卡信息获取
     */
    public static Observable<BaseEntity<BeautyMemberResp>> getBeautyMemberCard2(String type, String page) {
        // userid, token and type are always put, even when null.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());
        params.put("token", LoginController.getToken());
        params.put("type", type);
        // num is tied to page: without a page neither is sent, and with one the page size is fixed
        // at 10.
        if (!TextUtils.isEmpty(page)) {
            params.put("page", page);
            params.put("num", "10");
        }
        return ApiManager.getRxNetWorkApi()
                .getBeautyMemberCard(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }


    /**
     * 获取MLF收益明细
     */
    public static Observable<BaseEntity<MLFIncomeDetailResp>> getMlfIncomeDetail(int page) {
        // Page size is fixed at 10.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("page", String.valueOf(page));
        params.put("num", "10");
        return ApiManager.getRxNetWorkApi()
                .getMLFIncomeDetailInfo("https://api.example/app.php?c=cube&m=index&a=bcuser_profit", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取代理收益详情
     */
    public static Observable<BaseEntity<ProxyBenefitResp>> getProxyBenefitsDetail2() {
        // Identity fields are read from LoginController when this method runs and put even when
        // null.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());
        params.put("token", LoginController.getToken());
        params.put("mobile", LoginController.getMobile());
        return ApiManager.getRxNetWorkApi()
                .getProxyBenefitsDetail(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取商品详情
     */
    public static Observable<BaseEntity<BeautyWholeSaleGoodsInfoBean>> getBeautyWholeSaleGoodsInfo(String id, String m_type) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // Concatenating with "" turns a null id or m_type into the four-letter text "null" rather
        // than a null value. For example, a null id is sent as id=null.
        params.put("id", "" + id);
        params.put("m_type", "" + m_type);
        return ApiManager.getRxNetWorkApi()
                .getTestInfo("https://api.example/app.php?c=medical&m=goods&a=detail", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

}
