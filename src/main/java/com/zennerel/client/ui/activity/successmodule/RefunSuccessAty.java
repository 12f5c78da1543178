/*
 * Shows a refund screen in one of two modes selected by the isPost extra. startFromPost passes the
 * order details and a numeric order type, and when isPost is true these are shown in the detail
 * block under the title "退款申请". startOfDetail passes only an order id and the flag, and with
 * isPost false the screen only sets the title "退款详情". initVariables copies every extra into
 * fields, initViews sets the layout, mContext and the back arrow, and loadData then applies the
 * type tag and the title.
 */
package com.zennerel.client.ui.activity.successmodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.ui.activity.OrderCenterAty;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.view.titleBar.TitleBar;

public class RefunSuccessAty extends TitleBarAty {

    @BindView(R.id.refun_request_TvTip)
    public TextView mTvTip;

    @BindView(R.id.refun_request_LlCancle)
    public LinearLayout mLlCancle;

    @BindView(R.id.refun_request_TvDetailTxt)
    public TextView mTvDetailTxt;

    @BindView(R.id.refun_request_TvSerivceName)
    public TextView mTvSerivceName;

    @BindView(R.id.refun_request_TvPriceTxt)
    public TextView mTvPriceTxt;

    @BindView(R.id.refun_request_TvPrice)
    public TextView mTvPrice;

    @BindView(R.id.refun_request_TvCreateTime)
    public TextView mTvCreateTime;

    @BindView(R.id.refun_request_TvRefunPrice)
    public TextView mTvRefunPrice;

    @BindView(R.id.refun_request_TvOrderNumber)
    public TextView mTvOrderNumber;

    @BindView(R.id.tv_tag)
    public TextView tvTag;

    /**
     * The launch methods and initVariables share these extra keys. Each launch method fills only
     * some of them, and the others are read back as null, false or -1.
     */
    public static final String BUNDLE_IS_POST = "isPost";  // 是否申请
    public static final String BUNDLE_CREATE_TIME = "createTime";
    public static final String BUNDLE_SERVICE_NAME = "serviceName";
    public static final String BUNDLE_PRICE = "price";
    public static final String BUNDLE_ORDER_NUMBER = "orderNumber";
    public static final String BUNDLE_ORDER_TYPE = "orderType";
    public static final String BUNDLE_REFUN_PRICE = "refunPrice";
    public static final String BUNDLE_ORDER_ID = "orderId";

    public boolean mIsPost;  // 是否申请
    public String mCreateTime;
    public String mServiceName;
    public String mPrice;
    public String mOrderNumber;
    public String mRefunPrice;
    public String mOrderId;

    /**
     * Defaults to -1 when no order type was passed, as with startOfDetail, and setTag treats -1 as
     * "leave the tag alone".
     */
    public int mOrderType;
    /**
     * Assigned in initViews and read by setTag, so setTag gives a valid colour only if it runs
     * after initViews.
     */
    public Context mContext;


    /**
     * 申请退款跳转方法
     */
    public static void startFromPost(Context context, boolean isPost, String createTime, String serviceName, String price, String orderNumber, int orderType, String refunPrice) {
        // No order id is passed here. The isPost value comes from the caller, and only when it is
        // true are these details shown.
        Intent intent = new Intent(context, RefunSuccessAty.class);
        intent.putExtra(BUNDLE_IS_POST, isPost);
        intent.putExtra(BUNDLE_CREATE_TIME, createTime);
        intent.putExtra(BUNDLE_SERVICE_NAME, serviceName);
        intent.putExtra(BUNDLE_PRICE, price);
        intent.putExtra(BUNDLE_ORDER_NUMBER, orderNumber);
        intent.putExtra(BUNDLE_REFUN_PRICE, refunPrice);
        intent.putExtra(BUNDLE_ORDER_TYPE, orderType);
        context.startActivity(intent);
    }

    /**
     * 退款详情跳转方法
     *
     * @param context context
     * @param orderId orderId
     * @param isPost  isPost
     */
    public static void startOfDetail(Context context, String orderId, boolean isPost) {
        // Only the id and the flag are passed, so the detail fields stay null and the order type
        // becomes -1.
        Intent intent = new Intent(context, RefunSuccessAty.class);
        intent.putExtra(BUNDLE_ORDER_ID, orderId);
        intent.putExtra(BUNDLE_IS_POST, isPost);
        context.startActivity(intent);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        Intent mIntent = getIntent();
        // A missing flag counts as false, which selects the title-only detail mode.
        mIsPost = mIntent.getBooleanExtra(BUNDLE_IS_POST, false);
        mOrderId = mIntent.getStringExtra(BUNDLE_ORDER_ID);
        mCreateTime = mIntent.getStringExtra(BUNDLE_CREATE_TIME);
        mServiceName = mIntent.getStringExtra(BUNDLE_SERVICE_NAME);
        mPrice = mIntent.getStringExtra(BUNDLE_PRICE);
        mOrderNumber = mIntent.getStringExtra(BUNDLE_ORDER_NUMBER);
        mRefunPrice = mIntent.getStringExtra(BUNDLE_REFUN_PRICE);
        mOrderType = mIntent.getIntExtra(BUNDLE_ORDER_TYPE, -1);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_refun_success, "退款申请");
        // Must be set before loadData, because setTag resolves tag colours through it.
        mContext = this;

        // mTitleBar is used without a null check here, unlike getTitleBar in the QR payment
        // screen.
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the post mode, the online order list opens before this screen finishes; in
                // both modes the screen then closes.
                if (mIsPost) {
                    //返回时跳转订单
                    OrderCenterAty.start(v.getContext(), OrderCenterAty.IOrderClazz.ONLINE, true);
                }
                finish();
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // The tag is applied before the title and the bound data.
        setTag(mOrderType);
        setActivityTitle();
    }

    /**
     * 项目类型索引
     *
     * @param moduletype 模块类型
     */
    private void setTag(int moduletype) {
        // -1 means no type was passed, and the tag view keeps its layout default.
        if (moduletype == -1) return;
        switch (moduletype) {
            case 2:
                tvTag.setText("套餐");
                tvTag.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_tag_event));
                break;
            case 3:
                tvTag.setText("套餐项目");
                tvTag.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_tag_package_project));
                break;
            // Every other value falls back to the generic project tag; for example, a type of 1 or
            // 5 shows "项目".
            default:
                tvTag.setText("项目");
                tvTag.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_tag_member));
                break;
        }
    }

    /**
     * 绑定数据
     */
    private void bindTransferData() {
        // Hides the tip and shows the cancel row and detail text, then fills the texts from the
        // extras. Prices and the order number are placed in fixed formats; for example, price "99"
        // becomes "¥99".
        mTvTip.setVisibility(View.GONE);
        mLlCancle.setVisibility(View.VISIBLE);
        mTvDetailTxt.setVisibility(View.VISIBLE);
        mTvSerivceName.setText(mServiceName);
        mTvPrice.setText(String.format("¥%s", mPrice));
        mTvOrderNumber.setText(String.format("订单编号:%s", mOrderNumber));
        mTvCreateTime.setText(mCreateTime);
        mTvRefunPrice.setText(String.format("¥%s", mRefunPrice));
    }

    /**
     * 设置标题，申请时绑定数据
     */
    private void setActivityTitle() {
        TitleBar mTitleBar = getTitleBar();
        // Only the post mode binds the passed details. In detail mode the views keep their layout
        // defaults.
        if (!mIsPost) {
            mTitleBar.setTitle("退款详情");
        } else {
            mTitleBar.setTitle("退款申请");
            bindTransferData();
        }
    }
}
