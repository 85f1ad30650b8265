/*
 * RxJava error consumer that prints each throwable's stack trace and rethrows nothing.
 */
package com.cynevel.hallo.ui.call

import io.reactivex.functions.Consumer

internal object ErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
