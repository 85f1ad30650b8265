/*
 * Handles a tap on the name refresh icon: it spins the icon with a linear animation, then picks a
 * random entry from the activity's name list, stores it as the activity's name and shows it in the
 * nickname field.
 */
package com.cynevel.hallo.ui.register

import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.ImageView
import com.cynevel.hallo.R
import java.util.Random

internal class NameRefreshClickListener(private val activity: RegisterActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // 刷新按钮动画
        val anim = AnimationUtils.loadAnimation(activity, R.anim.anim_refresh)
        anim.interpolator = LinearInterpolator()
        activity.findViewById<ImageView>(R.id.ivRefreshName).startAnimation(anim)

        // nextInt needs a bound above zero, so randomNames must not be empty here.
        activity.name = activity.randomNames[Random().nextInt(activity.randomNames.size)]
        activity.findViewById<EditText>(R.id.etNickName).setText(activity.name)
    }
}
