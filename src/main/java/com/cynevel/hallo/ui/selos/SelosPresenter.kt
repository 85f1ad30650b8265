/*
 * Loads stamp packages from DataManager into StampListCallback and, once start runs, listens on
 * RxBus for BuyStampEvent through BuyStampEventSubscriber.
 */
package com.cynevel.hallo.ui.selos

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.event.BuyStampEvent
import com.cynevel.hallo.event.RxBus
import com.cynevel.hallo.net.DataManager

class SelosPresenter : BasePresenter<SelosContract.View>(), SelosContract.Presenter {

    override fun start() {
        subscribeBuyStampEvent()
    }

    /**
     * Each subscriber gets this presenter twice: once typed, to reach the view, and once as its
     * base presenter.
     */
    private fun subscribeBuyStampEvent() {
        RxBus.getInstance().toObservable(BuyStampEvent::class.java)
                .subscribe(BuyStampEventSubscriber(this, this))
    }

    override fun loadStamps() {
        DataManager.getDataManager()
                .getStampList()
                .subscribe(StampListCallback(this, this))
    }
}
