package core.base.views.recyclerview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Space of `space` pixels between the items of a horizontal list, none after the last.
 */
public class HorizontalRecyclerViewItemDecoration extends RecyclerView.ItemDecoration {

    public int space;

    public HorizontalRecyclerViewItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, 0, position < state.getItemCount() - 1 ? space : 0, 0);
    }
}
