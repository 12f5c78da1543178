/*
 * Sends either user feedback or an agency application from one text box, chosen by the type field.
 * Launched plainly it stays in feedback mode. Launched with a parameter map whose "type" is "1",
 * it switches the title, button text and endpoint, and the map's "tip" text fills tvAgencyTip. A
 * text watcher updates the character counter, trims input past mMaxInput, and enables submit from
 * five characters, passing that flag through the edit text's tag to checkLoginState. Submitting
 * checks the network and non-empty text, then posts to the feedback API or the application
 * endpoint.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.mine.agency.bean.AgencyBean;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.SerializableMap;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import core.base.log.ToastUtil;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

import rx.android.schedulers.AndroidSchedulers;

public class FeedbackAty extends TitleBarAty {

    @BindView(R.id.feedback_EtInputFeedBack)
    public EditText mEtInputFeedBack;
    @BindView(R.id.feedback_TvCount)
    public TextView mTvCount;
    @BindView(R.id.feedback_BtnSubmit)
    public Button mBtnSubmit;


    @BindView(R.id.tv_agency_tip)
    public TextView tvAgencyTip;

    /**
     * Character limit used both by the counter text and by the trimming in afterTextChanged.
     */
    public int mMaxInput = 500;
    /**
     * Set to the activity in onCreate after the extras are parsed; used by the text watcher and
     * the network check.
     */
    public Context mContext;

    public String type = "0"; //// 代理类型 0 意见反馈 1代理申请
    public String tipS;


    public static void start(Context context) {
        Intent intent = new Intent(context, FeedbackAty.class);
        context.startActivity(intent);
    }

    /**
     * Wraps the map in SerializableMap under "ACTIVITY_EXTRA_PARA", the key onCreate reads it back
     * from.
     */
    public static void start(Context context, LinkedHashMap<String, Object> paraMap) {
        Intent intent = new Intent(context, FeedbackAty.class);
        Bundle bundle = new Bundle();
        SerializableMap tmpMap = new SerializableMap();
        tmpMap.setMap(paraMap);
        bundle.putSerializable("ACTIVITY_EXTRA_PARA", tmpMap);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void loginResult(int result, Intent intent) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_feed_back, "意见反馈");

        // Missing extras, no map, or a missing "type" or "tip" key all throw here and leave the
        // defaults. With type "1" but no "tip", the title and button text have already changed
        // while tipS stays null.
        try {
            Bundle bundle = getIntent().getExtras();
            SerializableMap tmpMap = (SerializableMap) bundle.get("ACTIVITY_EXTRA_PARA");
            LinkedHashMap<String, Object> paraMap = tmpMap.getMap();
            if (paraMap.get("type").toString().equals("1")) {
                type = "1";
                getTitleBar().setTitle("代理申请");
                mBtnSubmit.setText("提交申请");
            }
            tipS = paraMap.get("tip").toString();
            tvAgencyTip.setText(tipS);
        } catch (Exception e) {
            // 无参数时按意见反馈处理
        }
        mContext = this;


        initData();
    }

    private void initData() {
        // The tag starts as false so checkLoginState always finds a Boolean; the button state is
        // first set on the first text change.
        mEtInputFeedBack.setTag(false);
        mEtInputFeedBack.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: 12 typed characters show "12/500".
                mTvCount.setText(s.length() + "/" + mMaxInput);

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submit is enabled from five characters: 4 leaves it disabled, 5 enables it.
                mEtInputFeedBack.setTag((s.length() >= 5));
                checkLoginState();

                // Example: pasting up to 520 characters deletes positions 500 to 520. setText
                // fires this watcher again with 500 characters, the cursor moves to the end and
                // the counter reads "500/500".
                if (s.length() > mMaxInput) {
                    ToastUtil.showToast(mContext, "你输入的字数已经超过了限制！");
                    Editable editable = s.delete(mMaxInput, s.length());
                    mEtInputFeedBack.setText(editable);
                    mEtInputFeedBack.setSelection(mEtInputFeedBack.getText().length());
                    mTvCount.setText(s.length() + "/" + mMaxInput);
                }

            }
        });


    }

    @OnClick(R.id.feedback_BtnSubmit)
    public void onViewClicked() {
        // When offline, the click returns without any message from this method.
        if (!NetWorkUtil.isNetworkAvailable(mContext))
            return;
        // Only emptiness is checked here; the five-character minimum is enforced by the button's
        // enabled state.
        if (type.equals("1")) {
            String textString = mEtInputFeedBack.getText().toString();
            if (TextUtils.isEmpty(textString)) {
                showToast("请输入您的申请内容或申请身份");
                return;
            }

            apllyDaili(textString);
        } else {
            String textString = mEtInputFeedBack.getText().toString();
            if (TextUtils.isEmpty(textString)) {
                showToast("请填写反馈内容!");
                return;
            }
            sendFeedbackHttpReq(textString);
        }
    }

    /**
     * Posts the text as the p_content form field. Success shows a toast and closes the screen;
     * failure only shows a toast.
     */
    private void apllyDaili(String content) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("p_content", "" + content);

        NetRequestManager.getInstance().postFormBean("app.php?c=daili3&m=apply&a=submit", paraMap, new NetRequestResponseBeanCallBack<AgencyBean>() {
            @Override
            public void onFailure(NetRequestResponseBean<AgencyBean> netRequestResponseBean, @NotNull Exception e) {
                showToast("申请失败，请稍后再试~");

            }

            @Override
            public void onSuccess(NetRequestResponseBean<AgencyBean> netRequestResponseBean) {

                showToast("申请申请成功");
                finish();

            }
        });
    }

    private void checkLoginState() {
        // Casts the Boolean tag that initData and afterTextChanged store on the input field.
        mBtnSubmit.setEnabled((Boolean) mEtInputFeedBack.getTag());
    }

    /**
     * 发送用户反馈信息
     *
     * @param feedback
     */
    private void sendFeedbackHttpReq(final String feedback) {
        // On success it shows a toast and goes back to the main tab. Errors and timeouts only show
        // the server or network message.
        HttpUtil.uploadOpinion(feedback)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        showToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg, String data) {
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity result) {
                        showToast(R.string.toast_feedback_commit_success);
                        MainTabAty.toMainTabActivity();
                    }
                });
    }

}
