/*
 * Contract for a paged list: loadData takes page, page size and a type string, and the view gets
 * the full response bean through setData or onError.
 */
package com.zennerel.client.mine.withdraw.prensenter;

import com.zennerel.client.mine.withdraw.Bean.WithdrawRecordBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;

public interface WithdrawRecordMvp {

    interface View {
        void setData(NetRequestResponseBean<WithdrawRecordBean> responseBean);

        void onError(NetRequestResponseBean<WithdrawRecordBean> responseBean);
    }

    interface Presenter {
        void loadData(int page, int num, String type);
    }
}
