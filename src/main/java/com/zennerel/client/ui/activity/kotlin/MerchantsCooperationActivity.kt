/*
 * A fixed merchant-cooperation screen: initViews sets the layout with the title 商家合作 and makes the
 * manager item row visible, and start opens the screen.
 */
package com.zennerel.client.ui.activity.kotlin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.zennerel.client.R
import com.zennerel.client.ui.base.TitleBarAty

/**
 * 模块：
 * 功能：商家合作
 */
class MerchantsCooperationActivity : TitleBarAty() {

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        setContentView(R.layout.activity_merchants_cooperation, "商家合作")
        val linearManagerItem: LinearLayout = findViewById(R.id.linear_manager_item)
        // Forces this row to be shown, whatever visibility the layout gives it.
        linearManagerItem.visibility = View.VISIBLE
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MerchantsCooperationActivity::class.java))
        }
    }
}
