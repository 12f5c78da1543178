/*
 * Drives a RecyclerView that shows a member identity page as a list of groups taken from a
 * FifthGenerationIdentifyBean. Each position's view type is the position itself.
 * onCreateViewHolder looks up the group at that index and picks a header, item or footer holder
 * from its groupType (6000, 6001, 6002) and its tag (1 to 8). onBindViewHolder repeats the same
 * lookup and fills that holder from the bean. Clicks on bound views go to one shared
 * BaseOpItemClickListener, with a tag set on the clicked view that says which control fired.
 * Exceptions raised while looking up groups or reading the bean are caught, so gaps show up as
 * placeholder holders or unfilled views.
 */
package com.zennerel.client.market.fifthGeneration.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.base.adapter.BaseWildcardOpItemRCAdapter;
import com.zennerel.client.base.fragment.BaseRecyclerItemGroup;
import com.zennerel.client.base.fragment.BaseRecyclerViewEmptyHolder;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.base.fragment.BaseRecyclerViewPlaceHolder;
import com.zennerel.client.market.fifthGeneration.bean.FifthGenerationIdentifyBean;
import com.zennerel.client.utils.Math.MathCalculate;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

import core.base.utils.image.PhotoLoader;
import core.base.views.imageview.SelectableRoundedImageView;

public class FifthGenerationIdentifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate every holder and to size the empty holder. The same context is handed to the
     * grid adapters inside the two rights holders.
     */
    public Context mContext;
    /**
     * Source of the group list and of every value shown. While it is null, getItemCount returns 0
     * because the lookup's exception is caught.
     */
    public FifthGenerationIdentifyBean identifyBean;
    /**
     * Read when a click happens, not when a row is bound, because each handler refers to this
     * field. Setting it after binding still takes effect, and while it is null clicks do nothing.
     * View tags set before forwarding are: -1 sign-in image, -2 update image, -3 copy image, -4
     * and -5 the two balance rows, -6 sales button, -7 rights "more", -8 fans "more", 1 rights
     * grid cells, 2 other-rights icons, 3 share ad.
     */
    public BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onItemClickListener;



    /**
     * Keeps the given context and bean as they are. A null bean leaves the list empty until
     * setIdentifyBean supplies one.
     */
    public FifthGenerationIdentifyAdapter(Context context,
                                          FifthGenerationIdentifyBean identifyBean) {
        this.mContext = context;
        try{
            this.identifyBean = identifyBean;
        }catch (Exception e){
            PrintLog.debug("====");
        }

        PrintLog.debug("====");
    }

    /**
     * Starts from a placeholder holder built with 0 and the light grey background, and replaces it
     * only for tag 7 with a sales ad holder. Every other tag, including values outside 1 to 8,
     * keeps the placeholder, so this method never returns null.
     */
    public RecyclerView.ViewHolder headerViewHolder(@NonNull ViewGroup parent, BaseRecyclerItemGroup itemGroup) {

        RecyclerView.ViewHolder viewHolder = BaseRecyclerViewPlaceHolder
                .newHolder(mContext, parent, 0, Color.parseColor("#FFf6f6f6"));
        int itemType = itemGroup.tag;
        switch (itemType) {
            case 1://店铺信息

                break;
            case 2://余额信息

                break;
            case 3://我的权益(vip)

                break;
            case 4:

                break;
            case 5://其他特权

                break;
            case 6://分享赚钱广告位

                break;
            case 7://销售工具-别人代理销售
                viewHolder = FifthGenIdentifySalesAdHolder.newHolder(mContext, parent);

                break;
            case 8://体验官权益(非vip)
                break;
        }

        return viewHolder;
    }

    /**
     * Maps tags 1 to 8 to their holders in order: vip info, coin, rights, fans, other, share ad,
     * sales ad, experience rights. Any other tag returns null, which onCreateViewHolder turns into
     * a placeholder.
     */
    public RecyclerView.ViewHolder itemViewHolder(@NonNull ViewGroup parent, BaseRecyclerItemGroup itemGroup) {

        RecyclerView.ViewHolder viewHolder = null;
        int itemType = itemGroup.tag;
        switch (itemType) {
            case 1://店铺信息
               viewHolder =  FifthGenIdentifyVipInfoHolder.newHolder(mContext, parent);
                break;
            case 2://余额信息
                viewHolder = FifthGenIdentifyCoinHolder.newHolder(mContext, parent);
                break;
            case 3://我的权益(vip)
                viewHolder = FifthGenIdentifyRightsHolder.newHolder(mContext, parent);
                break;
            case 4:
                viewHolder = FifthGenIdentifyFansHolder.newHolder(mContext, parent);
                break;
            case 5://其他特权
                viewHolder = FifthGenIdentifyOtherHolder.newHolder(mContext, parent);
                break;
            case 6://分享赚钱广告位
                viewHolder = FifthGenIdentifyShareAdHolder.newHolder(mContext, parent);
                break;
            case 7://销售工具-别人代理销售
                viewHolder = FifthGenIdentifySalesAdHolder.newHolder(mContext, parent);
                break;
            case 8://体验官权益
                viewHolder = FifthGenIdentifyExRightHolder.newHolder(mContext, parent);
                break;
        }

        return viewHolder;
    }

    /**
     * Tag 7 gets a sales ad holder, so its footer can show the bottom image and the sales button.
     * Tags 1 to 6 and 8 get a placeholder built with 10 and the same grey. Unknown tags return
     * null and fall back in the caller.
     */
    public RecyclerView.ViewHolder footerViewHolder(@NonNull ViewGroup parent, BaseRecyclerItemGroup itemGroup) {

        RecyclerView.ViewHolder viewHolder = null;
        int itemType = itemGroup.tag;
        switch (itemType) {
            case 1://店铺信息
                viewHolder = BaseRecyclerViewPlaceHolder.newHolder(mContext, parent, 10, Color.parseColor("#FFF6F6F6"));
                break;
            case 2://余额信息
                viewHolder = BaseRecyclerViewPlaceHolder.newHolder(mContext, parent, 10, Color.parseColor("#FFF6F6F6"));
                break;
            case 3://我的权益(vip)
                viewHolder = BaseRecyclerViewPlaceHolder.newHolder(mContext, parent, 10, Color.parseColor("#FFF6F6F6"));
                break;
            case 4:
                viewHolder = BaseRecyclerViewPlaceHolder.newHolder(mContext, parent, 10, Color.parseColor("#FFF6F6F6"));
                break;
            case 5://其他特权
                viewHolder = BaseRecyclerViewPlaceHolder.newHolder(mContext, parent, 10, Color.parseColor("#FFF6F6F6"));
                break;
            case 6://分享赚钱广告位
                viewHolder = BaseRecyclerViewPlaceHolder.newHolder(mContext, parent, 10, Color.parseColor("#FFF6F6F6"));
                break;
            case 7://销售工具-别人代理销售
                viewHolder = FifthGenIdentifySalesAdHolder.newHolder(mContext, parent);
                break;
            case 8://体验官权益(非vip)
                viewHolder = BaseRecyclerViewPlaceHolder.newHolder(mContext, parent, 10, Color.parseColor("#FFF6F6F6"));
                break;
        }

        return viewHolder;
    }

    /**
     * getItemViewType returns the position, so viewType is the index of the group to build for.
     * Example: viewType 3 whose group has groupType 6001 and tag 2 goes through itemViewHolder and
     * yields a coin holder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Positions start at 0, so getItemViewType never produces a negative type. A negative type
        // would get a blank holder sized from the screen height.
        if (viewType >= 0) {
            try {
                // Throws if identifyBean or its group list is null or viewType is past the end.
                // The empty catch below then leaves viewHolder null for the fallback.
                BaseRecyclerItemGroup itemGroup = identifyBean.getGroups()
                        .get(viewType);
                int groupType = itemGroup.groupType;

                // 6000: header, 6001: item, 6002: footer
                if (groupType == 6000) {

                    viewHolder = headerViewHolder(parent, itemGroup);
                } else if (groupType == 6001) {

                    viewHolder = itemViewHolder(parent, itemGroup);
                } else if (groupType == 6002) {

                    viewHolder = footerViewHolder(parent, itemGroup);
                }
            } catch (Exception e) {
            }
        } else {
            // The blank height is the screen height minus dpToPx(340). If getScreenHeight returns
            // 1920 and dpToPx returns 1020, the empty holder gets 900.
            int fixHeight = MathCalculate.dpToPx(mContext, 340.0F);

            int height = MathCalculate.getScreenHeight(mContext) - fixHeight;
            viewHolder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, height);

        }
        // Any path that produced nothing, such as an unknown groupType, an unknown tag or a caught
        // exception, ends with a plain placeholder. This keeps the @NonNull return contract.
        if (viewHolder == null) {

            viewHolder = BaseRecyclerViewPlaceHolder.newHolder(mContext, parent);
        }
        return viewHolder;

    }

    /**
     * Only tag 7 is bound here. Its holder came from headerViewHolder for the same position, so
     * the cast matches. A null image bean or a null topImage throws, and onBindViewHolder's catch
     * absorbs it, leaving the row as it was.
     */
    public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder holder, BaseRecyclerItemGroup itemGroup) {
        int itemType = itemGroup.tag;
        switch (itemType) {
            case 1://店铺信息

                break;
            case 2://余额信息

                break;
            case 3://我的权益(vip)

                break;
            case 4:

                break;
            case 5://其他特权

                break;
            case 6://分享赚钱广告位

                break;
            case 7://销售工具-别人代理销售
                FifthGenIdentifySalesAdHolder adHolder = (FifthGenIdentifySalesAdHolder) holder;
                //顶部Ad
                if (!identifyBean.getImageBean()
                        .identitySales.topImage.isEmpty()) {
                    PhotoLoader.loadFitCenterNoFade(adHolder.imgvFifthGenIdentifySalesAd, identifyBean .getImageBean().identitySales.topImage);
                    adHolder.imgvFifthGenIdentifySalesAd.setVisibility(View.VISIBLE);
                    adHolder.llFifthGenIdentifySales.setVisibility(View.VISIBLE);
                } else {

                    adHolder.imgvFifthGenIdentifySalesAd.setVisibility(View.GONE);
                    adHolder.llFifthGenIdentifySales.setVisibility(View.GONE);
                }
                // Header rows never show the sales button. Only the footer row makes it visible
                // and wires its click.
                adHolder.btnFifthGenerationOpSales.setVisibility(View.GONE);

                break;
            case 8://体验官权益(非vip)

                break;
        }


    }

    /**
     * Casts holder to the class itemViewHolder made for the same tag. If creation had fallen back
     * to a placeholder, the ClassCastException is caught below and the row stays a placeholder.
     * Any exception inside the switch returns early and leaves the views showing whatever they
     * already held.
     */
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, BaseRecyclerItemGroup itemGroup) {

        int itemType = itemGroup.tag;
        try {
            switch (itemType) {
                case 1://店铺信息
                    try {
                        FifthGenIdentifyVipInfoHolder vipInfoHolder = (FifthGenIdentifyVipInfoHolder) holder;

                        // Title, nickname and invite code fall back to empty text when the member
                        // field is null or empty, since TextUtils.isEmpty treats null as empty.
                        // The invite code keeps its label prefix. For example, invite_code "X1" is
                        // shown as the prefix followed by X1. A null member throws and is caught
                        // by the inner catch.
                        String title = "";
                        if (!TextUtils.isEmpty(identifyBean.member.ulevel_title)) {

                            title = identifyBean.member.ulevel_title;
                        }

                        String nickname = "";
                        if (!TextUtils.isEmpty(identifyBean.member.nickname)) {

                            nickname = identifyBean.member.nickname;
                        }

                        String invite_code = "邀请码: ";
                        if (!TextUtils.isEmpty(identifyBean.member.invite_code)) {

                            invite_code = "邀请码: "+identifyBean.member.invite_code;
                        }


                        vipInfoHolder.tvFifthGenIdentifyName.setText(title);
                        vipInfoHolder.tvFifthGenIdentifyVipName.setText(nickname);
                        vipInfoHolder.txvFifthGenIdentifyVipCode.setText(invite_code);

                        // The avatar load has its own try, so a loader failure does not stop the
                        // three click handlers below from being set. An empty headerimg leaves the
                        // avatar view unchanged.
                        try {
                            if (!TextUtils.isEmpty(identifyBean.member.headerimg)) {

                                PhotoLoader.loadCenterCropNoCache(vipInfoHolder.sriFifthGenIdentifyVipIcon,identifyBean.member.headerimg);
                            }
                        } catch (Exception e) {
                        }
                        // The sign-in, update and copy handlers set tags -1, -2 and -3 and all
                        // pass position -1 with no data. The listener can tell them apart only by
                        // the clicked view or its tag.
                        vipInfoHolder.imgvFifthGenIdentifyVipSignIn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onItemClickListener != null){
                                    v.setTag(-1);
                                    onItemClickListener.onItemClick(v, -1, null);
                                }

                            }
                        });

                        vipInfoHolder.imgvFifthGenIdentifyVipUpdate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onItemClickListener != null){
                                    v.setTag(-2);
                                    onItemClickListener.onItemClick(v, -1, null);
                                }

                            }
                        });
                        vipInfoHolder.tvFifthGenIdentifyCopy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onItemClickListener != null){
                                    v.setTag(-3);
                                    onItemClickListener.onItemClick(v, -1, null);
                                }

                            }
                        });

                    } catch (Exception e) {
                    }

                    break;
                case 2://余额信息
                    // A null member throws on the first field read. The outer catch then returns
                    // without setting either row's click handler.
                    FifthGenIdentifyCoinHolder coinHolder = (FifthGenIdentifyCoinHolder) holder;

                    // balance and balance_total go through TextTool.getTextOrDefault with "0.00"
                    // as the default argument.
                    String coin = TextTool.getTextOrDefault(identifyBean.member.balance, "0.00");
                    coinHolder.txvFifthGenIdentifyLeft.setText(coin);

                    String totalCoin = TextTool.getTextOrDefault(identifyBean.member.balance_total, "0.00");
                    coinHolder.txvFifthGenIdentifyRight.setText(totalCoin);

                    // The left row is tagged -4 and the right row -5, both forwarded with position
                    // -1.
                    coinHolder.llFifthGenIdentifyLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClickListener != null){
                                v.setTag(-4);
                                onItemClickListener.onItemClick(v, -1, null);
                            }
                        }
                    });

                    coinHolder.llFifthGenIdentifyRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClickListener != null){
                                v.setTag(-5);
                                onItemClickListener.onItemClick(v, -1, null);
                            }
                        }
                    });

                    break;
                case 3://我的权益(vip)

                    NetRequestWildcardInfoBean infoBean = null;
                    FifthGenIdentifyRightsHolder rightsHolder = (FifthGenIdentifyRightsHolder) holder;
                    try {
                        // Each bind wraps the rights data in a fresh NetRequestWildcardInfoBean
                        // and hands it to the grid's adapter. A null getMineRightsBean throws
                        // here, and the catch returns before the "more" handler is set.
                        NetRequestWildcardInfoBean.DataBean dataBean = identifyBean.getMineRightsBean().data;

                            infoBean = new NetRequestWildcardInfoBean();

                            infoBean.data = dataBean;
                            rightsHolder.rightAdapter.setWildcardBean(infoBean);

                            // Grid cell clicks are tagged 1 and forwarded with the cell's position
                            // and its MapinfosBean, so the listener receives the data item
                            // directly. This inner listener is replaced on every bind.
                            rightsHolder.rightAdapter.setOnItemClickListener(new BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position, NetRequestWildcardInfoBean.MapinfosBean mapinfosBean) {
                                    if (onItemClickListener != null){
                                        view.setTag(1);
                                        onItemClickListener.onItemClick(view, position, mapinfosBean);
                                    }
                                }
                            });

                        // Tag -7, forwarded with position 0 and no data.
                        rightsHolder.imgvFifthGenIdentifyRightMore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onItemClickListener != null){
                                    v.setTag(-7);
                                    onItemClickListener.onItemClick(v, 0, null);
                                }

                            }
                        });

                    } catch (Exception e) {
                        // Returning here ends the whole method. The tag-7 block below only applies
                        // to tag 7, so nothing is skipped for this tag.
                        return;
                    }

                    break;
                case 4://我的粉丝模块
                    // A null fans_num throws on the first setText, and the outer catch returns
                    // with the counts left unchanged. Each of the six counts passes "0" as the
                    // default argument.
                    FifthGenerationIdentifyBean.IdentifyFansInfoBean identifyFansInfoBean = identifyBean.member.fans_num;
                    FifthGenIdentifyFansHolder fansHolder = (FifthGenIdentifyFansHolder) holder;
                    //粉丝总数
                    fansHolder.txvFifthGenFansLeft.setText(TextTool.getTextOrDefault(identifyFansInfoBean.fans_gen_total ,"0"));
                    //Vip粉丝总数
                    fansHolder.txvFifthGenFansRight.setText(TextTool.getTextOrDefault(identifyFansInfoBean.fans_vip_total,"0"));
                    //本月新增粉丝数量
                    fansHolder.txvFifthGenIdentifyFansNum1.setText(TextTool.getTextOrDefault(identifyFansInfoBean.this_month_total,"0"));
                    //上月新增粉丝数量
                    fansHolder.txvFifthGenIdentifyFansNum2.setText(TextTool.getTextOrDefault(identifyFansInfoBean.last_month_total,"0"));
                    //直接粉丝数量
                    fansHolder.txvFifthGenIdentifyFansNum3.setText(TextTool.getTextOrDefault(identifyFansInfoBean.direct_total,"0"));
                    //间接粉丝数量
                    fansHolder.txvFifthGenIdentifyFansNum4.setText(TextTool.getTextOrDefault(identifyFansInfoBean.indirect_total,"0"));
                    // Tag -8, forwarded with position 0 and no data.
                    fansHolder.imgvFifthGenIdentifyMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClickListener != null){
                                v.setTag(-8);
                                onItemClickListener.onItemClick(v, 0, null);
                            }
                        }
                    });
                    break;
                case 5://其他权益

                    FifthGenIdentifyOtherHolder otherHolder = (FifthGenIdentifyOtherHolder)holder;
                    //其他权益
                    NetRequestWildcardInfoBean.DataBean dataBean = identifyBean.getIdentifyOtherBean().data;
                    if (dataBean.mapinfos.size()>0){

                        PhotoLoader.loadFitCenterNoFade(otherHolder.imgvFifthGenIdentifyOtherLeft, dataBean.mapinfos.get(0).iconUrl);
                        if (dataBean.mapinfos.size()>1){
                            PhotoLoader.loadFitCenterNoFade(otherHolder.imgvFifthGenIdentifyOtherRight, dataBean.mapinfos.get(1).iconUrl);
                        }
                        otherHolder.llFifthGenIdentifyOther.setVisibility(View.VISIBLE);
                        otherHolder.imgvFifthGenIdentifyOtherLeft.setVisibility(View.VISIBLE);
                        otherHolder.imgvFifthGenIdentifyOtherRight.setVisibility(dataBean.mapinfos.size()>1 ? View.VISIBLE : View.GONE);
                        // Both icons use tag 2, and the listener tells them apart only by
                        // position, 0 for left and 1 for right, since no data item is passed.
                        otherHolder.imgvFifthGenIdentifyOtherLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onItemClickListener != null){
                                    v.setTag(2);
                                    onItemClickListener.onItemClick(v, 0, null);
                                }
                            }
                        });
                        otherHolder.imgvFifthGenIdentifyOtherRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onItemClickListener != null){
                                    v.setTag(2);
                                    onItemClickListener.onItemClick(v, 1, null);
                                }

                            }
                        });

                    }else {

                        // An empty list hides the container and both icons. Null data or a null
                        // mapinfos list throws earlier and reaches the outer catch instead.
                        otherHolder.llFifthGenIdentifyOther.setVisibility(View.GONE);
                        otherHolder.imgvFifthGenIdentifyOtherLeft.setVisibility(View.GONE);
                        otherHolder.imgvFifthGenIdentifyOtherRight.setVisibility(View.GONE);
                    }

                    break;
                case 6://分享赚钱

                    FifthGenIdentifyShareAdHolder shareAdHolder = (FifthGenIdentifyShareAdHolder)holder;
                    //分享赚钱广告位
                    NetRequestWildcardInfoBean.DataBean shardDataBean = identifyBean.getIdentifyShareBean().data;
                    if (shardDataBean.mapinfos.size()>0){

                        PhotoLoader.loadFitCenterNoFade(shareAdHolder.imgvFifthGenIdentifyShareAd, shardDataBean.mapinfos.get(0).iconUrl);
                        shareAdHolder.cvFifthGenIdentifyShareAd.setVisibility(View.VISIBLE);
                        shareAdHolder.imgvFifthGenIdentifyShareAd.setVisibility(View.VISIBLE);
                        shareAdHolder.imgvFifthGenIdentifyShareAd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onItemClickListener != null){
                                    v.setTag(3);
                                    onItemClickListener.onItemClick(v, 0, null);
                                }

                            }
                        });

                    }else {

                        // Hiding both the card and the image removes the ad block entirely when
                        // there is no entry.
                        shareAdHolder.cvFifthGenIdentifyShareAd.setVisibility(View.GONE);
                        shareAdHolder.imgvFifthGenIdentifyShareAd.setVisibility(View.GONE);

                    }

                    break;
                case 8://体验官权益
                    FifthGenIdentifyExRightHolder extRightsHolder = (FifthGenIdentifyExRightHolder) holder;
                    try {
                        // Wraps the experience rights data the same way as tag 3. This holder hid
                        // its right-side layout in its constructor, so only grid clicks are wired.
                        // Errors here are swallowed and the method continues past the switch.
                        NetRequestWildcardInfoBean.DataBean dataBean1 = identifyBean.getExperienceRightsBean().data;

                        NetRequestWildcardInfoBean infoBean1 = new NetRequestWildcardInfoBean();

                        infoBean1.data = dataBean1;
                        extRightsHolder.rightAdapter.setWildcardBean(infoBean1);

                        extRightsHolder.rightAdapter.setOnItemClickListener(new BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position, NetRequestWildcardInfoBean.MapinfosBean mapinfosBean) {
                                if (onItemClickListener != null){
                                    view.setTag(1);
                                    onItemClickListener.onItemClick(view, position, mapinfosBean);
                                }
                            }
                        });


                    } catch (Exception e) {
                    }
                    break;
            }
        } catch (Exception e) {
            return;
        }

        // The switch has no case for tag 7, so its item row is bound here instead. The item row
        // uses identitySales.middleImage, while the header uses topImage and the footer uses
        // bottomImage. This block runs outside the try, so a null image bean throws up to
        // onBindViewHolder's catch.
        if (itemType == 7) {//别人代理销售
            FifthGenIdentifySalesAdHolder adHolder = (FifthGenIdentifySalesAdHolder) holder;
            //中部Ad
            if (!identifyBean.getImageBean()
                    .identitySales.middleImage.isEmpty()) {
                PhotoLoader.loadFitCenterNoFade(adHolder.imgvFifthGenIdentifySalesAd, identifyBean.getImageBean().identitySales.middleImage);
                adHolder.imgvFifthGenIdentifySalesAd.setVisibility(View.VISIBLE);
                adHolder.llFifthGenIdentifySales.setVisibility(View.VISIBLE);
            } else {

                adHolder.imgvFifthGenIdentifySalesAd.setVisibility(View.GONE);
                adHolder.llFifthGenIdentifySales.setVisibility(View.GONE);
            }
            // The button stays hidden on item rows, as on the header.
            adHolder.btnFifthGenerationOpSales.setVisibility(View.GONE);
        }

    }
    /**
     * Only tag 7 is bound. Its holder came from footerViewHolder, which also built a sales ad
     * holder, so the cast matches. The other tags are placeholders with nothing to fill.
     */
    public void onBindFooterViewHolder(@NonNull RecyclerView.ViewHolder holder, BaseRecyclerItemGroup itemGroup) {
        int itemType = itemGroup.tag;
        switch (itemType) {
            case 1:


                break;
            case 2:

                break;
            case 3:

                break;
            case 4:

                break;
            case 5:

                break;
            case 6:

                break;
            case 7://别人代理销售
                FifthGenIdentifySalesAdHolder adHolder = (FifthGenIdentifySalesAdHolder) holder;
                //底部Ad
                if (!identifyBean.getImageBean()
                        .identitySales.bottomImage.isEmpty()) {
                    PhotoLoader.loadFitCenterNoFade(adHolder.imgvFifthGenIdentifySalesAd, identifyBean.getImageBean().identitySales.bottomImage);
                    adHolder.imgvFifthGenIdentifySalesAd.setVisibility(View.VISIBLE);
                    adHolder.llFifthGenIdentifySales.setVisibility(View.VISIBLE);

                } else {

                    adHolder.imgvFifthGenIdentifySalesAd.setVisibility(View.GONE);
                    adHolder.llFifthGenIdentifySales.setVisibility(View.GONE);

                }
                // The footer is the only row that shows the sales button. Its click is forwarded
                // with tag -6 and position -6.
                adHolder.btnFifthGenerationOpSales.setVisibility(View.VISIBLE);
                adHolder.btnFifthGenerationOpSales.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null){
                            v.setTag(-6);
                            onItemClickListener.onItemClick(v, -6, null);
                        }
                    }
                });

                break;
            case 8:

                break;
        }
    }

    /**
     * Uses the same index lookup as onCreateViewHolder and dispatches on groupType to the matching
     * bind method. Exceptions from the lookup or from the bind methods are swallowed, so a failed
     * bind leaves the row as it was. Since holders are only reused for the same position, that is
     * earlier content of the same group.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        BaseRecyclerItemGroup itemGroup = null;

        try{
            itemGroup = identifyBean
                    .getGroups().get(position);

            int groupType = itemGroup.groupType;
            // 6000: header, 6001: item, 6002: footer
            if (groupType == 6000) {

                onBindHeaderViewHolder(holder, itemGroup);
            } else if (groupType == 6001) {

                onBindItemViewHolder(holder, itemGroup);
            } else if (groupType == 6002) {

                onBindFooterViewHolder(holder, itemGroup);
            }
        }catch (Exception e){


        }

    }

    /**
     * One row per group. The catch returns 0 when the bean or its group list is null.
     */
    @Override
    public int getItemCount() {

        int count = 0;
        try {

            count = identifyBean.getGroups().size();
        } catch (Exception e) {
            PrintLog.debug("===");
        }
        return count;
    }

    /**
     * Returning the position gives every row its own view type. RecyclerView then reuses a holder
     * only for the same position, and onCreateViewHolder can use the type directly as a group
     * index.
     */
    @Override
    public int getItemViewType(int position) {

        return position;
    }

    /**
     * 粉丝列表
     */
    public static class FifthGenIdentifyFansHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txv_fifth_gen_fans_left)
        public TextView txvFifthGenFansLeft;
        @BindView(R.id.ll_fifth_gen_identify_left)
        public LinearLayout llFifthGenIdentifyLeft;
        @BindView(R.id.txv_fifth_gen_fans_right)
        public TextView txvFifthGenFansRight;
        @BindView(R.id.ll_fifth_gen_identify_right)
        public LinearLayout llFifthGenIdentifyRight;
        @BindView(R.id.txv_fifth_gen_identify_fans_num1)
        public TextView txvFifthGenIdentifyFansNum1;
        @BindView(R.id.txv_fifth_gen_identify_fans_num2)
        public TextView txvFifthGenIdentifyFansNum2;
        @BindView(R.id.txv_fifth_gen_identify_fans_num3)
        public TextView txvFifthGenIdentifyFansNum3;
        @BindView(R.id.txv_fifth_gen_identify_fans_num4)
        public TextView txvFifthGenIdentifyFansNum4;
        @BindView(R.id.imgv_fifth_gen_identify_more)
        public TextView imgvFifthGenIdentifyMore;

        public FifthGenIdentifyFansHolder(@NonNull View itemView) {
            super(itemView);

            // ButterKnife.bind fills the @BindView fields through the matching _ViewBinding class.
            // Every id must exist in the inflated layout, or construction throws.
            ButterKnife.bind(this, itemView);

        }


        /**
         * Inflates without attaching to parent, so RecyclerView can attach the view itself. The
         * cast requires the layout's root to be a ViewGroup.
         */
        public static FifthGenIdentifyFansHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            ViewGroup itemView = (ViewGroup) LayoutInflater.from(context)
                    .inflate(R.layout.item_fifth_gen_identify_fans_info, parent, false);

            return new FifthGenIdentifyFansHolder(itemView);
        }
    }

    /**
     * 别人代理销售
     */
    public static class FifthGenIdentifySalesAdHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root_fifth_gen_identify)
        public LinearLayout llRootFifthGenIdentify;
        @BindView(R.id.btn_fifth_generation_op_sales)
        public Button btnFifthGenerationOpSales;
        @BindView(R.id.imgv_fifth_gen_identify_sales_ad)
        public ImageView imgvFifthGenIdentifySalesAd;
        @BindView(R.id.ll_fifth_gen_identify_sales)
        public LinearLayout llFifthGenIdentifySales;

        /**
         * Used for the header, item and footer rows of tag 7. All three inflate the same layout
         * and differ only in which image is loaded and whether the button is shown.
         */
        public FifthGenIdentifySalesAdHolder(@NonNull View itemView) {
            super(itemView);


            ButterKnife.bind(this, itemView);

        }

        public static FifthGenIdentifySalesAdHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            ViewGroup itemView = (ViewGroup) LayoutInflater.from(context)
                    .inflate(R.layout.item_fifth_gen_identify_sales_ad_info, parent, false);

            return new FifthGenIdentifySalesAdHolder(itemView);
        }
    }

    /**
     * 其他特权
     */
    public static class FifthGenIdentifyOtherHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgv_fifth_gen_identify_other_left)
        public ImageView imgvFifthGenIdentifyOtherLeft;
        @BindView(R.id.imgv_fifth_gen_identify_other_right)
        public ImageView imgvFifthGenIdentifyOtherRight;
        @BindView(R.id.ll_fifth_gen_identify_other)
        public LinearLayout llFifthGenIdentifyOther;

        public FifthGenIdentifyOtherHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }


        public static FifthGenIdentifyOtherHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            ViewGroup itemView = (ViewGroup) LayoutInflater.from(context)
                    .inflate(R.layout.item_fifth_gen_identify_other_info, parent, false);

            return new FifthGenIdentifyOtherHolder(itemView);
        }

    }

    /**
     * 分享赚钱占位符
     */
    public static class FifthGenIdentifyShareAdHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgv_fifth_gen_identify_share_ad)
        public ImageView imgvFifthGenIdentifyShareAd;
        @BindView(R.id.cv_fifth_gen_identify_share_ad)
        public CardView cvFifthGenIdentifyShareAd;

        public FifthGenIdentifyShareAdHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }


        public static FifthGenIdentifyShareAdHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            ViewGroup itemView = (ViewGroup) LayoutInflater.from(context)
                    .inflate(R.layout.item_fifth_gen_identify_share_ad_info, parent, false);

            return new FifthGenIdentifyShareAdHolder(itemView);
        }

    }

    /**
     * 体验官权益
     */
    public static class FifthGenIdentifyExRightHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rcv_fifth_gen_identify_right)
        public RecyclerView rcvFifthGenIdentifyRight;
        @BindView(R.id.imgv_fifth_gen_identify_right_more)
        public TextView imgvFifthGenIdentifyRightMore;
        @BindView(R.id.txv_left_title)
        public TextView txvLeftTitle;
        @BindView(R.id.rl_right_op)
        public RelativeLayout rlRightOp;

        public BaseWildcardOpItemRCAdapter rightAdapter;
        public Context rightContext;

        public FifthGenIdentifyExRightHolder(@NonNull View itemView, Context context) {
            super(itemView);

            // Must run before the grid setup below, because rcvFifthGenIdentifyRight and rlRightOp
            // are null until ButterKnife fills them.
            ButterKnife.bind(this, itemView);

            this.rightContext = context;
            // A vertical grid with 5 columns. Nested scrolling is turned off so the grid scrolls
            // with the outer list instead of on its own.
            GridLayoutManager layoutManager = new GridLayoutManager(rightContext, 5);

            //设置布局管理器
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            rcvFifthGenIdentifyRight.setHasFixedSize(true);
            rcvFifthGenIdentifyRight.setNestedScrollingEnabled(false);
            layoutManager.setSmoothScrollbarEnabled(false);
            layoutManager.setAutoMeasureEnabled(false);

            rcvFifthGenIdentifyRight.setLayoutManager(layoutManager);

            // The grid adapter is created once per holder. onBindItemViewHolder then feeds it
            // fresh data on every bind.
            rightAdapter = new BaseWildcardOpItemRCAdapter(rightContext);
            rcvFifthGenIdentifyRight.setAdapter(rightAdapter);
            // The right-side layout is hidden and the title is set here, once, instead of on every
            // bind.
            rlRightOp.setVisibility(View.GONE);

            txvLeftTitle.setText("体验官权益");

        }

        public static FifthGenIdentifyExRightHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            ViewGroup itemView = (ViewGroup) LayoutInflater.from(context)
                    .inflate(R.layout.item_fifth_gen_identify_right_info, parent, false);

            return new FifthGenIdentifyExRightHolder(itemView, context);
        }
    }

    /**
     * 我的权益vip
     */
    public static class FifthGenIdentifyRightsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rcv_fifth_gen_identify_right)
        public RecyclerView rcvFifthGenIdentifyRight;
        @BindView(R.id.imgv_fifth_gen_identify_right_more)
        public TextView imgvFifthGenIdentifyRightMore;

        public BaseWildcardOpItemRCAdapter rightAdapter;
        public Context rightContext;

        public FifthGenIdentifyRightsHolder(@NonNull View itemView, Context context) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            this.rightContext = context;
            // Same 5-column vertical grid setup as the experience rights holder. The "more" view
            // is left visible here, and the adapter wires it with tag -7.
            GridLayoutManager layoutManager = new GridLayoutManager(rightContext, 5);

            //设置布局管理器
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            rcvFifthGenIdentifyRight.setHasFixedSize(true);
            rcvFifthGenIdentifyRight.setNestedScrollingEnabled(false);
            layoutManager.setSmoothScrollbarEnabled(false);
            layoutManager.setAutoMeasureEnabled(false);

            rcvFifthGenIdentifyRight.setLayoutManager(layoutManager);

            // Created once per holder. Each bind of tag 3 replaces its data and its item click
            // listener.
            rightAdapter = new BaseWildcardOpItemRCAdapter(rightContext);
            rcvFifthGenIdentifyRight.setAdapter(rightAdapter);

        }

        public static FifthGenIdentifyRightsHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            ViewGroup itemView = (ViewGroup) LayoutInflater.from(context)
                    .inflate(R.layout.item_fifth_gen_identify_right_info, parent, false);

            return new FifthGenIdentifyRightsHolder(itemView, context);
        }

    }

    /**
     * 第5代钱包
     */
    public static class FifthGenIdentifyCoinHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txv_fifth_gen_identify_left)
        public TextView txvFifthGenIdentifyLeft;
        @BindView(R.id.ll_fifth_gen_identify_left)
        public LinearLayout llFifthGenIdentifyLeft;
        @BindView(R.id.txv_fifth_gen_identify_right)
        public TextView txvFifthGenIdentifyRight;
        @BindView(R.id.ll_fifth_gen_identify_right)
        public LinearLayout llFifthGenIdentifyRight;

        public FifthGenIdentifyCoinHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public static FifthGenIdentifyCoinHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            ViewGroup itemView = (ViewGroup) LayoutInflater.from(context)
                    .inflate(R.layout.item_fifth_gen_identify_coin_info, parent, false);

            return new FifthGenIdentifyCoinHolder(itemView);
        }
    }

    /**
     * 店铺信息
     */
    public static class FifthGenIdentifyVipInfoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sri_fifth_gen_identify_vip_icon)
        public SelectableRoundedImageView sriFifthGenIdentifyVipIcon;
        @BindView(R.id.tv_fifth_gen_identify_vip_name)
        public TextView tvFifthGenIdentifyVipName;
        @BindView(R.id.tv_fifth_gen_identify_name)
        public TextView tvFifthGenIdentifyName;
        @BindView(R.id.txv_fifth_gen_identify_vip_code)
        public TextView txvFifthGenIdentifyVipCode;
        @BindView(R.id.tv_fifth_gen_identify_copy)
        public ImageView tvFifthGenIdentifyCopy;
        @BindView(R.id.imgv_fifth_gen_identify_vip_sign_in)
        public ImageView imgvFifthGenIdentifyVipSignIn;
        @BindView(R.id.imgv_fifth_gen_identify_vip_update)
        public ImageView imgvFifthGenIdentifyVipUpdate;
        @BindView(R.id.ll_fifth_gen_identify_vip)
        public RelativeLayout llFifthGenIdentifyVip;

        public FifthGenIdentifyVipInfoHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public static FifthGenIdentifyVipInfoHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            ViewGroup itemView = (ViewGroup) LayoutInflater.from(context)
                    .inflate(R.layout.item_fifth_gen_identify_vip_info, parent, false);

            return new FifthGenIdentifyVipInfoHolder(itemView);
        }

    }


    /**
     * Replaces the data and rebinds every row. View types are positions, so a changed group list
     * needs new holders: the list's adapter is set again (FifthGenerationIdentifyActivity.setData).
     */
    public void setIdentifyBean(FifthGenerationIdentifyBean identifyBean) {

        // A null bean empties the list after the refresh, since getItemCount then returns 0.
        this.identifyBean = identifyBean;

        notifyDataSetChanged();
    }

    public void setOnItemClickListener(BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onItemClickListener) {

        // Replaces the single shared listener. Handlers read this field at click time, so no
        // rebind is needed, and null turns every forwarded click into a no-op.
        this.onItemClickListener = onItemClickListener;
    }
}
