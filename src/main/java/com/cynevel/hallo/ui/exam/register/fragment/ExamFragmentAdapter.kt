/*
 * Binds exam answer beans to item rows. Each row shows the answer text, and its background and
 * text colour depend on isSelect. A tap is forwarded to the adapter's itemClickListener with the
 * bean and position.
 */
package com.cynevel.hallo.ui.exam.register.fragment

import android.content.Context
import android.support.v4.content.ContextCompat
import android.widget.TextView
import com.cynevel.hallo.R
import com.cynevel.hallo.custom.customrecycleview.CommonAdapter
import com.cynevel.hallo.custom.customrecycleview.ViewHolder
import com.cynevel.hallo.model.bean.RegisterExamBean

class ExamFragmentAdapter(context: Context?, layoutId: Int) : CommonAdapter<RegisterExamBean.PaperDetailedVoBean.SubjectVoListBean.AnswerListBean>(context, layoutId) {
    override fun convertItem(holder: ViewHolder?, data: RegisterExamBean.PaperDetailedVoBean.SubjectVoListBean.AnswerListBean?, position: Int) {
        val textView = holder?.getView(R.id.tvAnswerItem) as TextView
        textView.text = data?.answer
        // The !! throws when data is null, so every bound bean must be present. isSelect picks the
        // selected or unselected style.
        if (data?.isSelect!!) {
            textView?.setBackgroundResource(R.drawable.bg_answer_select)
            textView?.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            textView.setBackgroundResource(R.drawable.bg_answer_unselect)
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_8774B8))
        }

        // The position is captured at bind time and passed unchanged to the listener.
        holder.setOnItemClickListener {
            itemClickListener?.onItemClick(data, position)
        }
    }

}
