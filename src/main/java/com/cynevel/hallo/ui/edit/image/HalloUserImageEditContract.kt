/*
 * View and presenter interfaces for editing a user's images; in the shown code onVideoPicsLoaded
 * follows a load, and onPicsLoaded follows a finished upload and publish.
 */
package com.cynevel.hallo.ui.edit.image

import com.cynevel.hallo.base.BaseView
import com.cynevel.hallo.model.bean.UserImageBean
import java.io.File

class HalloUserImageEditContract {

    interface View : BaseView {
        fun onPicsLoaded(picList: ArrayList<UserImageBean>)
        fun onVideoPicsLoaded(videoPics: ArrayList<UserImageBean>)
        fun onNoPics()
    }

    interface Presenter : com.cynevel.hallo.base.Presenter {
        fun loadPics(userId: Long)
        fun uploadFiles(filePaths: List<File>)
    }
}
