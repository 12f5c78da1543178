/*
 * Contract pairing a presenter that loads one page of FifthGenFansVarietyBean data, by page number
 * and size, with a view that gets the response on success or failure.
 */
package com.zennerel.client.market.fifthGeneration.presenter;

import com.zennerel.client.market.fifthGeneration.bean.FifthGenFansVarietyBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;

public interface FifthGenFansVarietyMvp {
    // Presenter
    interface Presenter{
        void loadData(int page, int num);
    }

    // View
    interface View {
        void setData(NetRequestResponseBean<FifthGenFansVarietyBean> result);

        void onError(NetRequestResponseBean<FifthGenFansVarietyBean> result);
    }
}
