/*
 * Handles the phone lookup response: a non-empty bound number goes to the view's success callback,
 * otherwise the whole bean goes to onNotBindPhone; with no attached view, nothing is called.
 */
package com.cynevel.hallo.ui.main

import android.text.TextUtils
import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.net.ApiObserver
import com.cynevel.hallo.model.bean.MyMobileBean

class MyMobileCallback(private val mainPresenter: MainPresenter,view: BasePresenter<*> ,policy :Int ) :ApiObserver<MyMobileBean>(view,policy) {


    override fun doOnSuccess(data: MyMobileBean, message: String?) {
        val phone = data.bound_phone_number
        if (!TextUtils.isEmpty(phone)) {
            mainPresenter.view?.onGetMyMobileSuccess(phone!!)
        } else {
            mainPresenter.view?.onNotBindPhone(data)
        }
    }
}
