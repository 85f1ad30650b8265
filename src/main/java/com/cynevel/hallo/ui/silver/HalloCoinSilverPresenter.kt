package com.cynevel.hallo.ui.silver

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.rx.PayStatusEvent
import com.cynevel.hallo.rx.RxBus
import com.cynevel.hallo.net.DataManager

class HalloCoinSilverPresenter : BasePresenter<HalloCoinSilverContract.View>(),HalloCoinSilverContract.Presenter {

    private fun subscribeCoinUpdates() {
        RxBus.getInstance().toObservable(PayStatusEvent::class.java).subscribe(CoinRefreshSubscriber(this,this))
    }

    override fun loadPayTags() = DataManager.getInstance().payTags().subscribe(CoinListSubscriber(this,this))


    override fun start() {
        subscribeCoinUpdates()
    }

}
