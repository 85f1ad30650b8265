/*
 * Starts the sign and sign-log requests and subscribes observers that forward each successful
 * result to the attached view. signIn passes the tapped position along so the reply can name that
 * cell.
 */
package com.cynevel.hallo.ui.signin

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.net.DataManager

class SignInPresenter : BasePresenter<SignInContract.View>(), SignInContract.Presenter {

    override fun signIn(position:Int) {
        DataManager.getDataManager().sign().subscribe(SignObserver(this,position, this))
    }

    override fun loadSignLog() {
        DataManager.getDataManager().getSignLog().subscribe(SignLogObserver(this, this))
    }
}
