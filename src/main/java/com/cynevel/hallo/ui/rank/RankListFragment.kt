/*
 * Shows a vertical list in which HeadLayoutSelector makes the first row a head and the rest body
 * titles. initData requests the ranking, a tap on the load-failed view repeats the request, and a
 * successful response rebuilds the list.
 */
package com.cynevel.hallo.ui.rank

import android.support.v7.widget.LinearLayoutManager
import com.cynevel.hallo.R
import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.base.BaseFragment
import com.cynevel.hallo.model.bean.RankBean
import kotlinx.android.synthetic.main.fragment_rank.*

class RankListFragment : BaseFragment<RankContract.Presenter>(), RankContract.View {

    var data: ArrayList<Int>? = null
    var adapter: RankListAdapter? = null
    override val layoutId: Int
        get() = R.layout.fragment_rank

    override fun initView() {
        rankRecycle.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter = RankListAdapter(context, HeadLayoutSelector)
        rankRecycle.adapter = adapter

    }

    override fun onClickLoadFailedView() {
        initData()
    }

    override fun initData() {
        super.initData()
        mPresenter?.loadRank(HalloUserData.getInstance().userId, HalloUserData.getInstance().token.toString())
    }

    override fun createPresenter(): RankContract.Presenter = RankPresenter()


    // The RankBean is never read. Each success replaces the adapter's items with the 101 integers
    // from 0 through 100.
    override fun getRankListSuccess(data1: RankBean) {
        data = ArrayList()
        for (i in 0..100) {
            data?.add(i)
        }
        adapter?.replaceItems(data)
    }

}
