// Stand-in for hss01248 DialogUtil (com.hss01248.dialog): StyledDialog.
package com.hss01248.dialog;

import com.hss01248.dialog.adapter.SuperLvHolder;
import com.hss01248.dialog.config.ConfigBean;

/** Entry point: builds the settings of a dialog around a custom holder. */
public class StyledDialog {

    public static ConfigBean buildCustom(SuperLvHolder holder) {
        ConfigBean bean = new ConfigBean();
        bean.customContentHolder = holder;
        return bean;
    }
}
