/*
 * Click listener that closes the soul exam screen by finishing its activity.
 */
package com.cynevel.hallo.ui.exam.soul

import android.view.View

internal class SoulExamFinishListener(private val activity: SoulExamActivity):	View.OnClickListener{
    override fun onClick(v: View?) {
        activity.finish()
    }

}
