/*
 * Contract where the view receives an already parsed variety bean on success, but only the raw
 * response bean on error.
 */
package com.zennerel.client.mine.withdraw.prensenter;

import com.zennerel.client.mine.withdraw.Bean.WithdrawVarietyBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;

public interface WithdrawVarietyMvp {

    interface View {
        void setData(WithdrawVarietyBean data);

        void onError(NetRequestResponseBean<Object> responseBean);
    }

    interface Presenter {
        void loadData();
    }
}
