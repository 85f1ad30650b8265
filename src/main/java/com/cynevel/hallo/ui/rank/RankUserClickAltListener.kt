/*
 * Opens the user detail screen for the entry at a fixed position, looking that entry up in the
 * shared list only when the click happens.
 */
package com.cynevel.hallo.ui.rank

import android.content.Context
import android.view.View
import com.cynevel.hallo.model.bean.RankBean
import com.cynevel.hallo.ui.user.UserDetailActivity

class RankUserClickAltListener(private val context: Context,
                            private val data: ArrayList<RankBean.DateBean>,
                            private val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        UserDetailActivity.start(context, data[position].userid)
    }

}
