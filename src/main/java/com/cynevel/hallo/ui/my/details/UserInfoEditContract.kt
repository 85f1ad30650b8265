/*
 * Declares the view and presenter contracts for the profile edit screen. The presenter takes
 * profile fields, picture uris and a head file; results reach the view as update and upload
 * results and user image lists, delivered in this package by the subscriber classes through the
 * presenter's view.
 */
package com.cynevel.hallo.ui.my.details

import android.net.Uri
import com.cynevel.hallo.base.Presenter as IBasePresenter
import com.cynevel.hallo.base.BaseView
import com.cynevel.hallo.model.bean.UpdateUserInfoBean
import com.cynevel.hallo.model.bean.UploadHeaderBean
import com.cynevel.hallo.model.bean.UserImageBean
import com.cynevel.hallo.model.bean.ViewUserInfoBean
import com.cynevel.hallo.event.ImageEvent
import java.io.File

class UserInfoEditContract {

    interface View : BaseView {

        fun showUserInfo(event: ImageEvent)

        fun showUpdateResult(updateUserInfoBean: UpdateUserInfoBean)

        fun showUploadHeaderResult(uploadHeaderBean: UploadHeaderBean)

        fun showUserImages(userImages: ArrayList<UserImageBean>)

        fun refreshUserImages(userImages: ArrayList<UserImageBean>)

        fun hideProgress()
    }

    interface Presenter : IBasePresenter {

        fun loadUserInfo(userInfo: ViewUserInfoBean?)

        /**
         * Sex is required and non-null while the other fields may be null;
         * SaveProfileClickListener passes weight, height, love status and temperament as the
         * activity holds them.
         */
        fun saveUserInfo(nickName: String, sex: Int, birthday: String?, signature: String?, weight: Int?, height: Int?, loveStatus: Int?, temperament: Int?, occupation: String?, city: String?, province: String?, hobby: String?, dateAddress: String?)

        fun uploadImages(images: List<Uri>)

        fun uploadHeader(file: File)
    }
}
