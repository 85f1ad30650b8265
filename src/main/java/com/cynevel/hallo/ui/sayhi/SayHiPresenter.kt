/*
 * Requests the follow list with a fixed set of arguments plus the current user's city, and hands
 * the response to FollowListSubscriber.
 */
package com.cynevel.hallo.ui.sayhi

import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.net.DataManager

class SayHiPresenter : BasePresenter<SayHiContract.View>(), SayHiContract.Presenter {
    override fun loadFollows() {
        DataManager.getDataManager().activePerson(1, HalloUserData.getInstance().city, 2,
                0, 1, 0, 0).subscribe(FollowListSubscriber(this, this))
    }

}
