/*
 * Binds each customer onboarding application to one list row: a fixed invitation-code label with
 * letter spacing, the status note colored by the status code, and the number, store, industry
 * type, invitation code and submission time. The list library calls convert per visible row, and
 * any exception while binding is printed and swallowed, so a bad item leaves its row partly filled
 * instead of stopping the list.
 */
package com.zennerel.client.ui.adapter.stationed;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.stationed.ApplicationListResp;
import com.zennerel.client.view.MDDSpacingTextView;

import java.util.List;

/**
 * 客户入驻 --- 申请列表
 */
public class ApplicationListAdapter extends BaseQuickAdapter<ApplicationListResp,BaseViewHolder> {

    public ApplicationListAdapter(@Nullable List<ApplicationListResp> data){
        // Passes the row layout and the initial list to the base adapter; the annotation allows
        // that list to be null.
        super(R.layout.item_application_list,data);
    }

    @Override
    public void convert(BaseViewHolder helper,ApplicationListResp item){
        // A null item leaves every view in the row untouched.
        if (item != null){
            try {
                //公共
                MDDSpacingTextView s_tv_invitation_code = helper.getView(R.id.tv_invitation_code);
                // The label does not depend on the item but is reset on each bind, together with
                // its letter spacing.
                s_tv_invitation_code.setText("邀请码：");
                //设置文字间距
                s_tv_invitation_code.setLetterSpacing(12.5f);
                //控件
                TextView tv_application_number = helper.getView(R.id.tv_application_number);                     //申请编号
                TextView tv_audit_status = helper.getView(R.id.tv_audit_status);                                 //审核状态
                TextView tv_apply_store_value = helper.getView(R.id.tv_apply_store_value);                       //申请门店内容
                TextView tv_industry_type_value = helper.getView(R.id.tv_industry_type_value);                   //行业类型内容
                TextView tv_invitation_code_value = helper.getView(R.id.tv_invitation_code_value);               //邀请码内容
                TextView tv_apply_date = helper.getView(R.id.tv_apply_date);                                     //申请日期
                //数据
                String s_audit_status = item.getState();
                // The text comes from the note field, while the raw state code only picks the
                // color, so any note can appear with any of the colors below.
                tv_audit_status.setText(item.getStateNotes());
                //根据审核状态设置，文字的显示颜色样式
                switch (s_audit_status){
                    // Codes 3 and 5 share one color, and 2 and 4 each have their own. A null state
                    // throws in the switch, and the catch then skips the remaining fields.
                    case "2":
                        tv_audit_status.setTextColor(ContextCompat.getColor(tv_audit_status.getContext(),R.color.c_f7993e));
                        break;
                    case "3":
                        tv_audit_status.setTextColor(ContextCompat.getColor(tv_audit_status.getContext(),R.color.c_ff4545));
                        break;
                    case "4":
                        tv_audit_status.setTextColor(ContextCompat.getColor(tv_audit_status.getContext(),R.color.c_39a848));
                        break;
                    case "5":
                        tv_audit_status.setTextColor(ContextCompat.getColor(tv_audit_status.getContext(),R.color.c_ff4545));
                        break;
                    // Code 1 and any unlisted code, for example 7, fall through to the default
                    // color.
                    case "1":
                    default:
                        tv_audit_status.setTextColor(ContextCompat.getColor(tv_audit_status.getContext(),R.color.c_333333));
                        break;
                }

                // String.format prints a null field as the text null after the prefix; the store,
                // type and code fields are set as they come.
                tv_application_number.setText(String.format("申请编号：%s", item.getBeautyNumber()));           //申请编号
                tv_apply_store_value.setText(item.getBeautyName());                                               //申请门店
                tv_industry_type_value.setText(item.getTypeName());                                               //行业类型
                tv_invitation_code_value.setText(item.getCode());                                                 //邀请码
                tv_apply_date.setText(String.format("申请时间：%s", item.getCreateTime()));                        //申请日期

            }catch (Exception e){
                // A failure, such as a view id missing from the layout, is only logged, and
                // binding stops at that step.
                e.printStackTrace();
            }
        }
    }

}
