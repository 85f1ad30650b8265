package com.cynevel.hallo.ui.match

import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.net.DataManager

class MatchPresenter : BasePresenter<MatchContract.View2>(), MatchContract.Presenter {
    private val userId: String = HalloUserData.getInstance().city

    override fun loadMatchList(page: Int, minAge: Int, maxAge: Int, minHeight: Int, maxHeight: Int) {
        DataManager.getDataManager().loadMatchList(page, userId, minAge, maxAge, 3, minHeight, maxHeight)
                .subscribe(MatchSubscriber(this, this))
    }

}
