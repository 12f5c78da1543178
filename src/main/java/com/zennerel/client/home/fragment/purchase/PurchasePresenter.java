/*
 * Fetches a page of goods for a PintuanGoodsAllMvp view by posting a form request and passing the
 * result back to that view. loadData turns the page number and page size into strings, and each
 * callback of the request manager maps to one view method.
 */
package com.zennerel.client.home.fragment.purchase;

import com.zennerel.client.market.pintuan.bean.PintuanGoodsAllBean;
import com.zennerel.client.market.pintuan.presenter.PintuanGoodsAllMvp;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public class PurchasePresenter implements PintuanGoodsAllMvp.Presenter
{
    public PintuanGoodsAllMvp.View view;

    public PurchasePresenter(@NotNull PintuanGoodsAllMvp.View view)
    {
        this.view = view;
    }

    @Override
    public void loadData(int page,int pagenum)
    {
        // Insertion order is kept, so pages is sent before pagenum. For loadData(1, 10) the form
        // holds pages="1" and pagenum="10".
        LinkedHashMap params = new LinkedHashMap<>();
        
        params.put("pages", "" + page);
        params.put("pagenum", ""+ pagenum);
        NetRequestManager.getInstance().postFormRaw("api/index/goodslist", params, new NetRequestResponseBeanCallBack<PintuanGoodsAllBean>()
        {
            @Override
            public void onFailure(@org.jetbrains.annotations.Nullable NetRequestResponseBean<PintuanGoodsAllBean> response, @NotNull Exception e)
            {
                // The response may be null here; it is forwarded unchanged, and
                // PurchaseFragment.onError does not read it.
                view.onError(response);
            }

            @Override
            public void onSuccess(@NotNull NetRequestResponseBean<PintuanGoodsAllBean> response)
            {
                view.setData(response);
            }

        });
    }
}
