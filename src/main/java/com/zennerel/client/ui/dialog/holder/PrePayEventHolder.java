/*
 * Builds a dialog body with a single share-again button from dialog_share_complete; a tap on it
 * closes the dialog and then notifies the optional OnShareClickListener.
 */
package com.zennerel.client.ui.dialog.holder;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import com.hss01248.dialog.Tool;
import com.hss01248.dialog.adapter.SuperLvHolder;
import com.hss01248.dialog.config.ConfigBean;
import com.zennerel.client.R;

/**
 * 分享
 */
public class PrePayEventHolder extends SuperLvHolder<ConfigBean> {

    /**
     * Read at tap time, so it may be set any time before the button is pressed; when it is null a
     * tap only closes the dialog.
     */
    public OnShareClickListener shareClickListener;
    public Button shareAgainButton;

    public PrePayEventHolder(Context context) {
        super(context);
    }

    public void setShareClickListener(OnShareClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
    }

    @Override
    public void assingDatasAndEvents(Context context, final @Nullable ConfigBean config) {
        shareAgainButton.setOnClickListener((View v) -> {
            // Dismissing comes first, so the callback runs after the dialog is already closed.
            Tool.dismiss(config);
            if(shareClickListener != null) {
                shareClickListener.onClick();
            }
        });
    }

    @Override
    public int setLayoutRes() {
        return R.layout.dialog_share_complete;
    }

    @Override
    public void findViews() {
        shareAgainButton = (Button) rootView.findViewById(R.id.btn_share_again);
    }

    public interface OnShareClickListener {

        void onClick();
    }
}
