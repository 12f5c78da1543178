/*
 * Declares the app's HTTP endpoints for Retrofit, with each method describing one request and
 * returning an RxJava 1 Observable of its parsed reply. Nearly every call is a form-encoded POST
 * whose fields come from a caller-built LinkedHashMap, so body fields go out in insertion order.
 * Replies are parsed into a BaseEntity envelope whose type argument names the payload model. The
 * target is one of three things: a path relative to the Retrofit base URL, an absolute address
 * fixed in the annotation, or a url argument chosen at run time. A few calls return ResponseBody
 * unconverted, for downloads, multipart upload or a prebuilt body. Requests are only sent when the
 * Observable is subscribed.
 */
package com.zennerel.client.network.interfaces;

import com.zennerel.client.market.beauty.bean.BeautyWholeSaleGoodsInfoBean;
import com.zennerel.client.model.AddressEntity;
import com.zennerel.client.model.BankCardInfo;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.ProxyAreaResp;
import com.zennerel.client.model.net.AbandonRankFriendBean;
import com.zennerel.client.model.net.AddressInfoResp;
import com.zennerel.client.model.net.AreaListResp;
import com.zennerel.client.model.net.BankCheckResp;
import com.zennerel.client.model.net.BannerResp;
import com.zennerel.client.model.net.BeauticianMoreListResp;
import com.zennerel.client.model.net.BeautyDescResp;
import com.zennerel.client.model.net.BeautyDetailResp;
import com.zennerel.client.model.net.BeautyListResp;
import com.zennerel.client.model.net.BeautyOthersResp;
import com.zennerel.client.model.net.BeautyUnionOuterResp;
import com.zennerel.client.model.net.BtcInfoResp;
import com.zennerel.client.model.net.CanUseCouponResp;
import com.zennerel.client.model.net.CancelReasonListResp;
import com.zennerel.client.model.net.CategoryContentResp;
import com.zennerel.client.model.net.CheckWorkTimeResp;
import com.zennerel.client.model.net.CollectLiftShowResp;
import com.zennerel.client.model.net.CollectionBeautyResp;
import com.zennerel.client.model.net.CollectionBtcResp;
import com.zennerel.client.model.net.CollectionServiceResp;
import com.zennerel.client.model.net.CollectionShopResp;
import com.zennerel.client.model.net.CommentDetailResp;
import com.zennerel.client.model.net.ConsumptionResp;
import com.zennerel.client.model.net.CouponCountResp;
import com.zennerel.client.model.net.CouponResp;
import com.zennerel.client.model.net.DDCollegeParentInfo;
import com.zennerel.client.model.net.DataModel;
import com.zennerel.client.model.net.DcoinRechargeInfoResp;
import com.zennerel.client.model.net.DeecoinCenterBean;
import com.zennerel.client.model.net.DeecoinRecordBean;
import com.zennerel.client.model.net.DialogStatusBean;
import com.zennerel.client.model.net.DoubleIntegralBean;
import com.zennerel.client.model.net.ExchangeDcoinCallbackResp;
import com.zennerel.client.model.net.FlashSaleStatusBean;
import com.zennerel.client.model.net.GetCityResp;
import com.zennerel.client.model.net.GoddessAgentDetailBean;
import com.zennerel.client.model.net.GoddessFriendsBean;
import com.zennerel.client.model.net.GoddessOrderSubmitBean;
import com.zennerel.client.model.net.HaoliGoodsEntity;
import com.zennerel.client.model.net.HomeIndustryResp;
import com.zennerel.client.model.net.HotSearchResp;
import com.zennerel.client.model.net.IndexResp;
import com.zennerel.client.model.net.IndicatorBean;
import com.zennerel.client.model.net.IndustryMoreResp;
import com.zennerel.client.model.net.IndustryShowResp;
import com.zennerel.client.model.net.IntegralRecordBean;
import com.zennerel.client.model.net.IntegralRecordDescBean;
import com.zennerel.client.model.net.LifeShowResp;
import com.zennerel.client.model.net.MallStoreEntity;
import com.zennerel.client.model.net.MddAdsResp;
import com.zennerel.client.model.net.MddWalletResp;
import com.zennerel.client.model.net.MemberDoubleIntegralBean;
import com.zennerel.client.model.net.MessageResp;
import com.zennerel.client.model.net.MineSettingRuleResp;
import com.zennerel.client.model.net.MsgCodeResp;
import com.zennerel.client.model.net.NewRetailConfirmOrderResp;
import com.zennerel.client.model.net.NewRetailGoodsInfo;
import com.zennerel.client.model.net.NewRetailGoodsListResp;
import com.zennerel.client.model.net.NewRetailOrderListResp;
import com.zennerel.client.model.net.NewRetailPaySuccessGoodsResp;
import com.zennerel.client.model.net.NewRetailPaybackResp;
import com.zennerel.client.model.net.NewTypeListResp;
import com.zennerel.client.model.net.NewsContentResp;
import com.zennerel.client.model.net.NoPayOrderResp;
import com.zennerel.client.model.net.OneCardRechargeResp;
import com.zennerel.client.model.net.OrderAppoiDeatilResp;
import com.zennerel.client.model.net.OrderAppoiListResp;
import com.zennerel.client.model.net.OrderInfoResp;
import com.zennerel.client.model.net.OrderNoPayResp;
import com.zennerel.client.model.net.PackRecordResp;
import com.zennerel.client.model.net.PartnerCommentDetailResp;
import com.zennerel.client.model.net.PartnerOrderDetailResp;
import com.zennerel.client.model.net.PaySuccessResp;
import com.zennerel.client.model.net.PintuanListBean;
import com.zennerel.client.model.net.PrePayBean;
import com.zennerel.client.model.net.QRCodeOrderInfo;
import com.zennerel.client.model.net.QueueListEntity;
import com.zennerel.client.model.net.QuickLoginResp;
import com.zennerel.client.model.net.RefundDetailResp;
import com.zennerel.client.model.net.RefundResp;
import com.zennerel.client.model.net.SearchResultResp;
import com.zennerel.client.model.net.SearchServiceResp;
import com.zennerel.client.model.net.ServiceInfoResp;
import com.zennerel.client.model.net.ServiceShareResp;
import com.zennerel.client.model.net.ShareContentResp;
import com.zennerel.client.model.net.ShopOrderDetailResp;
import com.zennerel.client.model.net.ShopOrderResp;
import com.zennerel.client.model.net.SmsCodeResp;
import com.zennerel.client.model.net.StoreIncomeResp;
import com.zennerel.client.model.net.SubmitOrderResp;
import com.zennerel.client.model.net.UpDataApkResp;
import com.zennerel.client.model.net.UserPackResp;
import com.zennerel.client.model.net.UserPayInfoResp;
import com.zennerel.client.model.net.WallRechargeResp;
import com.zennerel.client.model.net.agentmodule.ActivityExplainResp;
import com.zennerel.client.model.net.agentmodule.AgentApplicationDetailEntity;
import com.zennerel.client.model.net.agentmodule.AgentApplicationEntity;
import com.zennerel.client.model.net.agentmodule.AgentFilterResp;
import com.zennerel.client.model.net.agentmodule.AgentInfoResp;
import com.zennerel.client.model.net.agentmodule.AgentReviewDetailEntity;
import com.zennerel.client.model.net.agentmodule.DirectPushAgentResp;
import com.zennerel.client.model.net.agentmodule.PromoteMakerResp;
import com.zennerel.client.model.net.bargain_module.BaiYeConfirmOrderDetailResp;
import com.zennerel.client.model.net.bargain_module.BaiYeGoodsBargainDetailResp;
import com.zennerel.client.model.net.bargain_module.BaiYeMoreGoodsListResp;
import com.zennerel.client.model.net.bargain_module.BargainDetailResp;
import com.zennerel.client.model.net.bargain_module.BargainInfoEntity;
import com.zennerel.client.model.net.bargain_module.BargainListResp;
import com.zennerel.client.model.net.bargain_module.BargainStatusResp;
import com.zennerel.client.model.net.bargain_module.HelpBargainRecordResp;
import com.zennerel.client.model.net.bargain_module.LaunchBargainResp;
import com.zennerel.client.model.net.bargain_module.UserBargainBean;
import com.zennerel.client.model.net.card_module.ElectronShopCardResp;
import com.zennerel.client.model.net.common_module.CommonEntity;
import com.zennerel.client.model.net.common_module.LoadMoreListResp;
import com.zennerel.client.model.net.coupon.CouponListResp;
import com.zennerel.client.model.net.coupon.CouponUseResp;
import com.zennerel.client.model.net.fanbeihua_module.PurchaseOrderGoodsResp;
import com.zennerel.client.model.net.fanbeihua_module.RecommendBusinessResp;
import com.zennerel.client.model.net.fanbeihua_module.RecommendStoreDetailResp;
import com.zennerel.client.model.net.fanbeihua_module.ReimburseGoodsInfoEntity;
import com.zennerel.client.model.net.fastfood.FastGoodCouponDetailResp;
import com.zennerel.client.model.net.fastfood.ScanFastFoodQRCodeSuccessResp;
import com.zennerel.client.model.net.goddess.AliPayAndWXPayResultResp;
import com.zennerel.client.model.net.goddess.GoddessClientIncomeResp;
import com.zennerel.client.model.net.goddess.GoddessClientListCheckResp;
import com.zennerel.client.model.net.goddess.GoddessCodeResp;
import com.zennerel.client.model.net.goddess.GoddessConfirmOrderResp;
import com.zennerel.client.model.net.goddess.GoddessCustomerDetailResp;
import com.zennerel.client.model.net.goddess.GoddessCustomerResp;
import com.zennerel.client.model.net.goddess.GoddessEntranceListBean;
import com.zennerel.client.model.net.goddess.GoddessOfflineShopResp;
import com.zennerel.client.model.net.goddess.GoddessPersonCenterDetailResp;
import com.zennerel.client.model.net.goddess.ProtocolID;
import com.zennerel.client.model.net.healthwalking.AppletsShareInfoResp;
import com.zennerel.client.model.net.healthwalking.ExchangeRecordResp;
import com.zennerel.client.model.net.healthwalking.GoodsTakeOrderResp;
import com.zennerel.client.model.net.healthwalking.MyStepResp;
import com.zennerel.client.model.net.healthwalking.ProductGoodsInfoResp;
import com.zennerel.client.model.net.healthwalking.StealStepResp;
import com.zennerel.client.model.net.healthwalking.StepCountHomeGoodsResp;
import com.zennerel.client.model.net.healthwalking.StepCountHomeResp;
import com.zennerel.client.model.net.healthwalking.StepHomePageResp;
import com.zennerel.client.model.net.healthwalking.TakenStepNumberResp;
import com.zennerel.client.model.net.homepage_module.BeautyBean;
import com.zennerel.client.model.net.homepage_module.beauty_module.BeautyEntityResp;
import com.zennerel.client.model.net.invoice_module.InvoiceShowEntity;
import com.zennerel.client.model.net.luckymoney.LatestRecordBean;
import com.zennerel.client.model.net.luckymoney.LuckyRankBean;
import com.zennerel.client.model.net.luckymoney.LuckyTypeBean;
import com.zennerel.client.model.net.luckymoney.MDDReleaseRedEnvelopeResp;
import com.zennerel.client.model.net.luckymoney.RedEnvelopeResp;
import com.zennerel.client.model.net.luckymoney.WithdrawIntroBean;
import com.zennerel.client.model.net.member.BeautyMemberResp;
import com.zennerel.client.model.net.member.GiftEntity;
import com.zennerel.client.model.net.member.MemberAllBenefitsResp;
import com.zennerel.client.model.net.member.MemberBenefitsResp;
import com.zennerel.client.model.net.member.MemberCarResp;
import com.zennerel.client.model.net.member.MemberConfirmOrderInfoResp;
import com.zennerel.client.model.net.member.MemberDetailBean;
import com.zennerel.client.model.net.member.MemberFriendListResp;
import com.zennerel.client.model.net.member.MemberIncomeResp;
import com.zennerel.client.model.net.member.MemberLevelResp;
import com.zennerel.client.model.net.member.MemberMerchantCommissionResp;
import com.zennerel.client.model.net.member.MemberOneCardResp;
import com.zennerel.client.model.net.member.MemberPresentRecordResp;
import com.zennerel.client.model.net.member.MemberRefundDetailResp;
import com.zennerel.client.model.net.member.MemberShareEarnBean;
import com.zennerel.client.model.net.member.MemberShareListResp;
import com.zennerel.client.model.net.member.MemberSubmitOrderResp;
import com.zennerel.client.model.net.member.MerchantCommissionEntity;
import com.zennerel.client.model.net.member.PlatformMemberCenterResp;
import com.zennerel.client.model.net.member.PromotionMemberResp;
import com.zennerel.client.model.net.member.PurchasePlatformMemberInfo;
import com.zennerel.client.model.net.merchant.MerchantCollectionInfoResp;
import com.zennerel.client.model.net.merchant.MerchantEnterAmountResp;
import com.zennerel.client.model.net.merchant.MerchantInfo;
import com.zennerel.client.model.net.merchant.MerchantProfitBean;
import com.zennerel.client.model.net.merchant.OfferDetailEntity;
import com.zennerel.client.model.net.merchant.OfferListResp;
import com.zennerel.client.model.net.merchant.PayInfoEntity;
import com.zennerel.client.model.net.merchant.PayerResp;
import com.zennerel.client.model.net.mlf_module.MLFAuditEntity;
import com.zennerel.client.model.net.mlf_module.MLFCardResp;
import com.zennerel.client.model.net.mlf_module.MLFIncomeDetailResp;
import com.zennerel.client.model.net.mlf_module.MLFIncomeShowResp;
import com.zennerel.client.model.net.mlf_module.MLFPrivilegeResp;
import com.zennerel.client.model.net.mlf_module.MLFTeamResp;
import com.zennerel.client.model.net.mlf_module.MeiLiFangReviewDetailResp;
import com.zennerel.client.model.net.mlf_module.StatusInfoEntity;
import com.zennerel.client.model.net.o2o_module.InviteBusinessDetailResp;
import com.zennerel.client.model.net.o2o_module.InviteBusinessListResp;
import com.zennerel.client.model.net.o2o_module.O2oOrderBean;
import com.zennerel.client.model.net.o2o_module.StoreEntity;
import com.zennerel.client.model.net.order_module.AuditSituationEntity;
import com.zennerel.client.model.net.order_module.BaiYeOrderListEntity;
import com.zennerel.client.model.net.order_module.CommonOrderEntity;
import com.zennerel.client.model.net.order_module.QueueRedPackageOrderDetailEntity;
import com.zennerel.client.model.net.order_module.RedPackageOrderInfoEntity;
import com.zennerel.client.model.net.order_module.RedPackageOrderListEntity;
import com.zennerel.client.model.net.pintuan_module.BaiYeJoinPintuanUserResp;
import com.zennerel.client.model.net.pintuan_module.BaiYePintuanGoodsEntity;
import com.zennerel.client.model.net.pintuan_module.BaiYePintuanInviteFriendResp;
import com.zennerel.client.model.net.pintuan_module.DetailPintuanModel;
import com.zennerel.client.model.net.proxy.AgentsMyIncomeResp;
import com.zennerel.client.model.net.proxy.AgentsOrderListResp;
import com.zennerel.client.model.net.proxy.ProxyBenefitResp;
import com.zennerel.client.model.net.proxy.ProxyCodeResp;
import com.zennerel.client.model.net.proxy.RecommendProxyResp;
import com.zennerel.client.model.net.proxy.ShopIncomeListResp;
import com.zennerel.client.model.net.recharge_module.MDDRechargeResp;
import com.zennerel.client.model.net.recharge_module.RechargeRecordResp;
import com.zennerel.client.model.net.recharge_module.RechargeSuccessResp;
import com.zennerel.client.model.net.recharge_module.ShowTransferStoredValueCardEntity;
import com.zennerel.client.model.net.redenvelope_module.ConsumerRedEnvelopeRewardResp;
import com.zennerel.client.model.net.redenvelope_module.QueueAccelerationResp;
import com.zennerel.client.model.net.redenvelope_module.QueueRedEnvelopeDetailResp;
import com.zennerel.client.model.net.redenvelope_module.RedEnvelopeInfoResp;
import com.zennerel.client.model.net.redenvelope_module.RedEnvelopeQueueResp;
import com.zennerel.client.model.net.redenvelope_module.RedEnvelopeTrunDetailResp;
import com.zennerel.client.model.net.redenvelope_module.RedEnvelopeWithdrawRecordResp;
import com.zennerel.client.model.net.redenvelope_module.RenEnvelopeBalanceInfoResp;
import com.zennerel.client.model.net.scan_module.ChooseScanWayResp;
import com.zennerel.client.model.net.scan_module.FreeRechargeInfoResp;
import com.zennerel.client.model.net.scan_module.FrozenDetailResp;
import com.zennerel.client.model.net.scan_module.MyDownlineCustomerResp;
import com.zennerel.client.model.net.scan_module.OneCardTransferResp;
import com.zennerel.client.model.net.scan_module.ScanOrderInfo;
import com.zennerel.client.model.net.scan_module.SpecialMemberCardResp;
import com.zennerel.client.model.net.scan_module.UserPayOrderInfoResp;
import com.zennerel.client.model.net.scan_module.UserScanQRCodePayInfoResp;
import com.zennerel.client.model.net.scan_module.UserScanStoreQRCodeResp;
import com.zennerel.client.model.net.scan_module.WalletDetailBean;
import com.zennerel.client.model.net.seckill.SecKillListResp;
import com.zennerel.client.model.net.seckill.ShoppingGuideBean;
import com.zennerel.client.model.net.seniority_module.OrderEntity;
import com.zennerel.client.model.net.seniority_module.SeniorityBeatyListEntity;
import com.zennerel.client.model.net.seniority_module.SeniorityEntity;
import com.zennerel.client.model.net.stationed.ApplicationListResp;
import com.zennerel.client.model.net.stationed.ApplyStateResp;
import com.zennerel.client.model.net.stationed.BusinessApplyDetailResp;
import com.zennerel.client.model.net.stationed.BusinessApplyInfoResp;
import com.zennerel.client.model.net.stationed.BusinessApplyProgressResp;
import com.zennerel.client.model.net.subsidyBill.MineSubsidyBillBean;
import com.zennerel.client.model.net.subsidyBill.ShoppingGuidePayInfoBean;
import com.zennerel.client.model.net.subsidyBill.SubsidyBillDcoinRechargePayOrderBean;
import com.zennerel.client.model.net.subsidyBill.SubsidyBillDcoinRecipientBean;
import com.zennerel.client.model.net.subsidyBill.SubsidyBillMineDcoinBean;
import com.zennerel.client.model.net.subsidyBill.SubsidyBillMineDcoinFreezeBean;
import com.zennerel.client.model.net.subsidyBill.SubsidyBillMineDcoinRechargeBean;
import com.zennerel.client.model.net.subsidyBill.SubsidyBillRecordBean;
import com.zennerel.client.model.net.subsidyBill.SubsidyBillRecorderInfoBean;
import com.zennerel.client.model.net.user.LoginResp;
import com.zennerel.client.model.net.user.NewUserGiftResp;
import com.zennerel.client.model.net.user.NewUserTakeOrderDetailResp;
import com.zennerel.client.model.net.user.RegisterResp;
import com.zennerel.client.model.net.user.StatusBean;
import com.zennerel.client.model.net.user.UserAvatarBean;
import com.zennerel.client.model.net.user.UserInfoResp;
import com.zennerel.client.model.net.user.UserQRCodeResp;
import com.zennerel.client.model.net.wallet_module.UserWalletInfoResp;
import com.zennerel.client.model.net.withdraw.NewRetailWithdrawResp;
import com.zennerel.client.model.net.withdraw.PostalShowResp;
import com.zennerel.client.model.net.withdraw.WithdrawListBean;
import com.zennerel.client.model.net.withdraw.WithdrawProgressDetailResp;
import com.zennerel.client.model.net.withdraw.ZhifubaoAuthorizationInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * RxJava类型网络请求
 *
 */
public interface RxNetWorkApi {
    String FIELD_DATA = "data";
    String FIELD_SIGN = "sign";
    /**
     * Field name for the timeSign argument. When all three values are set the body holds exactly
     * three fields, in parameter order: data, sign, timeSign. With a null data value, two fields
     * go out: sign, then timeSign.
     */
    String FIELD_TIME_SIGN = "timeSign";

    /**
     * 获取验证码接口
     */
    @FormUrlEncoded
    @POST("Login/msgCode")
    Observable<BaseEntity<MsgCodeResp>> msgCode(@Field(FIELD_DATA) String data, @Field(FIELD_SIGN) String sign, @Field(FIELD_TIME_SIGN) String timeSign);//获取验证码;

    /**
     * 获取验证码接口
     */
    @FormUrlEncoded
    @POST("Login/msgCode")
    Observable<BaseEntity<MsgCodeResp>> msgCode(@FieldMap LinkedHashMap<String, String> hashMap);//获取注册验证码;

    /**
     * 新用户接口
     */
    @FormUrlEncoded
    @POST("NewUserGift/checkNewUser")
    Observable<BaseEntity<NewUserGiftResp>> verifyNewUser(@FieldMap LinkedHashMap<String, String> map);//新用户接口检验

    /**
     * The path is relative, so Retrofit resolves it against the base URL of the Retrofit instance,
     * which Retrofit requires to end in a slash. The payload is declared as a List, so the
     * converter parses it element by element into HomeIndustryResp.
     */
    @FormUrlEncoded
    @POST("Index/industry")
    Observable<BaseEntity<List<HomeIndustryResp>>> getHomeIndustryPop(@FieldMap LinkedHashMap<String, String> hashMap); //  获取行业相关弹窗;

    /**
     * This method and getShopService_Active post to the same path, declare the same nested generic
     * type and take the same map. The two send identical requests, and only the map contents
     * distinguish one call from the other.
     */
    @FormUrlEncoded
    @POST("Service/getShopService")
    Observable<BaseEntity<List<ServiceInfoResp<ServiceInfoResp.ActiveBean>>>> getShopService(
            @FieldMap LinkedHashMap<String, String> hashMap);//获取商家;

    /**
     * The declared payload is a list of ServiceInfoResp, each parameterized with ActiveBean.
     * Whatever ServiceInfoResp declares with its type parameter is therefore parsed as a single
     * ActiveBean here.
     */
    @FormUrlEncoded
    @POST("Service/getShopService")
    Observable<BaseEntity<List<ServiceInfoResp<ServiceInfoResp.ActiveBean>>>> getShopService_Active(
            @FieldMap LinkedHashMap<String, String> hashMap);//获取商家优惠列表;

    /**
     * Home-page beauty list. The payload is declared as a list of IndustryMoreResp, so a reply
     * holding one object instead of an array would fail to parse and reach the subscriber as an
     * error.
     */
    @FormUrlEncoded
    @POST("Beauty/beautyList")
    Observable<BaseEntity<List<IndustryMoreResp>>> getBeautyList(@FieldMap LinkedHashMap<String, String> hashMap); //首页获取所有美业;

    /**
     * This method and getBeautyBtList share one path but parse into different element types,
     * BtcInfoResp here and BeauticianMoreListResp there. Callers must pick the method whose model
     * matches the data their map fields request.
     */
    @FormUrlEncoded
    @POST("Beautician/beautyBtList")
    Observable<BaseEntity<List<BtcInfoResp>>> getBtcList(@FieldMap LinkedHashMap<String, String> hashMap);//获取美容师;

    /**
     * Unlike the list calls around it, the payload is a single BeautyDescResp object.
     */
    @FormUrlEncoded
    @POST("Beauty/beautyDesc")
    Observable<BaseEntity<BeautyDescResp>> getbeautyDesc(
            @FieldMap LinkedHashMap<String, String> hashMap);

    /**
     * A non-2xx reply or a parse failure arrives as onError on the returned Observable, not as a
     * thrown exception. This holds for every typed method in this interface.
     */
    @FormUrlEncoded
    @POST("Service/industryDetail")
    Observable<BaseEntity<CategoryContentResp>> getindustryDetail(@FieldMap LinkedHashMap<String, String> hashMap);

    /**
     * Here ServiceInfoResp is parameterized with an ArrayList of ActiveBean, whereas
     * getShopService uses ActiveBean itself. The same model therefore parses a list in this reply
     * where those calls parse a single object.
     */
    @FormUrlEncoded
    @POST("Service/getServiceShow")
    Observable<BaseEntity<ServiceInfoResp<ArrayList<ServiceInfoResp.ActiveBean>>>> getServiceShow(@FieldMap LinkedHashMap<String, String> hashMap);


    /**
     * Cities are returned as a list of AreaListResp. An empty array parses to an empty list, not
     * null.
     */
    @FormUrlEncoded
    @POST("Beauty/getBeautyCity")
    Observable<BaseEntity<List<AreaListResp>>> getAreaList(@FieldMap LinkedHashMap<String, String> hashMap); //获取美业开启城市;

    /**
     * Returns a single CouponCountResp for the user identified by the map's fields.
     */
    @FormUrlEncoded
    @POST("Coupon/couponComein")
    Observable<BaseEntity<CouponCountResp>> getCouponNum(@FieldMap LinkedHashMap<String, String> hashMap); //获取优惠券数目;

    /**
     * Payload is a list of BeautyListResp, a different model from the IndustryMoreResp list that
     * getBeautyList returns.
     */
    @FormUrlEncoded
    @POST("Beauty/getPlatformBeauty")
    Observable<BaseEntity<List<BeautyListResp>>> getPlatformBeautyListData(@FieldMap LinkedHashMap<String, String> hashMap); //获取平台美业列表;

    /**
     * Search input travels as form fields in the POST body, not as URL query parameters, because
     * the method is form-encoded.
     */
    @FormUrlEncoded
    @POST("Service/getSearchService")
    Observable<BaseEntity<List<SearchServiceResp>>> getSearchService(@FieldMap LinkedHashMap<String, String> hashMap);

    /**
     * The envelope has no type argument, so this check yields no typed payload to the caller.
     */
    @FormUrlEncoded
    @POST("Service/checkMemberCode")
    Observable<BaseEntity> checkMemberCode(@FieldMap LinkedHashMap<String, String> hashMap); //校验会员帐号;

    /**
     * Payload is a list of IndustryShowResp.
     */
    @FormUrlEncoded
    @POST("Service/industryShow")
    Observable<BaseEntity<List<IndustryShowResp>>> getIndustryShow(@FieldMap LinkedHashMap<String, String> hashMap); //行业相关展示;

    /**
     * Returns one CommentDetailResp, chosen by the order identifiers the caller puts into the map.
     */
    @FormUrlEncoded
    @POST("Comment/orderCommentShow")
    Observable<BaseEntity<CommentDetailResp>> getCommentDetail(@FieldMap LinkedHashMap<String, String> hashMap); //获取订单评论信息;

    /**
     * Reuses the CommentBean type nested in BeautyOthersResp, so this list and getBeautyOthers
     * hand callers the same comment model.
     */
    @FormUrlEncoded
    @POST("Comment/commentList")
    Observable<BaseEntity<List<BeautyOthersResp.CommentBean>>> userCommentList(@FieldMap LinkedHashMap<String, String> hashMap); //别人的评论

    /**
     * Returns a single BtcInfoResp, the same model that getBtcList and getBtcServiceList return as
     * list elements.
     */
    @FormUrlEncoded
    @POST("Beautician/btInfo")
    Observable<BaseEntity<BtcInfoResp>> getBtInfo(@FieldMap LinkedHashMap<String, String> hashMap); //获取美容师详情;

    /**
     * Profile data parsed into UserInfoResp.
     */
    @FormUrlEncoded
    @POST("User/userInfo")
    Observable<BaseEntity<UserInfoResp>> getMineData(@FieldMap LinkedHashMap<String, String> hashMap); //获取个人信息;

    /**
     * Payload parses into one DDCollegeParentInfo object, not a list.
     */
    @FormUrlEncoded
    @POST("Index/ddcollege")
    Observable<BaseEntity<DDCollegeParentInfo>> getDDCollegeDataList(@FieldMap LinkedHashMap<String, String> hashMap); //学院列表接口;

    /**
     * Uses a different path from getBtcList but the same element type, BtcInfoResp, so both lists
     * can feed the same display code.
     */
    @FormUrlEncoded
    @POST("Beautician/serviceBeautician")
    Observable<BaseEntity<List<BtcInfoResp>>> getBtcServiceList(@FieldMap LinkedHashMap<String, String> hashMap);//获取美容师列表;

    /**
     * Same path as getBtcList; here each element parses as BeauticianMoreListResp.
     */
    @FormUrlEncoded
    @POST("Beautician/beautyBtList")
    Observable<BaseEntity<List<BeauticianMoreListResp>>> getBeautyBtList(@FieldMap LinkedHashMap<String, String> hashMap);// 获取美容师列表;

    /**
     * Returns ShareContentResp. ServiceShareResp from getServiceShareUrl is a separate model.
     */
    @FormUrlEncoded
    @POST("Index/getShareContent")
    Observable<BaseEntity<ShareContentResp>> getShareContent(@FieldMap LinkedHashMap<String, String> hashMap);//获取分享内容;

    /**
     * Payload is a list of BannerResp.
     */
    @FormUrlEncoded
    @POST("Index/banner")
    Observable<BaseEntity<List<BannerResp>>> getBanner(@FieldMap LinkedHashMap<String, String> hashMap); //首页类获取轮播接口;

    /**
     * Payload is a list of GetCityResp.
     */
    @FormUrlEncoded
    @POST("Index/openCity")
    Observable<BaseEntity<List<GetCityResp>>> getCity(@FieldMap LinkedHashMap<String, String> hashMap); //获取开通城市;

    /**
     * Home page model parsed into a single IndexResp.
     */
    @FormUrlEncoded
    @POST("Index/indexModel")
    Observable<BaseEntity<IndexResp>> getIndex(@FieldMap LinkedHashMap<String, String> hashMap); //首页展示界面;

    /**
     * Update information parsed into UpDataApkResp.
     */
    @FormUrlEncoded
    @POST("Index/checkAppUpdate")
    Observable<BaseEntity<UpDataApkResp>> checkAppUpdate(@FieldMap LinkedHashMap<String, String> hashMap);//更新软件;

    /**
     * Returns QuickLoginResp, while login returns LoginResp, so the two sign-in routes yield
     * different models.
     */
    @FormUrlEncoded
    @POST("Login/quickLogin")
    Observable<BaseEntity<QuickLoginResp>> quickLogin(@FieldMap LinkedHashMap<String, String> hashMap); //获取快捷登录;

    /**
     * LoginResp is also the reply type of modifyPwd, bindingPhoneNumber and wechatLogin, so code
     * reading login data can serve all four.
     */
    @FormUrlEncoded
    @POST("Login/index")
    Observable<BaseEntity<LoginResp>> login(@FieldMap LinkedHashMap<String, String> hashMap); //获取登录;

    @FormUrlEncoded
    @POST
    Observable<BaseEntity<LoginResp>> bindingPhoneNumber(@Url String url, @FieldMap LinkedHashMap<String, String> hashMap);

    /**
     * Returns RegisterResp.
     */
    @FormUrlEncoded
    @POST("Login/register")
    Observable<BaseEntity<RegisterResp>> register(@FieldMap LinkedHashMap<String, String> hashMap); //获取注册;

    /**
     * Untyped envelope; callers get no payload model back.
     */
    @FormUrlEncoded
    @POST("Login/forgetPsw")
    Observable<BaseEntity> forgetPwd(@FieldMap LinkedHashMap<String, String> hashMap); //忘记密码;

    /**
     * Returns LoginResp rather than a bare envelope, the same model the login call yields.
     */
    @FormUrlEncoded
    @POST("User/chengePsw")
    Observable<BaseEntity<LoginResp>> modifyPwd(@FieldMap LinkedHashMap<String, String> hashMap); //修改密码;

    /**
     * A plain form POST, not multipart, so whatever the map holds is sent as text fields. The
     * reply parses into UserAvatarBean.
     */
    @FormUrlEncoded
    @POST("User/changeHeadImg")
    Observable<BaseEntity<UserAvatarBean>> notiyMine(@FieldMap LinkedHashMap<String, String> hashMap);//更新头像;

    /**
     * Collect/collectList is declared four times: here as CollectionBeautyResp, then
     * CollectionBtcResp, CollectionServiceResp and CollectLiftShowResp. The converter fills
     * whichever model the chosen method declares, so the map fields and the method must agree.
     */
    @FormUrlEncoded
    @POST("Collect/collectList")
    Observable<BaseEntity<CollectionBeautyResp>> getCollectBpList(@FieldMap LinkedHashMap<String, String> hashMap);//获取收藏的美业或者是服务

    /**
     * Same collect path as above; this variant parses the reply into CollectionBtcResp.
     */
    @FormUrlEncoded
    @POST("Collect/collectList")
    Observable<BaseEntity<CollectionBtcResp>> getCollectBtcList(@FieldMap LinkedHashMap<String, String> hashMap);//获取收藏的美容师;

    /**
     * Same collect path; this variant parses into CollectionServiceResp.
     */
    @FormUrlEncoded
    @POST("Collect/collectList")
    Observable<BaseEntity<CollectionServiceResp>> getCollectSerivceList(
            @FieldMap LinkedHashMap<String, String> hashMap);//获取收藏的服务;

    /**
     * Same collect path; this variant parses into CollectLiftShowResp.
     */
    @FormUrlEncoded
    @POST("Collect/collectList")
    Observable<BaseEntity<CollectLiftShowResp>> getCollectLiftShow(
            @FieldMap LinkedHashMap<String, String> hashMap);//获取生活圈子;

    /**
     * Returns MineSettingRuleResp.
     */
    @FormUrlEncoded
    @POST("User/getRule")
    Observable<BaseEntity<MineSettingRuleResp>> getRule(@FieldMap LinkedHashMap<String, String> hashMap);//获取规则;

    /**
     * Returns NewTypeListResp as one object, while getMsgList returns individual messages as a
     * list.
     */
    @FormUrlEncoded
    @POST("Message/noReadMsg")
    Observable<BaseEntity<NewTypeListResp>> getNoReadMsg(@FieldMap LinkedHashMap<String, String> hashMap);//获取提醒列表;

    /**
     * Payload is a list of NewsContentResp.
     */
    @FormUrlEncoded
    @POST("Message/msgList")
    Observable<BaseEntity<List<NewsContentResp>>> getMsgList(@FieldMap LinkedHashMap<String, String> hashMap);//不同分类的消息列表;

    /**
     * Untyped envelope; the feedback text goes out as form fields.
     */
    @FormUrlEncoded
    @POST("User/opinion")
    Observable<BaseEntity> upLoadOpinion(@FieldMap LinkedHashMap<String, String> hashMap);//意见反馈;

    /**
     * Element type CouponResp is shared with fetchCouponFragmentList and getAllShopCouponList, so
     * one coupon model covers all three lists.
     */
    @FormUrlEncoded
    @POST("Coupon/userCoupon")
    Observable<BaseEntity<List<CouponResp>>> getAllAppoiCouponList(@FieldMap LinkedHashMap<String, String> hashMap);//获取美业相关优惠券列表;

    /**
     * User/memberCard is declared twice. This variant parses the reply as a list of MemberCarResp,
     * and getBeautyMemberCard parses it as one BeautyMemberResp.
     */
    @FormUrlEncoded
    @POST("User/memberCard")
    Observable<BaseEntity<List<MemberCarResp>>> getMemberCard(@FieldMap LinkedHashMap<String, String> hashMap);

    /**
     * Same path as getMemberCard, but the payload is a single BeautyMemberResp object.
     */
    @FormUrlEncoded
    @POST("User/memberCard")
    Observable<BaseEntity<BeautyMemberResp>> getBeautyMemberCard(@FieldMap LinkedHashMap<String, String> hashMap);

    /**
     * Returns CanUseCouponResp.
     */
    @FormUrlEncoded
    @POST("Coupon/getCanUseCoupon")
    Observable<BaseEntity<CanUseCouponResp>> getCanUseCoupon(@FieldMap LinkedHashMap<String, String> hashMap);//获取可使用优惠券列表;

    /**
     * Returns MemberConfirmOrderInfoResp for the confirmation screen. submitMemberOrder posts to a
     * sibling Order path and returns MemberSubmitOrderResp.
     */
    @FormUrlEncoded
    @POST("Order/memberOrderShow")
    Observable<BaseEntity<MemberConfirmOrderInfoResp>> getConfirmOrderMemberInfo(@FieldMap LinkedHashMap<String, String> hashMap);

    /**
     * Returns MemberSubmitOrderResp.
     */
    @FormUrlEncoded
    @POST("Order/submitMemberOrder")
    Observable<BaseEntity<MemberSubmitOrderResp>> submitMemberOrder(@FieldMap LinkedHashMap<String, String> hashMap);//提交会员信息;

    /**
     * Payload is a list of PackRecordResp.
     */
    @FormUrlEncoded
    @POST("User/usePkRecord")
    Observable<BaseEntity<List<PackRecordResp>>> getUsePkRecord(@FieldMap LinkedHashMap<String, String> hashMap);//使用记录;

    /**
     * Payload is a list of UserPackResp.
     */
    @FormUrlEncoded
    @POST("User/userPackage")
    Observable<BaseEntity<List<UserPackResp>>> getUserPackage(@FieldMap LinkedHashMap<String, String> hashMap);

    /**
     * Returns WallRechargeResp. The Recharge methods that follow use the same relative path prefix
     * and therefore the same base URL.
     */
    @FormUrlEncoded
    @POST("Recharge/userRecharge")
    Observable<BaseEntity<WallRechargeResp>> getUserRecharge(@FieldMap LinkedHashMap<String, String> hashMap);
  //获取充值金额列表;

    @FormUrlEncoded
    @POST("Recharge/mddWallet")
    Observable<BaseEntity<MddWalletResp>> getMddWallet(@FieldMap LinkedHashMap<String, String> hashMap);
  //墨点数目;

    @FormUrlEncoded
    @POST("Recharge/consume")
    Observable<BaseEntity<List<ConsumptionResp>>> getConsumption(@FieldMap LinkedHashMap<String, String> hashMap);

    /**
     * 获取签到步数
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<TakenStepNumberResp>> submitDailySignReq(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> hashMap);

    /**
     * Returns RechargeSuccessResp.
     */
    @FormUrlEncoded
    @POST("Recharge/rechargeSuccess")
    Observable<BaseEntity<RechargeSuccessResp>> getRechargeIntegral(@FieldMap LinkedHashMap<String, String> hashMap);

    /**
     * Payload is a list of RechargeRecordResp.
     */
    @FormUrlEncoded
    @POST("Recharge/rechargeRecord")
    Observable<BaseEntity<List<RechargeRecordResp>>> getRechargeRecord(@FieldMap LinkedHashMap<String, String> hashMap);

    /**
     * Untyped envelope; the new password travels in the form body.
     */
    @FormUrlEncoded
    @POST("Recharge/setPayPwd")
    Observable<BaseEntity> setMddPwd(@FieldMap LinkedHashMap<String, String> hashMap);

    /**
     * The query string in the path is kept as fixed parameters, and Retrofit appends cardNo after
     * them, so the query reads the fixed pairs followed by cardNo. A null number is left out. The
     * reply parses directly into BankCheckResp with no BaseEntity envelope, which sets this GET
     * apart from the form POSTs around it.
     */
    @GET("validateAndCacheCardInfo.json?_input_charset=utf-8&cardBinCheck=true")
    Observable<BankCheckResp> checkBank(@Query("cardNo") String number); //校验银行卡;

    /**
     * Untyped envelope.
     */
    @FormUrlEncoded
    @POST("User/changeName")
    Observable<BaseEntity> setUserName(@FieldMap LinkedHashMap<String, String> hashMap); //更改登录名称;

    /**
     * UserOrder/orderShow is also declared by getPartnerOrderDetail, which parses the same kind of
     * request into PartnerOrderDetailResp instead of OrderAppoiDeatilResp.
     */
    @FormUrlEncoded
    @POST("UserOrder/orderShow")
    Observable<BaseEntity<OrderAppoiDeatilResp>> getOrderDetail(@FieldMap LinkedHashMap<String, String> hashMap); //获取订单详情;

    /**
     * Untyped envelope; one path and one map parameter serve this call.
     */
    @FormUrlEncoded
    @POST("UserOrder/cancelOrder")
    Observable<BaseEntity> doDeteleOrCancle(@FieldMap LinkedHashMap<String, String> hashMap); //删除订单操作

    /**
     * Payload is a list of OrderAppoiListResp.
     */
    @FormUrlEncoded
    @POST("UserOrder/orderList")
    Observable<BaseEntity<List<OrderAppoiListResp>>> getOrderList(
            @FieldMap LinkedHashMap<String, String> hashMap);//获取订单;

    /**
     * Same nested type as getShopService: a list of ServiceInfoResp parameterized with ActiveBean.
     */
    @FormUrlEncoded
    @POST("Service/btService")
    Observable<BaseEntity<List<ServiceInfoResp<ServiceInfoResp.ActiveBean>>>> getBtcService(@FieldMap LinkedHashMap<String, String> hashMap);//获取美容师服务;

    /**
     * Returns BeautyDetailResp as one object.
     */
    @FormUrlEncoded
    @POST("Beauty/beautyContent")
    Observable<BaseEntity<BeautyDetailResp>> getBtcDetail(@FieldMap LinkedHashMap<String, String> hashMap);

    /**
     * Returns BeautyOthersResp, whose nested CommentBean is also the element type of
     * userCommentList.
     */
    @FormUrlEncoded
    @POST("Beauty/getBeautyOthers")
    Observable<BaseEntity<BeautyOthersResp>> getBeautyOthers(@FieldMap LinkedHashMap<String, String> hashMap);//获取美业其他信息

    /**
     * Payload is a list of MessageResp, the same element type as getShopMessageDot.
     */
    @FormUrlEncoded
    @POST("UserOrder/checkOrder")
    Observable<BaseEntity<List<MessageResp>>> getOrderMessage(@FieldMap LinkedHashMap<String, String> hashMap);//获取订单消息;

    /**
     * Returns NoPayOrderResp, the same model payOrder returns, so the unpaid order and the payment
     * reply can be read by the same code.
     */
    @FormUrlEncoded
    @POST("Order/nopayOrder")
    Observable<BaseEntity<NoPayOrderResp>> createNoPayOrder(@FieldMap LinkedHashMap<String, String> hashMap);//生成未支付订单

    /**
     * Returns OrderNoPayResp, the same model as notPayOrder.
     */
    @FormUrlEncoded
    @POST("Order/noPayShow")
    Observable<BaseEntity<OrderNoPayResp>> getNoPayShow(@FieldMap LinkedHashMap<String, String> hashMap);//发送未支付订单

    /**
     * Returns NoPayOrderResp, matching createNoPayOrder.
     */
    @FormUrlEncoded
    @POST("OrderPay/payOrder")
    Observable<BaseEntity<NoPayOrderResp>> payOrder(@FieldMap LinkedHashMap<String, String> hashMap);//发送未支付订单

    /**
     * Returns SubmitOrderResp, the same model getPayParams returns.
     */
    @FormUrlEncoded
    @POST("Order/orderBespoke")
    Observable<BaseEntity<SubmitOrderResp>> orderBespoke(@FieldMap LinkedHashMap<String, String> hashMap);//提交订单;

    /**
     * Returns OrderNoPayResp, matching getNoPayShow.
     */
    @FormUrlEncoded
    @POST("OrderPay/notPayOrder")
    Observable<BaseEntity<OrderNoPayResp>> notPayOrder(@FieldMap LinkedHashMap<String, String> hashMap);//取消订单;

    /**
     * Returns PaySuccessResp.
     */
    @FormUrlEncoded
    @POST("Order/paySuccessShow")
    Observable<BaseEntity<PaySuccessResp>> paySuccessShow(@FieldMap LinkedHashMap<String, String> hashMap);//支付完成展示界面;

    /**
     * Untyped envelope.
     */
    @FormUrlEncoded
    @POST("Comment/orderComment")
    Observable<BaseEntity> upLoadComment(@FieldMap LinkedHashMap<String, String> hashMap);//上传评论;

    /**
     * Payload is a list of SearchResultResp.
     */
    @FormUrlEncoded
    @POST("Search/getSearch")
    Observable<BaseEntity<List<SearchResultResp>>> getSearch(@FieldMap LinkedHashMap<String, String> hashMap);//搜索相关内容列表,包含足浴和美容美体

    /**
     * Returns one HotSearchResp.
     */
    @FormUrlEncoded
    @POST("Search/hotSearch")
    Observable<BaseEntity<HotSearchResp>> getHotSearch(@FieldMap LinkedHashMap<String, String> hashMap);

    /**
     * Untyped envelope; one endpoint serves both actions named in the trailing note, selected by
     * the map's fields.
     */
    @FormUrlEncoded
    @POST("Collect/collect")
    Observable<BaseEntity> doCollect(@FieldMap LinkedHashMap<String, String> hashMap);//收藏和点赞接口

    /**
     * Untyped envelope.
     */
    @FormUrlEncoded
    @POST("Recharge/convertCode")
    Observable<BaseEntity> getConvertCode(@FieldMap LinkedHashMap<String, String> hashMap);

    /**
     * Untyped envelope.
     */
    @FormUrlEncoded
    @POST("Recharge/checkConvert")
    Observable<BaseEntity> checkConvertCode(
            @FieldMap LinkedHashMap<String, String> hashMap);

    /**
     * Returns FreeRechargeInfoResp. generateFreeRechargeOrder, posting under the same Life prefix,
     * returns an OrderInfoResp.
     */
    @FormUrlEncoded
    @POST("Life/userRechargeInfoShow")
    Observable<BaseEntity<FreeRechargeInfoResp>> getFreeRechargeInfo(
            @FieldMap LinkedHashMap<String, String> hashMap);

    /**
     * OrderInfoResp is also returned by submitNewUserOrder, generatePayQRCodeOrder,
     * generateGoodsPayOrder and several other order-creating calls.
     */
    @FormUrlEncoded
    @POST("Life/scanRechargeOrder")
    Observable<BaseEntity<OrderInfoResp>> generateFreeRechargeOrder(
            @FieldMap LinkedHashMap<String, String> hashMap);

    /**
     * Returns MyDownlineCustomerResp.
     */
    @FormUrlEncoded
    @POST("Life/storeMemberList")
    Observable<BaseEntity<MyDownlineCustomerResp>> fetchDownlineCustomerList(
            @FieldMap LinkedHashMap<String, String> hashMap); // 获取商户下线信息

    /**
     * Returns StatusBean, the same model as merchantPollingUserPay and
     * userPollingMerchantEnterMoney.
     */
    @FormUrlEncoded
    @POST("Life/storeCheckOrder")
    Observable<BaseEntity<StatusBean>> checkUserPaymentState(
            @FieldMap LinkedHashMap<String, String> hashMap); // 获取查询订单回调状态

    /**
     * Untyped envelope. Each subscription sends a fresh request, so repeated polling means
     * resubscribing or repeating the Observable.
     */
    @FormUrlEncoded
    @POST("Life/userCheckScancode")
    Observable<BaseEntity> checkPollingScanQRCode(
            @FieldMap LinkedHashMap<String, String> hashMap); // 轮询扫码状态

    /**
     * Payload is a list of the nested CheckWorkTimeResp.TimeBean type, while checkWorkTime below
     * returns whole CheckWorkTimeResp elements.
     */
    @FormUrlEncoded
    @POST("WorkTime/getWorkTime")
    Observable<BaseEntity<List<CheckWorkTimeResp.TimeBean>>> getWorkTime(
            @FieldMap LinkedHashMap<String, String> hashMap); // 获取营业时间

    /**
     * Payload is a list of CheckWorkTimeResp.
     */
    @FormUrlEncoded
    @POST("WorkTime/checkWorkTime")
    Observable<BaseEntity<List<CheckWorkTimeResp>>> checkWorkTime(
            @FieldMap LinkedHashMap<String, String> hashMap);//店铺是否在营业时间内

    /**
     * Returns MerchantInfo.
     */
    @FormUrlEncoded
    @POST("Life/getLifeStoreData")
    Observable<BaseEntity<MerchantInfo>> fetchMerchantInfo(@FieldMap LinkedHashMap<String, String> info);

    /**
     * fetchMerchantProfit and fetchCashFlow use different paths but both parse into
     * MerchantProfitBean.
     */
    @FormUrlEncoded
    @POST("Life/storeDcoinList")
    Observable<BaseEntity<MerchantProfitBean>> fetchMerchantProfit(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Same MerchantProfitBean model as fetchMerchantProfit, from a different path.
     */
    @FormUrlEncoded
    @POST("Life/billDetail")
    Observable<BaseEntity<MerchantProfitBean>> fetchCashFlow(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns O2oOrderBean.
     */
    @FormUrlEncoded
    @POST("Life/orderList")
    Observable<BaseEntity<O2oOrderBean>> fetchO2oOrderList(@FieldMap LinkedHashMap<String, String> info);

    /**
     * WalletDetailBean is also returned by sendProxyIncomeListReq, getRedemptionVoucherInfo and
     * showOneCardConsumerGoldInfo.
     */
    @FormUrlEncoded
    @POST("Life/walletChildDetail")
    Observable<BaseEntity<WalletDetailBean>> fetchWalletDetail(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns SpecialMemberCardResp.
     */
    @FormUrlEncoded
    @POST("Life/exclusiveWallet")
    Observable<BaseEntity<SpecialMemberCardResp>> fetchSpecialMemberCardList(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns UserQRCodeResp; getQRCodeInfo below returns QRCodeOrderInfo from a sibling path.
     */
    @FormUrlEncoded
    @POST("Life/getUserQRcode")
    Observable<BaseEntity<UserQRCodeResp>> getUserQRCodeInfo(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns QRCodeOrderInfo.
     */
    @FormUrlEncoded
    @POST("Life/getLifeQRcode")
    Observable<BaseEntity<QRCodeOrderInfo>> getQRCodeInfo(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns PayerResp.
     */
    @FormUrlEncoded
    @POST("Life/storeScancode")
    Observable<BaseEntity<PayerResp>> getPayerInfo(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns UserPayInfoResp.
     */
    @FormUrlEncoded
    @POST("Life/userPayInfoShow")
    Observable<BaseEntity<UserPayInfoResp>> getUserToMerchantPayInfo(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns OneCardTransferResp, the model also used by sendNewRetailTransferWalletReq and
     * showTransferMDDInfo.
     */
    @FormUrlEncoded
    @POST("Life/oneCardIntoDetail")
    Observable<BaseEntity<OneCardTransferResp>> getOneCardTransferDetailInfo(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Untyped envelope for the transfer commit.
     */
    @FormUrlEncoded
    @POST("Life/oneCardInto")
    Observable<BaseEntity> commitOneCardTransfer(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Target comes from the url argument. The StatusBean reply matches checkUserPaymentState, so
     * both polling routes can share result handling.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<StatusBean>> merchantPollingUserPay(@Url String url, @FieldMap LinkedHashMap<String, String> info);

    /**
     * Same shape as merchantPollingUserPay: a run-time url and a StatusBean reply.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<StatusBean>> userPollingMerchantEnterMoney(@Url String baseUrl, @FieldMap LinkedHashMap<String, String> info);

    //加盟&合作===
    @FormUrlEncoded
    @POST("http://portal.example/index.php/v1.1.0/StoreJoin/checkToExamine")
    Observable<BaseEntity<BusinessApplyProgressResp>> getBusinessApplyProgressData(@FieldMap LinkedHashMap<String, String> info);//获取加盟&合伙商家申请进度

    @FormUrlEncoded
    @POST("http://portal.example/index.php/v1.1.0/StoreJoin/applyDetail")
    Observable<BaseEntity<BusinessApplyDetailResp>> getBusinessApplyDetailData(@FieldMap LinkedHashMap<String, String> info);//获取加盟&合伙的商家申请详情

    /**
     * Fixed absolute address; the reply parses into BusinessApplyInfoResp.
     */
    @FormUrlEncoded
    @POST("http://portal.example/index.php/v1.1.0/StoreJoin/postApplyJoin")
    Observable<BaseEntity<BusinessApplyInfoResp>> addBusinessApplyData(@FieldMap LinkedHashMap<String, String> info);//添加商家申请加盟&合伙人

    /**
     * Fixed absolute address; the reply parses into ApplyStateResp.
     */
    @FormUrlEncoded
    @POST("http://portal.example/index.php/v1.1.0/StoreJoin/checkFirstJoin")
    Observable<BaseEntity<ApplyStateResp>> checkApplySettledState(@FieldMap LinkedHashMap<String, String> info); // 检验是否第一次进入 申请特殊行业入驻 加盟合伙人

    /**
     * Fixed absolute address with an untyped envelope.
     */
    @FormUrlEncoded
    @POST("http://portal.example/index.php/v1.1.0/StoreJoin/checkJoinCode")
    Observable<BaseEntity> checkInvitationCode(@FieldMap LinkedHashMap<String, String> info); // 校验推荐码是否存在


    /**
     * Returns MerchantCollectionInfoResp.
     */
    @FormUrlEncoded
    @POST("Life/getOrderInfo")
    Observable<BaseEntity<MerchantCollectionInfoResp>> getMerchantCollectionInfo(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Untyped envelope.
     */
    @FormUrlEncoded
    @POST("OrderPay/walletPayCheck")
    Observable<BaseEntity> walletPayCheck(@FieldMap LinkedHashMap<String, String> info); // 校验钱包支付

    /**
     * Untyped envelope with a run-time url.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> getQiniuKey(@Url String baseUrl, @FieldMap LinkedHashMap<String, String> info); //获取七牛

    /**
     * NewUserGiftResp is also the reply type of the map-based new-user check declared near the
     * top.
     */
    @FormUrlEncoded
    @POST("NewUserGift/giftDetail")
    Observable<BaseEntity<NewUserGiftResp>> getNewUserServiceInfo(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns NewUserTakeOrderDetailResp.
     */
    @FormUrlEncoded
    @POST("NewUserGift/newUserOrder")
    Observable<BaseEntity<NewUserTakeOrderDetailResp>> getNewUserTakOrderDetailInfo(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns OrderInfoResp.
     */
    @FormUrlEncoded
    @POST("NewUserGift/submitNewUserOrder")
    Observable<BaseEntity<OrderInfoResp>> submitNewUserOrder(@FieldMap LinkedHashMap<String, String> info);

    /**
     * getLastestRecord and getRecord post to different Redpack paths but both parse into
     * LatestRecordBean.
     */
    @FormUrlEncoded
    @POST("Redpack/my")
    Observable<BaseEntity<LatestRecordBean>> getLastestRecord(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns LuckyTypeBean.
     */
    @FormUrlEncoded
    @POST("Redpack/obtain")
    Observable<BaseEntity<LuckyTypeBean>> getLuckyType(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns LuckyRankBean.
     */
    @FormUrlEncoded
    @POST("Redpack/top")
    Observable<BaseEntity<LuckyRankBean>> getLuckyRank(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Same LatestRecordBean model as getLastestRecord, from the mylist path.
     */
    @FormUrlEncoded
    @POST("Redpack/mylist")
    Observable<BaseEntity<LatestRecordBean>> getRecord(@FieldMap LinkedHashMap<String, String> info);

    /**
     * WithdrawIntroBean is also returned by getAgentMyIncome.
     */
    @FormUrlEncoded
    @POST("Redpack/withdrawfirst")
    Observable<BaseEntity<WithdrawIntroBean>> fetchWithdrawIntro(@FieldMap LinkedHashMap<String, String> info);

    /**
     * PostalShowResp is shared with getAgentCashWithdrawalInfo and getCashWithdrawalInfo; this
     * variant takes its url at run time.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<PostalShowResp>> getRedBagBankWithdrawInfo(@Url String url,@FieldMap LinkedHashMap<String, String> info);

    /**
     * Untyped envelope with a run-time url.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> initiateRedEnvelopeWithdraw(@Url String url,@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns FlashSaleStatusBean.
     */
    @FormUrlEncoded
    @POST("SecKill/checkSecKill")
    Observable<BaseEntity<FlashSaleStatusBean>> fetchFlashSaleStatus(@FieldMap LinkedHashMap<String, String> info);

    /**
     * The payload is LoadMoreListResp parameterized with HaoliGoodsEntity. The element type of the
     * paged wrapper is fixed by the type argument, the same pattern used by the other
     * LoadMoreListResp calls.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<LoadMoreListResp<HaoliGoodsEntity>>> sendHaoliMallOrderListReq(@Url String url,@FieldMap LinkedHashMap<String, String> info);

    /**
     * Untyped envelope with a run-time url.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> sendHaoliMallOrderStatusReq(@Url String url,@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns RedEnvelopeQueueResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<RedEnvelopeQueueResp>> getRedEnvelopeQueueInfo(@Url String url,@FieldMap LinkedHashMap<String, String> info);

    /**
     * sendPreTakeOrderReq and sendLookWithAddReferrerReq both parse into CommonEntity.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<CommonEntity>> sendPreTakeOrderReq(@Url String url,@FieldMap LinkedHashMap<String, String> info);

    /**
     * Same CommonEntity model as sendPreTakeOrderReq.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<CommonEntity>> sendLookWithAddReferrerReq(@Url String url,@FieldMap LinkedHashMap<String, String> info);

    /**
     * CommonOrderEntity is shared by many order calls here, such as generatePlatformMemberBuyOrder
     * and generateMLFPurchaseOrder.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<CommonOrderEntity>> sendLoopTakeOrderReq(@Url String url,@FieldMap LinkedHashMap<String, String> info);

    /**
     * Paged wrapper whose elements parse as MemberFriendListResp. getProxyFriendListData returns
     * the same element type as a plain list.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<LoadMoreListResp<MemberFriendListResp>>> getMemberFriendListData(@Url String url,@FieldMap LinkedHashMap<String, String> info);

    /**
     * MerchantCommissionEntity is also returned by getMemberMerchantSubmitDetail.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<MerchantCommissionEntity>> getMemberMerchantApplyShowInfo(@Url String url,@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns OrderInfoResp from a run-time url.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<OrderInfoResp>> generateGoodsPayOrder(@Url String url,@FieldMap LinkedHashMap<String, String> info);

    /**
     * Fixed relative path; the reply parses into AliPayAndWXPayResultResp.
     */
    @FormUrlEncoded
    @POST("Goddess/checkAgentOrder")
    Observable<BaseEntity<AliPayAndWXPayResultResp>> checkAliPayAndWeixinPay(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns InviteBusinessListResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<InviteBusinessListResp>> getInviteBusinessList(@Url String url,@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns InviteBusinessDetailResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<InviteBusinessDetailResp>> getInviteBusinessDetail(@Url String url,@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns SeniorityBeatyListEntity.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<SeniorityBeatyListEntity>> getSeniorityBeautyList(@Url String url,@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns SeniorityEntity.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<SeniorityEntity>> confirmBuySeniority(@Url String url,@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns OrderEntity from the seniority module.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<OrderEntity>> createBillAndSeniorityOrder(@Url String url,@FieldMap LinkedHashMap<String, String> info);  // 创建工资单和年资单订单

    /**
     * Untyped envelope.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> deleteAddr(@Url String url,@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns AddressInfoResp, while setDefaultAddr and fetchAddrList use AddressEntity.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<AddressInfoResp>> addAndEditAddress(@Url String url,@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns one AddressEntity.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<AddressEntity>> setDefaultAddr(@Url String url,@FieldMap LinkedHashMap<String, String> info);

    /**
     * Payload is a list of AddressEntity, the model setDefaultAddr returns singly.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<List<AddressEntity>>> fetchAddrList(@Url String url,@FieldMap LinkedHashMap<String, String> info);

    /**
     * Payload is a list of CouponResp, the same element type as getAllAppoiCouponList.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<List<CouponResp>>> fetchCouponFragmentList(@Url String url,@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns PurchasePlatformMemberInfo.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<PurchasePlatformMemberInfo>> getPlatformMemberShowInfo(@Url String url,@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns CommonOrderEntity.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<CommonOrderEntity>> generatePlatformMemberBuyOrder(@Url String url,@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns MemberDetailBean.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<MemberDetailBean>> fetchMemberDetail(@Url String url,@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns FastGoodCouponDetailResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<FastGoodCouponDetailResp>> getFastFoodCouponDetail(
            @Url String baseUrl, @FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns GoodsTakeOrderResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<GoodsTakeOrderResp>> checkGoodsTakeOrder(@Url String url,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Untyped envelope.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> commitPartnerComment(@Url String url,
            @FieldMap LinkedHashMap<String, String> info);// 提交评价

    /**
     * Returns ScanFastFoodQRCodeSuccessResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<ScanFastFoodQRCodeSuccessResp>> generateFastFoodOrder(
            @Url String url, @FieldMap LinkedHashMap<String, String> info);

    /**
     * Payload is a list of ActivityExplainResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<List<ActivityExplainResp>>> getActivityExplain(@Url String url,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Untyped envelope.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> submitElectronReceiveReq(@Url String url, @FieldMap LinkedHashMap<String, String> info);// 领取电子卡券

    /**
     * Returns AgentInfoResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<AgentInfoResp>> getAgentInfo(@Url String url,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns ElectronShopCardResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<ElectronShopCardResp>> getElectronShopCardList(@Url String url,
            @FieldMap LinkedHashMap<String, String> info);// 电子卡券列表

    /**
     * Returns CommonEntity, the same generic model as sendPreTakeOrderReq.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<CommonEntity>> getElectronCardFaceValueInfo(@Url String url,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns CommonOrderEntity, matching generateMLFUpgradeOrder and uploadMLFInvoiceReq.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<CommonOrderEntity>> generateMLFPurchaseOrder(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 美丽房购买

    /**
     * Returns MLFCardResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<MLFCardResp>> getMLFCardInfo(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);//  美丽房购买界面

    /**
     * Returns MLFPrivilegeResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<MLFPrivilegeResp>> getUserMLFPrivilegeInfo(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 美丽房特权和选品

    /**
     * Returns MLFIncomeShowResp; the detail view below uses MLFIncomeDetailResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<MLFIncomeShowResp>> getMLFIncomeShow(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 美丽房收益界面

    /**
     * Returns MLFIncomeDetailResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<MLFIncomeDetailResp>> getMLFIncomeDetailInfo(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 美丽房收益详情

    /**
     * Paged wrapper whose elements are MLFAuditEntity.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<LoadMoreListResp<MLFAuditEntity>>> getMLFAuditListData(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 美丽房审核列表

    /**
     * Returns MeiLiFangReviewDetailResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<MeiLiFangReviewDetailResp>> getMLFReviewDetail(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 美丽房审核详情

    /**
     * Returns CommonOrderEntity.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<CommonOrderEntity>> generateMLFUpgradeOrder(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 美丽房 生成升级 订单

    /**
     * Untyped envelope; the data goes as text form fields, not multipart.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> updateMLFInvoiceReq(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 美丽房  营业执照认证

    /**
     * Returns CommonOrderEntity, unlike updateMLFInvoiceReq above, which returns an untyped
     * envelope.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<CommonOrderEntity>> uploadMLFInvoiceReq(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 美丽房  生成邮费 订单

    /**
     * Untyped envelope; the trailing note names two outcomes, both sent through this one method.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> agentReview(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 美丽房 同意拒绝

    /**
     * Returns RenEnvelopeBalanceInfoResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<RenEnvelopeBalanceInfoResp>> getRedEnvelopeBalanceInfo(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 红包余额接口

    /**
     * Paged wrapper of MemberPresentRecordResp. getMemberPresentRecordData returns the same
     * element type as a plain list.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<LoadMoreListResp<MemberPresentRecordResp>>> getRetailShopRecordList(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 赠送记录

    /**
     * Both this method and getTurnRedEnvelopeInfo carry the same trailing note. This one returns
     * StatusInfoEntity; the other returns RedEnvelopeTrunDetailResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<StatusInfoEntity>> submitTurnRedEnvelopeReq(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 转一转接口

    /**
     * Returns RedEnvelopeTrunDetailResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<RedEnvelopeTrunDetailResp>> getTurnRedEnvelopeInfo(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 转一转接口

    /**
     * Untyped envelope.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> postConsumerRedEnvelopeBankCardWithdrawReq(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 消费有礼提现到银行卡

    /**
     * RedEnvelopeWithdrawRecordResp is also returned by getSubsidyBilllDcoinRechargeRecordList.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<RedEnvelopeWithdrawRecordResp>> getRedEnvelopeWithdrawRecordList(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 消费有礼提现记录

    /**
     * Returns ConsumerRedEnvelopeRewardResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<ConsumerRedEnvelopeRewardResp>> getConsumerRedEnvelopeReward(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 消费有礼悬浮弹窗接口

    /**
     * Returns GiftEntity.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<GiftEntity>> submitRedEnvelopeBuyMemberReq(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 红包购买

    /**
     * Returns QueueListEntity.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<QueueListEntity>> getQueueInfo(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 红包排队列表

    /**
     * RedPackageOrderInfoEntity is also returned by generateAddAmountOrder.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<RedPackageOrderInfoEntity>> generateQueueRedPackageOrder(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 红包排队创建排队

    /**
     * Returns RedPackageOrderListEntity.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<RedPackageOrderListEntity>> getQueueRedPackageOrderList(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 红包排队订单列表

    /**
     * Returns QueueRedPackageOrderDetailEntity.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<QueueRedPackageOrderDetailEntity>> getQueueRedPackageOrderDetail(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 红包排队订单详情

    /**
     * Returns PayInfoEntity.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<PayInfoEntity>> getConfirmPayInfo(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 确认支付界面

    /**
     * Returns MemberMerchantCommissionResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<MemberMerchantCommissionResp>> getMemberMerchantCommissionList(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 佣金列表

    /**
     * Returns MerchantCommissionEntity, the model getMemberMerchantApplyShowInfo also yields.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<MerchantCommissionEntity>> getMemberMerchantSubmitDetail(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns MerchantEnterAmountResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<MerchantEnterAmountResp>> merchantEnterAmount(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 商家入账接口

    /**
     * Untyped envelope.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> userCancelPay(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);//用户主动取消支付

    /**
     * Fixed relative path; the reply reuses SubmitOrderResp from orderBespoke.
     */
    @FormUrlEncoded
    @POST("OrderPay/getPayParams")
    Observable<BaseEntity<SubmitOrderResp>> getPayParams(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Untyped envelope; verifySMSVerificationCode below returns SmsCodeResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> getSMSVerificationCode(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 短信验证码

    /**
     * Returns SmsCodeResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<SmsCodeResp>> verifySMSVerificationCode(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 短信验证码验证

    /**
     * Returns WalletDetailBean, the model fetchWalletDetail uses.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<WalletDetailBean>> sendProxyIncomeListReq(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 代理收益列表

    /**
     * MemberBenefitsResp is also returned by getMemberBenefitsDetail from a fixed address.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<MemberBenefitsResp>> sendProxyPersonalCenterReq(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 代理个人中心

    /**
     * Returns RedPackageOrderInfoEntity.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<RedPackageOrderInfoEntity>> generateAddAmountOrder(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 生成添加入账金额订单

    /**
     * Returns RecommendStoreDetailResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<RecommendStoreDetailResp>> getRecommendStoreDetail(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 为兄弟推荐信息

    /**
     * Returns RecommendBusinessResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<RecommendBusinessResp>> getRecommendBusinessList(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 为兄弟推荐业务列表

    /**
     * Returns SubsidyBillRecordBean; getSubsidyBillRecordInfo returns the single-record model.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<SubsidyBillRecordBean>> sendSubsidyBillRecordList(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 收款记录列表

    /**
     * Paged wrapper of MallStoreEntity.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<LoadMoreListResp<MallStoreEntity>>> sendMallStoreListReq(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 民生券 商家列表

    /**
     * The absolute address carries its own query string, which Retrofit keeps as fixed query
     * parameters while the map fields go in the POST body.
     */
    @FormUrlEncoded
    @POST("https://hub.example/app.php?c=user&m=member&a=overlord")
    Observable<BaseEntity<MemberShareEarnBean>> fetchFakeFreeInfo(@FieldMap LinkedHashMap<String, String> info);// 是否假免费

    /**
     * MemberShareEarnBean is shared with fetchFakeFreeInfo, fetchMemberShareEarn,
     * getMemberShapingInfo and getShareEarnInfo, each from its own fixed address.
     */
    @FormUrlEncoded
    @POST("http://portal.example/index.php/v1.1.0/Member/memberGiftModel")
    Observable<BaseEntity<MemberShareEarnBean>> fetchMemberBigBenefit(@FieldMap LinkedHashMap<String, String> info);// 大会员特权

    /**
     * Returns MineSubsidyBillBean.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<MineSubsidyBillBean>> getMineSubsidyBillInfo(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 我的补助券

    /**
     * Untyped envelope.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> sendWithdrawalApply(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Untyped envelope; subsidyBillMineDcoinFreezeInfo below returns the typed model for the same
     * topic.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> subsidyBillMineDcoinFreezeCommit(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns SubsidyBillMineDcoinFreezeBean.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<SubsidyBillMineDcoinFreezeBean>> subsidyBillMineDcoinFreezeInfo(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 我的冻结德币

    /**
     * Returns SubsidyBillRecorderInfoBean.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<SubsidyBillRecorderInfoBean>> getSubsidyBillRecordInfo(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 收款详情

    /**
     * Returns SubsidyBillMineDcoinBean.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<SubsidyBillMineDcoinBean>> showSubsidyBillMineDcoinInfo(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 显示我的德币界面

    /**
     * Returns SubsidyBillMineDcoinRechargeBean.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<SubsidyBillMineDcoinRechargeBean>> subsidyBillMineDcoiRechargeInfo(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 德币充值订单

    /**
     * SubsidyBillDcoinRechargePayOrderBean is also returned by
     * subsidyBillDcoinTransferPayOrderInfo.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<SubsidyBillDcoinRechargePayOrderBean>> subsidyBillDcoinRechargePayOrderInfo(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 德币充值支付界面

    /**
     * Untyped envelope; as a form POST, any image reference in the map is sent as text.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> subsidyBillReceiptorUploadPayImage(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 上传支付界面

    /**
     * subsidyBillDcoinTransferInvite and subsidyBillDcoinTransferRecipientInfo both parse into
     * SubsidyBillDcoinRecipientBean.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<SubsidyBillDcoinRecipientBean>> subsidyBillDcoinTransferInvite(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 发起转德币

    /**
     * Same SubsidyBillDcoinRecipientBean model as subsidyBillDcoinTransferInvite.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<SubsidyBillDcoinRecipientBean>> subsidyBillDcoinTransferRecipientInfo(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 德币转账页面

    /**
     * Returns SubsidyBillDcoinRechargePayOrderBean.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<SubsidyBillDcoinRechargePayOrderBean>> subsidyBillDcoinTransferPayOrderInfo(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 德币转账后支付详情界面

    /**
     * Fixed relative path; the reply parses into OrderInfoResp.
     */
    @FormUrlEncoded
    @POST("Life/scancodeOrder")
    Observable<BaseEntity<OrderInfoResp>> generatePayQRCodeOrder(@FieldMap LinkedHashMap<String, String> info);// 生成二维码订单

    /**
     * Untyped envelope.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> subsidyBillInitiatorConfirm(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 收款人检查发起人信息

    /**
     * Returns ChooseScanWayResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<ChooseScanWayResp>> getChooseScanWayInfo(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 选择二维码支付方式

    /**
     * Returns ScanOrderInfo.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<ScanOrderInfo>> generateScanQRCodeOrder(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 获取订单号

    /**
     * Returns UserPayOrderInfoResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<UserPayOrderInfoResp>> submitNormalQRCodeOrderInfo(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 提交订单信息

    /**
     * Returns NewRetailGoodsInfo for one item; getNewRetailGoodsListInfo returns the list model.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<NewRetailGoodsInfo>> getNewRetailGoodsDetailInfo(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 零售商品详情

    /**
     * Returns NewRetailGoodsListResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<NewRetailGoodsListResp>> getNewRetailGoodsListInfo(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 零售商品列表

    /**
     * Returns BeautyWholeSaleGoodsInfoBean, the one model imported from the market package.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<BeautyWholeSaleGoodsInfoBean>> getTestInfo(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns ShowTransferStoredValueCardEntity; transferStoredValueCard posts the matching
     * submission.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<ShowTransferStoredValueCardEntity>> showTransferStoredValueCardInfo(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 显示转到储值卡界面

    /**
     * Fixed absolute address; the reply parses into StoreIncomeResp.
     */
    @FormUrlEncoded
    @POST("http://portal.example/index.php/v1.1.0/Member/corpIncome")
    Observable<BaseEntity<StoreIncomeResp>> getStoreIncomeData(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Fixed absolute address; the reply parses into AgentsMyIncomeResp.
     */
    @FormUrlEncoded
    @POST("http://portal.example/index.php/v1.1.0/Proxy/agentMyProfit")
    Observable<BaseEntity<AgentsMyIncomeResp>> getAgentsIncomeData(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Untyped envelope.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> transferStoredValueCard(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 提交转储值卡信息

    /**
     * getZhifubaoAuthorizationInfo, getZhifubaoUserInfo, getWXAuthorizationInfo and getWXUserInfo
     * all parse into ZhifubaoAuthorizationInfo, so one model carries both kinds of account data.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<ZhifubaoAuthorizationInfo>> getZhifubaoAuthorizationInfo(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 支付宝授权信息获取

    /**
     * Untyped envelope.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> postZhifubaoWithdraw(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 支付宝提现

    /**
     * Same ZhifubaoAuthorizationInfo model as the authorization call above.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<ZhifubaoAuthorizationInfo>> getZhifubaoUserInfo(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 获取支付宝用户信息

    /**
     * Returns ZhifubaoAuthorizationInfo despite the different account type.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<ZhifubaoAuthorizationInfo>> getWXAuthorizationInfo(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 微信信息

    /**
     * Returns ZhifubaoAuthorizationInfo.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<ZhifubaoAuthorizationInfo>> getWXUserInfo(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 微信用户信息

    /**
     * Fixed absolute address; the reply parses into PromotionMemberResp.
     */
    @FormUrlEncoded
    @POST("http://portal.example/index.php/v1.1.0/Member/spreadMember")
    Observable<BaseEntity<PromotionMemberResp>> promotionMember(@FieldMap LinkedHashMap<String, String> info);// 推广码有礼

    /**
     * Fixed absolute address; MemberShareListResp is also returned by getProxyShareListData.
     * fetchMemberShareEarn posts to this same address but parses the reply as MemberShareEarnBean.
     */
    @FormUrlEncoded
    @POST("http://portal.example/index.php/v1.1.0/Member/memberShareList")
    Observable<BaseEntity<MemberShareListResp>> getMemberShareListData(@FieldMap LinkedHashMap<String, String> info);// 会员推广赚钱列表

    /**
     * Returns ProductGoodsInfoResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<ProductGoodsInfoResp>> getProductDetailInfo(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 商品详情

    /**
     * Returns NewRetailConfirmOrderResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<NewRetailConfirmOrderResp>> getNewRetailConfirmOrderInfo(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Untyped envelope; sendNewRetailTransferWalletReq below returns the typed
     * OneCardTransferResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> sendNewRetailPostTransferWalletReq(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns OneCardTransferResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<OneCardTransferResp>> sendNewRetailTransferWalletReq(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Paged wrapper of NewRetailPaybackResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<LoadMoreListResp<NewRetailPaybackResp>>> sendNewRetailPayBackListReq(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 购物返现列表

    /**
     * Returns NewRetailWithdrawResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<NewRetailWithdrawResp>> sendNewRetailPayBackInfoReq(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 购物返现提现信息

    /**
     * Paged wrapper of NewRetailOrderListResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<LoadMoreListResp<NewRetailOrderListResp>>> sendNewRetailOrderListReq(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 零售订单

    /**
     * Untyped envelope.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> sendNewRetailCancelOrderReq(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 取消零售订单

    /**
     * Returns NewRetailPaySuccessGoodsResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<NewRetailPaySuccessGoodsResp>> sendPaySuccessGoodsInfoReq(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns CommonEntity.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<CommonEntity>> memberMerchantSubmitApply(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 会员商家申请

    /**
     * Untyped envelope.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> memberApplyRefund(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 退款申请

    /**
     * Returns RedEnvelopeInfoResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<RedEnvelopeInfoResp>> receiveRedEnvelope(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);//领取红包

    /**
     * Fixed absolute address with an untyped envelope.
     */
    @FormUrlEncoded
    @POST("http://portal.example/index.php/v1.1.0/Red/oldUserSuccessShare")
    Observable<BaseEntity> shareSuccessNotify(@FieldMap LinkedHashMap<String, String> info);//分享成功通知

    /**
     * Returns InvoiceShowEntity; uploadInvoiceInfoReq below posts the related data.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<InvoiceShowEntity>> getInvoiceAmountInfo(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);//显示发票界面

    /**
     * Untyped envelope.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> uploadInvoiceInfoReq(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);//上传发票信息

    /**
     * Returns MLFTeamResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<MLFTeamResp>> getMLFTeamListData(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns CommonOrderEntity.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<CommonOrderEntity>> submitOneCardRecharge(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns OfferListResp; getOfferDetailData returns OfferDetailEntity for one entry.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<OfferListResp>> getOfferListData(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);//offer列表

    /**
     * Returns OfferDetailEntity.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<OfferDetailEntity>> getOfferDetailData(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);//offer详情

    /**
     * Untyped envelope.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> addUpdateOffer(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);//增减offer

    /**
     * Untyped envelope.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> deleteOffer(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);//offer删除

    /**
     * Untyped envelope.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> addWXVerified(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);//绑定微信

    /**
     * Untyped envelope.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> addZFBVerified(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);//绑定支付宝

    /**
     * Returns AgentReviewDetailEntity.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<AgentReviewDetailEntity>> getAgentReviewDetail(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);//代理商审核详情

    /**
     * Payload is a list of AgentApplicationEntity; getAgentApplicationDetail returns the detail
     * model.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<List<AgentApplicationEntity>>> getAgentMyApplicationList(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns AgentApplicationDetailEntity.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<AgentApplicationDetailEntity>> getAgentApplicationDetail(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns DirectPushAgentResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<DirectPushAgentResp>> getDirectPushAgentList(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);//直推的团队列表

    /**
     * Returns PostalShowResp from a run-time url; getCashWithdrawalInfo below returns the same
     * model from a fixed address.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<PostalShowResp>> getAgentCashWithdrawalInfo(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);//提现页面信息

    /**
     * Fixed absolute address; the reply parses into PostalShowResp.
     */
    @FormUrlEncoded
    @POST("https://portal.example/index.php/v1.1.0/Member/applyPostalShow")
    Observable<BaseEntity<PostalShowResp>> getCashWithdrawalInfo(@FieldMap LinkedHashMap<String, String> info);//提现页面信息

    /**
     * Returns AgentFilterResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<AgentFilterResp>> getAgentIncomeFilterData(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);//申请状态类型列表

    /**
     * Returns WithdrawIntroBean, the model fetchWithdrawIntro also returns.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<WithdrawIntroBean>> getAgentMyIncome(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 代理商 我的收益

    /**
     * Fixed absolute address; the payload is a plain list of MemberFriendListResp.
     */
    @FormUrlEncoded
    @POST("http://portal.example/index.php/v1.1.0/Proxy/proxyFriendList")
    Observable<BaseEntity<List<MemberFriendListResp>>> getProxyFriendListData(@FieldMap LinkedHashMap<String, String> info);// 代理商 我的好友列表

    /**
     * Fixed absolute address; the reply parses into AgentsOrderListResp.
     */
    @FormUrlEncoded
    @POST("http://portal.example/index.php/v1.1.0/Proxy/friendOrderList")
    Observable<BaseEntity<AgentsOrderListResp>> getProxyFriendOrderListData(@FieldMap LinkedHashMap<String, String> info);// 代理商 我的好友列表 订单

    /**
     * Returns PromoteMakerResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<PromoteMakerResp>> getAgentPromoteDetailData(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);// 推广码详情

    /**
     * Fixed absolute address; the reply parses into RecommendProxyResp.
     */
    @FormUrlEncoded
    @POST("http://portal.example/index.php/v1.1.0/Proxy/recommendProxyList")
    Observable<BaseEntity<RecommendProxyResp>> getRecommendProxyListData(@FieldMap LinkedHashMap<String, String> info);// 推荐代理列表

    /**
     * Fixed absolute address; the reply parses into ProxyBenefitResp.
     */
    @FormUrlEncoded
    @POST("http://portal.example/index.php/v1.1.0/Proxy/platformProxyInfo")
    Observable<BaseEntity<ProxyBenefitResp>> getProxyBenefitsDetail(@FieldMap LinkedHashMap<String, String> info);// 代理个人中心

    /**
     * Fixed absolute address; the reply parses into MemberBenefitsResp.
     */
    @FormUrlEncoded
    @POST("http://portal.example/index.php/v1.1.0/Member/platformMemberInfo")
    Observable<BaseEntity<MemberBenefitsResp>> getMemberBenefitsDetail(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns MemberRefundDetailResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<MemberRefundDetailResp>> getMemberRefundDetailInfo(@Url String baseUrl, @FieldMap LinkedHashMap<String, String> info);// 平台会员退款详情

    /**
     * Fixed absolute address; the reply parses into ProxyAreaResp.
     */
    @FormUrlEncoded
    @POST("http://portal.example/index.php/v1.1.0/Proxy/getProxyCity")
    Observable<BaseEntity<ProxyAreaResp>> getProxyCity(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Fixed absolute address; the payload is declared as a List with no element type.
     */
    @FormUrlEncoded
    @POST("http://portal.example/index.php/v1.1.0/Proxy/bindingCity")
    Observable<BaseEntity<List>> bindingCity(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Fixed absolute address; the reply parses into ProxyCodeResp.
     */
    @FormUrlEncoded
    @POST("http://portal.example/index.php/v1.1.0/Proxy/generateProxyCode")
    Observable<BaseEntity<ProxyCodeResp>> generateProxyCode(@FieldMap LinkedHashMap<String, String> info);//生成推荐码和二维码

    /**
     * Fixed absolute address; the payload is a list of ShopIncomeListResp.
     */
    @FormUrlEncoded
    @POST("http://portal.example/index.php/v1.1.0/Proxy/agentDownBeauty")
    Observable<BaseEntity<List<ShopIncomeListResp>>> getShopIncomeListData(@FieldMap LinkedHashMap<String, String> info);//旗下商家列表

    /**
     * Relative path with an untyped envelope.
     */
    @FormUrlEncoded
    @POST("Service/checkProxyCode")
    Observable<BaseEntity> checkAgentsCode(@FieldMap LinkedHashMap<String, String> info);//校验推荐码

    /**
     * Fixed absolute address; the payload is a list of ApplicationListResp.
     */
    @FormUrlEncoded
    @POST("http://portal.example/index.php/v1.1.0/StoreJoin/applyStoreJoin")
    Observable<BaseEntity<List<ApplicationListResp>>> getApplicationListData(@FieldMap LinkedHashMap<String, String> info);// 合作伙伴列表

    /**
     * Relative path; the payload is a list of WithdrawListBean.
     */
    @FormUrlEncoded
    @POST("Withdraw/myWithdraw")
    Observable<BaseEntity<List<WithdrawListBean>>> fetchMyWithdrawLst(@FieldMap LinkedHashMap<String, String> info);//提现记录列表

    /**
     * Returns WithdrawProgressDetailResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<WithdrawProgressDetailResp>> getWithdrawProgressDetail(@Url String baseUrl, @FieldMap LinkedHashMap<String, String> info);// 提现进度

    /**
     * Untyped envelope.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> sendGoodsTransferCashVoucherReq(@Url String baseUrl, @FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns AppletsShareInfoResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<AppletsShareInfoResp>> getShareToAppletsInfo(@Url String baseUrl, @FieldMap LinkedHashMap<String, String> info);//生成微信小程序

    /**
     * Returns StepCountHomeResp; getStepCountHomeGoodsList returns the goods model.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<StepCountHomeResp>> getStepCountHomeData(@Url String baseUrl, @FieldMap LinkedHashMap<String, String> info);//天天乐步首页

    /**
     * Fixed absolute address, the same one getMemberShareListData uses, but the reply parses into
     * MemberShareEarnBean.
     */
    @FormUrlEncoded
    @POST("http://portal.example/index.php/v1.1.0/Member/memberShareList")
    Observable<BaseEntity<MemberShareEarnBean>> fetchMemberShareEarn(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns StepCountHomeGoodsResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<StepCountHomeGoodsResp>> getStepCountHomeGoodsList(@Url String baseUrl, @FieldMap LinkedHashMap<String, String> info);//天天乐步首页-商品列表

    /**
     * Returns MyStepResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<MyStepResp>> fetchMyStep(@Url String baseUrl, @FieldMap LinkedHashMap<String, String> info);//地图加载步数

    /**
     * Returns StealStepResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<StealStepResp>> fetchStealSteps(@Url String baseUrl, @FieldMap LinkedHashMap<String, String> info);//地图加载好友

    /**
     * Untyped envelope.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> gatherSteps(@Url String baseUrl, @FieldMap LinkedHashMap<String, String> info);//收集好友能量

    /**
     * Returns StepHomePageResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<StepHomePageResp>> fetchStepHomePage(@Url String baseUrl, @FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns ExchangeRecordResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<ExchangeRecordResp>> fetchExchangeRecord(@Url String baseUrl, @FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns FrozenDetailResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<FrozenDetailResp>> fetchFrozenRecord(@Url String baseUrl, @FieldMap LinkedHashMap<String, String> info);

    /**
     * Fixed absolute address; the reply parses into MemberLevelResp.
     */
    @FormUrlEncoded
    @POST("http://portal.example/index.php/v1.1.0/Member/memberLevelShow")
    Observable<BaseEntity<MemberLevelResp>> getMemberLevel(@FieldMap LinkedHashMap<String, String> info);//会员 信息 详情

    /**
     * Fixed absolute address; the payload is a list of MemberAllBenefitsResp.
     */
    @FormUrlEncoded
    @POST("http://portal.example/index.php/v1.1.0/Member/memberModelList")
    Observable<BaseEntity<List<MemberAllBenefitsResp>>> getMemberAllBenefitInfo(@FieldMap LinkedHashMap<String, String> info);//所有 权益

    /**
     * bindBankCard and bindBankCardVerify target the same fixed address with the same signature,
     * so they send identical requests and differ only in the fields the caller supplies.
     */
    @FormUrlEncoded
    @POST("https://portal.example/index.php/v1.1.0/Member/memberBindingCard")
    Observable<BaseEntity> bindBankCard(@FieldMap LinkedHashMap<String, String> info);//绑银行卡

    /**
     * Same fixed address and signature as bindBankCard.
     */
    @FormUrlEncoded
    @POST("https://portal.example/index.php/v1.1.0/Member/memberBindingCard")
    Observable<BaseEntity> bindBankCardVerify(@FieldMap LinkedHashMap<String, String> info);//绑银行卡

    /**
     * Fixed absolute address; the reply parses into BankCardInfo.
     */
    @FormUrlEncoded
    @POST("https://portal.example/index.php/v1.1.0/Member/memberCardShow")
    Observable<BaseEntity<BankCardInfo>> judgeDepositCard(@FieldMap LinkedHashMap<String, String> info);//是否有绑定储蓄卡

    /**
     * Fixed absolute address; the payload is a list of MemberPresentRecordResp.
     */
    @FormUrlEncoded
    @POST("https://portal.example/index.php/v1.1.0/Member/memberWithdrawals")
    Observable<BaseEntity<List<MemberPresentRecordResp>>> getMemberPresentRecordData(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Fixed absolute address with an untyped envelope.
     */
    @FormUrlEncoded
    @POST("https://portal.example/index.php/v1.1.0/Member/applyPostal")
    Observable<BaseEntity> applyPostal(@FieldMap LinkedHashMap<String, String> info);//提现申请

    /**
     * Fixed absolute address; the reply parses into MemberShareEarnBean.
     */
    @FormUrlEncoded
    @POST("http://portal.example/index.php/v1.1.0/Member/freePlastic")
    Observable<BaseEntity<MemberShareEarnBean>> getMemberShapingInfo(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Fixed absolute address; the reply parses into MemberOneCardResp.
     */
    @FormUrlEncoded
    @POST("http://portal.example/index.php/v1.1.0/Member/fastCardDetail")
    Observable<BaseEntity<MemberOneCardResp>> getMemberOneCardInfo(@FieldMap LinkedHashMap<String, String> info);//平台会员 一卡详情

    /**
     * The absolute address carries its own query string, kept by Retrofit as fixed query
     * parameters while the map goes in the POST body.
     */
    @FormUrlEncoded
    @POST("https://hub.example/app.php?c=member&m=order&a=member_profit")
    Observable<BaseEntity<MemberIncomeResp>> getMemberIncomeData(@FieldMap LinkedHashMap<String, String> info);//平台会员 我的收益

    /**
     * The mall calls from here on use fixed absolute addresses on their own host. This one parses
     * the reply into CollectionShopResp.
     */
    @FormUrlEncoded
    @POST("http://mall.example/frontend/User/get_product_collection_list")
    Observable<BaseEntity<CollectionShopResp>> getCollectShopList(
            @FieldMap LinkedHashMap<String, String> info);//电商 获取 收藏

    /**
     * Untyped envelope.
     */
    @FormUrlEncoded
    @POST("http://mall.example/frontend/Order/confirm_receive")
    Observable<BaseEntity> confirmReceive(@FieldMap LinkedHashMap<String, String> info);//电商 确认收货

    /**
     * Untyped envelope; appoiCheckOut and signoutForPartner sign out against other hosts.
     */
    @FormUrlEncoded
    @POST("http://mall.example/frontend/Index/logout")
    Observable<BaseEntity> shopCheckOut(@FieldMap LinkedHashMap<String, String> info);//电商 退出

    /**
     * Fixed absolute address on a separate host with an untyped envelope.
     */
    @FormUrlEncoded
    @POST("http://partner.example/index.php/LoginRequest/outLogin")
    Observable<BaseEntity> signoutForPartner(
            @FieldMap LinkedHashMap<String, String> info);//合伙人 退出

    /**
     * Relative path; the payload is a list of DataModel.
     */
    @FormUrlEncoded
    @POST("Order/checkLogin")
    Observable<BaseEntity<List<DataModel>>> checkLogin(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Payload is a list of MessageResp, the same element type as getOrderMessage.
     */
    @FormUrlEncoded
    @POST("http://mall.example/frontend/Order/dot")
    Observable<BaseEntity<List<MessageResp>>> getShopMessageDot(
            @FieldMap LinkedHashMap<String, String> info);//电商 订单点

    /**
     * Payload is a list of ShopOrderResp; getShopOrderDetail returns ShopOrderDetailResp for one
     * order.
     */
    @FormUrlEncoded
    @POST("http://mall.example/frontend/Order/lists")
    Observable<BaseEntity<List<ShopOrderResp>>> getShopOrderList(
            @FieldMap LinkedHashMap<String, String> info);//电商 订单列表

    /**
     * Payload is a list of CouponResp.
     */
    @FormUrlEncoded
    @POST("http://mall.example/frontend/Coupon/received_list")
    Observable<BaseEntity<List<CouponResp>>> getAllShopCouponList(
            @FieldMap LinkedHashMap<String, String> info);//电商 优惠券列表

    /**
     * Returns ShopOrderDetailResp.
     */
    @FormUrlEncoded
    @POST("http://mall.example/frontend/Order/details")
    Observable<BaseEntity<ShopOrderDetailResp>> getShopOrderDetail(
            @FieldMap LinkedHashMap<String, String> info);//电商 订单详情

    /**
     * Untyped envelope.
     */
    @FormUrlEncoded
    @POST("http://mall.example/frontend/Order/cancel_order")
    Observable<BaseEntity> cancelShopOrder(@FieldMap LinkedHashMap<String, String> info);//电商 取消订单

    /**
     * Payload is a list of CancelReasonListResp.
     */
    @FormUrlEncoded
    @POST("http://mall.example/frontend/Order/cancel_cause")
    Observable<BaseEntity<List<CancelReasonListResp>>> cancelOrderReasonList(
            @FieldMap LinkedHashMap<String, String> info);//电商 取消订单 原因

    /**
     * Untyped envelope.
     */
    @FormUrlEncoded
    @POST("http://mall.example/frontend/Order/del_order")
    Observable<BaseEntity> delShopOrder(@FieldMap LinkedHashMap<String, String> info);//电商 删除订单

    /**
     * Returns DoubleIntegralBean; fetchDoubleIntegralIntro returns MemberDoubleIntegralBean from
     * another host.
     */
    @FormUrlEncoded
    @POST("http://mall.example/frontend/hot_sale/getproduct")
    Observable<BaseEntity<DoubleIntegralBean>> fetchDoubleIntegralList(
            @FieldMap LinkedHashMap<String, String> info);//双倍积分商品列表

    /**
     * Fixed absolute address; the reply parses into MemberDoubleIntegralBean.
     */
    @FormUrlEncoded
    @POST("http://portal.example/index.php/v1.1.0/Member/dcoinShop")
    Observable<BaseEntity<MemberDoubleIntegralBean>> fetchDoubleIntegralIntro(
            @FieldMap LinkedHashMap<String, String> info);//双倍积分说明

    /**
     * Returns ServiceShareResp, a different model from the ShareContentResp of getShareContent.
     */
    @FormUrlEncoded
    @POST("http://portal.example/index.php/v1.1.0/Proxy/getServiceShareUrl")
    Observable<BaseEntity<ServiceShareResp>> getServiceShareUrl(
            @FieldMap LinkedHashMap<String, String> info);//获取服务分享地址

    /**
     * Returns DeecoinCenterBean; fetchDeecoinRecord below returns the record list.
     */
    @FormUrlEncoded
    @POST("http://portal.example/index.php/v1.1.0//Dcoin/DcoinInfo")
    Observable<BaseEntity<DeecoinCenterBean>> fetchDeecoinCenterInfo(
            @FieldMap LinkedHashMap<String, String> info);//德币中心详情

    /**
     * Payload is a list of DeecoinRecordBean.
     */
    @FormUrlEncoded
    @POST("http://portal.example/index.php/v1.1.0//Dcoin/DcoinList")
    Observable<BaseEntity<List<DeecoinRecordBean>>> fetchDeecoinRecord(
            @FieldMap LinkedHashMap<String, String> info);//德币记录

    /**
     * Returns DcoinRechargeInfoResp.
     */
    @FormUrlEncoded
    @POST("https://portal.example/index.php/v1.1.0//Dcoin/DcoinRechargeInfo")
    Observable<BaseEntity<DcoinRechargeInfoResp>> fetchDcoinRechargeList(
            @FieldMap LinkedHashMap<String, String> info);//德币充值列表

    /**
     * Returns OrderInfoResp, the order model shared with other order-creating calls.
     */
    @FormUrlEncoded
    @POST("https://portal.example/index.php/v1.1.0//Dcoin/orderDcoin")
    Observable<BaseEntity<OrderInfoResp>> fetchOrderParamInfo(
            @FieldMap LinkedHashMap<String, String> info);//下单信息返回

    /**
     * Returns IntegralRecordDescBean.
     */
    @FormUrlEncoded
    @POST("http://portal.example/index.php/v1.1.0//Dcoin/getIntegralTop")
    Observable<BaseEntity<IntegralRecordDescBean>> fetchIntegralRecordDesc(
            @FieldMap LinkedHashMap<String, String> info);//德币消息

    /**
     * Payload is a list of IntegralRecordBean.
     */
    @FormUrlEncoded
    @POST("http://portal.example/index.php/v1.1.0//Dcoin/getIntegralList")
    Observable<BaseEntity<List<IntegralRecordBean>>> fetchIntegralRecord(
            @FieldMap LinkedHashMap<String, String> info);//德币收支列表

    /**
     * The declared type is Object, so the converter gets no concrete model and produces whatever
     * generic structure it builds.
     */
    @GET
    Observable<Object> test(@Url String url);

    /**
     * Returns the raw body unconverted. With no streaming annotation, Retrofit reads the whole
     * body into memory before emitting it. The subscriber owns the ResponseBody and must close it
     * or read it fully.
     */
    @GET
    Observable<ResponseBody> download(@Url String url);

    /**
     * Same shape as download: a raw unconverted body that the subscriber must close.
     */
    @GET
    Observable<ResponseBody> test2(@Url String url);

    /**
     * Plain GET with a raw body. The getData overload below adds query parameters; Java selects
     * between the two by argument count.
     */
    @GET
    Observable<ResponseBody> getData(@Url String url);

    /**
     * Takes a plain Map rather than a LinkedHashMap, so field order follows the passed map's own
     * iteration order. A null key or value in the map makes Retrofit throw while building the
     * request.
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> postData(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Each QueryMap entry is appended to the URL as a query parameter after any already in the url
     * argument. A null key or value makes Retrofit throw while building the request.
     */
    @GET
    Observable<ResponseBody> getData(@Url String url, @QueryMap() Map<String, String> maps);

    /**
     * Multipart request. The description string passes through the registered request converter,
     * so its bytes depend on that converter. Each PartMap entry becomes a part named by its key,
     * with the RequestBody sent as given.
     */
    @Multipart
    @POST
    Observable<ResponseBody> uploadFile(@Url String url, @Part(value = "description") String description,
            @PartMap Map<String, RequestBody> maps);

    //获取广告
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<MddAdsResp>> getAds(@Url String baseUrl, @FieldMap LinkedHashMap<String, String> hashMap);

    /**
     * Relative path with an untyped envelope.
     */
    @FormUrlEncoded
    @POST("Login/outLogin")
    Observable<BaseEntity> appoiCheckOut(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Untyped envelope.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> articlePreviewPublish(@Url String baseUrl, @FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns ShoppingGuidePayInfoBean.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<ShoppingGuidePayInfoBean>> buyShoppingGuideIPayOrderInfo(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns GoddessClientListCheckResp.
     */
    @FormUrlEncoded
    @POST("Goddess/chcekGoddessEntry")
    Observable<BaseEntity<GoddessClientListCheckResp>> checkBrokerClient(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Untyped envelope.
     */
    @FormUrlEncoded
    @POST("Login/checkCode")
    Observable<BaseEntity> checkCode(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Untyped envelope.
     */
    @FormUrlEncoded
    @POST("User/checkOldPsw")
    Observable<BaseEntity> checkOldPsw(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns RedEnvelopeResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<RedEnvelopeResp>> checkRedEnvelope(@Url String baseUrl, @FieldMap LinkedHashMap<String, String> info);

    /**
     * checkedGoddessCode and fetchAgentInviterInfoAutomatically both parse into GoddessCodeResp.
     */
    @FormUrlEncoded
    @POST("Goddess/checkGoddessCode")
    Observable<BaseEntity<GoddessCodeResp>> checkedGoddessCode(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Untyped envelope.
     */
    @FormUrlEncoded
    @POST("Goddess/sureSigned")
    Observable<BaseEntity> confirmProtocolPost(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns AbandonRankFriendBean.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<AbandonRankFriendBean>> deleteRankFriend(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns ExchangeDcoinCallbackResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<ExchangeDcoinCallbackResp>> exchangeDcoin(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns GoddessCodeResp, matching checkedGoddessCode.
     */
    @FormUrlEncoded
    @POST("Goddess/autoGetInfo")
    Observable<BaseEntity<GoddessCodeResp>> fetchAgentInviterInfoAutomatically(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns BeautyBean.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<BeautyBean>> fetchBeautyInfo(@Url String baseUrl, @FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns CouponListResp; fetchCouponUse returns CouponUseResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<CouponListResp>> fetchCouponList(@Url String baseUrl, @FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns CouponUseResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<CouponUseResp>> fetchCouponUse(@Url String baseUrl, @FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns PintuanListBean, the same model as fetchPintuanList.
     */
    @FormUrlEncoded
    @POST("Free/freeList")
    Observable<BaseEntity<PintuanListBean>> fetchFreeServerList(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns GoddessAgentDetailBean.
     */
    @FormUrlEncoded
    @POST("Goddess/agentDetail")
    Observable<BaseEntity<GoddessAgentDetailBean>> fetchGoddessAgentDetail(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns GoddessEntranceListBean.
     */
    @FormUrlEncoded
    @POST("Goddess/goddessComein")
    Observable<BaseEntity<GoddessEntranceListBean>> fetchGoddessEntranceList(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns GoddessFriendsBean.
     */
    @FormUrlEncoded
    @POST("Goddess/friend")
    Observable<BaseEntity<GoddessFriendsBean>> fetchGoddessFriend(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns PintuanListBean, matching fetchFreeServerList.
     */
    @FormUrlEncoded
    @POST("Pintuan/pintuanList")
    Observable<BaseEntity<PintuanListBean>> fetchPintuanList(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Payload is a list of IndicatorBean.
     */
    @FormUrlEncoded
    @POST("Pintuan/pintuanNav")
    Observable<BaseEntity<List<IndicatorBean>>> fetchPintuanNavigation(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns PrePayBean.
     */
    @FormUrlEncoded
    @POST("Pintuan/invitePintuan")
    Observable<BaseEntity<PrePayBean>> fetchPrePayInfo(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns DetailPintuanModel.
     */
    @FormUrlEncoded
    @POST("Pintuan/pintuanIngList")
    Observable<BaseEntity<DetailPintuanModel>> fetchProjectDetailPintuanList(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns UserBargainBean.
     */
    @FormUrlEncoded
    @POST("Bargain/userBargainList")
    Observable<BaseEntity<UserBargainBean>> fetchUserBargainList(@FieldMap LinkedHashMap<String, String> info);

    /**
     * The fully qualified type picks the OrderInfoResp from the bargain module, not the imported
     * one of the same simple name; submitBaiYePintuanOrder uses the same qualified type.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<com.zennerel.client.model.net.bargain_module.OrderInfoResp>> generateBaiYeGoodsOrder(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns BargainStatusResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<BargainStatusResp>> generateBargainReq(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns CommonOrderEntity.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<CommonOrderEntity>> generateRenewalPlatformMemberOrder(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns AuditSituationEntity.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<AuditSituationEntity>> getAuditSituationInfo(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * getBaiYeGoodsConfirmOrderDetail and getBaiYePintuanGoodsConfirmOrderDetail both parse into
     * BaiYeConfirmOrderDetailResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<BaiYeConfirmOrderDetailResp>> getBaiYeGoodsConfirmOrderDetail(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns BaiYeMoreGoodsListResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<BaiYeMoreGoodsListResp>> getBaiYeMoreGoodsList(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns BaiYeOrderListEntity.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<BaiYeOrderListEntity>> getBaiYeOrderList(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns BaiYeConfirmOrderDetailResp, matching getBaiYeGoodsConfirmOrderDetail.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<BaiYeConfirmOrderDetailResp>> getBaiYePintuanGoodsConfirmOrderDetail(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns BaiYePintuanInviteFriendResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<BaiYePintuanInviteFriendResp>> getBaiYePintuanInviteFriendInfo(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Paged wrapper of BaiYePintuanGoodsEntity.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<LoadMoreListResp<BaiYePintuanGoodsEntity>>> getBaiYePintuanMoreUserList(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns BaiYeJoinPintuanUserResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<BaiYeJoinPintuanUserResp>> getBaiYePintuanUserListInfo(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Paged wrapper of BargainInfoEntity.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<LoadMoreListResp<BargainInfoEntity>>> getBargainAreaListData(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Relative path; the reply parses into BargainDetailResp.
     */
    @FormUrlEncoded
    @POST("Bargain/bargainDetail")
    Observable<BaseEntity<BargainDetailResp>> getBargainDetailInfo(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns BaiYeGoodsBargainDetailResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<BaiYeGoodsBargainDetailResp>> getBargainGoodsDetailData(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Relative path; the reply parses into BargainListResp.
     */
    @FormUrlEncoded
    @POST("Bargain/bargainList")
    Observable<BaseEntity<BargainListResp>> getBargainListData(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns BeautyEntityResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<BeautyEntityResp>> getBeautyData(@Url String baseUrl, @FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns BeautyUnionOuterResp.
     */
    @FormUrlEncoded
    @POST("Service/proxyList")
    Observable<BaseEntity<BeautyUnionOuterResp>> getBeautyUnionList(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns GoddessConfirmOrderResp.
     */
    @FormUrlEncoded
    @POST("Goddess/confirmOrder")
    Observable<BaseEntity<GoddessConfirmOrderResp>> getBrokerAndMemberOrderInfo(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns GoddessCustomerDetailResp; getCustomerListData returns the list model.
     */
    @FormUrlEncoded
    @POST("Goddess/customer_pro_detail")
    Observable<BaseEntity<GoddessCustomerDetailResp>> getCustomerDetailData(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns GoddessCustomerResp.
     */
    @FormUrlEncoded
    @POST("Goddess/customer_pro")
    Observable<BaseEntity<GoddessCustomerResp>> getCustomerListData(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns GoddessClientIncomeResp.
     */
    @FormUrlEncoded
    @POST("Goddess/gcustomerBalance")
    Observable<BaseEntity<GoddessClientIncomeResp>> getGoddessClientIncomeData(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns GoddessPersonCenterDetailResp.
     */
    @FormUrlEncoded
    @POST("Goddess/money")
    Observable<BaseEntity<GoddessPersonCenterDetailResp>> getGoddessPersonalCenterIncomeData(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns HelpBargainRecordResp.
     */
    @FormUrlEncoded
    @POST("Bargain/helpBargainList")
    Observable<BaseEntity<HelpBargainRecordResp>> getHelpBargainRecordList(@FieldMap LinkedHashMap<String, String> info);

    /**
     * getLifeShowList and getMyArticleList both return lists of LifeShowResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<List<LifeShowResp>>> getLifeShowList(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns MDDRechargeResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<MDDRechargeResp>> getMDDRechargeInfo(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Payload is a list of LifeShowResp, matching getLifeShowList.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<List<LifeShowResp>>> getMyArticleList(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns GoddessOfflineShopResp.
     */
    @FormUrlEncoded
    @POST("Goddess/rec_pro")
    Observable<BaseEntity<GoddessOfflineShopResp>> getOfflineShopList(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns OneCardRechargeResp; submitOneCardRecharge returns CommonOrderEntity.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<OneCardRechargeResp>> getOneCardRechargeInfo(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns PartnerCommentDetailResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<PartnerCommentDetailResp>> getPartnerCommentDetail(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Same path as getOrderDetail; this variant parses the reply into PartnerOrderDetailResp.
     */
    @FormUrlEncoded
    @POST("UserOrder/orderShow")
    Observable<BaseEntity<PartnerOrderDetailResp>> getPartnerOrderDetail(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns PlatformMemberCenterResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<PlatformMemberCenterResp>> getPlatformMemberCenterInfo(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Fixed absolute address; the reply parses into MemberShareListResp, matching
     * getMemberShareListData.
     */
    @FormUrlEncoded
    @POST("http://portal.example/index.php/v1.1.0/Proxy/proxyShareList")
    Observable<BaseEntity<MemberShareListResp>> getProxyShareListData(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns PurchaseOrderGoodsResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<PurchaseOrderGoodsResp>> getPurchaseOrderGoodsList(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns QueueAccelerationResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<QueueAccelerationResp>> getQueueAccelerationInfo(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns QueueRedEnvelopeDetailResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<QueueRedEnvelopeDetailResp>> getQueueRedEnvelopeDetailInfo(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns WalletDetailBean.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<WalletDetailBean>> getRedemptionVoucherInfo(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns RefundDetailResp; getRefunInfo returns RefundResp from a sibling path.
     */
    @FormUrlEncoded
    @POST("UserOrder/refundShow")
    Observable<BaseEntity<RefundDetailResp>> getRefunDetail(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns RefundResp.
     */
    @FormUrlEncoded
    @POST("UserOrder/applyRefund")
    Observable<BaseEntity<RefundResp>> getRefunInfo(@FieldMap LinkedHashMap<String, String> info);

    /**
     * getReimburseGoodsDetailInfo and getSendBargainGoodsDetailData both parse into
     * ReimburseGoodsInfoEntity.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<ReimburseGoodsInfoEntity>> getReimburseGoodsDetailInfo(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns MDDReleaseRedEnvelopeResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<MDDReleaseRedEnvelopeResp>> getReleaseMDDRedEnvelopeInfo(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Payload is a list of SecKillListResp.
     */
    @FormUrlEncoded
    @POST("SecKill/secKillList")
    Observable<BaseEntity<List<SecKillListResp>>> getSecKillServiceList(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns ReimburseGoodsInfoEntity, matching getReimburseGoodsDetailInfo.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<ReimburseGoodsInfoEntity>> getSendBargainGoodsDetailData(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Fixed absolute address; the reply parses into MemberShareEarnBean.
     */
    @FormUrlEncoded
    @POST("http://portal.example/index.php/v1.1.0/Member/shareMakeMoney")
    Observable<BaseEntity<MemberShareEarnBean>> getShareEarnInfo(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns ShoppingGuideBean.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<ShoppingGuideBean>> getShoppingGuideInfo(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns RedEnvelopeWithdrawRecordResp, the model getRedEnvelopeWithdrawRecordList uses.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<RedEnvelopeWithdrawRecordResp>> getSubsidyBilllDcoinRechargeRecordList(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns UserWalletInfoResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<UserWalletInfoResp>> getUserWalletInfo(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns LaunchBargainResp.
     */
    @FormUrlEncoded
    @POST("Bargain/launchBargain")
    Observable<BaseEntity<LaunchBargainResp>> launchBargain(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns DialogStatusBean.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<DialogStatusBean>> launchPintuanCheck(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns WalletDetailBean.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<WalletDetailBean>> showOneCardConsumerGoldInfo(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Paged wrapper of StoreEntity.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<LoadMoreListResp<StoreEntity>>> showStoredValueCardStoreList(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns OneCardTransferResp; submitTransferMDDInfo posts the matching submission.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<OneCardTransferResp>> showTransferMDDInfo(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns ProtocolID.
     */
    @FormUrlEncoded
    @POST("Goddess/submitAgentInfo")
    Observable<BaseEntity<ProtocolID>> submitAgentInfo(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Uses the bargain-module OrderInfoResp through its qualified name, like
     * generateBaiYeGoodsOrder.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<com.zennerel.client.model.net.bargain_module.OrderInfoResp>> submitBaiYePintuanOrder(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns GoddessOrderSubmitBean.
     */
    @FormUrlEncoded
    @POST("Goddess/goddessOrderSubmit")
    Observable<BaseEntity<GoddessOrderSubmitBean>> submitGoddessOrder(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Untyped envelope.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> submitTransferMDDInfo(@Url String baseUrl, @FieldMap LinkedHashMap<String, String> info);

    /**
     * Untyped envelope with a run-time url.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> testHttps(@Url String baseUrl, @FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns OrderInfoResp.
     */
    @FormUrlEncoded
    @POST("Goddess/agentCustomerUpload")
    Observable<BaseEntity<OrderInfoResp>> uploadClientReceiptInfo(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Relative path with an untyped envelope.
     */
    @FormUrlEncoded
    @POST("Login/install")
    Observable<BaseEntity> userInstall(@FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns UserScanQRCodePayInfoResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<UserScanQRCodePayInfoResp>> userScanQRCodePayInfo(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns UserScanStoreQRCodeResp.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<UserScanStoreQRCodeResp>> userScanStoreQRCode(@Url String baseUrl,
            @FieldMap LinkedHashMap<String, String> info);

    /**
     * Returns LoginResp, so a sign-in through this run-time url yields the same model as the
     * password login.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<LoginResp>> wechatLogin(@Url String baseUrl, @FieldMap LinkedHashMap<String, String> info);

    // 请求体直接作为 body 提交，不能同时使用表单编码
    @POST("https://api.mch.weixin.qq.com/pay/unifiedorder")
    Observable<ResponseBody> wx_pay(@Body RequestBody body);

}
