package com.zennerel.client.network.api;
import android.text.TextUtils;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.AbandonRankFriendBean;
import com.zennerel.client.model.net.BeautyOthersResp;
import com.zennerel.client.model.net.BtcInfoResp;
import com.zennerel.client.model.net.CanUseCouponResp;
import com.zennerel.client.model.net.ExchangeDcoinCallbackResp;
import com.zennerel.client.model.net.NewRetailPaySuccessGoodsResp;
import com.zennerel.client.model.net.OrderInfoResp;
import com.zennerel.client.model.net.QRCodeOrderInfo;
import com.zennerel.client.model.net.QueueListEntity;
import com.zennerel.client.model.net.ServiceInfoResp;
import com.zennerel.client.model.net.UserPayInfoResp;
import com.zennerel.client.model.net.WallRechargeResp;
import com.zennerel.client.model.net.bargain_module.BargainStatusResp;
import com.zennerel.client.model.net.common_module.LoadMoreListResp;
import com.zennerel.client.model.net.fastfood.ScanFastFoodQRCodeSuccessResp;
import com.zennerel.client.model.net.member.MemberBenefitsResp;
import com.zennerel.client.model.net.member.MemberCarResp;
import com.zennerel.client.model.net.member.MemberFriendListResp;
import com.zennerel.client.model.net.member.MemberIncomeResp;
import com.zennerel.client.model.net.member.MemberLevelResp;
import com.zennerel.client.model.net.order_module.CommonOrderEntity;
import com.zennerel.client.model.net.order_module.QueueRedPackageOrderDetailEntity;
import com.zennerel.client.model.net.order_module.RedPackageOrderInfoEntity;
import com.zennerel.client.model.net.redenvelope_module.QueueAccelerationResp;
import com.zennerel.client.model.net.redenvelope_module.QueueRedEnvelopeDetailResp;
import com.zennerel.client.model.net.scan_module.WalletDetailBean;
import com.zennerel.client.model.net.stationed.BusinessApplyDetailResp;
import com.zennerel.client.model.net.stationed.BusinessApplyProgressResp;
import com.zennerel.client.model.net.user.UserQRCodeResp;
import com.zennerel.client.model.net.wallet_module.UserWalletInfoResp;
import com.zennerel.client.model.net.withdraw.ZhifubaoAuthorizationInfo;
import com.zennerel.client.network.exp.HttpResponseFunc;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 网络数据请求工具类
 */
public class HttpUtil {
    /**
     * 支付成功获取商品信息
     *
     * @return
     */
    public static Observable<BaseEntity<NewRetailPaySuccessGoodsResp>> getPaySuccessGoodsInfo(String orderNo) {
        // Pattern shared by the url-based calls: the endpoint is passed explicitly and the map
        // goes through signParams. Errors pass through HttpResponseFunc before reaching the
        // subscriber, and subscribeOn(Schedulers.io()) moves the subscription onto RxJava's io
        // scheduler, so callers must switch threads themselves before touching views.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("order_no", orderNo);
        return ApiManager.getRxNetWorkApi().sendPaySuccessGoodsInfoReq("https://app-server.example/app.php?c=s&m=order_success&a=pay_success", signParams(map))
                .onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 上传发票
     */
    public static Observable<BaseEntity> uploadInvoiceInfo(String oid, String money, String invoiceImgUrl, String pAdvImg) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // All four invoice fields are always put, even when empty or null.
        map.put("oid", oid);
        map.put("invoice_money", money);
        map.put("invoice_img", invoiceImgUrl);
        map.put("p_adv_img", pAdvImg);
        return ApiManager.getRxNetWorkApi().uploadInvoiceInfoReq("https://app-server.example/app.php?c=lur&m=lurorder&a=upload_invoice", signParams(map))
                .onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 删除我的好友
     */
    public static Observable<BaseEntity<AbandonRankFriendBean>> deleteRankFriend2(String fid) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("fid", fid);
        return ApiManager.getRxNetWorkApi().deleteRankFriend("https://app-server.example/app.php?c=bu&m=friends&a=delete", signParams(map))
                .onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 生成加钱订单
     *
     * @param oid
     * @param money
     * @return
     */
    public static Observable<BaseEntity<RedPackageOrderInfoEntity>> createAddAmountOrder(String oid, String money) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // oid and money are sent unchecked; an empty money value still produces the key.
        map.put("oid", oid);
        map.put("money", money);
        return ApiManager.getRxNetWorkApi().generateAddAmountOrder("https://app-server.example/app.php?c=lur&m=lurorder&a=add_money_order", signParams(map))
                .onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取项目列表
     *
     * @param btid
     * @param page
     * @return
     */
    public static Observable<BaseEntity<List<BtcInfoResp>>> getBtcServiceList2(String btid, int page) {
        // No url is passed in this style of call; buildSignedRequest takes the map alone. page +
        // "" turns the int into its decimal string and num is fixed at 16 per page. Example: btid
        // "7", page 3 gives {service_id=7, page=3, num=16}.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("service_id", btid);
        params.put("page", page + "");
        params.put("num", 16 + "");
        return ApiManager.getRxNetWorkApi().getBtcServiceList(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 会员权益列表详情
     *
     * @return
     */
    public static Observable<BaseEntity<MemberBenefitsResp>> getMemberBenefits() {
        // User id, token and mobile are read from LoginController at call time and put without any
        // empty check, unlike the optional token in getQRCodeInfo2.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());
        params.put("token", LoginController.getToken());
        params.put("mobile", LoginController.getMobile());
        return ApiManager.getRxNetWorkApi().getMemberBenefitsDetail(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * Requests QRCodeOrderInfo for the given id. The token key is added only when a non-empty
     * token exists, so a logged-out user sends just the id rather than an empty token.
     */
    public static Observable<BaseEntity<QRCodeOrderInfo>> getQRCodeInfo2(String id) {
        Map<String, String> map = new LinkedHashMap<>();
        String token = LoginController.getToken();
        if (!TextUtils.isEmpty(token)) {
            map.put("token", token);
        }
        map.put("id", id);
        return ApiManager.getRxNetWorkApi().getQRCodeInfo(buildSignedRequest(map))
                .onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取用户的付款码信息
     */
    public static Observable<BaseEntity<UserQRCodeResp>> getUserQRCodeInfo2(String scanType) {
        // Same token rule as getQRCodeInfo2: TextUtils.isEmpty is true for both null and "", so
        // either one drops the key.
        Map<String, String> map = new LinkedHashMap<>();
        String token = LoginController.getToken();
        if (!TextUtils.isEmpty(token)) {
            map.put("token", token);
        }
        map.put("scanType", scanType);
        return ApiManager.getRxNetWorkApi().getUserQRCodeInfo(buildSignedRequest(map))
                .onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 零售批发余额转入钱包
     *
     * @param money
     * @return
     */
    public static Observable<BaseEntity> transferBalanceToWallet2(String money) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // money is forwarded as given with no parsing or range check, so formatting the amount is
        // the caller's job.
        map.put("money", money);
        return ApiManager.getRxNetWorkApi().sendNewRetailPostTransferWalletReq("https://app-server.example/app.php?c=pifa&m=balance&a=balance2wallet", signParams(map)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 上传MLF发票信息
     */
    public static Observable<BaseEntity<CommonOrderEntity>> uploadMLFInvoice(String code, String mobile, String hospitalId,
                                                                             String ptype, String projectId, String medicalMobile, String money, String remark, String imgUrl) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // All nine fields are always put, in this order, with no empty checks.
        map.put("code", code);
        map.put("mobile", mobile);
        map.put("hospital_id", hospitalId);
        map.put("ptype", ptype);
        map.put("project_id", projectId);
        map.put("medical_mobile", medicalMobile);
        map.put("money", money);
        map.put("p_remark", remark);
        map.put("p_img", imgUrl);
        return ApiManager.getRxNetWorkApi().uploadMLFInvoiceReq("https://app-server.example/app.php?c=cube&m=medical&a=add", signParams(map))
                .onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 收藏和取消收藏
     *
     * @param userId
     * @param token
     * @param mobile
     * @param type
     * @param collectId
     * @return
     */
    public static Observable<BaseEntity> doCollect2(String userId, String token, String mobile, int type, String collectId, String state) {
        // Credentials come from the arguments rather than LoginController, so the caller decides
        // which account the request acts for. type is sent as its decimal string.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", userId);
        params.put("token", token);
        params.put("mobile", mobile);
        params.put("type", type + "");
        params.put("collectid", collectId);
        params.put("state", state);
        return ApiManager.getRxNetWorkApi().doCollect(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 百业模块生成商品订单
     *
     * @param id
     * @param type
     * @return
     */
    public static Observable<BaseEntity<com.zennerel.client.model.net.bargain_module.OrderInfoResp>> createBaiYeGoodsOrder(String id, String type) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("id", id);
        map.put("type", type);
        return ApiManager.getRxNetWorkApi().generateBaiYeGoodsOrder("https://app-server.example/app.php?c=o2o&m=promotionorder&a=kj_submit_order", signParams(map))
                .onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取适合的项目
     */
    public static Observable<BaseEntity<List<ServiceInfoResp<ServiceInfoResp.ActiveBean>>>> getBtcService2(String btid, String beautyId,
                                                                                                           String count, String page) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("bt_id", btid);
        params.put("beauty_id", beautyId);
        // Only null skips count and page; an empty string is still sent as an empty value, unlike
        // the TextUtils.isEmpty checks used elsewhere in this class.
        if (count != null) {
            params.put("count", count);
        }
        if (page != null) {
            params.put("page", page);
        }
        return ApiManager.getRxNetWorkApi().getBtcService(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取会员卡片
     *
     * @param cardType
     * @param page
     * @return
     */
    public static Observable<BaseEntity<List<MemberCarResp>>> getMemberCardList(String cardType, String page) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());
        params.put("token", LoginController.getToken());
        params.put("type", cardType);
        // page and num are sent together or not at all; a null or empty page leaves both out, so
        // the request carries no paging fields. Example: page "2" adds page=2 and num=10.
        if (!TextUtils.isEmpty(page)) {
            params.put("page", page);
            params.put("num", "10");
        }
        return ApiManager.getRxNetWorkApi().getMemberCard(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取排队加速规则
     *
     * @return 请求结果
     */
    public static Observable<BaseEntity<QueueAccelerationResp>> getQueueAccelerationInfo2() {
        // No business fields; the request sends only what signParams builds from an empty map.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().getQueueAccelerationInfo("https://app-server.example/app.php?c=lur&a=expedite", signParams(map))
                .onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 余额充值，余额支付接口
     *
     * @param recharge_id
     * @param price
     * @param payType
     * @param rechargeType
     * @return
     */
    public static Observable<BaseEntity<WallRechargeResp>> getUserRecharge2(String recharge_id, String price,
                                                                            String payType, String rechargeType) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());
        params.put("token", LoginController.getToken());
        params.put("mobile", LoginController.getMobile());
        params.put("rechargeType", rechargeType);
        // id, price and type are optional and dropped when null or empty, while rechargeType is
        // always put, even when null.
        if (!TextUtils.isEmpty(recharge_id)) {
            params.put("id", recharge_id);
        }
        if (!TextUtils.isEmpty(price)) {
            params.put("price", price);
        }
        if (!TextUtils.isEmpty(payType)) {
            params.put("type", payType);
        }
        return ApiManager.getRxNetWorkApi().getUserRecharge(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 代理个人中心
     */
    public static Observable<BaseEntity<MemberBenefitsResp>> getProxyPersonalCenter(String url) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // The endpoint comes from the caller, so the response is parsed as MemberBenefitsResp for
        // whichever url is passed.
        return ApiManager.getRxNetWorkApi().sendProxyPersonalCenterReq(url, signParams(map)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 用户取消支付
     *
     * @param orderId
     * @return
     */
    public static Observable<BaseEntity> userCancelPay2(String orderId) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("identification", orderId);
        return ApiManager.getRxNetWorkApi().userCancelPay("https://app-server.example/app.php?c=user&m=scanreceivables&a=cancelPay", signParams(map))
                .onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 删除商城订单
     *
     * @param orderId
     * @return
     */
    public static Observable<BaseEntity> deleteShopOrder(String userId, String token,
                                                         String mobile, String orderId) {
        // Credentials are caller-supplied, as in doCollect2.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", userId);
        params.put("token", token);
        params.put("mobile", mobile);
        params.put("id", orderId);
        return ApiManager.getRxNetWorkApi().delShopOrder(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 生成砍价
     */
    public static Observable<BaseEntity<BargainStatusResp>> createBargain(String proGoodsId) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("pro_goods_id", proGoodsId);
        return ApiManager.getRxNetWorkApi().generateBargainReq("https://app-server.example/app.php?c=o2o&m=kj&a=launch", signParams(map))
                .onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 商家入驻申请信息详情
     *
     * @param id
     * @return
     */
    public static Observable<BaseEntity<BusinessApplyDetailResp>> getBusinessApplyDetail(String id) {
        //业务参数
        Map<String, String> bizz = new LinkedHashMap<>();
        // No empty checks here: all four keys are always present, in this insertion order.
        bizz.put("userid", LoginController.getUserId());
        bizz.put("token", LoginController.getToken());
        bizz.put("mobile", LoginController.getMobile());
        bizz.put("id", id);


        return ApiManager.getRxNetWorkApi().getBusinessApplyDetailData(buildSignedRequest(bizz))
                .onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取成员
     */
    public static Observable<BaseEntity<LoadMoreListResp<MemberFriendListResp>>> getMemberFriendList(String url, int type, int page) {
        // Endpoint is supplied by the caller. type and page are sent as decimal strings and the
        // page size is fixed at 10.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("type", String.valueOf(type));
        map.put("page", String.valueOf(page));
        map.put("num", "10");
        return ApiManager.getRxNetWorkApi().getMemberFriendListData(url, signParams(map)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取排队详情数据
     */
    public static Observable<BaseEntity<QueueListEntity>> getQueueInfo2(String oid, int page) {
        // Page size is fixed at 10; page is sent as its decimal string.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("oid", oid);
        map.put("page", String.valueOf(page));
        map.put("num", "10");
        return ApiManager.getRxNetWorkApi().getQueueInfo("https://app-server.example/app.php?c=lur&m=lurorder&a=get_list_redpack", signParams(map))
                .onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取用户到商家支付信息
     *
     * @param orderId
     * @return
     */
    public static Observable<BaseEntity<UserPayInfoResp>> getUserToMerchantPayInfo2(String orderId) {
        Map<String, String> map = new LinkedHashMap<>();
        String token = LoginController.getToken();
        if (!TextUtils.isEmpty(token)) {
            map.put("token", token);
        }
        // With no token and an empty orderId the map stays empty, so the request carries no
        // business fields at all.
        if (!TextUtils.isEmpty(orderId)) {
            map.put("identification", orderId);
        }
        return ApiManager.getRxNetWorkApi().getUserToMerchantPayInfo(buildSignedRequest(map))
                .onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 代理收益列表
     */
    public static Observable<BaseEntity<WalletDetailBean>> getProxyIncomeList(String url, int page) {
        // Endpoint is supplied by the caller and the page size is fixed at 10.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("page", String.valueOf(page));
        map.put("num", "10");
        return ApiManager.getRxNetWorkApi().sendProxyIncomeListReq(url, signParams(map)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取评论列表
     *
     * @param id   ID
     * @param type 类型
     * @param page page
     * @return 请求结果
     */
    public static Observable<BaseEntity<List<BeautyOthersResp.CommentBean>>> getUserCommentList(String id, String type, int page){
        // No num key is sent, so the client does not set a page size for this list.
        Map<String,String> params = new LinkedHashMap<>();
        params.put("id",id);
        params.put("type",type);
        params.put("page",String.valueOf(page));
        return ApiManager.getRxNetWorkApi().userCommentList(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 删除或取消订单
     *
     * @param orderId    订单ID
     * @param cancelType 删除或取消
     * @param state      状态
     * @return 请求结果
     */
    public static Observable<BaseEntity> doDeleteOrCancel(String orderId, String cancelType, String state){
        Map<String,String> params = new LinkedHashMap<>();
        // Credentials come from LoginController at call time; cancelType and state are forwarded
        // as given.
        params.put("userid",LoginController.getUserId());
        params.put("token",LoginController.getToken());
        params.put("mobile",LoginController.getMobile());
        params.put("id",orderId);
        params.put("cancelType",cancelType);
        params.put("state",state);
        return ApiManager.getRxNetWorkApi().doDeteleOrCancle(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 生成快餐订单
     */
    public static Observable<BaseEntity<ScanFastFoodQRCodeSuccessResp>> createFastFoodOrder(String cid, String userToken, String expireTime, String orderId) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("cid", cid);
        // userToken is the caller's argument, sent under its own key; the LoginController token is
        // not added here.
        map.put("userToken", userToken);
        map.put("expireTime", expireTime);
        map.put("identification", orderId);
        return ApiManager.getRxNetWorkApi().generateFastFoodOrder("https://app-server.example/app.php?c=user&m=scanreceivables&a=scanActivityCoupon", signParams(map)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 商家入驻申请审核进度
     */
    public static Observable<BaseEntity<BusinessApplyProgressResp>> getBusinessApplyProgress(String id) {
        //业务参数
        Map<String, String> bizz = new LinkedHashMap<>();
        // Same fixed key set and order as getBusinessApplyDetail.
        bizz.put("userid", LoginController.getUserId());
        bizz.put("token", LoginController.getToken());
        bizz.put("mobile", LoginController.getMobile());
        bizz.put("id", id);

        return ApiManager.getRxNetWorkApi().getBusinessApplyProgressData(buildSignedRequest(bizz))
                .onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 会员收益详情
     */
    public static Observable<BaseEntity<MemberIncomeResp>> getMemberIncome(int page) {

        // signParams is used without a url argument, so the endpoint is not chosen in this method.
        // Page size is fixed at 10.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("page", String.valueOf(page));
        map.put("num", "10");
        return ApiManager.getRxNetWorkApi().getMemberIncomeData(signParams(map)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 排队红包列表
     */
    public static Observable<BaseEntity<QueueRedEnvelopeDetailResp>> getQueueRedEnvelopeDetail(int page) {
        // Page size is fixed at 10.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("page", String.valueOf(page));
        map.put("num", "10");
        return ApiManager.getRxNetWorkApi().getQueueRedEnvelopeDetailInfo("https://app-server.example/app.php?c=lur&a=redpack_detail", signParams(map))
                .onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取用户钱包信息
     */
    public static Observable<BaseEntity<UserWalletInfoResp>> getUserWalletInfo2() {
        // Empty map, as in getQueueAccelerationInfo2.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();

        return ApiManager.getRxNetWorkApi().getUserWalletInfo("https://app-server.example/app.php?c=user&m=account&a=get_user_balance", signParams(map))
                .onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 用户安装
     *
     * @param identity
     * @param reidentity
     * @return
     */
    public static Observable<BaseEntity> userInstall2(String identity, String reidentity, String devl) {
        // Mobile and password are read from LoginController when this method is called, not when
        // the Observable is subscribed, so a later login or logout does not change a request that
        // was already built.
        String mobile = LoginController.getMobile();
        String password = LoginController.getPassword();
        Map<String, String> params = new LinkedHashMap<>();
        // identity and reidentity are always sent, with null or empty input turned into an empty
        // string, so both keys exist even when no value is known. Example: userInstall2(null,
        // "r1", "d") with no stored login gives {identity="", reidentity="r1", devl="d"} in that
        // order.
        if (!TextUtils.isEmpty(identity)) {
            params.put("identity", identity);
        } else {
            params.put("identity", "");
        }
        if (!TextUtils.isEmpty(reidentity)) {
            params.put("reidentity", reidentity);
        } else {
            params.put("reidentity", "");
        }
        // devl is put without a check, so a null devl becomes a null value in the map;
        // LinkedHashMap accepts null values.
        params.put("devl", devl);
        // Unlike identity, mobile and psw are left out entirely when empty, so a device with no
        // stored login sends neither key.
        if (!TextUtils.isEmpty(mobile)) {
            params.put("mobile", mobile);
        }
        if (!TextUtils.isEmpty(password)) {
            params.put("psw", password);
        }
        return ApiManager.getRxNetWorkApi().userInstall(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 兑换 dcoin
     */
    public static Observable<BaseEntity<ExchangeDcoinCallbackResp>> exchangeDcoin2(String num) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("num", num);
        return ApiManager.getRxNetWorkApi().exchangeDcoin("https://app-server.example/app.php?c=bu&m=exchange&a=dcoin", signParams(map)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 生成免费充值订单
     *
     * @param orderId
     * @return
     */
    public static Observable<BaseEntity<OrderInfoResp>> createFreeRechargeOrder(String orderId) {
        // Token is optional as in getQRCodeInfo2, but identification is always put, even when
        // orderId is null or empty.
        Map<String, String> map = new LinkedHashMap<>();
        String token = LoginController.getToken();
        if (!TextUtils.isEmpty(token)) {
            map.put("token", token);
        }
        map.put("identification", orderId);
        return ApiManager.getRxNetWorkApi().generateFreeRechargeOrder(buildSignedRequest(map))
                .onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取当前可用优惠卷
     *
     * @param serviceId serviceId
     * @param price     price
     * @return 请求结果
     */
    public static Observable<BaseEntity<CanUseCouponResp>> getCanUseCoupon2(String serviceId, String price){
        // service_id and price are forwarded as the strings given; no parsing or check happens
        // here.
        Map<String,String> params = new LinkedHashMap<>();
        params.put("userid",LoginController.getUserId());
        params.put("token",LoginController.getToken());
        params.put("mobile",LoginController.getMobile());
        params.put("service_id",serviceId);
        params.put("price",price);
        return ApiManager.getRxNetWorkApi().getCanUseCoupon(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取会员等级
     */
    public static Observable<BaseEntity<MemberLevelResp>> getMemberLevel2(String userId, String token, String mobile) {
        // Credentials come from the arguments, not LoginController.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", userId);
        params.put("token", token);
        params.put("mobile", mobile);
        return ApiManager.getRxNetWorkApi().getMemberLevel(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 排队表红包订单详细
     */
    public static Observable<BaseEntity<QueueRedPackageOrderDetailEntity>> getQueueRedPackageOrderDetail2(String oid, String order_type) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // Both keys are always put; order_type is forwarded as given.
        map.put("oid", oid);
        map.put("order_type", order_type);
        return ApiManager.getRxNetWorkApi().getQueueRedPackageOrderDetail("https://app-server.example/app.php?c=o2o&m=order&a=detail", signParams(map)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取微信授权信息
     */
    public static Observable<BaseEntity<ZhifubaoAuthorizationInfo>> getWXAuthorizationInfo2() {
        // Empty map; only what signParams adds is sent.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().getWXAuthorizationInfo("https://app-server.example/app.php?c=user&m=wechat&a=wechatwtgate", signParams(map)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }
}
