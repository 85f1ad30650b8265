/*
 * Shows the coin balance and a vertical list of payment tags. The presenter fills the list through
 * showRechargeList and refreshes the balance through refreshMoney, while taps on a row's price go
 * to ChildClickListener. initView must build the adapter before any of these run.
 */
package com.cynevel.hallo.ui.payment.choose

import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.cynevel.hallo.R
import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.base.BaseMvpActivity
import com.cynevel.hallo.config.ConfigRepository
import com.cynevel.hallo.model.bean.PayTagConfigBean
import kotlinx.android.synthetic.main.activity_recharge.*

class ChoosePaymentActivity : BaseMvpActivity<ChoosePaymentContract.Presenter>(),
    ChoosePaymentContract.View {
    override fun createPresenter() = ChoosePaymentPresenter()

    override fun showRechargeList(data: PayTagConfigBean) {
        mAdapter.setPayTags(data.pay_tag)
    }

    override fun setListener() {
        mAdapter.onItemChildClickListener = ChildClickListener(this)
    }

    override fun refreshMoney() {
        tv_money.text = HalloUserData.getInstance().fcoin.toString()
    }

    // Assigned only in initView. setListener, showRechargeList and ChildClickListener all read it,
    // and any read before that throws.
    lateinit var mAdapter: ChoosePaymentAdapter
    override val layoutId: Int
        get() = R.layout.activity_recharge

    override fun setTitle() {
        tv_title.text = getString(R.string.recharge_title)
    }

    override fun initView() {
        super.initView()
        mAdapter = ChoosePaymentAdapter(R.layout.item_recharge).apply {
            rv_recharge.adapter = this
        }
        rv_recharge.layoutManager = LinearLayoutManager(
            this@ChoosePaymentActivity,
            RecyclerView.VERTICAL,
            false
        )
        tv_money.text = HalloUserData.getInstance().fcoin.toInt().toString()
        ConfigRepository.getInstance().loadMoney()
    }

    companion object {
        fun start(context: Context) {
            // Starts the screen with a bare intent and no extras, since its data comes from the
            // presenter and HalloUserData.
            Intent(context, ChoosePaymentActivity::class.java).apply {
                context.startActivity(this)
            }
        }
    }
}
