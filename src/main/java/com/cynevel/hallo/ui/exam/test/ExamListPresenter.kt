/*
 * Loads the subject list from DataManager and delivers it through SubjectListSubscriber. After
 * start, it also listens for ExamRefreshEvent on the main thread and reloads each time.
 */
package com.cynevel.hallo.ui.exam.test

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.net.DataManager
import com.cynevel.hallo.event.ExamRefreshEvent
import com.cynevel.hallo.event.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers

class ExamListPresenter : BasePresenter<ExamListContract.View>(), ExamListContract.Presenter {

    override fun loadSubjects() {
        val dataManager = DataManager.getDataManager()
        dataManager.getSubjectList().subscribe(SubjectListSubscriber(this, this))
    }

    override fun start() {
        super.start()
        // Every refresh event posted after start triggers a new loadSubjects call.
        RxBus.getInstance().toObservable(ExamRefreshEvent::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe(ExamRefreshSubscriber(this, this))
    }

}
