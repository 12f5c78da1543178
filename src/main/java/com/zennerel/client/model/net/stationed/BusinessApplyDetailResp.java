/*
 * Holds every detail of a submitted application: name, industry, contact person, mobile, ID card
 * number, province, city and district, company data, area, email, address and two photo models.
 * Most fields are strings, while aptitudePic and beautyPic hold QualificationPhotoModel and
 * BeautyPhotoModel objects that stay null until set. Each field is public with a matching getter
 * and setter, so a value can be written directly or through its accessor with the same effect.
 */
package com.zennerel.client.model.net.stationed;

import com.zennerel.client.model.BeautyPhotoModel;
import com.zennerel.client.model.QualificationPhotoModel;

/**
 * Has no logic of its own, so adding a value here means adding its field together with its getter
 * and setter to keep the accessor pattern consistent.
 */
public class BusinessApplyDetailResp {

    //详情界面所入驻的服务名(ps:申请项目名)
    public String beautyName;

    //所属行业
    public String industryType;

    //代码(无实际意义)
    public String code;

    //手机号码
    public String mobile;

    //联系人
    public String master;

    //身份证号码
    public String IDcard;

    //所处省份
    public String province;

    //所处本市
    public String city;

    //所处所区
    public String district;

    //合作公司名称
    public String company;

    //公司负责人
    public String companyMaster;

    //执业证书编号
    public String companyNum;

    //占地面积
    public String acreage;

    //联系邮箱
    public String email;

    //营业执照上的详细地址
    public String address;

    //执业资质照片，包括营业执照和执业证书的照片
    public QualificationPhotoModel aptitudePic;

    //门店照片
    public BeautyPhotoModel beautyPic;

    public String getAcreage() {
        return acreage;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Returns the stored model object itself, so changes made through the returned reference also
     * change this response; getBeautyPic behaves the same way.
     */
    public QualificationPhotoModel getAptitudePic() {
        return aptitudePic;
    }

    public String getBeautyName() {
        return beautyName;
    }

    public BeautyPhotoModel getBeautyPic() {
        return beautyPic;
    }

    public String getCity() {
        return city;
    }

    public String getCode() {
        return code;
    }

    public String getCompany() {
        return company;
    }

    public String getCompanyMaster() {
        return companyMaster;
    }

    public String getCompanyNum() {
        return companyNum;
    }

    public String getDistrict() {
        return district;
    }

    public String getEmail() {
        return email;
    }

    /**
     * With two leading capitals, java.beans.Introspector keeps the property name as IDcard rather
     * than lowercasing it to iDcard.
     */
    public String getIDcard() {
        return IDcard;
    }

    public String getIndustryType() {
        return industryType;
    }

    public String getMaster() {
        return master;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public void setAcreage(String acreage) {
        this.acreage = acreage;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Stores the reference given, null included, with no copy or check.
     */
    public void setAptitudePic(QualificationPhotoModel aptitudePic) {
        this.aptitudePic = aptitudePic;
    }

    public void setBeautyName(String beautyName) {
        this.beautyName = beautyName;
    }

    /**
     * Like setAptitudePic, keeps the caller's reference directly.
     */
    public void setBeautyPic(BeautyPhotoModel beautyPic) {
        this.beautyPic = beautyPic;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCompanyMaster(String companyMaster) {
        this.companyMaster = companyMaster;
    }

    public void setCompanyNum(String companyNum) {
        this.companyNum = companyNum;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIDcard(String IDcard) {
        this.IDcard = IDcard;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    public void setMaster(String master) {
        this.master = master;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
