/*
 * Turns the stored JSON text of one bid back into a Bid, copying each known key into its field.
 */
package com.fn.adsdk.loader;

import org.json.JSONObject;

/**
 * A header-bidding answer for one unit: price, win/loss urls, expiry and the offer.
 */
public class Bid {

    public String bidId;
    public String currency;
    public double price;
    public String nurl;
    public String lurl;
    public String unitId;
    public int nwFirmId;
    public boolean isSuccess;
    public int errCode;
    public String errMsg;
    public long expire;
    public long outDataTime;
    public boolean isSendWinurl;
    public String offerData;

    /**
     * Reads the JSON BidCache stores; null for text that is not such JSON.
     */
    public static Bid parse(String text) {
        try {
            JSONObject json = new JSONObject(text);
            Bid bid = new Bid();
            // The opt getters do not throw on a missing key: strings become empty, ints and longs
            // 0, booleans false and price NaN, so JSON with none of these keys still yields a Bid.
            bid.bidId = json.optString("bid_id");
            bid.currency = json.optString("cur");
            bid.price = json.optDouble("price");
            bid.nurl = json.optString("nurl");
            bid.lurl = json.optString("lurl");
            bid.unitId = json.optString("unit_id");
            bid.nwFirmId = json.optInt("nw_firm_id");
            // Only the number 1 counts as success; 0, 2 or a missing key all give false.
            bid.isSuccess = json.optInt("is_success") == 1;
            bid.errCode = json.optInt("err_code");
            bid.errMsg = json.optString("err_msg");
            bid.expire = json.optLong("expire");
            bid.outDataTime = json.optLong("out_data_time");
            bid.isSendWinurl = json.optBoolean("is_send_winurl");
            bid.offerData = json.optString("offer_data");
            return bid;
        } catch (Exception e) {
            return null;
        }
    }
}
