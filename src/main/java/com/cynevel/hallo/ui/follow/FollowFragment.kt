/*
 * Shows the followed-users list and switches between it and the empty view. initData and
 * followEvent both ask the presenter for the list, and the answer returns through
 * getFollowDataSuccess or followDataIsEmpty. The adapter only exists after initView; before that
 * mAdapter is null and replaceItems is skipped.
 */
package com.cynevel.hallo.ui.follow

import android.support.v4.app.Fragment
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.cynevel.hallo.R
import com.cynevel.hallo.base.BaseFragment
import com.cynevel.hallo.model.bean.FollowBean
import kotlinx.android.synthetic.main.fragment_follow.*

/**
 * 关注列表
 */
class FollowFragment : BaseFragment<FollowContract.Presenter>(), FollowContract.View {

    override val layoutId: Int
        get() = R.layout.fragment_follow
    private var mAdapter: FollowAdapter? = null

    private var fragments = ArrayList<Fragment>()

    override fun initView() {
        //关注列表
        followRecycle.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        followRecycle.itemAnimator = DefaultItemAnimator()
        mAdapter = FollowAdapter(mContext, R.layout.item_follow)
        followRecycle.adapter = mAdapter
        // Row clicks reach this listener through the FollowItemClickListener that each bound row
        // installs.
        mAdapter?.setOnItemClickListener(FollowUserClickListener(this@FollowFragment))


    }

    override fun followDataIsEmpty() {
        // Hiding the list keeps rows from an earlier load from showing under the empty view.
        conNoFollow.visibility = View.VISIBLE
        followRecycle.visibility = View.GONE
    }

    override fun followEvent() {
        mPresenter?.requestFollows()
    }

    override fun initData() {
        mPresenter?.requestFollows()
    }

    override fun createPresenter(): FollowContract.Presenter = FollowPresenterImpl()

    override fun getFollowDataSuccess(data: FollowBean) {
        conNoFollow.visibility = View.GONE
        followRecycle.visibility = View.VISIBLE
        mAdapter?.replaceItems(data.persons as ArrayList<FollowBean.PersonsBean>)

    }

    companion object {
        // Lets the item click listener reach the fragment's host context
        fun getHostContext(fragment: FollowFragment) = fragment.requireContext()
    }

}
