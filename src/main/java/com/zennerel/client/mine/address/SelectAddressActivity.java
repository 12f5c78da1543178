/*
 * Hosts an address list fragment where the user can pick an address to return to the caller as an
 * activity result. The user can also switch into a manage mode that shows a bottom block for
 * adding addresses. The isEdit flag, set only through setManage, decides whether back navigation
 * leaves manage mode or closes the screen. The fragment reports through onFragmentInteraction: an
 * AddressEntity means a selection, and a Boolean says whether the list is empty. Returning from
 * the add screen with RESULT_OK reloads the list.
 */
package com.zennerel.client.mine.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.model.AddressEntity;
import com.zennerel.client.ui.activity.AddAddressAty;
import com.zennerel.client.ui.base.InteractionFragment;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.fragment.healthwalking.AddressListFragment;
import com.zennerel.client.view.titleBar.TitleBar;

import core.base.log.MDDLogUtil;

public class SelectAddressActivity extends TitleBarAty implements InteractionFragment.OnFragmentInteractionListener {

    /**
     * Extra key under which the chosen AddressEntity is put in the result intent.
     */
    public static final String  ADDRESS        = "address";
    /**
     * Request code used when opening the add-address screen.
     */
    public static final int     REQ_CODE_ADDRESS = 1001;
    public AddressListFragment fragment;
    @BindView(R.id.tv_add_addr_desc)
    public TextView          tvAddAddrDesc;
    @BindView(R.id.button)
    public Button            button;
    @BindView(R.id.cl_bottom_block)
    public ConstraintLayout  clBottomBlock;
    @BindView(R.id.fl_container)
    public FrameLayout       flContainer;
    public boolean isEdit;

    /**
     * Both the back icon and system back leave manage mode first, so while editing it takes a
     * second press to finish.
     */
    private TitleBar createTitleBar() {
        return new TitleBar.Builder(mContext)
                .setTitle(R.string.txt_select_addr)
                .setLeftIcon(R.mipmap.ic_nav_back, v -> {
                    if (isEdit) {
                        setManage(false);
                    } else {
                        finish();
                    }
                })
                .setRightText("管理  ", v -> setManage(true))
                .build();
    }

    /**
     * Switches the title, right text and bottom block together and passes the mode to the
     * fragment, keeping the activity flag and the fragment in step. Leaving manage mode with an
     * empty list reshows the empty state. That shows the bottom block again and hides the right
     * text, overriding the lines above. fragment must already exist here.
     */
    private void setManage(boolean isEdit) {
        TitleBar titleBar = getTitleBar();
        if (isEdit) {
            titleBar.setTitle(R.string.txt_manage_addr);
            titleBar.getTvRight().setVisibility(View.GONE);
            clBottomBlock.setVisibility(View.VISIBLE);
        } else {
            titleBar.setTitle(R.string.txt_select_addr);
            titleBar.getTvRight().setVisibility(View.VISIBLE);
            clBottomBlock.setVisibility(View.GONE);
            if (fragment.isEmpty()) {
                showEmpty(View.VISIBLE, View.GONE);
            }
        }
        fragment.setEdit(isEdit);
        this.isEdit = isEdit;
    }

    /**
     * The first value applies to the bottom block and the empty hint, the second to the title
     * bar's right text, e.g. VISIBLE, GONE shows the add block and hint and hides the manage
     * button.
     */
    private void showEmpty(int visible1, int visible2) {
        clBottomBlock.setVisibility(visible1);
        tvAddAddrDesc.setVisibility(visible1);
        getTitleBar().getTvRight().setVisibility(visible2);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SelectAddressActivity.class));
    }

    /**
     * The activity returns RESULT_OK with the ADDRESS extra only when an address is picked; the
     * caller's requestCode is passed through unchanged.
     */
    public static void start(Activity context, int requestCode) {
        context.startActivityForResult(new Intent(context, SelectAddressActivity.class), requestCode);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The fragment is created and added here, and setManage and the result handling below rely
        // on it existing.
        setContentView(R.layout.activity_select_address, createTitleBar());
        fragment = AddressListFragment.newInstance();
        addFragment(R.id.fl_container, fragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            MDDLogUtil.v("onActivityResult", requestCode);
            if (requestCode == REQ_CODE_ADDRESS || requestCode == 1002) {
                if (fragment != null) {
                    fragment.updateData();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Matches the back icon: the first press leaves manage mode instead of closing the screen.
        if (isEdit) {
            setManage(false);
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.button)
    public void onClick(View view) {
        if (view.getId() == R.id.button) {
            AddAddressAty.startForResult(this, REQ_CODE_ADDRESS);
        }
    }

    @Override
    public void onFragmentInteraction(Object o) {
        if (o instanceof AddressEntity) {
            Intent intent = new Intent();
            intent.putExtra(ADDRESS, (AddressEntity) o);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (o instanceof Boolean) {
            if (!isEdit) {
                if ((boolean) o) {
                    showEmpty(View.VISIBLE, View.GONE);
                } else {
                    showEmpty(View.GONE, View.VISIBLE);
                }
            }
        }
    }
}
