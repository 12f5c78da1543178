package com.fn.adsdk.floatad;

import android.net.Uri;
import android.text.TextUtils;

import com.fn.adsdk.cache.CacheHelper;
import com.fn.adsdk.common.tools.FNLang;
import com.fn.adsdk.config.AdConfig;
import com.fn.adsdk.core.MainThreadExecutor;
import com.fn.adsdk.loader.BaseRequest;
import com.fn.adsdk.loader.Bid;
import com.fn.adsdk.request.BaseAdRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * One tier of header bidding: sends its units' bid requests to the bid server in one request and
 * reports the units that bid and those that did not, then onFinished. A cancelled tier reports
 * nothing.
 */
public class BidLoader {

    public final List<BaseAdRequest> requests;
    public boolean pollingEnabled;
    public boolean canceled;
    public LoadCallback callback;

    public BidLoader(List<BaseAdRequest> requests) {
        this.requests = requests;
    }

    /**
     * The bid server: /bid on the SDK's server address that Ads.init keeps. The system property
     * adsdk.bidserver (e.g. http://127.0.0.1:8091), off by default, sends the request to it
     * instead; the path stays.
     */
    public static String getBidUrl() {
        Uri url = Uri.parse("https://" + CacheHelper.getString(MainThreadExecutor.getInstance().getContext(), FNLang.SP_NAME, "address", "") + "/bid");
        Uri server = Uri.parse(System.getProperty("adsdk.bidserver", ""));
        if (!TextUtils.isEmpty(server.getAuthority())) {
            url = url.buildUpon().scheme(server.getScheme()).encodedAuthority(server.getEncodedAuthority()).build();
        }
        return url.toString();
    }

    /**
     * Sets the callback and starts the tier. The tier knows only its units, so the request carries
     * no placement id, and no channel info.
     */
    public void setCallback(LoadCallback callback) {
        this.callback = callback;
        new PlacementReportRequest(getBidUrl(), null, MainThreadExecutor.getInstance().generateId(), requests, "")
                .send(new BaseRequest.Callback() {
                    @Override
                    public void onResult(final Object answer) {
                        MainThreadExecutor.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                finish((JSONArray) answer);
                            }
                        });
                    }
                });
    }

    /**
     * Matches the answer's bids to the requests by the unit_id each request sent. A bid with
     * is_success 1 gives its unit the price and is kept in BidCache; the other units, all of them
     * when the request failed, are reported as failed with the bid's error.
     */
    private void finish(JSONArray answer) {
        if (canceled) {
            return;
        }
        Map<String, Bid> bids = new HashMap<String, Bid>();
        for (int i = 0; answer != null && i < answer.length(); i++) {
            Bid bid = Bid.parse(String.valueOf(answer.opt(i)));
            if (bid != null) {
                bids.put(bid.unitId, bid);
            }
        }
        List<AdConfig.UnitConfig> success = new ArrayList<AdConfig.UnitConfig>();
        List<AdConfig.UnitConfig> failed = new ArrayList<AdConfig.UnitConfig>();
        for (BaseAdRequest request : requests) {
            Bid bid = bids.get(request.toJson().optString("unit_id"));
            if (bid != null && bid.isSuccess) {
                request.unit.bidPrice = bid.price;
                BidCache.getInstance().saveBid(request.unit.unitId, bid);
                success.add(request.unit);
            } else {
                request.unit.errorMsg = bid == null ? "no bid" : bid.errMsg;
                failed.add(request.unit);
            }
        }
        if (success.size() > 0) {
            callback.onDataLoaded(success);
        }
        if (failed.size() > 0) {
            callback.onDataFailed(failed);
        }
        callback.onFinished();
    }

    public void cancel() {
        canceled = true;
    }
}
