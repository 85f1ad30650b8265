/*
 * Handles taps on the buy-price button of a payment tag row by turning the tapped tag into a coin
 * ProductInfo and opening the payment screen.
 */
package com.cynevel.hallo.ui.payment.choose

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cynevel.hallo.R
import com.cynevel.hallo.model.bean.PayTagConfigBean
import com.cynevel.hallo.ui.payment.PaymentActivity
import com.cynevel.hallo.ui.payment.ProductInfo

internal class ChildClickListener(private val activity: ChoosePaymentActivity) :
    BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        // This reads from the activity's adapter rather than the adapter passed in, so mAdapter
        // must already be set. The cast fails if a row holds another type.
        val item = activity.mAdapter.data[position] as PayTagConfigBean.PayTagBean
        when (view?.id) {
            R.id.tv_buy_price -> {
                val id = item.id
                val price = item.price.toString()
                val cn = item.moneysymbol.toString()
                val title = item.text2.toString()
                val totalInfo = ProductInfo("Coin", id, price, cn, title, 0, null, null)
                PaymentActivity.start(activity, totalInfo)
            }
        }
    }
}
