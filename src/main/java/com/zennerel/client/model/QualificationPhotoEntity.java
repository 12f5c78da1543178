/*
 * A serializable set of image references for a qualification: a company logo, both sides of an
 * identity card and a list of further URLs. It has plain getters and setters, and the list is kept
 * by reference.
 */
package com.zennerel.client.model;

import java.io.Serializable;
import java.util.List;

public class QualificationPhotoEntity implements Serializable {

    public String companyLogo;
    public String identityCardOpposite;
    public String identityCardPositive;
    /**
     * Java serialization of this object needs the list instance itself to be serializable.
     */
    public List<String> urlList;

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getIdentityCardOpposite() {
        return identityCardOpposite;
    }

    public String getIdentityCardPositive() {
        return identityCardPositive;
    }

    public List<String> getUrlList() {
        return urlList;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public void setIdentityCardOpposite(String identityCardOpposite) {
        this.identityCardOpposite = identityCardOpposite;
    }

    public void setIdentityCardPositive(String identityCardPositive) {
        this.identityCardPositive = identityCardPositive;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }
}
