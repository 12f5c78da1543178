/*
 * Gson-mapped entrance data: two status codes, isAgent and isCustomer, plus a list of ItemBean
 * entries with image, level, title and a background cover read from the CUSTOMER_COVER key.
 * isBroker and isCustomer each return true only when their code is exactly "2", so null, empty or
 * any other code gives false. The list and both codes can be replaced through setters after
 * parsing.
 */
package com.zennerel.client.model.net.goddess;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoddessEntranceListBean {

    public String isAgent;
    public String isCustomer;
    public List<ItemBean> list;

    public String getCustomer(){
        return isCustomer;
    }
    public String getIsAgent() {
        return isAgent;
    }
    public List<ItemBean> getList() {
        return list;
    }
    public boolean isBroker(){
        String agent = getIsAgent();
        return TextUtils.isEmpty( agent ) ? false : TextUtils.equals(agent,"2");
    }
    /**
     * The boolean isCustomer() shares its name with the isCustomer field, which Java allows; the
     * raw field value is read through getCustomer and written through setCustomer.
     */
    public boolean isCustomer(){
        String customer = getCustomer();
        return TextUtils.isEmpty(customer) ? false : TextUtils.equals(customer,"2");
    }   

    public void setCustomer(String customer){
        this.isCustomer = customer;
    }

    public void setIsAgent(String isAgent) {
        this.isAgent = isAgent;
    }

    public void setList(List<ItemBean> list) {
        this.list = list;
    }

    public static class ItemBean {
        public String image;
        public String level;
        public String title;

        /**
         * Unlike the other item fields, this one is renamed from an upper-case key,
         * CUSTOMER_COVER, and it has a getter but no setter.
         */
        @SerializedName( "CUSTOMER_COVER" )
        public String backgroundcover;

        public String getBackgroundcover() {
            return backgroundcover;
        }
    
        public String getImage() {
            return image;
        }
        public String getLevel() {
            return level;
        }
        public String getTitle() {
            return title;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
