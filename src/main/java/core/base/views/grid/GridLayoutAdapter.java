package core.base.views.grid;

import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter of a GridLayoutList. Subclasses give the item count and views, either as getCount and
 * getView or as getItemCount and getItemView, and call notifyDataChanged after changing data.
 */
public abstract class GridLayoutAdapter {

    public GridLayoutList gridLayoutList;

    public int getCount() {
        return getItemCount();
    }

    public int getItemCount() {
        return 0;
    }

    /**
     * @param convertView the view shown at position before, to rebind, or null
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    public View getItemView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    /**
     * Lays the list out again from the data.
     *
     * @param reuse pass the views shown now back to getView to rebind, instead of new ones
     */
    public void notifyDataChanged(boolean reuse) {
        if (gridLayoutList != null) {
            gridLayoutList.layoutChildren(reuse);
        }
    }

    public void notifyDataSetChanged(boolean reuse) {
        notifyDataChanged(reuse);
    }

    public void notifyPhotoChanged(boolean reuse) {
        notifyDataChanged(reuse);
    }

    public void refresh(boolean reuse) {
        notifyDataChanged(reuse);
    }

    public void refreshData(boolean reuse) {
        notifyDataChanged(reuse);
    }

    public void refreshList(boolean reuse) {
        notifyDataChanged(reuse);
    }

    public void refreshPhotos(boolean reuse) {
        notifyDataChanged(reuse);
    }

    /**
     * Margins between cells: horizontal before every cell but a row's first, vertical above
     * every row but the first.
     */
    public void setItemMargin(View view, int position, int horizontal, int vertical) {
        int columns = gridLayoutList == null ? 1 : gridLayoutList.numColumns;
        ViewGroup.MarginLayoutParams lp = view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                ? (ViewGroup.MarginLayoutParams) view.getLayoutParams()
                : new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = position % columns == 0 ? 0 : horizontal;
        lp.topMargin = position < columns ? 0 : vertical;
        view.setLayoutParams(lp);
    }
}
