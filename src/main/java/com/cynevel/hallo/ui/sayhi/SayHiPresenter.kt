package com.cynevel.hallo.ui.sayhi

import com.cynevel.hallo.appinfo.UserDataStore
import com.cynevel.hallo.base.BasePresenter2
import com.cynevel.hallo.net.DataManager

class SayHiPresenter : BasePresenter2<SayHiContract.View>(), SayHiContract.Presenter {
    override fun loadFollows() {
        DataManager.instance.getFollowList(1, UserDataStore.instance.city, 2,
                0, 1, 0, 0).subscribe(FollowListSubscriber(this, this))
    }

}
