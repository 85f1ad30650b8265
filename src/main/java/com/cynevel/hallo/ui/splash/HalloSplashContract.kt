/*
 * Declares the splash screen contract: the presenter uploads location details and a device
 * identifier, and the view receives the registration result of the identifier upload.
 */
package com.cynevel.hallo.ui.splash

import com.cynevel.hallo.base.BaseView
import com.cynevel.hallo.net.BaseBean

interface HalloSplashContract {

    interface View : BaseView {
        /**
         * 展示ime上传后注册的结果
         * */
        fun showRegisterResult(baseBean: BaseBean)
    }

    interface Presenter : com.cynevel.hallo.base.Presenter {
        /**
         * 上传位置
         * */
        fun uploadLocation(latitude: String, longitude: String, national: String?, province: String?, district: String?)

        /**
         * 上传设备标识
         * */
       fun uploadImei(imei: String)
    }
}
