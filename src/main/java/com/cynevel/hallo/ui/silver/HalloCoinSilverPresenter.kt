/*
 * Connects the silver screen to its data: start subscribes to pay status events on the bus, and
 * loadPayTags fetches the coin list. Both results reach the view through their subscribers.
 */
package com.cynevel.hallo.ui.silver

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.event.PayStatusEvent
import com.cynevel.hallo.event.RxBus
import com.cynevel.hallo.net.DataManager

class HalloCoinSilverPresenter : BasePresenter<HalloCoinSilverContract.View>(),HalloCoinSilverContract.Presenter {

    private fun subscribeCoinUpdates() {
        RxBus.getInstance().toObservable(PayStatusEvent::class.java).subscribe(CoinRefreshSubscriber(this,this))
    }

    override fun loadPayTags() = DataManager.getDataManager().getCoinList().subscribe(CoinListSubscriber(this,this))


    override fun start() {
        subscribeCoinUpdates()
    }

}
