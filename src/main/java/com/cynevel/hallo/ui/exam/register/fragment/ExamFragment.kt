/*
 * Shows one question of a register exam, chosen by a page index. newInstance stores the exam bean
 * and the page in the arguments, and getIntentData reads them back. initData fills in the subject,
 * the "n/total" counter and the progress bar. The commit button is shown only on the last page.
 * Every answer's selection flag is cleared before the list goes to the adapter. A tapped answer
 * becomes the only one selected in the bean, an AnswerSelectedEvent is posted, and the list is
 * redrawn.
 */
package com.cynevel.hallo.ui.exam.register.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.cynevel.hallo.R
import com.cynevel.hallo.base.BaseFragment
import com.cynevel.hallo.event.AnswerSelectedEvent
import com.cynevel.hallo.event.RxBus
import com.cynevel.hallo.model.bean.RegisterExamBean
import kotlinx.android.synthetic.main.fragment_exam.*

class ExamFragment : BaseFragment<ExamFragmentContract.Presenter>(), ExamFragmentContract.View {

    private var mRegisterExamBean: RegisterExamBean? = null

    // Zero-based index into subjectVoList, so page 0 is shown as "1/N".
    private var pageNumber: Int = 0

    private var mAdapter: ExamFragmentAdapter? = null

    override fun createPresenter(): ExamFragmentContract.Presenter = ExamPresenter()

    override val layoutId: Int
        get() = R.layout.fragment_exam

    // Answer id of the last tapped answer. It is 0 until the first tap and is overwritten on each
    // tap.
    private var clickAnswerId: Int = 0

    private fun getIntentData() {
        // Both arguments must be present. If they are missing, the casts to non-null types throw.
        mRegisterExamBean = arguments?.getSerializable("data") as RegisterExamBean
        pageNumber = arguments?.getInt("page") as Int
    }

    override fun initView() {
        recycleExam.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mAdapter = ExamFragmentAdapter(mContext, R.layout.item_answer)
        recycleExam.adapter = mAdapter
        mAdapter?.setOnItemClickListener { _, position ->
            clickAnswerId = mRegisterExamBean?.paperDetailedVo?.subjectVoList?.get(pageNumber)?.answerList?.get(position)?.answerId!!

            //排他
            for (i in 0 until mRegisterExamBean?.paperDetailedVo?.subjectVoList?.get(pageNumber)?.answerList?.size!!) {
                mRegisterExamBean?.paperDetailedVo?.subjectVoList?.get(pageNumber)?.answerList?.get(i)?.isSelect = i == position
            }

            // The event carries indices rather than the answer id, so listeners identify the
            // choice by page and position.
            RxBus.getInstance().post(AnswerSelectedEvent(pageNumber, position))
            // A full redraw is needed because the previously selected row changes as well as the
            // tapped one.
            mAdapter?.notifyDataSetChanged()
        }

        tvCommitExam.setOnClickListener(CommitClickListener)
    }

    override fun initData() {
        getIntentData()
        tvSubject.text = mRegisterExamBean?.paperDetailedVo?.subjectVoList?.get(pageNumber)?.subject

        // For example, page 2 with paperCount 5 shows "3/5".
        tvPercent.text = (pageNumber + 1).toString() + "/" + mRegisterExamBean?.paperDetailedVo?.paperCount

        // let yields a Boolean, and a null paperDetailedVo yields null, which is not true, so the
        // button is hidden.
        if (mRegisterExamBean?.paperDetailedVo?.let {
                    pageNumber + 1 == it.paperCount
                } == true) {
            tvCommitExam.visibility = View.VISIBLE
        } else {
            tvCommitExam.visibility = View.GONE
        }

        // For example, page 2 of 5 gives 3 / 5 * 100 = 60.
        progressExam.progress = ((pageNumber + 1).toFloat() / (mRegisterExamBean?.paperDetailedVo?.paperCount?.toFloat()!!) * 100).toInt()



        // The cast throws if the answer list is null or is not an ArrayList.
        val beans = mRegisterExamBean?.paperDetailedVo?.subjectVoList?.get(pageNumber)?.answerList as ArrayList<RegisterExamBean.PaperDetailedVoBean.SubjectVoListBean.AnswerListBean>
        // Selections are reset whenever initData runs, so no answer starts highlighted.
        for (item in beans.indices) {
            mRegisterExamBean?.paperDetailedVo?.subjectVoList?.get(pageNumber)?.answerList?.get(item)?.isSelect = false
        }
        mAdapter?.replaceItems(beans)
    }

    companion object {

        /**
         * Use this factory so that getIntentData finds the "data" and "page" arguments.
         */
        fun newInstance(data: RegisterExamBean, page: Int): Fragment {
            val fragment = ExamFragment()
            val bundle = Bundle()
            bundle.putSerializable("data", data)
            bundle.putInt("page", page)
            fragment.arguments = bundle
            return fragment
        }
    }

}
