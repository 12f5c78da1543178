/*
 * Groups the areas of one district: the district number and name, with a list of AreaList entries.
 */
package com.zennerel.client.model.net;

import java.util.List;

/**
 * 商圈列表数据
 */

public class AreaListResp {

    public int district;
    public String name;
    public List<AreaList> towns;

    public static class AreaList {

        public int nearby;
        public int total;
        public String name;
        public String parentName;
        public String street;
        /**
         * Defaults to false until setChecked or a direct assignment changes it.
         */
        public boolean checked;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

}
