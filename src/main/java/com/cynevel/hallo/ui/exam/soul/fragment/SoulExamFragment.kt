/*
 * Shows one question of a soul exam: the question text, a progress label, the paper title and a
 * vertical list of answers. newInstance packs the whole paper, a zero-based page index and the
 * title into the arguments. initData reads them back and binds the question for that page. Taps on
 * an answer go to AnswerClickHandler. The submit button appears only on the last page and goes to
 * SubmitClickListener.
 */
package com.cynevel.hallo.ui.exam.soul.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.cynevel.hallo.R
import com.cynevel.hallo.base.BaseFragment
import com.cynevel.hallo.model.bean.SoulSubjectBean
import com.cynevel.hallo.ui.exam.register.fragment.ExamFragmentContract
import com.cynevel.hallo.ui.exam.register.fragment.ExamPresenter

class SoulExamFragment : BaseFragment<ExamFragmentContract.Presenter>(), ExamFragmentContract.View{
    companion object {
        /**
         * page indexes subjectVoList. paperName is used only as the displayed title.
         */
        fun newInstance(data: SoulSubjectBean, page: Int, paperName: String): Fragment {
            val f = SoulExamFragment()
            val bundle = Bundle()
            bundle.putSerializable("data", data)
            bundle.putInt("page", page)
            bundle.putString("paperName", paperName)
            f.arguments = bundle
            return f
        }
    }
    /**
     * Holds the whole paper, not just this page's question.
     */
    internal var examBean: SoulSubjectBean? = null
    /**
     * Zero-based question index, shown to the user as pageNumber + 1.
     */
    internal var pageNumber: Int = 0
    internal var adapter: SoulExamFragmentAdapter? = null
    internal var clickAnswerId: Int = 0
    private var paperName: String? = null

    override val layoutId: Int
        get() = R.layout.fragment_soul_exam

    private fun parseArguments() {
        // The as casts throw when the arguments are missing, because null cannot be cast to the
        // non-null types.
        examBean = arguments?.getSerializable("data") as SoulSubjectBean
        pageNumber = arguments?.getInt("page") as Int
        paperName = arguments?.getString("paperName")
    }

    override fun createPresenter(): ExamFragmentContract.Presenter {
        return ExamPresenter()
    }

    override fun initView() {
        // Answers are listed top to bottom, not reversed.
        view!!.findViewById<RecyclerView>(R.id.recycleExam).layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        adapter = SoulExamFragmentAdapter(mContext, R.layout.item_answer)
        view!!.findViewById<RecyclerView>(R.id.recycleExam).adapter = adapter
        // initData fills this adapter; if it is still null there, replaceItems is skipped through
        // ?.
        adapter?.setOnItemClickListener(AnswerClickHandler(this))
        // SubmitClickListener is a single object shared by every page's submit button.
        view!!.findViewById<TextView>(R.id.tvCommitExam).setOnClickListener(SubmitClickListener)
    }

    override fun initData() {
        parseArguments()
        // get throws if pageNumber is not below the number of questions.
        view!!.findViewById<TextView>(R.id.tvSubject).text = examBean?.paperDetailedVo?.subjectVoList?.get(pageNumber)?.subject
        // Progress label: with pageNumber 2 and paperCount 10 it reads 3/10.
        view!!.findViewById<TextView>(R.id.tvPercent).text = ((pageNumber + 1).toString() + "/" + examBean?.paperDetailedVo?.paperCount)
        // Only the last page shows submit. With paperCount 10, only pageNumber 9 matches, since 9
        // + 1 == 10.
        view!!.findViewById<TextView>(R.id.tvCommitExam).visibility = if (((pageNumber + 1) == examBean?.paperDetailedVo?.paperCount)) View.VISIBLE else View.GONE

        view!!.findViewById<TextView>(R.id.tvExamSoulTitle).text = paperName
        // The cast throws if the answer list is null or is not an ArrayList.
        val list = examBean?.paperDetailedVo?.subjectVoList?.get(pageNumber)?.answerList as ArrayList<SoulSubjectBean.PaperDetailedVoBean.SubjectVoListBean.AnswerListBean>
        // Every answer's selection flag on this page is cleared each time data is bound, so the
        // list starts with nothing marked.
        list.forEach {
            it.isSelect = false
        }
        adapter?.replaceItems(list)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
