/*
 * Holds the mapinfos settings of a home-page element: type, resource, web type, title, a
 * description, a list of RouterParamEntity params and an isLogin flag. Every accessor passes its
 * field through unchanged, except isNeedLogin, which turns the text flag into a boolean.
 */
package com.zennerel.client.model.net.qiniu_module;

import android.text.TextUtils;

import com.zennerel.client.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 七牛"mapinfos"实体
 */
public class RouterConfigEntity extends BaseBean implements Serializable {
    public String id;
    public String type;
    public String resource;
    public String description;
    /**
     * Kept as text. Only isNeedLogin reads it, so calling setIsLogin changes that method's result.
     */
    public String isLogin;
    public String checkedMainIndex;
    public String webType;
    public String titleName;
    /**
     * getParams returns this same list rather than a copy, so changes made through it show up
     * here.
     */
    public List<RouterParamEntity> params;

    public String getCheckedMainIndex() {
        return checkedMainIndex;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getIsLogin() {
        return isLogin;
    }

    public List<RouterParamEntity> getParams() {
        return params;
    }

    public String getResource() {
        return resource;
    }

    public String getTitleName() {
        return titleName;
    }

    public String getType() {
        return type;
    }

    public String getWebType() {
        return webType;
    }

    public boolean isNeedLogin() {
        // TextUtils.equals accepts null, so a missing flag gives false. Only the exact string "1"
        // gives true; for example, "01" or " 1" gives false.
        return TextUtils.equals(isLogin, "1");
    }

    public void setCheckedMainIndex(String checkedMainIndex) {
        this.checkedMainIndex = checkedMainIndex;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsLogin(String isLogin) {
        this.isLogin = isLogin;
    }

    public void setParams(List<RouterParamEntity> params) {
        this.params = params;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWebType(String webType) {
        this.webType = webType;
    }
}
