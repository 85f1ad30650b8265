/*
 * Keeps the send button tv_sendcomment in step with the comment input, changing its enabled state
 * and background together on every text change.
 */
package com.cynevel.hallo.ui.circle.detail

import android.widget.TextView
import com.cynevel.hallo.R
import com.cynevel.hallo.custom.SimpleTextWatcher
import kotlinx.android.synthetic.main.activity_circle_details.*

class CommentInputWatcher(private val activity: CircleDetailsActivity) : SimpleTextWatcher() {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Any character, even a single space, counts as non-empty and enables sending. Clearing
        // the field disables the button and restores the empty-text background.
        if (s.isNotEmpty()) {
            activity.tv_sendcomment.isEnabled = true
            activity.tv_sendcomment.setBackgroundResource(R.drawable.bg_attention_select)
        } else {
            activity.tv_sendcomment.isEnabled = false
            activity.tv_sendcomment.setBackgroundResource(R.drawable.bg_empty_text)
        }
    }


}
