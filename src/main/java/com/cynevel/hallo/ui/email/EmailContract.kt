/*
 * View and presenter pair for email binding: the presenter sends the address, and the view
 * receives the raw server reply.
 */
package com.cynevel.hallo.ui.email

import com.cynevel.hallo.base.BaseView
import com.cynevel.hallo.net.BaseBean

class EmailContract {
    interface View : BaseView {
        fun sendEmailDataSuccess(bean: BaseBean)
    }

    interface Presenter : com.cynevel.hallo.base.Presenter {
        fun sendEmail(emailData: String)
    }
}
