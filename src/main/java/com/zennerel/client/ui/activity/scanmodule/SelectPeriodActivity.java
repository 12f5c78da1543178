/*
 * Lets the user choose a time period and returns it as an activity result. Tapping one of the six
 * preset rows returns that row's index as the type. Choosing a start date and then an end date
 * returns type "6" (the preset count) together with both dates as yyyy-MM-dd strings. Incoming
 * extras decide what is shown first: a custom type with both dates fills in the two date fields
 * and calendars, and any other type checks the matching preset row. The date fields,
 * currentFromTime/currentToTime and the isExit flags are shared with the picker callback, which
 * keeps the start date from falling after the end date.
 */
package com.zennerel.client.ui.activity.scanmodule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.zennerel.client.R;
import com.zennerel.client.model.ItemKind;
import com.zennerel.client.ui.adapter.scan.SelectTimeAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.DateUtil;

import core.base.log.ToastUtil;
import core.base.utils.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SelectPeriodActivity extends TitleBarAty implements AdapterView.OnItemClickListener {

    /**
     * Extra keys used both in the launch intent and in the result intent, so callers read the
     * result with the same constants.
     */
    public static final String TIME_TYPE = "time_type";
    public static final String TIME_STEP_START = "time_step_start";
    public static final String TIME_STEP_END = "time_step_end";
    @BindView(R.id.lv_next_tag2)
    public ListView lvNextTag2;
    @BindView(R.id.tv_custome)
    public TextView tvCustome;
    @BindView(R.id.tv_from_time)
    public TextView tvFromTime;
    @BindView(R.id.tv_to_time)
    public TextView tvToTime;
    /**
     * Rebuilt on every date-field tap, so the selection callback and the finish button always act
     * on the picker that is currently showing.
     */
    public TimePickerView pvCustomTime;
    public SelectTimeAdapter adapter;
    public List<ItemKind> itemKinds = new ArrayList<>();
    /**
     * A row's list position equals its index here, and that index is the preset type code; the
     * array length, 6, is the code for a custom range, so adding an entry also changes the custom
     * code.
     */
    public String[] timePeriod = new String[]{"全部","今天", "近七天", "本月", "本季度", "本年"};
    public String timeType = "";
    public String[] timeStepstarts, timeStepends;
    public String timeStepstart = "";
    public String timeStepend = "";
    /**
     * isExitFromTime/isExitToTime record whether the start or end field holds a chosen date;
     * isStartTime tells the shared picker callback which field is being edited.
     */
    public boolean isExitFromTime, isExitToTime, isStartTime;
    /**
     * Both calendars default to now; they set where the picker opens and are the values compared
     * when a new date is checked.
     */
    public Calendar currentFromTime = Calendar.getInstance();
    public Calendar currentToTime = Calendar.getInstance();

    /**
     * Passes the previous custom range as well, so a reopened screen can show it again.
     */
    public static void start(Activity activity, String timeType, String timeStepstart, String timeStepend, int requestCode) {
        Intent intent = new Intent(activity, SelectPeriodActivity.class);
        intent.putExtra(TIME_TYPE, timeType);
        intent.putExtra(TIME_STEP_START, timeStepstart);
        intent.putExtra(TIME_STEP_END, timeStepend);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Sends only the type, so custom dates are not filled in, and the result goes to the fragment.
     */
    public static void start(Fragment fragment, String timeType, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), SelectPeriodActivity.class);
        intent.putExtra(TIME_TYPE, timeType);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_select_period, R.string.txt_select_time);
        initView();
    }

    private void initView() {
        // One ItemKind per preset, in array order, so a list position maps straight back to a type
        // code.
        for (String str : timePeriod) {
            ItemKind itemKind = new ItemKind();
            itemKind.setName(str);
            itemKinds.add(itemKind);
        }

        adapter = new SelectTimeAdapter(this, itemKinds, R.layout.item_kind);
        lvNextTag2.setAdapter(adapter);
        lvNextTag2.setOnItemClickListener(this);

        //获取传递来的数据
        Intent intent = getIntent();
        timeType = intent.getStringExtra(TIME_TYPE);
        // With no type given, no row is checked and both date fields keep their layout defaults.
        if (TextUtils.isEmpty(timeType)) {
            return;
        }

        //根据传值显示UI
        if (timeType.equals("" + timePeriod.length)) {

            timeStepstart = intent.getStringExtra(TIME_STEP_START);
            timeStepend = intent.getStringExtra(TIME_STEP_END);

            if (!TextUtils.isEmpty(timeStepstart) && !TextUtils.isEmpty(timeStepend)) {
                // Expects "yyyy-MM-dd", e.g. "2023-04-05" splits to ["2023","04","05"]; a string
                // with fewer than three parts makes the indexing below throw.
                timeStepstarts = timeStepstart.split("-");
                timeStepends = timeStepend.split("-");
                // Calendar months start at zero, so month 04 is stored as 3.
                currentFromTime.set(StringUtil.toInt(timeStepstarts[0]), StringUtil.toInt(timeStepstarts[1]) - 1, StringUtil.toInt(timeStepstarts[2]));
                currentToTime.set(StringUtil.toInt(timeStepends[0]), StringUtil.toInt(timeStepends[1]) - 1, StringUtil.toInt(timeStepends[2]));
                tvFromTime.setTextColor(getResources().getColor(R.color.text_black));
                tvToTime.setTextColor(getResources().getColor(R.color.text_black));
                tvFromTime.setText(timeStepstarts[0] + "年" + timeStepstarts[1] + "月" + timeStepstarts[2] + "日");
                tvToTime.setText(timeStepends[0] + "年" + timeStepends[1] + "月" + timeStepends[2] + "日");
                // Setting both flags lets the end field open straight away, and makes a new start
                // date get checked against the existing end date.
                isExitFromTime = true;
                isExitToTime = true;
            }

        } else {
            // Any other type is taken as a preset row index to show as checked, and custom dates
            // are dropped.
            lvNextTag2.setItemChecked(StringUtil.toInt(timeType), true);
            timeStepstart = "";
            timeStepend = "";
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        //清空之前自定义的日期
        clearSelectedTime();

        Intent intent = new Intent();
        // The row position becomes the type, e.g. tapping the third row returns "2".
        intent.putExtra(TIME_TYPE, "" + position);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    @OnClick({R.id.tv_from_time, R.id.tv_to_time})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.tv_from_time:
                // The picker opens on the field's last chosen date, because its own calendar is
                // passed in.
                initCustomTimePicker(tvFromTime, currentFromTime);
                // Set before show(); the callback reads it only when a date is confirmed.
                isStartTime = true;
                pvCustomTime.show();
                break;
            case R.id.tv_to_time:
                // The end date can only be picked after a start date exists; otherwise a toast
                // asks for the start date first.
                if (isExitFromTime) {
                    initCustomTimePicker(tvToTime, currentToTime);
                    isStartTime = false;
                    pvCustomTime.show();
                } else {
                    ToastUtil.show(SelectPeriodActivity.this, "请先选择起始日期");
                }
                break;
        }
    }

    /**
     * 清空UI和参数
     */
    private void clearSelectedTime() {
        // Restores the grey placeholder text and clears both flags, so the end field is locked
        // again until a start date is chosen.
        timeStepstart = "";
        timeStepend = "";
        tvFromTime.setTextColor(getResources().getColor(R.color.c_d1d1d1));
        tvFromTime.setText("起始日期");
        tvToTime.setTextColor(getResources().getColor(R.color.c_d1d1d1));
        tvToTime.setText("结束日期");
        isExitFromTime = false;
        isExitToTime = false;
    }

    /**
     * 初始化自定义日期选择器
     */
    private void initCustomTimePicker(final TextView time, Calendar calendar) {
        //时间选择
        Calendar startDate = Calendar.getInstance();
        // Selectable range runs from 1 January 2017 to 31 December of the current year; month 0 is
        // January and 11 is December.
        startDate.set(2017, 0, 1);

        Calendar endDate = Calendar.getInstance();
        endDate.set(DateUtil.getCurrentYear(), 11, 31);

        //时间选择器
        pvCustomTime = new TimePickerBuilder(this, (Date date, View v) -> {//选中事件回调
            // A new start date is compared only when an end date exists; e.g. with an end of 10
            // March, a start of 12 March is refused with a toast and the picker stays open.
            if (isStartTime) {
                long timeFrom = date.getTime();
                long timeTo = currentToTime.getTime().getTime();
                if (isExitToTime && timeFrom > timeTo) {
                    //起始时间大于结束时间的提示用户重新选择
                    ToastUtil.show(SelectPeriodActivity.this, "起始时间不能大于结束时间");
                } else {
                    timeStepstart = DateUtil.format(date, "yyyy-MM-dd");
                    currentFromTime.setTime(date);
                    isExitFromTime = true;
                    // Choosing a start date switches the type to custom but returns nothing yet;
                    // the result is sent only once the end date is accepted.
                    timeType = timePeriod.length + "";
                    time.setText(DateUtil.format(date, "yyyy年MM月dd日"));
                    time.setTextColor(getResources().getColor(R.color.text_black));
                    pvCustomTime.dismiss();
                }
            } else {
                long timeFrom = currentFromTime.getTime().getTime();
                long timeTo = date.getTime();
                // An end equal to the start passes, since only a strictly earlier end is refused.
                if (timeFrom > timeTo) {
                    //结束时间小于起始时间的提示用户重新选择
                    ToastUtil.show(SelectPeriodActivity.this, "结束时间不能小于起始时间");
                } else {
                    timeStepend = DateUtil.format(date, "yyyy-MM-dd");
                    currentToTime.setTime(date);
                    isExitToTime = true;
                    time.setText(DateUtil.format(date, "yyyy年MM月dd日"));
                    time.setTextColor(getResources().getColor(R.color.text_black));
                    pvCustomTime.dismiss();
                    // The start string comes either from an earlier pick on this screen or from
                    // the incoming extras.
                    Intent intent = new Intent();
                    intent.putExtra(TIME_TYPE, timePeriod.length + "");
                    intent.putExtra(TIME_STEP_START, timeStepstart);
                    intent.putExtra(TIME_STEP_END, timeStepend);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        }).setDate(calendar)
                .setRangDate(startDate, endDate)
                .isCyclic(false)
                .setLayoutRes(R.layout.custom_wheel_view, v -> {
                    // The custom layout supplies its own finish view, and the wheel colours are
                    // set here.
                    final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                    WheelView year = (WheelView) v.findViewById(R.id.year);
                    year.setTextColorCenter(getResources().getColor(R.color.text_black));
                    year.setTextColorOut(getResources().getColor(R.color.text_color_lighter_gray));
                    WheelView month = (WheelView) v.findViewById(R.id.month);
                    month.setTextColorCenter(getResources().getColor(R.color.text_black));
                    month.setTextColorOut(getResources().getColor(R.color.text_color_lighter_gray));
                    WheelView day = (WheelView) v.findViewById(R.id.day);
                    day.setTextColorCenter(getResources().getColor(R.color.text_black));
                    day.setTextColorOut(getResources().getColor(R.color.text_color_lighter_gray));
                    tvFinish.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // returnData hands the current wheel values to the selection callback
                            // above, which may refuse them and leave the picker open.
                            pvCustomTime.returnData();
                        }
                    });
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒").isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.c_e1e1e1))
                .build();
    }

}
