package com.cynevel.hallo.ui.match.fragment

import com.cynevel.hallo.base.BaseView2

class MatchUserDetailsContract {

    interface View2 : BaseView2

    interface Presenter : com.cynevel.hallo.base.Presenter
}
