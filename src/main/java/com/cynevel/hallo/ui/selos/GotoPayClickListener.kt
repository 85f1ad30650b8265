/*
 * Opens the payment screen for the stamp package at the activity's clickPosition, describing it by
 * id, price, currency symbol, stamp-count label and company.
 */
package com.cynevel.hallo.ui.selos

import android.view.View
import com.cynevel.hallo.R
import com.cynevel.hallo.ui.payment.PaymentActivity
import com.cynevel.hallo.ui.payment.ProductInfo

class GotoPayClickListener(private val activity: SelosActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // clickPosition defaults to 0, which matches the package that StampListCallback
        // preselects.
        val bean = activity.mAdapter.data[activity.clickPosition]
        PaymentActivity.start(activity, ProductInfo("Stamp",
                bean.id, bean.rmb.toString(), bean.moneysymbol, "${bean.stamp} ${activity.getString(R.string.buy_stamp_label)}",
        0, bean.aft_tax_price, bean.company))
    }
}
