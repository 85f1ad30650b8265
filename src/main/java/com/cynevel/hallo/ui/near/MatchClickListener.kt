/*
 * Opens the match screen with the adapter's context whenever the bound view is clicked.
 */
package com.cynevel.hallo.ui.near

import android.view.View
import com.cynevel.hallo.ui.match.MatchActivity

internal class MatchClickListener(val adapter: NearAdapter) : View.OnClickListener {

    override fun onClick(v: View?) {
        MatchActivity.start(adapter.context)
    }
}
