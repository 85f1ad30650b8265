/*
 * Finishes the coin screen when its back icon is clicked.
 */
package com.cynevel.hallo.ui.silver

import android.view.View

internal class HalloCoinBackListener(private val activity: HalloCoinSilverActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.finish()
    }
}
