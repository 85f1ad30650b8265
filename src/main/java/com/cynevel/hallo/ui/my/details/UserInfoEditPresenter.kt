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

    private var images: ArrayList<UserImageBean>? = null


    override fun start() {
        RxBus.getInstance().toFlowable(ImageEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ImageEventSubscriber(this) {
                    override fun onComplete() {

                    }

                    override fun onNext(t: ImageEvent?) {
                        val images = t?.images
                        images?.let { uploadImages(images) }
                    }

                    override fun onError(t: Throwable?) {
                    }
                })
    }

    override fun uploadImages(images: List<Uri>) {
        if (this.images == null) {
            this.images = arrayListOf()
        }
        this.images?.clear()
        for (image in images) {
            val file = FileUtils.uriToFile(image, HalloApplication.context)
            DataManager.getDataManager().syncImage(file)
                    .subscribe(object : UserImageListSubscriber(images, this) {
                        override fun addToBaseList(imageUrl: String) {
                            this@UserInfoEditPresenter.images!!.add(UserImageBean(0, imageUrl))
                        }

                        override fun addToBaseList() {
                            this@UserInfoEditPresenter.images!!.add(UserImageBean(1, ""))
                        }

                        override fun callView() {
                            view?.refreshUserImages(this@UserInfoEditPresenter.images!!)
                        }
                    })
        }
    }

    override fun loadUserInfo(bean: ViewUserInfoBean?) {
        if (images == null) {
            images = arrayListOf()
        }
        images?.clear()
        val images = bean?.pic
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

    override fun saveUserInfo(userName: String, sex: Int, birthday: String?, headUrl: String?,
                              sexual: Int?, interest: Int?, hobby: Int?, appearance: Int?, signature: String?, smallHeadPath: String?,
                              browseImages: String?, notBrowseImages: String?, smallBrowseImages: String?) {

        if (TextUtils.isEmpty(userName)) {

            view?.hideProgress()
            return
        }

        DataManager.getDataManager().updateUserInfo(userName, sex, birthday, headUrl, sexual, interest, hobby, appearance, signature, smallHeadPath, browseImages, notBrowseImages, smallBrowseImages).subscribe(object : UpdateUserInfoSubscriber(userName, headUrl, this) {
            override fun callView(response: ResponseInfo<String>?) {

                view?.updateUserView(response)
            }
        })
    }


    override fun uploadHeader(file: File) {

        DataManager.getDataManager().uploadHeadPortrait(file)
                .subscribe(object : UploadHeaderSubscriber(this) {
                    override fun callView(url: String) {
                        view?.uploadHead(url)
                    }


                })
    }
}
