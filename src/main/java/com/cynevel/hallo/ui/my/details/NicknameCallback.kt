/*
 * Shows the confirmed username in the nickname field; the save listener later reads that field's
 * text as the nickname to save.
 */
package com.cynevel.hallo.ui.my.details

import android.widget.TextView
import com.cynevel.hallo.R

internal class NicknameCallback(private val activity: UserInfoEditActivity) : ChangeUsernameDialog.OnUsernameConfirmListener {

    override fun onUsernameConfirmed(username: String?) {
        val tvUsername = activity.findViewById<TextView>(R.id.etNickName)
        tvUsername.text = username
    }
}
