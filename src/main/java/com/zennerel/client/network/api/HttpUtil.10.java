package com.zennerel.client.network.api;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zennerel.client.app.controller.LocationController;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.BankCheckResp;
import com.zennerel.client.model.net.CouponResp;
import com.zennerel.client.model.net.GoddessAgentDetailBean;
import com.zennerel.client.model.net.GoddessFriendsBean;
import com.zennerel.client.model.net.GoddessOrderSubmitBean;
import com.zennerel.client.model.net.IntegralRecordBean;
import com.zennerel.client.model.net.NewTypeListResp;
import com.zennerel.client.model.net.NoPayOrderResp;
import com.zennerel.client.model.net.OrderInfoResp;
import com.zennerel.client.model.net.OrderNoPayResp;
import com.zennerel.client.model.net.PaySuccessResp;
import com.zennerel.client.model.net.SearchResultResp;
import com.zennerel.client.model.net.SearchServiceResp;
import com.zennerel.client.model.net.SubmitOrderResp;
import com.zennerel.client.model.net.agentmodule.DirectPushAgentResp;
import com.zennerel.client.model.net.card_module.ElectronShopCardResp;
import com.zennerel.client.model.net.common_module.CommonEntity;
import com.zennerel.client.model.net.fanbeihua_module.ReimburseGoodsInfoEntity;
import com.zennerel.client.model.net.fastfood.FastGoodCouponDetailResp;
import com.zennerel.client.model.net.goddess.AliPayAndWXPayResultResp;
import com.zennerel.client.model.net.goddess.GoddessEntranceListBean;
import com.zennerel.client.model.net.member.MemberSubmitOrderResp;
import com.zennerel.client.model.net.merchant.OfferDetailEntity;
import com.zennerel.client.model.net.merchant.OfferListResp;
import com.zennerel.client.model.net.order_module.CommonOrderEntity;
import com.zennerel.client.model.net.proxy.AgentsMyIncomeResp;
import com.zennerel.client.model.net.scan_module.UserPayOrderInfoResp;
import com.zennerel.client.model.net.seckill.SecKillListResp;
import com.zennerel.client.model.net.stationed.ApplicationListResp;
import com.zennerel.client.model.net.user.UserAvatarBean;
import com.zennerel.client.network.exp.HttpResponseFunc;
import com.zennerel.client.network.interfaces.RxNetWorkApi;

import core.base.log.MDDLogUtil;
import core.base.security.MD5;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Static request builders. Each method puts its fields into a LinkedHashMap, signs it with
 * buildSignedRequest or signParams, and routes errors through HttpResponseFunc.
 * subscribeOn(Schedulers.io()) runs the request work on the IO scheduler, so callers that touch
 * views must switch back to the main thread themselves.
 */
public class HttpUtil {

    /**
     * "m" and "a" are the module and action keys; the full URLs below carry them as m= and a=
     * query parameters.
     */
    public static final String MODULE_PARAM = "m";
    public static final String ACTION_PARAM = "a";  //action
    public static HttpUtil instance;
    public static Gson gson = new Gson();

    /**
     * 查询未支付订单
     */
    public static Observable<BaseEntity<OrderNoPayResp>> queryNotPayOrder(String userid, String token, String mobile, String orderId, String orderNumber) {
        // LinkedHashMap keeps the put order, so buildSignedRequest receives the fields in exactly
        // this order. This variant takes userid, token and mobile from the caller, whereas
        // getNoPayOrderShow sends the same fields read from LoginController.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("userid", userid);
        map.put("token", token);
        map.put("mobile", mobile);
        map.put("orderId", orderId);
        map.put("orderNumber", orderNumber);
        return ApiManager.getApi().notPayOrder(buildSignedRequest(map))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<OrderNoPayResp>>()).subscribeOn(Schedulers.io());
    }

    /**
     * 提交订单
     * 女神团
     */
    public static Observable<BaseEntity<GoddessOrderSubmitBean>> submitGoddessOrder2(String recommendUser, String recommendMobile, String code, String level, String money) {
        Map<String, String> map = new LinkedHashMap<>();

        // The token is always sent. Each remaining field is added only when non-empty, so the
        // server sees those keys either absent or filled, never empty.
        map.put("token", LoginController.getToken());
        if (!TextUtils.isEmpty(recommendUser)) {
            map.put("recommendUser", recommendUser);
        }
        if (!TextUtils.isEmpty(recommendMobile)) {
            map.put("recommendMobile", recommendMobile);
        }
        if (!TextUtils.isEmpty(code)) {
            map.put("code", code);
        }
        if (!TextUtils.isEmpty(level)) {
            map.put("level", level);
        }
        if (!TextUtils.isEmpty(money)) {
            map.put("money", money);
        }
        return ApiManager.getApi().submitGoddessOrder(buildSignedRequest(map)).
                onErrorResumeNext(new HttpResponseFunc<BaseEntity<GoddessOrderSubmitBean>>()).subscribeOn(Schedulers.io());
    }

    /**
     * 取消订单
     */
    public static Observable<BaseEntity> cancelShopOrder2(String orderId, String cancel_id) {
        Map<String, String> requestMap = new LinkedHashMap<>();
        requestMap.put("id", orderId);
        requestMap.put("cancel_id ", cancel_id);
        return ApiManager.getApi().cancelShopOrder(buildSignedRequest(requestMap)).
                onErrorResumeNext(new HttpResponseFunc<BaseEntity>()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取女神团代理详情
     */
    public static Observable<BaseEntity<GoddessAgentDetailBean>> getGoddessAgentDetail(String level) {
        Map<String, String> requestMap = new LinkedHashMap<>();
        requestMap.put("token", LoginController.getToken());
        requestMap.put("level", level);
        return ApiManager.getApi().fetchGoddessAgentDetail(buildSignedRequest(requestMap)).
                onErrorResumeNext(new HttpResponseFunc<BaseEntity<GoddessAgentDetailBean>>()).subscribeOn(Schedulers.io());
    }

    /**
     * 我的收益
     */
    public static Observable<BaseEntity<AgentsMyIncomeResp>> getAgentsIncome() {
        Map<String, String> requestMap = new LinkedHashMap<>();
        requestMap.put("userid", LoginController.getUserId());
        requestMap.put("token", LoginController.getToken());
        requestMap.put("mobile", LoginController.getMobile());
        return ApiManager.getApi().getAgentsIncomeData(buildSignedRequest(requestMap)).
                onErrorResumeNext(new HttpResponseFunc<BaseEntity<AgentsMyIncomeResp>>()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取直推代理列表
     */
    public static Observable<BaseEntity<DirectPushAgentResp>> getDirectPushAgentList2(int page) {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("page", String.valueOf(page));
        linkedHashMap.put("num", "10");
        // Calls in this style pass the full endpoint URL and sign with signParams instead of
        // buildSignedRequest. The page size is fixed at "10" here, as in the other paged list
        // calls.
        return ApiManager.getApi().getDirectPushAgentList("https://api.beautyapp.example/app.php?c=daili&a=next", signParams(linkedHashMap))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<DirectPushAgentResp>>()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取未支付订单详情
     */
    public static Observable<BaseEntity<OrderNoPayResp>> getNoPayOrderShow(String orderId, String orderNumber) {
        Map<String, String> requestMap = new LinkedHashMap<>();
        requestMap.put("userid", LoginController.getUserId());
        requestMap.put("token", LoginController.getToken());
        requestMap.put("mobile", LoginController.getMobile());
        requestMap.put("orderId", orderId);
        requestMap.put("orderNumber", orderNumber);
        return ApiManager.getApi().getNoPayShow(buildSignedRequest(requestMap)).
                onErrorResumeNext(new HttpResponseFunc<BaseEntity<OrderNoPayResp>>()).subscribeOn(Schedulers.io());
    }

    /**
     * 关键字搜索结果页数据查询
     */
    public static Observable<BaseEntity<List<SearchResultResp>>> searchResults(String keyword, String type, String areaId) {
        Map<String, String> requestMap = new LinkedHashMap<>();
        requestMap.put("keyword", keyword);
        requestMap.put("type", type);
        // An empty or null areaId is sent as "100" rather than being omitted.
        if (TextUtils.isEmpty(areaId)) {
            requestMap.put("areaId", "100");
        } else {
            requestMap.put("areaId", areaId);
        }
        MDDLogUtil.log("getSearch keyword:" + keyword + " type:" + type);
        return ApiManager.getApi().getSearch(buildSignedRequest(requestMap)).
                onErrorResumeNext(new HttpResponseFunc<BaseEntity<List<SearchResultResp>>>()).subscribeOn(Schedulers.io());
    }

    /**
     * 更新头像
     */
    public static Observable<BaseEntity<UserAvatarBean>> updateUserAvatar(String userId, String token, String mobile, String headImg) {
        Map<String, String> requestMap = new LinkedHashMap<>();
        requestMap.put("userid", userId);
        requestMap.put("token", token);
        requestMap.put("mobile", mobile);
        requestMap.put("headimg", headImg);
        return ApiManager.getApi().notiyMine(buildSignedRequest(requestMap)).
                onErrorResumeNext(new HttpResponseFunc<BaseEntity<UserAvatarBean>>()).subscribeOn(Schedulers.io());
    }

    /**
     * 提交一卡通充值
     */
    public static Observable<BaseEntity<CommonOrderEntity>> submitOneCardRecharge2(String money) {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("money", money);
        return ApiManager.getApi().submitOneCardRecharge("https://api.beautyapp.example/app.php?c=pay&m=paymdd&a=mddop", signParams(linkedHashMap))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<CommonOrderEntity>>()).subscribeOn(Schedulers.io());
    }

    /**
     * 检查推荐码
     */
    public static Observable<BaseEntity> checkAgentsCode2(String code, String serviceId) {
        Map<String, String> requestMap = new LinkedHashMap<>();
        // A null or empty code is normalized to "", so the code key is always present. Most
        // optional keys in this class are dropped when empty instead.
        if (TextUtils.isEmpty(code)) {
            requestMap.put("code", "");
        } else {
            requestMap.put("code", code);
        }
        requestMap.put("userid", LoginController.getUserId());
        requestMap.put("token", LoginController.getToken());
        requestMap.put("mobile", LoginController.getMobile());
        requestMap.put("serviceId", serviceId);
        return ApiManager.getApi().checkAgentsCode(buildSignedRequest(requestMap))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity>()).
                        subscribeOn(Schedulers.io());
    }

    /**
     * 获取女神团 申请入口列表
     */
    public static Observable<BaseEntity<GoddessEntranceListBean>> getGoddessEntranceList() {
        Map<String, String> requestMap = new LinkedHashMap<>();
        requestMap.put("token", LoginController.getToken());

        return ApiManager.getApi().fetchGoddessEntranceList(buildSignedRequest(requestMap)).
                onErrorResumeNext(new HttpResponseFunc<BaseEntity<GoddessEntranceListBean>>()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取所有可用预约优惠券列表
     */
    public static Observable<BaseEntity<List<CouponResp>>> getAllAppointmentCoupons(String userid, String token, String mobile, String type, String isCount, String page, String num, String voucherType) {
        Map<String, String> requestMap = new LinkedHashMap<>();
        requestMap.put("userid", userid);
        requestMap.put("token", token);
        requestMap.put("mobile", mobile);
        requestMap.put("type", type);
        requestMap.put("voucherType", voucherType);
        // type and voucherType are sent even when null or empty. isCount, page and num are omitted
        // when empty.
        if (!TextUtils.isEmpty(isCount)) {
            requestMap.put("isCount", isCount);
        }
        if (!TextUtils.isEmpty(page)) {
            requestMap.put("page", page);
        }
        if (!TextUtils.isEmpty(num)) {
            requestMap.put("num", num);
        }
        return ApiManager.getApi().getAllAppoiCouponList(buildSignedRequest(requestMap)).onErrorResumeNext(new HttpResponseFunc<BaseEntity<List<CouponResp>>>()).
                subscribeOn(Schedulers.io());
    }

    /**
     * 获取电子卡面值
     */
    public static Observable<BaseEntity<CommonEntity>> getElectronCardFaceValue(String no, String pwd) {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("no", no);
        // The card password goes into the map only as its MD5 hash. The card number is sent as
        // given.
        linkedHashMap.put("pwd", MD5.encode(pwd));
        return ApiManager.getApi().getElectronCardFaceValueInfo("https://api.beautyapp.example/app.php?c=pay&m=payconsume&a=get_card_money", signParams(linkedHashMap)).
                onErrorResumeNext(new HttpResponseFunc<BaseEntity<CommonEntity>>()).subscribeOn(Schedulers.io());
    }


    /**
     * 获取未读消息
     */
    public static Observable<BaseEntity<NewTypeListResp>> getNoReadMessages(String userid, String token, String mobile) {
        Map<String, String> requestMap = new LinkedHashMap<>();
        requestMap.put("userid", userid);
        requestMap.put("token", token);
        requestMap.put("mobile", mobile);
        return ApiManager.getApi().getNoReadMsg(buildSignedRequest(requestMap))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<NewTypeListResp>>())
                .subscribeOn(Schedulers.io());
    }


    /**
     * 根据关键字搜索所有服务
     */
    public static Observable<BaseEntity<List<SearchServiceResp>>> searchServices(String keyword, String areaId, String sort, String beautyIds, String distance, String ln, String la, String page, String count) {
        Map<String, String> requestMap = new LinkedHashMap<>();

        // The keyword is URL-encoded before it goes into the map, so the map holds the encoded
        // form. The one-argument encode uses the platform default charset, and a null keyword
        // throws NullPointerException here before any request is built.
        requestMap.put("keyword", URLEncoder.encode(keyword));
        // An empty or null areaId falls back to "100", the same default searchResults uses.
        if (!TextUtils.isEmpty(areaId)) {
            requestMap.put("areaId", areaId);
        } else {
            requestMap.put("areaId", "100");
        }
        // Unlike areaId and beautyIds, the fields sort, distance, ln, la and count are checked
        // only for null. An empty string for any of them is sent as an empty value.
        if (sort != null) {
            requestMap.put("sort", sort);
        }
        // When no beautyIds are given, the value from LoginController is used instead, so this key
        // is always present.
        if (!TextUtils.isEmpty(beautyIds)) {
            requestMap.put("beautyIds", beautyIds);
        } else {
            requestMap.put("beautyIds", LoginController.getBeautyIds());
        }
        if (distance != null) {
            requestMap.put("distance", distance);
        }
        if (ln != null) {
            requestMap.put("ln", ln);
        }
        if (la != null) {
            requestMap.put("la", la);
        }

        // Page is left out both when it is null and when it equals "0", so those two cases behave
        // alike. An empty string is still sent.
        if (page != null && !page.equals("0")) {
            requestMap.put("page", page);
        }

        if (count != null) {
            requestMap.put("count", count);
        }
        return ApiManager.getApi().getSearchService(buildSignedRequest(requestMap)).
                onErrorResumeNext(new HttpResponseFunc<BaseEntity<List<SearchServiceResp>>>()).subscribeOn(Schedulers.io());
    }

    /*
     * 提交预约
     * */
    public static Observable<BaseEntity<SubmitOrderResp>> submitBespokeOrder(String orderId, String orderNumber, String remark, String active_price, String couponId, String coupon_id, String couponType) {
        Map<String, String> requestMap = new LinkedHashMap<>();
        requestMap.put("userid", LoginController.getUserId());
        requestMap.put("token", LoginController.getToken());
        requestMap.put("mobile", LoginController.getMobile());
        requestMap.put("orderId", orderId);
        requestMap.put("orderNumber", orderNumber);
        // remark and active_price are added only when non-empty. orderId and orderNumber are
        // always sent.
        if (!TextUtils.isEmpty(remark)) {
            requestMap.put("remark", remark);
        }

        //活动价格
        if (!TextUtils.isEmpty(active_price)) {
            requestMap.put("active_price", active_price);
        }

        // is_coupon is always present. It is "2" with a coupon_id key when couponId is non-empty,
        // and "1" with no coupon_id key otherwise.
        if (!TextUtils.isEmpty(couponId)) {
            requestMap.put("coupon_id", couponId);
            requestMap.put("is_coupon", "2");//2-->使用优惠券;1-->不使用优惠券
        } else {
            requestMap.put("is_coupon", "1");//1-->不使用优惠券
        }

        // The coupon_id argument is sent under the key moneyCardId, while the coupon_id key
        // carries couponId from the branch above. Swapping the two arguments at a call site
        // silently changes which field the server receives.
        if (!TextUtils.isEmpty(coupon_id)) {
            requestMap.put("moneyCardId", coupon_id);
        }

        // couponType is put unconditionally, so a null couponType still goes into the map as a
        // null value.
        requestMap.put("couponType", couponType);
        return ApiManager.getApi().orderBespoke(buildSignedRequest(requestMap)).
                onErrorResumeNext(new HttpResponseFunc<BaseEntity<SubmitOrderResp>>()).subscribeOn(Schedulers.io());
    }

    /*
     * 提交会员订单接口
     * */
    public static Observable<BaseEntity<MemberSubmitOrderResp>> submitMemberOrder2(String nickname, String serviceId, String code, String active_price, String coupon_id) {
        Map<String, String> requestMap = new LinkedHashMap<>();

        requestMap.put("userid", LoginController.getUserId());
        requestMap.put("token", LoginController.getToken());
        requestMap.put("mobile", LoginController.getMobile());
        requestMap.put("nickname", nickname);
        requestMap.put("serviceId", serviceId);//服务ID
        // code and active_price are optional. Coupon handling follows the same is_coupon rule as
        // submitBespokeOrder, but this call has no moneyCardId or couponType.
        if (!TextUtils.isEmpty(code)) {
            requestMap.put("code", code);
        }

        if (!TextUtils.isEmpty(active_price)) {
            requestMap.put("active_price", active_price);
        }

        if (!TextUtils.isEmpty(coupon_id)) {
            requestMap.put("coupon_id", coupon_id);
            requestMap.put("is_coupon", "2");//2-->使用优惠券;
        } else {
            requestMap.put("is_coupon", "1");//1-->不使用优惠券
        }

        return ApiManager.getApi().submitMemberOrder(buildSignedRequest(requestMap)).
                onErrorResumeNext(new HttpResponseFunc<BaseEntity<MemberSubmitOrderResp>>()).subscribeOn(Schedulers.io());
    }

    /*
     * 查询支付宝和微信支付结果
     * */
    public static Observable<BaseEntity<AliPayAndWXPayResultResp>> checkAliPayAndWeixinPay2(String orderId, String orderNumber) {
        Map<String, String> requestMap = new LinkedHashMap<>();

        requestMap.put("token", LoginController.getToken());

        // Both order identifiers are optional. If both are empty, the request carries only the
        // token.
        if (!TextUtils.isEmpty(orderId)) {
            requestMap.put("orderId", orderId);
        }

        if (!TextUtils.isEmpty(orderNumber)) {
            requestMap.put("orderNumber", orderNumber);
        }
        return ApiManager.getApi().checkAliPayAndWeixinPay(buildSignedRequest(requestMap))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<AliPayAndWXPayResultResp>>()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取我的女神好友
     */
    public static Observable<BaseEntity<GoddessFriendsBean>> getGoddessFriends(String query, int page) {
        Map<String, String> requestMap = new LinkedHashMap<>();
        requestMap.put("token", LoginController.getToken());//登陆验证
        requestMap.put("query", query);//查询关键词
        // page is sent as its decimal string; for example, 3 becomes "3".
        requestMap.put("page", page + "");//页数

        return ApiManager.getApi().fetchGoddessFriend(buildSignedRequest(requestMap))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<GoddessFriendsBean>>()).
                        subscribeOn(Schedulers.io());
    }

    /**
     * 获取所有可用商城优惠券列表
     */
    public static Observable<BaseEntity<List<CouponResp>>> getAllShopCoupons(String userid, String token, String mobile, String type, String page, String num) {
        Map<String, String> requestMap = new LinkedHashMap<>();
        requestMap.put("userid", userid);
        requestMap.put("token", token);
        requestMap.put("mobile", mobile);
        requestMap.put("type", type);
        // type is always sent, while page and num are dropped when empty, leaving paging to the
        // server.
        if (!TextUtils.isEmpty(page)) {
            requestMap.put("page", page);
        }
        if (!TextUtils.isEmpty(num)) {
            requestMap.put("num", num);
        }
        return ApiManager.getApi().getAllShopCouponList(buildSignedRequest(requestMap)).onErrorResumeNext(new HttpResponseFunc<BaseEntity<List<CouponResp>>>()).
                subscribeOn(Schedulers.io());
    }

    /**
     * 获取已购买的电子商城卡列表
     */
    public static Observable<BaseEntity<ElectronShopCardResp>> getElectronShopCards(int page) {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("page", String.valueOf(page));
        linkedHashMap.put("num", "10");
        return ApiManager.getApi().getElectronShopCardList("https://api.beautyapp.example/app.php?c=pay&m=payconsume&a=get_card_succ_list", signParams(linkedHashMap))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<ElectronShopCardResp>>()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取优惠详情
     */
    public static Observable<BaseEntity<OfferDetailEntity>> getOfferDetail(String id) {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("id", id);
        return ApiManager.getApi().getOfferDetailData("https://api.beautyapp.example/app.php?c=scan&m=scanrecharge&a=discountDetail", signParams(linkedHashMap))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<OfferDetailEntity>>()).subscribeOn(Schedulers.io());
    }

    /*
     * 获取秒杀商品列表
     */
    public static Observable<BaseEntity<List<SecKillListResp>>> getSecKillServices(int page) {

        Map<String, String> requestMap = new LinkedHashMap<>();
        requestMap.put("page", String.valueOf(page));//页数
        String latitude = LocationController.getLatitude();//纬度
        String longitude = LocationController.getLongitude();//经度
        String loginLatitude = LoginController.getLatitude();
        String loginLongitude = LoginController.getLongitude();
        // The current location is used only when both latitude and longitude are non-empty.
        // Otherwise the login location is tried, again only as a complete pair. If neither pair is
        // complete, la and ln are both omitted, so halves from the two sources are never mixed.
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            //如果当前位置经纬度有值 则传当前位置经纬度
            requestMap.put("la", latitude);
            requestMap.put("ln", longitude);
        } else if (!TextUtils.isEmpty(loginLatitude) && !TextUtils.isEmpty(loginLongitude)) {
            //如果登录位置经纬度有值 则传登录位置经纬度
            requestMap.put("la", loginLatitude);
            requestMap.put("ln", loginLongitude);
        }
        // areaId is sent even when no coordinates are.
        requestMap.put("areaId", LoginController.getCityAreaId());//城市id
        return ApiManager
                .getApi().getSecKillServiceList(buildSignedRequest(requestMap)).onErrorResumeNext(new HttpResponseFunc<BaseEntity<List<SecKillListResp>>>())
                .subscribeOn(Schedulers.io());
    }


    /*
     * 支付未支付订单
     * */
    public static Observable<BaseEntity<NoPayOrderResp>> payOrder2(String orderId, String orderNumber, String type, String payPsw, String payFrom) {

        Map<String, String> requestMap = new LinkedHashMap<>();
        requestMap.put("userid", LoginController.getUserId());
        requestMap.put("token", LoginController.getToken());
        requestMap.put("mobile", LoginController.getMobile());
        requestMap.put("orderId", orderId);
        requestMap.put("orderNumber", orderNumber);
        requestMap.put("type", type);
        requestMap.put("payFrom", payFrom);
        // The pay password goes into the map only as its MD5 hash. When the password is empty, the
        // payPsw key is left out entirely.
        if (!TextUtils.isEmpty(payPsw)) {
            requestMap.put("payPsw", MD5.encode(payPsw));
        }
        return ApiManager.getApi().payOrder(buildSignedRequest(requestMap)).
                onErrorResumeNext(new HttpResponseFunc<BaseEntity<NoPayOrderResp>>()).subscribeOn(Schedulers.io());
    }

    /**
     * 提交新用户订单
     */
    public static Observable<BaseEntity<OrderInfoResp>> submitNewUserOrder(String name, String linkPhone, String province, String city, String county, String address) {
        Map<String, String> requestMap = new LinkedHashMap<>();
        requestMap.put("token", LoginController.getToken());
        requestMap.put("name", name);
        requestMap.put("linkPhone", linkPhone);
        requestMap.put("province", province);
        requestMap.put("city", city);
        requestMap.put("county", county);
        requestMap.put("address", address);
        return ApiManager.getApi().submitNewUserOrder(buildSignedRequest(requestMap)).
                onErrorResumeNext(new HttpResponseFunc<BaseEntity<OrderInfoResp>>()).subscribeOn(Schedulers.io());
    }

    /**
     * 校验银行卡
     */
    public static Observable<BankCheckResp> checkBankCard(String cardNo) {
        // The bank card check goes to an external host through its own Retrofit instance. It has
        // no signing and no login fields, and its response is BankCheckResp itself rather than a
        // BaseEntity wrapper.
        return ApiManager.getRetrofit("https://ccdcapi.alipay.com/").create(RxNetWorkApi.class).checkBank(cardNo)
                .onErrorResumeNext(new HttpResponseFunc<BankCheckResp>()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取积分记录
     */
    public static Observable<BaseEntity<List<IntegralRecordBean>>> getIntegralRecords(String month, int page) {
        Map<String, String> requestMap = new LinkedHashMap<>();
        requestMap.put("token", LoginController.getToken());
        requestMap.put("month", month);
        requestMap.put("page", page + "");
        return ApiManager.getApi().fetchIntegralRecord(buildSignedRequest(requestMap)).
                onErrorResumeNext(new HttpResponseFunc<BaseEntity<List<IntegralRecordBean>>>()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取申请列表
     *
     * @param page 页数
     */
    public static Observable<BaseEntity<List<ApplicationListResp>>> getApplicationList(int page) {
        Map<String, String> requestMap = new LinkedHashMap<>();
        requestMap.put("userid", LoginController.getUserId());
        requestMap.put("token", LoginController.getToken());
        requestMap.put("mobile", LoginController.getMobile());
        requestMap.put("page", String.valueOf(page));
        // The page size is fixed at 10, as in the URL-based list calls.
        requestMap.put("num", String.valueOf(10));
        return ApiManager.getApi().getApplicationListData(buildSignedRequest(requestMap)).
                onErrorResumeNext(new HttpResponseFunc<BaseEntity<List<ApplicationListResp>>>()).subscribeOn(Schedulers.io());
    }


    /**
     * 获取快餐卷详情
     *
     * @param cid 快餐卷代码
     * @return 快餐卷详情
     */
    public static Observable<BaseEntity<FastGoodCouponDetailResp>> getFastFoodCouponDetail2(String cid) {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("cid", cid);
        return ApiManager.getApi().getFastFoodCouponDetail("https://api.beautyapp.example/app.php?c=activity&m=scanFastFood&a=fastFoodDetail", signParams(linkedHashMap))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<FastGoodCouponDetailResp>>()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取折扣列表
     *
     * @return 折扣列表
     */
    public static Observable<BaseEntity<OfferListResp>> getOfferList(String merId, int page) {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("merId", merId);
        linkedHashMap.put("page", String.valueOf(page));
        linkedHashMap.put("num", "10");
        return ApiManager.getApi().getOfferListData("https://api.beautyapp.example/app.php?c=scan&m=scanrecharge&a=discountList", signParams(linkedHashMap))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<OfferListResp>>()).subscribeOn(Schedulers.io());

    }

    /**
     * 获取发单砍价商品的详情
     *
     * @param goodsId 商品id
     * @return 发单砍价商品的详情
     */
    public static Observable<BaseEntity<ReimburseGoodsInfoEntity>> getBargainGoodsDetail(String goodsId) {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("goods_id", goodsId);
        return ApiManager.getApi().getSendBargainGoodsDetailData("https://api.beautyapp.example/app.php?c=o2o&m=promotion&a=detail", signParams(linkedHashMap))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<ReimburseGoodsInfoEntity>>()).subscribeOn(Schedulers.io());

    }

    /*
     * 支付成功页面展示
     * */
    public static Observable<BaseEntity<PaySuccessResp>> getPaySuccessShow(String orderId, String orderNumber, String payFrom) {
        Map<String, String> requestMap = new LinkedHashMap<>();

        requestMap.put("userid", LoginController.getUserId());
        requestMap.put("token", LoginController.getToken());
        requestMap.put("mobile", LoginController.getMobile());
        requestMap.put("orderId", orderId);
        requestMap.put("orderNumber", orderNumber);
        requestMap.put("payFrom", payFrom);
        return ApiManager.getApi().paySuccessShow(buildSignedRequest(requestMap)).onErrorResumeNext(new HttpResponseFunc<BaseEntity<PaySuccessResp>>()).subscribeOn(Schedulers.io());
    }

    /**
     * 提交普通扫码支付订单
     *
     * @param identification 店铺ID
     * @param offer_type     优惠类型
     * @param coupon         优惠金额
     */
    public static Observable<BaseEntity<UserPayOrderInfoResp>> submitNormalQRCodeOrder(String identification, String offer_type, String coupon) {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("identification", identification);
        linkedHashMap.put("offer_type", offer_type);
        // The coupon argument is sent under the key reduce_price.
        linkedHashMap.put("reduce_price", coupon);
        return ApiManager.getApi().submitNormalQRCodeOrderInfo("https://api.beautyapp.example/app.php?c=user&m=scanpayment&a=addorder", signParams(linkedHashMap))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<UserPayOrderInfoResp>>()).subscribeOn(Schedulers.io());
    }
}
