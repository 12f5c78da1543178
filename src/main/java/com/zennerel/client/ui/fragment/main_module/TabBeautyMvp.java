/*
 * Contract pair between a presenter that loads wildcard data and a view that receives the result.
 */
package com.zennerel.client.ui.fragment.main_module;

import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

public interface TabBeautyMvp {
    interface Presenter {
        void loadWildcardData();

    }

    interface View {
        void setData(NetRequestWildcardInfoBean data);
    }
}
