/*
 * Subscriber that runs the given callback once for each emitted value. Each value is first cast to
 * Number and converted to Int, so a non-numeric emission throws ClassCastException before the
 * callback runs.
 */
package com.cynevel.hallo.ui.call

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.event.BaseSubscriber

class RunnableResultObserver internal constructor(private val owner: VoiceCallPresenter, private val callback: Runnable, presenter: BasePresenter<*>?) : BaseSubscriber<Any>(presenter) {

    fun runWithResult(i: Int) {
        callback.run()
    }

    override fun onNext(commentId: Any) {
        runWithResult((commentId as Number).toInt())
    }
}
