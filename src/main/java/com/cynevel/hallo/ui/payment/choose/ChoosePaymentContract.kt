/*
 * Declares the two callbacks of the choose-payment view, list display and balance refresh, plus a
 * plain presenter type.
 */
package com.cynevel.hallo.ui.payment.choose

import com.cynevel.hallo.model.bean.PayTagConfigBean

class ChoosePaymentContract {
    interface View : com.cynevel.hallo.base.BaseView {
        fun showRechargeList(data: PayTagConfigBean)
        fun refreshMoney()
    }

    interface Presenter : com.cynevel.hallo.base.Presenter
}
