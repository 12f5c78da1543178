package core.base.application;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import core.base.log.MDDLogUtil;

/**
 * Base of the app's screens. It gives subclasses a Context, a log tag and a log helper (the
 * application's activity callbacks keep AppManager's stack).
 */
public class BaseActivity extends AppCompatActivity {

    public final String TAG = getClass().getSimpleName();

    protected Context mContext;
    protected Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
    }

    /**
     * Logs msg under this screen's tag.
     */
    protected void le(String msg) {
        MDDLogUtil.e(TAG, msg);
    }

    protected void le(int msg) {
        le(String.valueOf(msg));
    }
}
