/*
 * Holds the user's QR code value and an explanation URL, exposed through read-only getters.
 */
package com.zennerel.client.model.net.user;

public class UserQRCodeResp {

    public String userQRcode;
    public String explainUrl;

    public String getExplainUrl() {
        return explainUrl;
    }


    public String getUserQRcode() {
        return userQRcode;
    }

}
