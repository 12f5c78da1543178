/*
 * Shows a list of image strings, loading each one into the row's image view through the shared
 * photo loader with a fixed placeholder resource. Unlike the other adapters here, binding is not
 * wrapped in a try block.
 */
package com.zennerel.client.ui.adapter.stationed;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;

import core.base.utils.image.PhotoLoader;

import java.util.List;

public class QualificationPhotoAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public QualificationPhotoAdapter(@Nullable List<String> data) {
        super(R.layout.item_photo_list,data);
    }

    @Override
    public void convert(BaseViewHolder helper,String item){
        //控制
        ImageView iv_qualification_photo = helper.getView(R.id.iv_qualification_photo);
        //加载图片
        PhotoLoader.loadWithPlaceholder(iv_qualification_photo,item,R.mipmap.ic_loading_def);
    }
}
