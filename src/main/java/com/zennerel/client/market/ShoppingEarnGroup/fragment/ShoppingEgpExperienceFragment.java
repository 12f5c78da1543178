/*
 * Shows a paged list of ShoppingEgpExperienceBean items in a pull-to-refresh RecyclerView, and
 * opens the goods info screen when an item is tapped. initView wires up the presenter, adapter and
 * refresh layout, then starts an automatic refresh. Pull-down, becoming visible again and
 * load-more all call presenter.loadData with a page number and page size worked out from
 * dataCount. The presenter answers through setData or onError. These replace or extend
 * experienceBean, hand it to the adapter, recount dataCount and stop the refresh and load-more
 * indicators.
 */
package com.zennerel.client.market.ShoppingEarnGroup.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.ShoppingEarnGroup.activity.ShoppingEarnGroupGoodsInfoActivity;
import com.zennerel.client.market.ShoppingEarnGroup.adapter.ShoppingEgpExperienceAdapter;
import com.zennerel.client.market.ShoppingEarnGroup.bean.ShoppingEgpExperienceBean;
import com.zennerel.client.market.ShoppingEarnGroup.presenter.ShoppingEgpExperienceMvp;
import com.zennerel.client.market.ShoppingEarnGroup.presenter.ShoppingEgpExperiencePresenter;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;
import com.zennerel.client.utils.refresh.MDDRefreshFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.LinkedHashMap;

public class ShoppingEgpExperienceFragment extends BaseRootFragment implements ShoppingEgpExperienceMvp.View, OnLoadMoreListener, OnRefreshListener, BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener {

    // 刷新控件
    @BindView(R.id.srl_shopping_egp_experience_refresh)
    public SmartRefreshLayout srlShoppingEgpExperienceRefresh;
    // 体验推荐的列表
    @BindView(R.id.rcv_shopping_egp_experience_recyclerView)
    public RecyclerView rcvShoppingEgpExperienceRecyclerView;
    // 适配器
    public ShoppingEgpExperienceAdapter mAdapter;
    // 列表数据bean
    public ShoppingEgpExperienceBean experienceBean = new ShoppingEgpExperienceBean();
    // 当前请求参考页码
    public int currentReferentPage;
    // 统计的有效业务数据
    public int dataCount;
    // 请求的类型
    public int orderType = 1;
    // p层
    public ShoppingEgpExperiencePresenter presenter;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_shopping_egp_experience;
    }

    @Override
    public void initView() {
        // 建立关联数据
        presenter = new ShoppingEgpExperiencePresenter(this);
        // This is set before the first autoRefresh below, so the very first request already
        // carries the fragment's extra parameters.
        presenter.params = getExParameter();
        // 列表布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rcvShoppingEgpExperienceRecyclerView.setLayoutManager(layoutManager);
        // 赋值适配器
        mAdapter = new ShoppingEgpExperienceAdapter(mContext, experienceBean);
        // 设置点击
        mAdapter.setOnItemClickListener(this);
        // 添加适配器
        rcvShoppingEgpExperienceRecyclerView.setAdapter(mAdapter);
        // 添加下拉刷新
        srlShoppingEgpExperienceRefresh.setOnRefreshListener(this);
        // The refresh listener is registered just above, so this automatic refresh reaches
        // onRefresh and requests the first page.
        srlShoppingEgpExperienceRefresh.autoRefresh();
        // 添加刷新尾部
        MDDRefreshFooter refreshFooter = new MDDRefreshFooter(mContext);
        srlShoppingEgpExperienceRefresh.setRefreshFooter(refreshFooter);
        // 添加加载事件
        srlShoppingEgpExperienceRefresh.setOnLoadMoreListener(this);

    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        if (!isVisible)
            return;
        try{
            // experienceBean starts non-null, but on page 1 setData replaces it with the
            // response's dataBean, which may be null. In that case a full refresh is started
            // through the layout instead of a direct reload.
            if (experienceBean == null) {
                srlShoppingEgpExperienceRefresh.autoRefresh();
                return;
            }
            // A load-more still in flight keeps its page number, so its response is appended.
            if (srlShoppingEgpExperienceRefresh.getState() == RefreshState.Loading) {
                return;
            }
            currentReferentPage = 1;
            // A visibility reload asks for page 1, sized to cover every row already shown. The
            // size is rounded up to a multiple of 10, with 10 as the minimum: dataCount 23 gives
            // ceil(2.3)*10 = 30, and dataCount 7 gives 10.
            int pageCount = dataCount > 10 ? (int) Math.ceil(dataCount / 10.0) * 10 : 10;
            presenter.loadData(currentReferentPage, pageCount);
        }catch (Exception e){
            // 出错时按已加载的数据量重新请求
            currentReferentPage = 1;
            // This is the same request as in the try block, so an exception there still ends in a
            // reload of page 1 at the same size.
            int pageCount = dataCount > 10 ? (int) Math.ceil(dataCount / 10.0) * 10 : 10;
            presenter.loadData(currentReferentPage, pageCount);
        }
    }

    // View设置数据
    @Override
    public void setData(NetRequestResponseBean<ShoppingEgpExperienceBean> responseBean, int page) {
        // 第一页还是分页
        try {
            // Page 1 replaces the whole bean, so a refresh sized to dataCount rebuilds the list.
            // Other pages append their rows. A null list or dataBean on those pages throws, is
            // swallowed, and leaves the list as it was.
            if (page == 1)
                experienceBean = responseBean.dataBean;
            else
                experienceBean.list.addAll(responseBean.dataBean.list);
        } catch (Exception ignored) {
        }
        // 统计的有效业务数据
        try {
            // dataCount drives the page arithmetic in onLoadMore, onRefresh and
            // onFragmentVisibleChange. A null bean counts as 0 rows.
            dataCount = experienceBean == null ? 0 : experienceBean.list.size();
            mAdapter.setExperienceBean(experienceBean);
        } catch (Exception ignored) {
        }

        try {
            rcvShoppingEgpExperienceRecyclerView.setVisibility(View.VISIBLE);
        } catch (Exception ignored) {
        }

        // 检测是否拥有下一页
        try {
            // This has its own try, so the indicators are still stopped after any failure in the
            // steps above.
            checkHasMoreResponse(responseBean);
        } catch (Exception ignored) {
        }
    }

    // 针对有下一页的 层
    private void checkHasMoreResponse(NetRequestResponseBean<ShoppingEgpExperienceBean> responseBean) {
        try {
            // Both indicators are stopped before has_next is read. A response with a null dataBean
            // or has_next therefore still ends the spinner, and the exception that follows is
            // swallowed.
            srlShoppingEgpExperienceRefresh.finishRefresh();
            srlShoppingEgpExperienceRefresh.finishLoadMore();
            // Only the exact string "0" turns off further load-more; any other value leaves it on.
            if (responseBean.dataBean.has_next.equals("0")) {
                srlShoppingEgpExperienceRefresh.finishLoadMoreWithNoMoreData();
            } else {
                srlShoppingEgpExperienceRefresh.finishLoadMore();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onError(NetRequestResponseBean<ShoppingEgpExperienceBean> responseBean) {
        try {
            // A failed request only stops the indicators. experienceBean and dataCount stay
            // unchanged, so the next load-more computes the same page again.
            srlShoppingEgpExperienceRefresh.finishRefresh();
            srlShoppingEgpExperienceRefresh.finishLoadMore();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onItemClick(View view, int position, NetRequestWildcardInfoBean.MapinfosBean mapinfosBean) {
        try {
            // 额外参数
            LinkedHashMap<String, Object> extraParams = new LinkedHashMap<>();
            // The item at position supplies the name and id. If a lookup fails, the puts after it
            // are skipped, and the screen opens with whatever was already added plus the
            // fragment's own parameters.
            try{
                extraParams.put("p_sharingName", experienceBean.list.get(position).name);
                extraParams.put("id", experienceBean.list.get(position).id);
                extraParams.put("p_orderType",  "" + orderType);
            }catch (Exception ignored){
            }
            try {
                // These are added last, so a key of the same name in the fragment's parameters
                // overrides the value taken from the item.
                extraParams.putAll(getExParameter());
            } catch (Exception ignored) {
            }
            BaseRootActivity.start(mContext, extraParams, ShoppingEarnGroupGoodsInfoActivity.class);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // 页码 = 当前页+1
        currentReferentPage = (int) Math.ceil(dataCount / 10.0) + 1;
        // 每页条数
        int pageCount = 10;
        // The next page comes from the number of rows held, not from currentReferentPage:
        // dataCount 20 gives ceil(2.0)+1 = 3, and dataCount 23 gives ceil(2.3)+1 = 4.
        presenter.loadData(currentReferentPage, pageCount);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // 页码重置为第一页
        currentReferentPage = 1;
        // 每页条数
        int pageCount = dataCount > 10 ? (int) Math.ceil(dataCount / 10.0) * 10 : 10;
        // A refresh restarts at page 1 with a size that covers every row already held, using the
        // same rounding as onFragmentVisibleChange, so one response replaces everything shown.
        presenter.loadData(currentReferentPage, pageCount);
    }
}
