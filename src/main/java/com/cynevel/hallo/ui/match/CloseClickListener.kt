/*
 * Closes the match screen, then cancels the endless animation set if one was created.
 */
package com.cynevel.hallo.ui.match

import android.view.View

class CloseClickListener(private val activity: MatchActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.finish()
        if (activity.animatorSet != null) {
            activity.animatorSet!!.cancel()
        }
    }
}
