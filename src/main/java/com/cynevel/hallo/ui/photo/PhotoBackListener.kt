/*
 * Turns a tap on any image in the pager into the photo activity's back action.
 */
package com.cynevel.hallo.ui.photo

import android.view.View

class PhotoBackListener(private val activity: PhotoViewActivity) :
        ImagePagerAdapter.OnImageClickListener {

    override fun onItemClick(view: View, position: Int) {
        activity.onBackPressed()
    }
}
