/*
 * Fetches one page of active people through DataManager, filtered by the stored city, and sends
 * the result to the view through MatchSubscriber.
 */
package com.cynevel.hallo.ui.match

import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.net.DataManager

class MatchPresenter : BasePresenter<MatchContract.View>(), MatchContract.Presenter {
    /**
     * The city is read once, when the presenter is built, so a later change does not reach later
     * queries.
     */
    private val queryCity: String? = HalloUserData.getInstance().city

    override fun loadMatchList(sex: Int, time: Int, page: Int, minAge: Int, maxAge: Int) {
        DataManager.getDataManager().activePerson(page, queryCity, sex, time, 3, minAge, maxAge)
                .subscribe(MatchSubscriber(this, this))
    }

}
