/*
 * Holds the options of a city picker. A Builder collects them through chained setters that each
 * return the builder, and build() copies every option field into a new CityConfig. Defaults are
 * declared twice, on CityConfig and on Builder, and the constructor overwrites the CityConfig ones
 * at once, so a changed default takes effect only on the Builder. Each build() produces a separate
 * snapshot, and later builder calls do not alter configs already built.
 */
package com.zennerel.client.view.citypickerview;

import android.content.Context;

/**
 * 城市选择器的配置，用 Builder 构建
 */
public class CityConfig {

    /**
     * 显示的级别：省 / 省市 / 省市区
     */
    public enum WheelType {
        PRO, PRO_CITY, PRO_CITY_DIS
    }

    public String title = "";
    public int confirmTextSize = 16;
    public String confirmTextColor = "#333333";
    public WheelType wheelType = WheelType.PRO_CITY_DIS;
    public boolean showBackground = true;
    public int visibleItemsCount = 5;
    public String defaultProvinceName = "";
    public String defaultCityName = "";
    public String defaultDistrict = "";
    public boolean provinceCyclic = true;
    public boolean cityCyclic = true;
    public boolean districtCyclic = true;
    /**
     * Both custom item values are 0 unless set, because int fields start at 0.
     */
    public int customItemLayout;
    public int customItemTextViewId;

    /**
     * Copies 14 option fields one by one, and the context stays on the builder. A field added to
     * both classes must also be copied here, or it keeps the CityConfig default.
     */
    public CityConfig(Builder builder) {
        this.title = builder.title;
        this.confirmTextSize = builder.confirmTextSize;
        this.confirmTextColor = builder.confirmTextColor;
        this.wheelType = builder.wheelType;
        this.showBackground = builder.showBackground;
        this.visibleItemsCount = builder.visibleItemsCount;
        this.defaultProvinceName = builder.defaultProvinceName;
        this.defaultCityName = builder.defaultCityName;
        this.defaultDistrict = builder.defaultDistrict;
        this.provinceCyclic = builder.provinceCyclic;
        this.cityCyclic = builder.cityCyclic;
        this.districtCyclic = builder.districtCyclic;
        this.customItemLayout = builder.customItemLayout;
        this.customItemTextViewId = builder.customItemTextViewId;
    }

    public static class Builder {
        public Context context;
        public String title = "";
        public int confirmTextSize = 16;
        public String confirmTextColor = "#333333";
        public WheelType wheelType = WheelType.PRO_CITY_DIS;
        public boolean showBackground = true;
        public int visibleItemsCount = 5;
        public String defaultProvinceName = "";
        public String defaultCityName = "";
        public String defaultDistrict = "";
        public boolean provinceCyclic = true;
        public boolean cityCyclic = true;
        public boolean districtCyclic = true;
        public int customItemLayout;
        public int customItemTextViewId;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder confirmTextSize(int confirmTextSize) {
            this.confirmTextSize = confirmTextSize;
            return this;
        }

        /**
         * Sets confirmTextColor; the value is a colour string in the same form as the default.
         */
        public Builder confirTextColor(String confirmTextColor) {
            this.confirmTextColor = confirmTextColor;
            return this;
        }

        public Builder setCityWheelType(WheelType wheelType) {
            this.wheelType = wheelType;
            return this;
        }

        public Builder showBackground(boolean showBackground) {
            this.showBackground = showBackground;
            return this;
        }

        public Builder visibleItemsCount(int visibleItemsCount) {
            this.visibleItemsCount = visibleItemsCount;
            return this;
        }

        /**
         * province, city and district fill defaultProvinceName, defaultCityName and
         * defaultDistrict respectively.
         */
        public Builder province(String province) {
            this.defaultProvinceName = province;
            return this;
        }

        public Builder city(String city) {
            this.defaultCityName = city;
            return this;
        }

        public Builder district(String district) {
            this.defaultDistrict = district;
            return this;
        }

        public Builder provinceCyclic(boolean provinceCyclic) {
            this.provinceCyclic = provinceCyclic;
            return this;
        }

        public Builder cityCyclic(boolean cityCyclic) {
            this.cityCyclic = cityCyclic;
            return this;
        }

        public Builder districtCyclic(boolean districtCyclic) {
            this.districtCyclic = districtCyclic;
            return this;
        }

        public Builder setCustomItemLayout(int customItemLayout) {
            this.customItemLayout = customItemLayout;
            return this;
        }

        public Builder setCustomItemTextViewId(int customItemTextViewId) {
            this.customItemTextViewId = customItemTextViewId;
            return this;
        }

        /**
         * Each call creates a new CityConfig from the builder's current values, so one builder can
         * produce several configs.
         */
        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
