package core.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the app's fragments. Subclasses build their view in onCreateView(Bundle) by calling
 * setContentView; the view set there is what onCreateView returns.
 */
public class BaseFragment extends Fragment {

    protected Context mContext;
    protected LayoutInflater inflater;
    protected ViewGroup container;
    private View contentView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        onCreateView(savedInstanceState);
        if (contentView == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return contentView;
    }

    /**
     * Called from onCreateView; subclasses call setContentView here.
     */
    protected void onCreateView(Bundle savedInstanceState) {
    }

    public void setContentView(int layoutResID) {
        setContentView(inflater.inflate(layoutResID, container, false));
    }

    public void setContentView(View view) {
        contentView = view;
    }

    public View getContentView() {
        return contentView;
    }

    public View findViewById(int id) {
        if (contentView != null) {
            return contentView.findViewById(id);
        }
        return null;
    }

    public Context getApplicationContext() {
        return mContext.getApplicationContext();
    }

    /**
     * Back press from the host activity; true when the fragment handled it.
     */
    public boolean onBackPressed() {
        return false;
    }
}
