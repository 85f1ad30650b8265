/*
 * Picks the row layout for an exam list item by its class: title, register paper or test paper.
 */
package com.cynevel.hallo.ui.exam.test

import com.cynevel.hallo.R
import com.cynevel.hallo.custom.customrecycleview.ViewTypeResolver
import com.cynevel.hallo.model.bean.SubjectListBean.PaperListVoBean.RegisterPaperBean
import com.cynevel.hallo.model.bean.SubjectListBean.PaperListVoBean.TestPaperBean
import com.cynevel.hallo.model.bean.TitleBean

internal object ItemLayoutResolver : ViewTypeResolver<Any> {
    override fun resolveViewType(item: Any?, position: Int): Int {
        // The layout id serves as the view type, any other item gives 0, and position is unused.
        return when (item) {
            is TitleBean -> R.layout.item_subject_title
            is RegisterPaperBean -> R.layout.item_subject_rigister_test
            is TestPaperBean -> R.layout.item_subject_soul_test
            else -> 0
        }
    }
}
