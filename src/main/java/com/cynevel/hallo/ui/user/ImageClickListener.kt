/*
 * Image-tap handler for the photo pager of UserDetailFragment that may open a separate detail
 * screen for the user currently shown.
 */
package com.cynevel.hallo.ui.user

import android.view.View
import com.cynevel.hallo.model.bean.ViewUserInfoBean
import com.cynevel.hallo.ui.photo.ImagePagerAdapter

internal class ImageClickListener(
    private val fragment: UserDetailFragment,
    private val bean: ViewUserInfoBean
) : ImagePagerAdapter.OnImageClickListener {

    override fun onItemClick(view: View?, position: Int) {
        // -1 is the default UserDetailActivity passes when its intent has no user id. Only then
        // does a tap open UserDetailActivity for currentUser; a null currentUser or user_id ends
        // the tap silently.
        if (fragment.getUserId() == -1L) {
            val userId: Long =
                fragment.currentUser?.user_id?.toLong() ?: return
            UserDetailActivity.start(fragment.mContext, userId)
        }
    }
}
