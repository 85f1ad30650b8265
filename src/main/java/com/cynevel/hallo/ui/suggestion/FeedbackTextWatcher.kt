/*
 * Greys out the submit text when the feedback box is empty and restores the title color otherwise;
 * only afterTextChanged does any work.
 */
package com.cynevel.hallo.ui.suggestion

import android.text.Editable
import android.text.TextWatcher
import com.cynevel.hallo.R

class FeedbackTextWatcher constructor(private val activity: SuggestionActivity) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        if (editable!=null){
            // Checks the raw length, so text of only spaces still shows the active color even
            // though submit rejects it after trimming.
            if (editable.length==0){
                activity.tvSubmit.setTextColor(activity.resources.getColor(R.color.black_cccccc))
            }else{
                activity.tvSubmit.setTextColor(activity.resources.getColor(R.color.title_color))
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }
}
