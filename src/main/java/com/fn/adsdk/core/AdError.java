package com.fn.adsdk.core;

/**
 * An ad error: a code (a decimal string), the source that raised it, a message and a detail.
 * FNErrors prints it as "source:message(detail)".
 */
public class AdError {

    public final String code;
    public final String source;
    public final String message;
    public final String detail;

    public AdError(String code, String source, String message, String detail) {
        this.code = code;
        this.source = source;
        this.message = message;
        this.detail = detail;
    }

    public static AdError create(String code, String detail, String message) {
        return new AdError(code, "", message, detail);
    }

    public String getCode() {
        return code;
    }

    public String getSource() {
        return source;
    }

    public String getMessage() {
        return message;
    }

    public String getDetail() {
        return detail;
    }

    public String getFullMessage() {
        return "code:[ " + code + " ]desc:[ " + message + " ]detail:[ " + detail + " ]";
    }

    @Override
    public String toString() {
        return getFullMessage();
    }
}
