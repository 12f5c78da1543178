package core.base.application;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * BaseQuickAdapter whose item layout comes from getLayoutId(). context is the RecyclerView's
 * Context, set once the adapter is attached.
 */
public abstract class MDDBaseRecyclerAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    protected Context context;

    public MDDBaseRecyclerAdapter(List<T> data) {
        super(0, data);
        // Subclasses return a constant, so the layout is known before their own fields are set.
        mLayoutResId = getLayoutId();
    }

    public abstract int getLayoutId();

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
    }
}
