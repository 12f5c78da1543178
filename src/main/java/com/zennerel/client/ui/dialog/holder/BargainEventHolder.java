/*
 * Shows a bargain-status dialog body whose message depends on type: TYPE_CLOSED gets the
 * closed-activity text, and any other value, TYPE_EXPIRED included, gets the expired text. The
 * caller sets type and an optional click listener, and assingDatasAndEvents then binds the single
 * button to dismiss the dialog and then notify that listener.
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

public class BargainEventHolder extends SuperLvHolder<ConfigBean> {

    public Button btnKnow;
    public TextView statusTitle;

    public static final int TYPE_CLOSED = 1;//活动已关闭
    public static final int TYPE_EXPIRED = 2;//砍价已过期


    /**
     * Read only when assingDatasAndEvents runs, so a later setType does not change the text
     * already shown. It defaults to 0, which takes the expired branch.
     */
    public int type;

    public void setType(int type) {
        this.type = type;
    }

    public BargainEventHolder(Context context) {
        super(context);
    }

    @Override
    public void findViews() {
        btnKnow = (Button) rootView.findViewById(R.id.btn_know);
        statusTitle = (TextView) rootView.findViewById(R.id.tv_status_title);
    }


    @Override
    public void assingDatasAndEvents(Context context, @Nullable final ConfigBean bean) {
        // Both branches bind the same dismiss-then-notify handler and differ only in the text.
        // bean may be null here and is passed to Tool.dismiss as is.
        if (type == TYPE_CLOSED){
            statusTitle.setText("此项目砍价活动已关闭\n您可选择其他的项目参与砍价");
            btnKnow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tool.dismiss(bean);
                    if (clickListener!=null){
                        clickListener.onClick();
                    }
                }
            });
        }else {
            statusTitle.setText("此次砍价已过期\n您可重新砍价");
            btnKnow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tool.dismiss(bean);
                    if (clickListener!=null){
                        clickListener.onClick();
                    }
                }
            });
        }

    }

    @Override
    public int setLayoutRes() {
        return R.layout.dialog_bargain_event_layout;
    }


    /**
     * Optional; when it is null, a tap only dismisses the dialog.
     */
    public OnClickListener clickListener;

    public void setClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }


    public interface OnClickListener {
        void onClick();
    }

}
