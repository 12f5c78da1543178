/*
 * Contract for paging FifthGenerationGiftBean results: the presenter loads a page by number and
 * size, and the view gets the response bean on success or on error.
 */
package com.zennerel.client.market.fifthGeneration.presenter;

import com.zennerel.client.market.fifthGeneration.bean.FifthGenerationGiftBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;

public interface FifthGenerationGiftMvp {
    // Presenter
    interface Presenter{
        void loadData(int page, int num);
    }

    // View
    interface View {
        void setData(NetRequestResponseBean<FifthGenerationGiftBean> result);

        void onError(NetRequestResponseBean<FifthGenerationGiftBean> result);
    }
}
