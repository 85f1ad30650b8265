/*
 * Handles a tap on an answer of the current question. It stores that answer's id on the fragment,
 * marks only that answer as selected, posts the choice on the event bus and redraws the list. The
 * fragment must already hold exam data and a valid pageNumber.
 */
package com.cynevel.hallo.ui.exam.soul.fragment

import com.cynevel.hallo.custom.customrecycleview.ItemClickListener
import com.cynevel.hallo.model.bean.SoulSubjectBean.PaperDetailedVoBean.SubjectVoListBean.AnswerListBean
import com.cynevel.hallo.event.AnswerSelectedEvent
import com.cynevel.hallo.event.RxBus

internal class AnswerClickHandler internal constructor(private val fragment: SoulExamFragment) : ItemClickListener<AnswerListBean> {
    override fun onItemClick(bean: AnswerListBean?, position: Int) {

        // The answer is found by position, not by the bean argument, and any null in this chain
        // throws.
        fragment.clickAnswerId = fragment.examBean?.paperDetailedVo?.subjectVoList!!.get(fragment.pageNumber)?.answerList!!.get(position)?.answerId!!

        var size = fragment.examBean?.paperDetailedVo?.subjectVoList!!.get(fragment.pageNumber)?.answerList!!.size
        //只选中被点击的答案
        for (i in 0..(size-1)){
            if (i==position){
                fragment.examBean?.paperDetailedVo?.subjectVoList?.get(fragment.pageNumber)?.answerList?.get(i)?.isSelect =true
            }else{
                fragment.examBean?.paperDetailedVo?.subjectVoList?.get(fragment.pageNumber)?.answerList?.get(i)?.isSelect =false
            }
        }

        // The event carries the page number and answer index, and it is posted before the list is
        // redrawn.
        RxBus.getInstance().post(AnswerSelectedEvent(fragment.pageNumber,position))

        fragment.adapter?.notifyDataSetChanged()
    }


}
