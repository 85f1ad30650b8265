/*
 * On confirm, shows the temperament option at the picked index and stores a code on the activity
 * whose range depends on the loaded user's sex.
 */
package com.cynevel.hallo.ui.my.details

import android.support.v4.app.DialogFragment
import android.widget.TextView
import com.cynevel.hallo.R
import com.cynevel.hallo.custom.EditInfoDialog
import kotlin.jvm.internal.Ref

class TemperamentDialogCallback(private val activity: UserInfoEditActivity, private val temperamentOptions: Ref.ObjectRef<List<String>>, private val temperamentIndex: Ref.IntRef) : EditInfoDialog.EditInfoDialogCallback {

    override fun onConfirm(fragment: DialogFragment?) {
        val tvTemperament = activity.findViewById<TextView>(R.id.tv_temperament)
        // The label is set before the user checks, so it changes even when no code is stored
        // below.
        tvTemperament.text = temperamentOptions.element[temperamentIndex.element]

        val info = activity.userInfo ?: return
        val user = info.user ?: return

        // Values for sex 1 start after the six values used for sex 0
        when (user.sex) {
            // E.g. index 2 gives 3 for sex 0 and 9 for sex 1; any other sex value leaves the
            // stored code unchanged.
            0 -> {
                activity.selectedTemperament = temperamentIndex.element + 1
            }
            1 -> {
                activity.selectedTemperament = temperamentIndex.element + 7
            }
            else -> {
            }
        }
    }

    override fun onCancel(fragment: DialogFragment?) {}
}
