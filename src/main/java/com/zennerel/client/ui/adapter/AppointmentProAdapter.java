/*
 * Renders bookable services in a GridLayoutList, one cell per ServiceInfoResp with cover, name,
 * price and duration. getView reuses an ItemViewHolder kept in the view's tag, binds the item,
 * then sets the top divider and bottom line from the position. ItemViewHolder.bindData picks the
 * price text from the package flag, the direct-booking flag and the service type. For the
 * remaining cases it either works out the price itself or hands off to showDirectProjectPrice,
 * which also weighs the user type, or to showPackageProjectPrice. Wherever both are checked, a
 * flash-sale price wins over a group-buy price.
 */
package com.zennerel.client.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.model.net.ServiceInfoResp;
import com.zennerel.client.model.net.healthwalking.StepCountExchangeResp;
import com.zennerel.client.model.net.pintuan_module.DetailPintuanModel;
import com.zennerel.client.model.net.seckill.SecKillBean;
import com.zennerel.client.ui.adapter.itemViewHolder.BaseItemViewHolder;
import com.zennerel.client.util.GlobalUtils;
import com.zennerel.client.util.PriceUtil;

import core.base.utils.image.PhotoLoader;
import core.base.views.grid.GridLayoutAdapter;

import java.util.ArrayList;
import java.util.List;

public class AppointmentProAdapter extends GridLayoutAdapter {

    /**
     * A null list is counted as zero cells; getItems and setData create it when absent.
     */
    public List<ServiceInfoResp<ArrayList<ServiceInfoResp.ActiveBean>>> items;
    /**
     * Stays null until setActivity is called; bindData passes it to GlobalUtils.getDName only for
     * service type 10.
     */
    public Activity activity;

    public AppointmentProAdapter(List<ServiceInfoResp<ArrayList<ServiceInfoResp.ActiveBean>>> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (null == convertView) {

            convertView = ItemViewHolder.createView(parent, ItemViewHolder.RES_LAYOUT);
            // the holder registers itself as the view's tag
            new ItemViewHolder(convertView);
        }

        // Both fresh and recycled cells reach their holder through the tag set by the
        // ItemViewHolder constructor.
        ItemViewHolder viewHolder = (ItemViewHolder) convertView.getTag();
        viewHolder.bindData(activity, items.get(position));
        // isShow is true for every cell but the last: with 4 items, positions 0 to 2 show the
        // bottom line and position 3 hides it.
        viewHolder.showLine(position, position < getCount() - 1);

        return convertView;
    }

    public List<ServiceInfoResp<ArrayList<ServiceInfoResp.ActiveBean>>> getItems() {
        // Creates the list on demand so callers never get null. The returned list is the adapter's
        // own, so editing it changes the cells without any change notification.
        if (null == items) {
            items = new ArrayList<>();
        }
        return items;
    }

    public void setData(List<ServiceInfoResp<ArrayList<ServiceInfoResp.ActiveBean>>> datas) {

        // Null leaves the current items in place. Otherwise entries are copied into the adapter's
        // list, so later edits to datas are not seen here.
        if (datas == null) {
            return;
        } else {

            if (items == null) {
                items = new ArrayList<>();
            }

            items.clear();
            items.addAll(datas);
            notifyDataChanged(false);
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public static class ItemViewHolder extends BaseItemViewHolder {

        public ImageView ivService;
        public TextView tvName;
        public TextView tvPrice;
        public TextView tvReserveTime;
        public TextView tvServiceTag;
        public TextView tvPackagePrice;
        public RelativeLayout reservationServiceRel;
        public View dividerLine, lineBottom;
        public TextView tvPriceType;

        public static final int RES_LAYOUT = R.layout.item_appointment_pro;

        public ItemViewHolder(View v) {
            super(v);

            tvPriceType = v.findViewById(R.id.tv_price_type);
            ivService = v.findViewById(R.id.item_appointment_pro_IvService);
            tvServiceTag = v.findViewById(R.id.tv_service_tag);
            tvName = v.findViewById(R.id.item_appointment_pro_TvName);
            tvPrice = v.findViewById(R.id.item_appointment_pro_TvPrice);
            tvReserveTime = v.findViewById(R.id.item_appointment_pro_TvReserveTime);
            lineBottom = v.findViewById(R.id.item_appointment_pro_LineBottom);
            tvPackagePrice = v.findViewById(R.id.tv_package_price);
            reservationServiceRel = v.findViewById(R.id.rel_reservation_service);
            dividerLine = v.findViewById(R.id.divider_line);
        }

        private void showLine(int position, boolean isShow) {
            // Only the first cell shows the top divider.
            dividerLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            lineBottom.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }

        /**
         * 绑定数据
         */
        private void bindData(Activity context, ServiceInfoResp<ArrayList<ServiceInfoResp.ActiveBean>> item) {

            // A null item leaves every view of the cell as it was.
            if (item != null) {
                SecKillBean secKill = item.getSecKill();
                DetailPintuanModel pintuan = item.getPintuan();
                PhotoLoader.loadRoundedWithSize(ivService, item.getServiceCover(), 3, R.mipmap.ic_loading_def);
                tvName.setText(item.getServiceName());
                String time = item.getServiceTime();
                // getIsPackage() and getServiceTime() are dereferenced without null checks. The
                // value "1" takes the branch that hides tvServiceTag; any other value shows it.
                if (item.getIsPackage().equals("1")) {
                    tvServiceTag.setVisibility(View.GONE);
                    tvPackagePrice.setVisibility(View.GONE);
                    reservationServiceRel.setVisibility(View.VISIBLE);
                    if (item.isDirectProject()) {//直接预约传入的数据
                        // userType picks the pricing rule in showDirectProjectPrice; service types
                        // 10, 9 and 11 are checked first and ignore it.
                        int loginType = item.getUserType();
                        if (TextUtils.equals(item.getServiceType(), "10")) {//美豆兑换
                            // The raw price is followed by the name from GlobalUtils.getDName,
                            // with no ¥ sign and no formatMoney.
                            tvPrice.setText(item.getPrice().concat(GlobalUtils.getDName(context)));
                        }  else if (TextUtils.equals(item.getServiceType(), "9")) {//直接购买
                            String price= item.getPrice();
                            // Unlike the other branches, the price is shown after ¥ without going
                            // through formatMoney.
                            tvPrice.setText("¥" + price);
                        } else if(TextUtils.equals(item.getServiceType(), "11")){//兑换
                            StepCountExchangeResp exchange = item.getExchange();
                            // With no exchange the step count is treated as empty.
                            String stepNum = exchange == null ? null : exchange.getStepNum();
                            // An empty or missing step count falls back to 0, so the text reads
                            // 0步; a count of 8000 reads 8000步.
                            if (TextUtils.isEmpty(stepNum)) stepNum="0";
                            String text = "%s步" ;
                            tvPrice.setText(String.format(text,stepNum));
                        }else {
                            showDirectProjectPrice(loginType, secKill, pintuan, item);
                        }

                    } else {
                        // The flash-sale price is used whenever it is non-empty, even when the
                        // item is also a group-buy project.
                        if (secKill != null && !TextUtils.isEmpty(secKill.getPormotionPrice())) {//秒杀
                            tvPriceType.setText("秒杀价：");
                            tvPriceType.setVisibility(View.VISIBLE);
                            String price = PriceUtil.formatMoney(secKill.getPormotionPrice());
                            showServicePrice(tvPrice, price);
                        } else if (item.isPintuanProject() && pintuan != null && !TextUtils.isEmpty(pintuan.getPormotionPrice())) {//拼团
                            tvPriceType.setText("拼团价：");
                            tvPriceType.setVisibility(View.VISIBLE);
                            String price = PriceUtil.formatMoney(pintuan.getPormotionPrice());
                            showServicePrice(tvPrice, price);
                        } else if (TextUtils.equals(item.getServiceType(), "10")) {//美豆兑换
                            tvPrice.setText(item.getPrice().concat(GlobalUtils.getDName(context)));
                        } else if(TextUtils.equals(item.getServiceType(), "11")){//兑换
                            StepCountExchangeResp exchange = item.getExchange();
                            String stepNum = exchange == null ? null : exchange.getStepNum();
                            if (TextUtils.isEmpty(stepNum)) stepNum="0";
                            String text = "%s步" ;
                            tvPrice.setText(String.format(text,stepNum));
                        }else {
                            // The plain price hides the label, so no earlier 秒杀价 or 拼团价 text stays
                            // on a recycled cell.
                            tvPriceType.setVisibility(View.GONE);
                            showServicePrice(tvPrice, item.getPrice());
                        }
                    }
                    // The duration is written after the price logic, for both direct and
                    // non-direct package items.
                    tvReserveTime.setText(time.concat("分钟"));
                } else {
                    // Non-package items show the tag and hide tvPackagePrice first;
                    // showPackageProjectPrice may later reverse the visibility of tvPackagePrice
                    // and reservationServiceRel.
                    tvServiceTag.setVisibility(View.VISIBLE);
                    tvPackagePrice.setVisibility(View.GONE);
                    reservationServiceRel.setVisibility(View.VISIBLE);
                    tvReserveTime.setText(time.concat("分钟"));
                    if (TextUtils.equals(item.getServiceType(), "10")) {//美豆兑换
                        tvPrice.setText(item.getPrice().concat(GlobalUtils.getDName(context)));
                    } else if(TextUtils.equals(item.getServiceType(), "11")){//兑换
                        StepCountExchangeResp exchange = item.getExchange();
                        String stepNum = exchange == null ? null : exchange.getStepNum();
                        if (TextUtils.isEmpty(stepNum)) stepNum="0";
                        String text = "%s步" ;
                        tvPrice.setText(String.format(text,stepNum));
                    }else {
                        // The raw price is passed along, and showPackageProjectPrice formats it in
                        // each branch.
                        showPackageProjectPrice(secKill, pintuan, item.getPrice(), item.isPintuanProject());
                    }
                }
            }
        }

        /**
         * Chooses the price of a direct-booking item by user type. Types 1 and 3 follow the same
         * order: flash sale, group buy, member price when isMemberBeauty(), then the base price,
         * with one showServicePrice call at the end. Type 2 ends with the partner price labelled
         * 合伙人价：, and any other type ends with the base price and a hidden label. For example, user
         * type 2 with no active promotion shows 合伙人价： and the partner price.
         */
        private void showDirectProjectPrice(int loginType, SecKillBean secKill, DetailPintuanModel pintuan, ServiceInfoResp<ArrayList<ServiceInfoResp.ActiveBean>> item) {
            String price;
            switch (loginType) {
                case 1:
                    if (secKill != null && !TextUtils.isEmpty(secKill.getPormotionPrice())) {
                        tvPriceType.setText("秒杀价：");
                        tvPriceType.setVisibility(View.VISIBLE);
                        price = PriceUtil.formatMoney(secKill.getPormotionPrice());
                    } else if (item.isPintuanProject() && pintuan != null && !TextUtils.isEmpty(pintuan.getPormotionPrice())) {
                        tvPriceType.setText("拼团价：");
                        tvPriceType.setVisibility(View.VISIBLE);
                        price = PriceUtil.formatMoney(pintuan.getPormotionPrice());
                    } else if (item.isMemberBeauty()) {
                        tvPriceType.setText("会员价：");
                        tvPriceType.setVisibility(View.VISIBLE);
                        price = PriceUtil.formatMoney(item.getMemberPrice());
                    } else {
                        // No label is written on this path, so tvPriceType keeps its earlier
                        // state.
                        price = PriceUtil.formatMoney(item.getPrice());
                    }
                    showServicePrice(tvPrice, price);
                    break;
                case 2:
                    if (secKill != null && !TextUtils.isEmpty(secKill.getPormotionPrice())) {
                        tvPriceType.setText("秒杀价：");
                        tvPriceType.setVisibility(View.VISIBLE);
                        price = PriceUtil.formatMoney(secKill.getPormotionPrice());
                        showServicePrice(tvPrice, price);
                    } else if (item.isPintuanProject() && pintuan != null && !TextUtils.isEmpty(pintuan.getPormotionPrice())) {
                        tvPriceType.setText("拼团价：");
                        tvPriceType.setVisibility(View.VISIBLE);
                        price = PriceUtil.formatMoney(pintuan.getPormotionPrice());
                        showServicePrice(tvPrice, price);
                    } else {
                        tvPriceType.setText("合伙人价：");
                        tvPriceType.setVisibility(View.VISIBLE);
                        // The partner price goes to showServicePrice as it is, and
                        // showServicePrice applies formatMoney itself.
                        showServicePrice(tvPrice, item.getPartnerPrice());
                    }
                    break;
                case 3:
                    if (secKill != null && !TextUtils.isEmpty(secKill.getPormotionPrice())) {
                        tvPriceType.setText("秒杀价：");
                        tvPriceType.setVisibility(View.VISIBLE);
                        price = PriceUtil.formatMoney(secKill.getPormotionPrice());
                    } else if (item.isPintuanProject() && pintuan != null && !TextUtils.isEmpty(pintuan.getPormotionPrice())) {
                        tvPriceType.setText("拼团价：");
                        tvPriceType.setVisibility(View.VISIBLE);
                        price = PriceUtil.formatMoney(pintuan.getPormotionPrice());
                    } else if (item.isMemberBeauty()) {
                        tvPriceType.setText("会员价：");
                        tvPriceType.setVisibility(View.VISIBLE);
                        price = PriceUtil.formatMoney(item.getMemberPrice());
                    } else {
                        price=PriceUtil.formatMoney(item.getPrice());
                    }
                    showServicePrice(tvPrice, price);
                    break;
                default:
                    if (secKill != null && !TextUtils.isEmpty(secKill.getPormotionPrice())) {
                        tvPriceType.setText("秒杀价：");
                        tvPriceType.setVisibility(View.VISIBLE);
                        price = PriceUtil.formatMoney(secKill.getPormotionPrice());
                        showServicePrice(tvPrice, price);
                    } else if (item.isPintuanProject() && pintuan != null && !TextUtils.isEmpty(pintuan.getPormotionPrice())) {
                        tvPriceType.setText("拼团价：");
                        tvPriceType.setVisibility(View.VISIBLE);
                        price = PriceUtil.formatMoney(pintuan.getPormotionPrice());
                        showServicePrice(tvPrice, price);
                    } else {
                        // The default rule hides the label before showing the base price.
                        tvPriceType.setVisibility(View.GONE);
                        showServicePrice(tvPrice, item.getPrice());
                    }
                    break;
            }
        }

        /**
         * The item's isPintuanProject() gates the group-buy price. The fallback swaps views, showing
         * tvPackagePrice and hiding reservationServiceRel.
         */
        private void showPackageProjectPrice(SecKillBean secKill, DetailPintuanModel pintuan, String price, boolean isPintuanProject) {
            if (secKill != null && !TextUtils.isEmpty(secKill.getPormotionPrice())) {
                tvPriceType.setText("秒杀价：");
                tvPriceType.setVisibility(View.VISIBLE);
                // Only the local price parameter is overwritten; the caller's string stays
                // unchanged.
                price = PriceUtil.formatMoney(secKill.getPormotionPrice());
                showServicePrice(tvPrice, price);
            } else if (isPintuanProject && pintuan != null && !TextUtils.isEmpty(pintuan.getPormotionPrice())) {
                tvPriceType.setText("拼团价：");
                tvPriceType.setVisibility(View.VISIBLE);
                price = PriceUtil.formatMoney(pintuan.getPormotionPrice());
                showServicePrice(tvPrice, price);
            } else {
                // With neither promotion available, the price goes to tvPackagePrice instead of
                // tvPrice, with ¥ before the formatMoney output.
                tvPackagePrice.setVisibility(View.VISIBLE);
                reservationServiceRel.setVisibility(View.GONE);
                String servicePrice = PriceUtil.formatMoney(price);
                tvPackagePrice.setText("¥".concat(servicePrice));
            }
        }

        private void showServicePrice(TextView tvPrice, String price) {
            // Every tvPrice write in this holder passes through here, except those for service
            // types 9, 10 and 11.
            tvPrice.setText("¥".concat(PriceUtil.formatMoney(price)));
        }
    }
}
