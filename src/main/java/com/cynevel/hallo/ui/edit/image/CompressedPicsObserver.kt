/*
 * Hands compressed files to the activity's presenter for upload; nothing happens when the
 * presenter is null.
 */
package com.cynevel.hallo.ui.edit.image

import com.cynevel.hallo.util.BaseObserver
import java.io.File

class CompressedPicsObserver(private val activity: HalloUserImageEditActivity): BaseObserver<List<File>>() {

    override fun onNext(t: List<File>) {
        activity.presenter?.uploadFiles(t)
    }
}
