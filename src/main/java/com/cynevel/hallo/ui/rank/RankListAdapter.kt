/*
 * Lists plain integers, with each row's layout chosen by the given resolver. convertItem binds
 * nothing, so every row shows its layout as inflated.
 */
package com.cynevel.hallo.ui.rank

import android.content.Context
import com.cynevel.hallo.custom.customrecycleview.CommonAdapter
import com.cynevel.hallo.custom.customrecycleview.ViewTypeResolver
import com.cynevel.hallo.custom.customrecycleview.ViewHolder

class RankListAdapter(context: Context?, type: ViewTypeResolver<Int>) : CommonAdapter<Int>(context, type) {

    override fun convertItem(holder: ViewHolder?, data: Int?, position: Int) {
    }
}
