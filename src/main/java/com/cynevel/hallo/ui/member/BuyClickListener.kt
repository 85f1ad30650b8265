/*
 * Opens the payment screen for a product row of the member activity's list. The row's bean is read
 * from the activity's adapter by position. Only a click on the buy view passes that bean on, as a
 * ProductInfo tagged "Vip" with the price converted to a string.
 */
package com.cynevel.hallo.ui.member

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cynevel.hallo.R
import com.cynevel.hallo.ui.payment.PaymentActivity
import com.cynevel.hallo.ui.payment.ProductInfo

class BuyClickListener(private val activity: MemberActivity) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The bean is looked up before the view check, so position must be within the adapter's
        // current data.
        val item = (activity.mVipAdapter.data[position])

        if (view != null && view.id == R.id.tv_buy) {
            PaymentActivity
                    .start(activity, ProductInfo(
                            "Vip",
                            item.id,
                            item.price_rmb.toString(),
                            item.moneysymbol,
                            item.text,
                            item.isSubscribe,
                            item.text3,
                            item.text4
                    ))

        }
    }

}
