/*
 * Hides the activity's loading indicator; initData posts it with a three-second delay.
 */
package com.cynevel.hallo.ui.register

internal class DismissLoadingTask(private val activity: RegisterActivity) : Runnable {

    override fun run() {
        activity.showLoading(false)

    }

}
