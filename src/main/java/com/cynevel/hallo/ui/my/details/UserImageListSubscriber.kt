package com.cynevel.hallo.ui.my.details

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.model.bean.UserImageBean
import com.cynevel.hallo.model.bean.UserImageResultBean
import com.cynevel.hallo.net.ApiObserver

class UserImageListSubscriber(private val owner: UserInfoEditPresenter, private val selectedImages: List<*>, presenter: BasePresenter<*>) : ApiObserver<UserImageResultBean>(presenter) {

    /**
     * With [a, b, add] and four selectedImages: remove add, append c, then size 3 < 4 adds the
     * slot back, giving [a, b, c, add].
     */
    override fun doOnSuccess(userImageResultBean: UserImageResultBean, message: String?) {
        // Drop the trailing entry before appending the uploaded picture
        if (owner.images?.size!! > 0) {
            owner.images?.removeAt(owner.images?.size!! - 1)
        }
        owner.images?.add(UserImageBean(0, userImageResultBean.video_pic.img_url))
        // Append the "add picture" slot again while there is room left
        if (owner.images?.size!! < selectedImages.size) {
            owner.images?.add(UserImageBean(1, ""))
        }

        val view = owner.view
        // The view gets the same list instance, not a copy.
        view?.showUserImages(owner.images!!)
    }
}
