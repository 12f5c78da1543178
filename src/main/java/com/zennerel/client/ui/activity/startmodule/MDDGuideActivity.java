/*
 * Shows a four-page swipeable guide whose last page replaces the dot indicator with a start
 * button. initVariables reads the ad response from the launch intent, initViews sets the layout,
 * and loadData builds the pages. Tapping start opens a privacy dialog with three outcomes: exit
 * the process, open the full policy in a web page, or finish this screen and open the main tab
 * screen with the stored ad response. The back key is swallowed, so that dialog is the only way
 * forward.
 */
package com.zennerel.client.ui.activity.startmodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.activity.BaseWebViewActivity;
import com.zennerel.client.model.net.MddAdsResp;
import com.zennerel.client.ui.activity.MainTabAty;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.PrivacyNoteDialogFragment;
import com.zennerel.client.ui.dialog.ViewDialog;
import com.zennerel.client.view.CircleIndicator;

import core.base.utils.DensityUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 应用引导页
 *
 */
public class MDDGuideActivity extends TitleBarAty implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Key under which start() stores the ad response and initVariables reads it back.
     */
    public static final String EXTRA_LUNCH_PARAM = "extra_lunch_param";
    public static final int    NUM_PAGE          = 4;

    @BindView(R.id.guide_viewpager)
    public ViewPager       guideViewpager;
    /**
     * Not bound by annotation because it lives on the fourth page layout, so it stays null until
     * addGuideView runs and onPageSelected relies on that having happened.
     */
    public Button          startBtn;
    @BindView(R.id.indicator)
    public CircleIndicator circleIndicator;
    public List<View>      viewList;
    public MddAdsResp mADImageResp;

    /**
     * The ad response travels as a serializable extra and is only passed on unchanged to the main
     * tab screen when the guide is left.
     */
    public static void start(Context context, MddAdsResp adResp) {
        Intent intent = new Intent(context, MDDGuideActivity.class);
        intent.putExtra(EXTRA_LUNCH_PARAM, adResp);
        context.startActivity(intent);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        // Null when the activity was started without the extra, and the null is then forwarded as
        // is.
        mADImageResp = (MddAdsResp) getIntent().getSerializableExtra(EXTRA_LUNCH_PARAM);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Runs before setContentView so the guide layout is inflated after the density adjustment.
        DensityUtil.adaptDensity(this);
        setContentView(R.layout.aty_guide);
    }

    private void addGuideView() {
        // Each page is inflated once and kept in this list, and the adapter reuses these exact
        // instances.
        viewList = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(this);
        View v1 = inflater.inflate(R.layout.guide_view_1, null);
        View v2 = inflater.inflate(R.layout.guide_view_2, null);
        View v3 = inflater.inflate(R.layout.guide_view_3, null);
        View v4 = inflater.inflate(R.layout.guide_view_4, null);

        // Only the button on the fourth page gets this activity as click listener, so onClick
        // always means start was pressed.
        startBtn = (Button) v4.findViewById(R.id.btn_start);
        startBtn.setOnClickListener(this);

        viewList.add(v1);
        viewList.add(v2);
        viewList.add(v3);
        viewList.add(v4);

        guideViewpager.setAdapter(new ViewPagerAdapter(viewList));
        circleIndicator.setViewPager(guideViewpager);
        // Registering this activity makes onPageSelected swap the indicator and start button as
        // the user swipes.
        guideViewpager.addOnPageChangeListener(this);

    }

    @Override
    public void onPageSelected(int position) {
        // The last index is size minus one, so with four pages position 3 hides the indicator and
        // shows the button, and positions 0 to 2 do the reverse.
        if (viewList != null && viewList.size() > 0) {
            if (viewList.size() - 1 == position) {
                circleIndicator.setVisibility(View.GONE);
                startBtn.setVisibility(View.VISIBLE);
            } else {
                startBtn.setVisibility(View.GONE);
                circleIndicator.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Adds the stored view on instantiate and removes it on destroy, and returns the view itself
     * as the page key, which is why isViewFromObject compares by identity.
     */
    public class ViewPagerAdapter extends PagerAdapter {

        public List<View> mViewList;

        public ViewPagerAdapter(List<View> viewList) {
            mViewList = viewList;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mViewList.get(position));
        }

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = mViewList.get(position);
            container.addView(mViewList.get(position));
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // Pages are built here, after initViews has set the layout that holds the pager and
        // indicator.
        addGuideView();
    }

    @Override
    public void onClick(View v) {
        privacyNote(v);
    }

    private void privacyNote(View v) {
        String policyStr = "感谢您下载使用示例APP！由开发者示例公司所有\n"
                + "本《隐私政策》将向您说明：\n"
                + "1.为了遵守国家法律法规及监管规定以及给您提供更优质、便捷、个性化的服务，我们需要收集、存储、使用您的部分必要信息；\n"
                + "2.除本隐私权政策另有规定外，在未征得您事先许可的情况下，示例APP不会将这些信息对外披露或向第三方提供；\n"
                + "3.您可以访问、更正或删除您的个人信息，我们也将提供注销以及投诉方式。\n" + "\n"
                + "你可以点击右上角查看完整版 《隐私政策》 ";
        // Any exception while building or showing the dialog is caught and ignored, leaving the
        // user on the guide page.
        try {
            if (!TextUtils.isEmpty(policyStr)) {
                String middleTxt = "<br />";
                // The text shown in the dialog is prefixed with an HTML line break.
                String showTxt = middleTxt + "感谢您下载使用示例APP！由开发者示例公司所有\n"
                        + "本《隐私政策》将向您说明：\n"
                        + "1.为了遵守国家法律法规及监管规定以及给您提供更优质、便捷、个性化的服务，我们需要收集、存储、使用您的部分必要信息；\n"
                        + "2.除本隐私权政策另有规定外，在未征得您事先许可的情况下，示例APP不会将这些信息对外披露或向第三方提供；\n"
                        + "3.您可以访问、更正或删除您的个人信息，我们也将提供注销以及投诉方式。\n"
                        + "\n"
                        + "你可以点击右上角查看完整版 《隐私政策》 ";
                ViewDialog.getInstance(this).showPrivacyNoteDialog(this, "隐私政策", "我知道了", showTxt, new PrivacyNoteDialogFragment.OnNoticesClickListener() {
                    @Override
                    public void onLeftClick() {
                        // Declining ends the whole process, not just this activity.
                        System.exit(0);
                    }

                    @Override
                    public void onNoteClick() {
                        // Opens the full policy in a web view with its navigation hidden, while
                        // the guide and dialog stay underneath.
                        LinkedHashMap<String, Object> param = new LinkedHashMap<>();
                        param.put("p_hideNav", "1");
                        param.put("p_url", "http://o2o.example/index.php/v1.1.0/Index/webCommonModel?Identification=privacyPolicy");
                        BaseRootActivity.start(mContext, param, BaseWebViewActivity.class);
                    }

                    @Override
                    public void onRightClick() {
                        // Accepting finishes the guide first, then opens the main tab screen with
                        // the ad response received at launch.
                        MDDGuideActivity.this.finish();
                        MainTabAty.toMainTabActivity(MDDGuideActivity.this, mADImageResp);
                        LoginController.resetAppVersion(false);
                    }
                });

            }
        } catch (Exception e) {
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Consumes back so the guide cannot be dismissed without going through the dialog,
                // and every other key goes to the default handling.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
