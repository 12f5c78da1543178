/*
 * Builds a dialog body from dialog_share_to_earn with a commit button and a text line that callers
 * can fill. findViews looks up both views, and assingDatasAndEvents gives the commit button a
 * handler that closes the dialog and then calls the optional OnCommitClickListener.
 */
package com.zennerel.client.ui.dialog.holder;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.hss01248.dialog.Tool;
import com.hss01248.dialog.adapter.SuperLvHolder;
import com.hss01248.dialog.config.ConfigBean;
import com.zennerel.client.R;

import core.base.log.MDDLogUtil;

public class ShowRuleEventHolder extends SuperLvHolder<ConfigBean> {

    public TextView commitView;
    public TextView shareEarnView;
    /**
     * Checked at tap time; when it is null the tap only closes the dialog.
     */
    public OnCommitClickListener commitClickListener;

    public ShowRuleEventHolder(Context context) {
        super(context);
    }

    public void setCommitClickListener(OnCommitClickListener commitClickListener) {
        this.commitClickListener = commitClickListener;
    }

    public ShowRuleEventHolder(Context context, String rule) {
        super(context);

    }

    /**
     * Writes straight to the view, so it works only once findViews has set shareEarnView; called
     * earlier, shareEarnView is null and setText throws NullPointerException.
     */
    public void setShareEarnText(String shareEarnText) {
        shareEarnView.setText(shareEarnText);
    }

    @Override
    public void assingDatasAndEvents(Context context, final @Nullable ConfigBean config) {

        commitView.setOnClickListener((View v) -> {
            Tool.dismiss(config);
            if(commitClickListener != null) {
                commitClickListener.onClick();
            }
        });
    }

    @Override
    public int setLayoutRes() {
        // Both lifecycle steps log their names through MDDLogUtil.e, which makes the order of the
        // calls visible in the log.
        MDDLogUtil.e("setLayoutRes");
        return R.layout.dialog_share_to_earn;
    }

    @Override
    public void findViews() {
        MDDLogUtil.e("findViews");
        commitView = (TextView) rootView.findViewById(R.id.tv_commit);
        shareEarnView = (TextView) rootView.findViewById(R.id.tv_share_to_earn);
    }

    public interface OnCommitClickListener {

        void onClick();
    }
}
