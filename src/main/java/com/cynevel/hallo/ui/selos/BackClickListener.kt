/*
 * Closes the stamp screen when the back control is tapped.
 */
package com.cynevel.hallo.ui.selos

import android.view.View

class BackClickListener(private val activity: SelosActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
