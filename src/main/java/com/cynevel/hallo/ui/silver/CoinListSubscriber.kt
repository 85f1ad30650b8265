/*
 * Receives the coin list result, preselects its first pay tag and passes the bean to the silver
 * view.
 */
package com.cynevel.hallo.ui.silver

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.model.bean.CoinBean
import com.cynevel.hallo.net.ApiObserver

class CoinListSubscriber(private val presenter: HalloCoinSilverPresenter, view: BasePresenter<*>?) : ApiObserver<CoinBean>(view){
    override fun doOnSuccess(t: CoinBean, msg: String?) {
        // Every other tag is cleared, so at most one tag is selected, and none when the list is
        // empty.
        t.pay_tag.forEachIndexed { index, payTagBean ->
            payTagBean.isSelect = (index==0)
        }
        presenter.view?.showCoinInfo(t)
    }
}
