/*
 * On the save click, gathers every profile field and passes them to the presenter's saveUserInfo
 * in one call. Text fields are read as displayed, while weight, height, love status, temperament,
 * city and province come from values that the picker and dialog callbacks stored earlier on the
 * activity.
 */
package com.cynevel.hallo.ui.my.details

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.cynevel.hallo.R

internal class SaveProfileClickListener(private val activity: UserInfoEditActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Without loaded user info, a user or a presenter, the click does nothing.
        val info = activity.userInfo ?: return
        val user = info.user ?: return
        val presenter = activity.presenter ?: return

        // The nickname is not trimmed, unlike signature, occupation, hobby and date address.
        val nickName = activity.findViewById<TextView>(R.id.etNickName)!!.text.toString()
        // Sex is not edited here; it is passed back unchanged from the loaded user.
        val sex = user.sex
        val birthday = activity.findViewById<TextView>(R.id.tv_birthday)!!.text.toString()
        val signature = activity.findViewById<EditText>(R.id.et_sign)!!.text.toString().trim()
        val weight = activity.selectedWeight
        val height = activity.selectedHeight
        val loveStatus = activity.selectedLoveStatus
        val temperament = activity.selectedTemperament
        val occupation = activity.findViewById<EditText>(R.id.et_occupation)!!.text.toString().trim()
        val city = activity.city
        val province = activity.province
        val hobby = activity.findViewById<EditText>(R.id.et_hobby)!!.text.toString().trim()
        val dateAddress = activity.findViewById<EditText>(R.id.et_date_address)!!.text.toString().trim()

        presenter.saveUserInfo(nickName, sex, birthday, signature, weight, height, loveStatus, temperament, occupation, city, province, hobby, dateAddress)
    }
}
