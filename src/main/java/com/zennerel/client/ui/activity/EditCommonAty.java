/*
 * Lets the user edit one piece of text and returns it to the caller as an activity result. The
 * caller passes the initial text, hint, and minimum and maximum lengths as extras. onCreate reads
 * them, then fills the field, the "count/max" counter and a tips line. A TextWatcher keeps the
 * counter current and cuts text beyond the maximum. The title bar's "完成" button enforces the
 * minimum, returns non-empty text under BUNDLE_DATA with RESULT_OK, and finishes.
 */
package com.zennerel.client.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.view.titleBar.TitleBar;

import core.base.log.ToastUtil;

import java.util.Locale;

public class EditCommonAty extends TitleBarAty {
    /**
     * Maximum length used when the caller passes no BUNDLE_INPUT_MAX extra.
     */
    public static final int INPUT_MAX_DEF = 30;

    public static final String BUNDLE_INPUT_MIN = "minInputCount";
    public static final String BUNDLE_INPUT_MAX = "maxInputCount";
    public static final String BUNDLE_HINT = "hint";
    public static final String BUNDLE_DATA = "data";

    public String mStrData;
    public String mInputHint;
    public int mMinInput;
    public int mMaxInput;

    @BindView (R.id.edit_common_EtInput)
    public EditText mEtInput;
    @BindView (R.id.edit_common_TvInputCount)
    public TextView mTvInputCount;

    @BindView (R.id.edit_common_TvTips)
    public TextView mTvTips;

    /**
     * reqCode comes back to the caller's onActivityResult together with the edited text.
     */
    public static void start(Activity aty, String hint, int minInput, int maxInput, String editData, int reqCode) {
        Intent intent = new Intent(aty, EditCommonAty.class);
        intent.putExtra(BUNDLE_DATA, editData);
        intent.putExtra(BUNDLE_HINT, hint);
        intent.putExtra(BUNDLE_INPUT_MIN, minInput);
        intent.putExtra(BUNDLE_INPUT_MAX, maxInput);
        aty.startActivityForResult(intent, reqCode);
    }

    /**
     * Short form with no minimum and no initial text.
     */
    public static void start(Activity aty, String hint, int maxInput, int reqCode) {
        start(aty, hint, 0, maxInput, null, reqCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before setupUI, because setupUI reads the limits, hint and text that
        // initData fills.
        setContentView(R.layout.aty_edit_common, createTitleBar());
        initData();
        setupUI();
    }

    private TitleBar createTitleBar() {
        return new TitleBar.Builder(this)
                .setTitle("编辑")
                .setRightText("完成  ", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The minimum is checked only when it is above 0. Example: with minimum 5
                        // and 3 characters typed, a toast is shown and the screen stays open.
                        if (mMinInput>0 && mEtInput.length()<mMinInput){
                            ToastUtil.showToast(getApplicationContext(), "请输入至少"+ mMinInput+"个字符");
                            return;
                        }
                        // Empty text finishes without setResult, so the caller receives the
                        // default RESULT_CANCELED. The launching intent is reused, so its other
                        // extras go back with the result.
                        if (mEtInput.length()>0){
                            Intent intent = getIntent();
                            intent.putExtra(BUNDLE_DATA, mEtInput.getText().toString());
                            setResult(Activity.RESULT_OK, intent);
                        }
                        finish();
                    }
                })
                .build();
    }

    private void initData() {
        mStrData = getIntent().getStringExtra(BUNDLE_DATA);
        mInputHint = getIntent().getStringExtra(BUNDLE_HINT);
        mMaxInput = getIntent().getIntExtra(BUNDLE_INPUT_MAX, INPUT_MAX_DEF);
        mMinInput = getIntent().getIntExtra(BUNDLE_INPUT_MIN, 0);
    }
    private void setupUI() {
        try{
            // A maximum of 1000 or more selects a white background for the field and counter;
            // smaller limits use the grey colour.
            if (mMaxInput >=1000){
                mEtInput.setBackgroundResource(R.color.white);
                mTvInputCount.setBackgroundResource(R.color.white);
            }else{
                mEtInput.setBackgroundResource(R.color.c_f6f6f6);
                mTvInputCount.setBackgroundResource(R.color.c_f6f6f6);
            }
            mEtInput.setHint(mInputHint);
            mEtInput.setText(mStrData);
            // Places the cursor after the preset text.
            mEtInput.setSelection(mEtInput.length());
            // setMaxEms limits the field's width in ems; the character limit itself is enforced by
            // the watcher.
            mEtInput.setMaxEms(mMaxInput);
            mEtInput.addTextChangedListener(getTextWatcher());
            mTvInputCount.setText(mEtInput.length() + "/" + mMaxInput);
            // Example: with the defaults the tip reads 0-30. The tip is visible only when the hint
            // is exactly "请输入标题".
            String tips = String.format(Locale.CHINA, "注：字数限制在%1$d-%2$d字之间", mMinInput, mMaxInput);
            mTvTips.setVisibility(TextUtils.equals(mInputHint, "请输入标题")?View.VISIBLE:View.GONE);
            mTvTips.setText(tips);
        }catch (Exception e){
            // An exception stops the remaining setup steps; it is only printed.
            e.printStackTrace();
        }
    }

    //addTextChangedListener 事件监听
    private TextWatcher getTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Called on every edit, so the counter always shows the current length against the
                // maximum.
                mTvInputCount.setText(s.length() + "/" + mMaxInput);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text longer than the maximum is cut to its first mMaxInput characters. Example:
                // pasting 35 characters with max 30 deletes positions 30 to 35. The setText call
                // re-enters this watcher, but the length now equals the maximum, so it does not
                // repeat.
                if (s.length() > mMaxInput) {
                    ToastUtil.showToast(mContext, "你输入的字数已经超过了限制！");
                    mEtInput.setText(s.delete(mMaxInput, s.length()));
                    mEtInput.setSelection(mEtInput.length());
                    // s has already been shortened in place by delete, so its length here is the
                    // maximum.
                    mTvInputCount.setText(s.length() + "/" + mMaxInput);
                }
            }
        };
    }
}
