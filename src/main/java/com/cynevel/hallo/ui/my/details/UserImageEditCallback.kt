/*
 * Opens the user image edit screen for the current user on any picture cell click; the clicked
 * bean and position are not used, so every cell, the add slot included, leads to the same screen.
 */
package com.cynevel.hallo.ui.my.details

import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.custom.customrecycleview.ItemClickListener
import com.cynevel.hallo.model.bean.UserImageBean
import com.cynevel.hallo.ui.edit.image.HalloUserImageEditActivity

internal class UserImageEditCallback<T>(private val activity: UserInfoEditActivity) : ItemClickListener<UserImageBean> {

    override fun onItemClick(t: UserImageBean?, position: Int) {
        HalloUserImageEditActivity.start(activity, HalloUserData.getInstance().userId)
    }
}
