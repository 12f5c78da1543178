// Stand-in for hss01248 DialogUtil (com.hss01248.dialog): Tool.
package com.hss01248.dialog;

import com.hss01248.dialog.config.ConfigBean;

public class Tool {

    /** Dismisses the dialog that bean showed, if it is showing. */
    public static void dismiss(ConfigBean bean) {
        if (bean != null && bean.dialog != null && bean.dialog.isShowing()) {
            bean.dialog.dismiss();
        }
    }
}
