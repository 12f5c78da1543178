/*
 * Shows the payment options of a submitted order as grid cells, one per BuyPayWayBean in payWays.
 * getView reuses a recycled cell's ViewHolder through the view tag. It then hands the bean and the
 * adapter's five balance strings to ViewHolder.bind, which picks the icon and an optional balance
 * row from the bean's payWay code. The balance setters and setSelectedIndex only store values and
 * never redraw, so a redraw such as refreshData must follow before a new balance shows. The check
 * mark comes from each bean's payState, not from selectedIndex.
 */
package com.zennerel.client.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.model.net.SubmitOrderResp;

import core.base.utils.ABTextUtil;
import core.base.views.grid.GridLayoutAdapter;

import java.util.List;

public class PayWayAdapter extends GridLayoutAdapter
{

    /**
     * Order matters: bindItem maps payWay codes to indexes here (1→1, 2→0, 3→2, 7→4, 8→3, 9→5,
     * 11→6), so reordering this array changes the icon each code shows.
     */
    public static int[] payIcons = {
        R.mipmap.icon_ali_pay, R.mipmap.icon_wechat_pay, R.mipmap.icon_mdd_pay,
        R.mipmap.icon_subsidy_payment, R.mipmap.icon_universal_pay,
        R.mipmap.icon_recharge_pay, R.mipmap.icon_xiaofeijin_payment //subsidyPay, universalPay, storePay, cardPay
    };

    public static int[] getPayIcons()
    {
        return payIcons;
    }

    /**
     * Stays -1 until setSelectedIndex is called; getView does not consult it.
     */
    public int selectedIndex = -1;

    /**
     * Each balance starts as "0", so a balance row reads "¥0" until its setter runs and the grid
     * is redrawn.
     */
    public String universalBalance = "0";
    public String subsidyBalance = "0";
    public String storeBalance = "0";
    public String cardBalance = "0";

    public List<SubmitOrderResp.BuyPayWayBean> payWays;
    /**
     * Set only by the constructor; it is shown for payWay code 3.
     */
    public String walletBalance;

    /**
     * The list is kept by reference, so refreshData's clear and addAll also change the caller's
     * list.
     */
    public PayWayAdapter(List<SubmitOrderResp.BuyPayWayBean> payWays, String walletBalance)
    {
        this.payWays = payWays;
        this.walletBalance = walletBalance;
    }

    @Override
    public int getCount()
    {
        // A null list gives an empty grid instead of an exception.
        return payWays == null ? 0 : payWays.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        ViewHolder holder = null;
        // Only a fresh cell is inflated and tagged with its holder; a recycled cell returns the
        // holder stored in its tag.
        if (convertView == null)
        {
            convertView = ViewHolder.inflate(parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        // Binding runs on every call, because a recycled cell still shows the previous item's
        // icon, name and balance.
        ViewHolder.bind(holder, payWays.get(position), walletBalance,
            universalBalance, subsidyBalance, storeBalance, cardBalance);

        return convertView;
    }

    /**
     * 获取已选中的索引
     *
     * @return
     */
    public int getSelectedIndex()
    {
        return selectedIndex;
    }

    /**
     * 设置补贴金余额
     *
     * @param quotaTotal
     */
    public void setSubsidyBalance(String quotaTotal)
    {
        this.subsidyBalance = quotaTotal;

    }

    /**
     * 设置被选中的索引
     *
     * @param index
     */
    public void setSelectedIndex(int index)
    {
        this.selectedIndex = index;
    }

    /**
     * 设置万用金余额
     *
     * @param quotaTotal
     */
    public void setUniversalBalance(String quotaTotal)
    {
        this.universalBalance = quotaTotal;
    }


    /**
     * 刷新支付方式列表
     *
     * @param data
     */
    public void refreshData(List<SubmitOrderResp.BuyPayWayBean> data)
    {
        // If the adapter was built with a null list, nothing is replaced and no redraw happens.
        if (payWays != null)
        {
            payWays.clear();
            payWays.addAll(data);
            notifyDataChanged(false);
        }

    }

    /**
     * 一卡通余额
     *
     * @param customized
     */
    public void setCardBalance(String customized)
    {
        this.cardBalance = customized;
    }

    /**
     * 店鋪余额
     *
     * @param balance
     */
    public void setStoreBalance(String balance)
    {
        this.storeBalance = balance;
    }

    public static class ViewHolder
    {
        public ImageView checkIcon, payIcon;
        public TextView payName, moneyText, balanceLabel;
        public LinearLayout moneyLayout;
        public static final int layoutId = R.layout.item_pay_way;

        public ViewHolder(View view)
        {

            checkIcon = view.findViewById(R.id.item_pay_order_IvChoose);
            payIcon = view.findViewById(R.id.item_pay_order_IvPayIcon);
            payName = view.findViewById(R.id.item_pay_order_TvPayName);
            moneyText = view.findViewById(R.id.item_pay_order_TvMddMoney);
            balanceLabel = view.findViewById(R.id.tv_balance);
            moneyLayout = view.findViewById(R.id.item_pay_order_LlMddMoney);
        }

        /**
         * attachToRoot is false, so the parent only supplies layout params and the grid adds the
         * view itself.
         */
        public static View inflate(ViewGroup viewGroup)
        {
            View retView = LayoutInflater.from(viewGroup.getContext())
                .inflate(layoutId, viewGroup, false);
            return retView;
        }

        public static void bind(ViewHolder holder, SubmitOrderResp.BuyPayWayBean data, String walletBalance, String universalBalance,
                                String subsidyBalance, String storeBalance, String cardBalance)
        {
            holder.bindItem(data, walletBalance, universalBalance, subsidyBalance, storeBalance, cardBalance);

        }

        /**
         * Codes outside the switch leave the icon and balance row as they were, so a recycled cell
         * keeps its previous ones. Any exception is printed, and the cell stays partly bound.
         */
        private void bindItem(SubmitOrderResp.BuyPayWayBean data, String walletBalance, String universalBalance,
                     String subsidyBalance, String storeBalance, String cardBalance)
        {
            try
            {
                String label = data.getPayName();
                int isCheck = data.getPayState();
                int payWay = data.getPayWay();

                switch (payWay)
                {
                    case 1:
                        this.payIcon.setImageResource(getPayIcons()[1]);
                        this.moneyLayout.setVisibility(View.GONE);
                        break;

                    case 2:
                        this.payIcon.setImageResource(getPayIcons()[0]);
                        this.moneyLayout.setVisibility(View.GONE);
                        break;

                    case 3:
                        this.payIcon.setImageResource(getPayIcons()[2]);
                        this.moneyLayout.setVisibility(View.VISIBLE);
                        // Codes 3, 7, 8, 9 and 11 follow this pattern: show the balance row,
                        // prefix the balance with ¥ (e.g. "35.00" becomes "¥35.00") and set the
                        // matching label.
                        ABTextUtil.setTextSizeSpan(this.moneyText, String.format("¥%s", walletBalance), 12f, 0, 1);
                        this.balanceLabel.setText("钱包余额");
                        break;

                    case 7:
                        this.payIcon.setImageResource(getPayIcons()[4]);
                        this.moneyLayout.setVisibility(View.VISIBLE);
                        ABTextUtil.setTextSizeSpan(this.moneyText, String.format("¥%s", universalBalance), 12f, 0, 1);
                        this.balanceLabel.setText("万用金余额");
                        break;

                    case 8:
                        this.payIcon.setImageResource(getPayIcons()[3]);
                        this.moneyLayout.setVisibility(View.VISIBLE);
                        ABTextUtil.setTextSizeSpan(this.moneyText, String.format("¥%s", subsidyBalance), 12f, 0, 1);
                        this.balanceLabel.setText("补贴金余额");
                        break;

                    case 9:
                        this.payIcon.setImageResource(getPayIcons()[5]);
                        this.moneyLayout.setVisibility(View.VISIBLE);
                        ABTextUtil.setTextSizeSpan(this.moneyText, String.format("¥%s", storeBalance), 12f, 0, 1);
                        this.balanceLabel.setText("店铺余额");
                        break;

                    case 11:
                        this.payIcon.setImageResource(getPayIcons()[6]);
                        this.moneyLayout.setVisibility(View.VISIBLE);
                        ABTextUtil.setTextSizeSpan(this.moneyText, String.format("¥%s", cardBalance), 12f, 0, 1);
                        this.balanceLabel.setText("一卡通余额");
                        break;
                }

                // A null or empty name is shown as blank text.
                this.payName.setText(TextUtils.isEmpty(label) ? "" : label);
                // Only payState 1 shows the chosen icon; every other value shows the unchosen one.
                this.checkIcon.setImageResource(isCheck == 1 ? R.mipmap.icon_pay_choose : R.mipmap.icon_pay_unchoose);

            } catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }
}
