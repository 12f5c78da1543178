/*
 * Butter Knife binding for FifthGenFansVarietyFragment. The constructor finds the RecyclerView and
 * SmartRefreshLayout in the inflated source view and assigns them to the fragment's public fields.
 * unbind clears those fields again.
 */
package com.zennerel.client.market.fifthGeneration.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FifthGenFansVarietyFragment_ViewBinding implements Unbinder
{
    public FifthGenFansVarietyFragment target;

    @UiThread
    public FifthGenFansVarietyFragment_ViewBinding(FifthGenFansVarietyFragment target, View source)
    {
        this.target = target;
        // Throws if the id is absent or the view is not the given type; the quoted field name is
        // used in that error message.
        target.rcvFifthGenFansVarietyRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_fifth_gen_fans_variety_recyclerView, "field 'rcvFifthGenFansVarietyRecyclerView'", RecyclerView.class);
        target.srlFifthGenFansVarietyRefresh = Utils.findRequiredViewAsType(source, R.id.srl_fifth_gen_fans_variety_refresh, "field 'srlFifthGenFansVarietyRefresh'", SmartRefreshLayout.class);
    }

    @CallSuper @Override
    public void unbind()
    {
        FifthGenFansVarietyFragment target = this.target;
        // unbind can succeed only once, because target is nulled below; a second call throws.
        if(target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rcvFifthGenFansVarietyRecyclerView = null;
        target.srlFifthGenFansVarietyRefresh = null;
    }
}
