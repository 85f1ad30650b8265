/*
 * Hands a successful SayHiBean response to the view's showSayHi, with no policy argument. Nothing
 * happens while the view is null.
 */
package com.cynevel.hallo.ui.circle.detail

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.model.bean.SayHiBean
import com.cynevel.hallo.net.ApiObserver

class SayHiObserver (
        private val presenter: CircleDetailsPresenter, base: BasePresenter<*>) : ApiObserver<SayHiBean>(base) {
    override fun doOnSuccess(data: SayHiBean, msg: String?) {
        presenter.view?.showSayHi(data)
    }

}
