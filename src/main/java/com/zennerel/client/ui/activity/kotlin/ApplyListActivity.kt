/*
 * Shows the application list. initVariables places a new ApplyListFragment into fl_container.
 * onCreate sets the layout together with a title bar built by createTitlebar, whose right icon
 * dials the customer-service number. Fragment callbacks arrive through onFragmentInteraction.
 */
package com.zennerel.client.ui.activity.kotlin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.zennerel.client.R
import com.zennerel.client.app.controller.UserController
import com.zennerel.client.ui.base.InteractionFragment
import com.zennerel.client.ui.base.TitleBarAty
import com.zennerel.client.ui.fragment.mailsettled.ApplyListFragment
import com.zennerel.client.view.titleBar.TitleBar

import core.base.system.ABPhone

/**
 * 模块:
 * 功能:申请列表
 */
class ApplyListActivity :    TitleBarAty(), InteractionFragment.OnFragmentInteractionListener {

    private fun createTitlebar(): TitleBar =
            TitleBar.Builder(mContext)
                    .setTitle("申请列表")
                    .setRightImage(R.mipmap.icon_mine_call_black, View.OnClickListener {
                        val callTel = UserController.getCustomerServiceTel()
                        // An unset or empty number shows a toast and dials nothing; the labelled
                        // return leaves only the click listener.
                        if (callTel == null || callTel.isEmpty()) {
                            showToast(R.string.phone_not_on_call)
                            return@OnClickListener
                        }
                        ABPhone.call(mContext, callTel)
                    })
                    .build()


    companion object {
        @JvmStatic
        fun start(context: Context) {    // 跳转
            context.startActivity(Intent(context, ApplyListActivity::class.java))
        }
    }

    override fun initVariables() {
        super.initVariables()
        // Each call adds a newly created fragment, so the container's content comes from this
        // fragment rather than from the activity layout.
        addFragment(R.id.fl_container, ApplyListFragment.newInstance())

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title bar is built here, once per onCreate, and passed along with the layout.
        setContentView(R.layout.activity_apply_list, createTitlebar())

    }



    /**
     * Fragment events are received here and ignored.
     */
    override fun onFragmentInteraction(obj: Any?) {

    }
}
