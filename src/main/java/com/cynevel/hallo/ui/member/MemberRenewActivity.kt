/*
 * Shows a renewal screen listing the products passed in by the caller. start puts the list into
 * the intent as a serializable extra. initData reads it back, fills the adapter and subscribes to
 * BuyVipEvent on the RxBus. The back and buy clicks go to listener classes that hold this activity
 * and read its internal adapter.
 */
package com.cynevel.hallo.ui.member

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.gyf.barlibrary.ImmersionBar
import com.cynevel.hallo.R
import com.cynevel.hallo.base.BaseActivity
import com.cynevel.hallo.event.BuyVipEvent
import com.cynevel.hallo.event.RxBus
import com.cynevel.hallo.model.bean.VipPriceConfigBean
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_renew_vip.*

class MemberRenewActivity : BaseActivity() {

    // Read by the click listeners of this package
    internal lateinit var mVipAdapter: MemberAdapter

    companion object {

        const val EXTRA_PRODUCTS = "products"

        /**
         * Because the list is an ArrayList, it goes through the Serializable overload of putExtra,
         * so the bean type must be serializable for the intent to carry it.
         */
        fun start(context: Context, products: ArrayList<VipPriceConfigBean.PayTagBean>) {
            val starter = Intent(context, MemberRenewActivity::class.java)
            starter.putExtra(EXTRA_PRODUCTS, products)
            context.startActivity(starter)
        }
    }

    override val layoutId: Int
        get() = R.layout.activity_renew_vip

    override fun setListener() {
        iv_back.setOnClickListener(FinishClickListener(this@MemberRenewActivity))
        mVipAdapter.setOnItemChildClickListener(ProductBuyClickListener(this@MemberRenewActivity))
    }

    override fun setTitle() {
        tv_title.text = getString(R.string.renew_vip_title)
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarView(viewBarRenew)
                .statusBarDarkFont(true)
                .init()
        // The adapter must be assigned here before setListener attaches the buy listener to it.
        mVipAdapter = MemberAdapter(R.layout.item_vip_product)
        rv_vip_product.adapter = mVipAdapter
        rv_vip_product.layoutManager = LinearLayoutManager(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // This is an unchecked cast. A missing extra gives null, and the cast to a non-null type
        // then throws, so this screen has to be opened through start.
        val productList = this.intent.getSerializableExtra(EXTRA_PRODUCTS) as ArrayList<VipPriceConfigBean.PayTagBean>

        mVipAdapter.refresh(productList)

        registerBuyVipSuccessEvent()
    }

    // Each BuyVipEvent is delivered on the main thread to FinishOnNextSubscriber. The returned
    // Disposable is not kept, which is why the CheckResult lint warning is suppressed.
    @SuppressLint("CheckResult")
    private fun registerBuyVipSuccessEvent() {
        RxBus.getInstance().toObservable(BuyVipEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FinishOnNextSubscriber(this))
    }
}
