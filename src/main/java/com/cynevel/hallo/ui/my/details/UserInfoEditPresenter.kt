/*
 * Drives the profile edit screen: it keeps a list of photo slots in images, uploads picked photos
 * and a new head portrait, saves profile fields and listens for image events. Each network or bus
 * result goes to a subscriber object built with this presenter, and those subscribers update the
 * view. loadUserInfo fills images and hands the list to the view. uploadImages clears the list
 * first and passes the picked Uri list on to each upload subscriber.
 */
package com.cynevel.hallo.ui.my.details

import android.net.Uri
import android.text.TextUtils
import com.cynevel.hallo.appinfo.HalloApplication
import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.event.ImageEvent
import com.cynevel.hallo.event.RxBus
import com.cynevel.hallo.model.bean.UserImageBean
import com.cynevel.hallo.model.bean.ViewUserInfoBean
import com.cynevel.hallo.net.DataManager
import com.cynevel.hallo.util.FileUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File

class UserInfoEditPresenter : BasePresenter<UserInfoEditContract.View>(), UserInfoEditContract.Presenter {

    /**
     * Slot list handed to the view; it is created lazily and cleared at the start of both
     * loadUserInfo and uploadImages, so it only holds the latest build.
     */
    internal var images: ArrayList<UserImageBean>? = null


    override fun start() {
        //图片编辑页上传完成后刷新照片
        RxBus.getInstance().toObservable(ImageEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UserInfoSubscriber(this, this))
    }

    override fun uploadImages(images: List<Uri>) {
        if (this.images == null) {
            this.images = arrayListOf()
        }
        this.images?.clear()
        // Each Uri gets its own upload request and its own subscriber; inside this loop, images is
        // the parameter list, not the field.
        for (image in images) {
            val file = FileUtils.uriToFile(image, HalloApplication.context)
            DataManager.getDataManager().uploadUserImagesPortrait(file)
                    .subscribe(UserImageListSubscriber(this, images, this))
        }
    }

    override fun loadUserInfo(bean: ViewUserInfoBean?) {
        if (images == null) {
            images = arrayListOf()
        }
        images?.clear()
        val images = bean?.pic
        // At most three photos are kept. A trailing entry built with 1 and an empty url follows
        // only while fewer than three exist: 2 pics give 3 entries, 3 pics give 3, and 5 pics give
        // only their first 3.
        if (images == null || images.isEmpty()) {
            this.images?.add(UserImageBean(1, ""))
        } else if (images.size < 3) {
            images.forEach {
                this.images?.add(UserImageBean(0, it.img_url))
            }
            this.images?.add(UserImageBean(1, ""))
        } else if (images.size == 3) {
            images.forEach {
                this.images?.add(UserImageBean(0, it.img_url))
            }
        } else {
            for (position in 0..2) {
                this.images?.add(UserImageBean(0, images[position].img_url))
            }
        }

        view?.refreshUserImages(this.images!!)
    }

    override fun saveUserInfo(nickName: String, sex: Int, birthday: String?, signature: String?, weight: Int?, height: Int?,
                              loveStatus: Int?, temperament: Int?, occupation: String?, city: String?, province: String?,
                              hobby: String?, dateAddress: String?) {

        // An empty nickname ends the save with no request; only the progress indicator is hidden.
        if (TextUtils.isEmpty(nickName)) {

            view?.hideProgress()
            return
        }

        // The subscriber gets the nickname and the signature, with a null signature turned into an
        // empty string.
        DataManager.getDataManager().updateUserInfo(nickName, sex, birthday, signature, loveStatus, temperament, height, weight, occupation, province, city, hobby, dateAddress)
                .subscribe(UpdateUserInfoSubscriber(this, nickName, signature ?: "", this))
    }


    override fun uploadHeader(file: File) {

        DataManager.getDataManager().uploadHeadPortrait(file)
                .subscribe(UploadHeaderSubscriber(this, this))
    }
}
