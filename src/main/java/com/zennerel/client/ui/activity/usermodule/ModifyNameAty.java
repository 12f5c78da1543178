/*
 * Lets the user change their display name and sends it to the server. The screen is started for a
 * result, optionally with the current name in the "name" extra, and shows that name in an
 * EditText. Tapping the title bar's right-hand text checks the trimmed input and then sends it. If
 * the server accepts it, the new nickname is stored through LoginController, RESULT_OK goes back
 * to the caller and the screen closes. If the server rejects it, its error text is shown and the
 * screen stays open. mTvModiName is set only by ModifyNameAty_ViewBinding, so initVariables needs
 * that binding done first.
 */
package com.zennerel.client.ui.activity.usermodule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.view.titleBar.TitleBar;

import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;
import core.base.utils.ABTextUtil;
import core.base.utils.FontColorUtils;

import rx.android.schedulers.AndroidSchedulers;

public class ModifyNameAty extends TitleBarAty {

    @BindView(R.id.mine_modify_TvModiName)
    public EditText mTvModiName;
    /**
     * Upper length limit from the integer resource msg_max_length, compared against in
     * onTextChanged.
     */
    public int mInputName;
    /**
     * The caller's current name, or null when the screen is launched through the Activity overload
     * of start, which adds no extra.
     */
    public String mName;
    public static final String BUNDLE_NAME = "name";

    /**
     * Starts the screen without a name extra, so the field opens empty; the result reaches the
     * activity's onActivityResult under refCode.
     */
    public static void start(Activity activity, int refCode) {
        activity.startActivityForResult(new Intent(activity, ModifyNameAty.class), refCode);
    }

    /**
     * Passes the current name so the field opens prefilled; the result reaches the fragment's
     * onActivityResult under refCode.
     */
    public static void start(Fragment fragment, int refCode, String name) {
        Intent intent = new Intent(fragment.getContext(), ModifyNameAty.class);
        intent.putExtra(BUNDLE_NAME, name);
        fragment.startActivityForResult(intent, refCode);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        mInputName = getResources().getInteger(R.integer.msg_max_length);
        mName = getIntent().getStringExtra(BUNDLE_NAME);
        MDDLogUtil.v("mName", mName);
        // The name is set before the watcher is attached, so prefilling does not run onTextChanged
        // and sets no tag.
        mTvModiName.setText(mName);
        addTextChangedListener();

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The title bar passed here carries the save action, so it exists as soon as the layout is
        // shown.
        setContentView(R.layout.aty_modify_name, initTitle());

    }

    /**
     * Sets a Boolean tag on mTvModiName on every edit, comparing the current length with
     * mInputName.
     */
    private void addTextChangedListener() {
        mTvModiName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // the tag holds whether the current input fits the maximum length
                mTvModiName.setTag(s.length() >= 0 && s.length() <= mInputName);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * The right-hand text, tinted with txt_tip, is the save button; the title and label are fixed
     * strings, not resources.
     */
    private TitleBar initTitle() {
        return new TitleBar.Builder(ModifyNameAty.this)
                .setTitle("更改姓名")
                .setRightText(FontColorUtils.colorText(ModifyNameAty.this, R.color.txt_tip, "保存  "), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The name is trimmed first so that leading and trailing spaces count
                        // neither toward the length nor in what is sent; both checks below show
                        // the same message.
                        String name = mTvModiName.getText().toString().trim();
                        if (name.length() < 2) {
                            ToastUtil.showText(getApplicationContext(), "请输入2-6个中文昵称或2-12个英文字符!");
                            return;
                        }
                        if (!checkUserName(name)) {
                            ToastUtil.showText(getApplicationContext(), "请输入2-6个中文昵称或2-12个英文字符!");
                            return;
                        }
                        getWeb(name);
                    }
                })
                .build();
    }

    /**
     * The user id, token and mobile come from LoginController, and the name comes from the field's
     * current trimmed text. Callbacks are moved to the main thread so they can show toasts and
     * finish the activity; m is the text that was checked at click time.
     */
    private void getWeb(final String m) {
        HttpUtil.updateUserName(LoginController.getUserId(), LoginController.getToken(),
                LoginController.getMobile(), mTvModiName.getText().toString().trim())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity data) {
                        // Records the new nickname through LoginController's builder, setting only
                        // that value.
                        new LoginController.Builder().setNickname(m).build();
                        // No data Intent is attached, so the caller learns only that the change
                        // succeeded.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(int code, String error, String msg) {
                        // Concatenating with an empty string hands the toast a non-null String; a
                        // null error appears as the text "null".
                        ToastUtil.showText(getApplicationContext(), "" + error);
                    }
                });
    }

    private boolean checkName(String e) {
        boolean isChinese = ABTextUtil.isChinese(e);
        int length = e.length();
        MDDLogUtil.v("isChinese", isChinese);
        if (isChinese) {
            return length > 1 && length < 7;
        } else {
            return length > 1 && length < 13;
        }
    }

    /**
     * A name that ABTextUtil reports as Chinese and not English must be 2 to 6 characters long;
     * every other name may be 2 to 12 characters. For example, a 7-character name classed as
     * Chinese fails because 7 < 7 is false. A 9-character name not classed that way passes because
     * 9 < 13.
     */
    private boolean checkUserName(String name){
        boolean check = false;
        boolean isChinese = ABTextUtil.isChinese(name);
        boolean isEn = ABTextUtil.isEnglish(name);
        int length = name.length();
        if(isChinese && !isEn){
            check = length > 1 && length < 7;
        }else{
            check = length > 1 && length < 13;
        }
        return check;
    }

    /**
     * Required by TitleBarAty; this screen does nothing with login results.
     */
    @Override
    public void loginResult(int loginRetCode, Intent resultData) {

    }
}
