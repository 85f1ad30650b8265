package com.cynevel.hallo.ui.rank

import com.cynevel.hallo.base.BaseView2
import com.cynevel.hallo.model.bean.RankBean

class RankContract {
    interface View : BaseView2 {
        fun getRankListSuccess(bean : RankBean)
    }

    interface Presenter : com.cynevel.hallo.base.Presenter {
        fun loadRank(userId:Long,accessToken:String)
    }

}
