/*
 * Declares the callbacks for a paged order list: start; a page of results with a count and a
 * last-page flag; failure and finish, each told whether it was a load-more; timeout; and the
 * result of deleting an order at a list position.
 */
package com.zennerel.client.presenter.view;

import android.support.annotation.NonNull;

import com.zennerel.client.model.net.OrderAppoiListResp;

import java.util.List;

public interface IOrderListView {
    void onRequestStart();

    void onRequestOrderListSuccess(@NonNull List<OrderAppoiListResp> data, int count, boolean isLastPage);

    void onRequestFailed(@NonNull int code, @NonNull String message, @NonNull String url, boolean isLoadMore);
    void onRequestTimeout(@NonNull String url);
    void onRequestFinish(boolean isLoadMore);

    void onDeleteOrderSuccess(@NonNull int orderId, @NonNull int position);

    void onDeleteOrderFailed(@NonNull String message);
}
