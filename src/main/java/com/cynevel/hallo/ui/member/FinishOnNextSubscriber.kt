package com.cynevel.hallo.ui.member

import com.cynevel.hallo.event.BuyVipEvent
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 购买会员成功后关闭续费页
 */
class FinishOnNextSubscriber(private val activity: MemberRenewActivity) : Observer<BuyVipEvent> {

    private var disposable: Disposable? = null

    override fun onSubscribe(d: Disposable) {
        disposable = d
    }

    override fun onNext(t: BuyVipEvent) {
        disposable?.dispose()
        activity.finish()
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

    override fun onComplete() {
    }
}
