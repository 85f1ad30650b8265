/*
 * Shows the user's stamp balance and a two-column grid of stamp packages to buy, and closes itself
 * when a purchase event arrives. SelosPresenter loads the packages and calls showStampList, which
 * fills SelosAdapter. The click listeners read and write mAdapter and clickPosition on this
 * activity to track the chosen package and start payment. mAdapter is lateinit, so it must be
 * created here in initView before setListener or showStampList use it.
 */
package com.cynevel.hallo.ui.selos

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.StaggeredGridLayoutManager
import com.gyf.barlibrary.ImmersionBar
import com.cynevel.hallo.R
import com.cynevel.hallo.analytics.cache.EventTracker
import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.base.BaseMvpActivity
import com.cynevel.hallo.model.bean.StampBean
import kotlinx.android.synthetic.main.activity_recharge_stamp.*

class SelosActivity : BaseMvpActivity<SelosContract.Presenter>(), SelosContract.View {

    internal lateinit var mAdapter: SelosAdapter

    // Index into mAdapter.data of the last tapped row; it stays 0 until a tap, which matches the
    // preselected first package.
    internal var clickPosition: Int = 0

    override fun createPresenter(): SelosContract.Presenter {
        return SelosPresenter()
    }

    override val layoutId: Int
        get() = R.layout.activity_recharge_stamp

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        EventTracker.trackRechargeStamp()
        // The balance comes from the cached HalloUserData, not from the stamp list request.
        tv_stamp_count.text = HalloUserData.getInstance().stamp.toString()
        presenter?.loadStamps()
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false)
                .transparentStatusBar()
                .init()
        mAdapter = SelosAdapter(R.layout.item_recharge_stamp)
        recycler_view.adapter = mAdapter
        recycler_view.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

    }

    override fun setListener() {
        ivStampBack.setOnClickListener(BackClickListener(this))
        tvStampGotoPay.setOnClickListener(GotoPayClickListener(this))
        mAdapter.setOnItemChildClickListener(ItemChildClickListener(this))
    }

    override fun showStampList(data: StampBean) {
        mAdapter.refresh(data.stamp_cf_list)
    }

    override fun onReceiveBuyStampEvent() {
        finish()
    }

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, SelosActivity::class.java))
        }
    }
}
