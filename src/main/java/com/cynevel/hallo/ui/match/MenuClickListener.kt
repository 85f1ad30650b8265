/*
 * Opens the match filter popup, which is built on the first click.
 */
package com.cynevel.hallo.ui.match

import android.view.View

class MenuClickListener(private val activity: MatchActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.initPop()
    }
}
