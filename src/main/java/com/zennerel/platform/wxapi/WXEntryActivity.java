/*
 * Inherits the Umeng WeChat callback handling unchanged and lives in the wxapi package under this
 * class name.
 */
package com.zennerel.platform.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
