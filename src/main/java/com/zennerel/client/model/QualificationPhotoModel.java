/*
 * Holds three lists of image strings, one per document kind. Each list is set and read as given,
 * with no copying or null checks.
 */
package com.zennerel.client.model;

import java.util.List;

public class QualificationPhotoModel {
    //营业执照数组
    public List<String> logo;
    //身份证数组
    public List<String> IDcard;
    //资质证件数组
    public List<String> aptitude;

    public List<String> getAptitude() {
        return aptitude;
    }

    public List<String> getIDcard() {
        return IDcard;
    }

    public List<String> getLogo() {
        return logo;
    }

    public void setAptitude(List<String> aptitude) {
        this.aptitude = aptitude;
    }

    public void setIDcard(List<String> IDcard) {
        this.IDcard = IDcard;
    }

    public void setLogo(List<String> logo) {
        this.logo = logo;
    }
}
