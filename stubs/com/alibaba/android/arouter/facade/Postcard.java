// Stand-in for ARouter com.alibaba.android.arouter.facade.Postcard: a route path with its extras,
// started as an activity by navigation().
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

public final class Postcard {

    private final String path;
    private final Bundle extras = new Bundle();

    public Postcard(String path) {
        this.path = path;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Object navigation() {
        return navigation(null, -1);
    }

    public Object navigation(Activity activity, int requestCode) {
        Class<?> destination = ARouter.getInstance().find(path);
        if (destination == null) {
            // In this stub an unmatched path only logs; ARouter also hands the lost route to the
            // navigation callback or to a degrade service.
            Log.w("ARouter", "There is no route matched the path [" + path + "]");
            return null;
        }
        Context context = activity != null ? activity : ARouter.context();
        Intent intent = new Intent(context, destination);
        intent.putExtras(extras);
        if (activity != null && requestCode >= 0) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        return null;
    }
}
