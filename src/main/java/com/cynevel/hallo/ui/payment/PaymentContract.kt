/*
 * Declares the view and presenter interfaces of the payment screen: the presenter creates,
 * queries, cancels and pays orders, and reports each outcome back through the view.
 */
package com.cynevel.hallo.ui.payment

import com.cynevel.hallo.base.BaseView
import com.cynevel.hallo.model.bean.NewOrderBean
import com.cynevel.hallo.model.bean.ShareContentBean

class PaymentContract {

    interface View: BaseView {

        // 新的order
        fun showNewOrder(order: NewOrderBean)

        // 分享内容
        fun showShareContent(content: ShareContentBean)

        // 订单完成
        fun onOrderPaid(channel: String)

        // 谷歌生成的order
        fun showGoogleOrder(orderNo: String)

        /**
         * Called for failed outcomes, including non-paid order states and request failures in
         * OrderStateCheckCallback.
         */
        fun onPayFailed()

    }

    interface Presenter: com.cynevel.hallo.base.Presenter {

        fun requestOrder(ptCode: String, productInfo: ProductInfo)

        fun queryOrder(id: Long, orderNo: String)

        fun queryOrderWithType(id: Long, orderNo: String, type: Int)

        fun createOrder(id: Long, orderNo: String, reason: String?, type: Int)

        fun cancelOrder(id: Long, orderNo: String)

        /**
         * orderNo may be null; PayConfirmDialogListener calls this with coda_pt or doky_pt.
         */
        fun requestPayment(channelCode: String, orderNo: String?)

        fun submitPayment(orderNo: String?, orderId: String?, payToken: String?)

        /**
         * PayButtonClickListener turns the result into a string for the Coda web launch.
         */
        fun getChannelPriority(ptCode: String): Int

    }

}
