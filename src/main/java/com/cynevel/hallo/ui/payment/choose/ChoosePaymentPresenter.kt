/*
 * On start, listens for pay status events to refresh the balance and requests the payment tag list
 * for the view.
 */
package com.cynevel.hallo.ui.payment.choose

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.net.DataManager
import com.cynevel.hallo.event.PayStatusEvent
import com.cynevel.hallo.event.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers

class ChoosePaymentPresenter :
    BasePresenter<ChoosePaymentContract.View>(),
    ChoosePaymentContract.Presenter {
    private fun subscribeChannelInfo() {
        DataManager.getDataManager().payTagConfig(false)
            .subscribe(PayTagCallback(this, this))
    }

    override fun start() {
        // Observed on the main thread because the handler ends in refreshMoney, which sets view
        // text.
        RxBus.getInstance().toObservable(PayStatusEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PayStatusObserver(this, this))
        subscribeChannelInfo()
    }
}
