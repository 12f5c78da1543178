/*
 * Contract where the presenter loads home page blocks without arguments and the view receives the
 * same aggregate bean on success and on error.
 */
package com.zennerel.client.home.presenter;

import com.zennerel.client.home.bean.HomeOpWildcardBean;

public interface HomeOpWildcardMvp {
    interface Presenter {
        void loadData();
    }

    interface View {
        void setData(HomeOpWildcardBean bean);

        void onError(HomeOpWildcardBean bean);
    }
}
