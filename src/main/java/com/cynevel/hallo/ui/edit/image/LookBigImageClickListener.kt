/*
 * Forwards a click to the adapter's typeClickListener with the bound bean, which may be null, the
 * position and the "lookBigImage" tag.
 */
package com.cynevel.hallo.ui.edit.image

import android.view.View
import com.cynevel.hallo.model.bean.UserImageBean

class LookBigImageClickListener(val adapter: HalloUserImageEditAdapter, private val bean: UserImageBean?,
                                private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.typeClickListener?.onTypeClick(bean,position,"lookBigImage")
    }
}
