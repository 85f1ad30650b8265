/*
 * Click listener for one answer row that passes the row's bean and position to the adapter's
 * itemClickListener, or does nothing if none is set.
 */
package com.cynevel.hallo.ui.exam.soul.fragment

import android.view.View
import com.cynevel.hallo.model.bean.SoulSubjectBean.PaperDetailedVoBean.SubjectVoListBean.AnswerListBean

internal class AnswerItemClickListener(private val adapter: SoulExamFragmentAdapter, private val bean: AnswerListBean?, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.itemClickListener?.onItemClick(bean,position)
    }
}
