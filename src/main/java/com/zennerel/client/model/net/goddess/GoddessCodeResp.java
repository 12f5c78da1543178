/*
 * Gson-mapped holder of five plain strings whose JSON keys match the field names exactly; getters
 * and setters exist only for recommendMobile and recommendUser, so recommendCode, recommendName
 * and mobile are read or written as public fields directly.
 */
package com.zennerel.client.model.net.goddess;

/**
 * Description : 验证码请求
 */
public class GoddessCodeResp {

    public String recommendMobile;                                  /* 是 *string 中介的手机号*/
    public String recommendCode;
    public String recommendUser;                                    /* 是 *string 中介推荐者*/
    public String recommendName;
    public String mobile;

    public String getRecommendMobile() {
        return recommendMobile;
    }


    public String getRecommendUser() {
        return recommendUser;
    }


    public void setRecommendMobile( String recommendMobile ) {
        this.recommendMobile = recommendMobile;
    }


    public void setRecommendUser( String recommendUser ) {
        this.recommendUser = recommendUser;
    }
}
