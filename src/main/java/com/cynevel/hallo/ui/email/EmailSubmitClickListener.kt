/*
 * On click, reads and trims the email field, rejects empty or malformed input with a toast, and
 * otherwise asks the activity's presenter to send the address.
 */
package com.cynevel.hallo.ui.email

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.cynevel.hallo.R
import java.util.regex.Pattern

class EmailSubmitClickListener(val activity: EmailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val editText = activity.findViewById<EditText>(R.id.etEmailAddress)
        val emailData = editText.text.toString().trim()
        if (TextUtils.isEmpty(emailData)) {
            Toast.makeText(activity, "email can not be empty ", Toast.LENGTH_SHORT).show()
            return
        }
        if (!Pattern.matches("^[a-z0-9A-Z]([-|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$", emailData)) {
            Toast.makeText(activity, "Incorrect mailbox format ", Toast.LENGTH_SHORT).show()
            return
        }
        activity.presenter?.sendEmail(emailData)
    }
}
