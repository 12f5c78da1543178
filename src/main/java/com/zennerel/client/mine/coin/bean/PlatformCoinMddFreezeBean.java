/*
 * Holds one page of freeze entries and a has_next flag. The adapter shows each entry's fmt_type,
 * time and fmt_money, and picks the money color by action.
 */
package com.zennerel.client.mine.coin.bean;

import com.zennerel.client.base.bean.BaseBean;

import java.util.List;

public class PlatformCoinMddFreezeBean extends BaseBean {

    public String has_next;
    public List<InfoBean> list;

    public class InfoBean extends BaseBean  {
        public String type;
        public String time;
        public String action;
        public String fmt_type;
        public String money;
        public String fmt_money;
    }
}
