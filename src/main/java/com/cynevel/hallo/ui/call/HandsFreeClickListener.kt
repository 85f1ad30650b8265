/*
 * Flips the hands-free button's selected state on each click and passes the new state to the
 * presenter, so selected means speakerphone on; it looks up layout_hands_free itself rather than
 * using the clicked view.
 */
package com.cynevel.hallo.ui.call

import android.view.View
import android.widget.TextView
import com.cynevel.hallo.R

internal class HandsFreeClickListener(
        private val activity: VoiceCallActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        val handsFreeButton = activity.findViewById<TextView>(R.id.layout_hands_free)
        handsFreeButton.isSelected = !handsFreeButton.isSelected
        activity.presenter?.setSpeakerphone(handsFreeButton.isSelected)
    }
}
