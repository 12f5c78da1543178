/*
 * Shows a success screen after a coin operation, with the title and subtitle chosen by operation
 * type. The static start methods build a parameter map holding transferType and, for types 1 to 3,
 * a title under p_titleName, then hand it to BaseRootActivity.start. initViews reads p_titleName
 * back, shows it in both the title bar and the subtitle, and wires both title bar buttons to
 * finishToDesignateRootActivity.
 */
package com.zennerel.client.mine.coin.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;

import java.util.LinkedHashMap;

public class CoinTransferResultActivity extends BaseRootActivity {

    @BindView(R.id.tv_transfer_result_sub_title)
    public TextView tvTransferResultSubTitle;


    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        setContentView(R.layout.activity_coin_transfer_result, "充值成功");

        // The back button and the right-hand text both leave through
        // finishToDesignateRootActivity, so either one ends the flow the same way.
        getTitleBar().setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishToDesignateRootActivity();
            }
        });

        getTitleBar().setRightTxtClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishToDesignateRootActivity();
            }
        });


        // Any exception here silently skips the rest of the block. For example, if p_titleName is
        // not a String, the cast fails and neither the right text nor the subtitle is set.
        try {
            String titleName = (String)getExtraParameterForKey("p_titleName");
            if (!TextUtils.isEmpty(titleName)) {
                getTitleBar().getTvTitle().setText(titleName);
            }

            getTitleBar().setRightTxt("完成  ");

            // The subtitle is set even when titleName is empty or null, whereas the title keeps
            // its default in that case.
            tvTransferResultSubTitle.setText(titleName);

        } catch (Exception exception) {
        }
    }

    /**
     * Convenience form that starts the screen without expecting a result, passing requestCode 0.
     */
    public static void start(Context context, int transferType) {
        start(context, transferType, false, 0);
    }

    public static void start(Context context, int transferType, boolean isForResult, int requestCode) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        try {
            params.put("transferType", transferType);

            // Only types 1, 2 and 3 add p_titleName. Any other value sends transferType alone, so
            // the screen keeps the default title.
            switch (transferType) {
                case 1:{
                    params.put("p_titleName", "转赠成功");
                }
                break;

                case 2: {
                    params.put("p_titleName", "充值成功");
                }
                break;

                case 3: {
                    params.put("p_titleName", "兑换成功");
                }
                break;
            }

        } catch (Exception exception) {
        }

        // The keys put into params are the ones initViews looks up, so renaming one side breaks
        // the title.
        BaseRootActivity.start(context, params, CoinTransferResultActivity.class, isForResult, requestCode);
    }

}
