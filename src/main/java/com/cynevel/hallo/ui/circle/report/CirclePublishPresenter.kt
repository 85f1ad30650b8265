/*
 * Uploads circle pictures and publishes a circle post, reporting results to a
 * LoveStatusConfirmCallback view. Each upload's result goes to a PicUploadCallback, which reads
 * and updates this presenter's picCount, uploadedCounter and uploadedPics. setPicCount must
 * therefore be called before any upload finishes, because the view is told only when the counter
 * equals that value. Publishing is separate: the caller passes the uploaded pictures back into
 * publishCircle.
 */
package com.cynevel.hallo.ui.circle.report

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.model.bean.PicBean
import com.cynevel.hallo.net.DataManager
import java.io.File
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

class CirclePublishPresenter : BasePresenter<LoveStatusConfirmCallback.View>(), LoveStatusConfirmCallback.Presenter {

    /**
     * Number of uploads that must succeed before onPicsUploaded fires. PicUploadCallback compares
     * the incremented counter to it.
     */
    @JvmField var picCount: Int = 0

    /**
     * Atomic, so each success callback gets a distinct count.
     */
    var  uploadedCounter = AtomicInteger()

    val uploadedPics = ArrayList<PicBean.VideoPicBean>()

    /**
     * For example, after setPicCount(3) only the third successful upload notifies the view.
     */
    override fun setPicCount(count: Int) {
        picCount = count
    }

    private fun uploadFile(file: File, type: Int, uploadType: Double?, uid: String?, hasMiniPic: Int?, width: Double?, height: Double?) {
        // Each file gets its own callback, which carries the width and height to copy onto the
        // result.
        DataManager.getDataManager().dynamicPOV(file, type, uploadType, uid, hasMiniPic, width, height)
                .subscribe(PicUploadCallback(this,width,height,this))
    }



    override fun uploadVideoPicFile(file: File, hasMiniPic: Int, width: Double, height: Double) {
        // Always sends type 0 with no uploadType or uid.
        uploadFile(file, 0, null, null, hasMiniPic, width, height)
    }

    override fun publishCircle(content: String, imgFlag: Int, topicList: ArrayList<String>, circlePics: ArrayList<PicBean.VideoPicBean>?) {
        // imgType is 1 only when at least one picture is attached, so both null and empty lists
        // send 0.
        val imgType = if (circlePics != null && circlePics.size > 0) 1 else 0

        DataManager.getDataManager().dynamicPublish(content, imgType, null, imgFlag, topicList,
                null, null, circlePics)
                .subscribe(TemperamentSelectedListener(this,this))
    }
}
