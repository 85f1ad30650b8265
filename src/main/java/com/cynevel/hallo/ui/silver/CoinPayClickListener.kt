/*
 * Starts payment for the pack at the activity's clickPosition. Because that starts at 0, pressing
 * pay before any tap buys the first pack. The product label combines text2 with the coin label,
 * matching the list cell.
 */
package com.cynevel.hallo.ui.silver

import android.view.View
import com.cynevel.hallo.R
import com.cynevel.hallo.ui.payment.PaymentActivity
import com.cynevel.hallo.ui.payment.ProductInfo

internal class CoinPayClickListener(private val activity: HalloCoinSilverActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val payTagBean = activity.mAdapter.data[activity.clickPosition]
        PaymentActivity.start(activity, ProductInfo("Coin", payTagBean.id, payTagBean.price.toString(), payTagBean.moneysymbol, "${payTagBean.text2} ${activity.getString(R.string.recharge_coin_label)}", 0, payTagBean.aft_tax_price,
                payTagBean.company))
    }
}
