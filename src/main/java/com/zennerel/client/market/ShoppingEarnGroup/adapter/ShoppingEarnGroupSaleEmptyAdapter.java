/*
 * Supplies ListView rows that all show the same empty-data layout, whatever the string items hold;
 * ArrayAdapter takes the row count from the list passed in.
 */
package com.zennerel.client.market.ShoppingEarnGroup.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.zennerel.client.R;

import java.util.List;

public class ShoppingEarnGroupSaleEmptyAdapter extends ArrayAdapter<String> {

    public ShoppingEarnGroupSaleEmptyAdapter(Context context, List<String> objects) {
        super(context, R.layout.item_base_recycler_empty_data, objects);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View v = convertView;

        // A recycled row is returned unchanged, since no row carries item data.
        if (v == null) {
            LayoutInflater vi;
            vi = LayoutInflater.from(getContext());
            v = vi.inflate(R.layout.item_base_recycler_empty_data, parent, false);
        }

        return v;
    }
}
