/*
 * Reacts to the result of a camera permission request: on grant it records the head-upload event
 * and asks the activity to choose a picture with the two values it was built with, and when
 * further prompts are blocked it shows a toast.
 */
package com.cynevel.hallo.ui.my.details

import com.cynevel.hallo.R
import com.cynevel.hallo.analytics.cache.EventTracker
import com.cynevel.hallo.util.ActivityUtils
import com.cynevel.hallo.util.PermissionUtils

class CameraPermissionCallback(private val activity: UserInfoEditActivity, private val CIRCLE: Int, private val IMG_EDIT: Int) : PermissionUtils.PermissionCallback {

    override fun onGranted() {
        EventTracker.trackEnterUploadHead()
        activity.choosePicture(CIRCLE, IMG_EDIT)
    }

    /**
     * A plain denial is ignored; only a blocked prompt shows the toast.
     */
    override fun onDenied(list: List<String>?) {
    }

    override fun onNeverAsk(list: List<String>?) {
        ActivityUtils.showToast(activity, activity.getString(R.string.publish_tips_set_camera_permission))
    }
}
