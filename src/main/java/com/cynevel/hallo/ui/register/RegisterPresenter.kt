package com.cynevel.hallo.ui.register

import com.cynevel.hallo.base.BasePresenter2
import com.cynevel.hallo.net.DataManager

class RegisterPresenter : BasePresenter2<RegisterContract.View>(), RegisterContract.Presenter {
    override fun register(name: String, sex: Int, age: String) {
        DataManager.getDataManager().register(name, sex, age).subscribe(RegisterSubscriber(this, this))
    }
}
