/*
 * Empty presenter and view contracts for the answer fragment, built on the base types.
 */
package com.cynevel.hallo.ui.exam.soul.fragment

import com.cynevel.hallo.base.BaseView

class SoulExamFragmentContract {


    interface Presenter:com.cynevel.hallo.base.Presenter{

    }

    interface View :BaseView{

    }

}
