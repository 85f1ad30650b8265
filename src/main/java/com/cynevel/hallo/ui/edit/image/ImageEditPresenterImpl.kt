/*
 * Keeps the image list and the counters that its subscribers read and change, and drives loading,
 * uploading and publishing. loadPics fills picList through PicListSubscriber. uploadFiles starts
 * one upload per file, and each VideoUploadSubscriber appends its result; the upload that
 * completes the batch calls publishPost, whose UploadSubscriber returns picList to the view.
 * uploadFiles relies on uploadedCount having been set by an earlier load.
 */
package com.cynevel.hallo.ui.edit.image

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.model.bean.UserImageBean
import com.cynevel.hallo.model.bean.UserImageResultBean
import com.cynevel.hallo.net.DataManager
import com.cynevel.hallo.util.BitmapLoader
import java.io.File

class ImageEditPresenterImpl : BasePresenter<HalloUserImageEditContract.View>(), HalloUserImageEditContract.Presenter {

    /**
     * Number of images counted as being on the server: it is set to the loaded count, then raised
     * by one for each successful upload.
     */
    var uploadedCount = 0
    /**
     * Image count before this batch, with placeholders removed; the batch is done when
     * uploadedCount reaches this value plus the number of files.
     */
    var baseCount = 0
    var picList: ArrayList<UserImageBean>? = null
    var topicList: ArrayList<String>? = null
    var videoList: ArrayList<UserImageResultBean>? = null

    init {
        if (picList == null) {
            picList = ArrayList()
        }
        if (topicList == null) {
            topicList = ArrayList()
        }
        if (videoList == null) {
            videoList = ArrayList()
        }
    }

    override fun loadPics(userId: Long) {
        DataManager.getDataManager()
            .findImageByUserId(userId)
            .subscribe(PicListSubscriber(this, this))
    }

    override fun uploadFiles(result: List<File>) {
        // Remove type-1 placeholder items before uploading
        for (i in 0 until picList?.size!!) {
            if (picList!![i].type == 1) {
                picList?.removeAt(i)
            }
        }
        baseCount = picList!!.size
        // Cleared so that publishPost sends only this batch's upload results.
        videoList?.clear()
        for (file in result) {
            val options = BitmapLoader.getBitmapOptions(file)
            DataManager.getDataManager()
                .uploadUserImagesPortrait(file)
                .subscribe(
                    VideoUploadSubscriber(
                        this,
                        options,
                        result,
                        this
                    )
                )
        }
    }
    fun publishPost(content: String, topicList: ArrayList<String>, list: ArrayList<UserImageResultBean>?) {
        DataManager.getDataManager()
            .syncImage(content, 1, null, 1, topicList, null, null,list)
            .subscribe(UploadSubscriber(this, this))
    }
}
