/*
 * Carries one store result for an industry listing and exposes its cover, name, id, range and
 * score through the IBeautyInfo methods it overrides. The score is a float served by two getters,
 * and the range comes from the field ranges. Two helpers turn string flags into booleans by exact,
 * case-sensitive equals calls made on the field itself. They therefore need that field to be
 * non-null. The nested ServiceBean holds per-service prices and flags as strings, plus one rule
 * for direct projects.
 */
package com.zennerel.client.model.net;

import android.text.TextUtils;

import com.zennerel.client.model.IBeautyInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IndustryMoreResp implements IBeautyInfo
{
    public String id;
    public String name;
    public String beautyName;
    public String beautyCover;
    public String longitude;
    public String latitude;
    /**
     * A float, so getStoreScore and getStoreScoreF return the same value with no conversion.
     */
    public float storeScore;
    public String isMember;
    /**
     * The interface method getRange reads this field. It has no setter, so only deserialization or
     * direct assignment fills it.
     */
    public String ranges;
    public String serviceTotal;
    /**
     * Declared as ArrayList, so setService accepts only an ArrayList, while getService hands the
     * same reference back typed as List.
     */
    public ArrayList<ServiceBean> service;
    public String type;
    public String industryType;
    public String beautyActive;


    /**
     * Calls equals on the field, so beautyActive must be non-null or this throws
     * NullPointerException. The match is case-sensitive: "yes" gives true, while "Yes" or "no"
     * gives false.
     */
    public boolean isBeautyActive()
    {
        return beautyActive.equals("yes");
    }

    /**
     * Returns true exactly when isMember equals "no", and false for "yes" or any other value. A
     * null isMember throws NullPointerException, because equals is called on the field.
     */
    public boolean Member()
    {
        return isMember.equals("no");
    }

    @Override
    public String getBeautyCover()
    {
        return beautyCover;
    }

    @Override
    public String getBeautyName()
    {
        return beautyName;
    }

    @Override
    public String getId()
    {
        return id;
    }

    public String getIndustryType()
    {
        return industryType;
    }

    public String getIsMember()
    {
        return isMember;
    }

    public String getLatitude()
    {
        return latitude;
    }

    public String getLongitude()
    {
        return longitude;
    }

    public String getName()
    {
        return name;
    }

    /**
     * Returns ranges under the interface's name getRange.
     */
    @Override
    public String getRange()
    {
        return ranges;
    }

    public List<ServiceBean> getService()
    {
        return service;
    }

    public String getServiceTotal()
    {
        return serviceTotal;
    }

    public float getStoreScore()
    {
        return storeScore;
    }

    /**
     * Gives the same value as getStoreScore, under the name the interface requires.
     */
    @Override
    public float getStoreScoreF()
    {
        return storeScore;
    }

    public String getType()
    {
        return type;
    }


    public void setBeautyCover(String beautyCover)
    {
        this.beautyCover = beautyCover;
    }

    public void setBeautyName(String beautyName)
    {
        this.beautyName = beautyName;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setIndustryType(String industryType)
    {
        this.industryType = industryType;
    }

    public void setIsMember(String isMember)
    {
        this.isMember = isMember;
    }

    public void setLatitude(String latitude)
    {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude)
    {
        this.longitude = longitude;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setService(ArrayList<ServiceBean> service)
    {
        this.service = service;
    }

    public void setServiceTotal(String serviceTotal)
    {
        this.serviceTotal = serviceTotal;
    }

    public void setStoreScore(float storeScore)
    {
        this.storeScore = storeScore;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    /**
     * A service offered by the store. Every price and count is a string, so a caller must parse
     * before comparing or summing.
     */
    public static class ServiceBean implements Serializable
    {

        public String serviceId;
        public String serviceSubtitle;
        public String serviceName;
        /**
         * memberPrice, price, originalPrice and partnerPrice are separate strings, with no rule
         * here choosing among them.
         */
        public String memberPrice;
        public String price;
        public String appointTotal;
        public String originalPrice;
        public String partnerPrice;
        public String serviceCover;
        public String serviceTime;
        public String tag;
        /**
         * Stored raw. Unlike the ItemBean in IndexResp, this class has no helper that reads "2" as
         * a package.
         */
        public String isPackage;
        public String genre;
        public String isPlatform;
        public List<ProjectActive> active;

        public String getPartnerPrice()
        {
            return partnerPrice;
        }

        public void setPartnerPrice(String partnerPrice)
        {
            this.partnerPrice = partnerPrice;
        }

        public String getGenre()
        {
            return genre;
        }

        public void setGenre(String genre)
        {
            this.genre = genre;
        }

        public String getIsPlatform()
        {
            return isPlatform;
        }

        public void setIsPlatform(String isPlatform)
        {
            this.isPlatform = isPlatform;
        }

        /**
         * Same rule as ItemBean.isDirectProject in IndexResp: genre must be "1" and isPlatform
         * "2". Genre "1" with a null isPlatform gives false.
         */
        public boolean isDirectProject()
        {
            return !TextUtils.isEmpty(genre) && !TextUtils.isEmpty(isPlatform) && TextUtils.equals(genre, "1") && TextUtils.equals(isPlatform, "2");
        }

        public String getServiceId()
        {
            return serviceId;
        }

        public String getServiceSubtitle()
        {
            return serviceSubtitle;
        }

        public String getServiceName()
        {
            return serviceName;
        }

        public String getMemberPrice()
        {
            return memberPrice;
        }

        public String getPrice()
        {
            return price;
        }

        public String getAppointTotal()
        {
            return appointTotal;
        }

        public String getOriginalPrice()
        {
            return originalPrice;
        }

        public String getServiceCover()
        {
            return serviceCover;
        }

        public String getServiceTime()
        {
            return serviceTime;
        }

        public List<ProjectActive> getActive()
        {
            return active;
        }

        public void setServiceId(String serviceId)
        {
            this.serviceId = serviceId;
        }

        public void setServiceSubtitle(String serviceSubtitle)
        {
            this.serviceSubtitle = serviceSubtitle;
        }

        public void setServiceName(String serviceName)
        {
            this.serviceName = serviceName;
        }

        public void setMemberPrice(String memberPrice)
        {
            this.memberPrice = memberPrice;
        }

        public void setPrice(String price)
        {
            this.price = price;
        }

        public void setAppointTotal(String appointTotal)
        {
            this.appointTotal = appointTotal;
        }

        public void setOriginalPrice(String originalPrice)
        {
            this.originalPrice = originalPrice;
        }

        public String getIsPackage()
        {
            return isPackage;
        }

        public String getTag()
        {
            return tag;
        }

        public void setTag(String tag)
        {
            this.tag = tag;
        }

        public void setIsPackage(String isPackage)
        {
            this.isPackage = isPackage;
        }

        public void setServiceCover(String serviceCover)
        {
            this.serviceCover = serviceCover;
        }

        public void setServiceTime(String serviceTime)
        {
            this.serviceTime = serviceTime;
        }

        public void setActive(List<ProjectActive> active)
        {
            this.active = active;
        }


    }

}
