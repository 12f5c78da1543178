/*
 * Renders one coin record per row as a signed amount with its time and type text. The sign and
 * color depend on the action code, and colors are resolved through the context given to the
 * constructor, so that context must be non-null.
 */
package com.zennerel.client.ui.adapter.subsidyBill;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.subsidyBill.SubsidyBillMineDcoinBean;

import java.util.List;

public class SubsidyBillMineDcoinAdapter extends BaseQuickAdapter<SubsidyBillMineDcoinBean.DcoinInfoBean, BaseViewHolder> {

    /**
     * Held only to resolve text colors in convert.
     */
    public Context context;
    public SubsidyBillMineDcoinAdapter(@Nullable List<SubsidyBillMineDcoinBean.DcoinInfoBean> data, Context mcontext) {
        super(R.layout.list_item_deecoin_record,data);
        this.context=mcontext;

    }

    @Override
    public void convert(BaseViewHolder holder,SubsidyBillMineDcoinBean.DcoinInfoBean item){
        try {
            TextView tv_record_count = holder.getView(R.id.tv_record_count);
            TextView tv_record_time = holder.getView(R.id.tv_record_time);
            TextView tv_record_type = holder.getView(R.id.tv_record_type);

            String s_money = item.getMoney();
            // A null or empty amount is shown as 0, e.g. "+0".
            if (TextUtils.isEmpty(s_money)){
                s_money = "0";
            }
            // Action "1", in any letter case, gets a plus sign and the highlight color; any other
            // value, such as "2", gets a minus. A null action throws here, and the catch leaves
            // all three texts unset.
            if (item.getAction().equalsIgnoreCase("1")){
                tv_record_count.setText(String.format("+%s", s_money));
                tv_record_count.setTextColor(context.getResources().getColor(R.color.c_f04877));
            }else {
                tv_record_count.setText(String.format("-%s", s_money));
                tv_record_count.setTextColor(context.getResources().getColor(R.color.c_333333));
            }
            tv_record_time.setText(item.getAddTime());
            tv_record_type.setText(item.getType());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
