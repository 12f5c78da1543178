/*
 * Generic single-method callback that receives one result of type T.
 */
package com.zennerel.client.ui.listener;

public interface IDialogResultListener<T> {
    void onDataResult(T result);
}
