/*
 * Forwards a click to the activity's refuseFileName, whichever view was clicked.
 */
package com.cynevel.hallo.ui.call

import android.view.View

internal class EndCallClickListener(
        private val activity: VoiceCallActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.refuseFileName()
    }
}
