/*
 * Fills a GridLayoutList with one row per ordered service: cover image, name, service time, and a
 * price with a label that depends on userType and serviceType. getView reuses the row's ViewHolder
 * from the view tag, hides the divider on the first row only, and hands every adapter setting to
 * ViewHolder.bindData. Every setter except setDataList only stores its value, so those setters
 * should be called before the rows are filled.
 */
package com.zennerel.client.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.model.net.OrderInclueSeriviceResp;
import com.zennerel.client.util.GlobalUtils;

import core.base.utils.ABTextUtil;
import core.base.utils.image.PhotoLoader;
import core.base.views.grid.GridLayoutAdapter;

import java.util.List;

public class ConfirmOrderServiceAdapter extends GridLayoutAdapter {

    public Activity activity;

    public List<OrderInclueSeriviceResp> dataList;

    /**
     * fillItem ORs hideTime with hideTimeAlt, so the time shows only while both are false.
     */
    public boolean hideTime = false;
    /**
     * 为true时同样隐藏服务时长
     */
    public boolean hideTimeAlt = false;

    public void setHideTimeAlt(boolean hideTimeAlt) {
        this.hideTimeAlt = hideTimeAlt;
    }

    /**
     * This value is read only when serviceType is 10, as the second amount in the price text.
     */
    public String extraPrice;

    /**
     * 用户类型
     */
    public String userType = "";

    /**
     * 服务类型
     */
    public String serviceType = "";

    public ConfirmOrderServiceAdapter(List<OrderInclueSeriviceResp> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and yields no rows.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means a new row: the layout is inflated, its views are looked up once
        // in ViewHolder, and the holder is stored as the tag for later reuse.
        if (convertView == null) {
            convertView = ViewHolder.createView(parent);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Rows are recycled, so visibility is set both ways. Only position 0 has no divider.
        if (position == 0) {
            viewHolder.dividerLine.setVisibility(View.GONE);
        } else {
            viewHolder.dividerLine.setVisibility(View.VISIBLE);
        }
        // All per-row state is passed as arguments, so the holder reads nothing from the adapter,
        // and a changed setting takes effect on the next getView.
        ViewHolder.bindData(viewHolder, activity, dataList.get(position), userType, serviceType, extraPrice,hideTime,hideTimeAlt);
        return convertView;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setExtraPrice(String extraPrice) {
        this.extraPrice = extraPrice;
    }

    public void setHideTime(boolean hideTime) {
        this.hideTime = hideTime;
    }

    /**
     * This is the only setter that triggers a refresh, through notifyDataChanged.
     */
    public void setDataList(List<OrderInclueSeriviceResp> dataList) {
        // The old list is cleared in place before the swap, so any caller still holding it sees it
        // emptied. Passing the same list object again leaves its contents in place.
        if (this.dataList != null && this.dataList != dataList){
            this.dataList.clear();
        }
        this.dataList = dataList;
        notifyDataChanged(false);
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public static class ViewHolder {

        public static final int layoutId = R.layout.item_confirm_order_service;

        public ImageView ivImg;
        public TextView tvLabel;
        public TextView tvUserPriceType;
        public TextView tvName;
        public TextView tvTime;
        public TextView tvCount;
        public TextView tvPrice;
        public View dividerLine;

        /**
         * The findViewById results are cast without checks, so a view of another type under one of
         * these ids throws ClassCastException. A missing id leaves the field null.
         */
        public ViewHolder(View convertView) {
            ivImg = (ImageView) convertView.findViewById(R.id.item_confirm_order_IvImg);
            tvLabel = (TextView) convertView.findViewById(R.id.item_label);
            tvUserPriceType = (TextView) convertView.findViewById(R.id.tv_user_price_type);
            tvName = (TextView) convertView.findViewById(R.id.item_confirm_order_TvSerivceName);
            tvTime = (TextView) convertView.findViewById(R.id.item_confirm_order_TvSerivceTime);
            tvCount = (TextView) convertView.findViewById(R.id.item_confirm_order_TvSerivceCount);
            tvPrice = (TextView) convertView.findViewById(R.id.item_confirm_order_TvSerivcePrice);
            dividerLine = convertView.findViewById(R.id.item_confirm_order_vLine);
        }

        public static void bindData(ViewHolder viewHolder, Activity activity, OrderInclueSeriviceResp data, String userType,
                                    String serviceType, String extPrice,boolean hideTime,boolean hideTimeAlt) {
            // This only forwards to the private fillItem, which gives the adapter a static entry
            // point.
            viewHolder.fillItem(activity, data, userType, serviceType, extPrice,hideTime,hideTimeAlt);
        }

        private void fillItem(Activity activity, OrderInclueSeriviceResp data, String userType, String serviceType,
                              String extPrice,boolean hideTime,boolean hideTimeAlt) {
            // Any exception while filling, such as a null userType reaching the switch, is printed
            // and swallowed. The row keeps whatever was set before the failing step.
            try {
                PhotoLoader.loadRoundedWithSize(ivImg, data.getServiceCover(), 3, R.mipmap.ic_loading_def);
                tvName.setText(data.getServiceName());
                if (hideTime || hideTimeAlt){
                    // INVISIBLE, unlike GONE, keeps the space the time line takes in the layout.
                    tvTime.setVisibility(View.INVISIBLE);
                }else {
                    // A null getServiceTime shows as 服务时长: null分钟, because string concatenation
                    // turns null into the text null.
                    tvTime.setText("服务时长: ".concat(data.getServiceTime()+"分钟"));
                }
                if (TextUtils.equals(serviceType, "10")) {
                    // For getPrice 99 and extraPrice 20, the text reads ¥99+20 followed by the
                    // name from GlobalUtils.getDName. A null extraPrice is formatted as the text
                    // null.
                    tvPrice.setText(String.format("¥%s+%s%s", data.getPrice(), extPrice, GlobalUtils.getDName(activity)));
                } else {
                    // 根据用户类型设置处理
                    switch (userType) {
                        // The switch chooses only the label: 秒杀价 or 拼团价 for serviceType 2 or 3,
                        // otherwise 合伙人价 for user type 2, 会员价 for user type 3, and none for type 1
                        // or any other type.
                        case "1":
                            if (TextUtils.equals(serviceType, "2")) {
                                // 秒杀
                                tvUserPriceType.setVisibility(View.VISIBLE);
                                tvUserPriceType.setText("秒杀价：");
                            } else if (TextUtils.equals(serviceType, "3")) {
                                // 拼团
                                tvUserPriceType.setVisibility(View.VISIBLE);
                                tvUserPriceType.setText("拼团价：");
                            } else {
                                tvUserPriceType.setVisibility(View.GONE);
                            }
                            break;
                        case "2":
                            if (TextUtils.equals(serviceType, "2")) {
                                // 秒杀标签
                                tvUserPriceType.setVisibility(View.VISIBLE);
                                tvUserPriceType.setText("秒杀价：");
                            } else if (TextUtils.equals(serviceType, "3")) {
                                // 拼团标签
                                tvUserPriceType.setVisibility(View.VISIBLE);
                                tvUserPriceType.setText("拼团价：");
                            } else {
                                // 合伙人价标签
                                tvUserPriceType.setVisibility(View.VISIBLE);
                                tvUserPriceType.setText("合伙人价：");
                            }
                            break;
                        case "3":
                            if (TextUtils.equals(serviceType, "2")) {
                                // 秒杀标签
                                tvUserPriceType.setVisibility(View.VISIBLE);
                                tvUserPriceType.setText("秒杀价：");
                            } else if (TextUtils.equals(serviceType, "3")) {
                                // 拼团标签
                                tvUserPriceType.setVisibility(View.VISIBLE);
                                tvUserPriceType.setText("拼团价：");
                            } else {
                                // 会员价标签
                                tvUserPriceType.setVisibility(View.VISIBLE);
                                tvUserPriceType.setText("会员价：");
                            }
                            break;
                        default:
                            // 其他用户类型,针对不同的服务类型做不同的价格展示
                            if (TextUtils.equals(serviceType, "2")) {
                                // 秒杀标签
                                tvUserPriceType.setVisibility(View.VISIBLE);
                                tvUserPriceType.setText("秒杀价：");
                            } else if (TextUtils.equals(serviceType, "3")) {
                                // 拼团标签
                                tvUserPriceType.setVisibility(View.VISIBLE);
                                tvUserPriceType.setText("拼团价：");
                            } else {
                                tvUserPriceType.setVisibility(View.GONE);
                            }
                            break;
                    }
                    // The amount is always read from getPrice here. The label picked by the switch
                    // does not change which price is shown.
                    ABTextUtil.setSizeSpanText(tvPrice, String.format("¥%s", data.getPrice()), 12, 0, 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public static View createView(ViewGroup parent) {
            return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        }
    }
}
