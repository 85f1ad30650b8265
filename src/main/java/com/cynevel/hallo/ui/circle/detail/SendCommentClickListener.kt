/*
 * A click only opens the activity's popup through initPopUpWindow; no request starts here.
 */
package com.cynevel.hallo.ui.circle.detail

import android.view.View

internal class SendCommentClickListener(private val activity: CircleDetailsActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.initPopUpWindow()
    }
}
