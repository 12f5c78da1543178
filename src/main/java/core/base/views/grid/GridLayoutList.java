/*
 * Lays out every adapter item at once as horizontal LinearLayout rows stacked vertically, with no
 * recycling or scrolling of its own. layoutChildren rebuilds all rows on each call, optionally
 * hands the previous item views back to the adapter as convertView, and records the new views in
 * itemViews. Click listeners are bound per view with the position captured at bind time, so they
 * are rebound on every layout.
 */
package core.base.views.grid;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import java.util.ArrayList;
import java.util.List;

/**
 * Non-scrolling grid for use inside scroll views: all items are laid out at once in rows of
 * numColumns equal cells (android:numColumns in XML, 1 by default).
 */
public class GridLayoutList extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Kept at least 1 wherever it is set, since positions are divided into rows by it.
     */
    public int numColumns = 1;
    public GridLayoutAdapter adapter;
    public OnItemClickListener onItemClickListener;
    public List<View> itemViews = new ArrayList<View>();

    public GridLayoutList(Context context) {
        this(context, null);
    }

    public GridLayoutList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.numColumns});
            numColumns = Math.max(1, a.getInt(0, 1));
            a.recycle();
        }
    }

    public void setNumColumns(int numColumns) {
        this.numColumns = Math.max(1, numColumns);
        layoutChildren(true);
    }

    public void setAdapter(GridLayoutAdapter adapter) {
        this.adapter = adapter;
        adapter.gridLayoutList = this;
        // Cleared so the new adapter is never given views from the old one.
        itemViews.clear();
        layoutChildren(false);
    }

    public GridLayoutAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        for (int i = 0; i < itemViews.size(); i++) {
            bindClick(itemViews.get(i), i);
        }
    }

    public void bindClick(View view, final int position) {
        if (onItemClickListener == null) {
            return;
        }
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, position);
            }
        });
    }

    /**
     * Builds the rows from the adapter; with reuse the current item views are passed back to it.
     */
    public void layoutChildren(boolean reuse) {
        // Empties each row first: a reused item view still inside an old row has a parent, and
        // adding it to a new row would throw.
        for (int i = 0; i < getChildCount(); i++) {
            ((ViewGroup) getChildAt(i)).removeAllViews();
        }
        removeAllViews();
        if (adapter == null) {
            return;
        }
        List<View> old = reuse ? itemViews : new ArrayList<View>();
        List<View> views = new ArrayList<View>();
        int count = adapter.getCount();
        LinearLayout row = null;
        for (int position = 0; position < count; position++) {
            if (position % numColumns == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            // Matched by position; positions past the old count get null and need a new view.
            View convertView = position < old.size() ? old.get(position) : null;
            View view = adapter.getView(position, convertView, row);
            views.add(view);
            ViewGroup.LayoutParams source = view.getLayoutParams();
            // One column fills the width; more columns split it equally with zero width and weight
            // 1.
            LayoutParams lp = numColumns == 1
                    ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    : new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            // Margins the item already carries, such as those from setItemMargin, are kept.
            if (source instanceof MarginLayoutParams) {
                MarginLayoutParams m = (MarginLayoutParams) source;
                lp.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
            }
            // Only a fixed pixel height is copied; MATCH_PARENT and WRAP_CONTENT are negative and
            // skipped.
            if (source != null && source.height > 0) {
                lp.height = source.height;
            }
            row.addView(view, lp);
            bindClick(view, position);
        }
        if (row != null && numColumns > 1) {
            // Pads the last row with equal-weight spaces so its cells keep the width of full rows:
            // 5 items in 3 columns leaves 2, so one Space is added; a full last row gives 0 and
            // none.
            for (int i = count % numColumns; i > 0 && i < numColumns; i++) {
                row.addView(new Space(getContext()), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        }
        itemViews = views;
    }
}
