/*
 * Creates spacer rows for fragment lists from a bare View instead of a layout file. The three
 * newHolder overloads differ only in how the minimum height and the background color are chosen.
 */
package com.zennerel.client.base.fragment;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zennerel.client.utils.Math.MathCalculate;

/**
 * Card：负责fragment 列表添加排、间隔行 RecyclerView.ViewHolder
 */
public class BaseRecyclerViewPlaceHolder extends RecyclerView.ViewHolder {

    public BaseRecyclerViewPlaceHolder(@NonNull View itemView) {
        super(itemView);
    }


    public static BaseRecyclerViewPlaceHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        View view = new View(context);
        // setMinimumHeight takes pixels, so this default spacer is 20 px tall at any screen
        // density, with a red background.
        view.setMinimumHeight(20);
        view.setBackgroundColor(Color.RED);
        return new BaseRecyclerViewPlaceHolder(view);
    }

    /**
     * @param dpHeight 单位[ dp ]
     */
    public static BaseRecyclerViewPlaceHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent, int dpHeight) {

        View view = new View(context);
        // The height is given in dp and converted by MathCalculate.dpToPx, and the background is
        // fixed at #f6f6f6.
        view.setMinimumHeight(MathCalculate.dpToPx(context, dpHeight));

        view.setBackgroundColor(Color.parseColor("#f6f6f6"));

        return new BaseRecyclerViewPlaceHolder(view);
    }

    /**
     * @param dpHeight 单位[ dp ]
     * @param color    背景色
     */
    public static BaseRecyclerViewPlaceHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent, int dpHeight, int color) {

        View view = new View(context);
        view.setMinimumHeight(MathCalculate.dpToPx(context, dpHeight));
        // If setBackgroundColor throws, the row falls back to the #f6f6f6 background used by the
        // dp-only overload.
        try {
            view.setBackgroundColor(color);
        } catch (Exception e) {
            view.setBackgroundColor(Color.parseColor("#f6f6f6"));
        }

        return new BaseRecyclerViewPlaceHolder(view);
    }
}
