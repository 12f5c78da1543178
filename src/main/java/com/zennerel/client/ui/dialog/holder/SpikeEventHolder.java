/*
 * Fills a message dialog for a spike event from the state and link target set beforehand.
 * assingDatasAndEvents passes spikeState to showSpikeState, which writes both texts and the button
 * label. It also gives the button a handler that closes the dialog and then reports the state to
 * the optional OnSpikeClickListener. Only STATE_SOLD_OUT gets its own texts; every other value,
 * STATE_ENDED and the default 0 included, takes the ended branch.
 */
package com.zennerel.client.ui.dialog.holder;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hss01248.dialog.Tool;
import com.hss01248.dialog.adapter.SuperLvHolder;
import com.hss01248.dialog.config.ConfigBean;
import com.zennerel.client.R;

public class SpikeEventHolder extends SuperLvHolder<ConfigBean> {

    public final static int STATE_SOLD_OUT = 2;//已抢完
    public final static int STATE_ENDED = 3;//已结束
    public final static String TAKE_ORDER_TYPE = "take_order";
    public TextView descView;
    public TextView smallDescView;
    public Button confirmButton;
    /**
     * Read once in assingDatasAndEvents, so setSpikeState must be called before the dialog is
     * built; changing it later does not redraw anything.
     */
    public int spikeState;
    public OnSpikeClickListener clickListener;

    public String linkTarget = "";//为空时按钮显示“我知道了”

    @Override
    public void assingDatasAndEvents(Context context, @Nullable final ConfigBean config) {
        showSpikeState(spikeState, descView, smallDescView, confirmButton, config);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.dialog_spike_event_layout;
    }

    @Override
    public void findViews() {

        descView = (TextView) rootView.findViewById(R.id.tv_spike_desc);
        smallDescView = (TextView) rootView.findViewById(R.id.tv_spike_small_desc);
        confirmButton = (Button) rootView.findViewById(R.id.btn_know);
    }

    public SpikeEventHolder(Context context) {
        super(context);
    }

    /**
     * The only caller passes the holder's own views, so this.confirmButton and the confirmButton
     * parameter are the same button.
     */
    private void showSpikeState(final int state, TextView descView, TextView smallDescView, Button confirmButton, final ConfigBean config) {
        if (state == STATE_SOLD_OUT) {//已抢完
            descView.setText("该项目已抢完了哦");
            smallDescView.setText("看看其他项目吧~");
            confirmButton.setText("回到首页");
            // Both branches report the state they were drawn with, so the listener can tell 2 from
            // any other value and still gets STATE_ENDED or whatever else was set.
            this.confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tool.dismiss(config);
                    if (clickListener != null) {
                        clickListener.onClick(state);
                    }
                }
            });
        } else {
            descView.setText("本次秒杀活动已结束");
            smallDescView.setText("下次记得早点来哦~");
            // TextUtils.isEmpty treats null as empty too, so setLinkTarget(null) gives the same
            // label as the default empty string, and any non-empty target switches the label.
            if (TextUtils.isEmpty(linkTarget)) {
                confirmButton.setText("我知道了");
            } else {
                confirmButton.setText("回到首页");
            }
            this.confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tool.dismiss(config);
                    if (clickListener != null) {
                        clickListener.onClick(state);
                    }
                }
            });
        }
    }

    public void setLinkTarget(String linkTarget) {
        this.linkTarget = linkTarget;
    }

    public void setClickListener(OnSpikeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setSpikeState(int spikeState) {
        this.spikeState = spikeState;
    }

    public interface OnSpikeClickListener {

        void onClick(int state);
    }
}
