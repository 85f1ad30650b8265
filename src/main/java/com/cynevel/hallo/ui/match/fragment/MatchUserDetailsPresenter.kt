/*
 * Provides the card fragment's presenter, which adds no behavior of its own to BasePresenter.
 */
package com.cynevel.hallo.ui.match.fragment

import com.cynevel.hallo.base.BasePresenter

class MatchUserDetailsPresenter : BasePresenter<MatchUserDetailsContract.View2>(), MatchUserDetailsContract.Presenter
