/*
 * On confirm of the edit dialog, reads the height and weight fields, stores each non-blank value
 * on the activity as an integer and shows both joined in one label.
 */
package com.cynevel.hallo.ui.my.details

import android.support.v4.app.DialogFragment
import android.widget.EditText
import android.widget.TextView
import com.cynevel.hallo.R
import com.cynevel.hallo.custom.EditInfoDialog

class HeightWeightDialogCallback(private val activity: UserInfoEditActivity, private val etHeight: EditText, private val etWeight: EditText) : EditInfoDialog.EditInfoDialogCallback {

    override fun onConfirm(fragment: DialogFragment?) {
        val height = etHeight.text.toString().trim()
        val weight = etWeight.text.toString().trim()
        // A blank field leaves the activity's stored value unchanged and is left out of the label,
        // e.g. height 170 with weight empty gives "170cm ", and both filled as 170 and 60 give
        // "170cm 60kg ".
        var heightWeight = ""
        if (height.isNotEmpty()) {
            // Integer.valueOf throws NumberFormatException if the trimmed text is not a plain
            // decimal number.
            activity.selectedHeight = Integer.valueOf(height)
            heightWeight = "$height" + "cm "
        }

        if (weight.isNotEmpty()) {
            activity.selectedWeight = Integer.valueOf(weight)
            heightWeight = heightWeight + weight + "kg "
        }

        val tvHeightWeight = activity.findViewById<TextView>(R.id.tv_height_weight)
        tvHeightWeight.text = heightWeight
    }

    override fun onCancel(fragment: DialogFragment?) {}
}
