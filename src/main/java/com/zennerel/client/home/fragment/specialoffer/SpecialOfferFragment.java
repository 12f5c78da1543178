/*
 * Shows special offer goods in a two-column grid and opens a goods detail screen when one is
 * tapped. initView creates the shared list and adapter, then a presenter that requests page 1 with
 * 4 items. The presenter answers through setData or onError, which refill the list, toggle the
 * empty view and notify the optional load-finished listener. onRefresh asks for 10 items and
 * raises isRefresh; setData and onError clear it, and onPause repeats the request while it is
 * still set.
 */
package com.zennerel.client.home.fragment.specialoffer;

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
import com.zennerel.client.home.adapter.SpecialOfferAdapter;
import com.zennerel.client.home.bean.SpecialOfferGoodsAllBean;
import com.zennerel.client.market.pintuan.activity.PintuanGoodsInfoActivity;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.view.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * desc   : 首页--特色--特惠
 */
public class SpecialOfferFragment extends BaseRootFragment implements SpecialOfferMvp.View {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.base_recycle_empty_contentView)
    public RelativeLayout rlEmpty;

    public SpecialOfferPresenter presenter;
    public SpecialOfferAdapter adapter;
    /**
     * The adapter is built on this same instance, so clearing and refilling it and then calling
     * notifyDataSetChanged is how the grid is refreshed.
     */
    public ArrayList<SpecialOfferGoodsAllBean.DataDTO> list;

    /**
     * 是否刷新
     */
    public boolean isRefresh = false;
    /**
     * 加载完成回调
     */
    public LoadFinishedListener loadFinishedListener = null;


    @Override
    public void initView() {
        // Must exist before the adapter is built, since the adapter is given this list.
        list = new ArrayList<>();
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        adapter = new SpecialOfferAdapter(list);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // The first argument matches the two spans of the grid manager above; a different column
        // count must change both.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 20, true));

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes the shared list directly, which assumes the adapter shows the
            // list in the same order.
            SpecialOfferGoodsAllBean.DataDTO dto = list.get(position);
            LinkedHashMap<String, Object> goodsInfoMaps = new LinkedHashMap<>();

            // If dto.goods is null, the title is already in the map when the exception is
            // swallowed, so the detail screen opens without goodsid and goodsType.
            try {
                goodsInfoMaps.put("p_sharingName", dto.title);
                goodsInfoMaps.put("goodsid", dto.goods.id);
                goodsInfoMaps.put("goodsType", 1);
            } catch (Exception e) {
            }

            try {
                // Extra parameters from the base fragment are merged last, so they override any
                // key above with the same name; a failure here still lets navigation go ahead.
                goodsInfoMaps.putAll(getExParameter());
            } catch (Exception e) {
            }

            BaseRootActivity.start(mContext, goodsInfoMaps, PintuanGoodsInfoActivity.class);

        });

        presenter = new SpecialOfferPresenter(this);
        // The first load asks for only 4 items; a refresh asks for 10.
        presenter.loadData(1, 4);
    }

    @Override
    public void setData(NetRequestResponseBean<SpecialOfferGoodsAllBean> bean) {

        try {
            // Cleared first so a later onPause does not reissue a refresh that has already been
            // answered.
            isRefresh = false;
            // Each response replaces the list rather than appending, so only page 1 is ever shown;
            // a null body or data leaves it empty and shows the empty view.
            list.clear();
            if (bean.dataBean != null && bean.dataBean.data != null) {
                list.addAll(bean.dataBean.data);
            }
            adapter.notifyDataSetChanged();
            if (list.size() == 0) {
                rlEmpty.setVisibility(View.VISIBLE);
            } else {
                rlEmpty.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
        // Kept in its own try so the listener is still told the load finished even if the list
        // update above threw.
        try {
            if (null != loadFinishedListener) {
                loadFinishedListener.loadFinished();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onError(NetRequestResponseBean<SpecialOfferGoodsAllBean> bean) {
        // Keeps whatever was loaded before; the empty view appears only if nothing has loaded yet.
        isRefresh = false;
        if (list.size() == 0) {
            rlEmpty.setVisibility(View.VISIBLE);
        } else {
            rlEmpty.setVisibility(View.GONE);
        }

        if (null != loadFinishedListener) {
            loadFinishedListener.loadFinished();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A refresh that has not been answered yet is sent again when the fragment pauses.
        if (isRefresh) {
            onRefresh();
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_special;
    }

    /**
     * 刷新数据
     */
    public void onRefresh() {
        try {
            // Set before the request so onPause can tell a refresh is still waiting; if presenter
            // is null the exception is swallowed and the flag stays set.
            isRefresh = true;
            presenter.loadData(1, 10);
        } catch (Exception e) {
        }
    }


    //region 加载完成回调
    public interface LoadFinishedListener {
        /**
         * 数据加载完毕
         */
        void loadFinished();
    }

    /**
     * Only one listener is held; each call replaces it and null turns notification off.
     */
    public void setLoadFinishedListener(LoadFinishedListener listener) {
        this.loadFinishedListener = listener;
    }

    //endregion

    //region 共享动画跳转
    private void toAnimBaiYeActivity(View view, Activity activity, String key, String value, Class<?> cla) {
        Intent intent = new Intent(activity, cla);
        intent.putExtra(key, value);
        // On API levels up to Lollipop it starts without a transition; above that, view is the
        // shared element under the name "transitionImg", which the target layout must use to
        // animate.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            activity.startActivity(intent);
        } else {
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity, view, "transitionImg");
            activity.startActivity(intent, options.toBundle());
        }
    }
    //endregion
}
