/*
 * Fetches the ranking through DataManager and subscribes a RankDataSubscriber, passing itself both
 * as the result target and as its base presenter.
 */
package com.cynevel.hallo.ui.rank

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.net.DataManager

class RankPresenter : BasePresenter<RankContract.View>(), RankContract.Presenter {
    override fun loadRank(userId: Long, token: String) {
        DataManager.getDataManager().getRankingList(userId, token)
                .subscribe(RankDataSubscriber(this,this))
    }

}
