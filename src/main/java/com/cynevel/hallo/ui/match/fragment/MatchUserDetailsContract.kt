/*
 * Declares empty view and presenter contracts for the match user card; they add nothing to the
 * base interfaces.
 */
package com.cynevel.hallo.ui.match.fragment

import com.cynevel.hallo.base.BaseView

class MatchUserDetailsContract {

    interface View2 : BaseView

    interface Presenter : com.cynevel.hallo.base.Presenter
}
