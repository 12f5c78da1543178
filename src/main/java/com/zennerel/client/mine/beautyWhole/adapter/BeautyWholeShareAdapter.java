/*
 * Feeds a RecyclerView from one BeautyWholeShareBean: each entry of its list becomes one row, and
 * that entry's team list fills up to ten fixed slots inside the row. getItemCount and
 * getItemViewType together decide between real rows and a single full-height empty placeholder,
 * and onCreateViewHolder picks the holder kind from that same decision. onBindViewHolder first
 * hides every slot and separator, then reveals one slot per team member with per-field fallbacks
 * for missing price, status, time and image. setShareBean swaps the data and forces a full rebind;
 * the mutable public shareBean is the only state the methods share.
 */
package com.zennerel.client.mine.beautyWhole.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.base.fragment.BaseRecyclerViewEmptyHolder;
import com.zennerel.client.mine.beautyWhole.bean.BeautyWholeShareBean;
import com.zennerel.client.utils.Math.MathCalculate;

import core.base.utils.image.PhotoLoader;
import core.base.views.imageview.SelectableRoundedImageView;

import java.util.List;

/**
 * Uses the base RecyclerView.ViewHolder type because rows may be either a BeautyWholeShareHolder
 * or an empty-placeholder holder.
 */
public class BeautyWholeShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate row layouts and to measure the screen for the placeholder's height.
     */
    public Context mContext;
    /**
     * May be null or carry a null list; every method that reads it wraps the access in try/catch
     * and falls back to the placeholder path.
     */
    public BeautyWholeShareBean shareBean;

    /**
     * No copy is made; later changes to the bean's list are seen by the adapter only after
     * notifyDataSetChanged.
     */
    public BeautyWholeShareAdapter(Context mContext,BeautyWholeShareBean shareBean){
        this.mContext = mContext;
        this.shareBean = shareBean;
    }

    @Override
    public int getItemCount() {
        // Starts at 1 so the RecyclerView always has one row to show, either real data or the
        // placeholder.
        int size = 1;
        try {
            // Throws NullPointerException when shareBean or its list is null, which the catch
            // turns into the single placeholder row.
            size = shareBean.list.size();
            // An empty list still reports one row, so the screen shows the placeholder instead of
            // nothing; a list of 3 reports 3.
            if(size==0){
                size = 1;
            }
        }catch (Exception e){
            // Same result as an empty list: one placeholder row.
            size = 1;
        }
        return size;
    }

    // real rows use their position as view type, -1 marks the empty placeholder
    @Override
    public int getItemViewType(int position) {
        // Default marks the placeholder; it stays -1 when the list is null or empty.
        int type = -1;
        try {
            int size = shareBean.list.size();
            // For a list of 3, positions 0, 1 and 2 get types 0, 1 and 2, and the lone placeholder
            // row at position 0 with an empty list gets -1; since RecyclerView pools recycled
            // holders by view type, each real row only ever reuses a holder created for that same
            // position.
            if(size>0&&position<size){
                type = position;
            }
        }catch (Exception e){
            // Covers a null bean or list, matching getItemCount's placeholder case.
            type = -1;
        }
        return type;
    }

    /**
     * Any failure in here is swallowed by the outer catch, so the row keeps whatever state was
     * applied before the failing step.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // For the placeholder holder this cast throws ClassCastException, which the outer
            // catch absorbs, so placeholder rows are left untouched.
            BeautyWholeShareHolder shareHolder = (BeautyWholeShareHolder)holder;
            // Every separator and slot is hidden first so a rebound holder does not keep slots
            // from earlier data; the loop below then reveals only what the current team needs.
            shareHolder.line1.setVisibility(View.GONE);
            shareHolder.line2.setVisibility(View.GONE);
            shareHolder.line3.setVisibility(View.GONE);
            shareHolder.line4.setVisibility(View.GONE);
            shareHolder.line5.setVisibility(View.GONE);
            shareHolder.line6.setVisibility(View.GONE);
            shareHolder.line7.setVisibility(View.GONE);
            shareHolder.line8.setVisibility(View.GONE);
            shareHolder.line9.setVisibility(View.GONE);
            // Slot containers are hidden together with their contents, so a slot left over from a
            // larger team disappears entirely.
            shareHolder.rlBeautyWholeShare1.setVisibility(View.GONE);
            shareHolder.rlBeautyWholeShare2.setVisibility(View.GONE);
            shareHolder.rlBeautyWholeShare3.setVisibility(View.GONE);
            shareHolder.rlBeautyWholeShare4.setVisibility(View.GONE);
            shareHolder.rlBeautyWholeShare5.setVisibility(View.GONE);
            shareHolder.rlBeautyWholeShare6.setVisibility(View.GONE);
            shareHolder.rlBeautyWholeShare7.setVisibility(View.GONE);
            shareHolder.rlBeautyWholeShare8.setVisibility(View.GONE);
            shareHolder.rlBeautyWholeShare9.setVisibility(View.GONE);
            shareHolder.rlBeautyWholeShare10.setVisibility(View.GONE);
            // A null team throws here after all slots were hidden, leaving a row with only the
            // shared store-name area and no visible slots.
            List<BeautyWholeShareBean.ShareTeamInfo> shareList = shareBean.list.get(position).team;
            // Each index maps to one fixed slot; team entries from index 10 on match no branch and
            // are not shown.
            for (int i = 0; i < shareList.size(); i++) {
                BeautyWholeShareBean.ShareTeamInfo shareInfo = shareList.get(i);
                // Index 0 fills slot 1 and has no separator to show because nothing sits above it.
                if(i==0){
                    // A null shareInfo throws at this field access, stopping the loop; slots
                    // already filled for earlier indices stay visible.
                    shareHolder.txvShareNameBeautyWholeShare1.setText(shareInfo.name);
                    shareHolder.txvBuyerNameBeautyWholeShare1.setText(shareInfo.nickname);
                    // A null or empty price string is shown as 0.00, while any non-empty value is
                    // displayed as-is without parsing.
                    String price = "0.00";
                    if(!TextUtils.isEmpty(shareInfo.price)){
                        price = shareInfo.price;
                    }
                    shareHolder.txvPriceBeautyWholeShare1.setText(price);
                    // Status code 1 is labelled 待服务 (awaiting service) and 2 is labelled 已服务
                    // (served); any other code leaves a single space.
                    String status = " ";
                    // String.equals on a null status throws, and the catch turns that into the
                    // blank label rather than aborting the whole row.
                    try {
                        if(shareInfo.status.equals("1")){
                            status = "待服务";
                        }else if(shareInfo.status.equals("2")){
                            status = "已服务";
                        }
                    }catch (Exception e){
                        status = " ";
                    }
                    shareHolder.txvStatusBeautyWholeShare1.setText(status);
                    // TextUtils.isEmpty treats null as empty, so a missing add_time shows a single
                    // space.
                    String add_time = " ";
                    try {
                        if(!TextUtils.isEmpty(shareInfo.add_time)){
                            add_time = shareInfo.add_time;
                        }
                    }catch (Exception e){
                        add_time = " ";
                    }
                    shareHolder.txvTimeBeautyWholeShare1.setText(add_time);
                    // An empty image URL falls back to the local default picture, which also
                    // replaces any image a recycled holder was still showing.
                    if (!TextUtils.isEmpty(shareInfo.img)) {
                        PhotoLoader.loadCenterCropNoCache (shareHolder.sriImgBeautyWholeShare1,shareInfo.img);
                    } else {
                        shareHolder.sriImgBeautyWholeShare1.setImageResource(R.mipmap.ic_loading_def);
                    }
                    // The slot becomes visible only after all its fields are set, so a throw
                    // partway through leaves this slot hidden.
                    shareHolder.rlBeautyWholeShare1.setVisibility(View.VISIBLE);
                }else if(i == 1){
                    shareHolder.txvShareNameBeautyWholeShare2.setText(shareInfo.name);
                    shareHolder.txvBuyerNameBeautyWholeShare2.setText(shareInfo.nickname);
                    String price = "0.00";
                    if(!TextUtils.isEmpty(shareInfo.price)){
                        price = shareInfo.price;
                    }
                    shareHolder.txvPriceBeautyWholeShare2.setText(price);
                    String status = " ";
                    try {
                        if(shareInfo.status.equals("1")){
                            status = "待服务";
                        }else if(shareInfo.status.equals("2")){
                            status = "已服务";
                        }
                    }catch (Exception e){
                        status = " ";
                    }
                    shareHolder.txvStatusBeautyWholeShare2.setText(status);
                    String add_time = " ";
                    try {
                        if(!TextUtils.isEmpty(shareInfo.add_time)){
                            add_time = shareInfo.add_time;
                        }
                    }catch (Exception e){
                        add_time = " ";
                    }
                    shareHolder.txvTimeBeautyWholeShare2.setText(add_time);
                    if (!TextUtils.isEmpty(shareInfo.img)) {
                        PhotoLoader.loadCenterCropNoCache (shareHolder.sriImgBeautyWholeShare2,shareInfo.img);
                    } else {
                        shareHolder.sriImgBeautyWholeShare2.setImageResource(R.mipmap.ic_loading_def);
                    }
                    shareHolder.rlBeautyWholeShare2.setVisibility(View.VISIBLE);
                    // For a team of 2, slots 1 and 2 end up visible with line1 between them, and
                    // line2 to line9 stay hidden.
                    shareHolder.line1.setVisibility(View.VISIBLE);
                }else if(i == 2){
                    shareHolder.txvShareNameBeautyWholeShare3.setText(shareInfo.name);
                    shareHolder.txvBuyerNameBeautyWholeShare3.setText(shareInfo.nickname);
                    String price = "0.00";
                    if(!TextUtils.isEmpty(shareInfo.price)){
                        price = shareInfo.price;
                    }
                    shareHolder.txvPriceBeautyWholeShare3.setText(price);
                    String status = " ";
                    try {
                        if(shareInfo.status.equals("1")){
                            status = "待服务";
                        }else if(shareInfo.status.equals("2")){
                            status = "已服务";
                        }
                    }catch (Exception e){
                        status = " ";
                    }
                    shareHolder.txvStatusBeautyWholeShare3.setText(status);
                    String add_time = " ";
                    try {
                        if(!TextUtils.isEmpty(shareInfo.add_time)){
                            add_time = shareInfo.add_time;
                        }
                    }catch (Exception e){
                        add_time = " ";
                    }
                    shareHolder.txvTimeBeautyWholeShare3.setText(add_time);
                    if (!TextUtils.isEmpty(shareInfo.img)) {
                        PhotoLoader.loadCenterCropNoCache (shareHolder.sriImgBeautyWholeShare3,shareInfo.img);
                    } else {
                        shareHolder.sriImgBeautyWholeShare3.setImageResource(R.mipmap.ic_loading_def);
                    }
                    shareHolder.rlBeautyWholeShare3.setVisibility(View.VISIBLE);
                    shareHolder.line2.setVisibility(View.VISIBLE);
                }else if(i == 3){
                    shareHolder.txvShareNameBeautyWholeShare4.setText(shareInfo.name);
                    shareHolder.txvBuyerNameBeautyWholeShare4.setText(shareInfo.nickname);
                    String price = "0.00";
                    if(!TextUtils.isEmpty(shareInfo.price)){
                        price = shareInfo.price;
                    }
                    shareHolder.txvPriceBeautyWholeShare4.setText(price);
                    String status = " ";
                    try {
                        if(shareInfo.status.equals("1")){
                            status = "待服务";
                        }else if(shareInfo.status.equals("2")){
                            status = "已服务";
                        }
                    }catch (Exception e){
                        status = " ";
                    }
                    shareHolder.txvStatusBeautyWholeShare4.setText(status);
                    String add_time = " ";
                    try {
                        if(!TextUtils.isEmpty(shareInfo.add_time)){
                            add_time = shareInfo.add_time;
                        }
                    }catch (Exception e){
                        add_time = " ";
                    }
                    shareHolder.txvTimeBeautyWholeShare4.setText(add_time);
                    if (!TextUtils.isEmpty(shareInfo.img)) {
                        PhotoLoader.loadCenterCropNoCache (shareHolder.sriImgBeautyWholeShare4,shareInfo.img);
                    } else {
                        shareHolder.sriImgBeautyWholeShare4.setImageResource(R.mipmap.ic_loading_def);
                    }
                    shareHolder.rlBeautyWholeShare4.setVisibility(View.VISIBLE);
                    shareHolder.line3.setVisibility(View.VISIBLE);
                }else if(i == 4){
                    shareHolder.txvShareNameBeautyWholeShare5.setText(shareInfo.name);
                    shareHolder.txvBuyerNameBeautyWholeShare5.setText(shareInfo.nickname);
                    String price = "0.00";
                    if(!TextUtils.isEmpty(shareInfo.price)){
                        price = shareInfo.price;
                    }
                    shareHolder.txvPriceBeautyWholeShare5.setText(price);
                    String status = " ";
                    try {
                        if(shareInfo.status.equals("1")){
                            status = "待服务";
                        }else if(shareInfo.status.equals("2")){
                            status = "已服务";
                        }
                    }catch (Exception e){
                        status = " ";
                    }
                    shareHolder.txvStatusBeautyWholeShare5.setText(status);
                    String add_time = " ";
                    try {
                        if(!TextUtils.isEmpty(shareInfo.add_time)){
                            add_time = shareInfo.add_time;
                        }
                    }catch (Exception e){
                        add_time = " ";
                    }
                    shareHolder.txvTimeBeautyWholeShare5.setText(add_time);
                    if (!TextUtils.isEmpty(shareInfo.img)) {
                        PhotoLoader.loadCenterCropNoCache (shareHolder.sriImgBeautyWholeShare5,shareInfo.img);
                    } else {
                        shareHolder.sriImgBeautyWholeShare5.setImageResource(R.mipmap.ic_loading_def);
                    }
                    shareHolder.rlBeautyWholeShare5.setVisibility(View.VISIBLE);
                    shareHolder.line4.setVisibility(View.VISIBLE);
                }else if(i == 5){
                    shareHolder.txvShareNameBeautyWholeShare6.setText(shareInfo.name);
                    shareHolder.txvBuyerNameBeautyWholeShare6.setText(shareInfo.nickname);
                    String price = "0.00";
                    if(!TextUtils.isEmpty(shareInfo.price)){
                        price = shareInfo.price;
                    }
                    shareHolder.txvPriceBeautyWholeShare6.setText(price);
                    String status = " ";
                    try {
                        if(shareInfo.status.equals("1")){
                            status = "待服务";
                        }else if(shareInfo.status.equals("2")){
                            status = "已服务";
                        }
                    }catch (Exception e){
                        status = " ";
                    }
                    shareHolder.txvStatusBeautyWholeShare6.setText(status);
                    String add_time = " ";
                    try {
                        if(!TextUtils.isEmpty(shareInfo.add_time)){
                            add_time = shareInfo.add_time;
                        }
                    }catch (Exception e){
                        add_time = " ";
                    }
                    shareHolder.txvTimeBeautyWholeShare6.setText(add_time);
                    if (!TextUtils.isEmpty(shareInfo.img)) {
                        PhotoLoader.loadCenterCropNoCache (shareHolder.sriImgBeautyWholeShare6,shareInfo.img);
                    } else {
                        shareHolder.sriImgBeautyWholeShare6.setImageResource(R.mipmap.ic_loading_def);
                    }
                    shareHolder.rlBeautyWholeShare6.setVisibility(View.VISIBLE);
                    shareHolder.line5.setVisibility(View.VISIBLE);
                }else if(i == 6){
                    shareHolder.txvShareNameBeautyWholeShare7.setText(shareInfo.name);
                    shareHolder.txvBuyerNameBeautyWholeShare7.setText(shareInfo.nickname);
                    String price = "0.00";
                    if(!TextUtils.isEmpty(shareInfo.price)){
                        price = shareInfo.price;
                    }
                    shareHolder.txvPriceBeautyWholeShare7.setText(price);
                    String status = " ";
                    try {
                        if(shareInfo.status.equals("1")){
                            status = "待服务";
                        }else if(shareInfo.status.equals("2")){
                            status = "已服务";
                        }
                    }catch (Exception e){
                        status = " ";
                    }
                    shareHolder.txvStatusBeautyWholeShare7.setText(status);
                    String add_time = " ";
                    try {
                        if(!TextUtils.isEmpty(shareInfo.add_time)){
                            add_time = shareInfo.add_time;
                        }
                    }catch (Exception e){
                        add_time = " ";
                    }
                    shareHolder.txvTimeBeautyWholeShare7.setText(add_time);
                    if (!TextUtils.isEmpty(shareInfo.img)) {
                        PhotoLoader.loadCenterCropNoCache (shareHolder.sriImgBeautyWholeShare7,shareInfo.img);
                    } else {
                        shareHolder.sriImgBeautyWholeShare7.setImageResource(R.mipmap.ic_loading_def);
                    }
                    shareHolder.rlBeautyWholeShare7.setVisibility(View.VISIBLE);
                    shareHolder.line6.setVisibility(View.VISIBLE);
                }else if(i == 7){
                    shareHolder.txvShareNameBeautyWholeShare8.setText(shareInfo.name);
                    shareHolder.txvBuyerNameBeautyWholeShare8.setText(shareInfo.nickname);
                    String price = "0.00";
                    if(!TextUtils.isEmpty(shareInfo.price)){
                        price = shareInfo.price;
                    }
                    shareHolder.txvPriceBeautyWholeShare8.setText(price);
                    String status = " ";
                    try {
                        if(shareInfo.status.equals("1")){
                            status = "待服务";
                        }else if(shareInfo.status.equals("2")){
                            status = "已服务";
                        }
                    }catch (Exception e){
                        status = " ";
                    }
                    shareHolder.txvStatusBeautyWholeShare8.setText(status);
                    String add_time = " ";
                    try {
                        if(!TextUtils.isEmpty(shareInfo.add_time)){
                            add_time = shareInfo.add_time;
                        }
                    }catch (Exception e){
                        add_time = " ";
                    }
                    shareHolder.txvTimeBeautyWholeShare8.setText(add_time);
                    if (!TextUtils.isEmpty(shareInfo.img)) {
                        PhotoLoader.loadCenterCropNoCache (shareHolder.sriImgBeautyWholeShare8,shareInfo.img);
                    } else {
                        shareHolder.sriImgBeautyWholeShare8.setImageResource(R.mipmap.ic_loading_def);
                    }
                    shareHolder.rlBeautyWholeShare8.setVisibility(View.VISIBLE);
                    shareHolder.line7.setVisibility(View.VISIBLE);
                }else if(i == 8){
                    shareHolder.txvShareNameBeautyWholeShare9.setText(shareInfo.name);
                    shareHolder.txvBuyerNameBeautyWholeShare9.setText(shareInfo.nickname);
                    String price = "0.00";
                    if(!TextUtils.isEmpty(shareInfo.price)){
                        price = shareInfo.price;
                    }
                    shareHolder.txvPriceBeautyWholeShare9.setText(price);
                    String status = " ";
                    try {
                        if(shareInfo.status.equals("1")){
                            status = "待服务";
                        }else if(shareInfo.status.equals("2")){
                            status = "已服务";
                        }
                    }catch (Exception e){
                        status = " ";
                    }
                    shareHolder.txvStatusBeautyWholeShare9.setText(status);
                    String add_time = " ";
                    try {
                        if(!TextUtils.isEmpty(shareInfo.add_time)){
                            add_time = shareInfo.add_time;
                        }
                    }catch (Exception e){
                        add_time = " ";
                    }
                    shareHolder.txvTimeBeautyWholeShare9.setText(add_time);
                    if (!TextUtils.isEmpty(shareInfo.img)) {
                        PhotoLoader.loadCenterCropNoCache (shareHolder.sriImgBeautyWholeShare9,shareInfo.img);
                    } else {
                        shareHolder.sriImgBeautyWholeShare9.setImageResource(R.mipmap.ic_loading_def);
                    }
                    shareHolder.rlBeautyWholeShare9.setVisibility(View.VISIBLE);
                    shareHolder.line8.setVisibility(View.VISIBLE);
                }else if(i == 9){
                    shareHolder.txvShareNameBeautyWholeShare10.setText(shareInfo.name);
                    shareHolder.txvBuyerNameBeautyWholeShare10.setText(shareInfo.nickname);
                    String price = "0.00";
                    if(!TextUtils.isEmpty(shareInfo.price)){
                        price = shareInfo.price;
                    }
                    shareHolder.txvPriceBeautyWholeShare10.setText(price);
                    String status = " ";
                    try {
                        if(shareInfo.status.equals("1")){
                            status = "待服务";
                        }else if(shareInfo.status.equals("2")){
                            status = "已服务";
                        }
                    }catch (Exception e){
                        status = " ";
                    }
                    shareHolder.txvStatusBeautyWholeShare10.setText(status);
                    String add_time = " ";
                    try {
                        if(!TextUtils.isEmpty(shareInfo.add_time)){
                            add_time = shareInfo.add_time;
                        }
                    }catch (Exception e){
                        add_time = " ";
                    }
                    shareHolder.txvTimeBeautyWholeShare10.setText(add_time);
                    if (!TextUtils.isEmpty(shareInfo.img)) {
                        PhotoLoader.loadCenterCropNoCache (shareHolder.sriImgBeautyWholeShare10,shareInfo.img);
                    } else {
                        shareHolder.sriImgBeautyWholeShare10.setImageResource(R.mipmap.ic_loading_def);
                    }
                    // Filling slot 10 shows line9.
                    shareHolder.rlBeautyWholeShare10.setVisibility(View.VISIBLE);
                    shareHolder.line9.setVisibility(View.VISIBLE);
                }
            }
        }catch (Exception e){

        }
    }

    /**
     * Receives the type from getItemViewType, so it can pick the holder kind without reading the
     * position.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Stays null only if a branch below returns null, which the check after the try handles.
        RecyclerView.ViewHolder viewHolder = null;
        try {
            // Types below zero or at or past the list size get the placeholder, matching the -1
            // that getItemViewType hands out; a null list throws here and goes to the catch.
            if(viewType<0||viewType>=shareBean.list.size()){
                // Placeholder height is the screen height minus 150dp converted to pixels; for
                // example a 1920px-tall screen at density 3 gives 1920 - 450 = 1470 pixels.
                int emptyViewHeight = MathCalculate.getScreenHeight (mContext) - MathCalculate.dpToPx (mContext, 150.0F);
                viewHolder =  BaseRecyclerViewEmptyHolder.newHolder (mContext, parent, emptyViewHeight);
            }else {
                viewHolder = BeautyWholeShareHolder.newHolder(mContext,parent);
            }
        }catch (Exception e){
            // A null bean or list lands here and still yields a placeholder, so RecyclerView never
            // receives null from this method.
            int emptyViewHeight = MathCalculate.getScreenHeight (mContext) - MathCalculate.dpToPx (mContext, 150.0F);
            viewHolder =  BaseRecyclerViewEmptyHolder.newHolder (mContext, parent, emptyViewHeight);
        }
        // Final guard because the method is declared NonNull and RecyclerView rejects a null
        // holder.
        if(viewHolder==null){
            int emptyViewHeight = MathCalculate.getScreenHeight (mContext) - MathCalculate.dpToPx (mContext, 150.0F);
            viewHolder =  BaseRecyclerViewEmptyHolder.newHolder (mContext, parent, emptyViewHeight);
        }
        return viewHolder;
    }

    /**
     * Replaces the data wholesale; passing null is accepted and leads to a single placeholder row.
     */
    public void setShareBean(BeautyWholeShareBean shareBean) {
        this.shareBean = shareBean;
        // A full refresh is needed because view types are positions, so any change to the list
        // length can change which types exist.
        notifyDataSetChanged();
    }

    /**
     * One row holding ten fixed team slots, each a RelativeLayout with image and text fields,
     * separated by nine divider views.
     */
    public static class BeautyWholeShareHolder extends RecyclerView.ViewHolder{
        /**
         * Each annotated field must match an id in item_beauty_whole_share_team; ButterKnife fails
         * while the holder is built if any of them is missing.
         */
        @BindView(R.id.txv_store_name_beauty_whole_share)
        public TextView txvStoreNameBeautyWholeShare;
        @BindView(R.id.rl_beauty_whole_share_1)
        public RelativeLayout rlBeautyWholeShare1;
        @BindView(R.id.rl_beauty_whole_share_2)
        public RelativeLayout rlBeautyWholeShare2;
        @BindView(R.id.rl_beauty_whole_share_3)
        public RelativeLayout rlBeautyWholeShare3;
        @BindView(R.id.rl_beauty_whole_share_4)
        public RelativeLayout rlBeautyWholeShare4;
        @BindView(R.id.rl_beauty_whole_share_5)
        public RelativeLayout rlBeautyWholeShare5;
        @BindView(R.id.rl_beauty_whole_share_6)
        public RelativeLayout rlBeautyWholeShare6;
        @BindView(R.id.rl_beauty_whole_share_7)
        public RelativeLayout rlBeautyWholeShare7;
        @BindView(R.id.rl_beauty_whole_share_8)
        public RelativeLayout rlBeautyWholeShare8;
        @BindView(R.id.rl_beauty_whole_share_9)
        public RelativeLayout rlBeautyWholeShare9;
        @BindView(R.id.rl_beauty_whole_share_10)
        public RelativeLayout rlBeautyWholeShare10;
        /**
         * Separators line1 to line9 sit between consecutive slots; the adapter shows line k only
         * when slot k+1 holds data.
         */
        @BindView(R.id.line_1)
        public View line1;
        @BindView(R.id.line_2)
        public View line2;
        @BindView(R.id.line_3)
        public View line3;
        @BindView(R.id.line_4)
        public View line4;
        @BindView(R.id.line_5)
        public View line5;
        @BindView(R.id.line_6)
        public View line6;
        @BindView(R.id.line_7)
        public View line7;
        @BindView(R.id.line_8)
        public View line8;
        @BindView(R.id.line_9)
        public View line9;
        //**********************************1*******************************************//
        @BindView(R.id.sri_img_beauty_whole_share_1)
        public SelectableRoundedImageView sriImgBeautyWholeShare1;
        @BindView(R.id.txv_share_name_beauty_whole_share_1)
        public TextView txvShareNameBeautyWholeShare1;
        @BindView(R.id.txv_buyer_name_beauty_whole_share_1)
        public TextView txvBuyerNameBeautyWholeShare1;
        @BindView(R.id.txv_price_tip_beauty_whole_share_1)
        public TextView txvPriceTipBeautyWholeShare1;
        @BindView(R.id.txv_price_beauty_whole_share_1)
        public TextView txvPriceBeautyWholeShare1;
        @BindView(R.id.txv_status_beauty_whole_share_1)
        public TextView txvStatusBeautyWholeShare1;
        @BindView(R.id.txv_time_beauty_whole_share_1)
        public TextView txvTimeBeautyWholeShare1;
        //**********************************2*******************************************//
        @BindView(R.id.sri_img_beauty_whole_share_2)
        public SelectableRoundedImageView sriImgBeautyWholeShare2;
        @BindView(R.id.txv_share_name_beauty_whole_share_2)
        public TextView txvShareNameBeautyWholeShare2;
        @BindView(R.id.txv_buyer_name_beauty_whole_share_2)
        public TextView txvBuyerNameBeautyWholeShare2;
        @BindView(R.id.txv_price_tip_beauty_whole_share_2)
        public TextView txvPriceTipBeautyWholeShare2;
        @BindView(R.id.txv_price_beauty_whole_share_2)
        public TextView txvPriceBeautyWholeShare2;
        @BindView(R.id.txv_status_beauty_whole_share_2)
        public TextView txvStatusBeautyWholeShare2;
        @BindView(R.id.txv_time_beauty_whole_share_2)
        public TextView txvTimeBeautyWholeShare2;
        //**********************************3*******************************************//
        @BindView(R.id.sri_img_beauty_whole_share_3)
        public SelectableRoundedImageView sriImgBeautyWholeShare3;
        @BindView(R.id.txv_share_name_beauty_whole_share_3)
        public TextView txvShareNameBeautyWholeShare3;
        @BindView(R.id.txv_buyer_name_beauty_whole_share_3)
        public TextView txvBuyerNameBeautyWholeShare3;
        @BindView(R.id.txv_price_tip_beauty_whole_share_3)
        public TextView txvPriceTipBeautyWholeShare3;
        @BindView(R.id.txv_price_beauty_whole_share_3)
        public TextView txvPriceBeautyWholeShare3;
        @BindView(R.id.txv_status_beauty_whole_share_3)
        public TextView txvStatusBeautyWholeShare3;
        @BindView(R.id.txv_time_beauty_whole_share_3)
        public TextView txvTimeBeautyWholeShare3;
        //**********************************4*******************************************//
        @BindView(R.id.sri_img_beauty_whole_share_4)
        public SelectableRoundedImageView sriImgBeautyWholeShare4;
        @BindView(R.id.txv_share_name_beauty_whole_share_4)
        public TextView txvShareNameBeautyWholeShare4;
        @BindView(R.id.txv_buyer_name_beauty_whole_share_4)
        public TextView txvBuyerNameBeautyWholeShare4;
        @BindView(R.id.txv_price_tip_beauty_whole_share_4)
        public TextView txvPriceTipBeautyWholeShare4;
        @BindView(R.id.txv_price_beauty_whole_share_4)
        public TextView txvPriceBeautyWholeShare4;
        @BindView(R.id.txv_status_beauty_whole_share_4)
        public TextView txvStatusBeautyWholeShare4;
        @BindView(R.id.txv_time_beauty_whole_share_4)
        public TextView txvTimeBeautyWholeShare4;
        //**********************************5*******************************************//
        @BindView(R.id.sri_img_beauty_whole_share_5)
        public SelectableRoundedImageView sriImgBeautyWholeShare5;
        @BindView(R.id.txv_share_name_beauty_whole_share_5)
        public TextView txvShareNameBeautyWholeShare5;
        @BindView(R.id.txv_buyer_name_beauty_whole_share_5)
        public TextView txvBuyerNameBeautyWholeShare5;
        @BindView(R.id.txv_price_tip_beauty_whole_share_5)
        public TextView txvPriceTipBeautyWholeShare5;
        @BindView(R.id.txv_price_beauty_whole_share_5)
        public TextView txvPriceBeautyWholeShare5;
        @BindView(R.id.txv_status_beauty_whole_share_5)
        public TextView txvStatusBeautyWholeShare5;
        @BindView(R.id.txv_time_beauty_whole_share_5)
        public TextView txvTimeBeautyWholeShare5;
        //**********************************6*******************************************//
        @BindView(R.id.sri_img_beauty_whole_share_6)
        public SelectableRoundedImageView sriImgBeautyWholeShare6;
        @BindView(R.id.txv_share_name_beauty_whole_share_6)
        public TextView txvShareNameBeautyWholeShare6;
        @BindView(R.id.txv_buyer_name_beauty_whole_share_6)
        public TextView txvBuyerNameBeautyWholeShare6;
        @BindView(R.id.txv_price_tip_beauty_whole_share_6)
        public TextView txvPriceTipBeautyWholeShare6;
        @BindView(R.id.txv_price_beauty_whole_share_6)
        public TextView txvPriceBeautyWholeShare6;
        @BindView(R.id.txv_status_beauty_whole_share_6)
        public TextView txvStatusBeautyWholeShare6;
        @BindView(R.id.txv_time_beauty_whole_share_6)
        public TextView txvTimeBeautyWholeShare6;
        //**********************************7*******************************************//
        @BindView(R.id.sri_img_beauty_whole_share_7)
        public SelectableRoundedImageView sriImgBeautyWholeShare7;
        @BindView(R.id.txv_share_name_beauty_whole_share_7)
        public TextView txvShareNameBeautyWholeShare7;
        @BindView(R.id.txv_buyer_name_beauty_whole_share_7)
        public TextView txvBuyerNameBeautyWholeShare7;
        @BindView(R.id.txv_price_tip_beauty_whole_share_7)
        public TextView txvPriceTipBeautyWholeShare7;
        @BindView(R.id.txv_price_beauty_whole_share_7)
        public TextView txvPriceBeautyWholeShare7;
        @BindView(R.id.txv_status_beauty_whole_share_7)
        public TextView txvStatusBeautyWholeShare7;
        @BindView(R.id.txv_time_beauty_whole_share_7)
        public TextView txvTimeBeautyWholeShare7;
        //**********************************8*******************************************//
        @BindView(R.id.sri_img_beauty_whole_share_8)
        public SelectableRoundedImageView sriImgBeautyWholeShare8;
        @BindView(R.id.txv_share_name_beauty_whole_share_8)
        public TextView txvShareNameBeautyWholeShare8;
        @BindView(R.id.txv_buyer_name_beauty_whole_share_8)
        public TextView txvBuyerNameBeautyWholeShare8;
        @BindView(R.id.txv_price_tip_beauty_whole_share_8)
        public TextView txvPriceTipBeautyWholeShare8;
        @BindView(R.id.txv_price_beauty_whole_share_8)
        public TextView txvPriceBeautyWholeShare8;
        @BindView(R.id.txv_status_beauty_whole_share_8)
        public TextView txvStatusBeautyWholeShare8;
        @BindView(R.id.txv_time_beauty_whole_share_8)
        public TextView txvTimeBeautyWholeShare8;
        //**********************************9*******************************************//
        @BindView(R.id.sri_img_beauty_whole_share_9)
        public SelectableRoundedImageView sriImgBeautyWholeShare9;
        @BindView(R.id.txv_share_name_beauty_whole_share_9)
        public TextView txvShareNameBeautyWholeShare9;
        @BindView(R.id.txv_buyer_name_beauty_whole_share_9)
        public TextView txvBuyerNameBeautyWholeShare9;
        @BindView(R.id.txv_price_tip_beauty_whole_share_9)
        public TextView txvPriceTipBeautyWholeShare9;
        @BindView(R.id.txv_price_beauty_whole_share_9)
        public TextView txvPriceBeautyWholeShare9;
        @BindView(R.id.txv_status_beauty_whole_share_9)
        public TextView txvStatusBeautyWholeShare9;
        @BindView(R.id.txv_time_beauty_whole_share_9)
        public TextView txvTimeBeautyWholeShare9;
        //**********************************10*******************************************//
        @BindView(R.id.sri_img_beauty_whole_share_10)
        public SelectableRoundedImageView sriImgBeautyWholeShare10;
        @BindView(R.id.txv_share_name_beauty_whole_share_10)
        public TextView txvShareNameBeautyWholeShare10;
        @BindView(R.id.txv_buyer_name_beauty_whole_share_10)
        public TextView txvBuyerNameBeautyWholeShare10;
        @BindView(R.id.txv_price_tip_beauty_whole_share_10)
        public TextView txvPriceTipBeautyWholeShare10;
        @BindView(R.id.txv_price_beauty_whole_share_10)
        public TextView txvPriceBeautyWholeShare10;
        @BindView(R.id.txv_status_beauty_whole_share_10)
        public TextView txvStatusBeautyWholeShare10;
        @BindView(R.id.txv_time_beauty_whole_share_10)
        public TextView txvTimeBeautyWholeShare10;

        /**
         * All field binding happens here, so every field is non-null by the time the adapter first
         * binds data.
         */
        public BeautyWholeShareHolder(@NonNull View itemView) {
            super(itemView);
            // Fills every annotated field from itemView; the returned Unbinder is not kept, so the
            // bindings last as long as the holder.
            ButterKnife.bind(this,itemView);
        }

        /**
         * Factory used by onCreateViewHolder; parent supplies layout parameters for the inflated
         * row.
         */
        public static BeautyWholeShareHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent){
            // Inflated with attachToRoot set to false because RecyclerView attaches row views
            // itself and rejects a view that already has a parent; the cast assumes the layout's
            // root is a ViewGroup.
            ViewGroup viewGroup = (ViewGroup)LayoutInflater.from(context).inflate(R.layout.item_beauty_whole_share_team,parent,false);
            BeautyWholeShareHolder shareHolder = new BeautyWholeShareHolder(viewGroup);
            return shareHolder;
        }
    }
}
