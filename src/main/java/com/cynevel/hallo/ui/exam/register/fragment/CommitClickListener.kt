/*
 * Stateless click handler that ignores the clicked view and posts a fresh CommitExamEvent on
 * RxBus.
 */
package com.cynevel.hallo.ui.exam.register.fragment

import android.view.View
import com.cynevel.hallo.event.CommitExamEvent
import com.cynevel.hallo.event.RxBus

internal object CommitClickListener : View.OnClickListener {

    override fun onClick(v: View?) {

        RxBus.getInstance().post(CommitExamEvent())
    }

}
