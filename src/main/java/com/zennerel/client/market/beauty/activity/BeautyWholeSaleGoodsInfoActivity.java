/*
 * Hosts the goods detail fragment and offers a share action that the fragment can call. onCreate
 * reuses a fragment the manager restored, or adds a new one, and in both cases hands it the launch
 * extras. share requires the bean's share title, subtitle, image and url to all be non-empty. It
 * then shows the share popup directly before Android 6.0, or first requests storage and
 * phone-state permissions through initPermission, whose success callback builds the same share
 * content.
 */
package com.zennerel.client.market.beauty.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.beauty.bean.BeautyWholeSaleGoodsInfoBean;
import com.zennerel.client.market.beauty.fragment.BeautyWholeSaleGoodsInfoFragment;
import com.zennerel.client.model.net.ShareContentResp;
import com.zennerel.client.util.ShareUtil;

import core.base.application.BaseActivity;
import core.base.utils.permission.PermissionHelper;

import java.util.LinkedHashMap;

public class BeautyWholeSaleGoodsInfoActivity extends BaseRootActivity
{
	@BindView(R.id.fg_beauty_whole_sale_goods_info_container)
	public FrameLayout fgBeautyWholeSaleGoodsInfoContainer;

	@Override
	public void onCreate(Bundle p_saveInstanceState) {
		super.onCreate(p_saveInstanceState);
		setContentView(R.layout.activity_beauty_whole_sale_goods_info, "商品详情");
		ButterKnife.bind(this);
		LinkedHashMap<String, Object> exParameter = getAllExtraParameter();
		BaseRootFragment beautyStoreFragment = (BaseRootFragment) getSupportFragmentManager().findFragmentById(R.id.fg_beauty_whole_sale_goods_info_container);
		// A restored fragment only gets the new extras, so the container never holds two detail
		// fragments.
		if (beautyStoreFragment != null) {
			beautyStoreFragment.setExParameter(exParameter);
			return;
		}
		beautyStoreFragment = new BeautyWholeSaleGoodsInfoFragment();
		beautyStoreFragment.setExParameter(exParameter);
		getSupportFragmentManager().beginTransaction().add(R.id.fg_beauty_whole_sale_goods_info_container, beautyStoreFragment).commit();
	}


	/**
	 * Any empty share field ends the method with nothing shown. A null bean or shareInfo raises an
	 * exception that the catch below absorbs, so the caller sees neither a popup nor an error.
	 */
	public void share(View view, BeautyWholeSaleGoodsInfoBean beautyWholeSaleGoodsInfoBean)
	{
		try{
			if(TextUtils.isEmpty(beautyWholeSaleGoodsInfoBean.shareInfo.title))
			{
				return ;
			}

			if(TextUtils.isEmpty(beautyWholeSaleGoodsInfoBean.shareInfo.subtitle))
			{
				return ;
			}

			if(TextUtils.isEmpty(beautyWholeSaleGoodsInfoBean.shareInfo.img))
			{
				return ;
			}

			if(TextUtils.isEmpty(beautyWholeSaleGoodsInfoBean.shareInfo.url))
			{
				return ;
			}


			// Runtime permissions are required from Android 6.0 (API 23)
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
			{
				initPermission(beautyWholeSaleGoodsInfoBean.shareInfo, this, view);
			} else
			{
				// Before Android 6.0, permissions are granted at install time, so the content goes
				// straight to the popup.
				ShareContentResp shareContentResp = new ShareContentResp();
				shareContentResp.setTitle(beautyWholeSaleGoodsInfoBean.shareInfo.title);
				shareContentResp.setContent(beautyWholeSaleGoodsInfoBean.shareInfo.subtitle);
				shareContentResp.setImage(beautyWholeSaleGoodsInfoBean.shareInfo.img);
				shareContentResp.setUrl(beautyWholeSaleGoodsInfoBean.shareInfo.url);
				ShareUtil.showSharePop(shareContentResp, view, this);
			}
		}catch (Exception e){

		}

	}

	/**
	 * The listener captures shareInfo, the activity and the view, and the popup appears only if
	 * the permissions are granted. onFailure does nothing.
	 */
	private void initPermission(BeautyWholeSaleGoodsInfoBean.GoodsShareInfoBean shareInfo,final BaseActivity activity,final View view )
	{
		PermissionHelper.requestPermissions(activity, new PermissionHelper.PermissionListener() {
			@Override
			public void onSuccess()
			{
				// This builds exactly what the pre-6.0 branch in share builds, so both paths show
				// the same popup content.
				ShareContentResp shareContentResp = new ShareContentResp();
				shareContentResp.setTitle(shareInfo.title);
				shareContentResp.setContent(shareInfo.subtitle);
				shareContentResp.setImage(shareInfo.img);
				shareContentResp.setUrl(shareInfo.url);
				ShareUtil.showSharePop(shareContentResp, view, activity);
			}

			@Override
			public void onFailure() {

			}
		},"分享需要获取手机信息", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.READ_EXTERNAL_STORAGE");
	}

}
