/*
 * Shows goods in a two-column grid, loads them through PurchasePresenter and opens the goods info
 * screen for a tapped item. The fragment keeps one list that the adapter also holds. setData
 * refills it in place and notifies the adapter, and both setData and onError show the empty view
 * whenever that list has no items. The isRefresh flag links onRefresh, the presenter callbacks and
 * onPause, so a pause during an unanswered refresh sends the request again.
 */
package com.zennerel.client.home.fragment.purchase;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.home.adapter.PurchaseAdapter;
import com.zennerel.client.market.pintuan.activity.PintuanGoodsInfoActivity;
import com.zennerel.client.market.pintuan.bean.PintuanGoodsAllBean;
import com.zennerel.client.market.pintuan.presenter.PintuanGoodsAllMvp;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.view.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class PurchaseFragment extends BaseRootFragment implements PintuanGoodsAllMvp.View
{
    @BindView(R.id.recyclerView)
    public RecyclerView               recyclerView;
    @BindView(R.id.base_recycle_empty_contentView)
    public RelativeLayout               rlEmpty;

    public PurchasePresenter        presenter;
    public PurchaseAdapter          adapter;
    /**
     * The same instance is passed to the adapter, so changes here appear only after
     * notifyDataSetChanged.
     */
    public ArrayList<PintuanGoodsAllBean.GoodsInfoBean> list;


    public boolean isRefresh;

    @Override
    public int getLayoutResource()
    {
        return R.layout.fragment_special;
    }

    @Override
    public void initView()
    {
        list = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),2);
        adapter = new PurchaseAdapter(list);

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        // The decoration uses the same span count of 2 as the grid manager; the two must change
        // together.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 20, true));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {

                try
                {

                    // Reads from the fragment's own list, which mirrors the adapter data because
                    // both are the same object.
                    PintuanGoodsAllBean.GoodsInfoBean bean = list.get(position);

                    LinkedHashMap<String, Object> data = new LinkedHashMap<>();
                    // Each put is guarded separately, so a failure filling one group of values
                    // still lets the screen open with the rest. Keys from getExParameter are added
                    // afterwards and replace p_sharingName or goodsid if they share a name.
                    try{
                            data.put("p_sharingName", bean.title);
                            data.put("goodsid", bean.id);
                        }catch (Exception e){
                    }
                    try{
                            data.putAll(getExParameter());
                        }catch (Exception e){
                    }
                 BaseRootActivity.start(mContext, data, PintuanGoodsInfoActivity.class);

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

        presenter = new PurchasePresenter(this);
        // The first load asks for page 1 with 4 items, while onRefresh asks for page 1 with 10.
        presenter.loadData(1,4);
    }

    // Scene transition animation is only used above API 21
    private void toAnimBaiYeActivity(View view, Activity activity,String key, String value, Class<?> cls) {
        Intent intent = new Intent(activity,cls);
        intent.putExtra(key,value);
        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.LOLLIPOP){
            activity.startActivity(intent);
        }else {
            // The started activity must give its shared view the same transition name,
            // "transitionImg", for the animation to pair the two views.
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity,view,"transitionImg");
            activity.startActivity(intent,options.toBundle());
        }
    }

    @Override
    public void setData(NetRequestResponseBean<PintuanGoodsAllBean> bean) {
        try
        {
            isRefresh = false;

            // Copying first means a null result list throws before clear, so the catch hands over
            // to onError with the old items still in place.
            ArrayList<PintuanGoodsAllBean.GoodsInfoBean> items = new ArrayList<>(bean.dataBean.list);
            list.clear();
            list.addAll(items);
            adapter.notifyDataSetChanged();
            if (list.size() == 0)
            {
                rlEmpty.setVisibility(View.VISIBLE);
            }
            else
            {
                rlEmpty.setVisibility(View.GONE);
            }
        }
        catch (Exception e)
        {
            // onError ignores the bean and only resets the flag and the empty view.
            onError(bean);
        }
    }

    @Override
    public void onError(NetRequestResponseBean<PintuanGoodsAllBean> bean) {
        isRefresh = false;
        // A failed request leaves earlier items visible; the empty view appears only if the list
        // is empty. Example: 6 items are shown and a refresh fails, so the 6 stay and the empty
        // view is hidden.
        if (list.size() == 0)
        {
            rlEmpty.setVisibility(View.VISIBLE);
        }
        else
        {
            rlEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Requests again if the last refresh has not yet reached setData or onError.
        if (isRefresh) onRefresh();
    }

    public void onRefresh()
    {
        try
        {
            // Set before calling the presenter; if that call throws, the flag stays true and the
            // next pause retries.
            isRefresh = true;
            presenter.loadData(1,10);
        }
        catch (Exception e)
        {
        }
    }
}
