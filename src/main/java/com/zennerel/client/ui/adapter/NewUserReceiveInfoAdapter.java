/*
 * Binds each new-user reward entry to a row showing its title and its status text. Any exception
 * while binding is printed, and the row stays partly bound.
 */
package com.zennerel.client.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.user.NewUserReceiveInfo;

import java.util.List;

public class NewUserReceiveInfoAdapter extends BaseQuickAdapter<NewUserReceiveInfo, BaseViewHolder> {
    public NewUserReceiveInfoAdapter( @Nullable List<NewUserReceiveInfo> data) {
        super(R.layout.item_new_user_reveive, data);
    }

    @Override
    public void convert(BaseViewHolder helper, NewUserReceiveInfo item) {
        try {
            TextView tvReceiveTitle = helper.getView(R.id.tv_receive_title);
            TextView tvReceiveStatus = helper.getView(R.id.tv_receive_status);

            tvReceiveTitle.setText(item.title);
            tvReceiveStatus.setText(item.statusStr);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
