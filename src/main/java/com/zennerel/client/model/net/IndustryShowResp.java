/*
 * Describes one industry with a name, ratio text and numeric id. It adds a checked flag, which
 * setChecked changes.
 */
package com.zennerel.client.model.net;

public class IndustryShowResp {

    public String industryName;
    public String ratio;
    public String ratioExplain;
    /**
     * The id is an int here, unlike the string ids in the other industry classes.
     */
    public int industryId;
    /**
     * Starts false, and nothing in this class links it to the other fields. Selection state stays
     * on the object until setChecked changes it.
     */
    public boolean checked = false;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getIndustryName() {
        return industryName;
    }

    public String getRatio() {
        return ratio;
    }

    public String getRatioExplain() {
        return ratioExplain;
    }

    public int getIndustryId() {
        return industryId;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public void setRatioExplain(String ratioExplain) {
        this.ratioExplain = ratioExplain;
    }

    public void setIndustryId(int industryId) {
        this.industryId = industryId;
    }
}
