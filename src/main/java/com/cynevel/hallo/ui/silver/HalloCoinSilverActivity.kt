/*
 * Shows the user's coin balance and a two-column grid of coin packs, and lets the user select a
 * pack and open payment. setListener attaches a listener to mAdapter, so it must run after
 * initView assigns the adapter. initData asks the presenter for pay tags, which arrive later
 * through showCoinInfo and replace the adapter's list. The balance comes from HalloUserData, and a
 * positive coin extra overrides it. onRefreshDone shows the cached value again.
 */
package com.cynevel.hallo.ui.silver

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.widget.ImageView
import android.widget.TextView
import com.gyf.barlibrary.ImmersionBar
import com.cynevel.hallo.R
import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.base.BaseMvpActivity
import com.cynevel.hallo.model.bean.CoinBean

class HalloCoinSilverActivity : BaseMvpActivity<HalloCoinSilverContract.Presenter>(),
        HalloCoinSilverContract.View {

    /**
     * This is lateinit and is assigned in initView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mAdapter:HalloCoinSilverAdapter

    companion object {

        /**
         * The Intent extra key for a coin count supplied by the caller, which initData reads.
         */
        const val EXTRA_CURRENT_COIN = "current_coin"

        fun start(context: Context) {
            val intent = Intent(context, HalloCoinSilverActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Use this when the caller already knows the balance. A value of 0 or less is ignored and
         * the cached balance shows instead.
         */
        fun startWithCoin(context: Context,coin:Int) {
            val intent = Intent(context, HalloCoinSilverActivity::class.java)
            intent.putExtra(EXTRA_CURRENT_COIN,coin)
            context.startActivity(intent)
        }
    }

    override val layoutId: Int
        get() = R.layout.activity_recharge_coin

    override fun createPresenter(): HalloCoinSilverContract.Presenter {
        return HalloCoinSilverPresenter()
    }

    override fun setListener() {
        findViewById<ImageView>(R.id.ivCoinBack).setOnClickListener(HalloCoinBackListener(this))
        findViewById<TextView>(R.id.tvLeadRecord).setOnClickListener(LeadRecordClickListener(this))
        mAdapter.setOnItemChildClickListener(CoinChildClickListener(this))
        findViewById<TextView>(R.id.tvCoinGotoPay).setOnClickListener(CoinPayClickListener(this))
    }

    override fun onRefreshDone() {
        val mCoin = findViewById<TextView>(R.id.tv_coin_count)
        // Converted with toInt, so the balance is shown as a whole number.
        mCoin.text = HalloUserData.getInstance().fcoin.toInt().toString() + ""
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false)
                .transparentStatusBar()
                .init()
        mAdapter = HalloCoinSilverAdapter(R.layout.item_recharge_coin)
        val mRecyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        mRecyclerView.adapter = mAdapter
        val mRecyclerView2 = findViewById<RecyclerView>(R.id.recycler_view)
        // Two columns that scroll vertically.
        mRecyclerView2.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The request is asynchronous, and its data comes back through showCoinInfo.
        presenter?.loadPayTags()
        val mCoin = findViewById<TextView>(R.id.tv_coin_count)
        mCoin.text = HalloUserData.getInstance().fcoin.toInt().toString() + ""
        // A positive coin count passed by the caller replaces the cached one
        val currentCoin = intent.getIntExtra(EXTRA_CURRENT_COIN,0)
        // The extra defaults to 0 when missing, so screens opened through start keep the cached
        // balance.
        if(currentCoin > 0) {
            val mCoin2 = findViewById<TextView>(R.id.tv_coin_count)
            mCoin2.text = "$currentCoin"
        }
    }

    override fun showCoinInfo(data: CoinBean) {
        // Each pack's selection styling comes from the isSelect values in this new list.
        mAdapter.refresh(data.pay_tag)
    }

    /**
     * Index of the last tapped pack. CoinChildClickListener sets it and CoinPayClickListener reads
     * it.
     */
    internal var clickPosition = 0
}
