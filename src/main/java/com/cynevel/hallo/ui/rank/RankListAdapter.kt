package com.cynevel.hallo.ui.rank

import android.content.Context
import com.cynevel.hallo.custom.customrecycleview.CommonAdapter
import com.cynevel.hallo.custom.customrecycleview.MultipleType
import com.cynevel.hallo.custom.customrecycleview.ViewHolder

class RankListAdapter(context: Context?, type: MultipleType<Int>) : CommonAdapter<Int>(context, type) {

    override fun bindData(holder: ViewHolder?, data: Int?, position: Int) {
    }
}
