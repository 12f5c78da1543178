/*
 * A screen/presenter contract: loadData takes no arguments, success returns only the data bean,
 * and failure returns the full response.
 */
package com.zennerel.client.market.fifthGeneration.presenter;

import com.zennerel.client.market.fifthGeneration.bean.FifthGenerationIdentifyBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;

public interface FifthGenerationIdentifyMvp
{
    interface View
    {
        void setData(FifthGenerationIdentifyBean responseBean);
        void onError(NetRequestResponseBean<FifthGenerationIdentifyBean> error);
    }

    interface Presenter
    {
        void loadData();
    }
}
