/*
 * Handles one picture-upload response. It stamps the caller's dimensions onto the returned
 * picture, collects it in the presenter and tells the view once the presenter's picCount uploads
 * have succeeded.
 */
package com.cynevel.hallo.ui.circle.report

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.model.bean.PicBean
import com.cynevel.hallo.net.ApiObserver
import com.cynevel.hallo.util.Logger

class PicUploadCallback(private val presenter: CirclePublishPresenter,private val width: Double?, private val height: Double?, basePresenter: BasePresenter<*>): ApiObserver<PicBean>(basePresenter) {

    override fun doOnSuccess(data: PicBean, msg: String?) {
        // A null width or height is stored as 0.0.
        data.video_pic?.width = width ?: 0.0
        data.video_pic?.height = height ?: 0.0
        presenter.uploadedPics.add(data.video_pic)
        // With picCount 2, the first success gives 1 and waits; the second gives 2 and passes both
        // pictures.
        if (presenter.uploadedCounter.incrementAndGet() == presenter.picCount) {
            Logger.e("上传成功")
            presenter.view?.onPicsUploaded(presenter.uploadedPics)
        }
    }
}
