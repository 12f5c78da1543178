package com.zennerel.client.network.api;
import android.text.TextUtils;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.ProxyAreaResp;
import com.zennerel.client.model.net.BeautyOthersResp;
import com.zennerel.client.model.net.BeautyUnionOuterResp;
import com.zennerel.client.model.net.BtcInfoResp;
import com.zennerel.client.model.net.MddWalletResp;
import com.zennerel.client.model.net.NewRetailPaybackResp;
import com.zennerel.client.model.net.NoPayOrderResp;
import com.zennerel.client.model.net.OrderInfoResp;
import com.zennerel.client.model.net.PackRecordResp;
import com.zennerel.client.model.net.UpDataApkResp;
import com.zennerel.client.model.net.UserPackResp;
import com.zennerel.client.model.net.common_module.CommonEntity;
import com.zennerel.client.model.net.common_module.LoadMoreListResp;
import com.zennerel.client.model.net.fanbeihua_module.PurchaseOrderGoodsResp;
import com.zennerel.client.model.net.goddess.GoddessConfirmOrderResp;
import com.zennerel.client.model.net.luckymoney.WithdrawIntroBean;
import com.zennerel.client.model.net.member.MemberAllBenefitsResp;
import com.zennerel.client.model.net.member.MemberFriendListResp;
import com.zennerel.client.model.net.member.MemberShareListResp;
import com.zennerel.client.model.net.mlf_module.MLFIncomeShowResp;
import com.zennerel.client.model.net.mlf_module.MLFPrivilegeResp;
import com.zennerel.client.model.net.mlf_module.MLFTeamResp;
import com.zennerel.client.model.net.mlf_module.MeiLiFangReviewDetailResp;
import com.zennerel.client.model.net.proxy.AgentsOrderListResp;
import com.zennerel.client.model.net.redenvelope_module.RedEnvelopeTrunDetailResp;
import com.zennerel.client.model.net.scan_module.OneCardTransferResp;
import com.zennerel.client.model.net.scan_module.WalletDetailBean;
import com.zennerel.client.model.net.seniority_module.OrderEntity;
import com.zennerel.client.model.net.withdraw.WithdrawListBean;
import com.zennerel.client.network.exp.HttpResponseFunc;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 网络请求工具类封装
 *
 */
public class HttpUtil {

    /**
     * Every request below follows one pattern. It fills a LinkedHashMap so keys keep the order
     * they were put, wraps it with createParams or createUrlParams, routes errors through
     * HttpResponseFunc, and subscribes on Schedulers.io(). None adds observeOn, so callers must
     * switch threads themselves before touching views.
     */
    public static final String API_VERSION_KEY = "apiv";

    /**
     * The full endpoint URL is passed with the parameters here. The createParams variants pass no
     * URL, so their address comes from the ApiManager interface method itself. Page size is fixed
     * at 10.
     */
    public static Observable<BaseEntity<LoadMoreListResp<NewRetailPaybackResp>>> getTurnoverList(String accountType, int page) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("type", accountType);
        params.put("page", String.valueOf(page));
        params.put("num", "10");
        return ApiManager.getRxNetWorkApi()
                .sendNewRetailPayBackListReq("https://app-server.example/app.php?c=s&m=account&a=turnover_list", createUrlParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Key names differ from parameter names: userName is sent as "code", goodId as "project_id"
     * and invoicePrice as "money". Every key is put even when its value is null or empty.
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
        return ApiManager.getRxNetWorkApi().updateMLFInvoiceReq("https://app-server.example/app.php?c=cube&m=medical&a=update", createUrlParams(params))
                 .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * createSeniorityCardOrder and createBillOrder call the same interface method. a=create_order
     * versus a=create_bill_order picks the order kind.
     */
    public static Observable<BaseEntity<OrderEntity>> createSeniorityCardOrder(String beautyMobile, String beautyId, String beautyName) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("inviteMobile", beautyMobile);
        params.put("beautyId", beautyId);
        params.put("p_beautyName", beautyName);
        return ApiManager.getRxNetWorkApi().createBillAndSeniorityOrder("https://app-server.example/app.php?c=user&m=senioritycard&a=create_order", createUrlParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * merId is sent only when param is non-empty. Pages hold 9 entries, unlike the 10 or 16 used
     * elsewhere.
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
        return ApiManager.getRxNetWorkApi().fetchWalletDetail(createParams(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<BeautyOthersResp>> getBeautyOthers2(String beautyId) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("id", beautyId);
        return ApiManager.getRxNetWorkApi().getBeautyOthers(createParams(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * The parameter map is empty but still goes through createUrlParams like the others.
     */
    public static Observable<BaseEntity<MLFIncomeShowResp>> getMlfIncomeShow() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().getMLFIncomeShow("https://app-server.example/app.php?c=cube&m=index&a=bcuser_profit_show", createUrlParams(params))
                 .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<ProxyAreaResp>> getProxyCityList(String provinceId, String lastCityId) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("provinceId", provinceId);
        params.put("cityId", lastCityId);
        return ApiManager.getRxNetWorkApi().getProxyCity(createParams(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * billNo is sent as "oid" and actionType as "order_type".
     */
    public static Observable<BaseEntity<RedEnvelopeTrunDetailResp>> getRedEnvelopeTurnDetail(String billNo, String actionType) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("oid", billNo);
        params.put("order_type", actionType);
        return ApiManager.getRxNetWorkApi().getTurnRedEnvelopeInfo("https://app-server.example/app.php?c=pay&m=consumechangelur&a=detail", createUrlParams(params))
                .onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity> transferBalanceToWallet(String moneyBalance) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("money", moneyBalance);
        return ApiManager.getRxNetWorkApi().sendNewRetailPostTransferWalletReq("https://app-server.example/app.php?c=s&m=user&a=balance2wallet", createUrlParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<OrderInfoResp>> uploadClientReceipt(String imgUrls, String name, String phone) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", LoginController.getToken());
        params.put("uploadProject", imgUrls);
        params.put("agentName", name);
        params.put("agentMobile", phone);
        return ApiManager.getRxNetWorkApi().uploadClientReceiptInfo(createParams(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * money is passed through as text, with no formatting or checks here.
     */
    public static Observable<BaseEntity<OrderEntity>> createBillOrder(String beautyId, String money) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("beautyId", beautyId);
        params.put("money", money);
        return ApiManager.getRxNetWorkApi().createBillAndSeniorityOrder("https://app-server.example/app.php?c=user&m=senioritycard&a=create_bill_order", createUrlParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<WithdrawIntroBean>> getWithdrawIntro() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", LoginController.getToken());
        return ApiManager.getRxNetWorkApi().fetchWithdrawIntro(createParams(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<BeautyUnionOuterResp>> getBeautyUnionList2() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());
        params.put("token", LoginController.getToken());
        params.put("mobile", LoginController.getMobile());
        return ApiManager.getRxNetWorkApi().getBeautyUnionList(createParams(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * With an empty orderNo the request goes out with no oid at all.
     */
    public static Observable<BaseEntity<MeiLiFangReviewDetailResp>> getMlfReviewDetail(String orderNo) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(orderNo)) {
            params.put("oid", orderNo);
        }
        return ApiManager.getRxNetWorkApi().getMLFReviewDetail("https://app-server.example/app.php?c=cube&m=medical&a=preview", createUrlParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Ints are sent as decimal strings, e.g. selectType 2 becomes "2".
     */
    public static Observable<BaseEntity<List<MemberFriendListResp>>> getProxyFriendList(int selectType, int currPage) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());
        params.put("token", LoginController.getToken());
        params.put("mobile", LoginController.getMobile());

        params.put("type", String.valueOf(selectType));
        params.put("page", String.valueOf(currPage));
        return ApiManager.getRxNetWorkApi().getProxyFriendListData(createParams(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * appType is fixed to "android"; versionName and typeFrom come from the caller.
     */
    public static Observable<BaseEntity<UpDataApkResp>> checkAppUpdate2(String versionName, String apkFrom) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("appType", "android");
        params.put("versionName", versionName);
        params.put("typeFrom", apkFrom);
        return ApiManager.getRxNetWorkApi().checkAppUpdate(createParams(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * beautyId is sent as "gid" and goodsIds as "aid".
     */
    public static Observable<BaseEntity<CommonEntity>> preTakeOrder(String beautyId, String goodsIds, String remarks) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("gid", beautyId);
        params.put("aid", goodsIds);
        params.put("p_remark", remarks);
        return ApiManager.getRxNetWorkApi().sendPreTakeOrderReq("https://app-server.example/app.php?c=s&m=confirm&a=preorder", createUrlParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Files go out under the keys "0", "1", "2"… by list position, so three files give three parts
     * keyed 0 to 2. A null list sends an empty part map rather than failing. A HashMap is enough
     * here because the index keys carry the position.
     */
    public static Observable<ResponseBody> uploadFileList(String params, String fileKey, List<File> file) {
        Map<String, RequestBody> files = new HashMap<>();
        if (file != null) {
            for (int i = 0; i < file.size(); i++) {
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file.get(i));
                files.put(i + "", requestFile);
            }
        }
        // Unlike the other requests, this has no HttpResponseFunc step, so network errors reach
        // the subscriber as they are. The result is the raw ResponseBody, not a BaseEntity.
        return ApiManager.getRxNetWorkApi().uploadFile(params, fileKey, files).subscribeOn(Schedulers.io());
    }

    /**
     * Every value from TextUtils.isEmpty is treated alike: null and "" both count as empty. teamId
     * is always sent, as "" when missing, while bt_id and reserve_time are left out entirely when
     * empty.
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
        // Only whether isPackageBuy is empty matters; its text is never sent. Any non-empty value
        // such as "yes" or even "0" sends "2", and null or "" sends "1".
        if (!TextUtils.isEmpty(isPackageBuy)) {
            params.put("isPackageBuy", "2");
        } else {
            params.put("isPackageBuy", "1");
        }
        return ApiManager.getRxNetWorkApi().createNoPayOrder(createParams(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<List<WithdrawListBean>>> getMyWithdrawList() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", LoginController.getToken());
        return ApiManager.getRxNetWorkApi().fetchMyWithdrawLst(createParams(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * Each optional field is dropped when null or "", so the server sees only the keys the caller
     * filled. id goes out as "level" and category as "code". Renaming the Java parameters does not
     * change the wire names.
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
        return ApiManager.getRxNetWorkApi().getBrokerAndMemberOrderInfo(createParams(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * Page size is fixed at 10, as in getTurnoverList.
     */
    public static Observable<BaseEntity<MLFTeamResp>> getMlfTeamList(String teamType, int currPage) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("type", teamType);
        params.put("page", String.valueOf(currPage));
        params.put("num", "10");
        return ApiManager.getRxNetWorkApi().getMLFTeamListData("https://app-server.example/app.php?c=cube&m=index&a=bc_team_list", createUrlParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * friendId names the friend whose orders are listed; the three identity keys always come from
     * LoginController.
     */
    public static Observable<BaseEntity<AgentsOrderListResp>> getProxyFriendOrderList(String userId, int currPage) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());
        params.put("token", LoginController.getToken());
        params.put("mobile", LoginController.getMobile());
        params.put("friendId", userId);

        params.put("page", String.valueOf(currPage));
        return ApiManager.getRxNetWorkApi().getProxyFriendOrderListData(createParams(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * page and num are omitted when empty rather than sent as "".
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
        return ApiManager.getRxNetWorkApi().getUsePkRecord(createParams(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * Shares sendNewRetailTransferWalletReq with getWalletTransferPreviewInfo. Only the c= part of
     * the URL differs.
     */
    public static Observable<BaseEntity<OneCardTransferResp>> getWalletTransferPreview() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().sendNewRetailTransferWalletReq("https://app-server.example/app.php?c=pifa&m=balance&a=b2wpreview", createUrlParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Varargs twin of uploadFileList with the same "0", "1"… keying. Calling it with no files
     * gives an empty array and sends no file parts.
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

    public static Observable<BaseEntity> deleteAddress(String param) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("id", param);
        return ApiManager.getRxNetWorkApi().deleteAddr("https://app-server.example/app.php?c=user&m=address&a=delete", createUrlParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * No token is sent; the request relies only on mobile, code and the new password.
     */
    public static Observable<BaseEntity> resetPassword(String phone, String code, String newPwd) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("mobile", phone);
        params.put("code", code);
        params.put("psw", newPwd);
        return ApiManager.getRxNetWorkApi().forgetPwd(createParams(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * Only id is required. userid, ln and la are left out when null or "".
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
        return ApiManager.getRxNetWorkApi().getBtInfo(createParams(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * Credentials come from the caller here, not from LoginController, so the request can use an
     * account other than the logged-in one.
     */
    public static Observable<BaseEntity<MddWalletResp>> getMddWallet2(String userId, String token, String mobile) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", userId);
        params.put("token", token);
        params.put("mobile", mobile);
        return ApiManager.getRxNetWorkApi().getMddWallet(createParams(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<MemberShareListResp>> getProxyShareList(int currPage) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());
        params.put("token", LoginController.getToken());
        params.put("mobile", LoginController.getMobile());

        params.put("page", String.valueOf(currPage));
        return ApiManager.getRxNetWorkApi().getProxyShareListData(createParams(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * Empty parameter map; the URL alone selects the data.
     */
    public static Observable<BaseEntity<MLFPrivilegeResp>> getMlfPrivilegeInfo() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().getUserMLFPrivilegeInfo("https://app-server.example/app.php?c=cube&m=index&a=index", createUrlParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Same interface method and response type as getWalletTransferPreview, but c=s instead of
     * c=pifa. The URL alone decides which preview is returned, so the two must not be merged.
     */
    public static Observable<BaseEntity<OneCardTransferResp>> getWalletTransferPreviewInfo() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().sendNewRetailTransferWalletReq("https://app-server.example/app.php?c=s&m=user&a=b2wpreview", createUrlParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * nums is sent as "id" and erp as "merId".
     */
    public static Observable<BaseEntity> deleteRechargeOffer(String nums, String erp) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("id", nums);
        params.put("merId", erp);
        return ApiManager.getRxNetWorkApi().deleteOffer("https://app-server.example/app.php?c=scan&m=scanrecharge&a=detele", createUrlParams(params))
                 .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * num is omitted when count is empty; fid is always sent.
     */
    public static Observable<BaseEntity> gatherSteps2(String uid, String count) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("fid", uid);
        if (!TextUtils.isEmpty(count)) {
            params.put("num", count);
        }
        return ApiManager.getRxNetWorkApi().gatherSteps("https://app-server.example/app.php?c=user&m=steal&a=get", createUrlParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Page size 16; the page number is sent as its decimal text, e.g. 3 becomes "3".
     */
    public static Observable<BaseEntity<List<BtcInfoResp>>> getBtcList2(String beautyId, int page) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("beauty_id", beautyId);
        params.put("page", page + "");
        params.put("num", 16 + "");
        return ApiManager.getRxNetWorkApi().getBtcList(createParams(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * Empty map wrapped with createParams, so the request carries no keys from this method.
     */
    public static Observable<BaseEntity<List<MemberAllBenefitsResp>>> getMemberAllBenefits() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        return ApiManager.getRxNetWorkApi().getMemberAllBenefitInfo(createParams(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

    /**
     * lng and lat are always put, even when empty. getBtInfo2, by contrast, omits empty
     * coordinates.
     */
    public static Observable<BaseEntity<PurchaseOrderGoodsResp>> getPurchaseOrderGoodsList2(String id, String longitude, String latitude, int page) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("wh", id);
        params.put("lng", longitude);
        params.put("lat", latitude);
        params.put("page", String.valueOf(page));
        params.put("num", String.valueOf("10"));
        return ApiManager.getRxNetWorkApi().getPurchaseOrderGoodsList("https://app-server.example/app.php?c=lur&m=goods&a=index", createUrlParams(params))
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseEntity<List<UserPackResp>>> getUserPackage2(String page, String num) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", LoginController.getUserId());
        params.put("token", LoginController.getToken());
        params.put("mobile", LoginController.getMobile());
        params.put("type", page);
        params.put("page", num);
        return ApiManager.getRxNetWorkApi().getUserPackage(createParams(params)).onErrorResumeNext(new HttpResponseFunc()).subscribeOn(Schedulers.io());
    }

}
