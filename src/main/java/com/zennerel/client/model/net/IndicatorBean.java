/*
 * Pairs an industry name with an industry type, both strings, through plain accessors.
 */
package com.zennerel.client.model.net;

public class IndicatorBean
{
    public String industryName;
    public String industryType;

    public String getIndustryName()
    {
        return industryName;
    }

    public String getIndustryType()
    {
        return industryType;
    }

    public void setIndustryName(String industryName)
    {
        this.industryName = industryName;
    }

    public void setIndustryType(String industryType)
    {
        this.industryType = industryType;
    }
}
