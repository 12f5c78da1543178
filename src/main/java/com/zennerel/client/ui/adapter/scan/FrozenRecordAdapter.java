/*
 * Fills a list_item_deecoin_record row for each FrozenRecordBean with an amount, a date and a
 * title. The amount comes from dcoin when that is non-empty, tinted by symbol. Otherwise it comes
 * from money, signed and tinted by optionType. The context given to the constructor supplies the
 * colours, and any exception during binding is printed with the row left partly filled.
 */
package com.zennerel.client.ui.adapter.scan;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.scan_module.FrozenRecordBean;

import java.util.List;

/**
 * @className: FrozenRecordAdapter
 * @packageName: com.zennerel.client.ui.adapter.scan
 */
public class FrozenRecordAdapter extends BaseQuickAdapter<FrozenRecordBean,BaseViewHolder> {
    /**
     * Used only to resolve colour resources in convert, so it must be non-null before any row
     * binds.
     */
    public Context context;

    public FrozenRecordAdapter(@Nullable List<FrozenRecordBean> data,Context context) {
        super(R.layout.list_item_deecoin_record, data);
        this.context=context;
    }

    @Override
    public void convert(BaseViewHolder helper, FrozenRecordBean frozenRecordBean) {
        try {
            TextView tv_record_count = helper.getView(R.id.tv_record_count);
            TextView tv_record_time = helper.getView(R.id.tv_record_time);
            TextView tv_record_type = helper.getView(R.id.tv_record_type);
            String dcoin=frozenRecordBean.getDcoin();
            if (!TextUtils.isEmpty(dcoin)) {
                tv_record_count.setText(dcoin);
                String symbol=frozenRecordBean.getSymbol();
                if (!TextUtils.isEmpty(symbol)){
                    // Symbol "2" gives txt_black and "1" gives c_f04877, the same pair used below
                    // for "-" and "+" money. Any other symbol sets no colour, so the view keeps
                    // whatever it had before.
                    if (symbol.equals("2")){
                        tv_record_count.setTextColor(context.getResources().getColor(R.color.txt_black));
                    }else if (symbol.equals("1")){
                        tv_record_count.setTextColor(context.getResources().getColor(R.color.c_f04877));
                    }
                }
            }else {
                String money = frozenRecordBean.getMoney();
                // An empty or null money shows as zero, so optionType "1" would then display "+0".
                if (TextUtils.isEmpty(money)){
                    money="0";
                }
                String optionType = frozenRecordBean.getOptionType();
                // Only "1" (a "+" prefix with c_f04877) and "2" (a "-" prefix with txt_black) set
                // the count. For example, money "12.5" with optionType "2" shows "-12.5".
                if (optionType.equals("1")){
                    tv_record_count.setText(String.format("+%s",money));
                    tv_record_count.setTextColor(context.getResources().getColor(R.color.c_f04877));

                }else if (optionType.equals("2")){
                    tv_record_count.setText(String.format("-%s",money));
                    tv_record_count.setTextColor(context.getResources().getColor(R.color.txt_black));
                }
            }
            tv_record_time.setText(frozenRecordBean.getDate());
            tv_record_type.setText(frozenRecordBean.getTitle());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
