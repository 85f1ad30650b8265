/*
 * On success, converts the returned fcoin value with toInt and stores it as the presenter's coins;
 * only the base presenter goes to ApiObserver, with no refresh status.
 */
package com.cynevel.hallo.ui.call

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.model.bean.MoneyBean
import com.cynevel.hallo.net.ApiObserver

class MoneyRequestCallback(
        private val presenter3: VoiceCallPresenter,
        basePresenter: BasePresenter<*>
) : ApiObserver<MoneyBean>(basePresenter) {

    override fun doOnSuccess(t: MoneyBean, msg: String?) {
        presenter3.setCoins(t.fcoin.toInt())
    }
}
