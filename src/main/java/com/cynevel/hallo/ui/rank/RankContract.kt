/*
 * Pairs the rank screen's callback for a loaded RankBean with the presenter call that loads it by
 * user and token.
 */
package com.cynevel.hallo.ui.rank

import com.cynevel.hallo.base.BaseView
import com.cynevel.hallo.model.bean.RankBean

class RankContract {
    interface View : BaseView {
        fun getRankListSuccess(bean : RankBean)
    }

    interface Presenter : com.cynevel.hallo.base.Presenter {
        fun loadRank(userId:Long,accessToken:String)
    }

}
