/*
 * Contract pairing a view with a presenter: loadData takes a list position, and the view later
 * gets the whole response bean through either setData or onError.
 */
package com.zennerel.client.mine.withdraw.prensenter;

import com.zennerel.client.mine.withdraw.Bean.WithdrawInfoBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;

public interface WithdrawInfoMvp {

    interface View {
        void setData(NetRequestResponseBean<WithdrawInfoBean> responseBean);

        void onError(NetRequestResponseBean<WithdrawInfoBean> responseBean);
    }

    interface Presenter {
        void loadData(int withdrawParamsListPosition);
    }
}
