/*
 * Shows a web page in a BaseWebViewFragment under its own navigation bar, hiding the inherited
 * title bar. onCreate reads p_url and p_hideNav from the page parameters and picks which of the
 * bar and its spacer view is visible. It then passes all parameters plus p_activityWrap="1" to the
 * fragment, and the back row finishes the page.
 */
package com.zennerel.client.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.base.fragment.BaseWebViewFragment;
import com.zennerel.client.utils.Text.TextTool;

import core.base.views.statusbar.MddStatusBarUtils;

import java.util.LinkedHashMap;

public class BaseWebViewActivity extends BaseRootActivity {
    public static final String Activity_Web_URL_Key = "p_url";
    public static final String Activity_Web_Hide_Key = "p_hideNav";
    public static final String Activity_Web_Refresh_Key = "p_refresh";
    @BindView(R.id.fg_base_web_view_container)
    public FrameLayout fgBaseWebViewContainer;
    @BindView(R.id.ll_base_web_view_back)
    public RelativeLayout llBaseWebViewBack;

    @BindView(R.id.tv_base_web_view_bar_title)
    public TextView tvBaseWebViewBarTitle;

    @BindView(R.id.ll_base_web_view_nav_bar)
    public LinearLayout llBaseWebViewNavBar;

    @BindView(R.id.v_hide_nav_pl_margin)
    public View vHideNavPlMargin;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_web_view," ");
        getTitleBar().setVisibility(View.GONE);
        MddStatusBarUtils.setStatusBarLightMode(this, false,false);
        MddStatusBarUtils.setPaddingForStatusBar(this,llBaseWebViewNavBar,0);
        BaseRootFragment fragmentWebView;
        String webViewUrl = "";
        String webViewHideNav;
        // ---> 读取url和是否隐藏导航栏,任一失败则默认隐藏导航栏
        try {
            // A missing p_url gives "" and the fragment gets an empty URL; a failed cast leaves
            // the URL as "" and hides the bar.
            webViewUrl =(String) getExtraParameterForKey(Activity_Web_URL_Key);
            webViewHideNav = (String) getExtraParameterForKey(Activity_Web_Hide_Key);
            // An empty p_hideNav counts as "1", so a caller that passes only p_url gets a hidden
            // bar.
            if(TextTool.isEmpty(webViewHideNav)) webViewHideNav="1";
        }catch(Exception ex){
            webViewHideNav = "1";
        }
        try{
            // Any value other than "1", such as "0", shows the bar and hides the vHideNavPlMargin
            // spacer.
            if(webViewHideNav.equals("1")){
                llBaseWebViewNavBar.setVisibility(View.GONE);
                vHideNavPlMargin.setVisibility(View.VISIBLE);
            }
            else {
                llBaseWebViewNavBar.setVisibility(View.VISIBLE);
                vHideNavPlMargin.setVisibility(View.GONE);
            }
        }catch(Exception ex){}
        fragmentWebView = BaseWebViewFragment.newInstance(webViewUrl);

        LinkedHashMap<String,Object> paramsHashMap = getAllExtraParameter();
        // The flag goes into the map from getAllExtraParameter; if that map is null, the put
        // throws and is ignored.
        try{paramsHashMap.put("p_activityWrap","1");}catch (Exception ex){}
        fragmentWebView.setExParameter(paramsHashMap);
        if(fragmentWebView!=null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fg_base_web_view_container,
                    fragmentWebView).commit();
        }
    }

    @OnClick({R.id.ll_base_web_view_back})
    public void onClick(View view) {
        // Only the back row is bound to this handler.
        int id = view.getId();
        switch(id){
            case R.id.ll_base_web_view_back:
                try{ finish(); }catch(Exception ignore){}
                break;
        }
    }

}
