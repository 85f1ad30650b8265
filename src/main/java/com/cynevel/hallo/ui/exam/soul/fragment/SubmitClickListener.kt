/*
 * Shared click listener that posts a new SubmitEvent on the event bus for whichever subscriber
 * handles submission.
 */
package com.cynevel.hallo.ui.exam.soul.fragment

import android.view.View
import com.cynevel.hallo.event.RxBus
import com.cynevel.hallo.event.SubmitEvent

internal object SubmitClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        RxBus.getInstance().post(SubmitEvent())
    }

}
