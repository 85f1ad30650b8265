package com.cynevel.hallo.ui.my.details

import com.cynevel.hallo.R
import com.cynevel.hallo.analytics.cache.EventTracker
import com.cynevel.hallo.util.ActivityUtils
import com.cynevel.hallo.util.PermissionListener

class CameraPermissionCallback(private val activity: UserInfoEditActivity, private val CIRCLE: Int, private val IMG_EDIT: Int) : PermissionListener.PermissionCallback {

    override fun onGranted() {
        EventTracker.trackEnterUploadHead()
        UserInfoEditActivity.choosePictureFromActivity(activity, CIRCLE, IMG_EDIT)
    }

    override fun onDenied(list: List<String>?) {
    }

    override fun onNeverAskAgain(list: List<String>?) {
        ActivityUtils.showToast(activity, activity.getString(R.string.publish_tips_set_camera_permission))
    }
}
