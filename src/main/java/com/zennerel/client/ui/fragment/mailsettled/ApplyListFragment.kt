/*
 * Shows the application list in a vertical linear list, with the shared net fragment base driving
 * loading. loadMyData fills the adapter with six rows, all copies of one locally built entry, and
 * has no empty view.
 */
package com.zennerel.client.ui.fragment.mailsettled

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.zennerel.client.R
import com.zennerel.client.model.net.mailsettled.ApplyListBean
import com.zennerel.client.ui.adapter.mailsettled.ApplyListAdapter
import com.zennerel.client.ui.base.MddBaseNetFragment

class ApplyListFragment : MddBaseNetFragment<ApplyListAdapter>() {

    companion object {
        @JvmStatic
        fun newInstance() = ApplyListFragment().apply {
            // The arguments bundle is empty and nothing reads it here.
            arguments = Bundle()
        }
    }

    override fun getLayoutResource(): Int = R.layout.fragment_apply_list

    override fun getLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(mContext)

    override fun initVariables() {

    }

    override fun createAdapter(): ApplyListAdapter = ApplyListAdapter()

    override fun loadMyData() {
        // One bean instance is added six times, so all six rows point to the same object and show
        // identical content.
        val datas = ArrayList<ApplyListBean?>();
        val data = ApplyListBean().apply {
            goods = "轻奢品 日用美妆"
            type = "1"
            status = "2"
            name = "星河美妆(中心店)"
            series = "203747177374737"
            time = "2018.10.22  16:55"
        }
        datas.add(data)
        datas.add(data)
        datas.add(data)
        datas.add(data)
        datas.add(data)
        datas.add(data)

        // The new data is set only when the base class's pull-success handling returns true.
        if (handleSuccessWhenPull(true))
            adapter.setNewData(datas)
    }

    /**
     * Returning null gives the list no empty-state view.
     */
    override fun getEmptyView(): View? = null


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
