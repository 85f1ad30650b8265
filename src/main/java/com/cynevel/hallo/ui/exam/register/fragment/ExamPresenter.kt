/*
 * Presenter for the exam fragment that inherits everything from BasePresenter.
 */
package com.cynevel.hallo.ui.exam.register.fragment

import com.cynevel.hallo.base.BasePresenter

class ExamPresenter : BasePresenter<ExamFragmentContract.View>(), ExamFragmentContract.Presenter
