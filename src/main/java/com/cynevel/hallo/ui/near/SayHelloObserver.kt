/*
 * Handles a successful greeting request from NearPresenter.sayHello by setting the person's
 * hello_status to 1 and telling the view which position and user id changed.
 */
package com.cynevel.hallo.ui.near

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.model.bean.LocalPersonBean
import com.cynevel.hallo.model.bean.SayHelloBean
import com.cynevel.hallo.net.ApiObserver

internal class SayHelloObserver(private val user: LocalPersonBean.PersonsBean,basePresenter: BasePresenter<*>, private val  presenter: NearPresenter, private val person: LocalPersonBean.PersonsBean, private val position: Int) : ApiObserver<SayHelloBean>(basePresenter) {

    override fun doOnSuccess(bean: SayHelloBean, msg: String?) {
        person.hello_status = 1
        // When this observer is created by NearPresenter.sayHello, user and person are the same
        // object.
        presenter.view?.sayHelloSuccess(position, bean, user.user_id)
    }


}
