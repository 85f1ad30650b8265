/*
 * Drives the payment screen, where each request turns a channel name into its numeric code through
 * getChannelPriority. It then calls one DataManager endpoint and hands the reply to a callback
 * object that reports to the view. start must run first, to fetch share content and to begin
 * listening for pay events on the bus. Each callback receives this presenter twice: once to reach
 * its view and once as the base presenter it is built on.
 */
package com.cynevel.hallo.ui.payment

import com.google.gson.Gson
import com.cynevel.hallo.analytics.Analytics
import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.model.bean.OrderBean
import com.cynevel.hallo.net.DataManager
import com.cynevel.hallo.event.PayEvent
import com.cynevel.hallo.event.RxBus
import java.lang.reflect.Type

class PaymentPresenter :
    BasePresenter<PaymentContract.View>(),
    PaymentContract.Presenter {

    /**
     * Only the Google in-app channel shows a Google order, and other channels are ignored.
     */
    internal fun notifyGooglePurchase(orderBean: OrderBean, channel: String) {
        if (channel == "google_in_app") {
            view?.showGoogleOrder(orderBean.out_trade_no)
        }
    }

    private fun subscribeShareContent() {
        DataManager.getDataManager().shareContent()
            .subscribe(ShareContentCallback(this, this))
    }

    private fun subscribePaySuccess() {
        RxBus.getInstance()
            .toObservable(PayEvent::class.java)
            .subscribe(PaySuccessObserver(this, this))
    }

    override fun start() {
        subscribeShareContent()
        subscribePaySuccess()
    }

    override fun requestOrder(channel: String, productInfo: ProductInfo) {
        try {
            val json = productInfo.orderNo
            // orderNo holds a JSON object keyed by channel codes as strings, so for google_in_app
            // the price is read under key "17".
            val orderMapList = Gson().fromJson<Any>(json, Map::class.java as Type) as Map<String, String>
            val price = orderMapList[getChannelPriority(channel).toString()]
            val extra = productInfo.extra
            // Nothing is tracked when the channel has no entry. A non-numeric price or bad JSON
            // throws and is only printed below.
            price?.let {
                Analytics.trackPurchase(productInfo.productId, productInfo.price.toString(), it.toDouble(), extra)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun submitPayment(orderNum: String?, postageId: String?, sauId: String?) {
        DataManager.getDataManager().checkInAppOrderState(orderNum, postageId, sauId)
            .subscribe(OrderStateCallback(this, this))
    }

    override fun queryOrder(orderNo: Long, channel: String) {
        val priority = getChannelPriority(channel)
        DataManager.getDataManager().rechargeCoin(orderNo, priority)
            .subscribe(NewOrderCallback(this, channel, this))
    }

    override fun queryOrderWithType(orderNo: Long, channel: String, type: Int) {
        val priority = getChannelPriority(channel)
        DataManager.getDataManager().getDokyOrder(orderNo, priority.toLong(), type)
            .subscribe(OrderCallback2(this, this))
    }

    /**
     * Fixed channel codes sent to the server. Any unknown name gives -1, which callers still pass
     * on unchecked.
     */
    override fun getChannelPriority(channel: String) = when (channel) {
        "coda_pt" -> 16
        "google_in_app" -> 17
        "doky_pt" -> 18
        else -> -1
    }

    override fun createOrder(orderNo: Long, channel: String, code: String?, type: Int) {
        // The doky channel goes through the typed order query and never uses code. Other channels
        // buy with -1 as the last argument.
        if (channel == "doky_pt") {
            queryOrderWithType(orderNo, channel, type)
        } else {
            val priority = getChannelPriority(channel)
            DataManager.getDataManager().buyVip(orderNo, code, priority, -1L)
                .subscribe(OrderCallback(this, channel, this))
        }
    }

    override fun cancelOrder(orderNo: Long, channel: String) {
        val priority = getChannelPriority(channel)
        DataManager.getDataManager().rechargeStamp(orderNo, priority)
            .subscribe(NewOrderRetryCallback(this, channel, this))
    }

    override fun requestPayment(channel: String, code: String?) {
        DataManager.getDataManager().checkOrderState(channel, code)
            .subscribe(OrderStateCheckCallback(this, channel, this))
    }
}
