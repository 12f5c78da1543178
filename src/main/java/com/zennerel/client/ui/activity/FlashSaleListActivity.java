/*
 * Entry page with three tiles that each open a list screen: group buying, flash sale or bargain,
 * all routed through one click handler.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.ui.base.TitleBarAty;

/** @desc 爆款秒杀，团购拼单，超值砍价列表页
 **/
public class FlashSaleListActivity extends TitleBarAty {
    @BindView(R.id.cl_pintuan)
    public ConstraintLayout clPintuan;
    @BindView(R.id.cl_seckill)
    public ConstraintLayout clSeckill;
    @BindView(R.id.cl_bargain)
    public ConstraintLayout clBargain;

    public static void start(Context context) {
        Intent intent = new Intent(context, FlashSaleListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The layout is set with a fixed title string instead of a resource.
        setContentView(R.layout.activity_flash_sale_list,"美丽GO");
    }

    /**
     * ButterKnife wires all three tiles to this one handler, which picks the target screen by view
     * id.
     */
    @OnClick({R.id.cl_pintuan, R.id.cl_seckill, R.id.cl_bargain})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_pintuan:
                // The group-buy list opens with false as its flag argument.
                PintuanListActivity.start(mContext,false);
                break;
            case R.id.cl_seckill:
                FlashSaleActivity.start(mContext);
                break;
            case R.id.cl_bargain:
                CheaperBargainActivity.start(mContext);
                break;
        }
    }
}
