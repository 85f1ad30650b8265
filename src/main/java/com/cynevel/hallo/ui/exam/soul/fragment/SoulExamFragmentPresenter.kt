/*
 * Presenter for the answer fragment that adds nothing beyond BasePresenter.
 */
package com.cynevel.hallo.ui.exam.soul.fragment

import com.cynevel.hallo.base.BasePresenter

class SoulExamFragmentPresenter:BasePresenter<SoulExamFragmentContract.View>(),SoulExamFragmentContract.Presenter{
}
