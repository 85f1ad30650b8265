/*
 * Screen that lists exam papers. initView styles the status bar and builds the list, initData asks
 * the presenter to load subjects, and the presenter then calls getSubjectListSuccess with the
 * result. The list mixes title rows, one register paper and the test papers. ItemLayoutResolver
 * picks each row's layout, and ExamListItemActionListener handles taps according to their type
 * string.
 */
package com.cynevel.hallo.ui.exam.test

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.gyf.barlibrary.ImmersionBar
import com.cynevel.hallo.R
import com.cynevel.hallo.base.BaseMvpActivity
import com.cynevel.hallo.model.bean.SubjectListBean
import com.cynevel.hallo.model.bean.TitleBean
import kotlinx.android.synthetic.main.activity_exam_list.*

class ExamListActivity : BaseMvpActivity<ExamListContract.Presenter>(), ExamListContract.View {
    override val layoutId: Int
        get() = R.layout.activity_exam_list

    private var mAdapter: ExamListAdapter? = null
    // Reused across loads, it holds TitleBean, register paper and test paper objects in display
    // order.
    private var dataList: ArrayList<Any>? = null

    private fun initRecycle() {
        recycleSubject.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recycleSubject.itemAnimator = DefaultItemAnimator()
        // The resolver maps each item's class to a row layout.
        mAdapter = ExamListAdapter(this, ItemLayoutResolver)
        recycleSubject.adapter = mAdapter
        mAdapter?.setOnTypeClickListener(ExamListItemActionListener(this))
    }

    override fun setTitle() {
        super.setTitle()
        tv_title.text = getString(R.string.test_title)
        iv_back.setOnClickListener(BackClickListener(this))
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The result arrives later through getSubjectListSuccess.
        presenter?.loadSubjects()
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarView(viewSubjectBar)
                .statusBarDarkFont(true).init()

        initRecycle()

    }

    override fun createPresenter(): ExamListContract.Presenter {
        return ExamListPresenter()
    }

    // The old list is cleared, or created on the first load, so a reload replaces rows instead of
    // appending them.
    override fun getSubjectListSuccess(data: SubjectListBean) {
        if (dataList != null) {
            dataList!!.clear()
        } else {
            dataList = ArrayList()
        }
        // When paperListVo is null, nothing is handed to the adapter.
        if (data.paperListVo != null) {
            val bean = data.paperListVo!!
            // The order is title, register paper, second title, then every test paper, so two test
            // papers give five items.
            dataList!!.add(TitleBean(0, getString(R.string.test_first)))
            dataList!!.add(bean.registerPaper)
            dataList!!.add(TitleBean(1, getString(R.string.test_soul)))
            for (testBean in bean.testPaper) {
                dataList!!.add(testBean)
            }
            mAdapter?.replaceItems(dataList!!)
        }
    }

    companion object {
        /**
         * Opens this screen from any context without extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, ExamListActivity::class.java)
            context.startActivity(intent)
        }
    }

}
