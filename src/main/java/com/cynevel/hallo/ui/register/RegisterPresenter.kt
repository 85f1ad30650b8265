/*
 * Sends the register request through the data manager and hands the response to a
 * RegisterSubscriber, which reports success to the attached view.
 */
package com.cynevel.hallo.ui.register

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.net.DataManager

class RegisterPresenter : BasePresenter<RegisterContract.View>(), RegisterContract.Presenter {
    override fun register(name: String, sex: Int, age: String) {
        DataManager.getDataManager().akeyRegist(name, sex, age).subscribe(RegisterSubscriber(this, this))
    }
}
