/*
 * Shows the user's saved addresses in a vertical list and lets each row be deleted, made the
 * default or edited. loadMyData fetches the list, replaces the adapter's data and tells mListener
 * whether the list is empty. Taps on a row's buttons go through the listener built in
 * createAdapter, which sends the delete or set-default request and redraws the list when it
 * succeeds. isEmpty is state shared with callers: a delete that removes the last row sets it, and
 * updateData clears it before a refresh. A plain row tap hands that address to mListener, except
 * in edit mode.
 */
package com.zennerel.client.ui.fragment.healthwalking;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennerel.client.R;
import com.zennerel.client.model.AddressEntity;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.AddAddressAty;
import com.zennerel.client.ui.adapter.healthwalking.AddressListAdapter;
import com.zennerel.client.ui.base.MddBaseNetFragment;
import com.zennerel.client.ui.dialog.CommonDialog;

import core.base.log.ToastUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class AddressListFragment extends MddBaseNetFragment<AddressListAdapter> {

    /**
     * Only a delete that leaves zero rows sets this to true; loadMyData never sets it and reports
     * emptiness through mListener instead.
     */
    public boolean isEmpty;
    /**
     * Holds the last dialog built by operation, so dismissDialog can close it; each operation call
     * replaces it.
     */
    public CommonDialog commonDialog;

    public AddressListFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments bundle is empty; it is attached only so that getArguments returns a bundle.
     */
    public static AddressListFragment newInstance() {
        AddressListFragment fragment = new AddressListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initVariables() {

    }

    @NonNull
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    @NonNull
    @Override
    public AddressListAdapter createAdapter() {
        AddressListAdapter mAdapter = new AddressListAdapter();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                // The list and entity are taken at tap time and used again inside the callbacks
                // after the network reply, so the object itself, not the position, decides which
                // row changes.
                final List<AddressEntity> data = adapter.getData();
                final AddressEntity entity = data.get(position);
                switch (view.getId()) {
                    case R.id.tv_del:
                        // Deletion asks for confirmation first: the left button only closes the
                        // dialog, and the request is sent only from the right button's listener,
                        // which closes the dialog before sending.
                        operation("\u662f\u5426\u5220\u9664\u8be5\u5730\u5740?", "", true, "\u53d6\u6d88", "\u786e\u5b9a", v -> {
                            dismissDialog();
                            HttpUtil.deleteAddress(entity.getId())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new NetSubscriber<BaseEntity>() {
                                        @Override
                                        public void onError(int code, String msg, String fuzzy) {
                                            // The base handling runs first; a toast is shown only
                                            // when the server supplied a message.
                                            super.onError(code, msg, fuzzy);
                                            if (msg != null) {
                                                ToastUtil.show(mContext, msg);
                                            }
                                        }

                                        @Override
                                        public void onSuccess(BaseEntity obj) {
                                            List<AddressEntity> data = adapter.getData();
                                            // Removes the entry captured at tap time, wherever it
                                            // now sits, then redraws the whole list.
                                            data.remove(entity);
                                            // The flag is only ever set to true here, when the
                                            // last row goes; emptiness from a failed or partial
                                            // delete is not tracked.
                                            if (data.size() == 0) {
                                                isEmpty = true;
                                            }
                                            adapter.notifyDataSetChanged();
                                        }
                                    });
                        });
                        break;
                    case R.id.tv_default_addr:
                        // Setting the default sends its request at once, with no confirmation
                        // dialog.
                        HttpUtil.setDefaultAddress(entity.getId())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new NetSubscriber<BaseEntity<AddressEntity>>() {
                                    @Override
                                    public void onError(int code, String msg, String fuzzy) {
                                        super.onError(code, msg, fuzzy);
                                        if (msg != null) {
                                            ToastUtil.show(mContext, msg);
                                        }
                                    }

                                    @Override
                                    public void onSuccess(BaseEntity<AddressEntity> obj) {
                                        // Every entry in the tap-time list is reset to "1" and
                                        // then the tapped entry is set to "2", so after success
                                        // exactly one entry holds "2". For example, with three
                                        // rows and row 1 tapped, rows 0 and 2 end up with "1" and
                                        // row 1 with "2".
                                        for (AddressEntity e : data) {
                                            e.setIsdefault("1");
                                        }
                                        entity.setIsdefault("2");
                                        adapter.notifyDataSetChanged();
                                    }
                                });
                        break;
                    case R.id.tv_edit:
                        // Passes the tapped entry to AddAddressAty under REQ_CODE_EDIT, so that
                        // screen opens in its edit mode.
                        AddAddressAty.startForResult(getActivity(), AddAddressAty.REQ_CODE_EDIT, entity);
                        break;
                }
            }
        });

        // Checks the fragment's own adapter field; in edit mode row taps are ignored, so selecting
        // an address only works outside edit mode.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (this.adapter.isEdit()) {
                return;
            }
            AddressEntity obj = (AddressEntity) adapter.getData().get(position);
            mListener.onFragmentInteraction(obj);
        });
        return mAdapter;
    }

    @Nullable
    @Override
    public View getEmptyView() {
        return null;
    }

    @Override
    public void loadMyData() {
        HttpUtil.getAddressList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<List<AddressEntity>>>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        if (msg != null) {
                            handleNetworkError(msg);
                        }
                    }

                    @Override
                    public void onError(int code, String msg, String fuzzy) {
                        super.onError(code, msg, fuzzy);
                        if (msg != null) {
                            handleReturnError(msg);
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity<List<AddressEntity>> obj) {
                        // When the server sends no list, the method returns without touching the
                        // adapter, so the rows already shown stay.
                        List<AddressEntity> data = obj.getData();
                        if (data == null) {
                            return;
                        }

                        // The adapter is updated only when handleSuccessWhenPull(true) returns
                        // true; setNewData replaces the whole list, and load-more is turned off
                        // when the rows don't fill a page.
                        if (handleSuccessWhenPull(true)) {
                            adapter.setNewData(data);
                            adapter.disableLoadMoreIfNotFullPage();
                            mListener.onFragmentInteraction(data.size() == 0);
                        }
                    }
                });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_address_list;
    }

    /**
     * Redraws every row after the mode changes, so all visible rows show the new mode together.
     */
    public void setEdit(boolean edit) {
        adapter.setEdit(edit);
        adapter.notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    /**
     * isEmpty is cleared before the refresh, and the refresh is skipped when swipeContainer is
     * null.
     */
    public void updateData() {
        isEmpty = false;
        if (null != swipeContainer) {
            swipeContainer.autoRefresh();
        }
    }

    /**
     * Does nothing if no dialog has been built yet or it is already hidden, so callers may call it
     * at any time.
     */
    final void dismissDialog() {
        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.dismiss();
        }
    }

    /**
     * Builds and shows a new dialog on each call and overwrites commonDialog. The left button
     * always closes it; the right button runs only the caller's listener, which must close the
     * dialog itself. cancel is passed to setCancelable.
     */
    final void operation(CharSequence title, String content, boolean cancel,
                         String btnLeft, String btnRight,
                         View.OnClickListener listener) {
        commonDialog = new CommonDialog.Builder(mContext)
                .setLeftButton(btnLeft, dialog -> dismissDialog())
                .setRightButton(btnRight, listener)
                .setTitle(title)
                .setContent(content)
                .setCancelable(cancel)
                .create();
        commonDialog.show();
    }
}
