/*
 * On click, toggles the gift popup when gifts are already loaded; otherwise it asks the presenter
 * to load them with argument 1.
 */
package com.cynevel.hallo.ui.call

import android.support.constraint.ConstraintLayout
import android.view.Gravity
import android.view.View
import com.cynevel.hallo.R

internal class GiftPopupClickListener(
        private val activity: VoiceCallActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (activity.gifts.isNotEmpty()) {
            // giftPopup must be set whenever gifts is non-empty, because the !! throws on a null
            // popup.
            if (activity.giftPopup?.isShowing!!) {
                activity.giftPopup?.dismiss()
            } else {
                activity.giftPopup?.apply {
                    // The coin text is refreshed from the presenter's price each time before the
                    // popup is shown at the bottom of cl_voice with zero offset.
                    setCoinBalance(activity.presenter?.price.toString())
                    showAtLocation(activity.findViewById<ConstraintLayout>(R.id.cl_voice), Gravity.BOTTOM, 0, 0)
                }
            }
        } else {
            activity.presenter?.loadGifts(1)
        }
    }
}
