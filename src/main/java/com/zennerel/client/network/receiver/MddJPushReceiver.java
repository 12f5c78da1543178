/*
 * Handles JPush broadcasts. onReceive maps the action string to a label from 0 to 5, logs every
 * extra, and acts on two of the labels. For a custom message it parses the JSON in the EXTRA extra
 * into a PushContent, then either speaks a collection amount aloud or clears the launcher badge,
 * depending on the tag. For an opened notification, the same parsed content's jump field chooses
 * between opening a web page, routing to a screen by tag, or bringing the app forward. Routing
 * reads the current activity from AppManager, and when none exists the target is stacked on the
 * launch screen.
 */
package com.zennerel.client.network.receiver;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennerel.client.app.application.MddApp;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.push.PushContent;
import com.zennerel.client.ui.activity.CouponAty;
import com.zennerel.client.ui.activity.MinePackTabAty;
import com.zennerel.client.ui.activity.OrderCenterAty;
import com.zennerel.client.ui.activity.OrderO2ODetailAty;
import com.zennerel.client.ui.activity.RecommendStoreDetailActivity;
import com.zennerel.client.ui.activity.TabRedEnvelopeActivity;
import com.zennerel.client.ui.activity.scanmodule.CashFlowContainerAty;
import com.zennerel.client.ui.activity.startmodule.MDDLaunchADActivity;
import com.zennerel.client.ui.activity.web.NoTitleWebAty;
import com.yzy.voice.VoicePlay;

import core.base.application.AppManager;
import core.base.log.MDDLogUtil;
import core.base.utils.ABAppUtil;
import core.base.utils.BadgerUtil;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MddJPushReceiver extends BroadcastReceiver {
    public static final String LOG_TAG = "JPush";

    /**
     * Values of PushContent.tag that routeToActivity switches on; LIFE_STORE_TAG and
     * LUR_SUCCESS_TAG also choose what a custom message does in onReceive.
     */
    public static final String USER_PACKAGE_TAG = "user_package";
    public static final String ORDER_LIST_TAG = "order_list";
    public static final String ORDER_DETAIL_TAG = "order_detail";
    public static final String COUPON_TAG = "coupon";
    public static final String LOGISTICS_TAG = "logistics";
    public static final String INTEGRAL_TAG = "integral";
    public static final String LIFE_STORE_TAG = "life_store";
    public static final String O2O_STORE_TAG = "o2o_store";
    public static final String LUR_SUCCESS_TAG = "lur_success";

    /**
     * 解析推送内容
     *
     * @param bundle
     * @return
     */
    private PushContent parsePushContent(Bundle bundle) {
        // The EXTRA key holds the sender's JSON payload. Gson returns null for a null string,
        // which every caller checks, while malformed JSON throws and ends up in onReceive's catch.
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        MDDLogUtil.v(LOG_TAG,"=====###########"+extras);
        Gson gson = new Gson();
        return gson.fromJson(extras, new TypeToken<PushContent>() {}.getType());
    }

    /*
    判断程序是否在后台运行的方法
     */
    public static boolean isAppInBackground(Context context) {
        // Looks for the process whose name equals this package. A foreground importance returns
        // false and any other importance returns true. If no matching process is listed, the app
        // also counts as in the background.
        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> pageInfo = am.getRunningAppProcesses();
        for(ActivityManager.RunningAppProcessInfo processInfo:pageInfo){
            if(processInfo.processName.equals(context.getPackageName())){
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    MDDLogUtil.v("mdd", processInfo.processName +"前台");
                    return false;
                }
                MDDLogUtil.v("mdd", processInfo.processName +"后台");
                return true;
            }
        }
        return true;
    }


    // 回到当前 Activity，没有时启动启动页
    private void startLaunchActivity(Activity activity, Context context) {
        // Targeting the given activity's own component with SINGLE_TOP brings that screen forward
        // without creating a second copy when it is already on top; with no activity, the launch
        // screen opens instead. NEW_TASK is required because the context here is not an activity.
        Intent intent = new Intent();

        if (activity != null) {
            intent.setComponent(activity.getComponentName());
        } else {
            intent.setClass(context, MDDLaunchADActivity.class);
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * 启动网页{@link NoTitleWebAty}
     *
     * @param context
     * @param url
     */
    private void startWebActivity(Context context, Activity activity, String url) {
        Intent intent = new Intent(context, NoTitleWebAty.class);

        // An empty or null url shows the bundled offline error page instead.
        if (TextUtils.isEmpty(url)) {
            intent.putExtra("url", "file:///android_asset/web_error/ShoppingMallNoConnection.html");
        } else {
            intent.putExtra("url", url);
        }

        intent.putExtra("canBack", true);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // With a current activity the page opens on its own. Without one, a single startActivities
        // call puts the launch screen underneath the page, so pressing back from the page lands
        // inside the app.
        if (activity != null) {
            context.startActivity(intent);
        } else {
            Intent mainIntent = new Intent(context, MDDLaunchADActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivities(new Intent[]{mainIntent, intent});
        }
    }

    // 打印所有的 intent extra 数据
    public static String dumpExtras(Bundle bundle) {
        // Builds one log line per extra, reading each known JPush key with its real type: the
        // notification id as int, the connection flag as boolean and the rest as strings. EXTRA is
        // expanded into one line per JSON field, so {"tag":"coupon","jump":1} yields lines ending
        // in [tag - coupon] and [jump - 1]. An empty EXTRA is skipped, and unparseable JSON adds
        // nothing for that key.
        StringBuilder extrasBuilder = new StringBuilder();

        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                extrasBuilder.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                extrasBuilder.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    MDDLogUtil.i(LOG_TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        extrasBuilder.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey)+"]");

                    }
                } catch (JSONException e) {
                    MDDLogUtil.i(LOG_TAG, "Get message extra JSON error!");
                }
            } else {
                extrasBuilder.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return extrasBuilder.toString();
    }

    private void processCustomMessage() {
    }

    // 通知跳转
    private void  routeToActivity(Activity activity,Context context,String tag,String url,String id){

        // The tag must not be null, because switching on a null string throws; onReceive's catch
        // absorbs that. The user package, order list, coupon, order detail, life store and red
        // envelope targets open only when LoginController.isLogin() is true. When it is false, all
        // of these do nothing except LUR_SUCCESS_TAG, which opens the launch screen. Each branch
        // starts the target directly when there is a current activity, or stacks it on the launch
        // screen otherwise.
        switch (tag) {
            case USER_PACKAGE_TAG:
                //卡券包
                if(LoginController.isLogin()) {
                    Intent intent = new Intent(context, MinePackTabAty.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    if (activity != null) {
                        context.startActivity(intent);
                    } else {
                        Intent mainIntent = new Intent(context, MDDLaunchADActivity.class);
                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivities(new Intent[]{mainIntent, intent});
                    }
                }

                break;

            case ORDER_LIST_TAG:
                //:查看订单列表
                if(LoginController.isLogin()) {
                    Intent intent = new Intent(context, OrderCenterAty.class);
                    intent.putExtra("clazz", 2);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    if (activity != null) {
                        context.startActivity(intent);
                    } else {
                        Intent mainIntent = new Intent(context, MDDLaunchADActivity.class);
                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivities(new Intent[]{mainIntent, intent});
                    }
                }

                break;

            case COUPON_TAG:
                //优惠券
                if(LoginController.isLogin()) {
                    Intent intent = new Intent(context, CouponAty.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (activity != null) {
                        context.startActivity(intent);
                    } else {
                        Intent mainIntent = new Intent(context, MDDLaunchADActivity.class);
                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivities(new Intent[]{mainIntent, intent});
                    }
                }
                break;

            case LOGISTICS_TAG:
            case INTEGRAL_TAG:
                //积分
                //物流
                startWebActivity(context,activity ,url);
                break;


            case ORDER_DETAIL_TAG:
                //orderO2O
                if(LoginController.isLogin()) {
                    Intent intent = new Intent(context, OrderO2ODetailAty.class);
                    // The push id serves here as the order id, and as the store id in the
                    // O2O_STORE_TAG branch.
                    intent.putExtra("orderId", id);
                    intent.putExtra("order_type", 1);
                    // Together with NEW_TASK, CLEAR_TOP finishes any activities above an existing
                    // instance of the detail screen in its task instead of stacking a new one on
                    // top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    if (activity != null) {
                        context.startActivity(intent);
                    } else {
                        Intent mainIntent = new Intent(context, MDDLaunchADActivity.class);
                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivities(new Intent[]{mainIntent, intent});
                    }
                }

                break;
            case LIFE_STORE_TAG:
                if(LoginController.isLogin()) {
                    Intent intent = new Intent(context, CashFlowContainerAty.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    if (activity != null) {
                        context.startActivity(intent);
                    } else {
                        Intent mainIntent = new Intent(context, MDDLaunchADActivity.class);
                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivities(new Intent[]{mainIntent, intent});
                    }
                }
                break;

            case O2O_STORE_TAG:
                // store 店铺详情
                Intent mStoreDetailIntent = new Intent(context, RecommendStoreDetailActivity.class);
                mStoreDetailIntent.putExtra("extra_store_id", id);
                mStoreDetailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                if (activity != null) {
                    context.startActivity(mStoreDetailIntent);
                } else {
                    Intent mainIntent = new Intent(context, MDDLaunchADActivity.class);
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivities(new Intent[]{mainIntent, mStoreDetailIntent});
                }
                break;

            case  LUR_SUCCESS_TAG:
                if (LoginController.isLogin()) {
                    Intent intent = new Intent(context, TabRedEnvelopeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    if (activity != null) {
                        context.startActivity(intent);
                    } else {
                        Intent mainIntent = new Intent(context, MDDLaunchADActivity.class);
                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivities(new Intent[]{mainIntent, intent});
                    }
                } else {
                    //未登录
                    Intent intent = new Intent(context, MDDLaunchADActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }

                break;

            default:
                // Unknown tags fall back to reopening the current screen or the launch screen,
                // then log the miss.
                startLaunchActivity(activity, context);
                MDDLogUtil.e("Not toActivity Tag.");
                break;

        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try{
            Bundle bundle = intent.getExtras();
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
               // The placeholder only gives the log line below something readable to show when the
               // action is missing.
               action = "action is empty.";
            }
            MDDLogUtil.v(LOG_TAG, "[MddJPushReceiver] onReceive - " + action + ", extras: " + dumpExtras(bundle));
            if (TextUtils.isEmpty(action)) {
                return;
            }

            // The string switch only picks a label. Unknown actions keep -1 and reach the final
            // default branch, which just logs.
            int actionLabel = -1;
            switch (action){
                case "cn.jpush.android.intent.REGISTRATION":
                    actionLabel = 0;
                    break;
                case "cn.jpush.android.intent.MESSAGE_RECEIVED":
                    actionLabel = 1;
                    break;
                case "cn.jpush.android.intent.NOTIFICATION_RECEIVED":
                    actionLabel = 2;
                    break;
                case "cn.jpush.android.intent.NOTIFICATION_OPENED":
                    actionLabel = 3;
                    break;
                case "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK":
                    actionLabel = 4;
                    break;
                case "cn.jpush.android.intent.CONNECTION":
                    actionLabel = 5;
                    break;
                default:
                    break;
            }
            switch (actionLabel) {
                case 0:
                    // 接收Registration Id
                    MDDLogUtil.v(LOG_TAG, "[MddJPushReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));

                    break;

                case 1:
                    // 接收推送下来的自定义消息
                    MDDLogUtil.v(LOG_TAG, "[MddJPushReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

                    final PushContent pushContent1 = parsePushContent(bundle);

                    if(pushContent1 != null){
                        String tag = pushContent1.tag;
                         // For LIFE_STORE_TAG the attach text is spoken aloud, but only when both
                         // attach and time are present.
                         if (TextUtils.equals(tag,LIFE_STORE_TAG)) {
                            String attach = pushContent1.attach;
                            MDDLogUtil.v("collectionAmount", attach);
                            if (!TextUtils.isEmpty(attach)) {

                                String timeStamp = pushContent1.time;
                                if (!TextUtils.isEmpty(timeStamp)) {
                                    // time is in seconds, and appending "000" turns it into
                                    // milliseconds, so "120" becomes 120000. Integer division
                                    // means an age of 3,659,999 ms gives 60 and still plays, while
                                    // 3,660,000 ms gives 61 and is dropped. A time less than a
                                    // minute in the future rounds to 0 and also plays. A
                                    // non-numeric time throws, and the catch drops the message.
                                    Long time = Long.valueOf(timeStamp + "000");
                                    Long currentTime = System.currentTimeMillis();
                                    Long minuteTime = (currentTime - time) / (1000 * 60);
                                    if (minuteTime >= 0 && minuteTime <= 60) {
                                        VoicePlay.with(context).play(attach);
                                    }
                                }

                            }
                        } else if(TextUtils.equals(tag,LUR_SUCCESS_TAG)) {
                             // 桌面图标上的提示数字清零
                             if (ABAppUtil.isBadgeSupported(context)) {
                                 // The support check runs first so that devices whose launcher has
                                 // no badge skip the call.
                                 BadgerUtil.setBadgeCount(context, 0);
                             }

                         }
                    }

                    break;
                case 2:
                    // 接收到推送下来的通知
                    MDDLogUtil.v(LOG_TAG, "[MddJPushReceiver] 接收到推送下来的通知");
                    // getInt returns 0 when the id extra is absent.
                    int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                    MDDLogUtil.v(LOG_TAG, "[MddJPushReceiver] 接收到推送下来的通知的ID: " + notificationId);

                    break;
                case 3:
                    // 用户点击打开了通知
                    MDDLogUtil.v(LOG_TAG, "[MddJPushReceiver] 用户点击打开了通知");
                    final PushContent pushContent = parsePushContent(bundle);

                    if (pushContent != null) {
                        final String tag = pushContent.tag;
                        final int jump = pushContent.jump;
                        final String url = pushContent.url;
                        final String id = pushContent.id;

                        // The current activity is read once and shared by every jump branch; null
                        // switches the helpers to stacking on the launch screen.
                        final Activity activity = AppManager.getInstance().currentActivity();
                        switch (jump) {
                            case 2:
                                // 启动网页{@link NoTitleWebAty}
                                startWebActivity(context, activity, url);

                                break;
                            case 1:
                               // Routing uses the application context from MddApp rather than the
                               // receiver's context; every intent started from it sets NEW_TASK,
                               // which a non-activity context requires.
                               Context applicationContext = MddApp.getInstance().getApplicationContext();

                               routeToActivity(activity,applicationContext,tag,url,id);


                                break;
                            // jump 0 and any unknown value only bring the app forward, without
                            // routing.
                            case 0:
                            default:
                                startLaunchActivity(activity, context);
                                break;
                        }
                    }

                    break;

                case 4:
                    //user received a jpush callback
                    MDDLogUtil.v(LOG_TAG, "[MddJPushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

                    break;
                case 5:
                    // The extra defaults to false, so a missing flag is logged as false.
                    boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                    MDDLogUtil.v(LOG_TAG, "[MddJPushReceiver]" + intent.getAction() +" connected state change to "+connected);
                    break;
                default:
                    MDDLogUtil.v(LOG_TAG, "[MddJPushReceiver] Unhandled intent - " + intent.getAction());
                    break;
            }
        }catch (Exception e){
            // Catching every exception keeps a bad payload, such as malformed JSON, a non-numeric
            // time or a null tag, from crashing the receiver; the push is dropped after the stack
            // trace is printed.
            e.printStackTrace();
        }

    }
}
