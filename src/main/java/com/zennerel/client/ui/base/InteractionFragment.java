/*
 * Gives a fragment a typed reference to its host: on attach the host is stored if it implements
 * OnFragmentInteractionListener, and on detach it is cleared.
 */
package com.zennerel.client.ui.base;

import android.content.Context;

/**
 * 描述：与宿主Activity交互的fragment基类，宿主实现{@link OnFragmentInteractionListener}
 * 即可收到fragment传出的数据
 */

public class InteractionFragment extends BasicFragment {

    /**
     * 宿主Activity，未实现{@link OnFragmentInteractionListener}时为null
     */
    public OnFragmentInteractionListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment no longer reaches the activity after detaching; callers must
        // check for null.
        mListener = null;
    }

    /**
     * fragment向宿主Activity传递数据的接口
     */
    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Object obj);
    }
}
