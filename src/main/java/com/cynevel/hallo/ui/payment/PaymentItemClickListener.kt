/*
 * Handles a tap on a payment-channel row: marks its channel as selected, reports it with the shown
 * channels, and refreshes the adapter.
 */
package com.cynevel.hallo.ui.payment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cynevel.hallo.analytics.event.EventReporter

/**
 * @see [PaymentActivity]
 */
class PaymentItemClickListener(private val activity: PaymentActivity) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

        val data = activity.mAdapter.data[position]

        // The row's productId holds the channel code that the pay button and confirm dialog later
        // compare with coda_pt and the others.
        val channel = data.productId

        activity.selectedChannel = channel

        EventReporter.report(channel, activity.showChannels.toString())

        // 更新adapter
        activity.notifyAdapter(position)
    }

}
