/*
 * Shows a one-button notice dialog saying a group-buy has ended, laid out from a type code and a
 * message. Callers set the type, message and listener before assingDatasAndEvents. That method
 * fills in the texts and makes the button dismiss the dialog and report the type back.
 */
package com.zennerel.client.ui.dialog.holder;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hss01248.dialog.Tool;
import com.hss01248.dialog.adapter.SuperLvHolder;
import com.hss01248.dialog.config.ConfigBean;
import com.zennerel.client.R;

/**
 * ClassName: PintuanOverHolder
 * Remarks: 拼团已结束弹窗样式
 */
public class PintuanOverHolder extends SuperLvHolder<ConfigBean> {
    public TextView tvStatusTitle;
    public TextView tvSpikeDesc;
    public TextView tvSpikeSmallDesc;
    public Button btnKnow;

    /**
     * Defaults to an empty string, so bindContent gets null only if setMessage passes one.
     */
    public String message = "";
    public int type;  //7-notice 6 - sorry
    public OnPintuanOverListener listener;

    public static final int  TYPE_SORRY = 6;
    public static final int  TYPE_NOTICE = 7;

    public PintuanOverHolder(Context context) {
        super(context);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setListener(OnPintuanOverListener listener) {
        this.listener = listener;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void findViews() {
        tvStatusTitle = rootView.findViewById(R.id.tv_status_title);
        tvSpikeDesc = rootView.findViewById(R.id.tv_spike_desc);
        tvSpikeSmallDesc = rootView.findViewById(R.id.tv_spike_small_desc);
        btnKnow = rootView.findViewById(R.id.btn_know);
    }

    @Override
    public void assingDatasAndEvents(Context context, @Nullable final ConfigBean bean) {
        bindContent(type, message, tvSpikeDesc, tvSpikeSmallDesc, btnKnow, bean);
    }

    /**
     * 弹窗内容设置
     */
    private void bindContent(final int type, String message, TextView tvSpikeDesc, TextView tvSpikeSmallDesc, Button btnKnow, final ConfigBean configBean) {
        // The smaller description line is hidden for every type.
        tvSpikeSmallDesc.setVisibility(View.GONE);
        // Only TYPE_SORRY uses a fixed title with the message below it; TYPE_NOTICE and every
        // other value, including the default 0, put the message in the title and hide the
        // description.
        if(type == TYPE_SORRY){
            tvStatusTitle.setText("亲,很抱歉");
            tvSpikeDesc.setText(message);
        }else {
            tvStatusTitle.setText(message);
            tvSpikeDesc.setVisibility(View.GONE);
        }
        btnKnow.setText("我知道了");
        this.btnKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, and then the listener gets the type captured when
                // the content was bound.
                Tool.dismiss(configBean);
                if (listener != null) {
                    listener.onClick(type);
                }
            }
        });
    }

    public interface OnPintuanOverListener {
        void onClick(int type);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.dialog_spike_event_layout;
    }
}
