/*
 * Models a payment-center response and turns its payment options into rows for a grouped recycler
 * list: one header row, then one selectable item row per payment option. getGroups builds the rows
 * from the server-supplied payUrl list, or falls back to configurationGroup's three built-in
 * options when that list is empty. The built list is cached in groups, so it is only built on the
 * first call that finds groups empty.
 */
package com.zennerel.client.payment.bean;

import com.zennerel.client.R;
import com.zennerel.client.base.bean.BaseBean;
import com.zennerel.client.base.fragment.BaseRecyclerItemGroup;
import com.zennerel.client.utils.Text.TextTool;

import java.util.ArrayList;
import java.util.List;

public class PaymentCenterBean extends BaseBean {


    public String orderNumber;
    public String orderNo;
    public String orderID;
    public String orderId; //订单ID
    public String orderType;
    public String serviceType;
    /**
     * Server-supplied payment options; each element becomes one item row in getGroups.
     */
    public List<PayWayBean> payUrl = new ArrayList<PayWayBean>();
    public String price; //应付款金额
    public String priceDes; //应付款金额描述
    public String subtotal; //商品总计
    public boolean hiddenSeparate; //隐藏下划线
    /**
     * Cache for getGroups; an empty list means the rows have not been built yet.
     */
    public List<BaseRecyclerItemGroup> groups = new ArrayList<BaseRecyclerItemGroup>();

    //getter
    public List<BaseRecyclerItemGroup> getGroups() {

        // Once groups is non-empty it is returned as is, so later edits to payUrl do not change
        // the rows unless groups is cleared first.
        if (groups.size() < 1) {

            if (payUrl.size() > 0) {

                List<BaseRecyclerItemGroup> _groups = new ArrayList<BaseRecyclerItemGroup>();

                //头部支付订单
                BaseRecyclerItemGroup group0 = new BaseRecyclerItemGroup();
                group0.name = "支付订单";
                group0.groupEnum = BaseRecyclerItemGroup.GroupEnum.HEADERVIEW;
                // Header rows use section 0 and tag 1, while item rows use section 1 and tag 2;
                // both builders keep these values the same.
                group0.itemPosition = 0;
                group0.section = 0;
                group0.tag = 1;
                _groups.add(group0);

                for (int i = 0; i < payUrl.size(); i++) {

                    // A failure while building one option drops only that row, but later rows
                    // still take their own index i as itemPosition.
                    try {
                        BaseRecyclerItemGroup group = new BaseRecyclerItemGroup();
                        group.name = payUrl.get(i).pay_name;
                        // exObj holds either an icon address string from the server or, after the
                        // fallback below, an int resource id from payOpIcoin.
                        group.exObj = TextTool.defaultIfEmpty(payUrl.get(i).pay_icon, "");
                        //无图标地址时使用本地图标
                        if (TextTool.isEmpty((String) group.exObj)) {
                            try {
                                // A pay_id other than 1, 2 or 12 leaves exObj as the empty string,
                                // so no local icon is used.
                                if (payUrl.get(i).pay_id == 1) { //微信
                                    group.exObj = payOpIcoin[0];
                                } else if (payUrl.get(i).pay_id == 2) { //支付宝
                                    group.exObj = payOpIcoin[1];
                                } else if (payUrl.get(i).pay_id == 12) { //钱包
                                    group.exObj = payOpIcoin[2];
                                }
                            } catch (Exception e) {
                            }
                        }
                        group.groupEnum = BaseRecyclerItemGroup.GroupEnum.ITEMVIEW;
                        group.itemPosition = i;
                        // Kept so the selection handler can tell which option a row stands for
                        // without reading payUrl again.
                        group.itemTag = payUrl.get(i).pay_id; //保存支付方式标识供判断
                        group.section = 1;
                        try {
                            // Carries the success address with the row, e.g. a row built from an
                            // option whose succeed_url is set keeps that value in subItemTag.
                            group.subItemTag = payUrl.get(i).succeed_url;
                        } catch (Exception e) {}
                        // The option at index 0 starts selected and every later one starts
                        // unselected.
                        if (i == 0) {
                            group.itemSelected = true;
                        } else {
                            group.itemSelected = false;
                        }
                        group.tag = 2;
                        _groups.add(group);
                    } catch (Exception e) {
                    }

                }

                groups = _groups;
            } else {
                groups = configurationGroup();
            }
        }

        return groups;
    }

    /**
     * payOpIcoin, payOpEnum and payOpTitle are read by the same index in configurationGroup, and
     * only payOpIcoin's length bounds that loop. A shorter title or enum array would throw there
     * and drop the rows past its end.
     */
    public static int[] payOpIcoin = {
            R.mipmap.icon_wechat_pay,
            R.mipmap.icon_ali_pay,
            R.mipmap.icon_mdd_pay,
    }; //微信 支付宝 钱包支付

    public static int[] payOpEnum = {
            1,
            2,
            3,
    }; //支付方式类型标识

    public static String[] payOpTitle = {
            "微信",
            "支付宝",
            "乐乐钱包"
    };

    //配置主视图的分组
    public static List<BaseRecyclerItemGroup> configurationGroup() {
        // A new list is built on each call, so callers never share the returned rows.
        List<BaseRecyclerItemGroup> _groups = new ArrayList<BaseRecyclerItemGroup>();

        //头部支付订单
        BaseRecyclerItemGroup group0 = new BaseRecyclerItemGroup();
        group0.name = "支付订单";
        group0.groupEnum = BaseRecyclerItemGroup.GroupEnum.HEADERVIEW;
        group0.itemPosition = 0;
        group0.section = 0;
        group0.tag = 1;
        _groups.add(group0);

        //支付方式Item
        for (int i = 0; i < payOpIcoin.length; i++) {

            try {
                BaseRecyclerItemGroup group = new BaseRecyclerItemGroup();
                group.name = payOpTitle[i];
                group.exObj = payOpIcoin[i];
                group.groupEnum = BaseRecyclerItemGroup.GroupEnum.ITEMVIEW;
                group.itemPosition = i;
                group.itemTag = payOpEnum[i]; //保存支付方式标识供判断
                group.section = 1;
                if (i == 0) {
                    group.itemSelected = true;
                } else {
                    group.itemSelected = false;
                }
                group.tag = 2;
                _groups.add(group);
            } catch (Exception e) {
            }
        }

        return _groups;
    }

    /**
     * One payment option as sent by the server; getGroups reads pay_id, pay_icon, pay_name and
     * succeed_url from it.
     */
    public static class PayWayBean extends BaseBean {

        /**
         * Compared with 1, 2 and 12 in getGroups to pick a local icon, and copied into the row's
         * itemTag.
         */
        public int pay_id;
        public String pay_icon;
        public String pay_name;
        public String pay_tip;
        public String pay_url;
        public boolean isSelected; //是否选中支付方式
        public boolean hiddenSeparate; //隐藏下划线
        public String succeed_url; //支付成功地址
    }


}
