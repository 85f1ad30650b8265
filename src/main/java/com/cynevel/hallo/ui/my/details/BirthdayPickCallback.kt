/*
 * Writes the date chosen in the time picker into the birthday field using the day format from
 * DateFormats; the text of that field is what the save listener sends as the birthday.
 */
package com.cynevel.hallo.ui.my.details

import android.view.View
import android.widget.TextView
import com.cynevel.hallo.R
import com.cynevel.hallo.custom.picker.TimePicker
import com.cynevel.hallo.util.DateFormats
import java.util.Date

internal class BirthdayPickCallback(private val activity: UserInfoEditActivity) : TimePicker.TimeSelectListener {

    override fun onTimeSelected(date: Date?, view: View?) {
        val tvBirthday = activity.findViewById<TextView>(R.id.tv_birthday)
        tvBirthday.text = DateFormats.getDayFormat().format(date)
    }
}
