/*
 * Builds and sends the app's signed HTTP requests through the Retrofit interface RxNetWorkApi
 * obtained from ApiManager.getRxNetWorkApi(). Each static helper fills an insertion-ordered map,
 * often with the token, user id, mobile and coordinates read from LoginController and
 * LocationController, then signs it one of two ways. buildSignedRequest wraps the map as JSON
 * under "data" and adds a timeSign stamp and a generateSign MD5. signParams copies the map,
 * appends app version, api version, platform, time and token, and adds an "ev" value built from
 * shortened keys and values. Most helpers then route errors through HttpResponseFunc and subscribe
 * on the io scheduler. The uploads, fetchData, checkBankCard, payWithWeChat, checkOutShop and
 * postAsync skip one or both signing steps.
 */
package com.zennerel.client.network.api;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zennerel.client.app.controller.LocationController;
import com.zennerel.client.app.controller.LoginController;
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
import com.zennerel.client.network.exp.HttpResponseFunc;
import com.zennerel.client.network.interfaces.RxNetWorkApi;
import com.zennerel.client.utils.Preferences.PreferencesCenter;

import java.io.File;
import java.net.URLEncoder;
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

import core.base.log.MDDLogUtil;
import core.base.security.MD5;
import core.base.utils.BaseUtils;

/**
 * Nearly every member is static and needs no object; uploadFile2 and postAsync are the only
 * instance methods, so the singleton from getInstance matters only for them. Signing state is not
 * kept between calls: each helper builds its own map, and only the gson field is shared.
 */
public class HttpUtil {

    /**
     * Holds the same text that generateSign appends as a literal. generateSign does not read this
     * field, so changing only this constant leaves every sign unchanged; the literal in
     * generateSign must change with it.
     */
    public static final String SIGN_SECRET = "YOUR_SIGN_SECRET";
    /**
     * Key of the JSON-encoded parameters in buildSignedRequest's output. That method writes the
     * literal "data" rather than reading this constant, so a rename has to be made in both places.
     */
    public static final String DATA_KEY = "data";
    /**
     * Key of the MD5 value from generateSign in buildSignedRequest's output; that method also
     * writes this key as a literal.
     */
    public static final String SIGN = "sign";
    /**
     * Key of the stamp in whole seconds since the epoch. buildSignedRequest writes it into the
     * caller's map after the JSON is taken, so the stamp is covered by the sign but never appears
     * inside data.
     */
    public static final String TIME_SIGN = "timeSign";
    /**
     * Page size 16 sent by fetchShopActiveServices; fetchShopServices, getBtcList2 and
     * getBtcServiceList2 send the same 16 as literals, so changing this constant changes only the
     * first.
     */
    public static final int DEFAULT_PAGE_SIZE = 16;
    /**
     * Starts with the p_ prefix, so signParams sends a value under this key but leaves it out of
     * the ev input. loginWithWechat uses the identical PARAM_DATAS constant declared further down.
     */
    public static final String PARAM_DATAS_KEY = "p_datas";
    /**
     * 公共参数
     */
    public static final String APP_VERSION_KEY = "appv";
    /**
     * These key names match the common fields signParams appends after the caller's entries: apiv
     * receives "1.1.0", ptf receives "2" and time the current second. The appv key above receives
     * "217" on both signing paths; signParams writes the literals rather than reading these
     * constants.
     */
    public static final String API_VERSION_KEY = "apiv";
    public static final String PLATFORM_KEY = "ptf";
    public static final String TIME_KEY = "time";
    public static final String TOKEN_KEY = "token";
    /**
     * Key under which signParams stores the BaseUtils.encrypt result; EVENT_PREFIX further down
     * holds the same text.
     */
    public static final String EV_KEY = "ev";
    /**
     * Page size 10 read by getExchangeRecords, getAgentPromoteDetail and getCustomerList; most
     * other list helpers write "10" as a literal, so a change here reaches only those three.
     */
    public static final int DEFAULT_NUM = 10;
    public static final int MAX_PAGE_SIZE = 100;
    /**
     * signParams tests keys with startsWith on this text: p_remark, p_img, p_datas or p_realname
     * are sent, but their values never enter ev, so free text of any length leaves ev unchanged.
     */
    public static final String PARAM_PREFIX = "p_";

    /**
     * c, m and a are the exact keys signParams also leaves out of ev. The test uses
     * TextUtils.equals, so only a key equal to "c" is skipped; a key such as "cid" or "channel" is
     * still signed and contributes the letter c plus its value.
     */
    public static final String CONTROLLER_KEY = "c";
    public static final String MODULE_PARAM = "m";
    public static final String ACTION_PARAM = "a";

    /**
     * Set once by getInstance and reused for every call after that.
     */
    public static HttpUtil instance;
    /**
     * Same media type as jsonMediaType below; postAsync reads that other field, not this one.
     */
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * Created eagerly, shared by buildSignedRequest and buildSignedParams through getGson, which
     * builds a new Gson only if this public field has been set to null.
     */
    public static Gson gson = new Gson();

    /**
     * Double-checked creation: the outer null test skips the lock once the instance exists, and
     * the second test under the class lock stops two threads that both saw null from each creating
     * an instance.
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

    /**
     * Signs like buildSignedRequest but returns the three parts separately for the three-argument
     * msgCode call in sendMsgCodeSigned: index 0 is the JSON, 1 the sign, 2 the stamp. No appv is
     * added. Example: {mobile, type} gives data with those two keys only, while the sign covers
     * mobile, type and timeSign.
     */
    public static String[] buildSignedParams(Map<String, String> params) {
        // Serialized before timeSign is added two lines down, so the JSON never carries the stamp
        // even though the sign does.
        String data = getGson().toJson(params);
        // Integer division drops the milliseconds, e.g. 1,000,500 ms gives the text "1000".
        String timeSign = String.valueOf(System.currentTimeMillis() / 1000);
        // Writes into the caller's map, so the map must be mutable; a second call with the same
        // map would put the previous timeSign into the new JSON before replacing it.
        params.put(TIME_SIGN, timeSign);
        String sign = generateSign(params);
        return new String[] {data, sign, timeSign};
    }

    // Wraps the params as JSON "data" together with the time stamp, the signature and the app version
    public static LinkedHashMap<String, String> buildSignedRequest(Map<String, String> params) {
        // Returns a fresh ordered map holding data, timeSign, sign and appv in that insertion
        // order; the capacity of 3 only sizes the table, and the map grows to fit four. The
        // caller's entries are walked by generateSign in their own iteration order, so callers use
        // LinkedHashMap to keep the sign reproducible.
        LinkedHashMap<String, String> request = new LinkedHashMap<>(3);
        // Taken before the stamp is added, so data never contains timeSign while the sign input
        // always ends with it.
        request.put("data", getGson().toJson(params));
        String timeSign = String.valueOf(System.currentTimeMillis() / 1000L);
        // Written into the caller's map just before generateSign, so it becomes the last pair
        // hashed: for {page=2} the text is "page=2&timeSign=<seconds>&" followed by the fixed
        // secret. A stamp already present in the map is overwritten in place.
        params.put("timeSign", timeSign);
        request.put("timeSign", timeSign);
        request.put("sign", generateSign(params));
        // appv is sent beside data, outside the JSON and outside the sign; it is the same 217 that
        // signParams writes.
        request.put("appv", "217");
        return request;
    }

    /**
     * Token, page and a fixed page size of 10 are always sent. For page 2 the hashed text reads
     * "token=<token>&page=2&num=10&timeSign=<seconds>&" plus the secret; a null token is appended
     * to that text as "token=null" because StringBuilder prints null that way.
     */
    public static Observable<BaseEntity<MyDownlineCustomerResp>> fetchDownlineCustomerList(int page) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token",LoginController.getToken());
        params.put("page",page+"");
        params.put("num","10");

        return ApiManager.getRxNetWorkApi().fetchDownlineCustomerList(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc<BaseEntity<MyDownlineCustomerResp>>()).subscribeOn(Schedulers.io());
    }

    /**
     * Adds the token only when LoginController reports a login; logged out, the map is empty, data
     * becomes "{}" and the sign covers timeSign alone.
     */
    public static Observable<BaseEntity<MerchantInfo>> fetchMerchantInfo() {
        Map<String, String> params = new LinkedHashMap<>();
        if(LoginController.isLogin()) {
            params.put("token", LoginController.getToken());
        }
        return ApiManager.getRxNetWorkApi().fetchMerchantInfo(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc<BaseEntity<MerchantInfo>>()).subscribeOn(Schedulers.io());
    }

    /**
     * Sends userid, token and mobile in that order. Because generateSign follows insertion order,
     * swapping these put calls changes the sign for the same values.
     */
    public static Observable<BaseEntity<BankCardInfo>> judgeDepositCard() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());
        params.put("token", LoginController.getToken());
        params.put("mobile", LoginController.getMobile());
        return ApiManager.getRxNetWorkApi().judgeDepositCard(buildSignedRequest(params))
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
        // The action argument goes out under the key type and pageNum under page, while merId is
        // put last, right before timeSign in the sign input. A null merId reaches the sign text as
        // "merId=null&".
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", LoginController.getToken());
        params.put("type",action+"");
        params.put("page",pageNum+"");
        params.put("merId",merId);
        return ApiManager.getRxNetWorkApi().fetchMerchantProfit(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc<BaseEntity<MerchantProfitBean>>()).subscribeOn(Schedulers.io());
    }

    // ================================ business ======================================

    public static Observable<ResponseBody> fetchData(String url) {
        // Unsigned fetch of any URL returning the raw OkHttp ResponseBody; the subscriber has to
        // read and close it, because an unclosed body keeps its connection.
        return ApiManager.getRxNetWorkApi().getData(url)
                .onErrorResumeNext(new HttpResponseFunc<ResponseBody>())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Signed with signParams, so the token comes from LoginController inside signParams rather
     * than from this map. For page 3 the ev input starts "APPp3n10a217a1.1.0p2t" and continues
     * with the seconds, token part, "2" and the salt.
     */
    public static Observable<BaseEntity<MyStepResp>> fetchMyStepSponsorLogs(int page) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("page", page + "");
        params.put("num", "10");
        return ApiManager.getRxNetWorkApi().fetchMyStep("https://api.shop.example/app.php?c=bu&m=logs&a=sponsor", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<MyStepResp>>()).subscribeOn(Schedulers.io());
    }

    /**
     * buyType is added only when non-empty, so an empty or null buyType leaves the key out of both
     * data and the sign rather than sending an empty field.
     */
    public static Observable<BaseEntity<List<DataModel>>> checkLogin(String beautyId, String buyType) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());
        params.put("token", LoginController.getToken());
        params.put("mobile", LoginController.getMobile());
        params.put("beautyId", beautyId);
        if (!TextUtils.isEmpty(buyType)) {
            params.put("buyType", buyType);
        }
        return ApiManager.getRxNetWorkApi().checkLogin(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<List<DataModel>>>())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Empty map: data is "{}" and the sign covers only the stamp.
     */
    public static Observable<BaseEntity<HotSearchResp>> fetchHotSearch() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().getHotSearch(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<HotSearchResp>>())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Sends the user triple and page but no num, so page size is whatever the endpoint uses by
     * default.
     */
    public static Observable<BaseEntity<List<ShopIncomeListResp>>> fetchShopIncomeList(int page) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());
        params.put("token", LoginController.getToken());
        params.put("mobile", LoginController.getMobile());
        params.put("page", String.valueOf(page));
        return ApiManager.getRxNetWorkApi().getShopIncomeListData(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<List<ShopIncomeListResp>>>())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Builds the home request so it works before login: token only when present, coordinates from
     * the current location first, then the coordinates saved in LoginController, else none; city,
     * areaId and userid are always present with fallbacks, and channel is fixed to promotion.
     */
    public static Observable<BaseEntity<IndexResp>> fetchIndex(String city, String areaId) {
        String userId = LoginController.getUserId();
        String token = LoginController.getToken();
        Map<String, String> params = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(token)) params.put("token", token);
        String controllerLat = LocationController.getLatitude();
        String controllerLng = LocationController.getLongitude();
        String loginLat = LoginController.getLatitude();
        String loginLng = LoginController.getLongitude();
        // A pair is used only if both halves are non-empty; a current latitude with no current
        // longitude falls through to the saved pair instead of mixing the two sources.
        if (!TextUtils.isEmpty(controllerLat) && !TextUtils.isEmpty(controllerLng)) {
            params.put("la", controllerLat);
            params.put("ln", controllerLng);
        } else if (!TextUtils.isEmpty(loginLat) && !TextUtils.isEmpty(loginLng)) {
            params.put("la", loginLat);
            params.put("ln", loginLng);
        }
        // An empty or null city falls back to a fixed city name, so the key is always in the
        // request.
        if(!TextUtils.isEmpty(city)) {
            params.put("city", city);
        }else{
            params.put("city", "广州市");
        }
        // areaId falls back to the fixed value 100, the same default used by searchResults,
        // searchServices and getAreaList2.
        if(!TextUtils.isEmpty(areaId)) {
            params.put("areaId", areaId);
        }else{
            params.put("areaId", "100");
        }
        // userid is always put, as an empty string for guests, so the request has the same key
        // order whether or not someone is logged in.
        if(!TextUtils.isEmpty(userId)) {
            params.put("userid", userId);
        }else{
            params.put("userid", "");
        }
        params.put("channel", "promotion");
        return ApiManager.getRxNetWorkApi().getIndex(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<IndexResp>>())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Puts userid, mobile, token in that order, unlike most user calls that put token before
     * mobile; fetchShopMessages uses the same order, and the sign depends on it.
     */
    public static Observable<BaseEntity<List<MessageResp>>> fetchOrderMessages() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());
        params.put("mobile", LoginController.getMobile());
        params.put("token", LoginController.getToken());

        return ApiManager.getRxNetWorkApi().getOrderMessage(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc<BaseEntity<List<MessageResp>>>())
                .subscribeOn(Schedulers.io());
    }

    /**
     * No business parameters; only the stamp is signed.
     */
    public static Observable<BaseEntity<List<HomeIndustryResp>>> fetchHomeIndustryPopup() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().getHomeIndustryPop(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<List<HomeIndustryResp>>>())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Identical to fetchShopServices except is_active is 2 here and 1 there; both ask for 16
     * items, this one through DEFAULT_PAGE_SIZE.
     */
    public static Observable<BaseEntity<List<ServiceInfoResp<ServiceInfoResp.ActiveBean>>>> fetchShopActiveServices(String shopId, int page) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("id", shopId);
        params.put("is_active","2");
        params.put("page", page + "");
        params.put("num", DEFAULT_PAGE_SIZE + "");
        return ApiManager.getRxNetWorkApi().getShopService_Active(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<List<ServiceInfoResp<ServiceInfoResp.ActiveBean>>>>())
                .subscribeOn(Schedulers.io());
    }

    /**
     * type and isRead are always put, so nulls reach the sign as "null"; page and num are added
     * only when non-empty, letting callers omit paging entirely.
     */
    public static Observable<BaseEntity<List<OrderAppoiListResp>>> fetchOrderList(String type, String isRead, String page, String num) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());
        params.put("token", LoginController.getToken());
        params.put("mobile", LoginController.getMobile());
        params.put("type", type);
        params.put("isRead",isRead);
        if(page!=null&&!TextUtils.isEmpty(page)){
            params.put("page", page);
        }
        if(num!=null&&!TextUtils.isEmpty(num)){
            params.put("num", num);
        }
        return ApiManager.getRxNetWorkApi().getOrderList(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<List<OrderAppoiListResp>>>())
                .subscribeOn(Schedulers.io());

    }

    /**
     * No business parameters; data is "{}".
     */
    public static Observable<BaseEntity<List<IndustryShowResp>>> fetchIndustryShow() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().getIndustryShow(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<List<IndustryShowResp>>>())
                .subscribeOn(Schedulers.io());
    }

    /**
     * token and identification are added only when non-empty, while scanType is always put. The
     * stamp is taken when this method runs, so each poll needs a new call: resubscribing to one
     * returned Observable resends the same stamp and sign.
     */
    public static Observable<BaseEntity> checkPollingScanQrCode(String identificationUUID, String from) {
        Map<String, String> params = new LinkedHashMap<>();
        String token = LoginController.getToken();
        if (!TextUtils.isEmpty(token)) params.put("token", token);
        if (!TextUtils.isEmpty(identificationUUID)) params.put("identification", identificationUUID);
        params.put("scanType",from);

        return ApiManager.getRxNetWorkApi().checkPollingScanQRCode(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity>())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Credentials come from the arguments rather than LoginController, and the order id goes out
     * under the key id.
     */
    public static Observable<BaseEntity<ShopOrderDetailResp>> fetchShopOrderDetail(String userId, String token, String mobile, String oid) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", userId);
        params.put("token", token);
        params.put("mobile", mobile);
        params.put("id", oid);
        return ApiManager.getRxNetWorkApi().getShopOrderDetail(buildSignedRequest(params))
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
        // Arguments arrive as (pageNum, status) but are put as page then order_status, which is
        // the order the sign follows.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());
        params.put("token", LoginController.getToken());
        params.put("mobile", LoginController.getMobile());
        params.put("page", pageNum);
        params.put("order_status", status);
        return ApiManager.getRxNetWorkApi().getShopOrderList(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc<BaseEntity<List<ShopOrderResp>>>())
                .subscribeOn(Schedulers.io());
    }


    // =========================== 拼团模块 =========================

    public static Observable<BaseEntity<BaiYeConfirmOrderDetailResp>> fetchPintuanConfirmOrder(String pro_id, String type,String pt_info_id,String pt_group_id){
        // All four ids are put even when null; signParams turns null into an empty string for both
        // the sent value and ev. pro_id and pt_info_id start with "p" but not "p_", so they are
        // signed: pro_id contributes "p" plus its first 10 characters.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("pro_id", pro_id);
        params.put("type", type);
        params.put("pt_info_id", pt_info_id);
        params.put("pt_group_id", pt_group_id);
        return ApiManager.getRxNetWorkApi().getBaiYePintuanGoodsConfirmOrderDetail("https://api.shop.example/app.php?c=o2o&m=ptorder&a=pt_confirm_order",signParams(params)).onErrorResumeNext(new HttpResponseFunc<BaseEntity<BaiYeConfirmOrderDetailResp>>()).subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<BaiYeJoinPintuanUserResp>> fetchPintuanUserListInfo(String group_id) {
        // Single key: for group_id "G1" the ev input starts "APPgG1a217".
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("group_id",group_id);
        return ApiManager.getRxNetWorkApi().getBaiYePintuanUserListInfo("https://api.shop.example/app.php?c=o2o&m=pt&a=userslist",signParams(params)).onErrorResumeNext(new HttpResponseFunc<BaseEntity<BaiYeJoinPintuanUserResp>>()).subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<LoadMoreListResp<BaiYePintuanGoodsEntity>>> fetchPintuanMoreUserList(String pro_id,String page) {
        // Asks for 4 groups per page, fewer than the other lists here.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("pro_id",pro_id);
        params.put("page",page);
        params.put("num","4");
        return ApiManager.getRxNetWorkApi().getBaiYePintuanMoreUserList("https://api.shop.example/app.php?c=o2o&m=pt&a=grouplist",signParams(params)).onErrorResumeNext(new HttpResponseFunc<BaseEntity<LoadMoreListResp<BaiYePintuanGoodsEntity>>>()).subscribeOn(Schedulers.io());
    }

    //邀请好友信息
    public static Observable<BaseEntity<BaiYePintuanInviteFriendResp>> fetchPintuanInviteFriendInfo(boolean isOrder, String idValue) {
        // isOrder picks exactly one key: order_no when true, pt_group_id when false. They add "o"
        // or "p" plus the value to ev, so the same idValue gives a different ev under each branch.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        if(isOrder){
            params.put("order_no",idValue);
        }
        else{
            params.put("pt_group_id",idValue);
        }
        return ApiManager.getRxNetWorkApi().getBaiYePintuanInviteFriendInfo("https://api.shop.example/app.php?c=o2o&m=pt&a=invitefriend",signParams(params)).onErrorResumeNext(new HttpResponseFunc<BaseEntity<BaiYePintuanInviteFriendResp>>()).subscribeOn(Schedulers.io());

    }

    //领取红包
    public static Observable<BaseEntity<RedEnvelopeInfoResp>> receiveRedEnvelope() {
        // No business parameters; ev covers only the common fields and, when logged in, the token.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().receiveRedEnvelope("https://api.shop.example/app.php?c=lur&a=obtain",signParams(params)).onErrorResumeNext(new HttpResponseFunc<BaseEntity<RedEnvelopeInfoResp>>()).subscribeOn(Schedulers.io());

    }

    //校验邀请码
    public static Observable<BaseEntity> checkInvitationCode(String invitationCode) {
        // code is always present, as an empty string when none was given, so the key set stays the
        // same and the server sees an explicit empty code.
        Map<String, String> params = new LinkedHashMap<>();
        if(TextUtils.isEmpty(invitationCode)) params.put("code","");
        else params.put("code", invitationCode);
        params.put("userid", LoginController.getUserId());
        params.put("token",LoginController.getToken());
        params.put("mobile",LoginController.getMobile());

        return ApiManager.getRxNetWorkApi().checkInvitationCode(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc<BaseEntity>()).subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity> checkMemberCode(String memberCode) {
        // Same shape as checkInvitationCode: an always-present code followed by the user triple,
        // sent to a different interface method.
        Map<String, String> params = new LinkedHashMap<>();
        if(TextUtils.isEmpty(memberCode)) params.put("code","");
        else params.put("code", memberCode);
        params.put("userid", LoginController.getUserId());
        params.put("token",LoginController.getToken());
        params.put("mobile",LoginController.getMobile());

        return ApiManager.getRxNetWorkApi().checkMemberCode(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc<BaseEntity>()).subscribeOn(Schedulers.io());
    }

    // =========================== 账单模块 =========================

    /**
     * 账单模块 - 创建转币邀请
     *
     * @param specialSymbolNum 数量
     * @param receiverAccount  接收人手机号码
     */
    public static Observable<BaseEntity<SubsidyBillDcoinRecipientBean>> createDcoinTransferInvite(String specialSymbolNum, String receiverAccount) {
        // mobile here is the receiver's number; the sender is identified by the token signParams
        // adds. ev keeps at most 10 characters of each value, so an 11-digit number contributes
        // only its first 10 digits.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("num", specialSymbolNum);
        params.put("mobile", receiverAccount);
        return ApiManager.getRxNetWorkApi().subsidyBillDcoinTransferInvite("https://api.shop.example/app.php?c=declaration&m=trans&a=do",signParams(params)).onErrorResumeNext(new HttpResponseFunc<BaseEntity<SubsidyBillDcoinRecipientBean>>()).subscribeOn(Schedulers.io());
    }

    /**
     * 账单模块 - 创建转币手续费订单
     *
     * @param rid 邀请ID号
     */
    public static Observable<BaseEntity<SubsidyBillDcoinRechargePayOrderBean>> createDcoinTransferPayOrder(String rid) {
        // Single rid key; it contributes "r" plus up to 10 characters to ev.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("rid", rid);
        return ApiManager.getRxNetWorkApi().subsidyBillDcoinTransferPayOrderInfo("https://api.shop.example/app.php?c=declaration&m=trans&a=create_fee_order",signParams(params)).onErrorResumeNext(new HttpResponseFunc<BaseEntity<SubsidyBillDcoinRechargePayOrderBean>>()).subscribeOn(Schedulers.io());
    }

    /**
     * 账单模块 - 核对转币接收人信息
     *
     * @param specialSymbolNum  数量
     * @param phoneNum 转币手机号
     */
    public static Observable<BaseEntity<SubsidyBillDcoinRecipientBean>> fetchDcoinTransferRecipientInfo(String specialSymbolNum, String phoneNum) {
        // Same num and mobile keys as createDcoinTransferInvite, sent to a confirm endpoint, so
        // equal inputs give equal ev apart from the time and token parts.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("num", specialSymbolNum);
        params.put("mobile", phoneNum);
        return ApiManager.getRxNetWorkApi().subsidyBillDcoinTransferRecipientInfo("https://api.shop.example/app.php?c=declaration&m=trans&a=confirm",signParams(params)).onErrorResumeNext(new HttpResponseFunc<BaseEntity<SubsidyBillDcoinRecipientBean>>()).subscribeOn(Schedulers.io());
    }

    /**
     * 账单模块 - 创建充值订单
     *
     * @param rechargeAmount   充值金额
     */
    public static Observable<BaseEntity<SubsidyBillDcoinRechargePayOrderBean>> createDcoinRechargeOrder(String rechargeAmount) {
        // The amount text is sent as given; "100.00" adds "m100.00" to ev.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("money", rechargeAmount);
        return ApiManager.getRxNetWorkApi().subsidyBillDcoinRechargePayOrderInfo("https://api.shop.example/app.php?c=dm&m=confirm&a=create_order",signParams(params)).onErrorResumeNext(new HttpResponseFunc<BaseEntity<SubsidyBillDcoinRechargePayOrderBean>>()).subscribeOn(Schedulers.io());
    }

    //发送转现订单
    public static Observable<BaseEntity> sendGoodsTransferCashVoucher(String orderId,int orderGoodsType){
        // The int type becomes text through String.valueOf, e.g. 2 is sent as "2".
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("oid", orderId);
        params.put("type", String.valueOf(orderGoodsType));
        return ApiManager.getRxNetWorkApi().sendGoodsTransferCashVoucherReq("https://api.shop.example/app.php?c=s&m=order_success&a=order_exchange",signParams(params)).onErrorResumeNext(new HttpResponseFunc<BaseEntity>()).subscribeOn(Schedulers.io());
    }

    // ============================ 幸运红包模块 ===========================

    /**
     * <p>获取当前最新领取红包信息</p>
     */
    public static Observable<BaseEntity<LatestRecordBean>> fetchLatestRecords(int page) {
        // Token only when logged in; 20 per page. The stamp is taken when this method runs.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        if (LoginController.isLogin()) {
            params.put("token", LoginController.getToken());
        }

        params.put("page", page + "");
        params.put("num", "20");
        return ApiManager.getRxNetWorkApi().getRecord(buildSignedRequest(params))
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
        // psw is sent as passed in; this method does not hash it, while loginWithPassword applies
        // MD5.md5 first.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("userid", userId);
        params.put("token", token);
        params.put("mobile", mobile);
        params.put("psw", psw);
        return ApiManager.getRxNetWorkApi().checkOldPsw(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc<BaseEntity>()).subscribeOn(Schedulers.io());

    }

    /**
     * <p>注册</p>
     * @param mobile      手机号
     * @param nickname    昵称
     * @param psw         密码
     * @param msgCode     短信验证码
     */
    public static Observable<BaseEntity<RegisterResp>> registerUser(String mobile, String nickname,String psw ,String msgCode) {
        // generateSign hashes mobile, nickname, psw, code, timeSign in exactly this order.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("mobile", mobile);
        params.put("nickname", nickname);
        params.put("psw", psw);
        params.put("code", msgCode);
        return ApiManager.getRxNetWorkApi().register(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc<BaseEntity<RegisterResp>>()).subscribeOn(Schedulers.io());
    }

    /**
     * Copies the params, adds the app/api version, platform, time and token fields,
     * and adds the "ev" signature built from shortened param values.
     */
    public static LinkedHashMap<String, String> signParams(LinkedHashMap<String, String> params) {
        // Only reads the caller's map and returns a new one: caller entries first in their order,
        // then appv, apiv, ptf, time, token when present, and ev last. Unlike buildSignedRequest,
        // nothing is written back into the input.
        LinkedHashMap<String, String> freshMap = new LinkedHashMap<>();
        String appv = "217";
        String apiv = "1.1.0";
        String ptf = "2";
        // Whole seconds since the epoch; the same value is sent as time and used in the ev input,
        // so the two always agree.
        long timeStamp = System.currentTimeMillis() / 1000;
        long time = timeStamp;
        String token = "";
        String encStr;
        // A null map is treated as empty, giving a request with only the common fields and ev.
        if (params == null) {
            params = new LinkedHashMap<>();
        }
        String halfEncStr = "";
        // halfEncStr is built in the caller's insertion order, so moving a put call in any caller
        // changes ev even when the values stay the same.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            MDDLogUtil.log("helloTAG", "参数->key=" + key);
            String value = entry.getValue();
            MDDLogUtil.log("helloTAG", "参数->value=" + value);
            // Null and empty values both become "", in the sent map and in the ev input alike, so
            // the server never sees a missing value for a key the caller put.
            if (TextUtils.isEmpty(value)) {
                value = "";
            }
            freshMap.put(key, value);
            MDDLogUtil.log("helloTAG", "key.contains(KEY_P_) if--------------前");
            boolean key_c_equals = TextUtils.equals(key, "c");
            boolean key_m_equals = TextUtils.equals(key, "m");
            boolean key_a_equals = TextUtils.equals(key, "a");
            // Keys starting with p_ and the exact keys c, m and a are sent but skipped here.
            // Example: {page=2, p_remark=hi, num=10} gives halfEncStr "p2n10".
            if (!key.startsWith("p_") && !key_c_equals && !key_m_equals && !key_a_equals) {
                MDDLogUtil.log("helloTAG", "截取前->value=" + value + ",length=" + value.length());
                // Values longer than 10 characters are cut to their first 10, e.g. "abcdefghijklm"
                // becomes "abcdefghij"; the full value is still sent.
                if (!TextUtils.isEmpty(value) && value.length() > 10) {
                    value = value.substring(0, 10);
                }
                MDDLogUtil.log("helloTAG", "截取后->value=" + value + ",length=" + value.length());
                // Only the first character of the key is used, so page and pid both add "p"; each
                // signed entry adds that letter plus its shortened value.
                halfEncStr += key.substring(0, 1) + value;
                MDDLogUtil.log("helloTAG", "截取后->halfEncStr=" + halfEncStr + ",length=" + halfEncStr.length());
                MDDLogUtil.log("helloTAG", "key.contains(KEY_P_) if--------------中");
            }
            MDDLogUtil.log("helloTAG", "key.contains(KEY_P_) if--------------后");
        }
        // Common fields follow the caller's entries. If a caller already put one of these keys,
        // LinkedHashMap overwrites the value but keeps the earlier position.
        freshMap.put("appv", appv);
        freshMap.put("apiv", apiv);
        freshMap.put("ptf", ptf);
        freshMap.put("time", time + "");
        // The token is read here rather than passed in, so any signParams request carries the
        // current session when one exists; with an empty token neither the token field nor its ev
        // part is added.
        String shortToken = LoginController.getToken();
        if (!TextUtils.isEmpty(shortToken)) {
            freshMap.put("token", shortToken);
            String halfToken = shortToken;
            // Only the first 10 characters of a longer token enter ev, prefixed by "t"; a
            // 32-character token still contributes 11 characters.
            if (shortToken.length() > 10) {
                halfToken = shortToken.substring(0, 10);
            }
            token += "t" + halfToken;
        }
        // Layout: "APP", halfEncStr, "a217", "a1.1.0", "p2", "t" and the seconds, the optional
        // token part, "2", then a fixed salt. For {page=2, num=10}, time 1000 and no token, the
        // start is "APPp2n10a217a1.1.0p2t10002" followed by the salt.
        encStr = "APP" + halfEncStr + "a" + appv + "a" + apiv + "p" + ptf + "t" + time + token + ptf + "YOUR_SIGN_SALT";
        MDDLogUtil.log("helloTAG--encStr截取前====", "encStr->length=" + encStr.length());
        // Capped at 100 characters, so with many signed parameters the time, token and salt can
        // fall beyond the cut. Example: a 90-character halfEncStr plus "APP" already uses 93,
        // leaving 7 for the rest.
        if (encStr.length() > 100) {
            encStr = encStr.substring(0, 100);
        }
        MDDLogUtil.log("helloTAG--encStr截取后====", "encStr->length=" + encStr.length());
        // ev therefore depends on key order, first letters, shortened values, time and token;
        // BaseUtils.encrypt produces the stored value.
        String ev = BaseUtils.encrypt(encStr);
        MDDLogUtil.log("helloTAG", "ev->" + ev + ",length=" + ev.length());
        freshMap.put("ev", ev);
        return freshMap;
    }

    /**
     * Same userid, mobile, token order as fetchOrderMessages, signed with buildSignedRequest.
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
     * type is left out when empty, so its "t" part drops out of ev too; the page size is 10.
     */
    public static Observable<BaseEntity<LoadMoreListResp<HaoliGoodsEntity>>> fetchHaoliOrderList(String type, int page) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        params.put("page", String.valueOf(page));
        params.put("num", "10");
        return ApiManager.getRxNetWorkApi().sendHaoliMallOrderListReq("https://api.example/app.php?c=ssale&m=order&a=index", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Single rid key signed through signParams.
     */
    public static Observable<BaseEntity> confirmSubsidyInitiator(String rid) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("rid", rid);
        return ApiManager.getRxNetWorkApi().subsidyBillInitiatorConfirm("https://api.example/app.php?c=declaration&m=trans&a=complete", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * goods_id adds "g" plus up to 10 characters of the id to ev.
     */
    public static Observable<BaseEntity<GoodsTakeOrderResp>> checkGoodsTakeOrder2(String goodsId) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("goods_id", goodsId);
        return ApiManager.getRxNetWorkApi().checkGoodsTakeOrder("https://api.example/app.php?c=user&m=order&a=exchangegoods", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Asks for 15 per page, unlike the 10 most lists here use.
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

    /**
     * No business parameters; data is "{}".
     */
    public static Observable<BaseEntity<List<BannerResp>>> fetchBanners() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().getBanner(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * page is a String sent as given; a null becomes "" in signParams.
     */
    public static Observable<BaseEntity<InviteBusinessListResp>> fetchInviteBusinessList(String page) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("page", page);
        params.put("num", "10");
        return ApiManager.getRxNetWorkApi().getInviteBusinessList("https://api.example/app.php?c=daili&m=recruit&a=invitemer", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Passes an explicit URL yet signs with buildSignedRequest, so the body carries data,
     * timeSign, sign and appv rather than the signParams fields.
     */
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
     * is_active is 1 and the page size is a literal 16, matching DEFAULT_PAGE_SIZE used by
     * fetchShopActiveServices.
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

    /**
     * oid and type are signed in that order: "o" then "t", each with up to 10 characters.
     */
    public static Observable<BaseEntity> updateHaoliOrderStatus(String oid, String type) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("oid", oid);
        params.put("type", type);
        return ApiManager.getRxNetWorkApi().sendHaoliMallOrderStatusReq("https://api.example/app.php?c=ssale&m=order&a=manage_order_status", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * No business parameters; ev covers only common fields and token.
     */
    public static Observable<BaseEntity<SubsidyBillMineDcoinRechargeBean>> fetchSubsidyRechargeInfo() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().subsidyBillMineDcoiRechargeInfo("https://api.example/app.php?c=dm&m=confirm&a=show", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * channel is signed because it is not the exact key c. The value "redpack,member" has 14
     * characters, so ev receives "c" plus "redpack,me".
     */
    public static Observable<BaseEntity<RedEnvelopeResp>> checkRedEnvelope2() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("channel", "redpack,member");
        return ApiManager.getRxNetWorkApi().checkRedEnvelope("https://api.example/app.php?c=index&m=index&a=ad", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * areaId is read from LoginController on each call; coordinates come from the current
     * location, then the saved ones, else are omitted, and industryType, page and num follow them.
     */
    public static Observable<BaseEntity<PintuanListBean>> fetchPintuanList2(String appIndustry, int page) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("areaId", LoginController.getCityAreaId());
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
     * Coordinates go out as lng/lat here while the buildSignedRequest helpers use ln/la; has_ptm
     * is always 1 and the page size is 10.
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

    /**
     * Single oid key through signParams.
     */
    public static Observable<BaseEntity<InvoiceShowEntity>> fetchInvoiceAmountInfo(String oid) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("oid", oid);
        return ApiManager.getRxNetWorkApi().getInvoiceAmountInfo("https://api.example/app.php?c=lur&m=lurorder&a=show_invoice", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * The user triple is followed by id and orderType; generateSign hashes them in that order.
     */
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

    /**
     * No business parameters; only the common signParams fields are sent.
     */
    public static Observable<BaseEntity<ShoppingGuideBean>> fetchShoppingGuideInfo() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().getShoppingGuideInfo("https://api.example/app.php?c=ssale&m=colonel&a=show", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * mobile is the number passed in, not the user's; the user is identified by the token
     * signParams adds.
     */
    public static Observable<BaseEntity<CommonEntity>> sendRecommendVip(String type, String mobile) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("type", type);
        params.put("mobile", mobile);
        return ApiManager.getRxNetWorkApi().sendLookWithAddReferrerReq("https://api.example/app.php?c=s&m=vip&a=recommend_vip", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Single coin key; "c" plus up to 10 characters enter ev.
     */
    public static Observable<BaseEntity> commitSubsidyFreeze(String coin) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("coin", coin);
        return ApiManager.getRxNetWorkApi().subsidyBillMineDcoinFreezeCommit("https://api.example/app.php?c=dm&m=utof&a=tofreeze", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * All three fields are optional: each is added only when non-empty, so a guest call with no
     * identification sends just the stamp.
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

    /**
     * Only areaId, read from LoginController when called.
     */
    public static Observable<BaseEntity<List<IndicatorBean>>> fetchPintuanNavigation2() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("areaId", LoginController.getCityAreaId());
        return ApiManager.getRxNetWorkApi().fetchPintuanNavigation(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Token is put after bId and always, even when logged out.
     */
    public static Observable<BaseEntity<BargainDetailResp>> fetchBargainDetail(String bId) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("bId", bId);
        params.put("token", LoginController.getToken());
        return ApiManager.getRxNetWorkApi().getBargainDetailInfo(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * id goes to the interface method, not into the map, so it is outside data and outside the
     * sign; the map is empty.
     */
    public static Observable<BaseEntity<List<LifeShowResp>>> fetchLifeShowList(String id) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().getLifeShowList(id, buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * memberType is sent as payFrom and orderNum as orderNumber.
     */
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

    public static Observable<BaseEntity<StepCountHomeResp>> fetchStepCountHome(@NonNull String taskId) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("num", taskId);
        return ApiManager.getRxNetWorkApi().getStepCountHomeData("https://api.example/app.php?c=bu", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * page and a page size of 10 through signParams.
     */
    public static Observable<BaseEntity<LoadMoreListResp<MallStoreEntity>>> fetchMallStoreList(int page) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("page", String.valueOf(page));
        params.put("num", "10");
        return ApiManager.getRxNetWorkApi().sendMallStoreListReq("https://api.example/app.php?c=ssale", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * No business parameters.
     */
    public static Observable<BaseEntity<SubsidyBillMineDcoinFreezeBean>> fetchSubsidyFreezeInfo() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().subsidyBillMineDcoinFreezeInfo("https://api.example/app.php?c=dm&m=utof", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * num is added whenever it is not null, so an empty string is still sent; bt_id and beauty_id
     * are always put.
     */
    public static Observable<BaseEntity<List<CheckWorkTimeResp>>> checkWorkTime2(String btId, String beautyId, String num) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("bt_id", btId);
        params.put("beauty_id", beautyId);
        if (num != null) {
            params.put("num", num);
        }
        return ApiManager.getRxNetWorkApi().checkWorkTime(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Only orderId; no credentials in the map.
     */
    public static Observable<BaseEntity<PrePayBean>> fetchPrePayInfo2(String orderId) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("orderId", orderId);
        return ApiManager.getRxNetWorkApi().fetchPrePayInfo(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * showId goes out under page, and 10 items are asked for.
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
     * Token only when logged in; stat only when non-empty.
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
     * Sends two tokens: the session token from LoginController and the userToken argument, plus
     * expiry, identification, money and scanType.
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
     * The int arguments become text; no num is sent.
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
     * No business parameters; the user is identified only by the signParams token.
     */
    public static Observable<BaseEntity> applyMemberRefund() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().memberApplyRefund("https://api.example/app.php?c=member&m=index&a=apply_refund_member", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * img is sent as text; ev uses at most its first 10 characters while the full value is sent.
     */
    public static Observable<BaseEntity> uploadSubsidyPayImage(String rid, String img) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("rid", rid);
        params.put("img", img);
        return ApiManager.getRxNetWorkApi().subsidyBillReceiptorUploadPayImage("https://api.example/app.php?c=declaration&m=trans&a=bvoucher", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 单次卡转出
     */
    public static Observable<BaseEntity> commitCardTransfer(String money) {
        // Token only when non-empty; money always.
        Map<String, String> params = new LinkedHashMap<>();
        String token = LoginController.getToken();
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
        // isFirst goes out under the lowercase key isfirst.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", LoginController.getToken());
        params.put("serviceId", serviceId);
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
        // city is sent under cityId; no num.
        Map<String, String> params = new LinkedHashMap<>();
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
        // Token always, even when logged out.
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
        // Coordinates follow the current-then-saved fallback; the city comes from LoginController
        // below.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("service_id", serviceId);
        params.put("page", String.valueOf(page));
        String latitude = LocationController.getLatitude();
        String longitude = LocationController.getLongitude();
        String loginLatitude = LoginController.getLatitude();
        String loginLongitude = LoginController.getLongitude();

        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            params.put("la", latitude);
            params.put("ln", longitude);
        } else if (!TextUtils.isEmpty(loginLatitude) && !TextUtils.isEmpty(loginLongitude)) {
            params.put("la", loginLatitude);
            params.put("ln", loginLongitude);
        }

        String city = LoginController.getCity();
        String locationCity = LoginController.getLocationCity();
        // The saved city wins; the location city is used only when the saved one is empty.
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
        // storeId goes out as stoid; coordinates as lng/lat; 10 per page.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("stoid", storeId);
        params.put("lng", longitude);
        params.put("lat", lantitude);
        params.put("page", String.valueOf(page));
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
        // orderId is sent as oid.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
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
        // see_type goes to the interface method outside the signed map; the map is empty.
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
        // All fields are always put, so a null photos reaches the sign as "photos=null".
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
        // Token, page and 10 per page.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", LoginController.getToken());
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
        // Only beauty_id, page and num go into the map; page is skipped when empty, num only when
        // null.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("beauty_id", beautyId);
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
        // No business parameters.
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
        // No business parameters.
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
        // Token only.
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
        // p_remark is sent but kept out of ev, so remark text of any length leaves ev unchanged;
        // gid, aid and idt are signed in that order.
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
        // id is sent as stoid, after money.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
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
        // No business parameters.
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
        // No business parameters.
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
        // b_type is signed, adding "b" and its value.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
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
        // page and 10 per page.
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
        // referrer_name is sent under renew and only when non-empty; item_id and referrer_number
        // are always put.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("item_id", item_id);
        params.put("referrer_number", referrer_number);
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
        // Single rid key.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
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
        // type, page and 10 per page, in that order.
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
        // The four star values are renamed to storeScore, professionalScore, etiquetteScore and
        // skillScore; photos is added only when non-empty, so the sign covers ten or eleven pairs.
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
        // signId first, then token.
        Map<String, String> params = new LinkedHashMap<>();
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
        // userId is sent as uid.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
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
        // The userid and beautyIds pair is sent only when both the saved user id and saved beauty
        // ids are non-empty; the userid value is the user_id argument. Coordinates come only from
        // LoginController.
        String beautyIds = LoginController.getBeautyIds();
        String userId = LoginController.getUserId();

        Map<String, String> params = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(beautyIds)) {
            params.put("userid", user_id);
            params.put("beautyIds", beautyIds);
        }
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
        // item_id only when non-empty.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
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
        // p_goods_id has the p_ prefix, so it is kept out of ev; ev covers only the common fields
        // and token.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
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
        // Only page and 10 per page are sent.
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
        // The caller supplies the full URL; the map is empty.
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
        // Nickname comes from LoginController; content is the only caller value.
        Map<String, String> params = new LinkedHashMap<>();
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
        // Only id; no credentials in the map.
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
        // Token, page and 10 per page.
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
        // num 10 is sent only together with a non-empty page.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());
        params.put("token", LoginController.getToken());
        params.put("type", type);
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
        // page and 10 per page.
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
        // User triple only.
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
        // Concatenating with "" turns a null id into the text "null", which signParams then sends
        // because it is not empty.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("id", "" + id);
        params.put("m_type", "" + m_type);
        return ApiManager.getRxNetWorkApi()
                .getTestInfo("https://api.example/app.php?c=medical&m=goods&a=detail", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Every request below follows one pattern. It fills a LinkedHashMap so keys keep the order
     * they were put, wraps it with buildSignedRequest or signParams, routes errors through
     * HttpResponseFunc, and subscribes on Schedulers.io(). None adds observeOn, so callers must
     * switch threads themselves before touching views.
     */

    /**
     * The full endpoint URL is passed with the parameters here. The buildSignedRequest variants pass no
     * URL, so their address comes from the ApiManager interface method itself. Page size is fixed
     * at 10.
     */
    public static Observable<BaseEntity<LoadMoreListResp<NewRetailPaybackResp>>> getTurnoverList(String accountType, int page) {
        // With type "cash" and page 1, halfEncStr is "tcashp1n10".
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("type", accountType);
        params.put("page", String.valueOf(page));
        params.put("num", "10");
        return ApiManager.getRxNetWorkApi()
                .sendNewRetailPayBackListReq("https://app-server.example/app.php?c=s&m=account&a=turnover_list", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * userName goes out as code and invoiceType as ptype; p_remark and p_img are sent but not
     * signed, so ev covers oid, code, mobile, hospital_id, ptype, project_id, medical_mobile and
     * money.
     */
    public static Observable<BaseEntity> updateMLFInvoice(String billId, String userName, String phone, String hospitalId, String invoiceType, String goodId, String doctorMobile, String invoicePrice, String remark, String ptImg) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("oid", billId);
        params.put("code", userName);
        params.put("mobile", phone);
        params.put("hospital_id", hospitalId);
        params.put("ptype", invoiceType);
        params.put("project_id", goodId);
        params.put("medical_mobile", doctorMobile);
        params.put("money", invoicePrice);
        params.put("p_remark", remark);
        params.put("p_img", ptImg);
        return ApiManager.getRxNetWorkApi().updateMLFInvoiceReq("https://app-server.example/app.php?c=cube&m=medical&a=update", signParams(params))
                 .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * beautyMobile goes out as inviteMobile; p_beautyName is sent but kept out of ev.
     */
    public static Observable<BaseEntity<OrderEntity>> createSeniorityCardOrder(String beautyMobile, String beautyId, String beautyName) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("inviteMobile", beautyMobile);
        params.put("beautyId", beautyId);
        params.put("p_beautyName", beautyName);
        return ApiManager.getRxNetWorkApi().createBillAndSeniorityOrder("https://app-server.example/app.php?c=user&m=senioritycard&a=create_order", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Nine per page; merId only when param is non-empty.
     */
    public static Observable<BaseEntity<WalletDetailBean>> getWalletDetail(String walletType, String actionType, String param, int currPage) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", LoginController.getToken());
        params.put("actionType", actionType);
        params.put("walletType", walletType);
        if (!TextUtils.isEmpty(param)) {
            params.put("merId", param);
        }
        params.put("page", currPage + "");
        params.put("num", "9");
        return ApiManager.getRxNetWorkApi().fetchWalletDetail(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * beautyId is sent as id.
     */
    public static Observable<BaseEntity<BeautyOthersResp>> getBeautyOthers2(String beautyId) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("id", beautyId);
        return ApiManager.getRxNetWorkApi().getBeautyOthers(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * The parameter map is empty but still goes through signParams like the others.
     */
    public static Observable<BaseEntity<MLFIncomeShowResp>> getMlfIncomeShow() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().getMLFIncomeShow("https://app-server.example/app.php?c=cube&m=index&a=bcuser_profit_show", signParams(params))
                 .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * lastCityId is sent as cityId after provinceId.
     */
    public static Observable<BaseEntity<ProxyAreaResp>> getProxyCityList(String provinceId, String lastCityId) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("provinceId", provinceId);
        params.put("cityId", lastCityId);
        return ApiManager.getRxNetWorkApi().getProxyCity(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * billNo is sent as oid and actionType as order_type.
     */
    public static Observable<BaseEntity<RedEnvelopeTrunDetailResp>> getRedEnvelopeTurnDetail(String billNo, String actionType) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("oid", billNo);
        params.put("order_type", actionType);
        return ApiManager.getRxNetWorkApi().getTurnRedEnvelopeInfo("https://app-server.example/app.php?c=pay&m=consumechangelur&a=detail", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * Same interface method as transferBalanceToWallet2 further down, with a different endpoint
     * URL.
     */
    public static Observable<BaseEntity> transferBalanceToWallet(String moneyBalance) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("money", moneyBalance);
        return ApiManager.getRxNetWorkApi().sendNewRetailPostTransferWalletReq("https://app-server.example/app.php?c=s&m=user&a=balance2wallet", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * imgUrls is sent as uploadProject, name as agentName, phone as agentMobile.
     */
    public static Observable<BaseEntity<OrderInfoResp>> uploadClientReceipt(String imgUrls, String name, String phone) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", LoginController.getToken());
        params.put("uploadProject", imgUrls);
        params.put("agentName", name);
        params.put("agentMobile", phone);
        return ApiManager.getRxNetWorkApi().uploadClientReceiptInfo(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * Uses the same interface method as createSeniorityCardOrder but with a different endpoint URL
     * and keys.
     */
    public static Observable<BaseEntity<OrderEntity>> createBillOrder(String beautyId, String money) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("beautyId", beautyId);
        params.put("money", money);
        return ApiManager.getRxNetWorkApi().createBillAndSeniorityOrder("https://app-server.example/app.php?c=user&m=senioritycard&a=create_bill_order", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Token only.
     */
    public static Observable<BaseEntity<WithdrawIntroBean>> getWithdrawIntro() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", LoginController.getToken());
        return ApiManager.getRxNetWorkApi().fetchWithdrawIntro(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * User triple only.
     */
    public static Observable<BaseEntity<BeautyUnionOuterResp>> getBeautyUnionList2() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());
        params.put("token", LoginController.getToken());
        params.put("mobile", LoginController.getMobile());
        return ApiManager.getRxNetWorkApi().getBeautyUnionList(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * oid only when non-empty.
     */
    public static Observable<BaseEntity<MeiLiFangReviewDetailResp>> getMlfReviewDetail(String orderNo) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(orderNo)) {
            params.put("oid", orderNo);
        }
        return ApiManager.getRxNetWorkApi().getMLFReviewDetail("https://app-server.example/app.php?c=cube&m=medical&a=preview", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * selectType is sent as type after the user triple.
     */
    public static Observable<BaseEntity<List<MemberFriendListResp>>> getProxyFriendList(int selectType, int currPage) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());
        params.put("token", LoginController.getToken());
        params.put("mobile", LoginController.getMobile());

        params.put("type", String.valueOf(selectType));
        params.put("page", String.valueOf(currPage));
        return ApiManager.getRxNetWorkApi().getProxyFriendListData(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * appType is fixed to android; apkFrom is sent as typeFrom.
     */
    public static Observable<BaseEntity<UpDataApkResp>> checkAppUpdate2(String versionName, String apkFrom) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("appType", "android");
        params.put("versionName", versionName);
        params.put("typeFrom", apkFrom);
        return ApiManager.getRxNetWorkApi().checkAppUpdate(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * beautyId is sent as gid and goodsIds as aid, the keys sendLoopTakeOrder uses; p_remark stays
     * out of ev.
     */
    public static Observable<BaseEntity<CommonEntity>> preTakeOrder(String beautyId, String goodsIds, String remarks) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("gid", beautyId);
        params.put("aid", goodsIds);
        params.put("p_remark", remarks);
        return ApiManager.getRxNetWorkApi().sendPreTakeOrderReq("https://app-server.example/app.php?c=s&m=confirm&a=preorder", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Each file becomes a multipart/form-data part keyed by its index "0", "1" and so on; the
     * HashMap does not keep that order, and a null list gives an empty map. Without
     * HttpResponseFunc, failures reach the subscriber's onError directly.
     */
    public static Observable<ResponseBody> uploadFileList(String params, String fileKey, List<File> file) {
        Map<String, RequestBody> files = new HashMap<>();
        if (file != null) {
            for (int i = 0; i < file.size(); i++) {
                // RequestBody.create with a File reads the file when the body is written, not
                // here, so a file removed before the request runs fails at that point.
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file.get(i));
                files.put(i + "", requestFile);
            }
        }
        return ApiManager.getRxNetWorkApi().uploadFile(params, fileKey, files).subscribeOn(Schedulers.io());
    }

    /**
     * Always sends teamId and isPackageBuy; buyNum goes out as bt_id and date as reserve_time,
     * each only when non-empty.
     */
    public static Observable<BaseEntity<NoPayOrderResp>> createNoPayOrder2(String nickname, String phone, String beautyId, String serviceIds, String buyNum, String date, String isPackageBuy, String actionType, String teamId) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());
        params.put("token", LoginController.getToken());
        params.put("mobile", LoginController.getMobile());
        params.put("nickname", nickname);
        params.put("telphone", phone);
        params.put("beauty_id", beautyId);
        params.put("service_ids", serviceIds);
        params.put("promotionType", actionType);
        if (!TextUtils.isEmpty(teamId)) {
            params.put("teamId", teamId);
        } else {
            params.put("teamId", "");
        }
        if (!TextUtils.isEmpty(buyNum)) {
            params.put("bt_id", buyNum);
        }
        if (!TextUtils.isEmpty(date)) {
            params.put("reserve_time", date);
        }
        // Any non-empty text sends "2" and empty or null sends "1"; even "false" therefore sends
        // 2.
        if (!TextUtils.isEmpty(isPackageBuy)) {
            params.put("isPackageBuy", "2");
        } else {
            params.put("isPackageBuy", "1");
        }
        return ApiManager.getRxNetWorkApi().createNoPayOrder(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * Token only.
     */
    public static Observable<BaseEntity<List<WithdrawListBean>>> getMyWithdrawList() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", LoginController.getToken());
        return ApiManager.getRxNetWorkApi().fetchMyWithdrawLst(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * id is sent as level and category as code, each only when non-empty; token is always first.
     */
    public static Observable<BaseEntity<GoddessConfirmOrderResp>> getBrokerAndMemberOrderInfo2(String recommendUser, String recommendMobile, String id, String category) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", LoginController.getToken());
        if (!TextUtils.isEmpty(recommendUser)) {
            params.put("recommendUser", recommendUser);
        }
        if (!TextUtils.isEmpty(recommendMobile)) {
            params.put("recommendMobile", recommendMobile);
        }
        if (!TextUtils.isEmpty(id)) {
            params.put("level", id);
        }
        if (!TextUtils.isEmpty(category)) {
            params.put("code", category);
        }
        return ApiManager.getRxNetWorkApi().getBrokerAndMemberOrderInfo(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * teamType is sent as type; 10 per page.
     */
    public static Observable<BaseEntity<MLFTeamResp>> getMlfTeamList(String teamType, int currPage) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("type", teamType);
        params.put("page", String.valueOf(currPage));
        params.put("num", "10");
        return ApiManager.getRxNetWorkApi().getMLFTeamListData("https://app-server.example/app.php?c=cube&m=index&a=bc_team_list", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * userId is sent as friendId, not userid; userid holds the logged-in user.
     */
    public static Observable<BaseEntity<AgentsOrderListResp>> getProxyFriendOrderList(String userId, int currPage) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());
        params.put("token", LoginController.getToken());
        params.put("mobile", LoginController.getMobile());
        params.put("friendId", userId);

        params.put("page", String.valueOf(currPage));
        return ApiManager.getRxNetWorkApi().getProxyFriendOrderListData(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * page and num only when non-empty.
     */
    public static Observable<BaseEntity<List<PackRecordResp>>> getUsePackRecordList(String page, String num) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());
        params.put("token", LoginController.getToken());
        params.put("mobile", LoginController.getMobile());
        if (!TextUtils.isEmpty(page)) {
            params.put("page", page);
        }
        if (!TextUtils.isEmpty(num)) {
            params.put("num", num);
        }
        return ApiManager.getRxNetWorkApi().getUsePkRecord(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * Differs from getWalletTransferPreviewInfo only in the endpoint URL; both take an empty map.
     */
    public static Observable<BaseEntity<OneCardTransferResp>> getWalletTransferPreview() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().sendNewRetailTransferWalletReq("https://app-server.example/app.php?c=pifa&m=balance&a=b2wpreview", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Varargs form of uploadFileList: no files gives an empty part map, and an explicit null array
     * is accepted too. No HttpResponseFunc is attached.
     */
    public static Observable<ResponseBody> uploadFileArray(String params, String fileKey, File... file) {
        Map<String, RequestBody> files = new HashMap<>();
        if (file != null) {
            for (int i = 0; i < file.length; i++) {
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file[i]);
                files.put(i + "", requestFile);
            }
        }
        return ApiManager.getRxNetWorkApi().uploadFile(params, fileKey, files).subscribeOn(Schedulers.io());
    }

    /**
     * param is sent as id.
     */
    public static Observable<BaseEntity> deleteAddress(String param) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("id", param);
        return ApiManager.getRxNetWorkApi().deleteAddr("https://app-server.example/app.php?c=user&m=address&a=delete", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Credentials are not read here; mobile, code and psw go out as given.
     */
    public static Observable<BaseEntity> resetPassword(String phone, String code, String newPwd) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("mobile", phone);
        params.put("code", code);
        params.put("psw", newPwd);
        return ApiManager.getRxNetWorkApi().forgetPwd(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * buyId is sent as userid; ln and la each only when non-empty, ln before la.
     */
    public static Observable<BaseEntity<BtcInfoResp>> getBtInfo2(String beaultId, String buyId, String ln, String la) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("id", beaultId);
        if (!TextUtils.isEmpty(buyId)) {
            params.put("userid", buyId);
        }
        if (!TextUtils.isEmpty(ln)) {
            params.put("ln", ln);
        }
        if (!TextUtils.isEmpty(la)) {
            params.put("la", la);
        }
        return ApiManager.getRxNetWorkApi().getBtInfo(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * Credentials come from the arguments.
     */
    public static Observable<BaseEntity<MddWalletResp>> getMddWallet2(String userId, String token, String mobile) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", userId);
        params.put("token", token);
        params.put("mobile", mobile);
        return ApiManager.getRxNetWorkApi().getMddWallet(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * User triple and page, no num.
     */
    public static Observable<BaseEntity<MemberShareListResp>> getProxyShareList(int currPage) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());
        params.put("token", LoginController.getToken());
        params.put("mobile", LoginController.getMobile());

        params.put("page", String.valueOf(currPage));
        return ApiManager.getRxNetWorkApi().getProxyShareListData(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * No business parameters.
     */
    public static Observable<BaseEntity<MLFPrivilegeResp>> getMlfPrivilegeInfo() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().getUserMLFPrivilegeInfo("https://app-server.example/app.php?c=cube&m=index&a=index", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Same interface method as getWalletTransferPreview with a different endpoint URL.
     */
    public static Observable<BaseEntity<OneCardTransferResp>> getWalletTransferPreviewInfo() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().sendNewRetailTransferWalletReq("https://app-server.example/app.php?c=s&m=user&a=b2wpreview", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * nums is sent as id and erp as merId.
     */
    public static Observable<BaseEntity> deleteRechargeOffer(String nums, String erp) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("id", nums);
        params.put("merId", erp);
        return ApiManager.getRxNetWorkApi().deleteOffer("https://app-server.example/app.php?c=scan&m=scanrecharge&a=detele", signParams(params))
                 .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * uid is sent as fid; num only when count is non-empty.
     */
    public static Observable<BaseEntity> gatherSteps2(String uid, String count) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("fid", uid);
        if (!TextUtils.isEmpty(count)) {
            params.put("num", count);
        }
        return ApiManager.getRxNetWorkApi().gatherSteps("https://app-server.example/app.php?c=user&m=steal&a=get", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Asks for 16 items per page.
     */
    public static Observable<BaseEntity<List<BtcInfoResp>>> getBtcList2(String beautyId, int page) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("beauty_id", beautyId);
        params.put("page", page + "");
        params.put("num", 16 + "");
        return ApiManager.getRxNetWorkApi().getBtcList(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * Empty map wrapped with buildSignedRequest, so the request carries no keys from this method.
     */
    public static Observable<BaseEntity<List<MemberAllBenefitsResp>>> getMemberAllBenefits() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().getMemberAllBenefitInfo(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * id is sent as wh; the num value is the literal "10".
     */
    public static Observable<BaseEntity<PurchaseOrderGoodsResp>> getPurchaseOrderGoodsList2(String id, String longitude, String latitude, int page) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("wh", id);
        params.put("lng", longitude);
        params.put("lat", latitude);
        params.put("page", String.valueOf(page));
        params.put("num", String.valueOf("10"));
        return ApiManager.getRxNetWorkApi().getPurchaseOrderGoodsList("https://app-server.example/app.php?c=lur&m=goods&a=index", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * The page argument is sent as type and num as page.
     */
    public static Observable<BaseEntity<List<UserPackResp>>> getUserPackage2(String page, String num) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());
        params.put("token", LoginController.getToken());
        params.put("mobile", LoginController.getMobile());
        params.put("type", page);
        params.put("page", num);
        return ApiManager.getRxNetWorkApi().getUserPackage(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 支付成功获取商品信息
     *
     * @return
     */
    public static Observable<BaseEntity<NewRetailPaySuccessGoodsResp>> getPaySuccessGoodsInfo(String orderNo) {
        // Single order_no key.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("order_no", orderNo);
        return ApiManager.getRxNetWorkApi().sendPaySuccessGoodsInfoReq("https://app-server.example/app.php?c=s&m=order_success&a=pay_success", signParams(map))
                .onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 上传发票
     */
    public static Observable<BaseEntity> uploadInvoiceInfo(String oid, String money, String invoiceImgUrl, String pAdvImg) {
        // p_adv_img stays out of ev; invoice_img is signed, cut to its first 10 characters.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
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
        // Single fid key.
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
        // oid then money.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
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
        // btid is sent as service_id; 16 per page.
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
        // User triple only.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());
        params.put("token", LoginController.getToken());
        params.put("mobile", LoginController.getMobile());
        return ApiManager.getRxNetWorkApi().getMemberBenefitsDetail(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * Token only when non-empty; id always.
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
        // Token only when non-empty; scanType always.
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
        // Same interface method as transferBalanceToWallet with a different endpoint URL.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("money", money);
        return ApiManager.getRxNetWorkApi().sendNewRetailPostTransferWalletReq("https://app-server.example/app.php?c=pifa&m=balance&a=balance2wallet", signParams(map)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 上传MLF发票信息
     */
    public static Observable<BaseEntity<CommonOrderEntity>> uploadMLFInvoice(String code, String mobile, String hospitalId,
                                                                             String ptype, String projectId, String medicalMobile, String money, String remark, String imgUrl) {
        // Same fields as updateMLFInvoice except there is no oid; p_remark and p_img are unsigned.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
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
        // The int type becomes text; credentials come from the arguments.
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
        // Returns the bargain_module OrderInfoResp, written fully qualified because the other
        // OrderInfoResp is imported.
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
        // count and page only when not null; empty strings are still sent.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("bt_id", btid);
        params.put("beauty_id", beautyId);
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
        // num 10 only together with a non-empty page.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());
        params.put("token", LoginController.getToken());
        params.put("type", cardType);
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
        // No business parameters.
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
        // rechargeType always; id, price and type only when non-empty.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());
        params.put("token", LoginController.getToken());
        params.put("mobile", LoginController.getMobile());
        params.put("rechargeType", rechargeType);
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
        // The caller supplies the URL; the map is empty.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().sendProxyPersonalCenterReq(url, signParams(map)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 用户取消支付
     *
     * @param orderId
     * @return
     */
    public static Observable<BaseEntity> userCancelPay2(String orderId) {
        // orderId is sent as identification.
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
        // Credentials come from the arguments; orderId is sent as id.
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
        // Single pro_goods_id key, signed because it starts "pr", not "p_".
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
        // User triple then id.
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
        // The caller supplies the URL; type, page and 10 per page.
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
        // oid, page and 10 per page.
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
        // Token and identification each only when non-empty.
        Map<String, String> map = new LinkedHashMap<>();
        String token = LoginController.getToken();
        if (!TextUtils.isEmpty(token)) {
            map.put("token", token);
        }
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
        // The caller supplies the URL; page and 10 per page.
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
        // id, type, page; no credentials.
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
        // The user triple, then id, cancelType and state in that order.
        Map<String,String> params = new LinkedHashMap<>();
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
        // orderId is sent as identification; userToken is the caller's value, separate from the
        // session token signParams adds.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("cid", cid);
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
        // User triple then id.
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

        // The signParams output goes to the interface method without a URL, so the address comes
        // from that method.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("page", String.valueOf(page));
        map.put("num", "10");
        return ApiManager.getRxNetWorkApi().getMemberIncomeData(signParams(map)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 排队红包列表
     */
    public static Observable<BaseEntity<QueueRedEnvelopeDetailResp>> getQueueRedEnvelopeDetail(int page) {
        // page and 10 per page.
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
        // No business parameters.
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
        // identity and reidentity are always put, empty when missing; devl always; mobile and the
        // saved password only when stored.
        String mobile = LoginController.getMobile();
        String password = LoginController.getPassword();
        Map<String, String> params = new LinkedHashMap<>();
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
        params.put("devl", devl);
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
        // Single num key.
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
        // Token only when non-empty; identification always.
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
        // The user triple, then service_id and price.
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
        // Credentials come from the arguments.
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
        // oid then order_type.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("oid", oid);
        map.put("order_type", order_type);
        return ApiManager.getRxNetWorkApi().getQueueRedPackageOrderDetail("https://app-server.example/app.php?c=o2o&m=order&a=detail", signParams(map)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取微信授权信息
     */
    public static Observable<BaseEntity<ZhifubaoAuthorizationInfo>> getWXAuthorizationInfo2() {
        // No business parameters.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().getWXAuthorizationInfo("https://app-server.example/app.php?c=user&m=wechat&a=wechatwtgate", signParams(map)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * Used by postAsync as the type of its empty body.
     */
    public static final MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");



    /**
     * 补贴流水
     *
     * @param page 页码
     * @param type 1 或 2，决定请求的列表地址
     */
    @SuppressWarnings("unchecked")
    public static Observable<BaseEntity<SubsidyBillRecordBean>> getSubsidyBillRecordList(int page, int type) {
        // page and 10 per page are always sent; the type argument only picks the endpoint below.
        LinkedHashMap<String, String> parameters = new LinkedHashMap<>();
        parameters.put("page", page + "");
        parameters.put("num", "10");
        String url = "";
        // 1 selects the list endpoint and 2 the rlist endpoint; any other type leaves url empty.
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
     * 用户轮询美店入账
     *
     * @param identification 交易信息标识
     */
    public static Observable<BaseEntity<StatusBean>> pollMerchantEnterMoney(String identification) {
        // The stamp is taken here, so each poll needs a new call rather than a resubscription.
        LinkedHashMap<String, String> parameters = new LinkedHashMap<>();
        parameters.put("identification", identification);
        return ApiManager.getRxNetWorkApi().userPollingMerchantEnterMoney("https://api.example/app.php?c=user&m=scanpayment&a=ask", signParams(parameters))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<List<AddressEntity>>> getAddressList() {
        // sortby=isdefault adds "sisdefault" to ev.
        LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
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
        // goods_id, address_id, area_id, each signed with "g" or "a" plus up to 10 characters.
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
        // No business parameters.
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
        // No business parameters.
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
        // type, page and 10 per page.
        LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
        parameters.put("type", type);
        parameters.put("page", page);
        parameters.put("num", "10");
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
        // identity is signed; p_datas is sent but kept out of ev.
        LinkedHashMap<String, String> parameters = new LinkedHashMap<>();
        parameters.put("identity", identity);
        parameters.put("p_datas", pDatas);
        return ApiManager.getRxNetWorkApi().getWXUserInfo("https://api.example/app.php?c=user&m=wechat&a=auth", signParams(parameters))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    //补贴流水，按类型筛选
    public static Observable<BaseEntity<SubsidyBillRecordBean>> getSubsidyBillRecordListByType(int page, int type, String scene) {
        // scene is sent as type, while the int type picks the endpoint exactly as in
        // getSubsidyBillRecordList, with the same empty url for other values.
        LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
        parameters.put("page", page + "");
        parameters.put("num", "10");
        parameters.put("type", scene);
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
        // Single identification key.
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
        // Token only.
        Map<String, String> parameters = new LinkedHashMap<>();
        parameters.put("token", LoginController.getToken());
        return ApiManager.getRxNetWorkApi().fetchAgentInviterInfoAutomatically(buildSignedRequest(parameters))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 生成美乐房商品购买订单
     */
    public static Observable<BaseEntity<CommonOrderEntity>> generateMlfPurchaseOrder(String itemId, String mobile) {
        // itemId then mobile.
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
        // The user triple then accountType as type.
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
        // page and 10 per page.
        LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
        parameters.put("page", String.valueOf(page));
        parameters.put("num", "10");
        return ApiManager.getRxNetWorkApi().getMemberMerchantCommissionList("https://api.example/app.php?c=member&m=index&a=reduce_radio_show", signParams(parameters))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    //发布文章预览
    public static Observable<BaseEntity> publishArticlePreview(String token, String zone) {
        // The token comes from the argument; the URL is passed with a buildSignedRequest body.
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
        // id then type.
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
        // cashNum is sent as money.
        LinkedHashMap<String, String> parameters = new LinkedHashMap<>();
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
        // Puts mer, channel, scanType and seat in argument order; each is signed.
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
        // Single id key.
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
        // No business parameters.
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
        // type then itemId.
        LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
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
        // storeId then seat.
        LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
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
        // Single id key.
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
        // orderId and orderNumber are sent only as a pair; if either is empty neither goes.
        Map<String, String> parameters = new LinkedHashMap<>();
        parameters.put("userid", LoginController.getUserId());
        parameters.put("token", LoginController.getToken());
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
        // shopId is sent as bt_id; the long day is written in decimal.
        Map<String, String> parameters = new LinkedHashMap<>();
        parameters.put("bt_id", shopId);
        parameters.put("beauty_id", beauty_d);
        parameters.put("day", String.valueOf(day));
        return ApiManager.getRxNetWorkApi()
                .getWorkTime(buildSignedRequest(parameters))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Single id key.
     */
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
        // Token only when non-empty.
        Map<String, String> parameters = new LinkedHashMap<>();
        String token = LoginController.getToken();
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
        // id only for edits. The name and address fields use p_ keys and stay out of ev, so only
        // id, telphone, isdefault and isout are signed; with no id, halfEncStr is "t" plus the
        // phone's first 10 characters, then "i" and isdefault, then "i" and isout.
        LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
        if (!TextUtils.isEmpty(id))
            parameters.put("id", id);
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
        // No business parameters.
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
        // cardType is sent as itemId.
        LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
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
        // No business parameters.
        LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
        return ApiManager.getRxNetWorkApi().getCity(buildSignedRequest(parameters))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取一卡通信息
     */
    public static Observable<BaseEntity<MemberOneCardResp>> getMemberOneCardInfo2() {
        // Token only when non-empty.
        Map<String, String> parameters = new LinkedHashMap<>();
        String token = LoginController.getToken();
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
        // page and num only when non-empty.
        Map<String, String> parameters = new LinkedHashMap<>();
        parameters.put("userid", userId);
        parameters.put("token", token);
        parameters.put("mobile", mobile);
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
        // refresh_auth only when non-empty.
        LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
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
        // Credentials come from the arguments; psw is sent as given.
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
        // Puts code, type, mobile, which differs from the argument order (phone, code, type); ev
        // follows the put order.
        LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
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
        // The user triple comes first, then an optional id and seventeen always-present fields;
        // mail is sent as email and IndustryType as industryType.
        Map<String, String> parameters = new LinkedHashMap<>();
        parameters.put("userid", LoginController.getUserId());
        parameters.put("token", LoginController.getToken());
        parameters.put("mobile", LoginController.getMobile());
        // id is left out when empty or equal to "-1", so "-1" is treated the same as no id.
        if (!TextUtils.isEmpty(id) && !TextUtils.equals(id, "-1"))
            parameters.put("id", id);
        parameters.put("code", code);
        parameters.put("beautyName", beautyName);
        parameters.put("industryType", IndustryType);
        parameters.put("acreage", acreage);
        parameters.put("province", province);
        parameters.put("city", city);
        parameters.put("district", district);
        parameters.put("address", address);
        parameters.put("master", master);
        parameters.put("masterMobile", masterMobile);
        parameters.put("email", mail);
        parameters.put("company", company);
        parameters.put("companyNum", companyNum);
        parameters.put("companyMaster", companyMaster);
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
        // Token, type, page and 10 per page.
        Map<String, String> parameters = new LinkedHashMap<>();
        parameters.put("token", LoginController.getToken());
        parameters.put("type", type);
        parameters.put("page", "" + page);
        parameters.put("num", "10");
        return ApiManager.getRxNetWorkApi()
                .fetchCashFlow(buildSignedRequest(parameters))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Same text as PARAM_DATAS_KEY; loginWithWechat reads this one.
     */
    public static final String PARAM_DATAS = "p_datas";

    /**
     * 获取推荐代理链接
     *
     * @param serviceId 技师id
     * @param type      推荐类型
     */
    public static Observable<BaseEntity<ProxyCodeResp>> getProxyCode(String serviceId,
        int type) {
        // The int type becomes text after serviceId.
        Map<String, String> postParams = new LinkedHashMap<>();
        postParams.put("userid", LoginController.getUserId());
        postParams.put("token", LoginController.getToken());
        postParams.put("mobile", LoginController.getMobile());
        postParams.put("serviceId", serviceId);
        postParams.put("type", String.valueOf(type));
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
        // ln and la are each added when non-empty on their own, unlike the fallback helpers that
        // need both halves.
        Map<String, String> postParams = new LinkedHashMap<>();
        postParams.put("userid", LoginController.getUserId());
        postParams.put("token", LoginController.getToken());
        postParams.put("mobile", LoginController.getMobile());
        postParams.put("type", type);
        String longitude = LoginController.getLongitude();
        String latitude = LoginController.getLatitude();
        if (!TextUtils.isEmpty(longitude)) {
            postParams.put("ln", longitude);
        }
        if (!TextUtils.isEmpty(latitude)) {
            postParams.put("la", latitude);
        }
        postParams.put("page", String.valueOf(page));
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
        // The int arguments become text; no num.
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

    /**
     * The catesecond argument must not be null, because isEmpty is called on it directly. nid is
     * put only when catesecond is empty; the two p_ keys are sent but not signed.
     */
    public static Observable<BaseEntity<RecommendBusinessResp>>
    getRecommendBusinessList2(String city, String lng, String lat, String nid,
        String whtype, String page, String catesecond, String catethird) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("city", city);
        params.put("lng", lng);
        params.put("lat", lat);
        if (catesecond.isEmpty()) params.put("nid", nid);
        params.put("p_catesecond", catesecond);
        params.put("p_catethird", catethird);
        params.put("whtype", whtype);
        params.put("page", page);
        params.put("num", "10");
        // 特定版本下固定城市并清空 nid
        try{
            // When the stored version string matches, city is replaced in place and nid set to
            // empty, appended at the end if it was not put above, adding a bare "n" to the end of
            // halfEncStr. Any exception while reading the switch is swallowed, keeping the earlier
            // values.
            if (PreferencesCenter.getInstance().getAppSwitchBean().versionSwitch.forbidPermitVersion.equals("2.1.7")){
                params.put("city", "192");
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
        // identity then auth_code.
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
        // newName is sent as newname; credentials come from the arguments.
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
        // The user triple then orderId and orderNumber.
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

    /**
     * id is sent only when type is "update"; p_gift stays out of ev.
     */
    public static Observable<BaseEntity> saveOffer(String type, String merId, String target,
        String rebate, String gift, String status, String id) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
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
        // type, page and 10 per page.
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
     * token, identification and type each only when non-empty.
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
        // ln and la are each added independently when non-empty; 10 per page.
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
     * No business parameters; the URL is split across two literals.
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
        // User triple and page.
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
        // Single id key.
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
        // The user triple then redCode.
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
        // data goes under p_datas, which is kept out of ev, so a payload of any length does not
        // enter ev; when empty, only common fields are sent.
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
        // Only users_wxpay_id is signed; the name and id number use p_ keys.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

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
        // No business parameters.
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
        // stoId as stoid, then goods_id and payType.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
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
        // ln and la each added independently; 10 per page.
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

    public static Observable<BaseEntity<MemberShareEarnBean>> getMemberShareEarnInfo() {
        // No business parameters.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().getMemberShapingInfo(buildSignedRequest(params))
            .onErrorResumeNext(new HttpResponseFunc())
                   .subscribeOn(Schedulers.io());
    }

    /**
     * stoid, lat, lng in that order; the URL is held in a local.
     */
    public static Observable<BaseEntity<RecommendStoreDetailResp>> getRecommendStoreDetail2(String stoId,
        String lat, String lng) {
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
        // ln, la and userid are each added only when non-empty, after id.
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
        // The plain map reaches the interface method unchanged: no JSON wrapping, no timeSign,
        // sign or appv.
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
        // Only users_alipay_id is signed; the name and id number use p_ keys.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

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
        // Single merId key.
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
        // Single type key.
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
        // ln and la each added independently; 10 per page.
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
        // User triple and page.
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
        // No business parameters.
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
        // The int id becomes text.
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
        // @NonNull on an int has no effect; page is always a value.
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
        // id is signed; p_reason is sent but kept out of ev.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("id", id);
        params.put("p_reason", reason);
        return ApiManager.getRxNetWorkApi().agentReview("https://api.example/app.php?c=agent&a=verify_close", signParams(params))
                         .onErrorResumeNext(new HttpResponseFunc())
                         .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<OrderInfoResp>> getOrderParamInfo(String rechargeId) {
        // Token then rechargeId.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", LoginController.getToken());
        params.put("rechargeId", rechargeId);
        return ApiManager.getRxNetWorkApi().fetchOrderParamInfo(buildSignedRequest(params))
            .onErrorResumeNext(new HttpResponseFunc())
                   .subscribeOn(Schedulers.io());
    }

    /**
     * payType is put before p_remark although it is the last argument; p_remark stays out of ev,
     * so the other nine keys are signed in put order.
     */
    public static Observable<BaseEntity<ScanOrderInfo>> createScanQrCodeOrder(String merId,
                                                                              String offerId, String money, String discountPrice, String offerType, String channel,
                                                                              String scanType, String seat, String remark, String payType) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("merId", merId);
        params.put("offerId", offerId);
        params.put("money", money);
        params.put("discountPrice", discountPrice);
        params.put("offerType", offerType);
        params.put("channel", channel);
        params.put("scanType", scanType);
        params.put("seat", seat);
        params.put("payType", payType);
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
        // Credentials come from the arguments; 10 per page.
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
        // Each of the three fields only when non-empty.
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

    /**
     * 生成签名
     *
     * @param params 参数键值对
     * @return sign 签名串
     */
    public static String generateSign(Map<String, String> params) {
        StringBuilder encryptStr = new StringBuilder();
        // Walks entries in the map's iteration order, so a LinkedHashMap makes the hash follow
        // insertion order; a HashMap argument would give an order that does not follow the put
        // calls.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Each pair is written as key=value&, and a null value is written as "null". Example:
            // {a=1, timeSign=5} gives "a=1&timeSign=5&".
            encryptStr.append(entry.getKey()).
                    append("=").
                    append(entry.getValue()).
                    append("&");
        }
        // The trailing & of the last pair stays, and the fixed secret follows it directly before
        // MD5.md5 hashes the text.
        encryptStr.append("YOUR_SIGN_SECRET");
        return MD5.md5(encryptStr.toString());
    }

    /**
     * 获取Ads
     */
    public static Observable<BaseEntity<MddAdsResp>> fetchAds() {
        // No business parameters.
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().getAds("https://api.service.example/app.php?a=open", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 登录
     */
    public static Observable<BaseEntity<LoginResp>> loginWithPassword(String memberAccount, String memberPassword) {
        // The password is hashed with MD5.md5 before it is put, so both data and the sign carry
        // the hash rather than the typed text.
        final Map<String, String> params = new LinkedHashMap<>();
        params.put("mobile", memberAccount);
        params.put("psw", MD5.md5(memberPassword));
        return ApiManager.getRxNetWorkApi().login(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 一卡通消费金额转美豆操作信息
     */
    public static Observable<BaseEntity<OneCardTransferResp>> fetchTransferMddInfo() {
        // No business parameters.
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().showTransferMDDInfo("https://api.service.example/app.php?c=pay&m=paymdd&a=consume_change_mdd_show", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 一卡通消费兑换抵用券页面信息
     *
     * @param actionType 查询类型
     * @param page       分页页数
     */
    public static Observable<BaseEntity<WalletDetailBean>> fetchRedemptionVoucherInfo(String actionType, @NonNull int page) {
        // action_type starts with "a" but is not the exact key a, so it is signed and adds "a"
        // plus its value; 10 per page.
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("action_type", actionType);
        params.put("page", String.valueOf(page));
        params.put("num", "10");
        return ApiManager.getRxNetWorkApi().getRedemptionVoucherInfo("https://api.service.example/app.php?c=pay&m=payexchange&a=index", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 一卡通消费金信息
     *
     * @param actionType 查询类型
     * @param page       分页页数
     */
    public static Observable<BaseEntity<WalletDetailBean>> fetchOneCardGoldDetail(String actionType, @NonNull int page) {
        // Same keys as fetchRedemptionVoucherInfo, sent to another endpoint through
        // showOneCardConsumerGoldInfo.
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("action_type", actionType);
        params.put("page", String.valueOf(page));
        params.put("num", "10");
        return ApiManager.getRxNetWorkApi().showOneCardConsumerGoldInfo("https://api.service.example/app.php?c=pay&m=payconsume&a=index", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取拼团发起前状态检查
     *
     * @param proId 商品id
     */
    public static Observable<BaseEntity<DialogStatusBean>> checkPintuanLaunch(String proId) {
        // Single pro_id key.
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("pro_id", proId);
        return ApiManager.getRxNetWorkApi().launchPintuanCheck("https://api.service.example/app.php?c=o2o&m=pt&a=launch", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 活动说明
     *
     * @param stoid 门店ID号
     */
    public static Observable<BaseEntity<List<ActivityExplainResp>>> fetchActivityExplain(String stoid) {
        // Single stoid key.
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("stoid", stoid);
        return ApiManager.getRxNetWorkApi().getActivityExplain("https://api.service.example/app.php?c=user&m=scanpayment&a=activity_explain", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 消息列表
     *
     * @param messageType 消息类型
     * @param page        页码
     */
    public static Observable<BaseEntity<List<NewsContentResp>>> fetchMessageList(String messageType, int page) {
        // The user triple, then type and page.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());
        params.put("token", LoginController.getToken());
        params.put("mobile", LoginController.getMobile());
        params.put("type", messageType);
        params.put("page", String.valueOf(page));

        return ApiManager.getRxNetWorkApi().getMsgList(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 门店收款接口
     */
    public static Observable<BaseEntity<PayInfoEntity>> fetchConfirmPayInfo(String storeId, String money, String type) {
        // storeId, money, type.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("storeId", storeId);
        params.put("money", money);
        params.put("type", type);
        return ApiManager.getRxNetWorkApi().getConfirmPayInfo("https://api.service.example/app.php?c=user&m=scanreceivables&a=get_pay_commission", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 发起砍价
     */
    public static Observable<BaseEntity<LaunchBargainResp>> launchBargain2(String serviceId) {
        // serviceId then token.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("serviceId", serviceId);
        params.put("token", LoginController.getToken());
        return ApiManager.getRxNetWorkApi().launchBargain(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 红包余额信息
     */
    public static Observable<BaseEntity<RenEnvelopeBalanceInfoResp>> fetchRedEnvelopeBalanceInfo(String type) {
        // Single type key.
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("type", type);
        return ApiManager.getRxNetWorkApi().getRedEnvelopeBalanceInfo("https://api.service.example/app.php?m=withdraw&a=preview", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 发起红包提现
     */
    public static Observable<BaseEntity> initiateRedEnvelopeWithdraw(String postalType, String type, String money) {
        // Puts type, money, postal_type, which differs from the argument order; ev follows the put
        // order.
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("type", type);
        params.put("money", money);
        params.put("postal_type", postalType);
        return ApiManager.getRxNetWorkApi().initiateRedEnvelopeWithdraw("https://api.service.example/app.php?m=withdraw&a=op", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 代理审核：开通
     */
    public static Observable<BaseEntity> agentReviewOpen(String id) {
        // Single id key through the shared agentReview interface method.
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("id", id);
        return ApiManager.getRxNetWorkApi().agentReview("https://api.service.example/app.php?c=agent&a=verify_open", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Token only.
     */
    public static Observable<BaseEntity<DcoinRechargeInfoResp>> fetchDcoinRechargeList() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", LoginController.getToken());
        return ApiManager.getRxNetWorkApi().fetchDcoinRechargeList(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Credentials come from the arguments; orderId last.
     */
    public static Observable<BaseEntity<CommentDetailResp>> fetchCommentDetail(String userId, String token, String mobile, String orderId) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", userId);
        params.put("token", token);
        params.put("mobile", mobile);
        params.put("orderId", orderId);
        return ApiManager.getRxNetWorkApi().getCommentDetail(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * User triple only.
     */
    public static Observable<BaseEntity<UserInfoResp>> fetchMineData() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());
        params.put("token", LoginController.getToken());
        params.put("mobile", LoginController.getMobile());
        return ApiManager.getRxNetWorkApi().getMineData(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * wh only when non-empty; page and 10 per page.
     */
    public static Observable<BaseEntity<RedEnvelopeQueueResp>> fetchRedEnvelopeQueueInfo(String wh, int page) {
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(wh)) {
            params.put("wh", wh);
        }
        params.put("page", String.valueOf(page));
        params.put("num", "10");
        return ApiManager.getRxNetWorkApi().getRedEnvelopeQueueInfo("https://api.service.example/app.php?c=lur", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * ln, la, city, page and 10 per page.
     */
    public static Observable<BaseEntity<LoadMoreListResp<StoreEntity>>> fetchStoredValueCardStoreList(String longitude, String latitude, String city, int page) {
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("ln", longitude);
        params.put("la", latitude);
        params.put("city", city);
        params.put("page", String.valueOf(page));
        params.put("num", "10");
        return ApiManager.getRxNetWorkApi().showStoredValueCardStoreList("https://api.service.example/app.php?c=user&m=account&a=choose_store", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 代理审核：通过
     */
    public static Observable<BaseEntity> agentReviewApprove(String id) {
        // Single id key, same interface method as agentReviewOpen.
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("id", id);
        return ApiManager.getRxNetWorkApi().agentReview("https://api.service.example/app.php?c=agent&a=verify_y", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Token only.
     */
    public static Observable<BaseEntity<DeecoinCenterBean>> fetchDeecoinCenterInfo() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", LoginController.getToken());
        return ApiManager.getRxNetWorkApi().fetchDeecoinCenterInfo(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * code only when non-empty, after serviceId.
     */
    public static Observable<BaseEntity<MemberConfirmOrderInfoResp>> fetchConfirmOrderMemberInfo(String serviceId, String code) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());
        params.put("token", LoginController.getToken());
        params.put("mobile", LoginController.getMobile());
        params.put("serviceId", serviceId);
        if (!TextUtils.isEmpty(code)) {
            params.put("code", code);
        }
        return ApiManager.getRxNetWorkApi().getConfirmOrderMemberInfo(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * No business parameters.
     */
    public static Observable<BaseEntity<MineSubsidyBillBean>> fetchMineSubsidyBillInfo() {
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().getMineSubsidyBillInfo("https://api.service.example/app.php?c=dm&m=info&a=index", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * type, page and 10 per page.
     */
    public static Observable<BaseEntity<RedEnvelopeWithdrawRecordResp>> fetchRedEnvelopeWithdrawRecordList(String type, int page) {
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("type", type);
        params.put("page", String.valueOf(page));
        params.put("num", "10");
        return ApiManager.getRxNetWorkApi().getRedEnvelopeWithdrawRecordList("https://api.service.example/app.php?m=withdraw&a=log", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * action_type is signed like in fetchRedemptionVoucherInfo; 10 per page.
     */
    public static Observable<BaseEntity<SubsidyBillMineDcoinBean>> fetchSubsidyBillMineDcoinInfo(String actionType, @NonNull int page) {
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("action_type", actionType);
        params.put("page", String.valueOf(page));
        params.put("num", "10");
        return ApiManager.getRxNetWorkApi().showSubsidyBillMineDcoinInfo("https://api.service.example/app.php?c=dm&m=info&a=my_dcoin", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 代理审核：拒绝
     */
    public static Observable<BaseEntity> agentReviewReject(String id, String reason) {
        // id is signed; p_reason stays out of ev.
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("id", id);
        params.put("p_reason", reason);
        return ApiManager.getRxNetWorkApi().agentReview("https://api.service.example/app.php?c=agent&a=verify_n", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<List<DeecoinRecordBean>>> fetchDeecoinRecord(int type, int page) {
        // A raw Map holding the token, type and page as text.
        Map params = new LinkedHashMap<>();
        params.put("token", LoginController.getToken());
        params.put("type", "" + type);
        params.put("page", "" + page);
        return ApiManager.getRxNetWorkApi().fetchDeecoinRecord(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * The int type becomes text after price.
     */
    public static Observable<BaseEntity> applyPostal(String price, int type) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());
        params.put("token", LoginController.getToken());
        params.put("mobile", LoginController.getMobile());
        params.put("price", price);
        params.put("type", String.valueOf(type));
        return ApiManager.getRxNetWorkApi().applyPostal(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * No business parameters.
     */
    public static Observable<BaseEntity<MemberDoubleIntegralBean>> fetchDoubleIntegralIntro() {
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().fetchDoubleIntegralIntro(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * No business parameters.
     */
    public static Observable<BaseEntity<AgentFilterResp>> fetchAgentIncomeFilterData() {
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().getAgentIncomeFilterData("https://api.service.example/app.php?c=agent&m=logs&a=ck_filter", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * action is signed because only the exact key a is skipped, adding "a" plus its value; 10 per
     * page.
     */
    public static Observable<BaseEntity<ConsumerRedEnvelopeRewardResp>> fetchConsumerRedEnvelopeReward(String type, String action, int page) {
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("type", type);
        params.put("action", action);
        params.put("page", String.valueOf(page));
        params.put("num", "10");
        return ApiManager.getRxNetWorkApi().getConsumerRedEnvelopeReward("https://api.service.example/app.php?c=user&m=redpack&a=info", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Passes a fixed URL to the same interface method that the other fetchLifeShowList fills with
     * an id; the map is empty.
     */
    public static Observable<BaseEntity<List<LifeShowResp>>> fetchLifeShowList() {
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().getLifeShowList("http://cms.service.example/index.php/user/myArticle", buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Credentials come from the arguments; id last.
     */
    public static Observable<BaseEntity<RefundDetailResp>> fetchRefundDetail(String userId, String token, String mobile, String id) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", userId);
        params.put("token", token);
        params.put("mobile", mobile);
        params.put("id", id);
        return ApiManager.getRxNetWorkApi().getRefunDetail(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * No business parameters.
     */
    public static Observable<BaseEntity<CommonEntity>> submitMemberMerchantApply() {
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().memberMerchantSubmitApply("https://api.service.example/app.php?c=member&m=index&a=merchant_apply_submit", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * No business parameters.
     */
    public static Observable<BaseEntity<ShowTransferStoredValueCardEntity>> fetchTransferStoredValueCardInfo() {
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().showTransferStoredValueCardInfo("https://api.service.example/app.php?c=user&m=account&a=transfer_storvalcard_show", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Credentials come from the arguments and are signed, unlike checkOutShop.
     */
    public static Observable<BaseEntity> appointmentCheckOut(String userId, String token, String mobile) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", userId);
        params.put("token", token);
        params.put("mobile", mobile);
        return ApiManager.getRxNetWorkApi().appoiCheckOut(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * No business parameters.
     */
    public static Observable<BaseEntity<DoubleIntegralBean>> fetchDoubleIntegralList() {
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().fetchDoubleIntegralList(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Single channel key.
     */
    public static Observable<BaseEntity<AgentInfoResp>> fetchAgentInfo(String channel) {
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("channel", channel);
        return ApiManager.getRxNetWorkApi().getAgentInfo("https://api.service.example/app.php?c=daili", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * page and num only when non-empty.
     */
    public static Observable<BaseEntity<List<ConsumptionResp>>> fetchConsumption(String userId, String token, String mobile, String page, String num) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", userId);
        params.put("token", token);
        params.put("mobile", mobile);
        if (!TextUtils.isEmpty(page)) {
            params.put("page", page);
        }
        if (!TextUtils.isEmpty(num)) {
            params.put("num", num);
        }
        return ApiManager.getRxNetWorkApi().getConsumption(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * status, page and 10 per page, sent through the same interface method as the four-argument
     * overload.
     */
    public static Observable<BaseEntity<LoadMoreListResp<BargainInfoEntity>>> fetchBargainAreaList(String status, String page) {
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("status", status);
        params.put("page", page);
        params.put("num", "10");
        return ApiManager.getRxNetWorkApi().getBargainAreaListData("https://api.service.example/app.php?c=o2o&m=kj&a=mylist", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Credentials come from the arguments; isPost last.
     */
    public static Observable<BaseEntity<RefundResp>> fetchRefundInfo(String userId, String token, String mobile, String id, String isPost) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", userId);
        params.put("token", token);
        params.put("mobile", mobile);
        params.put("id", id);
        params.put("isPost", isPost);
        return ApiManager.getRxNetWorkApi().getRefunInfo(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Same text as EV_KEY.
     */
    public static final String EVENT_PREFIX = "ev";


    /**
     * 商家输入收款金额
     */
    public static Observable<BaseEntity<MerchantEnterAmountResp>> getMerchantEnterAmount(String userToken, String expireTime, String identification, String money, String scanType) {
        // userToken is the caller's value; the session token is added by signParams.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("userToken", userToken);
        params.put("expireTime", expireTime);
        params.put("identification", identification);
        params.put("money", money);
        params.put("scanType", scanType);

        return ApiManager.getRxNetWorkApi().merchantEnterAmount("https://app.example/app.php?c=user&m=scanreceivables&a=getmoney", signParams(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 合伙人离职
     */
    public static Observable<BaseEntity> signOutPartner() {
        // Sends only userid, with no token or mobile.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());

        return ApiManager.getRxNetWorkApi().signoutForPartner(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * articleid is used as the URL; only article goes in the map.
     */
    public static Observable<BaseEntity> publishArticlePreview2(String articleid, String article) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("article", article);

        return ApiManager.getRxNetWorkApi().articlePreviewPublish(articleid, buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 健康赚兑换记录
     */
    public static Observable<BaseEntity<ExchangeRecordResp>> getExchangeRecords(int page) {
        // page and DEFAULT_NUM per page.
        LinkedHashMap<String, String> pm = new LinkedHashMap<>();
        pm.put("page", page + "");
        pm.put("num", DEFAULT_NUM + "");

        return ApiManager.getRxNetWorkApi().fetchExchangeRecord("https://app.example/app.php?c=bu&m=logs&a=exchange", signParams(pm)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 代理人申请详情
     */
    public static Observable<BaseEntity<AgentApplicationDetailEntity>> getAgentApplicationDetail2(String id) {
        // Single id key.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("id", id);

        return ApiManager.getRxNetWorkApi().getAgentApplicationDetail("https://app.example/app.php?c=daili&m=recruit&a=detail", signParams(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }


    /**
     * 兑换码兑换
     */
    public static Observable<BaseEntity> fetchConvertCode(String userid, String token, String mobile, String convert, String code) {
        // Credentials come from the arguments; convert then code.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", userid);
        params.put("token", token);
        params.put("mobile", mobile);
        params.put("convert", convert);
        params.put("code", code);

        return ApiManager.getRxNetWorkApi().getConvertCode(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 美品零售 -- 确认订单信息
     */
    public static Observable<BaseEntity<NewRetailConfirmOrderResp>> getNewRetailConfirmOrder(String gid) {
        // Single gid key.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("gid", gid);

        return ApiManager.getRxNetWorkApi().getNewRetailConfirmOrderInfo("https://app.example/app.php?c=s&m=confirm&a=show", signParams(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 返呗 -- 商品详情
     */
    public static Observable<BaseEntity<ReimburseGoodsInfoEntity>> getReimburseGoodsDetail(String goods_id) {
        // Single goods_id key.
        LinkedHashMap<String, String> pm = new LinkedHashMap<>();
        pm.put("goods_id", goods_id);

        return ApiManager.getRxNetWorkApi().getReimburseGoodsDetailInfo("https://app.example/app.php?c=lur&m=lurorder&a=goods_detail", signParams(pm)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 商家轮询确认用户是否已付款
     */
    public static Observable<BaseEntity<StatusBean>> pollMerchantUserPay(String identification) {
        // The stamp is taken when this runs, so each poll needs a new call.
        LinkedHashMap<String, String> pm = new LinkedHashMap<>();
        pm.put("identification", identification);

        return ApiManager.getRxNetWorkApi().merchantPollingUserPay("https://app.example/app.php?c=user&m=scanreceivables&a=ask", signParams(pm)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }


    /**
     * 代理人申请
     */
    public static Observable<BaseEntity<ProtocolID>> submitAgentInfo2(String name, String mobile, String IDcard, String province, String city, String county, String address, String recommendName, String recommendCode) {
        // Token, then mobile before name, then the id card and address fields.
        Map<String, String> params = new LinkedHashMap<>();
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

        return ApiManager.getRxNetWorkApi().submitAgentInfo(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 绑定银行卡
     */
    public static Observable<BaseEntity> bindBankCard2(String id, String code, String bindingName, String bindingCard, String bindingBank, String branch, String idcard) {
        // The user triple, bank fields, code, and finally id only when non-empty.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());
        params.put("token", LoginController.getToken());
        params.put("mobile", LoginController.getMobile());
        params.put("bindingName", bindingName);
        params.put("bindingCard", bindingCard);
        params.put("bindingBank", bindingBank);
        params.put("branch", branch);
        params.put("idcard", idcard);
        params.put("code", code);
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }

        return ApiManager.getRxNetWorkApi().bindBankCard(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }


    public static Observable<BaseEntity<MemberShareEarnBean>> getFakeFreeInfo() {
        // No URL is passed; the map is empty.
        LinkedHashMap<String, String> pm = new LinkedHashMap<>();

        return ApiManager.getRxNetWorkApi()
                .fetchFakeFreeInfo(signParams(pm))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 我的代理人申请
     */
    public static Observable<BaseEntity<List<AgentApplicationEntity>>> getAgentMyApplicationList2() {
        // No business parameters.
        LinkedHashMap<String, String> pm = new LinkedHashMap<>();

        return ApiManager.getRxNetWorkApi().getAgentMyApplicationList("https://app.example/app.php?c=daili&m=recruit&a=list", signParams(pm)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取优惠券数量
     */
    public static Observable<BaseEntity<CouponCountResp>> getCouponCount(String userid, String token) {

        // Credentials come from the arguments; no mobile.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", userid);
        params.put("token", token);

        return ApiManager.getRxNetWorkApi().getCouponNum(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 美品零售 -- 商品详情
     */
    public static Observable<BaseEntity<NewRetailGoodsInfo>> getNewRetailGoodsDetail(String gid) {
        // Single gid key.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("gid", gid);

        return ApiManager.getRxNetWorkApi().getNewRetailGoodsDetailInfo("https://app.example/app.php?c=s&a=detail", signParams(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 投放及领取红包的记录
     */
    public static Observable<BaseEntity<MDDReleaseRedEnvelopeResp>> getRedEnvelopeInfo(int action, int page) {

        // The int action becomes text; 10 per page.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("action", String.valueOf(action));
        params.put("page", String.valueOf(page));
        params.put("num", "10");

        return ApiManager.getRxNetWorkApi().getReleaseMDDRedEnvelopeInfo("https://app.example/app.php?c=user&m=redpack&a=moneyremain", signParams(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 修改密码
     */
    public static Observable<BaseEntity<LoginResp>> modifyPassword(String userid, String token, String mobile, String oldpsw, String newpsw) {

        // oldpsw and newpsw are sent as given.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", userid);
        params.put("token", token);
        params.put("mobile", mobile);
        params.put("oldpsw", oldpsw);
        params.put("newpsw", newpsw);

        return ApiManager.getRxNetWorkApi().modifyPwd(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 生成百业拼团的订单
     */
    public static Observable<BaseEntity<com.zennerel.client.model.net.bargain_module.OrderInfoResp>> submitPintuanOrder(String pro_id, String type, String pt_info_id, String pt_group_id) {
        // Same four keys as fetchPintuanConfirmOrder, sent to the submit endpoint.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("pro_id", pro_id);
        params.put("type", type);
        params.put("pt_info_id", pt_info_id);
        params.put("pt_group_id", pt_group_id);

        return ApiManager.getRxNetWorkApi().submitBaiYePintuanOrder("https://app.example/app.php?c=o2o&m=ptorder&a=pt_submit_order", signParams(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 绑定城市
     */
    public static Observable<BaseEntity<List>> bindCity(String areaId) {
        // Token then areaId.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", LoginController.getToken());
        params.put("areaId", areaId);

        return ApiManager.getRxNetWorkApi().bindingCity(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取抢购按钮状态
     */
    public static Observable<BaseEntity<FlashSaleStatusBean>> getFlashSaleStatus(String serviceId) {
        // serviceId only when non-empty.
        Map<String, String> params = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(serviceId)) {
            params.put("serviceId", serviceId);
        }

        return ApiManager.getRxNetWorkApi().fetchFlashSaleStatus(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 代理人推广详情
     */
    public static Observable<BaseEntity<PromoteMakerResp>> getAgentPromoteDetail(String channel, int page, String aid, String bid, String cid) {
        // aid, bid and cid each only when non-empty; page and num only when page > 0. For channel
        // "x" and page 1 with no ids, halfEncStr is "cxp1n10".
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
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

        if (page > 0) {
            params.put("page", String.valueOf(page));
            params.put("num", String.valueOf(DEFAULT_NUM));
        }

        return ApiManager.getRxNetWorkApi().getAgentPromoteDetailData("https://app.example/app.php?c=daili&m=logs&a=ck", signParams(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 我的客户详情
     */
    public static Observable<BaseEntity<GoddessCustomerDetailResp>> getCustomerDetail(String id, String page) {

        // page only when non-empty.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", LoginController.getToken());
        params.put("id", id);
        if (!TextUtils.isEmpty(page)) {
            params.put("page", page);
        }

        return ApiManager.getRxNetWorkApi().getCustomerDetailData(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 美品零售列表
     */
    public static Observable<BaseEntity<NewRetailGoodsListResp>> getNewRetailGoodsList(int page) {
        // page and 10 per page.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("page", String.valueOf(page));
        params.put("num", "10");

        return ApiManager.getRxNetWorkApi().getNewRetailGoodsListInfo("https://app.example/app.php?c=s", signParams(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 零售商城消费记录列表
     */
    public static Observable<BaseEntity<LoadMoreListResp<MemberPresentRecordResp>>> getRetailShopRecordList2(int page) {
        // page and 10 per page.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("page", String.valueOf(page));
        params.put("num", "10");

        return ApiManager.getRxNetWorkApi().getRetailShopRecordList("https://app.example/app.php?c=s&m=vip&a=get_user_retail_list", signParams(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 发送短信验证码
     */
    public static Observable<BaseEntity<MsgCodeResp>> sendMsgCodeSigned(String mobile, String type) {
        // Same keys as sendMsgCode, but sent as three separate parts from buildSignedParams and
        // without appv.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("mobile", mobile);
        params.put("type", type);

        String[] array = buildSignedParams(params);
        return ApiManager.getRxNetWorkApi().msgCode(array[0], array[1], array[2]).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 提交用户每日打卡
     */
    public static Observable<BaseEntity<TakenStepNumberResp>> submitDailySign(int type) {
        // The int type becomes text.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("type", String.valueOf(type));

        return ApiManager.getRxNetWorkApi().submitDailySignReq("https://app.example/app.php?c=bu&m=add&a=getreward", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 绑定手机号
     */
    public static Observable<BaseEntity<LoginResp>> bindPhoneNumber(@NonNull String mobile, @NonNull String code) {
        // mobile then code; @NonNull only annotates.
        LinkedHashMap<String, String> pm = new LinkedHashMap<>();
        pm.put("mobile", mobile);
        pm.put("code", code);

        return ApiManager.getRxNetWorkApi().bindingPhoneNumber("https://app.example/app.php?c=user&m=mobile&a=bind", signParams(pm)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 免费服务列表，优先使用当前定位，其次使用已保存的位置
     */
    public static Observable<BaseEntity<PintuanListBean>> getFreeServerList(int page) {
        // Same location fallback as fetchPintuanList2, without industry or num.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("areaId", LoginController.getCityAreaId());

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

        params.put("page", page + "");

        return ApiManager.getRxNetWorkApi().fetchFreeServerList(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 代理人审核详情
     */
    public static Observable<BaseEntity<AgentReviewDetailEntity>> getAgentReviewDetail2(String id) {
        // Single id key.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("id", id);

        return ApiManager.getRxNetWorkApi().getAgentReviewDetail("https://app.example/app.php?c=daili&a=detail", signParams(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 我的客户列表
     */
    public static Observable<BaseEntity<GoddessCustomerResp>> getCustomerList(int page) {

        // Token, page and DEFAULT_NUM.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", LoginController.getToken());
        params.put("page", String.valueOf(page));
        params.put("num", String.valueOf(DEFAULT_NUM));

        return ApiManager.getRxNetWorkApi().getCustomerListData(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 新人礼包
     */
    public static Observable<BaseEntity<NewUserGiftResp>> getNewUserServiceInfo2() {
        // Token only when non-empty.
        Map<String, String> params = new LinkedHashMap<>();
        String userToken = LoginController.getToken();
        if (!TextUtils.isEmpty(userToken)) {
            params.put("token", userToken);
        }

        return ApiManager.getRxNetWorkApi().getNewUserServiceInfo(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 设置规则
     */
    public static Observable<BaseEntity<MineSettingRuleResp>> getMineSettingRule(String userid, String token, String mobile) {
        // Credentials come from the arguments.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", userid);
        params.put("token", token);
        params.put("mobile", mobile);

        return ApiManager.getRxNetWorkApi().getRule(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 发送短信验证码
     */
    public static Observable<BaseEntity<MsgCodeResp>> sendMsgCode(String mobile, String type) {
        // mobile then type, signed with buildSignedRequest.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("mobile", mobile);
        params.put("type", type);

        return ApiManager.getRxNetWorkApi().msgCode(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 领取电子卡
     */
    public static Observable<BaseEntity> submitElectronReceive(String no, String pwd) {
        // pwd is encoded with MD5.encode before signing, so ev uses the card number and the first
        // 10 characters of the encoded text.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("no", no);
        params.put("pwd", MD5.encode(pwd));

        return ApiManager.getRxNetWorkApi().submitElectronReceiveReq("https://app.example/app.php?c=pay&m=payconsume&a=receive_card", signParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 购买导购--生成的ipay订单信息
     */
    public static Observable<BaseEntity<ShoppingGuidePayInfoBean>> getShoppingGuidePayInfo() {
        // No business parameters.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().buyShoppingGuideIPayOrderInfo("https://app.example/app.php?c=ssale&m=colonel&a=create_order", signParams(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 余额详情
     */
    public static Observable<BaseEntity<FrozenDetailResp>> getFrozenRecord(String wallet_type, String action, int page) {
        // action is sent as log_option; 10 per page.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("wallet_type", wallet_type);
        params.put("log_option", action);
        params.put("page", page + "");
        params.put("num", "10");

        return ApiManager.getRxNetWorkApi().fetchFrozenRecord("https://app.example/app.php?c=user&m=paylogs&a=balanceshow", signParams(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 代理人提现信息
     */
    public static Observable<BaseEntity<PostalShowResp>> getAgentCashWithdrawalInfo2() {
        // No business parameters.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        return ApiManager.getRxNetWorkApi().getAgentCashWithdrawalInfo("https://app.example/app.php?c=daili&m=withdraw&a=withdrawpage", signParams(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * page only.
     */
    public static Observable<BaseEntity<DDCollegeParentInfo>> getDDCollegeList(int page) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("page", String.valueOf(page));

        return ApiManager.getRxNetWorkApi().getDDCollegeDataList(buildSignedRequest(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 新人订单信息
     */
    public static Observable<BaseEntity<NewUserTakeOrderDetailResp>> getNewUserTakeOrderDetail() {
        // Token only when non-empty.
        Map<String, String> params = new LinkedHashMap<>();
        String userToken = LoginController.getToken();
        if (!TextUtils.isEmpty(userToken)) {
            params.put("token", userToken);
        }

        return ApiManager.getRxNetWorkApi().getNewUserTakOrderDetailInfo(buildSignedRequest(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取短信验证码
     */

    public static Observable<BaseEntity> getSmsVerificationCode(String mobile, String verify, String type) {

        // mobile and verify only when non-empty; type is always put.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(mobile)) {
            params.put("mobile", mobile);
        }

        if (!TextUtils.isEmpty(verify)) {
            params.put("verify", verify);
        }

        params.put("type", type);
        return ApiManager.getRxNetWorkApi().getSMSVerificationCode("https://app.example/?m=sms&a=send", signParams(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());

    }

    /**
     * 查询未支付订单
     */
    public static Observable<BaseEntity<OrderNoPayResp>> queryNotPayOrder(String userid, String token, String mobile, String orderId, String orderNumber) {
        // Credentials come from the arguments.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("userid", userid);
        map.put("token", token);
        map.put("mobile", mobile);
        map.put("orderId", orderId);
        map.put("orderNumber", orderNumber);
        return ApiManager.getRxNetWorkApi().notPayOrder(buildSignedRequest(map))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<OrderNoPayResp>>()).subscribeOn(Schedulers.io());
    }

    /**
     * 提交订单
     * 女神团
     */
    public static Observable<BaseEntity<GoddessOrderSubmitBean>> submitGoddessOrder2(String recommendUser, String recommendMobile, String code, String level, String money) {
        // Token first; each of the five others only when non-empty.
        Map<String, String> map = new LinkedHashMap<>();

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
        return ApiManager.getRxNetWorkApi().submitGoddessOrder(buildSignedRequest(map)).
                onErrorResumeNext(new HttpResponseFunc<BaseEntity<GoddessOrderSubmitBean>>()).subscribeOn(Schedulers.io());
    }

    /**
     * 取消订单
     */
    public static Observable<BaseEntity> cancelShopOrder2(String orderId, String cancel_id) {
        // id then the cancel reason id.
        Map<String, String> requestMap = new LinkedHashMap<>();
        requestMap.put("id", orderId);
        requestMap.put("cancel_id ", cancel_id);
        return ApiManager.getRxNetWorkApi().cancelShopOrder(buildSignedRequest(requestMap)).
                onErrorResumeNext(new HttpResponseFunc<BaseEntity>()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取女神团代理详情
     */
    public static Observable<BaseEntity<GoddessAgentDetailBean>> getGoddessAgentDetail(String level) {
        // Token then level.
        Map<String, String> requestMap = new LinkedHashMap<>();
        requestMap.put("token", LoginController.getToken());
        requestMap.put("level", level);
        return ApiManager.getRxNetWorkApi().fetchGoddessAgentDetail(buildSignedRequest(requestMap)).
                onErrorResumeNext(new HttpResponseFunc<BaseEntity<GoddessAgentDetailBean>>()).subscribeOn(Schedulers.io());
    }

    /**
     * 我的收益
     */
    public static Observable<BaseEntity<AgentsMyIncomeResp>> getAgentsIncome() {
        // User triple only.
        Map<String, String> requestMap = new LinkedHashMap<>();
        requestMap.put("userid", LoginController.getUserId());
        requestMap.put("token", LoginController.getToken());
        requestMap.put("mobile", LoginController.getMobile());
        return ApiManager.getRxNetWorkApi().getAgentsIncomeData(buildSignedRequest(requestMap)).
                onErrorResumeNext(new HttpResponseFunc<BaseEntity<AgentsMyIncomeResp>>()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取直推代理列表
     */
    public static Observable<BaseEntity<DirectPushAgentResp>> getDirectPushAgentList2(int page) {
        // page and 10 per page.
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("page", String.valueOf(page));
        linkedHashMap.put("num", "10");
        return ApiManager.getRxNetWorkApi().getDirectPushAgentList("https://api.beautyapp.example/app.php?c=daili&a=next", signParams(linkedHashMap))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<DirectPushAgentResp>>()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取未支付订单详情
     */
    public static Observable<BaseEntity<OrderNoPayResp>> getNoPayOrderShow(String orderId, String orderNumber) {
        // The user triple then orderId and orderNumber.
        Map<String, String> requestMap = new LinkedHashMap<>();
        requestMap.put("userid", LoginController.getUserId());
        requestMap.put("token", LoginController.getToken());
        requestMap.put("mobile", LoginController.getMobile());
        requestMap.put("orderId", orderId);
        requestMap.put("orderNumber", orderNumber);
        return ApiManager.getRxNetWorkApi().getNoPayShow(buildSignedRequest(requestMap)).
                onErrorResumeNext(new HttpResponseFunc<BaseEntity<OrderNoPayResp>>()).subscribeOn(Schedulers.io());
    }

    /**
     * 关键字搜索结果页数据查询
     */
    public static Observable<BaseEntity<List<SearchResultResp>>> searchResults(String keyword, String type, String areaId) {
        // areaId falls back to 100; keyword and type are logged before sending.
        Map<String, String> requestMap = new LinkedHashMap<>();
        requestMap.put("keyword", keyword);
        requestMap.put("type", type);
        if (TextUtils.isEmpty(areaId)) {
            requestMap.put("areaId", "100");
        } else {
            requestMap.put("areaId", areaId);
        }
        MDDLogUtil.log("getSearch keyword:" + keyword + " type:" + type);
        return ApiManager.getRxNetWorkApi().getSearch(buildSignedRequest(requestMap)).
                onErrorResumeNext(new HttpResponseFunc<BaseEntity<List<SearchResultResp>>>()).subscribeOn(Schedulers.io());
    }

    /**
     * 更新头像
     */
    public static Observable<BaseEntity<UserAvatarBean>> updateUserAvatar(String userId, String token, String mobile, String headImg) {
        // headImg is sent as headimg.
        Map<String, String> requestMap = new LinkedHashMap<>();
        requestMap.put("userid", userId);
        requestMap.put("token", token);
        requestMap.put("mobile", mobile);
        requestMap.put("headimg", headImg);
        return ApiManager.getRxNetWorkApi().notiyMine(buildSignedRequest(requestMap)).
                onErrorResumeNext(new HttpResponseFunc<BaseEntity<UserAvatarBean>>()).subscribeOn(Schedulers.io());
    }

    /**
     * 提交一卡通充值
     */
    public static Observable<BaseEntity<CommonOrderEntity>> submitOneCardRecharge2(String money) {
        // Shares submitOneCardRecharge with submitCardRecharge and submitWalletCardRecharge, each
        // with its own URL.
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("money", money);
        return ApiManager.getRxNetWorkApi().submitOneCardRecharge("https://api.beautyapp.example/app.php?c=pay&m=paymdd&a=mddop", signParams(linkedHashMap))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<CommonOrderEntity>>()).subscribeOn(Schedulers.io());
    }

    /**
     * 检查推荐码
     */
    public static Observable<BaseEntity> checkAgentsCode2(String code, String serviceId) {
        // code is always present, empty when none; serviceId last.
        Map<String, String> requestMap = new LinkedHashMap<>();
        if (TextUtils.isEmpty(code)) {
            requestMap.put("code", "");
        } else {
            requestMap.put("code", code);
        }
        requestMap.put("userid", LoginController.getUserId());
        requestMap.put("token", LoginController.getToken());
        requestMap.put("mobile", LoginController.getMobile());
        requestMap.put("serviceId", serviceId);
        return ApiManager.getRxNetWorkApi().checkAgentsCode(buildSignedRequest(requestMap))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity>()).
                        subscribeOn(Schedulers.io());
    }

    /**
     * 获取女神团 申请入口列表
     */
    public static Observable<BaseEntity<GoddessEntranceListBean>> getGoddessEntranceList() {
        // Token only.
        Map<String, String> requestMap = new LinkedHashMap<>();
        requestMap.put("token", LoginController.getToken());

        return ApiManager.getRxNetWorkApi().fetchGoddessEntranceList(buildSignedRequest(requestMap)).
                onErrorResumeNext(new HttpResponseFunc<BaseEntity<GoddessEntranceListBean>>()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取所有可用预约优惠券列表
     */
    public static Observable<BaseEntity<List<CouponResp>>> getAllAppointmentCoupons(String userid, String token, String mobile, String type, String isCount, String page, String num, String voucherType) {
        // voucherType always; isCount, page and num only when non-empty.
        Map<String, String> requestMap = new LinkedHashMap<>();
        requestMap.put("userid", userid);
        requestMap.put("token", token);
        requestMap.put("mobile", mobile);
        requestMap.put("type", type);
        requestMap.put("voucherType", voucherType);
        if (!TextUtils.isEmpty(isCount)) {
            requestMap.put("isCount", isCount);
        }
        if (!TextUtils.isEmpty(page)) {
            requestMap.put("page", page);
        }
        if (!TextUtils.isEmpty(num)) {
            requestMap.put("num", num);
        }
        return ApiManager.getRxNetWorkApi().getAllAppoiCouponList(buildSignedRequest(requestMap)).onErrorResumeNext(new HttpResponseFunc<BaseEntity<List<CouponResp>>>()).
                subscribeOn(Schedulers.io());
    }

    /**
     * 获取电子卡面值
     */
    public static Observable<BaseEntity<CommonEntity>> getElectronCardFaceValue(String no, String pwd) {
        // Same no/pwd handling as submitElectronReceive: the password is encoded with MD5.encode
        // first.
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("no", no);
        linkedHashMap.put("pwd", MD5.encode(pwd));
        return ApiManager.getRxNetWorkApi().getElectronCardFaceValueInfo("https://api.beautyapp.example/app.php?c=pay&m=payconsume&a=get_card_money", signParams(linkedHashMap)).
                onErrorResumeNext(new HttpResponseFunc<BaseEntity<CommonEntity>>()).subscribeOn(Schedulers.io());
    }


    /**
     * 获取未读消息
     */
    public static Observable<BaseEntity<NewTypeListResp>> getNoReadMessages(String userid, String token, String mobile) {
        // Credentials come from the arguments.
        Map<String, String> requestMap = new LinkedHashMap<>();
        requestMap.put("userid", userid);
        requestMap.put("token", token);
        requestMap.put("mobile", mobile);
        return ApiManager.getRxNetWorkApi().getNoReadMsg(buildSignedRequest(requestMap))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<NewTypeListResp>>())
                .subscribeOn(Schedulers.io());
    }


    /**
     * 根据关键字搜索所有服务
     */
    public static Observable<BaseEntity<List<SearchServiceResp>>> searchServices(String keyword, String areaId, String sort, String beautyIds, String distance, String ln, String la, String page, String count) {
        // keyword must not be null. URLEncoder.encode(String) uses the platform default charset,
        // so a space becomes "+" before Gson places the text in data.
        Map<String, String> requestMap = new LinkedHashMap<>();

        requestMap.put("keyword", URLEncoder.encode(keyword));
        if (!TextUtils.isEmpty(areaId)) {
            requestMap.put("areaId", areaId);
        } else {
            requestMap.put("areaId", "100");
        }
        if (sort != null) {
            requestMap.put("sort", sort);
        }
        // Empty beautyIds falls back to the ids saved in LoginController.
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

        // A page of "0" is treated like no page.
        if (page != null && !page.equals("0")) {
            requestMap.put("page", page);
        }

        if (count != null) {
            requestMap.put("count", count);
        }
        return ApiManager.getRxNetWorkApi().getSearchService(buildSignedRequest(requestMap)).
                onErrorResumeNext(new HttpResponseFunc<BaseEntity<List<SearchServiceResp>>>()).subscribeOn(Schedulers.io());
    }

    /*
     * 提交预约
     * */
    public static Observable<BaseEntity<SubmitOrderResp>> submitBespokeOrder(String orderId, String orderNumber, String remark, String active_price, String couponId, String coupon_id, String couponType) {
        // couponId sets coupon_id and is_coupon, while the coupon_id argument goes out as
        // moneyCardId; couponType is always put.
        Map<String, String> requestMap = new LinkedHashMap<>();
        requestMap.put("userid", LoginController.getUserId());
        requestMap.put("token", LoginController.getToken());
        requestMap.put("mobile", LoginController.getMobile());
        requestMap.put("orderId", orderId);
        requestMap.put("orderNumber", orderNumber);
        if (!TextUtils.isEmpty(remark)) {
            requestMap.put("remark", remark);
        }

        //活动价格
        if (!TextUtils.isEmpty(active_price)) {
            requestMap.put("active_price", active_price);
        }

        if (!TextUtils.isEmpty(couponId)) {
            requestMap.put("coupon_id", couponId);
            requestMap.put("is_coupon", "2");//2-->使用优惠券;1-->不使用优惠券
        } else {
            requestMap.put("is_coupon", "1");//1-->不使用优惠券
        }

        if (!TextUtils.isEmpty(coupon_id)) {
            requestMap.put("moneyCardId", coupon_id);
        }

        requestMap.put("couponType", couponType);
        return ApiManager.getRxNetWorkApi().orderBespoke(buildSignedRequest(requestMap)).
                onErrorResumeNext(new HttpResponseFunc<BaseEntity<SubmitOrderResp>>()).subscribeOn(Schedulers.io());
    }

    /*
     * 提交会员订单接口
     * */
    public static Observable<BaseEntity<MemberSubmitOrderResp>> submitMemberOrder2(String nickname, String serviceId, String code, String active_price, String coupon_id) {
        // code, active_price and coupon_id are optional; is_coupon is always present.
        Map<String, String> requestMap = new LinkedHashMap<>();

        requestMap.put("userid", LoginController.getUserId());
        requestMap.put("token", LoginController.getToken());
        requestMap.put("mobile", LoginController.getMobile());
        requestMap.put("nickname", nickname);
        requestMap.put("serviceId", serviceId);//服务ID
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

        return ApiManager.getRxNetWorkApi().submitMemberOrder(buildSignedRequest(requestMap)).
                onErrorResumeNext(new HttpResponseFunc<BaseEntity<MemberSubmitOrderResp>>()).subscribeOn(Schedulers.io());
    }

    /*
     * 查询支付宝和微信支付结果
     * */
    public static Observable<BaseEntity<AliPayAndWXPayResultResp>> checkAliPayAndWeixinPay2(String orderId, String orderNumber) {
        // Token always; orderId and orderNumber only when non-empty.
        Map<String, String> requestMap = new LinkedHashMap<>();

        requestMap.put("token", LoginController.getToken());

        if (!TextUtils.isEmpty(orderId)) {
            requestMap.put("orderId", orderId);
        }

        if (!TextUtils.isEmpty(orderNumber)) {
            requestMap.put("orderNumber", orderNumber);
        }
        return ApiManager.getRxNetWorkApi().checkAliPayAndWeixinPay(buildSignedRequest(requestMap))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<AliPayAndWXPayResultResp>>()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取我的女神好友
     */
    public static Observable<BaseEntity<GoddessFriendsBean>> getGoddessFriends(String query, int page) {
        // Token, query and page.
        Map<String, String> requestMap = new LinkedHashMap<>();
        requestMap.put("token", LoginController.getToken());//登陆验证
        requestMap.put("query", query);//查询关键词
        requestMap.put("page", page + "");//页数

        return ApiManager.getRxNetWorkApi().fetchGoddessFriend(buildSignedRequest(requestMap))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<GoddessFriendsBean>>()).
                        subscribeOn(Schedulers.io());
    }

    /**
     * 获取所有可用商城优惠券列表
     */
    public static Observable<BaseEntity<List<CouponResp>>> getAllShopCoupons(String userid, String token, String mobile, String type, String page, String num) {
        // page and num only when non-empty.
        Map<String, String> requestMap = new LinkedHashMap<>();
        requestMap.put("userid", userid);
        requestMap.put("token", token);
        requestMap.put("mobile", mobile);
        requestMap.put("type", type);
        if (!TextUtils.isEmpty(page)) {
            requestMap.put("page", page);
        }
        if (!TextUtils.isEmpty(num)) {
            requestMap.put("num", num);
        }
        return ApiManager.getRxNetWorkApi().getAllShopCouponList(buildSignedRequest(requestMap)).onErrorResumeNext(new HttpResponseFunc<BaseEntity<List<CouponResp>>>()).
                subscribeOn(Schedulers.io());
    }

    /**
     * 获取已购买的电子商城卡列表
     */
    public static Observable<BaseEntity<ElectronShopCardResp>> getElectronShopCards(int page) {
        // page and 10 per page.
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("page", String.valueOf(page));
        linkedHashMap.put("num", "10");
        return ApiManager.getRxNetWorkApi().getElectronShopCardList("https://api.beautyapp.example/app.php?c=pay&m=payconsume&a=get_card_succ_list", signParams(linkedHashMap))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<ElectronShopCardResp>>()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取优惠详情
     */
    public static Observable<BaseEntity<OfferDetailEntity>> getOfferDetail(String id) {
        // Single id key.
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("id", id);
        return ApiManager.getRxNetWorkApi().getOfferDetailData("https://api.beautyapp.example/app.php?c=scan&m=scanrecharge&a=discountDetail", signParams(linkedHashMap))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<OfferDetailEntity>>()).subscribeOn(Schedulers.io());
    }

    /*
     * 获取秒杀商品列表
     */
    public static Observable<BaseEntity<List<SecKillListResp>>> getSecKillServices(int page) {

        // areaId is put after the coordinates, so it follows la and ln in the sign.
        Map<String, String> requestMap = new LinkedHashMap<>();
        requestMap.put("page", String.valueOf(page));//页数
        String latitude = LocationController.getLatitude();//纬度
        String longitude = LocationController.getLongitude();//经度
        String loginLatitude = LoginController.getLatitude();
        String loginLongitude = LoginController.getLongitude();
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            //如果当前位置经纬度有值 则传当前位置经纬度
            requestMap.put("la", latitude);
            requestMap.put("ln", longitude);
        } else if (!TextUtils.isEmpty(loginLatitude) && !TextUtils.isEmpty(loginLongitude)) {
            //如果登录位置经纬度有值 则传登录位置经纬度
            requestMap.put("la", loginLatitude);
            requestMap.put("ln", loginLongitude);
        }
        requestMap.put("areaId", LoginController.getCityAreaId());//城市id
        return ApiManager
                .getRxNetWorkApi().getSecKillServiceList(buildSignedRequest(requestMap)).onErrorResumeNext(new HttpResponseFunc<BaseEntity<List<SecKillListResp>>>())
                .subscribeOn(Schedulers.io());
    }


    /*
     * 支付未支付订单
     * */
    public static Observable<BaseEntity<NoPayOrderResp>> payOrder2(String orderId, String orderNumber, String type, String payPsw, String payFrom) {

        // payPsw is encoded with MD5.encode and sent only when non-empty.
        Map<String, String> requestMap = new LinkedHashMap<>();
        requestMap.put("userid", LoginController.getUserId());
        requestMap.put("token", LoginController.getToken());
        requestMap.put("mobile", LoginController.getMobile());
        requestMap.put("orderId", orderId);
        requestMap.put("orderNumber", orderNumber);
        requestMap.put("type", type);
        requestMap.put("payFrom", payFrom);
        if (!TextUtils.isEmpty(payPsw)) {
            requestMap.put("payPsw", MD5.encode(payPsw));
        }
        return ApiManager.getRxNetWorkApi().payOrder(buildSignedRequest(requestMap)).
                onErrorResumeNext(new HttpResponseFunc<BaseEntity<NoPayOrderResp>>()).subscribeOn(Schedulers.io());
    }

    /**
     * 提交新用户订单
     */
    public static Observable<BaseEntity<OrderInfoResp>> submitNewUserOrder(String name, String linkPhone, String province, String city, String county, String address) {
        // Token then the six address fields.
        Map<String, String> requestMap = new LinkedHashMap<>();
        requestMap.put("token", LoginController.getToken());
        requestMap.put("name", name);
        requestMap.put("linkPhone", linkPhone);
        requestMap.put("province", province);
        requestMap.put("city", city);
        requestMap.put("county", county);
        requestMap.put("address", address);
        return ApiManager.getRxNetWorkApi().submitNewUserOrder(buildSignedRequest(requestMap)).
                onErrorResumeNext(new HttpResponseFunc<BaseEntity<OrderInfoResp>>()).subscribeOn(Schedulers.io());
    }

    /**
     * 校验银行卡
     */
    public static Observable<BankCheckResp> checkBankCard(String cardNo) {
        // Builds a separate Retrofit service for another base URL on every call and returns that
        // service's own response type rather than BaseEntity; nothing is signed.
        return ApiManager.createRetrofit("https://ccdcapi.alipay.com/").create(RxNetWorkApi.class).checkBank(cardNo)
                .onErrorResumeNext(new HttpResponseFunc<BankCheckResp>()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取积分记录
     */
    public static Observable<BaseEntity<List<IntegralRecordBean>>> getIntegralRecords(String month, int page) {
        // Token, month and page.
        Map<String, String> requestMap = new LinkedHashMap<>();
        requestMap.put("token", LoginController.getToken());
        requestMap.put("month", month);
        requestMap.put("page", page + "");
        return ApiManager.getRxNetWorkApi().fetchIntegralRecord(buildSignedRequest(requestMap)).
                onErrorResumeNext(new HttpResponseFunc<BaseEntity<List<IntegralRecordBean>>>()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取申请列表
     *
     * @param page 页数
     */
    public static Observable<BaseEntity<List<ApplicationListResp>>> getApplicationList(int page) {
        // The user triple, page and 10 per page.
        Map<String, String> requestMap = new LinkedHashMap<>();
        requestMap.put("userid", LoginController.getUserId());
        requestMap.put("token", LoginController.getToken());
        requestMap.put("mobile", LoginController.getMobile());
        requestMap.put("page", String.valueOf(page));
        requestMap.put("num", String.valueOf(10));
        return ApiManager.getRxNetWorkApi().getApplicationListData(buildSignedRequest(requestMap)).
                onErrorResumeNext(new HttpResponseFunc<BaseEntity<List<ApplicationListResp>>>()).subscribeOn(Schedulers.io());
    }


    /**
     * 获取快餐卷详情
     *
     * @param cid 快餐卷代码
     * @return 快餐卷详情
     */
    public static Observable<BaseEntity<FastGoodCouponDetailResp>> getFastFoodCouponDetail2(String cid) {
        // Single cid key.
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("cid", cid);
        return ApiManager.getRxNetWorkApi().getFastFoodCouponDetail("https://api.beautyapp.example/app.php?c=activity&m=scanFastFood&a=fastFoodDetail", signParams(linkedHashMap))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<FastGoodCouponDetailResp>>()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取折扣列表
     *
     * @return 折扣列表
     */
    public static Observable<BaseEntity<OfferListResp>> getOfferList(String merId, int page) {
        // merId, page and 10 per page.
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("merId", merId);
        linkedHashMap.put("page", String.valueOf(page));
        linkedHashMap.put("num", "10");
        return ApiManager.getRxNetWorkApi().getOfferListData("https://api.beautyapp.example/app.php?c=scan&m=scanrecharge&a=discountList", signParams(linkedHashMap))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<OfferListResp>>()).subscribeOn(Schedulers.io());

    }

    /**
     * 获取发单砍价商品的详情
     *
     * @param goodsId 商品id
     * @return 发单砍价商品的详情
     */
    public static Observable<BaseEntity<ReimburseGoodsInfoEntity>> getBargainGoodsDetail(String goodsId) {
        // Returns the same entity type as getReimburseGoodsDetail from a different endpoint.
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("goods_id", goodsId);
        return ApiManager.getRxNetWorkApi().getSendBargainGoodsDetailData("https://api.beautyapp.example/app.php?c=o2o&m=promotion&a=detail", signParams(linkedHashMap))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<ReimburseGoodsInfoEntity>>()).subscribeOn(Schedulers.io());

    }

    /*
     * 支付成功页面展示
     * */
    public static Observable<BaseEntity<PaySuccessResp>> getPaySuccessShow(String orderId, String orderNumber, String payFrom) {
        // The user triple then orderId, orderNumber and payFrom.
        Map<String, String> requestMap = new LinkedHashMap<>();

        requestMap.put("userid", LoginController.getUserId());
        requestMap.put("token", LoginController.getToken());
        requestMap.put("mobile", LoginController.getMobile());
        requestMap.put("orderId", orderId);
        requestMap.put("orderNumber", orderNumber);
        requestMap.put("payFrom", payFrom);
        return ApiManager.getRxNetWorkApi().paySuccessShow(buildSignedRequest(requestMap)).onErrorResumeNext(new HttpResponseFunc<BaseEntity<PaySuccessResp>>()).subscribeOn(Schedulers.io());
    }

    /**
     * 提交普通扫码支付订单
     *
     * @param identification 店铺ID
     * @param offer_type     优惠类型
     * @param coupon         优惠金额
     */
    public static Observable<BaseEntity<UserPayOrderInfoResp>> submitNormalQRCodeOrder(String identification, String offer_type, String coupon) {
        // coupon is sent as reduce_price.
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("identification", identification);
        linkedHashMap.put("offer_type", offer_type);
        linkedHashMap.put("reduce_price", coupon);
        return ApiManager.getRxNetWorkApi().submitNormalQRCodeOrderInfo("https://api.beautyapp.example/app.php?c=user&m=scanpayment&a=addorder", signParams(linkedHashMap))
                .onErrorResumeNext(new HttpResponseFunc<BaseEntity<UserPayOrderInfoResp>>()).subscribeOn(Schedulers.io());
    }

    /**
     * 检查客户列表
     */
    public static Observable<BaseEntity<GoddessClientListCheckResp>> checkBrokerClient2() {
        // Token only.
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
        // Token only.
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
        // place is sent as areaId with the 100 fallback; key as keyword and type as industry, each
        // only when non-empty.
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
        // orderType is sent as identification and mid as scanType.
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
        // query only when non-empty.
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
        // The URL is rebuilt from three local constants on each call and is the same each time; 10
        // per page.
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
        // Passes the caller's RequestBody through unchanged; nothing is signed.
        return ApiManager.getRxNetWorkApi()
                .wx_pay(requestBody)
                .onErrorResumeNext(new HttpResponseFunc<ResponseBody>())
                .subscribeOn(Schedulers.io());
    }




    /**
     *一卡通充值
     */
    public static Observable<BaseEntity<CommonOrderEntity>> submitCardRecharge(String money) {
        // Single money key.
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
        // User triple only.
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
        // Token only when logged in.
        Map<String, String> body = new LinkedHashMap<String, String>();
        if (LoginController.isLogin()) {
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
        // Single oid key.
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
        // isFlush is sent as page.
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
        // No business parameters.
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
        // serviceType defaults to "1"; userid only when saved; coordinates only from
        // LoginController and logged.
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
        // Single money key.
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
        // Same key and interface method as submitCardRecharge, different URL.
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
        // mobile, code, type.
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
        // Token only when logged in; areaId always.
        Map<String, String> body = new LinkedHashMap<>();
        if (LoginController.isLogin()) {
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
        // goodsId is sent as type and sid as id.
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
        // activeInterval is sent as start and activeId as end, each only when non-empty.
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
        // No business parameters.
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
        // promotionType only when non-empty; token last and only when logged in.
        Map<String, String> body = new LinkedHashMap<String, String>();
        body.put("type", type);
        body.put("id", id);

        if (!TextUtils.isEmpty(promotionType)) {
            body.put("promotionType", promotionType);
        }

        if (LoginController.isLogin()) {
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
        // Single money key.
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
        // No business parameters.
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
        // convertCode is sent as convert.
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
        // channel is fixed to member_gift_list.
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
        // lianxi is sent as lng; 10 per page.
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

    public static Gson getGson() {
        // Recreates the Gson only when the public field was set to null.
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * 获取一卡通转换详情
     */
    public static Observable<BaseEntity<OneCardTransferResp>> getOneCardTransferDetail() {
        // Token only when non-empty.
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
        // No business parameters.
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
        // Token only when logged in.
        Map<String, String> body = new LinkedHashMap<String, String>();
        if (LoginController.isLogin()) {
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
        // code is sent as pc_num; it starts "pc", not "p_", so it is signed.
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
        // code is always present, empty when none, before token.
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
        // Token only when logged in; page always.
        Map<String, String> body = new LinkedHashMap<String, String>();
        if (LoginController.isLogin()) {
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
        // orderType is sent as is_lur.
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
        // bId, token and page.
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
        // Typed local passed to onErrorResumeNext.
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
        // areaId is sent as type.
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
        // mobile then code.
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
        // oid then order_type.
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
        // Takes file paths instead of File objects; each path becomes a part keyed by index, with
        // no signing and no HttpResponseFunc.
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


    /**
     * Builds a new OkHttpClient on every call and posts an empty JSON body; the returned Call can
     * be cancelled.
     */
    public Call postAsync(String url, Callback callback) {


        // Each client gets ApiManager.backendInterceptor, so these posts pass through the same
        // interceptor as the other requests.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(ApiManager.backendInterceptor).build();

        // An empty string body typed as JSON.
        RequestBody body = RequestBody.create(jsonMediaType, "");

        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        Call call = client.newCall(request);

        // enqueue returns at once; OkHttp calls the callback on its own dispatcher thread, not the
        // caller's thread.
        call.enqueue(callback);
        return call;


    }
}
