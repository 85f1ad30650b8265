/*
 * Sends the address through DataManager and lets EmailSubscriber pass the reply to the attached
 * view.
 */
package com.cynevel.hallo.ui.email

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.net.DataManager

class EmailPresenterImpl: BasePresenter<EmailContract.View>(),EmailContract.Presenter{
    override fun sendEmail(emailData: String) {
        DataManager.getDataManager().sendEmailAddress(emailData).subscribe(
            EmailSubscriber(this,this))
    }
}
