/*
 * Reacts to the picker's permission request by opening the picker or showing a message.
 */
package com.cynevel.hallo.ui.edit.image

import com.cynevel.hallo.R
import com.cynevel.hallo.util.ActivityUtils
import com.cynevel.hallo.util.PermissionUtils

class PermissionCallback(private val activity: HalloUserImageEditActivity, private val requestCode: Int, private val resultCode: Int) : PermissionUtils.PermissionCallback{

    override fun onGranted() {
        // The first constructor value is the photo limit from requestPermissionsAndChoose, and the
        // second is the request code.
        activity.choosePicture(requestCode, resultCode)
    }

    override fun onDenied(list: MutableList<String>?) {
        // Any denial shows the camera-permission hint.
        ActivityUtils.showMessage(activity, activity.getString(R.string.publish_tips_set_camera_permission))
    }

    override fun onNeverAsk(list: MutableList<String>?) {
    }
}
