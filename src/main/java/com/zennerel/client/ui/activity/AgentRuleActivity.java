/*
 * Shows the agent agreement page in a web view, loading the URL passed in the intent. Tapping the
 * agree text opens FillAgentInfoActivity, and this screen stays on the back stack.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.view.mddwebview.MddWebView;

/**
 * 代理规则页面
 */
public class AgentRuleActivity extends TitleBarAty {
    /**
     * Intent key for the agreement URL: start writes it and initVariables reads it.
     */
    public static final String RULE_URL = "rule_url";

    @BindView(R.id.wb_the_rule_of_agent)
    public MddWebView wbTheRuleOfAgent;
    @BindView(R.id.tv_agree_the_rule)
    public TextView tvAgreeTheRule;   //同意协议
    public String url;

    @Override
    public void initVariables() {
        super.initVariables();
        url = getIntent().getStringExtra(RULE_URL);
        // The web view loads the URL exactly as it was passed to start.
        wbTheRuleOfAgent.loadUrl(url);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_agent_rule, "经纪人协议");
    }

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, AgentRuleActivity.class);
        intent.putExtra(RULE_URL, url);
        context.startActivity(intent);
    }

    @OnClick({R.id.tv_agree_the_rule})
    public void clickEvent(View v){
            int id =v.getId();
            if (id==R.id.tv_agree_the_rule){
                // This screen is not finished, so going back from the info form returns to the
                // agreement.
                FillAgentInfoActivity.start(mContext);
            }

            }
}
