package com.cynevel.hallo.ui.exam.soul

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.Fragment
import com.gyf.barlibrary.ImmersionBar
import com.cynevel.hallo.R
import com.cynevel.hallo.base.BaseMvpActivity
import com.cynevel.hallo.model.bean.SoulSubjectBean
import com.cynevel.hallo.model.bean.SoulTestCommitBean
import com.cynevel.hallo.ui.exam.result.ExamResultActivity
import com.cynevel.hallo.ui.exam.soul.fragment.SoulExamFragment
import kotlinx.android.synthetic.main.activity_soul_exam.*

/**
 * 灵魂测试答题页面：每题一页，选中答案后自动翻页，最后一题提交后进入结果页
 */
class SoulExamActivity : BaseMvpActivity<SoulExamContract.Presenter>(), SoulExamContract.View2 {

    private val handler = Handler()
    private var paperId: Int = 0
    private var paperName: String? = null

    override val layoutId: Int
        get() = R.layout.activity_soul_exam

    override fun createPresenter(): SoulExamContract.Presenter = SoulExamPresenter()

    override fun initView() {
        super.initView()
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarView(viewSoulExamBar)
                .statusBarDarkFont(true)
                .init()
        iv_back.setOnClickListener(SoulExamFinishListener(this))
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        paperId = intent.getIntExtra("paperId", 0)
        paperName = intent.getStringExtra("paperName")
        tv_title.text = paperName
        presenter?.loadSubject(paperId)
    }

    override fun showSubject(subject: SoulSubjectBean) {
        val subjects = subject.paperDetailedVo?.subjectVoList ?: return
        val fragmentList = arrayListOf<Fragment>()
        subjects.indices.forEach { fragmentList.add(SoulExamFragment.newInstance(subject, it, paperName ?: "")) }
        viewPagerExam.adapter = SoulExamRegisterPagerAdapter(fragmentList, supportFragmentManager)
        viewPagerExam.offscreenPageLimit = subjects.size
    }

    override fun showPage(page: Int) {
        handler.postDelayed(SoulExamNextPageRunnable(this, page), 500)
    }

    override fun showScore(paperId: Int, score: Int) {
        ExamResultActivity.start(this, SoulTestCommitBean(0, paperId, score))
        finish()
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        fun start(context: Context, paperId: Int, paperName: String?) {
            val intent = Intent(context, SoulExamActivity::class.java)
            intent.putExtra("paperId", paperId)
            intent.putExtra("paperName", paperName)
            context.startActivity(intent)
        }
    }
}
