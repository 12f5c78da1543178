/*
 * Row holder for CommonAdapter. It inflates the row layout once and stores itself as the root
 * view's tag, so a recycled convertView leads back to the same holder. Child views are cached by
 * id in a SparseArray, so each id is normally looked up only once per holder. The setter helpers
 * fetch a view through this cache, cast it, apply a value and return the holder so calls can be
 * chained.
 */
package com.zennerel.client.ui.adapter.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import core.base.utils.image.PhotoLoader;

public class MyViewHolder {
    public final SparseArray<View> viewCache;
    public View rootView; // 根view
    public MyViewHolder(Context context, int layoutId , ViewGroup parent,
                        int position) {
        this.viewCache = new SparseArray<>();
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving it to the ListView to attach the view.
        this.rootView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // obtain reads this tag back from a reused convertView. Without it, reuse would yield
        // null.
        this.rootView.setTag(this);
    }

    public static MyViewHolder obtain(Context context, View convertView,
                                      int layoutId , ViewGroup parent, int position) {
        if (convertView == null) {
            return new MyViewHolder(context, layoutId, parent, position);
        }

        // This assumes the convertView was built by this class. Any other tag type throws
        // ClassCastException.
        return (MyViewHolder) convertView.getTag();
    }

    public View getRootView() {
        return rootView;
    }

    // 返回 指定ID的控件
    @SuppressWarnings("unchecked")
    public <T extends View> T  findView(int ViewId) {
        View view = viewCache.get(ViewId);
        if (view == null) {
            // If the id is not found, null is cached, and the next call finds null again and
            // repeats the search.
            view = rootView.findViewById(ViewId);
            viewCache.put(ViewId, view);
        }

        // The cast is unchecked, so a wrong target type fails with ClassCastException where the
        // caller assigns the result.
        return (T) view;
    }



    /**
     * 设置Bitmap
     */
    public MyViewHolder setImageBitmap2(int viewId, Bitmap bitmap) {
        ((ImageView) findView(viewId)).setImageBitmap(bitmap);
        return this;
    }
    /**
     * 设置图片资源
     */
    public MyViewHolder setImageResource2(int viewId, int res) {
        ((ImageView) findView(viewId)).setImageResource(res);
        return this;
    }

    /**
     * 加载网络图片
     */
    public MyViewHolder loadImage(int viewId, String url) {
        ImageView imageView = (ImageView) findView(viewId);
        try {
            // Load errors are printed and swallowed, so the chained calls keep going.
            PhotoLoader.loadWebpNoCache(imageView, url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * 设置文本
     */
    public MyViewHolder setText2(int viewId, String text) {
        ((TextView) findView(viewId)).setText(text);
        return this;
    }
}
