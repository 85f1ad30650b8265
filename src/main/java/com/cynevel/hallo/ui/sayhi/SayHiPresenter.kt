package com.cynevel.hallo.ui.sayhi

import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.base.BasePresenter2
import com.cynevel.hallo.net.DataManager

class SayHiPresenter : BasePresenter2<SayHiContract.View>(), SayHiContract.Presenter {
    override fun loadFollows() {
        DataManager.getDataManager().getFollowList(1, HalloUserData.getInstance().city, 2,
                0, 1, 0, 0).subscribe(FollowListSubscriber(this, this))
    }

}
