/*
 * Pairs the call screen's presenter, which sends reject requests, with its view, which is told
 * about VIP purchases.
 */
package com.cynevel.hallo.ui.telephone

class TelephoneContract {

    interface Presenter : com.cynevel.hallo.base.Presenter {
        fun rejectCall(otherId: String)
    }

    interface View : com.cynevel.hallo.base.BaseView {
        fun onReceiverBuyVipEvent()
    }

}
