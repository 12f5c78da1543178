/*
 * Shows a promoter's revenue total, the statistics period and an agent name, with a right-side
 * drawer of filters that can narrow these figures. Loading starts two requests: one for the totals
 * with empty filters, and one for the filter categories. When the categories arrive they fill the
 * left list and up to three right lists, keyed "aid", "bid" and "cid", and taps on those lists
 * update value_area, value_friend and value_time. The time list has a footer with two date fields
 * that open a wheel picker; a completed range is kept in timeStepstart/timeStepend. Confirm sends
 * these values in a new totals request and posts a PromoteMakerRefreshEvent. The drawer's open and
 * close callbacks use timeType, isExitFromTime and isExitToTime, which are shared with the click
 * handlers, to restore the time choice or to throw away a half-picked range.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.FirstKind;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.event.PromoteMakerRefreshEvent;
import com.zennerel.client.model.net.agentmodule.AgentFilterResp;
import com.zennerel.client.model.net.agentmodule.FilterEntity;
import com.zennerel.client.model.net.agentmodule.LeftMenuList;
import com.zennerel.client.model.net.agentmodule.PromoteMakerResp;
import com.zennerel.client.model.net.agentmodule.RightMenuList;
import com.zennerel.client.model.tab;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.agentmodule.FirstKindAdapter;
import com.zennerel.client.ui.adapter.agentmodule.SecondKindAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.fragment.agentmodule.RevenueDetailFragment;
import com.zennerel.client.util.DateUtil;

import core.base.log.MDDLogUtil;
import core.base.utils.ABAppUtil;
import core.base.utils.CommonUtil;
import core.base.utils.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Both OnTabSelectListener callbacks below have empty bodies, so tab taps cause no action in this
 * class.
 */
public class PromoteMakerRevenueActivity extends TitleBarAty implements OnTabSelectListener {

    @BindView(R.id.drawer_select)
    public DrawerLayout drawerLayout;
    @BindView(R.id.linear_right_container)
    public LinearLayout rightContainerLinear;


    @BindView(R.id.lv_first_item)
    public ListView lvFirstItem;
    @BindView(R.id.lv_next_tag1)
    public ListView lvNextTag1;
    @BindView(R.id.lv_next_tag2)
    public ListView lvNextTag2;
    @BindView(R.id.lv_next_tag3)
    public ListView lvNextTag3;

    @BindView(R.id.vary_content)
    public LinearLayout llVaryContent;
    @BindView(R.id.tv_right_button)
    public TextView tvRightButton;
    public TextView tvFromTime;
    public TextView tvToTime;

    @BindView(R.id.tab_income)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager_income)
    public ViewPager viewPager;
    @BindView(R.id.tv_total_count)
    public TextView tvTotalCount;
    @BindView(R.id.tv_statistics_period)
    public TextView tvStatisticsPeriod;
    @BindView(R.id.tv_agent_name)
    public TextView tvAgentName;

    public String[] firstKindDesc = {"我的代理", "我的好友", "时间"};
    /**
     * The length of this array (6) is used in two ways: as the number of time-list rows to
     * uncheck, and, as the string "6", as the timeType marker for a completed custom date range.
     */
    public String[] timePeriod = {"全部", "今天", "本周", "本月", "本季", "本年"};
    public List<FirstKind> firstKinds = new ArrayList<>();
    public List<FirstKind> secondKinds1 = new ArrayList<>();
    public List<FirstKind> secondKinds2 = new ArrayList<>();
    public List<FirstKind> secondKinds3 = new ArrayList<>();

    public FirstKindAdapter firstKindAdapter;
    public SecondKindAdapter secondKindAdapter1;
    public SecondKindAdapter secondKindAdapter2;
    public SecondKindAdapter secondKindAdapter3;
    public ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    public String[] mTitles = {"收益排行", "收益明细"};
    public ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * "" means no time choice is recorded, so onDrawerOpened skips all restoring. A row index such
     * as "3" comes from a tap on the time list, and "0" comes from Clear. timePeriod.length, i.e.
     * "6", marks a finished start/end range.
     */
    public String timeType = "";
    /**
     * Both values hold "yyyy-MM-dd" strings written by the picker callback. clearSelectedTime
     * empties them. Confirm builds the "diy" time value only when both are non-empty.
     */
    public String timeStepstart = "";
    public String timeStepend = "";
    public String btId = "";
    /**
     * These vname values link each server category to its views: "aid" feeds lvNextTag1 and
     * value_area, "bid" feeds lvNextTag2 and value_friend, and "cid" feeds lvNextTag3, value_time
     * and the date footer.
     */
    public static final String NAME_AID = "aid";
    public static final String NAME_BID = "bid";
    public static final String NAME_CID = "cid";

    public List<LeftMenuList> filterList;
    /**
     * Holds the index of the left row tapped last, starting at 0. Taps on any right list and
     * picker selections flag or unflag this row through setLeftChecked, so the flag lands on
     * whichever category was tapped last.
     */
    public int checkLeftPosition = 0;
    /**
     * These are the dates the picker opens on, and they are compared when a start or end date is
     * picked. clearSelectedTime sets them back to the current time.
     */
    public Calendar currentFromTime = Calendar.getInstance();
    public Calendar currentToTime = Calendar.getInstance();


    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, PromoteMakerRevenueActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * The drawer listener is attached here, before any data arrives. Its callbacks therefore have
     * to cope with lists that are still empty.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_promote_maker_revenue);

        initFragments();

        // With the drawer unlocked it can also be opened by a swipe, not only through
        // tv_right_button.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        bindDrawerLayoutListener(drawerLayout);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The first load sends empty filter values, so the totals are shown before any filter is
        // chosen; the drawer's categories are asked beside it.
        sendPromoteMakerDetailReq("", "", "", "");
        sendDrawerLayoutDataReq();
    }


    /**
     * Builds one tab entry per title in mTitles, then places a RevenueDetailFragment into
     * fl_container.
     */
    private void initFragments() {
        for (String title : mTitles) {
            mTabEntities.add(new tab(title));
        }


        addFragment(R.id.fl_container, RevenueDetailFragment.newInstance());

    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * A single handler serves the back button, the drawer toggle and the drawer's Clear and
     * Confirm buttons.
     */
    @OnClick({R.id.btn_confirm, R.id.btn_clear, R.id.tv_right_button, R.id.linear_back})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.tv_right_button:
                if (drawerLayout.isDrawerOpen(rightContainerLinear)) {
                    drawerLayout.closeDrawer(rightContainerLinear);
                } else {
                    drawerLayout.openDrawer(rightContainerLinear);
                }
                break;
            case R.id.btn_clear:  //清空选中状态
                // Clear puts every filter back to its first entry. Setting timeType to "0" means
                // the next onDrawerOpened checks time row 0 and leaves the time category
                // unflagged, because of the "0" test there.
                checkLeftPosition = 0;
                btId = "";
                timeType = "0";
                // Unflags every left category, so no category shows a chosen filter any more.
                for (int i = 0; i < firstKinds.size(); i++) {
                    firstKinds.get(i).setChecked(false);
                }
                if (firstKindAdapter != null) {
                    firstKindAdapter.setData(firstKinds);
                }

                // Row 0 of each right list is the row whose tap unflags the left category, so
                // checking it matches the reset flags.
                lvFirstItem.setItemChecked(0, true);
                lvNextTag1.setItemChecked(0, true);
                lvNextTag2.setItemChecked(0, true);
                lvNextTag3.setItemChecked(0, true);

                resetRightListViweVisible();
                // The date texts are reset only once the "cid" list was built.
                clearSelectedTime();
                // The values fall back to each list's first entry, the same default the init
                // methods set. The size checks handle categories the server did not send.
                if (secondKinds1.size() > 0) {
                    value_area = secondKinds1.get(0).getValue();
                }
                if (secondKinds2.size() > 0) {
                    value_friend = secondKinds2.get(0).getValue();
                }
                if (secondKinds3.size() > 0) {
                    value_time = secondKinds3.get(0).getValue();
                }
                break;
            case R.id.btn_confirm: //提交筛选的条件
                // With no network the handler returns here: the drawer stays open and neither the
                // request nor the event is sent.
                if (!CommonUtil.isNetworkAvailable()) {
                    return;
                }
                MDDLogUtil.v("confirm-key_area", key_area);
                MDDLogUtil.v("confirm-key_friend", key_friend);
                MDDLogUtil.v("confirm-key_time", key_time);
                MDDLogUtil.v("confirm-value_area", value_area);
                MDDLogUtil.v("confirm-value_friend", value_friend);
                MDDLogUtil.v("confirm-value_time", value_time);


                MDDLogUtil.v("confirm-value_time", timeStepstart + ",timeStepend=" + timeStepend);
                MDDLogUtil.v("confirm-value_time", "----------------------------------------------------------------------------------------");


                // A finished custom range replaces the preset time value, giving
                // "diy,<start>,<end>" with both dates in yyyy-MM-dd form. If either date is
                // missing, the value from the list row is kept.
                if (!TextUtils.isEmpty(timeStepstart) && !TextUtils.isEmpty(timeStepend)) {
                    value_time = "diy," + timeStepstart + "," + timeStepend;
                }
                // A start date without an end date blocks submitting, shows a toast and leaves the
                // drawer open. If no start date was picked, the filters are submitted straight
                // away.
                if (isExitFromTime) {
                    if (isExitToTime) {
                        drawerLayout.closeDrawer(rightContainerLinear); //关闭侧滑窗
                        // The action argument is "" here. The request and the event carry the same
                        // three values, so subscribers to PromoteMakerRefreshEvent filter the same
                        // way as the totals.
                        sendPromoteMakerDetailReq("", value_area, value_friend, value_time);

                        EventClient.postEvent(new PromoteMakerRefreshEvent(value_area, value_friend, value_time));

                    } else {
                        showToast("请完善结束时间");
                    }
                } else {

                    drawerLayout.closeDrawer(rightContainerLinear); //关闭侧滑窗
                    sendPromoteMakerDetailReq("", value_area, value_friend, value_time);

                    EventClient.postEvent(new PromoteMakerRefreshEvent(value_area, value_friend, value_time));

                }
                break;
            default:
                break;
        }
    }


    /**
     * These flags record whether a start date or an end date has been picked since the last reset.
     * An end date can only be picked when a start date exists, so isExitToTime implies
     * isExitFromTime.
     */
    public boolean isExitFromTime, isExitToTime;

    /**
     * Throws away any custom range: the strings, the flags and the footer texts. The calendars go
     * back to now, so the next picker opens on the current date.
     */
    private void clearSelectedTime() {

        timeStepstart = "";
        timeStepend = "";

        if (tvFromTime != null && tvToTime != null) {
            tvFromTime.setTextColor(getResources().getColor(R.color.c_d1d1d1));
            tvFromTime.setText("起始日期");

            tvToTime.setTextColor(getResources().getColor(R.color.c_d1d1d1));
            tvToTime.setText("结束日期");
        }

        isExitFromTime = false;
        isExitToTime = false;

        currentFromTime = Calendar.getInstance();
        currentToTime = Calendar.getInstance();
    }

    /**
     * Each key holds its category's vname. initLeftParam sets it for every category present, and
     * setRightListViewVisibleState sets it again when a left row is tapped. On confirm the keys
     * are only logged.
     */
    public String key_area = "";
    public String key_friend = "";
    public String key_time = "";

    /**
     * These are the filter values sent on confirm. Each starts as the v of its list's first entry
     * and changes when a row of that list is tapped.
     */
    public String value_area = "";
    public String value_friend = "";
    public String value_time = "";

    public HashMap<String, Integer> conditionParameter = new HashMap<>();

    /**
     * The right list that matches the first category is shown first. Then each category's
     * RightMenuList entries are copied into FirstKind objects (text to name, v to value) and given
     * their adapter. The secondKinds lists are appended to and never cleared here, so they grow on
     * every call.
     */
    private void buildDataAndAdapter(List<LeftMenuList> filterList) {
        LeftMenuList lastLeftMenuList = filterList.get(0);

        String lastLeftVName = lastLeftMenuList.getVname();

        // Only the first category decides which right list starts visible. If its vname matches
        // none of the three names, visibility stays as the layout defines it.
        if (TextUtils.equals(lastLeftVName, NAME_AID)) {
            lvNextTag1.setVisibility(View.VISIBLE);
            lvNextTag2.setVisibility(View.GONE);
            lvNextTag3.setVisibility(View.GONE);
        } else if (TextUtils.equals(lastLeftVName, NAME_BID)) {
            lvNextTag2.setVisibility(View.VISIBLE);
            lvNextTag1.setVisibility(View.GONE);
            lvNextTag3.setVisibility(View.GONE);
        } else if (TextUtils.equals(lastLeftVName, NAME_CID)) {
            lvNextTag3.setVisibility(View.VISIBLE);
            lvNextTag2.setVisibility(View.GONE);
            lvNextTag1.setVisibility(View.GONE);
        }


        // Categories whose vname is none of "aid", "bid" or "cid" are skipped and get no right
        // list.
        for (int i = 0; i < filterList.size(); i++) {

            LeftMenuList leftMenuList = filterList.get(i);
            String leftVName = leftMenuList.getVname();
            if (TextUtils.equals(leftVName, NAME_AID)) { //我的代理,地区选择
                List<RightMenuList> rightMenuList = leftMenuList.getRightMenuList();
                MDDLogUtil.v("rightMenuList---Area", rightMenuList.size());
                for (int j = 0; j < rightMenuList.size(); j++) {
                    RightMenuList rightMenu = rightMenuList.get(j);
                    FirstKind firstKind = new FirstKind();
                    firstKind.setName(rightMenu.getText());
                    firstKind.setValue(rightMenu.getV());
                    secondKinds1.add(firstKind);
                }
                initRightAreaDataAndAdapter(secondKinds1);
            } else if (TextUtils.equals(leftVName, NAME_BID)) { //我的好友
                List<RightMenuList> rightMenuList = leftMenuList.getRightMenuList();
                MDDLogUtil.v("rightMenuList---Friend", rightMenuList.size());
                for (int j = 0; j < rightMenuList.size(); j++) {
                    RightMenuList rightMenu = rightMenuList.get(j);
                    FirstKind firstKind = new FirstKind();
                    firstKind.setName(rightMenu.getText());
                    firstKind.setValue(rightMenu.getV());
                    secondKinds2.add(firstKind);
                }
                initRightGoodFriendDataAndAdapter(secondKinds2);
            } else if (TextUtils.equals(leftVName, NAME_CID)) { //时间
                List<RightMenuList> rightMenuList = leftMenuList.getRightMenuList();
                MDDLogUtil.v("rightMenuList---Time", rightMenuList.size());
                for (int j = 0; j < rightMenuList.size(); j++) {
                    RightMenuList rightMenu = rightMenuList.get(j);
                    FirstKind firstKind = new FirstKind();
                    firstKind.setName(rightMenu.getText());
                    firstKind.setValue(rightMenu.getV());
                    secondKinds3.add(firstKind);
                }
                initRightTimeDataAndAdapter(secondKinds3);
            }

        }
    }

    public List<FirstKind> list = new ArrayList<>();
    /**
     * Order matters here. The keys are set first, then one left row is built per category (title
     * as name, vname as value), with row 0 checked. buildDataAndAdapter runs last and creates the
     * right lists. getTimeLeftPosition depends on the vname being stored as the value.
     */
    private void initLeftMenuDataAndAdapter(final List<LeftMenuList> filterList) {
        initLeftParam(filterList);
        for (int i = 0; i < filterList.size(); i++) {
            LeftMenuList leftMenuList = filterList.get(i);
            FirstKind firstKind = new FirstKind();
            firstKind.setName(leftMenuList.getTitle());
            firstKind.setValue(leftMenuList.getVname());
            firstKinds.add(firstKind);

        }

        firstKindAdapter = new FirstKindAdapter(this, firstKinds, R.layout.item_first_select_kind);
        lvFirstItem.setAdapter(firstKindAdapter);
        lvFirstItem.setItemChecked(0, true);
        lvFirstItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored before the switch, so later right-list taps flag this
                // row. All three cases do the same thing; a position above 2 only updates
                // checkLeftPosition.
                checkLeftPosition = position;

                switch (position) {
                    case 1:  //我的好友
                        setRightListViewVisibleState(filterList, position);
                        break;
                    case 2:  // 时间
                        setRightListViewVisibleState(filterList, position);
                        break;
                    case 0: //我的代理
                        setRightListViewVisibleState(filterList, position);
                        break;
                    default:
                        break;
                }
            }
        });

        buildDataAndAdapter(filterList);

    }

    /**
     * A key stays "" if the server sent no category with that vname.
     */
    private void initLeftParam(List<LeftMenuList> filterList) {
        for (int i = 0; i < filterList.size(); i++) {
            LeftMenuList leftMenuList = filterList.get(i);
            String lastLeftVName = leftMenuList.getVname();
            if (TextUtils.equals(lastLeftVName, NAME_AID)) {
                key_area = lastLeftVName;
            } else if (TextUtils.equals(lastLeftVName, NAME_BID)) {
                key_friend = lastLeftVName;
            } else if (TextUtils.equals(lastLeftVName, NAME_CID)) {
                key_time = lastLeftVName;
            }
        }
    }

    /**
     * 根据左侧选中项记录筛选 key，并只显示对应的右侧列表
     */
    private void setRightListViewVisibleState(List<LeftMenuList> filterList, int position) {
        // The position can index filterList directly because firstKinds was built from the same
        // list in the same order.
        String leftVName = filterList.get(position).getVname();
        if (TextUtils.equals(leftVName, NAME_AID)) {
            key_area = leftVName;
            lvNextTag1.setVisibility(View.VISIBLE);
            lvNextTag2.setVisibility(View.GONE);
            lvNextTag3.setVisibility(View.GONE);
        } else if (TextUtils.equals(leftVName, NAME_BID)) {
            key_friend = leftVName;
            lvNextTag2.setVisibility(View.VISIBLE);
            lvNextTag1.setVisibility(View.GONE);
            lvNextTag3.setVisibility(View.GONE);
        } else if (TextUtils.equals(leftVName, NAME_CID)) {
            key_time = leftVName;
            lvNextTag3.setVisibility(View.VISIBLE);
            lvNextTag1.setVisibility(View.GONE);
            lvNextTag2.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the first non-empty list, checked in the fixed order area, friend, time. This is not
     * always the list that buildDataAndAdapter showed. For example, if the server sends "cid"
     * before "aid", the time list shows first, but after Clear the area list shows.
     */
    private void resetRightListViweVisible() {

        if (secondKinds1.size() > 0) {
            lvNextTag1.setVisibility(View.VISIBLE);
            lvNextTag2.setVisibility(View.GONE);
            lvNextTag3.setVisibility(View.GONE);
        } else if (secondKinds2.size() > 0) {
            lvNextTag2.setVisibility(View.VISIBLE);
            lvNextTag1.setVisibility(View.GONE);
            lvNextTag3.setVisibility(View.GONE);

        } else if (secondKinds3.size() > 0) {
            lvNextTag3.setVisibility(View.VISIBLE);
            lvNextTag2.setVisibility(View.GONE);
            lvNextTag1.setVisibility(View.GONE);
        }
    }

    /**
     * value_area starts as the first entry. A tap stores that entry's value and flags the
     * last-tapped left row, except that row 0 unflags it. For example, tapping left row 1 and then
     * area entry 2 flags row 1.
     */
    private void initRightAreaDataAndAdapter(final List<FirstKind> secondKinds) {
        if (secondKinds.size() > 0) {
            FirstKind firstKind = secondKinds.get(0);
            value_area = firstKind.getValue();
        }

        secondKindAdapter1 = new SecondKindAdapter(this, secondKinds, R.layout.item_second_kind);
        lvNextTag1.setAdapter(secondKindAdapter1);
        lvNextTag1.setItemChecked(0, true);
        lvNextTag1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FirstKind selectFirstKind = secondKinds.get(position);
                value_area = selectFirstKind.getValue();
                if (position == 0) {
                    setLeftChecked(firstKinds, firstKindAdapter, false, checkLeftPosition);
                } else {
                    setLeftChecked(firstKinds, firstKindAdapter, true, checkLeftPosition);
                }
            }
        });

    }

    /**
     * This follows the same pattern as the area list, but for the friend list and value_friend.
     */
    private void initRightGoodFriendDataAndAdapter(final List<FirstKind> secondKinds) {

        if (secondKinds.size() > 0) {
            FirstKind firstKind = secondKinds.get(0);
            value_friend = firstKind.getValue();
        }

        secondKindAdapter2 = new SecondKindAdapter(this, secondKinds, R.layout.item_second_kind);
        lvNextTag2.setAdapter(secondKindAdapter2);
        lvNextTag2.setItemChecked(0, true);
        lvNextTag2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FirstKind selectFirstKind = secondKinds.get(position);
                value_friend = selectFirstKind.getValue();
                if (position == 0) {
                    setLeftChecked(firstKinds, firstKindAdapter, false, checkLeftPosition);
                } else {
                    setLeftChecked(firstKinds, firstKindAdapter, true, checkLeftPosition);
                }
            }
        });

    }

    /**
     * Besides following the same pattern for value_time, this list owns the date footer.
     * tvFromTime and tvToTime exist only after this runs, which is why clearSelectedTime checks
     * them for null.
     */
    private void initRightTimeDataAndAdapter(final List<FirstKind> secondKinds) {
        if (secondKinds.size() > 0) {
            FirstKind firstKind = secondKinds.get(0);
            value_time = firstKind.getValue();
        }

        secondKindAdapter3 = new SecondKindAdapter(this, secondKinds, R.layout.item_second_kind);
        lvNextTag3.setAdapter(secondKindAdapter3);
        View footview_time_peroid = LayoutInflater.from(this).inflate(R.layout.footview_time_peroid, null);
        tvFromTime = (TextView) footview_time_peroid.findViewById(R.id.tv_from_time);
        tvToTime = (TextView) footview_time_peroid.findViewById(R.id.tv_to_time);
        // Because the footer is added as not selectable, taps on it never reach the item listener.
        // secondKinds.get(position) therefore only ever receives real row indexes.
        lvNextTag3.addFooterView(footview_time_peroid, null, false);
        lvNextTag3.setItemChecked(0, true);
        lvNextTag3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FirstKind selectFirstKind = secondKinds.get(position);
                value_time = selectFirstKind.getValue();
                if (position == 0) {
                    setLeftChecked(firstKinds, firstKindAdapter, false, checkLeftPosition);
                } else {
                    setLeftChecked(firstKinds, firstKindAdapter, true, checkLeftPosition);
                }

                // Tapping a preset row makes it the current choice: timeType stores the row index
                // for onDrawerOpened, and any picked dates are dropped.
                timeType = position + "";
                clearSelectedTime();
            }
        });

        // A fresh picker is built on each tap and opened on currentFromTime. Setting isStartTime
        // before show() tells the shared selection callback to treat the result as the start date.
        tvFromTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ABAppUtil.isFastClick()) {
                    return;
                }

                Calendar selectedDate;
                if (isExitFromTime) {
                    selectedDate = currentFromTime;
                } else {
                    selectedDate = Calendar.getInstance();
                }

                initNewCustomTimePicker(tvFromTime, currentFromTime);
                isStartTime = true;
                pvCustomTime.show();
            }
        });
        tvToTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ABAppUtil.isFastClick()) {
                    return;
                }

                Calendar selectedDate;
                if (isExitToTime) {
                    selectedDate = currentToTime;
                } else {
                    selectedDate = Calendar.getInstance();
                }

                // Without a start date the end picker is not opened. This keeps the rule that an
                // end date only exists together with a start date.
                if (!isExitFromTime) {
                    showToast("请先选择起始日期");
                } else {
                    initNewCustomTimePicker(tvToTime, currentToTime);
                    isStartTime = false;
                    pvCustomTime.show();
                }
            }
        });

    }

    /**
     * The picker is rebuilt on every tap on a date field. The Finish button and the selection
     * callback both refer to this field, so they always act on the picker that is currently
     * showing.
     */
    public TimePickerView pvCustomTime;

    public boolean isStartTime;


    /**
     * Calendar months are 0-based, so 0 and 11 here are January and December. timeTextView is the
     * footer field that receives the chosen year once a pick is accepted.
     */
    private void initNewCustomTimePicker(final TextView timeTextView, Calendar selectedCalendar) {

        Calendar startDate = Calendar.getInstance();
        startDate.set(2017, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(DateUtil.getCurrentYear(), 11, 31);

        //时间选择器
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A start date later than an existing end date is rejected with a toast and the
                // picker stays open. Otherwise the date is stored, the preset rows are unchecked
                // and the time category is unflagged, because the range is not complete yet.
                if (isStartTime) {
                    long selectStartTime = date.getTime();
                    long currentToLong = currentToTime.getTime().getTime();
                    if (isExitToTime && selectStartTime > currentToLong) {
                        showToast("起始时间不能大于结束时间");
                    } else {
                        timeStepstart = DateUtil.formatDate(date, "yyyy-MM-dd");
                        currentFromTime.setTime(date);
                        isExitFromTime = true;

                        secondKinds3.get(0).setChecked(false);
                        // The loop unchecks timePeriod.length rows, six of them, whatever the
                        // number of rows the server sent.
                        for (int i = 0; i < timePeriod.length; i++) {
                            lvNextTag3.setItemChecked(i, false);
                        }

                        // The field shows only the year followed by "年..."; the full date is kept
                        // in timeStepstart and currentFromTime.
                        timeTextView.setText(DateUtil.formatDate(date, "yyyy") + "年" + "...");
                        timeTextView.setTextColor(getResources().getColor(R.color.text_black));
                        setLeftChecked(firstKinds, firstKindAdapter, false, checkLeftPosition);
                        pvCustomTime.dismiss();


                    }
                } else {
                    // An end date earlier than the start date is rejected, while an equal date is
                    // accepted. Accepting it sets timeType to "6" (timePeriod.length), flags the
                    // left row and completes the range that confirm turns into "diy,...".
                    long currentFromTimeLong = currentFromTime.getTime().getTime();
                    long selectEndTime = date.getTime();
                    if (currentFromTimeLong > selectEndTime) {
                        showToast("结束时间不能小于起始时间");
                    } else {
                        timeStepend = DateUtil.formatDate(date, "yyyy-MM-dd");
                        currentToTime.setTime(date);
                        timeType = timePeriod.length + "";
                        setLeftChecked(firstKinds, firstKindAdapter, true, checkLeftPosition);
                        isExitToTime = true;
                        timeTextView.setText(DateUtil.formatDate(date, "yyyy") + "年" + "...");
                        timeTextView.setTextColor(getResources().getColor(R.color.text_black));
                        pvCustomTime.dismiss();
                    }
                }
            }
        })
                .setDate(selectedCalendar)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .isCyclic(true)
                .setLayoutRes(R.layout.custom_wheel_view, new CustomListener() {
                    // Applies colours to the year, month and day wheels of the custom layout and
                    // connects its Finish button.
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        final WheelView wvYear = (WheelView) v.findViewById(R.id.year);
                        wvYear.setTextColorCenter(getResources().getColor(R.color.text_black));
                        wvYear.setTextColorOut(getResources().getColor(R.color.text_color_lighter_gray));
                        final WheelView wvMonth = (WheelView) v.findViewById(R.id.month);
                        wvMonth.setTextColorCenter(getResources().getColor(R.color.text_black));
                        wvMonth.setTextColorOut(getResources().getColor(R.color.text_color_lighter_gray));
                        final WheelView wvDay = (WheelView) v.findViewById(R.id.day);
                        wvDay.setTextColorCenter(getResources().getColor(R.color.text_black));
                        wvDay.setTextColorOut(getResources().getColor(R.color.text_color_lighter_gray));

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ABAppUtil.isFastClick()) {
                                    return;
                                }
                                // returnData hands the wheel date to onTimeSelect. The picker is
                                // dismissed only there, and only for a valid date, so a rejected
                                // date leaves it open.
                                pvCustomTime.returnData();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.c_e1e1e1))
                .build();
    }


    /**
     * The index of the "cid" (time) category in the left list, or checkLeftPosition without one.
     */
    private int getTimeLeftPosition() {
        // The search compares FirstKind values because initLeftMenuDataAndAdapter stores each
        // category's vname as the value.
        for (int i = 0; i < firstKinds.size(); i++) {
            if (TextUtils.equals(firstKinds.get(i).getValue(), NAME_CID)) {
                return i;
            }
        }
        return checkLeftPosition;
    }

    /**
     * The parameters shadow the fields of the same name. Exactly one left row gets its flag set or
     * cleared, and then the whole list is passed to the adapter again so the flag is redrawn.
     */
    private void setLeftChecked(List<FirstKind> firstKinds, FirstKindAdapter firstKindAdapter, boolean isChecked, int checkLeftPosition) {
        FirstKind firstLeftkind = firstKinds.get(checkLeftPosition);
        firstLeftkind.setChecked(isChecked);
        firstKindAdapter.setData(firstKinds);
    }


    /**
     * The second argument is always 0. Results are observed on the main thread because onSuccess
     * writes to views. Timeouts and server errors show their message in a toast and leave the
     * previous totals on screen.
     */
    private void sendPromoteMakerDetailReq(String action, String value_area, String value_friend, String value_time) {
        HttpUtil.getAgentPromoteDetail(action, 0
                , value_area,
                value_friend,
                value_time)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<PromoteMakerResp>>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        showToast(msg);
                    }

                    @Override
                    public void onError(int errorCode, String msg, String label) {
                        super.onError(errorCode, msg, label);
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<PromoteMakerResp> baseEntity) {
                        try {
                            PromoteMakerResp promoteMakerResp = baseEntity.getData();
                            if (promoteMakerResp != null) {
                                String allCharge = promoteMakerResp.totalMoney;
                                // An empty total is shown as "¥0" rather than "¥".
                                if (TextUtils.isEmpty(allCharge)) {
                                    allCharge = "0";
                                }
                                tvTotalCount.setText(String.format("¥%s", allCharge));

                                // This local string is the server's filterDate and hides the
                                // timePeriod array field within this block. An empty value hides
                                // the period line.
                                String timePeriod = promoteMakerResp.filterDate;
                                if (!TextUtils.isEmpty(timePeriod)) {
                                    tvStatisticsPeriod.setText(String.format("统计时间：%s", timePeriod));
                                    tvStatisticsPeriod.setVisibility(View.VISIBLE);
                                } else {
                                    tvStatisticsPeriod.setVisibility(View.GONE);
                                }

                                List<FilterEntity> agentFilterList = promoteMakerResp.agentFilterList;
                                if (agentFilterList != null && agentFilterList.size() > 0) {
                                    // Only the first entry's area is shown as the agent name. A
                                    // null or empty list hides the name.
                                    FilterEntity filterEntity = agentFilterList.get(0);
                                    String agentName = filterEntity.area;
                                    tvAgentName.setText(agentName);
                                    tvAgentName.setVisibility(View.VISIBLE);
                                } else {
                                    tvAgentName.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            // Any exception while reading the response is printed and then
                            // ignored, so the views keep whatever they showed before.
                            e.printStackTrace();
                        }
                    }
                });

    }


    /**
     * The drawer lists are built only once this request succeeds with a non-empty filter list. A
     * null data object throws inside the try block and is printed, which leaves the drawer empty.
     */
    private void sendDrawerLayoutDataReq() {
        HttpUtil.fetchAgentIncomeFilterData().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<AgentFilterResp>>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        showToast(msg);
                    }

                    @Override
                    public void onError(int errorCode, String msg, String label) {
                        super.onError(errorCode, msg, label);
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<AgentFilterResp> baseEntity) {
                        try {
                            AgentFilterResp baseBean = baseEntity.getData();
                            filterList = baseBean.getFilterList();

                            if (filterList != null && filterList.size() > 0) {
                                initLeftMenuDataAndAdapter(filterList);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The open callback restores the time list from timeType. The close callback throws away a
     * range that has a start date but no end date.
     */
    private void bindDrawerLayoutListener(DrawerLayout mDrawerLayout) {

        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

                // An empty timeType, which is the state at startup and after a discarded range,
                // leaves the lists exactly as they are.
                if (!timeType.isEmpty()) {

                    // Custom range: the time category is flagged and the preset rows are
                    // unchecked. The years are redrawn from the stored strings, so "yyyy-MM-dd"
                    // split at "-" gives "yyyy". Both strings are parsed back into the calendars
                    // so the picker reopens on the chosen dates.
                    if (timeType.equals(timePeriod.length + "")) {

                        setLeftChecked(firstKinds, firstKindAdapter, true, getTimeLeftPosition());

                        for (int i = 0; i < timePeriod.length; i++) {
                            lvNextTag3.setItemChecked(i, false);
                        }

                        tvFromTime.setTextColor(getResources().getColor(R.color.text_black));
                        tvToTime.setTextColor(getResources().getColor(R.color.text_black));

                        tvFromTime.setText(timeStepstart.split("-")[0] + "年" + "...");
                        tvToTime.setText(timeStepend.split("-")[0] + "年" + "...");
                        try {
                            currentFromTime.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(timeStepstart));
                            currentToTime.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(timeStepend));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    } else {
                        // For a preset row, the time category is flagged unless the row is 0. That
                        // one row is then checked again, and clearSelectedTime drops any leftover
                        // dates.
                        if (!timeType.equals("0")) {
                            setLeftChecked(firstKinds, firstKindAdapter, true, getTimeLeftPosition());
                        }

                        for (int i = 0; i < timePeriod.length; i++) {
                            lvNextTag3.setItemChecked(i, false);
                        }

                        lvNextTag3.setItemChecked(StringUtil.toInt(timeType), true);
                        clearSelectedTime();
                    }
                }

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // A start date without an end date cannot be submitted, so on close the time
                // filter goes back to row 0 and its value. timeType is set to "" so that the next
                // open does not restore anything.
                if (isExitFromTime && !isExitToTime) {
                    timeType = "";
                    clearSelectedTime();
                    lvNextTag3.setItemChecked(0, true);
                    if (secondKinds3.size() > 0) {
                        value_time = secondKinds3.get(0).getValue();
                    }
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * Serves pages from mFragments, with titles from mTitles. The count follows mTitles, so
     * mFragments must hold at least as many entries as there are titles.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }


    }
}
