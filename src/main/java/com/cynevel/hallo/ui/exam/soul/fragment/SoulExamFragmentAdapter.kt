/*
 * Binds each answer to a row: it shows the answer text, styles the row by its isSelect flag, and
 * attaches a listener that reports taps through the adapter's itemClickListener.
 */
package com.cynevel.hallo.ui.exam.soul.fragment

import android.content.Context
import android.support.v4.content.ContextCompat
import android.widget.TextView
import com.cynevel.hallo.R
import com.cynevel.hallo.custom.customrecycleview.CommonAdapter
import com.cynevel.hallo.custom.customrecycleview.ViewHolder
import com.cynevel.hallo.model.bean.SoulSubjectBean.PaperDetailedVoBean.SubjectVoListBean.AnswerListBean

class SoulExamFragmentAdapter(context: Context?,layoutId: Int) : CommonAdapter<AnswerListBean>(context,layoutId) {

    override fun convertItem(holder: ViewHolder?, data: AnswerListBean?, position: Int) {

        val tvAnswer = holder?.getView(R.id.tvAnswerItem) as TextView
        tvAnswer.text = data?.answer

        // A null data or isSelect throws here. Selected rows get the filled background and white
        // text, and other rows get the unselected background and color_8774B8.
        if (data?.isSelect!!) {
            tvAnswer.setBackgroundResource(R.drawable.bg_answer_select)
            tvAnswer.setTextColor(ContextCompat.getColor(context,R.color.white))
        } else {
            tvAnswer.setBackgroundResource(R.drawable.bg_answer_unselect)
            tvAnswer.setTextColor(ContextCompat.getColor(context,R.color.color_8774B8))
        }

        //增加点击事件
        holder?.setOnItemClickListener(AnswerItemClickListener(this,data, position))
    }
}
