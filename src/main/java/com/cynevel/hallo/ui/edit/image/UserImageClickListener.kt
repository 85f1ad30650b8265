/*
 * Routes item taps from the picture grid by the type string. "addImage" starts the permission and
 * picker flow, and "lookBigImage" opens the picture viewer.
 */
package com.cynevel.hallo.ui.edit.image

import android.text.TextUtils
import com.cynevel.hallo.custom.customrecycleview.TypeClickListener
import com.cynevel.hallo.model.bean.UserImageBean
import com.cynevel.hallo.ui.photo.PhotoViewActivity
import kotlinx.android.synthetic.main.activity_user_image.*

class UserImageClickListener(private val activity: HalloUserImageEditActivity) : TypeClickListener<UserImageBean> {

    override fun onTypeClick(data: UserImageBean?, position: Int, type: String?) {
        // TextUtils.equals accepts a null type, which matches neither branch, so the tap is
        // ignored.
        if (TextUtils.equals("addImage",type)){
            activity.requestPermissionsAndChoose(4, HalloUserImageEditActivity.REQUEST_CODE_CHOOSE)
        }else if (TextUtils.equals("lookBigImage",type)){
            // Passes the grid view and the list of type 0 picture urls, along with the tapped
            // position.
            PhotoViewActivity.start(activity,activity.userImageRecycle, activity.selectedImagePaths, position)
        }
    }

}
