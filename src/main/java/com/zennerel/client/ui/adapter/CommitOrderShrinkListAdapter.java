/*
 * Shows the services of an order in a RecyclerView that starts collapsed to the first maxNum rows
 * and can expand to the whole list. mDefaultNum is the shared state: getItemCount clamps it to the
 * list size, and onBindViewHolder compares it with maxNum to decide which row carries the expand
 * or collapse control. The click handlers change mDefaultNum and call notifyDataSetChanged so
 * every visible row is rebound. Each bind fills the row through ViewHolder.bingData, which picks
 * the price text and label from the item, serviceType and userType, and then sets the divider and
 * the control. None of the setters refreshes the list, so they should run before the first layout.
 */
package com.zennerel.client.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.model.net.OrderInclueSeriviceResp;
import com.zennerel.client.util.GlobalUtils;

import core.base.utils.ABTextUtil;
import core.base.utils.image.PhotoLoader;

import java.util.Collections;
import java.util.List;

/**
 * 支持收纳功能的提交订单项目列表适配器
 *
 * <p><strong>功能特性:</strong></p>
 * <ul>
 *   <li>支持项目收纳/展开功能，默认显示前2项</li>
 *   <li>根据用户类型显示对应的价格</li>
 *   <li>支持秒杀、拼团等特殊服务类型的价格和标签显示</li>
 *   <li>代理项目支持订金价格显示</li>
 * </ul>
 */
public class CommitOrderShrinkListAdapter extends RecyclerView.Adapter<CommitOrderShrinkListAdapter.ViewHolder> {

    // ========================= 常量定义 =========================

    /**
     * 默认显示项目数量
     */
    private static final int DEFAULT_DISPLAY_COUNT = 2;

    /**
     * 收纳状态下显示的最大项目数量
     */
    private static final int MAX_EXPANDED_COUNT = 2;

    // ========================= 数据成员 =========================

    /**
     * 需要适配的项目数据列表
     */
    public List<OrderInclueSeriviceResp> dataList = Collections.emptyList();

    /**
     * 当前显示的项目数量（支持收纳功能）
     */
    public int mDefaultNum = DEFAULT_DISPLAY_COUNT;

    /**
     * 收纳状态下显示的项目数量
     */
    public int maxNum = MAX_EXPANDED_COUNT;

    /**
     * 宿主Activity
     */
    public Activity activity;

    /**
     * 用户类型标识
     */
    public String userType = "";

    /**
     * 服务类型标识：2-秒杀，3-拼团
     */
    public String serviceType = "";

    // ========================= 公共方法 =========================

    /**
     * 设置项目数据
     *
     * @param dataList 项目列表数据
     */
    public void addData(List<OrderInclueSeriviceResp> dataList) {
        // The list reference is replaced, not appended to, and no refresh is issued, so the caller
        // must notify the adapter. Passing null makes getItemCount throw on dataList.size().
        this.dataList = dataList;
    }

    /**
     * 获取当前需要显示的项目数量
     *
     * @return 当前应显示的项目数量，不超过实际数据数量
     */
    @Override
    public int getItemCount() {
        // 当前显示数量 > 实际数据数量时，以实际数据数量为准
        int count = mDefaultNum > dataList.size() ? dataList.size() : mDefaultNum;
        // The clamped value is only returned; mDefaultNum keeps its setting, so a later addData
        // with more items shows up to maxNum again and gets the expand button.
        return count;
    }

    /**
     * 设置宿主Activity
     *
     * @param activity Activity实例
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * 设置服务类型
     *
     * @param serviceType 服务类型：2-秒杀，3-拼团
     */
    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * 设置用户类型
     *
     * @param userType 用户类型
     */
    public void setUserType(String userType) {
        this.userType = userType;
    }

    // ========================= RecyclerView 核心方法 =========================

    /**
     * 绑定ViewHolder数据和状态
     *
     * <p>根据收纳状态和项目位置动态控制分割线显示：
     * <ul>
     *   <li>收纳状态且为第二项：显示"展开项目"按钮</li>
     *   <li>展开状态且为最后一项：显示"收起项目"按钮</li>
     *   <li>其他项目：隐藏展开/收起按钮</li>
     * </ul>
     *
     * @param holder ViewHolder实例
     * @param position 项目在列表中的位置（从0开始）
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // 绑定项目数据
        holder.bingData(activity, dataList.get(position), userType, serviceType);

        // 处理收纳逻辑UI显示
        if (mDefaultNum == maxNum && (dataList.size() > mDefaultNum) && (position == mDefaultNum - 1)) {
            // 收纳状态，且为第二项时显示展开按钮
            holder.hideDividerLineByPosition(mDefaultNum, position, dataList.size() - 1);
            // Worked case with five items and maxNum 2: getItemCount gives 2, so position 1 is the
            // last row shown. The first test holds (2 == 2, 5 > 2, 1 == 1), the two-row rule hides
            // this row's divider, and the row shows the expand control.
            holder.setItemContentHasUnfolded(holder, "展开项目", R.mipmap.ic_ready_to_show, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 设置当前可显示数量为全部长度来显示全部
                    mDefaultNum = dataList.size();
                    // Setting mDefaultNum to the full size makes the first test false on the next
                    // bind, so the expand control goes away and the last row gets the collapse
                    // control instead. notifyDataSetChanged makes RecyclerView ask getItemCount
                    // again and rebind every visible row.
                    notifyDataSetChanged();
                    // This updates the tapped row's divider straight away. With five items it runs
                    // hideDividerLineByPosition(5, 1, 4), which leaves the divider visible because
                    // position 1 is no longer the last row.
                    holder.hideDividerLineByPosition(mDefaultNum, position, dataList.size() - 1);
                }
            });
        } else {
            // Reached for every row except the last row of a collapsed list that has more than
            // maxNum items. With five items expanded, position 4 matches here and gets the
            // collapse control. With two or fewer items the size test fails, so no row ever gets a
            // control.
            if (dataList.size() > maxNum && (dataList.size() - 1 == position)) {
                // 是否已经展开项目，且为最后一项时显示收起按钮
                holder.hideDividerLineByPosition(dataList.size(), position, dataList.size() - 1);
                // The listener captures this row's position and is set again on each bind, so a
                // recycled holder always carries the listener for the row it now shows.
                holder.setItemContentHasUnfolded(holder, "收起项目", R.mipmap.ic_ready_to_hide, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 设置当前可显示数量恢复到默认显示数量
                        mDefaultNum = maxNum;
                        // Restoring maxNum makes getItemCount clamp back to two rows, and the
                        // rebind brings the expand control back to position 1.
                        notifyDataSetChanged();
                        holder.hideDividerLineByPosition(mDefaultNum, position, dataList.size() - 1);
                    }
                });
            } else {
                // 普通状态，隐藏展开/收起按钮
                holder.hideDividerLineByPosition(dataList.size(), position, dataList.size() - 1);
                // Every plain row must hide the control because holders are recycled. A holder
                // that last showed the expand or collapse row would otherwise keep that control
                // visible.
                holder.showLinear.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 创建ViewHolder实例
     *
     * @param parent 父容器ViewGroup
     * @param viewType 视图类型（本适配器中未使用）
     * @return 新创建的ViewHolder实例
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself. The
        // parent is still passed so the layout params from the XML are kept.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_confirm_order_service, parent, false);
        return new ViewHolder(view);
    }

    // ========================= 内部ViewHolder类 =========================

    /**
     * ViewHolder静态内部类，负责视图渲染
     *
     * <p>职责：
     * <ul>
     *   <li>管理项目列表项的所有UI组件</li>
     *   <li>处理项目数据的视觉呈现，包括图片、文本、价格等</li>
     *   <li>支持不同用户类型和服务类型的价格显示差异化</li>
     * </ul>
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        // ========================= View组件绑定 =========================

        /**
         * 服务项目封面图片
         */
        @BindView(R.id.item_confirm_order_IvImg)
        public ImageView IvImg;

        /**
         * 服务项目名称文本
         */
        @BindView(R.id.item_confirm_order_TvSerivceName)
        public TextView TvName;

        /**
         * 服务时长文本
         */
        @BindView(R.id.item_confirm_order_TvSerivceTime)
        public TextView TvTime;

        /**
         * 服务数量文本
         */
        @BindView(R.id.item_confirm_order_TvSerivceCount)
        public TextView TvCount;

        /**
         * 服务价格文本
         */
        @BindView(R.id.item_confirm_order_TvSerivcePrice)
        public TextView TvPrice;

        /**
         * 项目间分割线
         */
        @BindView(R.id.item_confirm_order_vLine)
        public View dividerLine;

        /**
         * 展开状态
         */
        @BindView(R.id.linear_show)
        public LinearLayout showLinear;

        /**
         * 展开状态图标
         */
        @BindView(R.id.iv_expanded_state)
        public ImageView ivExpanded;

        /**
         * 展开状态文本
         */
        @BindView(R.id.tv_expanded_state)
        public TextView tvExpanded;

        /**
         * 价格类型标识文本（如：秒杀价、拼团价、会员价、合伙人价等）
         */
        @BindView(R.id.tv_user_price_type)
        public TextView tvUserPriceType;

        /**
         * ViewHolder构造函数
         *
         * @param itemView 项目布局视图
         */
        public ViewHolder(View itemView) {
            // ButterKnife.bind fills the @BindView fields through the generated
            // CommitOrderShrinkListAdapter$ViewHolder_ViewBinding. Each field is set once here and
            // reused on every later bind.
            super(itemView);
            // 使用ButterKnife绑定View
            ButterKnife.bind(this, itemView);
        }

        // ========================= 数据绑定方法 =========================

        /**
         * 绑定项目数据到视图组件
         *
         * <p>处理逻辑：
         * <ul>
         *   <li>绑定基础信息：图片、名称、时间、数量</li>
         *   <li>代理项目的订金显示</li>
         *   <li>根据服务类型和用户类型显示对应价格和标签</li>
         * </ul>
         *
         * @param activity 宿主Activity
         * @param resp 项目数据响应对象
         * @param userType 用户类型
         * @param serviceType 服务类型
         */
        public void bingData(Activity activity, OrderInclueSeriviceResp resp,
                             String userType, String serviceType) {

            // 加载项目封面图片
            PhotoLoader.loadRoundedWithSize(IvImg, resp.getServiceCover(), 3, R.mipmap.ic_loading_def);

            // 设置项目名称
            TvName.setText(resp.getServiceName());

            // 处理服务时长显示
            String time = resp.getServiceTime();
            // An empty or null time hides the time line entirely; otherwise a value such as 60 is
            // shown as 服务时长：60分钟.
            if (TextUtils.isEmpty(time)) {
                TvTime.setVisibility(View.GONE);
            } else {
                TvTime.setVisibility(View.VISIBLE);
                TvTime.setText("服务时长：".concat(time + "分钟"));
            }

            // 隐藏数量显示
            TvCount.setVisibility(View.GONE);

            // 根据用户类型和服务类型显示价格
            if (resp.isAgents()) {
                // Agent items skip the user and service type rules. The label is hidden, the
                // amount is getPrice, and 订金 is prefixed when isBook is true.
                tvUserPriceType.setVisibility(View.GONE);
                // 代理项目，预约时显示订金
                if (resp.isBook()) {
                    ABTextUtil.setSizeSpanText(TvPrice, "订金 ¥".concat(resp.getPrice()), 12, 0, 1);
                } else {
                    ABTextUtil.setSizeSpanText(TvPrice, "¥".concat(resp.getPrice()), 12, 0, 1);
                }
            } else {
                // 根据服务类型显示不同的价格
                if (TextUtils.equals(serviceType, "10")) {
                    // serviceType 10 and 11 write plain text with a suffix instead of a sized
                    // span. Type 10 appends the name returned by GlobalUtils.getDName, and type 11
                    // appends 步.
                    TvPrice.setText(resp.getPrice().concat(GlobalUtils.getDName(activity)));

                } else if (TextUtils.equals(serviceType, "11")) {
                    TvPrice.setText(resp.getPrice().concat("步"));

                } else {
                    showProjectPriceInfo(userType, serviceType, resp);
                }
            }
        }

        /**
         * 展示项目价格
         * @param userType 用户类型
         * @param serviceType 服务类型
         * @param resp 项目数据
         */
        private void showProjectPriceInfo(String userType, String serviceType, OrderInclueSeriviceResp resp) {
            // userType must not be null, since a switch on a null String throws
            // NullPointerException. For serviceType 2 or 3, every user type shows the matching 秒杀
            // or 拼团 label with getPrice. The user type changes the result only for other service
            // types.
            switch (userType) {
                case "1":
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
                    ABTextUtil.setSizeSpanText(TvPrice, "¥".concat(resp.getPrice()), 12, 0, 1);
                    break;
                // User type 2 with any other service type shows the 合伙人价 label and reads the
                // amount from getPartnerPrice.
                case "2":
                    if (TextUtils.equals(serviceType, "2")) {
                        // 秒杀标签
                        tvUserPriceType.setVisibility(View.VISIBLE);
                        tvUserPriceType.setText("秒杀价：");
                        ABTextUtil.setSizeSpanText(TvPrice, "¥".concat(resp.getPrice()), 12, 0, 1);
                    } else if (TextUtils.equals(serviceType, "3")) {
                        // 拼团标签
                        tvUserPriceType.setVisibility(View.VISIBLE);
                        tvUserPriceType.setText("拼团价：");
                        ABTextUtil.setSizeSpanText(TvPrice, "¥".concat(resp.getPrice()), 12, 0, 1);
                    } else {
                        // 合伙人价标签
                        tvUserPriceType.setVisibility(View.VISIBLE);
                        tvUserPriceType.setText("合伙人价：");
                        ABTextUtil.setSizeSpanText(TvPrice, "¥".concat(resp.getPartnerPrice()), 12, 0, 1);
                    }
                    break;
                // User type 3 follows the same pattern with the 会员价 label and getMemberPrice.
                case "3":
                    if (TextUtils.equals(serviceType, "2")) {
                        // 秒杀
                        tvUserPriceType.setVisibility(View.VISIBLE);
                        tvUserPriceType.setText("秒杀价：");
                        ABTextUtil.setSizeSpanText(TvPrice, "¥".concat(resp.getPrice()), 12, 0, 1);
                    } else if (TextUtils.equals(serviceType, "3")) {
                        // 拼团
                        tvUserPriceType.setVisibility(View.VISIBLE);
                        tvUserPriceType.setText("拼团价：");
                        ABTextUtil.setSizeSpanText(TvPrice, "¥".concat(resp.getPrice()), 12, 0, 1);
                    } else {
                        // 会员价标签
                        tvUserPriceType.setVisibility(View.VISIBLE);
                        tvUserPriceType.setText("会员价：");
                        ABTextUtil.setSizeSpanText(TvPrice, "¥".concat(resp.getMemberPrice()), 12, 0, 1);
                    }
                    break;
                // Type 1 and any unlisted type behave alike: no label for other service types, and
                // the amount stays getPrice.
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
                    ABTextUtil.setSizeSpanText(TvPrice, "¥".concat(resp.getPrice()), 12, 0, 1);
                    break;
            }
        }

        // ========================= 交互辅助方法 =========================

        /**
         * 根据位置和显示数量控制分割线显示
         *
         * <p>显示逻辑：
         * <ul>
         *   <li>显示两项时：第二项隐藏分割线，其余显示</li>
         *   <li>其他情况：最后一项隐藏分割线，其余显示</li>
         * </ul>
         *
         * @param itemCount 当前显示的项目数量
         * @param position 当前项目位置（从0开始）
         * @param lastPosition 原始数据列表的最后一项位置
         */
        public void hideDividerLineByPosition(int itemCount, int position, int lastPosition) {
            // The two-row rule comes before lastPosition. Collapsed with five items, the call is
            // (2, 1, 4), and position 1 loses its divider even though lastPosition is 4, because
            // it is the last row on screen.
            if (itemCount == DEFAULT_DISPLAY_COUNT) {
                // 两项布局：第一项显示分割线，第二项隐藏分割线
                if (position == 1) {
                    dividerLine.setVisibility(View.GONE);
                } else {
                    dividerLine.setVisibility(View.VISIBLE);
                }
            } else {
                // 多项布局：最后一项隐藏分割线
                if (position == lastPosition) {
                    dividerLine.setVisibility(View.GONE);
                } else {
                    dividerLine.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * 设置展开/收起按钮的显示状态和交互
         *
         * @param holder ViewHolder实例
         * @param title 按钮显示文本："展开项目" 或 "收起项目"
         * @param imgId 按钮图标资源ID
         * @param listener 点击事件监听器
         */
        public void setItemContentHasUnfolded(ViewHolder holder, String title,
                                              int imgId, View.OnClickListener listener) {
            // This works on the holder passed in rather than on this. Both callers in
            // onBindViewHolder pass the holder they call it on, so both refer to the row being
            // bound.
            holder.showLinear.setVisibility(View.VISIBLE);
            holder.tvExpanded.setText(title);
            holder.ivExpanded.setImageResource(imgId);
            // setOnClickListener replaces any earlier listener, so one tap on the control runs
            // only the handler from the latest bind.
            holder.showLinear.setOnClickListener(listener);
        }
    }
}
