/*
 * Closes the sign-in screen when its back control is clicked.
 */
package com.cynevel.hallo.ui.signin

import android.view.View

internal class SignInBackListener(private val activity: SignInActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.finish()
    }
}
