/*
 * Contract between the special offer screen and its loader: the presenter fetches one page of
 * goods, and the view receives the response bean on success or failure.
 */
package com.zennerel.client.home.fragment.specialoffer;

import com.zennerel.client.home.bean.SpecialOfferGoodsAllBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;

public class SpecialOfferMvp {

    public interface View {

        void setData(NetRequestResponseBean<SpecialOfferGoodsAllBean> bean);

        void onError(NetRequestResponseBean<SpecialOfferGoodsAllBean> bean);
    }

    public interface Presenter{

        /**
         * page is the page number and num the number of items to ask for.
         */
        void loadData(int page, int num);
    }
}
