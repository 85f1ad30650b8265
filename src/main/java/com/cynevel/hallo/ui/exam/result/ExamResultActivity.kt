package com.cynevel.hallo.ui.exam.result

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.gyf.barlibrary.ImmersionBar
import com.cynevel.hallo.R
import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.base.BaseMvpActivity
import com.cynevel.hallo.custom.CustomDialog
import com.cynevel.hallo.event.ExamRefreshEvent
import com.cynevel.hallo.event.RxBus
import com.cynevel.hallo.model.bean.ExamResultBean
import com.cynevel.hallo.model.bean.SoulTestCommitBean
import com.cynevel.hallo.ui.exam.register.ExamResultPresenter
import kotlinx.android.synthetic.main.activity_exam_result.*

/**
 * 测试结果页面
 * commitBean.type == 1：查看已保存的结果（paperId 为 resultId）
 * 否则：刚答完的测试，按分数计算结果，可保存（/eltion/submit）
 */
class ExamResultActivity : BaseMvpActivity<ExamResultContract.Presenter>(), ExamResultContract.View2 {

    var commitBean: SoulTestCommitBean? = null

    override val layoutId: Int
        get() = R.layout.activity_exam_result

    override fun createPresenter(): ExamResultContract.Presenter = ExamResultPresenter()

    override fun initView() {
        super.initView()
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarView(viewExamResultBar)
                .statusBarDarkFont(true)
                .init()
        iv_back.setOnClickListener(ExamResultFinishListener(this))
        tvExamResultSubmit.setOnClickListener(ExamResultSubmitListener(this))
        tvExamResultUnlock.setOnClickListener { showMemberDialog() }
    }

    override fun setTitle() {
        super.setTitle()
        tv_title.text = getString(R.string.exed_exam_result_title)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        commitBean = intent.getSerializableExtra("commitBean") as SoulTestCommitBean?
        val bean = commitBean ?: return
        if (bean.type == 1) {
            tvExamResultSubmit.visibility = View.GONE
            presenter?.loadResult(bean.paperId)
        } else {
            presenter?.retryExam(bean.paperId, bean.score)
        }
    }

    /**
     * 保存成功
     */
    override fun hideLoading() {
        tvExamResultSubmit.visibility = View.GONE
        RxBus.getInstance().post(ExamRefreshEvent())
        CustomDialog()
                .setContent(getString(R.string.exed_exam_result_saved))
                .setContentGravity(Gravity.CENTER)
                .setStyle(CustomDialog.BUTTON_ONE)
                .setButton(getString(R.string.exam_commit_sure), ExamResultCloseDialogListener(this))
                .show(supportFragmentManager, "examResultSaved")
    }

    override fun showResult(result: ExamResultBean) {
        bindResult(result)
    }

    override fun showResultDetail(detail: ExamResultBean) {
        bindResult(detail)
    }

    private fun bindResult(result: ExamResultBean) {
        val r = result.eltionResult ?: return
        tvExamResultLevel.text = r.level
        tvExamResultHead.text = r.head
        tvExamResultContent.text = r.content
        // 详细解读仅会员可见
        val vip = HalloUserData.isVip()
        tvExamResultContent.visibility = if (vip) View.VISIBLE else View.GONE
        tvExamResultUnlock.visibility = if (vip) View.GONE else View.VISIBLE
    }

    private fun showMemberDialog() {
        CustomDialog()
                .setMessage(getString(R.string.exed_exam_result_vip_tips))
                .setPositiveButton(getString(R.string.user_add_vip_ok), ExamResultMemberDialogListener(this))
                .setNegativeButton(getString(R.string.user_add_vip_wait), null)
                .show(supportFragmentManager, "examResultVip")
    }

    companion object {
        fun start(context: Context, commitBean: SoulTestCommitBean) {
            val intent = Intent(context, ExamResultActivity::class.java)
            intent.putExtra("commitBean", commitBean)
            context.startActivity(intent)
        }
    }
}
