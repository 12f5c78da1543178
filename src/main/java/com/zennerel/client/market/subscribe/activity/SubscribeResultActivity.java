/*
 * Shows a booking result: reads code, time and state from the launch extras, fills the code and
 * time texts, and styles the page by state. State "-1" shows the operation area. States "1" and
 * "2" hide it, colour the texts red and show the expired emoji with a used or expired tip. The
 * emoji block is then pushed down by a share of the screen height, and taps return, open the home
 * tabs, or open the booking list.
 */
package com.zennerel.client.market.subscribe.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.mine.order.OrderSubscribeRootActivity;
import com.zennerel.client.ui.activity.MainTabAty;
import com.zennerel.client.utils.Math.MathCalculate;

import java.util.LinkedHashMap;

/**
 * @Desc 预约成功
 */
public class SubscribeResultActivity extends BaseRootActivity {

    @BindView(R.id.img_subscribe_status_emmoji)
    public ImageView imgSubscribeStatusEmmoji;
    @BindView(R.id.ll_subscribe_bg)
    public LinearLayout llSubscribeBg;
    @BindView(R.id.ll_emoji_status)
    public LinearLayout llEmojiStatus;
    @BindView(R.id.ll_subscribe_result_home)
    public LinearLayout llSubscribeResultHome;
    @BindView(R.id.ll_subscribe_result_mine_subscribe)
    public LinearLayout llSubscribeResultMineSubscribe;
    @BindView(R.id.rl_subscribe_result_op_content)
    public RelativeLayout rlSubscribeResultOpContent;
    @BindView(R.id.tv_code_tip)
    public TextView tvCodeTip;
    @BindView(R.id.tv_code_number)
    public TextView tvCodeNumber;
    @BindView(R.id.tv_code_bottom_line)
    public TextView tvCodeBottomLine;
    @BindView(R.id.rl_code_content)
    public RelativeLayout rlCodeContent;
    @BindView(R.id.tv_subscribe_time)
    public TextView tvSubscribeTime;
    @BindView(R.id.iv_back_nav)
    public ImageView ivBackNav;
    @BindView(R.id.ll_subscribe_result_nav_bar)
    public LinearLayout llSubscribeResultNavBar;
    @BindView(R.id.tv_subscribe_status_tip)
    public TextView tvSubscribeStatusTip;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar is hidden next, and the page uses its own nav bar with a back icon
        // instead.
        setContentView(R.layout.activity_subscribe_result," ");
        ButterKnife.bind(this);
        getTitleBar().setVisibility(View.GONE);

        LinkedHashMap extraParameter = getAllExtraParameter();
        try {
            // Each extra is read in its own try, so a non-String value only skips that one text.
            String orderCode = (String) extraParameter.get("code");
            tvCodeNumber.setText(orderCode);
        }catch (Exception e){
        }
        try {
            // A missing time still produces text, since Java string concatenation writes null as
            // "null".
            String orderSubscribeTime = "(预约时间:" + (String) extraParameter.get("time") + ")";
            tvSubscribeTime.setText(orderSubscribeTime);
        }catch (Exception e){
        }
        try {
            String orderState = (String) extraParameter.get("state");
            // A null state throws here and is caught, leaving all styling as the layout defines
            // it. Any state other than "-1", "1" or "2" hides the operation area and changes
            // nothing else.
            if(orderState.equals("-1")){
                //正常状态
                rlSubscribeResultOpContent.setVisibility(View.VISIBLE);
            }else{
                rlSubscribeResultOpContent.setVisibility(View.GONE);
                if(orderState .equals("1")){
                    //已消费
                    String orderSubscribeTime2 = "(预约时间:" + (String) extraParameter.get("time") + ")已使用";
                    tvSubscribeTime.setText(orderSubscribeTime2);
                    tvSubscribeTime.setTextColor(ContextCompat.getColor(this,R.color.c_c00000));
                    tvCodeNumber.setTextColor(ContextCompat.getColor(this,R.color.c_c00000));
                    tvSubscribeStatusTip.setText("亲，您已使用过了");
                    tvSubscribeStatusTip.setTextColor(ContextCompat.getColor(this,R.color.c_c00000));
                    tvCodeBottomLine.setBackgroundColor(ContextCompat.getColor(this,R.color.c_c00000));

                    imgSubscribeStatusEmmoji.setImageResource(R.mipmap.tip_emoji_expired_v1);
                }else if(orderState .equals("2")){
                    //已过期
                    String orderSubscribeTime2 = "(预约时间:" + (String) extraParameter.get("time") + ")已过期";
                    tvSubscribeTime.setText(orderSubscribeTime2);
                    tvSubscribeTime.setTextColor(ContextCompat.getColor(this,R.color.c_c00000));
                    tvCodeNumber.setTextColor(ContextCompat.getColor(this,R.color.c_c00000));
                    tvSubscribeStatusTip.setText("亲，消费码已过期");
                    tvSubscribeStatusTip.setTextColor(ContextCompat.getColor(this,R.color.c_c00000));
                    tvCodeBottomLine.setBackgroundColor(ContextCompat.getColor(this,R.color.c_c00000));

                    imgSubscribeStatusEmmoji.setImageResource(R.mipmap.tip_emoji_expired_v1);
                }
            }
        }catch (Exception e){
        }

        //表情区域上边距 = 半个(屏幕高度 - 20dp) 再加少量比例偏移
        int portionBottomBarHeight = MathCalculate.dpToPx(mContext,20.0F);
        // Example: with a 1920 px screen and dpToPx returning 60, contentHeight is (1920 - 60) / 2
        // = 930.
        int contentHeight = (MathCalculate.getScreenHeight(mContext) - portionBottomBarHeight) / 2;

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) llEmojiStatus.getLayoutParams();
        // Only the product is cast, so 930 * 0.026 = 24.18 becomes 24 and topMargin = 24 + 930 +
        // 10 = 964. The cast needs llEmojiStatus to carry margin-capable layout params, or it
        // throws uncaught.
        layoutParams.topMargin = (int) ((double)contentHeight * 0.026) + contentHeight + 10;

        // Setting the params back makes the view lay out again with the new margin.
        llEmojiStatus.setLayoutParams(layoutParams);

    }

    @OnClick({R.id.iv_back_nav,R.id.ll_subscribe_result_home,R.id.ll_subscribe_result_mine_subscribe})
    public void onClickAction(View view){
        switch (view.getId()){
            case R.id.iv_back_nav:
                finish();
                break;
            case R.id.ll_subscribe_result_home:
                // Unlike the other two targets, this branch does not call finish here.
                MainTabAty.toMainTabActivity();
                break;
            case R.id.ll_subscribe_result_mine_subscribe:
                // Finishing before starting OrderSubscribeRootActivity with no extras removes this
                // result page from the back stack, so backing out of the booking list does not
                // return here.
                finish();
                BaseRootActivity.start(mContext,null, OrderSubscribeRootActivity.class);
                break;
        }
    }
}
