/*
 * Binds consumer red envelope reward records to rows of list_item_deecoin_record. Each row shows
 * the amount, signed and coloured by the record's action, plus the creation time and the title.
 * Placeholders fill in for an empty amount or title. The Context passed in is used only to look up
 * colours.
 */
package com.zennerel.client.ui.adapter.redemvelope_module;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.redenvelope_module.ConsumerRedEnvelopeRewardDetail;

import java.util.List;

/**
 *<p>描述：消费红包收益明细列表适配器/p>
 */
public class ConsumerRedEnvelopeWardAdapter extends BaseQuickAdapter<ConsumerRedEnvelopeRewardDetail, BaseViewHolder> {
        /**
         * Every bind reads colours through this context, so it must not be null.
         */
        public Context context;
        public ConsumerRedEnvelopeWardAdapter(@Nullable List<ConsumerRedEnvelopeRewardDetail> data, Context context) {
                super(R.layout.list_item_deecoin_record, data);
                this.context = context;
        }

        /**
         * 根据数据设置控件
         */
        @Override
        public void convert(BaseViewHolder helper, ConsumerRedEnvelopeRewardDetail item) {
                try {
                        TextView ivRecordCount = helper.getView(R.id.tv_record_count);
                        TextView ivRecordTime = helper.getView(R.id.tv_record_time);
                        TextView ivRecordType = helper.getView(R.id.tv_record_type);

                        String price = item.getMoney();
                        String explain = item.getTitle();
                        // Action "1" shows the amount as income, with "+" in c_f04877. Action "2"
                        // shows it as an expense, with "-" in black. Any other or empty action
                        // shows the amount without a sign, in black.
                        String isMdd = item.getAction();
                        // An empty or null amount shows as 0, so action 1 with no amount reads +0.
                        price = TextUtils.isEmpty(price) ? "0" : price;
                        ivRecordCount.setText(price);
                        // Text and colour are reset to the unsigned black form first, so a
                        // recycled row that showed a signed amount is cleared before the action is
                        // checked.
                        ivRecordCount.setTextColor(context.getResources().getColor(R.color.txt_black));
                        if (!TextUtils.isEmpty(isMdd)) {
                                if (isMdd.equals("1")) {
                                        ivRecordCount.setText(String.format("+%s", price));
                                        ivRecordCount.setTextColor(context.getResources().getColor(R.color.c_f04877));
                                } else if (isMdd.equals("2")) {
                                        ivRecordCount.setText(String.format("-%s", price));
                                        ivRecordCount.setTextColor(context.getResources().getColor(R.color.txt_black));


                                }
                        }
                        // An empty or null title shows as --.
                        if (TextUtils.isEmpty(explain)) {
                                explain = "--";
                        }
                        // The time is shown exactly as received, with no placeholder.
                        ivRecordTime.setText(item.getCreateTime());
                        ivRecordType.setText(explain);


                }catch (Exception e){
                        e.printStackTrace();
                }

        }
}
