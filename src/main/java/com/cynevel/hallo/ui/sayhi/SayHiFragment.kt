/*
 * Shows the follow list in a vertical RecyclerView and asks the presenter to reload it each time
 * the fragment becomes visible to the user. Results switch between the list and the no-follow
 * layout, and row taps go to FollowItemClickListener.
 */
package com.cynevel.hallo.ui.sayhi

import android.support.constraint.ConstraintLayout
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.cynevel.hallo.R
import com.cynevel.hallo.base.BaseFragment
import com.cynevel.hallo.model.bean.LocalPersonBean

class SayHiFragment : BaseFragment<SayHiContract.Presenter>(), SayHiContract.View {
    private var mAdapter: SayHiAdapter? = null

    override val layoutId: Int
        get() = R.layout.fragment_follow

    // Lets the item click listeners reach the base fragment's context
    internal fun hostContext() = mContext

    /**
     * The adapter and its click listener are set here, before any data arrives; rows come in later
     * through getFollowDataSuccess.
     */
    override fun initView() {
        view!!.findViewById<RecyclerView>(R.id.followRecycle).layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        view!!.findViewById<RecyclerView>(R.id.followRecycle).itemAnimator = DefaultItemAnimator()

        mAdapter = SayHiAdapter(mContext, R.layout.item_follow)
        view!!.findViewById<RecyclerView>(R.id.followRecycle).adapter = mAdapter
        mAdapter?.setOnItemClickListener(FollowItemClickListener(this))
    }

    override fun initData() {
        super.initData()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // A hidden fragment skips the load, and because mPresenter is null-checked, a call made
        // with no presenter yet loads nothing.
        if (!isVisibleToUser) {
            return
        }

        mPresenter?.loadFollows()
    }

    override fun createPresenter(): SayHiContract.Presenter {
        return SayHiPresenter()
    }

    override fun getFollowDataSuccess(data: List<LocalPersonBean.PersonsBean>) {
        // Both visibilities are set on every call, so a reload that follows an empty result brings
        // the list back.
        view!!.findViewById<ConstraintLayout>(R.id.conNoFollow).visibility = View.GONE
        view!!.findViewById<RecyclerView>(R.id.followRecycle).visibility = View.VISIBLE

        // This cast needs the list to be an ArrayList at runtime.
        mAdapter?.replaceItems(data as ArrayList<LocalPersonBean.PersonsBean>?)
    }

    override fun followDataIsEmpty() {
        view!!.findViewById<ConstraintLayout>(R.id.conNoFollow).visibility = View.VISIBLE
        view!!.findViewById<RecyclerView>(R.id.followRecycle).visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
