/*
 * Runnable that ends a like action in UserDetailFragment: it re-enables the like icon, cancels the
 * given toast and moves the fragment on to the next user.
 */
package com.cynevel.hallo.ui.user

import android.widget.ImageView
import android.widget.Toast
import com.cynevel.hallo.R

internal class DismissToastRunnable(
    private val fragment: UserDetailFragment,
    private val toast: Toast
) : Runnable {
    override fun run() {
        fragment.view!!.findViewById<ImageView>(R.id.iv_like).isEnabled = true
        toast.cancel()
        fragment.showNextUser()
    }
}
