/*
 * Builds a two-level category picker: a tab row with a first-level and a second-level header above
 * one ListView. The ListView shows either the top-level ProjectInfoEntity list or the chosen
 * item's ChildProjectInfoEntity children. Lists reach the view as messages to its own Handler,
 * which stores the list, swaps the adapter, and then refreshes tab visibility, the progress bar
 * and the sliding indicator. Tapping a first-level row loads its children and, if there are any,
 * moves to the second tab. Tapping a second-level row, or a first-level row whose child list is
 * empty, reports the chosen pair to OnAddressSelectedListener. tabIndex, provinceIndex and
 * cityIndex are the shared state read by the adapters, the tab listeners and the handler.
 */
package com.zennerel.client.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.model.net.mlf_module.ChildProjectInfoEntity;
import com.zennerel.client.model.net.mlf_module.ProjectInfoEntity;
import com.zennerel.client.ui.listener.OnAddressSelectedListener;

import core.base.log.MDDLogUtil;
import core.base.utils.Lists;

import java.util.List;

public class AddressSelector implements AdapterView.OnItemClickListener {
    //点击级别回调
    public interface onChckedTitleListener {
        void checkedTitle(String provienceTitle,String cityTitle);
    }

    //选择级别位置回调
    public interface onSelectorAreaPositionListener {
        void selectorAreaPosition(int provincePosition,int cityPosition);
    }
    //二级分类  文字
    public TextView tvTwoLevelCategory;
    // 一级分类  文字
    public TextView tvOneLevelCategory;

    //二级分类红色点的背景
    public View indicator;
    //全局布局
    public LinearLayout layoutTab;
    /**
     * Tab indices stored in tabIndex; INDEX_INVALID marks a level with nothing chosen yet.
     */
    public static final int INDEX_TAB_PROVINCE = 0;
    public static final int INDEX_TAB_CITY = 1;
    public static final int INDEX_INVALID = -1;

    //一级分类选中的文字
    public int selectedColor;
    //一级分类未选中的文字颜色
    public int unSelectedColor;

    public OnAddressSelectedListener listener;
    public onChckedTitleListener onChckedTitleListener;
    public onSelectorAreaPositionListener selectorAreaPositionListener;


    /**
     * Message codes handled by handler; only the first two change any data.
     */
    public static final int WHAT_PROVINCES_PROVIDED = 0;
    public static final int WHAT_CITIES_PROVIDED = 1;
    public static final int WHAT_COUNTIES_PROVIDED = 2;
    public static final int WHAT_STREETS_PROVIDED = 3;

    public View view;

    //listview
    public ListView listView;
    public ProgressBar progressBar;
    public ProvinceAdapter provinceAdapter;
    public CityAdapter cityAdapter;
    public Context context;

    /**
     * Which list the ListView currently shows; it decides how onItemClick reads a tap and which
     * tab is disabled.
     */
    public int tabIndex = INDEX_TAB_PROVINCE;
    public final LayoutInflater inflater;
    public List<ProjectInfoEntity> provinces;
    public List<ChildProjectInfoEntity> cities;
    public List<ChildProjectInfoEntity> counties;

    /**
     * Positions last tapped, kept only to pass to selectorAreaPositionListener.
     */
    public int provincePostion;
    public int cityPosition;
    /**
     * ptype of a first-level item to show as preselected; it is set to -1 on the first first-level
     * tap so only provinceIndex marks a row afterwards.
     */
    public int checkedPType;
    public int provinceIndex = INDEX_INVALID;
    public int cityIndex = INDEX_INVALID;
    public int countyIndex = INDEX_INVALID;
    public int streetIndex = INDEX_INVALID;

    /**
     * The order matters: initViews creates progressBar and listView, and initAdapters creates the
     * adapters that the handler message posted by retrieveProvinces will use. The handler field
     * already exists here because field initializers run before this body.
     */
    public AddressSelector(Context context, List<ProjectInfoEntity> provinceList, int checkedPType) {
        this.context = context;
        this.checkedPType = checkedPType;
        inflater = LayoutInflater.from(context);
        initViews();
        initAdapters();
        retrieveProvinces(provinceList);
    }

    /**
     * Shows the spinner and queues the list for the handler, which hides the spinner again once
     * the shown adapter has rows.
     */
    private void retrieveProvinces(List<ProjectInfoEntity> provinceList) {
        progressBar.setVisibility(View.VISIBLE);
        handler.sendMessage(Message.obtain(handler, WHAT_PROVINCES_PROVIDED, provinceList));
    }

    private void retrieveCitiesWith(List<ChildProjectInfoEntity> province) {
        progressBar.setVisibility(View.VISIBLE);
        handler.sendMessage(Message.obtain(handler, WHAT_CITIES_PROVIDED, province));
    }

    private void retrieveCountiesWith(List<String> city) {
        progressBar.setVisibility(View.VISIBLE);
        handler.sendMessage(Message.obtain(handler, WHAT_COUNTIES_PROVIDED, city));
    }

    private void initAdapters() {
        provinceAdapter = new ProvinceAdapter();
        cityAdapter = new CityAdapter();
    }

    /**
     * Inflated with no parent; the caller places the result from getView into its own layout.
     */
    private void initViews() {
        view = inflater.inflate(R.layout.mlf_category_selector, null);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        listView = (ListView) view.findViewById(R.id.listView);
        //选中 标记
        indicator = view.findViewById(R.id.indicator);
        layoutTab = (LinearLayout) view.findViewById(R.id.layout_tab);
        tvOneLevelCategory = (TextView) view.findViewById(R.id.tv_one_level_category);
        tvTwoLevelCategory = (TextView) view.findViewById(R.id.tv_two_level_category);
        //点击监听
        tvOneLevelCategory.setOnClickListener(new OnProvinceTabClickListener());
        tvTwoLevelCategory.setOnClickListener(new OnCityTabClickListener());

        listView.setOnItemClickListener(this);
        // The indicator starts under the first-level tab because tabIndex is still
        // INDEX_TAB_PROVINCE.
        updateIndicator();
    }

    /**
     * Posted rather than run at once, so the tab positions and widths are read later on the UI
     * thread instead of during the current call.
     */
    private void updateIndicator() {
        view.post(new Runnable() {
            @Override
            public void run() {
                AnimatorSet animatorSet = null;
                switch (tabIndex) {
                    case INDEX_TAB_PROVINCE:
                        animatorSet = buildIndicatorAnimatorTowards(tvOneLevelCategory);
                        animatorSet.start();
                        break;
                    case INDEX_TAB_CITY:
                        animatorSet = buildIndicatorAnimatorTowards(tvTwoLevelCategory);
                        animatorSet.start();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    //动画集合
    private AnimatorSet buildIndicatorAnimatorTowards(TextView towards) {
        // Moves the indicator's X from its current value to the target tab's X, and in parallel
        // grows or shrinks its width to the tab's measured width. For example, going from x=0 and
        // width 120 to a tab at x=180 with width 90, both values change together under one
        // interpolator.
        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(indicator, "X", indicator.getX(), towards.getX());
        final ViewGroup.LayoutParams params = indicator.getLayoutParams();
        //水平方向动画
        ValueAnimator wAnimator = ValueAnimator.ofInt(params.width, towards.getMeasuredWidth());
        wAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Width is applied through the layout params on every frame, which forces a new
                // layout each time.
                params.width = (Integer) animation.getAnimatedValue();
                MDDLogUtil.v(" params.width", params.width);
                indicator.setLayoutParams(params);
            }
        });
        //动画集合 x轴动画 以及 上边的水平方向动画
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        animatorSet.playTogether(xAnimator, wAnimator);
        return animatorSet;
    }

    public View getView() {
        return view;
    }

    /**
     * Runs on the looper of the thread that built this object; every message ends by refreshing
     * tabs, progress and indicator, even for codes that change no data.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_PROVINCES_PROVIDED:
                    provinces = (List<ProjectInfoEntity>) msg.obj;
                    provinceAdapter.notifyDataSetChanged();
                    listView.setAdapter(provinceAdapter);
                    break;

                case WHAT_CITIES_PROVIDED:
                    cities = (List<ChildProjectInfoEntity>) msg.obj;
                    cityAdapter.notifyDataSetChanged();
                    // With an empty child list the adapter is not swapped and the tab stays on the
                    // first level; the selection is reported at once with a null second-level
                    // item, because onItemClick has already reset cityIndex.
                    if (Lists.isNotEmpty(cities)) {
                        listView.setAdapter(cityAdapter);
                        tabIndex = INDEX_TAB_CITY;
                    } else {
                        //回调
                        callbackInternal();
                    }
                    break;

                case WHAT_COUNTIES_PROVIDED:
                    break;

                case WHAT_STREETS_PROVIDED:

                default:
                    break;
            }
            updateTabsVisibility();
            updateProgressVisibility();
            updateIndicator();
            return true;
        }
    });

    //选中文字变色
    private void updateTabTextColor() {
        // The tab that is not current gets selectedColor and the current one gets unSelectedColor;
        // on the city tab, for example, the first-level text takes selectedColor. Both values are
        // colour resource ids.
        if (tabIndex != INDEX_TAB_PROVINCE) {
            tvOneLevelCategory.setTextColor(context.getResources().getColor(selectedColor));
        } else {
            tvOneLevelCategory.setTextColor(context.getResources().getColor(unSelectedColor));
        }
        if (tabIndex != INDEX_TAB_CITY) {
            tvTwoLevelCategory.setTextColor(context.getResources().getColor(selectedColor));
        } else {
            tvTwoLevelCategory.setTextColor(context.getResources().getColor(unSelectedColor));
        }
    }

    //控制显示
    private void updateTabsVisibility() {
        // A tab is shown only when its list has items. The current tab is disabled, so tapping it
        // again does not fire its click listener.
        tvOneLevelCategory.setVisibility(Lists.isNotEmpty(provinces) ? View.VISIBLE : View.GONE);
        tvTwoLevelCategory.setVisibility(Lists.isNotEmpty(cities) ? View.VISIBLE : View.GONE);
        tvOneLevelCategory.setEnabled(tabIndex != INDEX_TAB_PROVINCE);
        tvTwoLevelCategory.setEnabled(tabIndex != INDEX_TAB_CITY);
        // Colours are applied only after both setTextSelectedColor and setTextUnSelectedColor have
        // supplied nonzero ids.
        if (selectedColor != 0 && unSelectedColor != 0) {
            updateTabTextColor();
        }
    }

    /**
     * Builds the reported pair from the stored indices; either level is null when its list is null
     * or its index is INDEX_INVALID. Nothing happens without a listener.
     */
    private void callbackInternal() {
        if (listener != null) {
            ProjectInfoEntity provinceItem = null;
            if (provinces != null && provinceIndex != INDEX_INVALID) {
                provinceItem = provinces.get(provinceIndex);
            }
            ChildProjectInfoEntity cityItem = null;
            if (cities != null && cityIndex != INDEX_INVALID) {
                cityItem = cities.get(cityIndex);
            }


            listener.onAddressSelected(provinceItem, cityItem);
        }
    }

    //listView  点击事件
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (tabIndex) {
            // 一级分类
            case INDEX_TAB_PROVINCE:
                // A first-level tap reports its title with an empty second title, clears the
                // preset mark, and restores the second tab's default label.
                ProjectInfoEntity province = provinceAdapter.getItem(position);
                provincePostion = position;
                checkedPType = -1;
                if (onChckedTitleListener != null) {
                    onChckedTitleListener.checkedTitle(province.title,"");
                }
                tvTwoLevelCategory.setText("二级类别");
                // sendMessage only queues the children, so the handler runs after this method
                // returns; the null assigned to cities just below is then replaced by the child
                // list.
                retrieveCitiesWith(province.childList);
                cities= null;
                counties = null;
                cityAdapter.notifyDataSetChanged();
                // Choosing a new first-level item resets all lower indices, so the next callback
                // cannot pair it with a stale second-level row.
                provinceIndex = position;
                cityIndex = INDEX_INVALID;
                countyIndex = INDEX_INVALID;
                streetIndex = INDEX_INVALID;
                // Redraws the rows so the check mark moves to the newly tapped first-level item.
                provinceAdapter.notifyDataSetChanged();
                break;
            // 二级分类
            case INDEX_TAB_CITY:
                ChildProjectInfoEntity city = cityAdapter.getItem(position);
                cityPosition = position;
                if (onChckedTitleListener != null) {
                    onChckedTitleListener.checkedTitle("",city.title);
                }
                counties = null;
                cityIndex = position;
                countyIndex = INDEX_INVALID;
                streetIndex = INDEX_INVALID;
                cityAdapter.notifyDataSetChanged();
                // The selection listener runs first, then the position listener gets both tapped
                // positions.
                callbackInternal();
                //选择一级分类的位置回调  和二级分类
                if (selectorAreaPositionListener != null) {
                    selectorAreaPositionListener.selectorAreaPosition(provincePostion,cityPosition);
                }
                break;
            default:
                break;
        }
        return;
    }

    /**
     * The spinner shows whenever the current adapter has no rows, so an empty first-level list
     * leaves it visible.
     */
    private void updateProgressVisibility() {
        int count = listView.getAdapter().getCount();
        progressBar.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Switches back to the first-level list and scrolls to the chosen row, if any; the child list
     * and indices are kept.
     */
    public class OnProvinceTabClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            tabIndex = INDEX_TAB_PROVINCE;
            listView.setAdapter(provinceAdapter);
            if (provinceIndex != INDEX_INVALID) {
                listView.setSelection(provinceIndex);
            }
            updateTabsVisibility();
            updateIndicator();
        }
    }

    /**
     * Reachable only while the child list has items, since the tab is hidden when it is empty.
     */
    public class OnCityTabClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            tabIndex = INDEX_TAB_CITY;
            listView.setAdapter(cityAdapter);
            if (cityIndex != INDEX_INVALID) {
                listView.setSelection(cityIndex);
            }
            updateTabsVisibility();
            updateIndicator();
        }
    }

    /**
     * 设置回调监听
     */
    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 设置选择一级size
     */
    public void setTextSize(float size) {
        tvOneLevelCategory.setTextSize(size);
        tvTwoLevelCategory.setTextSize(size);
    }

    /**
     * 设置选择一级分类背景
     */
    public void setBackgroundColor(int color) {
        // color is a resource id resolved through the context's resources, not an ARGB value.
        layoutTab.setBackgroundColor(context.getResources().getColor(color));
    }

    /**
     * 设置一级分类选中颜色
     */
    public void setTextSelectedColor(int color) {
        // Takes effect the next time updateTabsVisibility runs, not immediately.
        selectedColor = color;
    }

    /**
     * 设置一级分类未选中颜色
     */
    public void setTextUnSelectedColor(int color) {
        unSelectedColor = color;
    }

    /**
     * 设置一级分类 小红点背景
     */
    public void setIndicatorBackgroundColor(int color) {
        indicator.setBackgroundColor(context.getResources().getColor(color));
    }

    /**
     * 设置一级分类 小红点背景
     */
    public void setIndicatorBackgroundColor(String color) {
        // Color.parseColor accepts strings such as "#RRGGBB" and throws IllegalArgumentException
        // for text it cannot parse.
        indicator.setBackgroundColor(Color.parseColor(color));
    }

    /**
     * 选择分类回调监听
     */
    public void setOnChckedTitleListener(AddressSelector.onChckedTitleListener onChckedTitleListener) {
        this.onChckedTitleListener = onChckedTitleListener;
    }
    /**
     * 选择分类回调监听
     *
     */
    public void setOnSelectorAreaPositionListener(AddressSelector.onSelectorAreaPositionListener selectorAreaPositionListener) {
        this.selectorAreaPositionListener = selectorAreaPositionListener;
    }

    /**
     * Adapter over the first-level list; rows are compared by ptype rather than by position.
     */
    public class ProvinceAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return provinces == null ? 0 : provinces.size();
        }

        @Override
        public ProjectInfoEntity getItem(int position) {
            return provinces.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is the item's ptype.
            return getItem(position).ptype;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area, parent, false);
                holder = new Holder();
                holder.titleView = (TextView) convertView.findViewById(R.id.textView);
                holder.checkMark = (ImageView) convertView.findViewById(R.id.imageViewCheckMark);
                holder.dividerLine = convertView.findViewById(R.id.view_divider_line);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            final ProjectInfoEntity item = getItem(position);
            holder.titleView.setText(item.title);
            // A row counts as checked when its ptype equals the ptype of the row at provinceIndex,
            // so rows sharing that ptype are all marked.
            boolean checked = provinceIndex != INDEX_INVALID && provinces.get(provinceIndex).ptype == item.ptype;
            // While checkedPType still holds the preset value, the matching row is marked and
            // disabled no matter what provinceIndex says.
            if (checkedPType == item.ptype) {
                holder.titleView.setEnabled(false);
                holder.checkMark.setVisibility(View.VISIBLE);

            } else {
                holder.titleView.setEnabled(!checked);
                holder.checkMark.setVisibility(checked ? View.VISIBLE : View.GONE);
            }

            // The last row hides its divider line.
            if (provinces.size() - 1 == position) {
                holder.dividerLine.setVisibility(View.GONE);
            } else {
                holder.dividerLine.setVisibility(View.VISIBLE);
            }
            return convertView;
        }

        /**
         * Row views cached in the convertView tag, so recycled rows skip findViewById.
         */
        public class Holder {
            public TextView titleView;
            public ImageView checkMark;
            public View dividerLine;
        }
    }

    /**
     * Adapter over the current child list; the checked row is matched by projectId.
     */
    public class CityAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return cities == null ? 0 : cities.size();
        }

        @Override
        public ChildProjectInfoEntity getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is the item's projectId, passed through Long.valueOf.
            return Long.valueOf(getItem(position).projectId);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area, parent, false);
                holder = new Holder();
                holder.titleView = (TextView) convertView.findViewById(R.id.textView);
                holder.checkMark = (ImageView) convertView.findViewById(R.id.imageViewCheckMark);
                holder.dividerLine = convertView.findViewById(R.id.view_divider_line);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            final ChildProjectInfoEntity item = getItem(position);
            holder.titleView.setText(item.title);
            // A row is checked, disabled and marked when its projectId equals that of the row at
            // cityIndex.
            boolean checked = cityIndex != INDEX_INVALID && Long.valueOf(cities.get(cityIndex).projectId).equals(Long.valueOf(item.projectId));
            holder.titleView.setEnabled(!checked);
            holder.checkMark.setVisibility(checked ? View.VISIBLE : View.GONE);
            if (cities.size() - 1 == position) {
                holder.dividerLine.setVisibility(View.GONE);
            } else {
                holder.dividerLine.setVisibility(View.VISIBLE);
            }
            return convertView;
        }

        public class Holder {
            public TextView titleView;
            public ImageView checkMark;
            public View dividerLine;
        }
    }
}
