/*
 * Submits the trimmed feedback text through the activity's presenter, or shows the feedback hint
 * when nothing remains after trimming.
 */
package com.cynevel.hallo.ui.suggestion

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import com.cynevel.hallo.R

class SubmitClickListener constructor(private val activity: SuggestionActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val editText = activity.findViewById<EditText>(R.id.et_feedback)
        val content = editText.text.toString().trim()
        if (!TextUtils.isEmpty(content)) {
            // If feedbackPresenter returns null, nothing is sent and no toast appears.
            activity.feedbackPresenter()?.submitFeedback(content)
        } else {
            activity.shortToast(activity.getString(R.string.feedback_hint))
        }
    }
}
