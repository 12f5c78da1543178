package com.zennerel.client.network.api;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.AreaListResp;
import com.zennerel.client.model.net.IntegralRecordDescBean;
import com.zennerel.client.model.net.OneCardRechargeResp;
import com.zennerel.client.model.net.OrderAppoiDeatilResp;
import com.zennerel.client.model.net.QuickLoginResp;
import com.zennerel.client.model.net.ServiceInfoResp;
import com.zennerel.client.model.net.ShareContentResp;
import com.zennerel.client.model.net.bargain_module.BaiYeConfirmOrderDetailResp;
import com.zennerel.client.model.net.bargain_module.BaiYeMoreGoodsListResp;
import com.zennerel.client.model.net.bargain_module.HelpBargainRecordResp;
import com.zennerel.client.model.net.goddess.GoddessClientIncomeResp;
import com.zennerel.client.model.net.goddess.GoddessClientListCheckResp;
import com.zennerel.client.model.net.goddess.GoddessCodeResp;
import com.zennerel.client.model.net.goddess.GoddessOfflineShopResp;
import com.zennerel.client.model.net.goddess.GoddessPersonCenterDetailResp;
import com.zennerel.client.model.net.healthwalking.AppletsShareInfoResp;
import com.zennerel.client.model.net.luckymoney.LatestRecordBean;
import com.zennerel.client.model.net.member.GiftEntity;
import com.zennerel.client.model.net.member.MemberDetailBean;
import com.zennerel.client.model.net.member.MemberShareEarnBean;
import com.zennerel.client.model.net.member.PromotionMemberResp;
import com.zennerel.client.model.net.mlf_module.StatusInfoEntity;
import com.zennerel.client.model.net.order_module.AuditSituationEntity;
import com.zennerel.client.model.net.order_module.BaiYeOrderListEntity;
import com.zennerel.client.model.net.order_module.CommonOrderEntity;
import com.zennerel.client.model.net.scan_module.FreeRechargeInfoResp;
import com.zennerel.client.model.net.scan_module.OneCardTransferResp;
import com.zennerel.client.model.net.seniority_module.SeniorityBeatyListEntity;
import com.zennerel.client.model.net.stationed.ApplyStateResp;
import com.zennerel.client.network.exp.HttpResponseFunc;

import core.base.log.MDDLogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.schedulers.Schedulers;

public class HttpUtil {
    public static final String API_VERSION_KEY = "apiv";
    /**
     * 检查客户列表
     */
    public static Observable<BaseEntity<GoddessClientListCheckResp>> checkBrokerClient2() {
        Map<String, String> body = new LinkedHashMap<>();
        body.put("token", LoginController.getToken());
        return ApiManager.getRxNetWorkApi()
                .checkBrokerClient(buildSignedRequest(body))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<GoddessClientListCheckResp>>())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 积分说明
     */
    public static Observable<BaseEntity<IntegralRecordDescBean>> getIntegralRecordDesc() {
        Map<String, String> body = new LinkedHashMap<>();
        body.put("token", LoginController.getToken());
        return ApiManager.getRxNetWorkApi()
                .fetchIntegralRecordDesc(buildSignedRequest(body))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<IntegralRecordDescBean>>())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取开通城市列表
     */
    public static Observable<BaseEntity<List<AreaListResp>>> getAreaList2(String place, String type, String key) {
        Map<String, String> body = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(place)) {
            body.put("areaId", place);
        } else {
            body.put("areaId", "100");
        }
        if (!TextUtils.isEmpty(key)) {
            body.put("keyword", key);
        }
        if (!TextUtils.isEmpty(type)) {
            body.put("industry", type);
        }
        return ApiManager.getRxNetWorkApi()
                .getAreaList(buildSignedRequest(body))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<List<AreaListResp>>>())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取免费充值信息
     */
    public static Observable<BaseEntity<FreeRechargeInfoResp>> getFreeRechargeInfo2(String orderType, String mid) {
        Map<String, String> body = new LinkedHashMap<>();

        String token = LoginController.getToken();

        if (!TextUtils.isEmpty(token)) {
            body.put("token", token);
        }

        body.put("identification", orderType);
        body.put("scanType", mid);
        return ApiManager.getRxNetWorkApi()
                .getFreeRechargeInfo(buildSignedRequest(body))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<FreeRechargeInfoResp>>())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取我的门店
     */
    public static Observable<BaseEntity<GoddessOfflineShopResp>> getOfflineShopList2(int page, int numPer, String query) {
        Map<String, String> body = new LinkedHashMap<>();
        body.put("token", LoginController.getToken());
        body.put("page", String.valueOf(page));  //当前页数
        body.put("num", String.valueOf(numPer));  //每页数量
        if (!TextUtils.isEmpty(query)) {
            body.put("query", query);
        }
        return ApiManager.getRxNetWorkApi()
                .getOfflineShopList(buildSignedRequest(body))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<GoddessOfflineShopResp>>())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 玩嗨靓丽列表
     */
    public static Observable<BaseEntity<SeniorityBeatyListEntity>> getSeniorityBeautyList2(String cityId, String ln, String la, String pageNum) {
        final String CONTROL = "user";
        final String MODULE = "senioritycard";
        final String METHOD = "seniority_beauty";
        final String ROUTE_URL = "https://api.example/app.php"
                + "?c=" + CONTROL
                + "&m=" + MODULE
                + "&a=" + METHOD;
        final String PAGE_SIZE = "10";

        LinkedHashMap<String, String> body = new LinkedHashMap<>();
        body.put("cityId", cityId);
        body.put("ln", ln);
        body.put("la", la);
        body.put("page", pageNum);
        body.put("num", PAGE_SIZE);

        return ApiManager.getRxNetWorkApi()
                .getSeniorityBeautyList(ROUTE_URL, signParams(body))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<SeniorityBeatyListEntity>>())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 微信支付
     */
    public static Observable<ResponseBody> payWithWeChat(RequestBody requestBody) {
        return ApiManager.getRxNetWorkApi()
                .wx_pay(requestBody)
                .onErrorResumeNext(new HttpResponseFunc<ResponseBody>())
                .subscribeOn(Schedulers.io());
    }




    /**
     *一卡通充值
     */
    public static Observable<BaseEntity<CommonOrderEntity>> submitCardRecharge(String money) {
        final String ROUTE_URL = "https://api.example/app.php"
                + "?c=" + "pay"
                + "&m=" + "payconsume"
                + "&a=" + "recharge";
        LinkedHashMap<String, String> body = new LinkedHashMap<>();
        body.put("money", money);
        return ApiManager.getRxNetWorkApi()
                .submitOneCardRecharge(ROUTE_URL, signParams(body))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<CommonOrderEntity>>())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 检查用户申请入驻的状态
     */
    public static Observable<BaseEntity<ApplyStateResp>> checkApplySettledState2() {
        Map<String, String> body = new LinkedHashMap<>();
        body.put("userid", LoginController.getUserId());
        body.put("token", LoginController.getToken());
        body.put("mobile", LoginController.getMobile());
        return ApiManager.getRxNetWorkApi()
                .checkApplySettledState(buildSignedRequest(body))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<ApplyStateResp>>())
                .subscribeOn(Schedulers.io());
    }


    /**
     * 最近大礼红包领取最新记录
     */
    public static Observable<BaseEntity<LatestRecordBean>> getLatestRecord() {
        Map<String, String> body = new LinkedHashMap<String, String>();
        if (LoginController.isLoggedIn()) {
            body.put("token", LoginController.getToken());
        }
        return ApiManager.getRxNetWorkApi()
                .getLastestRecord(buildSignedRequest(body))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<LatestRecordBean>>())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取审核详情
     */
    public static Observable<BaseEntity<AuditSituationEntity>> getAuditSituation(String oid) {
        final String ROUTE_URL = "https://api.example/app.php"
                + "?c=" + "lur"
                + "&m=" + "lurorder"
                + "&a=" + "get_examine_info";

        LinkedHashMap<String, String> body = new LinkedHashMap<>();
        body.put("oid", oid);
        return ApiManager.getRxNetWorkApi()
                .getAuditSituationInfo(ROUTE_URL, signParams(body))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<AuditSituationEntity>>())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取 佣金/奖励 数据
     */
    public static Observable<BaseEntity<GoddessClientIncomeResp>> getGoddessClientIncome(int isFlush) {
        Map<String, String> body = new LinkedHashMap<>();
        body.put("token", LoginController.getToken());
        body.put("page", String.valueOf(isFlush));
        return ApiManager.getRxNetWorkApi()
                .getGoddessClientIncomeData(buildSignedRequest(body))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<GoddessClientIncomeResp>>())
                .subscribeOn(Schedulers.io());
    }


    /**
     * 一卡通充值预览
     */
    public static Observable<BaseEntity<OneCardRechargeResp>> getOneCardRechargePreview() {
        final String ROUTE_URL = "https://api.example/app.php"
                + "?c=" + "pay"
                + "&m=" + "payconsume"
                + "&a=" + "preview";
        LinkedHashMap<String, String> body = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi()
                .getOneCardRechargeInfo(ROUTE_URL, signParams(body))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<OneCardRechargeResp>>())
                .subscribeOn(Schedulers.io());
    }


    /**
     * 获取项目展示
     */
    public static Observable<BaseEntity<ServiceInfoResp<ArrayList<ServiceInfoResp.ActiveBean>>>> getServiceShow2(String sid, String type) {
        Map<String, String> body = new LinkedHashMap<>();
        body.put("id", sid);
        body.put("serviceType", (TextUtils.isEmpty(type) ? "1" : type));
        String userId = LoginController.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            body.put("userid", userId);
        }

        String latitude = LoginController.getLatitude();
        String longitude = LoginController.getLongitude();
        MDDLogUtil.v("latitude", latitude + ",longitude=" + longitude);
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            body.put("la", latitude);
            body.put("ln", longitude);
        }
        return ApiManager.getRxNetWorkApi()
                .getServiceShow(buildSignedRequest(body))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<ServiceInfoResp<ArrayList<ServiceInfoResp.ActiveBean>>>>())
                .subscribeOn(Schedulers.io());

    }

    /**
     * 提现
     */
    public static Observable<BaseEntity> withdrawConsumerRedEnvelope(String amount) {
        final String ROUTE_URL = "https://api.example/app.php"
                + "?c=" + "user"
                + "&m=" + "wdrlconsumeredpack"
                + "&a=" + "withdraw";

        LinkedHashMap<String, String> body = new LinkedHashMap<>();
        body.put("money", amount);
        return ApiManager.getRxNetWorkApi()
                .postConsumerRedEnvelopeBankCardWithdrawReq(ROUTE_URL, signParams(body))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity>())
                .subscribeOn(Schedulers.io());
    }

    /**
     *一卡通充值
     */
    public static Observable<BaseEntity<CommonOrderEntity>> submitWalletCardRecharge(String money) {
        final String ROUTE_URL = "https://api.example/app.php"
                + "?c=" + "member"
                + "&m=" + "wallet"
                + "&a=" + "cardop";

        LinkedHashMap<String, String> body = new LinkedHashMap<>();
        body.put("money", money);
        return ApiManager.getRxNetWorkApi()
                .submitOneCardRecharge(ROUTE_URL, signParams(body))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<CommonOrderEntity>>())
                .subscribeOn(Schedulers.io());
    }


    /**
     * 验证验证码
     */
    public static Observable<BaseEntity> checkCode2(String mobile, String code, String type) {
        Map<String, String> body = new LinkedHashMap<>();
        body.put("mobile", mobile);
        body.put("code", code);
        body.put("type", type);

        return ApiManager.getRxNetWorkApi()
                .checkCode(buildSignedRequest(body))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity>())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 精品会员礼包顶部数据
     */
    public static Observable<BaseEntity<MemberShareEarnBean>> fetchMemberBigBenefit2() {
        Map<String, String> body = new LinkedHashMap<>();
        if (LoginController.isLoggedIn()) {
            body.put("token", LoginController.getToken());
        }
        body.put("areaId", LoginController.getCityAreaId());
        return ApiManager.getRxNetWorkApi().fetchMemberBigBenefit(buildSignedRequest(body))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<MemberShareEarnBean>>())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取砍价确认订单详情
     */
    public static Observable<BaseEntity<BaiYeConfirmOrderDetailResp>> getBaiYeGoodsConfirmOrderDetail2(String sid, String goodsId) {
        final String ROUTE_URL = "https://api.example/app.php"
                + "?c=" + "o2o"
                + "&m=" + "promotionorder"
                + "&a=" + "kj_confirm_order";

        LinkedHashMap<String, String> body = new LinkedHashMap<>();
        body.put("id", sid);
        body.put("type", goodsId);

        return ApiManager.getRxNetWorkApi()
                .getBaiYeGoodsConfirmOrderDetail(ROUTE_URL, signParams(body))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<BaiYeConfirmOrderDetailResp>>())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 女神个人中心 首页
     */
    public static Observable<BaseEntity<GoddessPersonCenterDetailResp>> getGoddessPersonalCenterIncome(String query, String activeInterval,
                                                                                                       String activeId) {
        Map<String, String> body = new LinkedHashMap<>();
        body.put("token", LoginController.getToken());
        if (!TextUtils.isEmpty(query))
            body.put("query", query);  //查询日期
        if (!TextUtils.isEmpty(activeInterval))
            body.put("start", activeInterval);  //开始时间
        if (!TextUtils.isEmpty(activeId))
            body.put("end", activeId); // 结束时间
        return ApiManager.getRxNetWorkApi()
                .getGoddessPersonalCenterIncomeData(buildSignedRequest(body))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<GoddessPersonCenterDetailResp>>())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 余额充值预览
     */
    public static Observable<BaseEntity<OneCardRechargeResp>> getWalletRechargePreview() {
        final String ROUTE_URL = "https://api.example/app.php"
                + "?c=" + "member"
                + "&m=" + "wallet"
                + "&a=" + "cardpreview";
        LinkedHashMap<String, String> body = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi()
                .getOneCardRechargeInfo(ROUTE_URL, signParams(body))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<OneCardRechargeResp>>())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取分享(购买/邀请)文案
     */
    public static Observable<BaseEntity<ShareContentResp>> getShareContent2(String type, String id,String promotionType){
        Map<String, String> body = new LinkedHashMap<String, String>();
        body.put("type", type);
        body.put("id", id);

        if (!TextUtils.isEmpty(promotionType)) {
            body.put("promotionType", promotionType);
        }

        if (LoginController.isLoggedIn()) {
            body.put("token", LoginController.getToken());
        }

        return ApiManager.getRxNetWorkApi()
                .getShareContent(buildSignedRequest(body))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<ShareContentResp>>())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 调用支付宝提现
     */
    public static Observable<BaseEntity> postAlipayWithdraw(String money) {
        final String ROUTE_URL = "https://api.example/app.php"
                + "?c=" + "user"
                + "&m=" + "member"
                + "&a=" + "alipaywithdraw";

        LinkedHashMap<String, String> body = new LinkedHashMap<>();
        body.put("money", money);
        return ApiManager.getRxNetWorkApi()
                .postZhifubaoWithdraw(ROUTE_URL, signParams(body))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity>())
                .subscribeOn(Schedulers.io());

    }

    /**
     * 购买精品会员
     */
    public static Observable<BaseEntity<GiftEntity>> submitRedEnvelopeBuyMember() {
        final String ROUTE_URL = "https://api.example/app.php"
                + "?c=" + "user"
                + "&m=" + "redpack"
                + "&a=" + "buymember";

        LinkedHashMap<String, String> body = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi()
                .submitRedEnvelopeBuyMemberReq(ROUTE_URL, signParams(body))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<GiftEntity>>())
                .subscribeOn(Schedulers.io());
    }


    /**
     * 验证兑换码
     */
    public static Observable<BaseEntity> checkConvertCode2(String userId, String token, String mobile, String convertCode) {
        Map<String, String> body = new LinkedHashMap<>();
        body.put("userid", userId);
        body.put("token", token);
        body.put("mobile", mobile);
        body.put("convert", convertCode);

        return ApiManager.getRxNetWorkApi()
                .checkConvertCode(buildSignedRequest(body))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity>())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 会员详情
     */
    public static Observable<BaseEntity<MemberDetailBean>> fetchMemberDetail2() {
        final String ROUTE_URL = "https://api.example/app.php"
                + "?c=" + "user"
                + "&m=" + "member"
                + "&a=" + "memberDetail";
        LinkedHashMap<String, String> body = new LinkedHashMap<>();
        body.put("channel", "member_gift_list");
        return ApiManager.getRxNetWorkApi()
                .fetchMemberDetail(ROUTE_URL, signParams(body))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<MemberDetailBean>>())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取商品列表
     */
    public static Observable<BaseEntity<BaiYeMoreGoodsListResp>> getBaiYeMoreGoodsList2(String shopId, String lianxi,
                                                                                        String latitude, int pageNum) {
        final String PAGE_NUM = "10";

        final String ROUTE_URL = "https://api.example/app.php"
                + "?c=" + "o2o"
                + "&m=" + "promotion"
                + "&a=" + "salelist";
        LinkedHashMap<String, String> body = new LinkedHashMap<String, String>();
        body.put("stoid", shopId);
        body.put("lng", lianxi);
        body.put("lat", latitude);
        body.put("page", String.valueOf(pageNum));
        body.put("num", PAGE_NUM);
        return ApiManager.getRxNetWorkApi()
                .getBaiYeMoreGoodsList(ROUTE_URL, signParams(body))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<BaiYeMoreGoodsListResp>>())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 网络框架封装-Gson
     */
    public static Gson gson = new Gson();

    public static Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * 获取一卡通转换详情
     */
    public static Observable<BaseEntity<OneCardTransferResp>> getOneCardTransferDetail() {
        Map<String, String> body = new LinkedHashMap<>();

        String token = LoginController.getToken();
        if (!TextUtils.isEmpty(token)) {
            body.put("token", token);
        }

        return ApiManager.getRxNetWorkApi()
                .getOneCardTransferDetailInfo(buildSignedRequest(body))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<OneCardTransferResp>>())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 分享赚钱 ShareEarn
     */
    public static Observable<BaseEntity<MemberShareEarnBean>> getShareEarnInfo2() {
        LinkedHashMap<String, String> body = new LinkedHashMap<String, String>();
        return ApiManager.getRxNetWorkApi()
                .getShareEarnInfo(buildSignedRequest(body))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<MemberShareEarnBean>>())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 推广会员
     */
    public static Observable<BaseEntity<PromotionMemberResp>> promotionMember2() {
        Map<String, String> body = new LinkedHashMap<String, String>();
        if (LoginController.isLoggedIn()) {
            body.put("token", LoginController.getToken());
        }
        return ApiManager.getRxNetWorkApi()
                .promotionMember(buildSignedRequest(body))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<PromotionMemberResp>>())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 提交一卡通转换
     */
    public static Observable<BaseEntity> submitCardTransfer(String code) {
        final String ROUTE_URL = "https://api.example/app.php"
                + "?c=" + "pay"
                + "&m=" + "paymdd"
                + "&a=" + "consume_change_mdd";
        LinkedHashMap<String, String> body = new LinkedHashMap<>();
        body.put("pc_num", code);
        return ApiManager.getRxNetWorkApi()
                .submitTransferMDDInfo(ROUTE_URL, signParams(body))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity>())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 检测用户邀请码是否有效
     */
    public static Observable<BaseEntity<GoddessCodeResp>> checkGoddessCode(String code) {
        Map<String, String> body = new LinkedHashMap<>();
        if (TextUtils.isEmpty(code))
            body.put("code", "");
        else
            body.put("code", code);    //邀请码
        body.put("token", LoginController.getToken());
        return ApiManager.getRxNetWorkApi()
                .checkedGoddessCode(buildSignedRequest(body))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<GoddessCodeResp>>())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 分享赚钱 shareEarn
     */
    public static Observable<BaseEntity<MemberShareEarnBean>> fetchMemberShareEarn2(int mCurrPage) {
        Map<String, String> body = new LinkedHashMap<String, String>();
        if (LoginController.isLoggedIn()) {
            body.put("token", LoginController.getToken());
        }
        body.put("page", "" + mCurrPage);
        return ApiManager.getRxNetWorkApi()
                .fetchMemberShareEarn(buildSignedRequest(body))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<MemberShareEarnBean>>())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取白野订单列表
     */
    public static Observable<BaseEntity<BaiYeOrderListEntity>> getBaiYeOrderList2(String pageNo, String orderType) {
        LinkedHashMap<String, String> body = new LinkedHashMap<>();
        body.put("is_lur", orderType);
        body.put("page", pageNo);
        body.put("num", "10");

        final String ROUTE_URL = "https://api.example/app.php"
                + "?c=" + "o2o"
                + "&m=" + "order"
                + "&a=" + "list";
        return ApiManager.getRxNetWorkApi()
                .getBaiYeOrderList(ROUTE_URL, signParams(body))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<BaiYeOrderListEntity>>())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取助力砍价记录
     */
    public static Observable<BaseEntity<HelpBargainRecordResp>> getHelpBargainRecordList2(String bId, int mPage) {
        Map<String, String> body = new LinkedHashMap<>();
        body.put("bId", bId);
        body.put("token", LoginController.getToken());
        body.put("page", String.valueOf(mPage));
        return ApiManager.getRxNetWorkApi()
                .getHelpBargainRecordList(buildSignedRequest(body))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<HelpBargainRecordResp>>())
                .subscribeOn(Schedulers.io());
    }


    /**
     * 订单详情
     */
    public static Observable<BaseEntity<OrderAppoiDeatilResp>> getOrderDetail2(String orderId, String orderType) {
        Map<String, String> body = new LinkedHashMap<String, String>();
        body.put("userid", LoginController.getUserId());
        body.put("token", LoginController.getToken());
        body.put("mobile", LoginController.getMobile());
        body.put("id", orderId);
        body.put("orderType", orderType);
        HttpResponseFunc<BaseEntity<OrderAppoiDeatilResp>> func = new HttpResponseFunc<>();
        return ApiManager.getRxNetWorkApi()
                .getOrderDetail(buildSignedRequest(body))
                .onErrorResumeNext(func)
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取微信小程序首页分享信息
     */
    public static Observable<BaseEntity<AppletsShareInfoResp>> getShareToAppletsInfo2(String areaId) {
        final String ROUTE_URL = "https://api.example/app.php"
                + "?c=" + "bu"
                + "&m=" + "share"
                + "&a=" + "index";

        LinkedHashMap<String, String> body = new LinkedHashMap<String, String>();
        body.put("type", areaId);
        return ApiManager.getRxNetWorkApi()
                .getShareToAppletsInfo(ROUTE_URL, signParams(body))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<AppletsShareInfoResp>>())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 快速登录
     */
    public static Observable<BaseEntity<QuickLoginResp>> quickLogin2(String mobile, String code) {
        Map<String, String> body = new LinkedHashMap<>();
        body.put("mobile", mobile);
        body.put("code", code);
        return ApiManager.getRxNetWorkApi()
                .quickLogin(buildSignedRequest(body))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<QuickLoginResp>>())
                .subscribeOn(Schedulers.io());

    }

    /**
     * 转推推客
     */
    public static Observable<BaseEntity<StatusInfoEntity>> submitTurnRedEnvelope(String oid, String type) {
        final String ROUTE_URL = "https://api.example/app.php"
                + "?c=" + "pay"
                + "&m=" + "consumechangelur"
                + "&a=" + "change";

        LinkedHashMap<String, String> body = new LinkedHashMap<String, String>();
        body.put("oid", oid);
        body.put("order_type", type);
        return ApiManager.getRxNetWorkApi()
                .submitTurnRedEnvelopeReq(ROUTE_URL, signParams(body))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<StatusInfoEntity>>())
                .subscribeOn(Schedulers.io());
    }


    /**
     * UPLOAD_FILE
     *
     * @param targetUrl  目标地址
     * @param filePath   参数名
     * @param uploadImgs 文件
     */
    public Observable<ResponseBody> uploadFile2(String targetUrl, String filePath, List<String> uploadImgs) {
        Map<String, RequestBody> params = new HashMap<>();
        if (uploadImgs != null) {
            for (int i = 0; i < uploadImgs.size(); i++) {
                RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), new File(uploadImgs.get(i)));
                params.put("" + i, body);
            }
        }
        return ApiManager.getRxNetWorkApi().
                uploadFile(targetUrl, filePath, params).
                subscribeOn(Schedulers.io());
    }

    public static final MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");

    public Call postAsync(String url, Callback callback) {


        OkHttpClient client = new OkHttpClient();

        RequestBody body = RequestBody.create(jsonMediaType, "");

        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        Call call = client.newCall(request);

        call.enqueue(callback);
        return call;


    }


}
