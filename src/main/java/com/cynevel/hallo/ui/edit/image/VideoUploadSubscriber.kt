/*
 * Handles one file's successful upload. It stamps the result with the width and height from the
 * bitmap options read before the upload, then appends the result to videoList and a type-0 bean to
 * picList.
 */
package com.cynevel.hallo.ui.edit.image

import android.graphics.BitmapFactory
import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.model.bean.UserImageBean
import com.cynevel.hallo.model.bean.UserImageResultBean
import com.cynevel.hallo.net.ApiObserver
import java.io.File

class VideoUploadSubscriber(val presenter: ImageEditPresenterImpl, private val options: BitmapFactory.Options,
                            val files: List<File?>, basePresenter: BasePresenter<*>?) : ApiObserver<UserImageResultBean>(basePresenter) {
    override fun doOnSuccess(data: UserImageResultBean, message: String?) {

        presenter.uploadedCount+=1
        data.video_pic.fileWidth = options.outWidth.toDouble()
        data.video_pic.fileHeight = options.outHeight.toDouble()

        presenter.videoList?.add(data)
        presenter.picList?.add(UserImageBean(0, data.video_pic.img_url))

        // Fires once per batch. With 3 loaded images (baseCount 3, uploadedCount 3) and 2 files,
        // the second success brings uploadedCount to 5 = 2 + 3, so the placeholder is re-added and
        // the post is published.
        if (presenter.uploadedCount==files.size+presenter.baseCount){
            presenter.picList?.add(UserImageBean(1, ""))
            presenter.publishPost("",presenter.topicList!!,presenter.videoList)
        }
    }
}
