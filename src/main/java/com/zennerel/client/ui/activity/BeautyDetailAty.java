/*
 * Shows the detail page of one beauty salon, passed in as a serialized BeautyDescResp through
 * start. initVariables reads that object and fills the header views at once: cover, name, rating,
 * address, active tag and range. loadData then asks the server for the salon's environment HTML by
 * its id. It renders that HTML into a text view, with every image set to full width, and hides the
 * section when the text is empty. Tapping the address opens a map at the salon's coordinates, and
 * tapping the phone icon dials the shop number or shows a toast when there is none.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.BeautyDescResp;
import com.zennerel.client.model.net.BeautyDetailResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.view.titleBar.TitleBar;

import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;
import core.base.system.ABPhone;
import core.base.utils.HtmlUtils;
import core.base.utils.image.PhotoLoader;
import core.base.views.statusbar.MddStatusBarUtils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 美容院-详情页
 */
public class BeautyDetailAty extends TitleBarAty {
    /**
     * Intent extra key under which start stores the salon object and initVariables reads it back.
     */
    public static final String BEAUTYINFO="beautyInfo";
    @BindView(R.id.beauty_detail_TbTitle)
    public TitleBar mTbTitle;
    @BindView(R.id.beauty_detail_IvImg)
    public ImageView mIvImg;
    @BindView(R.id.beauty_detail_TvBpName)
    public TextView mTvBpName;
    @BindView(R.id.beauty_detail_TvAcctionTag)
    public TextView mTvAcctionTag;
    @BindView(R.id.beauty_detail_RbBpStart)
    public RatingBar mRbBpStart;
    @BindView(R.id.beauty_detail_TvBpAdresss)
    public TextView mTvBpAdresss;
    @BindView(R.id.tv_address_location)
    public TextView tvAddressLocation;
    @BindView(R.id.beauty_detail_IvBpPhone)
    public ImageView mIvBpPhone;
    @BindView(R.id.beauty_detail_TvBeautyDetail)
    public TextView mTvBeautyDetail;
    @BindView(R.id.linear_beauty_detail)
    public LinearLayout beautyDetailLinear;

    public Context mContext;
    /**
     * Salon passed in through start; bindData and both click cases read their data from it.
     */
    public BeautyDescResp beautyInfo;
    /**
     * Id of the salon, taken from beautyInfo and sent with the environment request in
     * getWebDetail.
     */
    public String mBpId;//美容ID

    /**
     * The salon travels as a Serializable Intent extra, matching the getSerializableExtra call
     * that reads it back.
     */
    public static void start(Context context, BeautyDescResp beautyDescResp){
        Intent starter = new Intent(context, BeautyDetailAty.class);
        starter.putExtra(BEAUTYINFO, beautyDescResp);
        context.startActivity(starter);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        // The extra must be present: without it beautyInfo is null and the getId call below
        // throws.
        beautyInfo = (BeautyDescResp) getIntent().getSerializableExtra(BEAUTYINFO);
        mBpId = beautyInfo.getId();
        bindData();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_beauty_detail);
        MddStatusBarUtils.setStatusBarLightMode(this, false,true);
        MddStatusBarUtils.setPaddingForStatusBar(this, mTbTitle, 0);
        mContext=BeautyDetailAty.this;
        // 返回监听
        mTbTitle.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Only the environment description comes from the network; the header fields were already
        // filled from the intent object.
        getWebDetail();
    }

    private void bindData()
    {
        // The steps run in order inside one try, so the first exception skips all the steps after
        // it. A null shop description leaves the address empty.
        try
        {
            BeautyDescResp.ShopDescBean shopDesc = beautyInfo.getShopDesc();
            String address = shopDesc!=null?shopDesc.getAddress():"";//所在地址--美容院地址
            //头部区域
            PhotoLoader.loadWithPlaceholder(mIvImg, beautyInfo.getBeautyCover(), R.drawable.ic_photo_rect_def);
            mTvBpName.setText(beautyInfo.getBeautyName());
            mRbBpStart.setRating(beautyInfo.getStoreScoreF());

            mTvBpAdresss.setText(address);

            // The tag shows only when active is exactly "yes". A null value throws here, and the
            // catch then leaves the range text unset.
            mTvAcctionTag.setVisibility(beautyInfo.getActive().equals("yes")?View.VISIBLE:View.GONE);

            tvAddressLocation.setText(beautyInfo.getRange());
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    // 获取页面新内容：图片宽度自适应
    private String getNewContent(String htmltext){
        // Jsoup wraps the fragment in html, head and body elements, so the returned string is a
        // whole document. For example "<img src=a.png>" comes back inside body as an img with
        // width="100%" and height="auto".
        Element doc= Jsoup.parse(htmltext);
        // Any width or height the server sent on an image is overwritten, so every image carries
        // the same size attributes.
        for(Element element : doc.select("img")){
            element.attr("width","100%").attr("height","auto");
        }
        return doc.toString();
    }

    /**
     * 美容院环境介绍
     */
    private void getWebDetail() {
        // Results are delivered on the main thread because onSuccess changes view visibility and
        // text.
        HttpUtil.getBtcDetail2(mBpId).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<BeautyDetailResp>>() {
                    @Override
                    public void onConnectionTimeout(String error) {
                        super.onConnectionTimeout(error);
                        showToast(error);
                    }

                    @Override
                    public void onError(int errid, String error, String netMsg) {
                        super.onError(errid, error, netMsg);
                        // Errors are only logged, so the detail section keeps whatever visibility
                        // it already had.
                        MDDLogUtil.logError("code="+ errid +",error=" + error);
                    }

                    @Override
                    public void onSuccess(BaseEntity<BeautyDetailResp> result) {
                        try
                        {
                            BeautyDetailResp beautyDetailRespList = result.getData();

                            // A null payload leaves the section as it was; only a non-null payload
                            // decides between showing and hiding it.
                            if (beautyDetailRespList!=null )
                            {

                                String desc = beautyDetailRespList.getEnvironment();

                                // Both null and "" hide the whole section instead of leaving an
                                // empty block on screen.
                                if (!TextUtils.isEmpty(desc))
                                {
                                    beautyDetailLinear.setVisibility(View.VISIBLE);
                                    String htmlContent = getNewContent(desc);
                                    HtmlUtils htmlUtils = new HtmlUtils(BeautyDetailAty.this);
                                    htmlUtils.setHtmlText(mTvBeautyDetail, htmlContent);
                                }else {
                                    beautyDetailLinear.setVisibility(View.GONE);
                                }
                            }

                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * One handler serves both bound views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.beauty_detail_TvBpAdresss, R.id.beauty_detail_IvBpPhone})
    public void onActionClick(View view){
        switch (view.getId()){
            case R.id.beauty_detail_TvBpAdresss: //地址
            {
               if(beautyInfo!=null)
               {
                   BeautyDescResp.ShopDescBean shopDesc = beautyInfo.getShopDesc();

                   // With no shop description the map still opens at the salon's coordinates, but
                   // with an empty address.
                   String address = shopDesc!=null?shopDesc.getAddress():"";

                   MapActivity.start(mContext,address,beautyInfo.getLongitude(),beautyInfo.getLatitude());
               }
            }
                break;
            case R.id.beauty_detail_IvBpPhone:// 联系号码
            {
                BeautyDescResp.ShopDescBean shopDesc = beautyInfo.getShopDesc();

                // Without a shop description the tap does nothing.
                if (shopDesc!=null)
                {
                    String mobile = shopDesc.getBeautyTel();
                    // A null or empty number shows a toast and returns before any dialing.
                    if (TextUtils.isEmpty(mobile)) {
                        ToastUtil.showShort(mContext, "暂无可拨打电话!");
                        return;
                    }
                    ABPhone.callPhone(mContext, mobile);
                }
            }
                break;
            default:
                break;
        }

    }
}
