/*
 * Shows the ranking in a three-column grid. initData asks the presenter for the ranking using the
 * stored user id and token. The success callback then reorders the entries and appends them to the
 * adapter, and a tap on the load-failed view sends the same request again.
 */
package com.cynevel.hallo.ui.rank

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import com.cynevel.hallo.R
import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.base.BaseFragment
import com.cynevel.hallo.model.bean.RankBean
import kotlinx.android.synthetic.main.fragment_rank.*

class RankFragment : BaseFragment<RankContract.Presenter>(), RankContract.View {


    var adapter: RankAdapter? = null

    override val layoutId: Int
        get() = R.layout.fragment_rank

    override fun initView() {
        Log.e(">>>>>>RankFragment0", System.currentTimeMillis().toString())
        rankRecycle.layoutManager = GridLayoutManager(mContext, 3, LinearLayoutManager.VERTICAL, false)
        adapter = RankAdapter(context)
        rankRecycle.adapter = adapter
        Log.e(">>>>>>RankFragment1", System.currentTimeMillis().toString())
    }

    override fun onClickLoadFailedView() {
        initData()
    }

    override fun initData() {
        super.initData()
        mPresenter?.loadRank(HalloUserData.getInstance().userId,
                HalloUserData.getInstance().token.toString())
    }

    override fun createPresenter(): RankContract.Presenter = RankPresenter()

    override fun getRankListSuccess(data: RankBean) {
        Log.e(">>>>>>RankFragment3", System.currentTimeMillis().toString())
        // Swaps the first two entries
        if (data.date.size > 1) {
            // For [A, B, C], removing A leaves [B, C], and inserting A at index 1 gives [B, A, C].
            // Lists with zero or one entry stay unchanged.
            var bean = data.date[0]
            data.date.removeAt(0)
            data.date.add(1, bean)
        }
        // Appends rather than replaces, so each successful load adds to the rows already shown.
        adapter?.appendItems(data.date as ArrayList<RankBean.DateBean>)
    }
}
