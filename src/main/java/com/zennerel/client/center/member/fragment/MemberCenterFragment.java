/*
 * Shows the member center as a pull-to-refresh list driven by a presenter: it starts from a
 * locally stored MemberCenterBean when one exists, asks the presenter for fresh data on creation,
 * on refresh and each time the fragment becomes visible, and receives results through setData,
 * qiniuData and onError. Both result callbacks swap the shared centerBean and hand it to the
 * adapter, and the click listeners read entries from that same bean when the user taps items.
 */
package com.zennerel.client.center.member.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.center.member.adapter.MemberCenterItemAdapter;
import com.zennerel.client.center.member.bean.MemberCenterBean;
import com.zennerel.client.center.member.presenter.MemberCenterMvp;
import com.zennerel.client.center.member.presenter.MemberCenterPresenter;
import com.zennerel.client.model.SerializableMap;
import com.zennerel.client.ui.activity.kotlin.UniversalMoneyActivity;
import com.zennerel.client.ui.activity.walletmodule.MddWalletAty;
import com.zennerel.client.ui.activity.walletmodule.WalletDetailActivity;
import com.zennerel.client.ui.activity.web.NoTitleWebAty;
import com.zennerel.client.ui.base.MddBaseFragment;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import core.base.log.ToastUtil;
import core.base.views.convenientbanner.listener.OnItemClickListener;

import java.util.LinkedHashMap;

public class MemberCenterFragment extends MddBaseFragment implements MemberCenterMvp.View, OnRefreshListener {

    @BindView(R.id.srl_member_refresh)
    public SmartRefreshLayout srlMemberRefresh;
    @BindView(R.id.member_recycler_view)
    public RecyclerView memberRecyclerView;

    public RecyclerView.LayoutManager mLayoutManager;
    public MemberCenterItemAdapter mAdapter;
    public MemberCenterPresenter presenter;

    /**
     * Seeded from db_memberCenterBean when the fragment is built; non-null means initView can show
     * it before any request, and every non-null result callback replaces it.
     */
    public MemberCenterBean centerBean = MemberCenterBean.db_memberCenterBean();

    /**
     * 创建一个fragment实例
     *
     * @return 返回fragment实例
     */
    public static MemberCenterFragment newInstance(LinkedHashMap<String, Object> extraMap) {
        MemberCenterFragment fragment = new MemberCenterFragment();

        SerializableMap serializableMap = new SerializableMap();
        // A null map is replaced by a small one holding a placeholder entry, so the bundle always
        // carries a map.
        if (extraMap == null) {
            extraMap = new LinkedHashMap<>(3);
            extraMap.put("empty", "");
        }

        // Added to the caller's own map when one is given, not to a copy.
        extraMap.put("FRAGMENT_LOGIN_PERMISSION", true);

        serializableMap.setMap(extraMap);
        Bundle bundle = new Bundle();
        bundle.putSerializable("FRAGMENT_EXTRA_PARA", serializableMap);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_member_center;
    }

    @Override
    public void initView() {
        // The presenter must exist before the cache check below, which may call loadData on it.
        presenter = new MemberCenterPresenter(this);

        mLayoutManager = new LinearLayoutManager(getContext());
        memberRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new MemberCenterItemAdapter(getContext(), centerBean);
        memberRecyclerView.setAdapter(mAdapter);

        // The list stays hidden until data is known: with a cache it is shown at once, otherwise
        // only when setData arrives.
        memberRecyclerView.setVisibility(View.GONE);

        srlMemberRefresh.setOnRefreshListener(this);

        //缓存是否存在监测
        if (centerBean != null) {
            presenter.loadData();
            memberRecyclerView.setVisibility(View.VISIBLE);
        } else {
            // With no cache, autoRefresh plays the refresh animation and leads to onRefresh, which
            // calls loadData.
            srlMemberRefresh.autoRefresh();
        }

        onClickConfigration();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the fragment goes from hidden to shown.
        if (!hidden) {
            loadData();
        }
    }


    /**
     * 通过presenter重新加载数据
     */
    public void loadData() {
        // presenter is null until initView runs, so calls arriving earlier do nothing.
        if (presenter != null) {
            presenter.loadData();
        }
    }


    /**
     * P点击用户事件规划配置
     */
    private void onClickConfigration() {

        //我的
        mAdapter.setOnItemMemberClickListener(new MemberCenterItemAdapter.OperationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                PrintLog.debug("=====");
                // Non-negative positions index centerBean.memberBean.json; negative positions
                // stand for fixed entries handled below, from -1 to -5.
                if (position >= 0) {
                    // Any failure, such as a missing bean or an out-of-range position, is
                    // swallowed and the tap does nothing.
                    try {
                        NetRequestWildcardInfoBean.MapinfosBean tempBean = centerBean.memberBean.json.get(position);
                        PreferencesCenter.dispatchMapinfo(mContext, tempBean);
                    } catch (Exception e) {
                    }
                } else if (position == -1) {
                    // Shows a toast with the position appended, which is always -1 here.
                    ToastUtil.showToast(getContext(), "悦享更多" + position);
                } else if (position == -2) {
                    MddWalletAty.start(mContext);
                } else if (position == -3) {
                    WalletDetailActivity.start(mContext, WalletDetailActivity.TYPE_SUBSIDY_BILL, false);
                } else if (position == -4) {
                    UniversalMoneyActivity.start(mContext, "9");
                } else if (position == -5) {
                    try {
                        // An empty buy_url leaves the tap without effect; a null centerBean throws
                        // and is caught the same way.
                        if (TextUtils.isEmpty(centerBean.buy_url)) {
                            return;
                        }
                        NoTitleWebAty.start(mContext, centerBean.buy_url, true);
                    } catch (Exception e) {
                    }
                }
            }
        });

        //卡
        mAdapter.setOnItemEcardClickListener(new MemberCenterItemAdapter.OperationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same scheme as the member list, indexing centerBean.ecardBean.json, with -1 the
                // only fixed entry.
                if (position >= 0) {
                    try {
                        NetRequestWildcardInfoBean.MapinfosBean tempBean = centerBean.ecardBean.json.get(position);
                        PreferencesCenter.dispatchMapinfo(mContext, tempBean);
                    } catch (Exception e) {
                    }
                } else if (position == -1) {
                    ToastUtil.showToast(getContext(), "一卡通更多" + position);
                }
            }
        });


        //轮播图
        mAdapter.setBannerListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                try {
                    // Negative banner positions are ignored.
                    if (position >= 0) {
                        NetRequestWildcardInfoBean.MapinfosBean tempBean = centerBean.bannerBean.json.get(position);
                        PreferencesCenter.dispatchMapinfo(mContext, tempBean);
                    }
                } catch (Exception e) {
                }
            }
        });


        mAdapter.setOnItemPartnerClickListener(new MemberCenterItemAdapter.OperationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // No position check here: a negative position makes get throw, and the catch turns
                // the tap into a no-op.
                try {
                    NetRequestWildcardInfoBean.MapinfosBean tempBean = centerBean.partnerBean.json.get(position);
                    PreferencesCenter.dispatchMapinfo(mContext, tempBean);
                } catch (Exception e) {
                }
            }
        });
    }


    @Override
    public void setData(NetRequestResponseBean<MemberCenterBean> response, MemberCenterBean result) {
        // Shown even for a null result, which keeps the previous bean in the adapter.
        memberRecyclerView.setVisibility(View.VISIBLE);
        if (result != null) {
            centerBean = result;
            mAdapter.setCenterBean(result);

            //刷新动画结束
            if (srlMemberRefresh.getState().isOpening) {
                srlMemberRefresh.finishRefresh();
            }
        }

        PrintLog.debug("setData");
    }

    @Override
    public void qiniuData(MemberCenterBean result) {
        if (result != null) {
            centerBean = result;
            mAdapter.setCenterBean(result);

            //刷新动画结束
            if (srlMemberRefresh.getState().isOpening) {
                srlMemberRefresh.finishRefresh();
            }
        }
        PrintLog.debug("qiniuData");
    }

    @Override
    public void onError(NetRequestResponseBean<MemberCenterBean> response) {
        PrintLog.debug("onError");
        //刷新动画结束
        if (srlMemberRefresh.getState().isOpening) {
            srlMemberRefresh.finishRefresh();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh and autoRefresh both end here.
        loadData();
    }

}
