// Stand-in for Umeng Share com.umeng.socialize.weixin.view.WXCallbackActivity: the activity WeChat
// calls back into. With no WeChat behind the share service there is nothing to hand on; it closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
