/*
 * Binds group-buy list items into li_pintuan_item rows shown as D-value redemption entries. Each
 * row shows the cover, the name, a price in D value and the struck-through original price. It then
 * shows the package label and either "多店" for direct projects or the item's distance. The shared
 * layout's booking count, group type and group price views are hidden or blanked here.
 */
package com.zennerel.client.ui.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.PintuanListBean;

import core.base.utils.image.PhotoLoader;

public class FreeServerListAdapter extends BaseQuickAdapter<PintuanListBean.ItemPintuanBean, BaseViewHolder> {

    public FreeServerListAdapter() {
        super(R.layout.li_pintuan_item);
    }

    @Override
    public void convert(BaseViewHolder helper, PintuanListBean.ItemPintuanBean item) {
        try {
            ImageView iv_item_intro = helper.getView(R.id.iv_item_intro);
            TextView tv_count_of_book = helper.getView(R.id.tv_count_of_book);
            TextView tv_type = helper.getView(R.id.tv_type_of_pintuan);
            TextView tv_item_intro = helper.getView(R.id.tv_item_intro);
            TextView tv_pingtuan_price = helper.getView(R.id.tv_pingtuan_price);
            TextView tv_real_price = helper.getView(R.id.tv_real_price);
            TextView tv_oral_price = helper.getView(R.id.tv_oral_price);
            TextView tv_fake_price = helper.getView(R.id.tv_fake_price);
            TextView tv_package_label = helper.getView(R.id.tv_package_label);
            ImageView iv_corner_view = helper.getView(R.id.iv_corner_view);
            TextView tv_location = helper.getView(R.id.tv_location);

            PhotoLoader.loadCenterCropCrossFade(iv_item_intro, item.getServiceCover());
            // This row type uses neither the booking count nor the group type, so both are hidden
            // on every bind.
            tv_count_of_book.setVisibility(View.GONE);
            tv_type.setVisibility(View.GONE);

            tv_item_intro.setText(item.getServiceName());
            // The group price text is cleared so a recycled row shows no leftover value.
            tv_pingtuan_price.setText("");

            // D值价格展示
            tv_real_price.setText(item.getDcoin().concat(" D值"));
            tv_oral_price.setText("原价：");
            tv_fake_price.setText("¥" + item.getOriginalPrice());
            tv_fake_price.getPaint().setFlags(tv_fake_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线

            //标签显示
            tv_package_label.setVisibility(item.isPackageProject() ? View.VISIBLE : View.GONE);

            // Both branches below set this text again, so the value from this line only survives
            // if the direct check throws.
            tv_location.setText(item.getDistance());
            //直营项目
            if (item.isDirectProject()) {
                iv_corner_view.setVisibility(View.VISIBLE);
                tv_location.setText("多店");
            } else {
                iv_corner_view.setVisibility(View.GONE);
                tv_location.setText(item.getDistance());
            }
        } catch (Exception e) {
            // A failure while binding leaves the row partly updated.
            e.printStackTrace();
        }
    }
}
