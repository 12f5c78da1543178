/*
 * Shows one group-buy product's details. It reads the order type and the other extras passed to
 * the screen, posts them to one of two detail endpoints, and fills the banner pager, title, price,
 * store name and description from the response. A loading view covers the page while the request
 * runs, and a fail view replaces it on failure. The loaded bean is kept so the buy button can pass
 * its id, together with every extra this screen received, to the cart screen. A user who is not
 * logged in is sent to the login screen instead.
 */
package com.zennerel.client.market.ShoppingEarnGroup.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.market.ShoppingEarnGroup.adapter.ShoppingEarnGroupViewPagerAdapter;
import com.zennerel.client.market.ShoppingEarnGroup.bean.ShoppingEarnGroupGoodsInfoBean;
import com.zennerel.client.model.net.common_module.BannerCoverEntity;
import com.zennerel.client.ui.activity.usermodule.LoginAty;
import com.zennerel.client.utils.Math.MathCalculate;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import core.base.utils.HtmlUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class ShoppingEarnGroupGoodsInfoActivity extends BaseRootActivity {

    @BindView(R.id.vp_shopping_earn_group_goods_info_banner)
    public ViewPager vpShoppingEarnGroupGoodsInfoBanner;
    @BindView(R.id.rl_shopping_earn_group_goods_info_banner)
    public RelativeLayout rlShoppingEarnGroupGoodsInfoBanner;
    @BindView(R.id.txv_shopping_earn_group_goods_info_name)
    public TextView txvShoppingEarnGroupGoodsInfoName;
    @BindView(R.id.txv_shopping_earn_group_goods_info_price)
    public TextView txvShoppingEarnGroupGoodsInfoPrice;
    @BindView(R.id.txv_shopping_earn_group_goods_info_store_name)
    public TextView txvShoppingEarnGroupGoodsInfoStoreName;
    @BindView(R.id.tv_shopping_earn_group_goods_info_intro_html)
    public TextView tvShoppingEarnGroupGoodsInfoIntroHtml;
    @BindView(R.id.btn_shopping_earn_group_goods_info_buy)
    public Button btnShoppingEarnGroupGoodsInfoBuy;

    @BindView(R.id.ll_op_content)
    public LinearLayout llOpContent;

    @BindView(R.id.loading_holder_view)
    public RelativeLayout loadingHolderView;
    /**
     * Created in initViews before loadData runs, so it exists when the banner images arrive.
     */
    public ShoppingEarnGroupViewPagerAdapter bannerPagerCardAdapter;
    /**              订单类型            0 - 瑞币-好友助力拼团     1 - 保证金-拓展拼团               */
    public int orderType;

    /**
     * Null until the detail request succeeds; onClick reads its id.
     */
    public ShoppingEarnGroupGoodsInfoBean goodsInfoBean;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The layout must be set before the loading holder and the banner views are used below.
        setContentView(R.layout.activity_shopping_earn_group_goods_info, "订单详情");
        try {
            // A missing or non-numeric p_orderType leaves orderType at 0, so the friend-assisted
            // endpoint is used.
            orderType = Integer.parseInt((String) getExtraParameterForKey("p_orderType"));
        } catch (Exception ignored) {
        }
        setLoadViewHelperForView(loadingHolderView);
        loadHelperShowLoading("正在加载...");

        // Touches on the surrounding banner container are handed to the pager, so swipes outside
        // the pager's own bounds still change pages. The pager's result is returned as whether the
        // touch was consumed.
        rlShoppingEarnGroupGoodsInfoBanner.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return vpShoppingEarnGroupGoodsInfoBanner.dispatchTouchEvent(event);
            }
        });

        try{
            // 180 dp is the fallback height, kept if the width calculation below throws.
            int parentHeight = MathCalculate.dpToPx(mContext, 180f);
            try{
                //计算比例
                String bili = MathCalculate.divideString("1", "1");
                String oneRight = Integer.toString(MathCalculate.dpToPx(mContext, 0f));
                //按屏幕宽度计算view的高度
                int parentWidth =  Float.valueOf(Float.parseFloat(MathCalculate.multiplyString(
                        MathCalculate.subtractString(Integer.toString(MathCalculate.getScreenWidth(mContext)), oneRight), bili))).intValue();
                parentHeight = parentWidth;
            }catch (Exception ignored) {
            }
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parentHeight);
            vpShoppingEarnGroupGoodsInfoBanner.setLayoutParams(lp);
        }catch (Exception ex){
            PrintLog.debug("====");
        }

        bannerPagerCardAdapter = new ShoppingEarnGroupViewPagerAdapter(this);
        vpShoppingEarnGroupGoodsInfoBanner.setAdapter(bannerPagerCardAdapter);
        // Two pages are kept built on each side, and children are not clipped, so pages can draw
        // outside the pager's bounds.
        vpShoppingEarnGroupGoodsInfoBanner.setOffscreenPageLimit(2);
        vpShoppingEarnGroupGoodsInfoBanner.setClipChildren(false);
        // loadData reads orderType, so it must run after the parse above.
        loadData();
    }

    @Override
    public void loadData() {
        // The id entry is put first so it leads the form in insertion order. An extra named id
        // replaces its value but keeps that position.
        LinkedHashMap<String, String> stringStringLinkedHashMap = new LinkedHashMap<>();
        stringStringLinkedHashMap.put("id", "");
        try{
            Map<String, Object> queryParamet = getAllExtraParameter();
            for (Map.Entry<String, Object> stringObjectEntry : queryParamet.entrySet()) {
                String key = stringObjectEntry.getKey();
                String value = "";
                try{
                    // A null extra value makes toString throw. The exception is caught and the
                    // empty string is kept, so the key is still sent.
                    value = stringObjectEntry.getValue().toString();
                }catch (Exception ignored){
                }
                stringStringLinkedHashMap.put(key, value);
            }
        }catch (Exception ignored){
        }
        String path = "";
        try{
            // Any orderType other than 0 or 1 leaves path empty.
            if (orderType == 0){ //瑞币-好友助力拼团
                path = "app.php?c=rb&m=goods&a=detail";
            }else if (orderType == 1){ //保证金-拓展拼团
                path = "app.php?c=ex&m=goods&a=detail";
            }
        }catch (Exception ignored){

        }

        NetRequestManager.getInstance().postFormBean(path, stringStringLinkedHashMap, new NetRequestResponseBeanCallBack<ShoppingEarnGroupGoodsInfoBean>() {
            @Override
            public void onSuccess(NetRequestResponseBean<ShoppingEarnGroupGoodsInfoBean> responseBean) {
                // goodsInfoBean is set only after the views are bound, so until this succeeds the
                // buy button has no id to send.
                boundingData(responseBean.dataBean);
                goodsInfoBean = responseBean.dataBean;
            }

            @Override
            public void onFailure(NetRequestResponseBean<ShoppingEarnGroupGoodsInfoBean> responseBean, @NotNull Exception exception) {
                // The fail view takes the loading view's place.
                PrintLog.debug("===");
                loadHelperShowFail();
            }
        });
    }

    /**
     * Everything runs inside one try, so the first exception, such as a null dataBean, silently
     * stops the remaining fields from being filled. The loading view is finished first so it is
     * removed even then.
     */
    private void boundingData(ShoppingEarnGroupGoodsInfoBean dataBean) {
        try{
            loadHelperShowFinish();
            if(dataBean.banner!=null&& dataBean.banner.size()>0)
            {
                // Each banner string becomes an entity carrying only that url, kept in response
                // order, before the list is handed to the adapter.
                List<BannerCoverEntity> bannerCoverEntities = new ArrayList<>();
                for (String bannerItem :  dataBean.banner)
                {
                    BannerCoverEntity bannerCoverEntity = new BannerCoverEntity();
                    bannerCoverEntity.url = bannerItem;
                    bannerCoverEntities.add(bannerCoverEntity);
                }
                //广告图
                bannerPagerCardAdapter.addAll(bannerCoverEntities);
            }
            try {
                String title = "";
                // Titles longer than six characters are cut to their first seven plus an ellipsis,
                // so a ten-character title shows seven characters then "...". A null title throws
                // here, and the title bar is then not updated.
                if (dataBean.title.length() > 6){
                    title = dataBean.title.substring(0, 7) + "...";
                }else {
                    title = dataBean.title;
                }
                getTitleBar().setTitle(title);
            }catch (Exception ignored){
            }

            txvShoppingEarnGroupGoodsInfoName.setText(dataBean.title);

            String price = "";
            if(!TextUtils.isEmpty(dataBean.price)) {
                // An empty or null price shows as ¥ 0.00 instead of a bare currency sign.
                price = "¥ " + dataBean.price;
            }else{
                price = "¥ 0.00";
            }
            txvShoppingEarnGroupGoodsInfoPrice.setText(price);

            String storeName;
            if(!TextUtils.isEmpty(dataBean.store_name)) {
                storeName = dataBean.store_name;
            }else{
                // A missing store name becomes a single space rather than empty text.
                storeName = " ";
            }
            txvShoppingEarnGroupGoodsInfoStoreName.setText(storeName);

            String intro = dataBean.des;
            if (TextUtils.isEmpty(intro)) {
                // A null description becomes empty so the HTML helper always gets a string.
                intro = "";
            }
            HtmlUtils util = new HtmlUtils(mContext);
            util.setHtmlText(tvShoppingEarnGroupGoodsInfoIntroHtml, intro);
        }catch (Exception exc){

        }
    }

    @OnClick({R.id.btn_shopping_earn_group_goods_info_buy})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_shopping_earn_group_goods_info_buy) { // shoppingEarnGroupGoodsInfoBuy
            // Users who are not logged in go to the login screen and the cart is not opened.
            if (!LoginController.isLogin()) {
                LoginAty.start(mContext);
                return;
            }
            try{
                LinkedHashMap<String, Object> stringStringLinkedHashMap = new LinkedHashMap<>();
                try{
                    // If the details never loaded, goodsInfoBean is null and the exception is
                    // swallowed, so no id is sent from here.
                    stringStringLinkedHashMap.put("id", goodsInfoBean.id);
                }catch (Exception ex){
                }

                try{
                    Map<String, Object> extraHashMap = getAllExtraParameter();
                    // Extras are copied after the id, so an incoming extra named id overrides the
                    // loaded product id, and p_orderType is passed on as well.
                    stringStringLinkedHashMap.putAll(extraHashMap);
                }catch (Exception ignored){

                }
                // Opens the cart activity with the combined map.
                start(mContext, stringStringLinkedHashMap, ShoppingEarnGroupCartActivity.class);
            }catch (Exception ex){
            }
        }
    }
}
