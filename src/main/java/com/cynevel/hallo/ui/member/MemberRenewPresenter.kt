package com.cynevel.hallo.ui.member

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.event.BaseSubscriber
import com.cynevel.hallo.event.BuyVipEvent
import com.cynevel.hallo.event.RxBus
import com.cynevel.hallo.model.bean.VipPriceConfigBean
import com.cynevel.hallo.net.ApiObserver
import com.cynevel.hallo.net.DataManager
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 会员页：加载会员商品，监听会员购买成功
 */
class MemberRenewPresenter : BasePresenter<MemberContract.View>(), MemberContract.Presenter {

    override fun start() {
        RxBus.getInstance().toObservable(BuyVipEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscriber<BuyVipEvent>(this) {
                    override fun onNext(t: BuyVipEvent) {
                        view?.onReceiveBuyVip()
                    }
                })
        loadVipProducts()
    }

    private fun loadVipProducts() {
        DataManager.getDataManager().vipPriceConfig(SHOW_PRICE)
                .subscribe(object : ApiObserver<VipPriceConfigBean>(this@MemberRenewPresenter, ApiObserver.POLICY_ALL) {
                    override fun doOnSuccess(data: VipPriceConfigBean, msg: String?) {
                        view?.onGetVipProductSuccess(data)
                    }
                })
    }

    companion object {
        /** 返回价格 */
        const val SHOW_PRICE = 1
    }
}
