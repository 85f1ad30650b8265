/*
 * Shows the registration exam as a pager with one fragment per subject. It asks the presenter for
 * the exam on startup, builds the pages when the data arrives, and turns to the next page 500 ms
 * after an answer is picked. After a successful submit it opens a commit dialog whose confirm,
 * like the tvExamPass control, launches the main screen.
 */
package com.cynevel.hallo.ui.exam.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.Fragment

import com.gyf.barlibrary.ImmersionBar
import com.cynevel.hallo.R
import com.cynevel.hallo.base.BaseMvpActivity
import com.cynevel.hallo.model.bean.RegisterExamBean
import com.cynevel.hallo.ui.exam.register.fragment.ExamFragment

import kotlinx.android.synthetic.main.activity_exam.*

class ExamActivity : BaseMvpActivity<ExamContract.Presenter>(), ExamContract.View {

    // Bound to the thread that creates the activity, so delayed page moves run there.
    private val handler = Handler()

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, ExamActivity::class.java))
        }

    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The reply comes back through getRegisterExamDataSuccess or onFailure.
        presenter?.requestRegisterExam()
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarView(viewRegisterExamBar)
                .statusBarDarkFont(true)
                .init()

        tvExamPass.setOnClickListener(GoToMainOnClickListener(this))
    }

    override fun moveToNextPage(currentPage: Int) {
        handler.postDelayed(MoveToPageRunnable(this, currentPage), 500)
    }

    override fun onFailure() {

    }

    override val layoutId: Int
        get() = R.layout.activity_exam

    override fun createPresenter(): ExamContract.Presenter = ExamPresenterImpl()

    override fun getRegisterExamDataSuccess(data: RegisterExamBean) {
        val subjectVoList = data.paperDetailedVo.subjectVoList

        val fragmentList = arrayListOf<Fragment>()
        subjectVoList
                .withIndex()
                .forEach { fragmentList.add(ExamFragment.newInstance(data, it.index)) }

        viewPagerExam.adapter = ExamRegisterPagerAdapter(fragmentList, supportFragmentManager)
        // Set to the subject count so every page stays in memory; with 10 subjects, up to 10 pages
        // are kept on each side of the current one.
        viewPagerExam.offscreenPageLimit = subjectVoList.size
    }

    override fun showRegisterExamSuccess() {
        val examCommitDialog = ExamCommitDialog(this)
        examCommitDialog.show()

        examCommitDialog.setOnDialogClickListener(SubmitDialogListener(this))
    }
}
