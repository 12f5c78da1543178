/*
 * Holds an app update check result as Gson reads it. versionCode, enforce and isNative are kept as
 * text, and the release notes come as a list of strings. downloadUrl is bound to the all-lowercase
 * downloadurl key, and every other field maps by its own name. isForcedUpdate is the only logic,
 * turning the enforce text into a boolean.
 */
package com.zennerel.client.model.net;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpDataApkResp {

    public String versionName;
    public String versionCode;
    public String packageName;
    public int state;
    /**
     * Without this annotation Gson would look for a downloadUrl key and leave the field null.
     */
    @SerializedName("downloadurl")
    public String downloadUrl;
    public String enforce;
    public String appType;
    public String isNative;
    public String uploadUrl;
    /**
     * content is null when the key is missing.
     */
    public List<String> content;

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getEnforce() {
        return enforce;
    }

    public void setEnforce(String enforce) {
        this.enforce = enforce;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getIsNative() {
        return isNative;
    }

    public void setIsNative(String isNative) {
        this.isNative = isNative;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public List<String> getContent() {
        return content;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }

    /**
     * True only when enforce is exactly "2". TextUtils.equals handles null, so a missing key gives
     * false, as do "1" and " 2".
     */
    public boolean isForcedUpdate() {
        return TextUtils.equals(enforce, "2");
    }
}
