/*
 * Shows a vertical list of bargain entries and opens the goods detail screen when a row or its
 * bargain button is tapped. initView wires the adapter and click handlers, then sends the first
 * request using the coordinates kept by LoginController. onRefresh repeats that request, and each
 * response replaces the whole list on the main thread. The isRefresh flag is shared by onRefresh,
 * onPause and the network callbacks. It is set when a refresh starts and cleared by each callback,
 * so a pause while a refresh is still outstanding sends another request.
 */
package com.zennerel.client.home.fragment.freecharge;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.bargain_module.BargainInfoEntity;
import com.zennerel.client.model.net.common_module.LoadMoreListResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.BaiYeBargainGoodsDetailActivity;
import com.zennerel.client.ui.adapter.bargain_module.BaiYeBargainAreaListAdapter;
import com.zennerel.client.ui.pullview.MddLoadMoreView;

import core.base.utils.CommonUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class FreeChargeFragment extends BaseRootFragment
{
    @BindView(R.id.recyclerView)
    public RecyclerView                  recyclerView;

    public BaiYeBargainAreaListAdapter adapter;

    /**
     * True from the start of onRefresh until a network callback runs; onPause reads it to decide
     * whether to request again.
     */
    public boolean isRefresh;

    @Override
    public int getLayoutResource()
    {
        return R.layout.fragment_special;
    }

    @Override
    public void initView()
    {
        adapter = new BaiYeBargainAreaListAdapter();

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new MddLoadMoreView());

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                // Taps are gated by CommonUtil.isClickable(); when it returns false the tap is
                // dropped without opening anything.
                if (!CommonUtil.isClickable()) return;

                // The cast holds because the adapter's data are the BargainInfoEntity items set in
                // onSuccess; only the entity id is passed to the detail screen.
                BargainInfoEntity infoEntity = (BargainInfoEntity) adapter.getData().get(position);
                BaiYeBargainGoodsDetailActivity.start(view.getContext(), infoEntity.id);
            }
        });


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener()
        {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
            {
                try
                {
                    int id = view.getId();
                    // Only the bargain button is handled, and it opens the same detail screen as a
                    // row tap; other child views that report clicks have no effect.
                    if (id == R.id.btn_to_bargain)
                    {

                        if (!CommonUtil.isClickable()) return;

                        BargainInfoEntity infoEntity = (BargainInfoEntity) adapter.getData().get(position);
                        BaiYeBargainGoodsDetailActivity.start(view.getContext(), infoEntity.id);
                    }
                }
                catch (Exception e)
                {
                    // A lookup failure, such as a position no longer in the data, is only printed,
                    // so the tap does nothing.
                    e.printStackTrace();
                }
            }
        });

        // Both values come from LoginController as strings and are passed longitude first,
        // matching the parameter order of sendBargainAreaListDataReq.
        String latitude  = LoginController.getLatitude();
        String longitude = LoginController.getLongitude();

        sendBargainAreaListDataReq(longitude, latitude);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Example: onRefresh sets isRefresh and the user leaves before any callback fires; onPause
        // sees true and sends the same request again.
        if (isRefresh) onRefresh();
    }

    public void onRefresh()
    {
        try
        {
            // Set before the request, so an exception inside it leaves the flag true and the next
            // pause retries; the catch below discards the exception without a trace.
            isRefresh = true;

            String latitude  = LoginController.getLatitude();
            String longitude = LoginController.getLongitude();
            sendBargainAreaListDataReq(longitude, latitude);
        }
        catch (Exception e)
        {
        }
    }

    private void sendBargainAreaListDataReq(String longitude, String latitude)
    {
        // Both outer arguments are fixed at "1", so a refresh sends exactly the request initView
        // sent. observeOn delivers the callbacks on the main thread, where the adapter may be
        // changed.
        HttpUtil.fetchBargainAreaList("1", longitude, latitude, String.valueOf(1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<LoadMoreListResp<BargainInfoEntity>>>()
                {
                    @Override
                    public void onFinish(int tag, String message, BaseEntity<LoadMoreListResp<BargainInfoEntity>> entity)
                    {
                        super.onFinish(tag, message, entity);
                        // Each terminal callback clears the flag so onPause stops re-requesting.
                        isRefresh = false;
                    }

                    @Override
                    public void onConnectionTimeout(String message)
                    {
                        super.onConnectionTimeout(message);
                        isRefresh = false;
                    }

                    @Override
                    public void onError(int code, String info, String debugType)
                    {
                        super.onError(code, info, debugType);
                        isRefresh = false;
                    }

                    @Override
                    public void onSuccess(BaseEntity<LoadMoreListResp<BargainInfoEntity>> entity)
                    {
                        try
                        {
                            isRefresh = false;
                            List<BargainInfoEntity> list = entity.getData().getDataList();
                            // setNewData replaces the adapter's rows rather than appending. A
                            // missing body throws here and is caught, which keeps the old rows;
                            // the flag was already cleared above.
                            adapter.setNewData(list);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
