/*
 * Turns each contract call into a DataManager request and subscribes an observer from this
 * package. That observer forwards the success payload to the attached view, and the presenter
 * passes itself as both owner and BasePresenter.
 */
package com.cynevel.hallo.ui.circle.detail

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.net.DataManager

class CircleDetailsPresenter : BasePresenter<CircleDetailsContract.View>(), CircleDetailsContract.Presenter {

    companion object {
        const val FIRST_PAGE = 1
        const val DEFAULT_PAGE_SIZE = 10
    }

    /**
     * Last paging cursor sent through the two-argument getDynamicDetail. It starts at FIRST_PAGE
     * (1).
     */
    var pageNum = FIRST_PAGE.toLong()

    override fun impeach(userId: String) {
        DataManager.getDataManager().impeach(userId).subscribe(
                DeleteResultObserver(this, this, 1))
    }

    override fun deleteDynamic(dynamicId: Long, sync: Int) {
        DataManager.getDataManager().deleteDynamic(dynamicId, sync).subscribe(CommentResultObserver(this, this, 1))
    }

    override fun getDynamicDetail(dynamicId: Long) {
        DataManager.getDataManager().dynamicDetail(dynamicId).subscribe(DetailRefreshObserver(this, this))
    }

    override fun sendComment(dynamicId: Long, content: String, backUserId: String?) {
        DataManager.getDataManager().dynamicComment(dynamicId, content, backUserId)
                .subscribe(SendResultObserver(this, this))
    }

    /**
     * Stores last_id before the request is issued, so pageNum holds the requested cursor even if
     * the call then fails.
     */
    override fun getDynamicDetail(dynamicId: Long, last_id: Long) {
        this.pageNum = last_id
        DataManager.getDataManager().dynamicDetail(dynamicId,
                last_id).subscribe(StatusDetailObserver(this, this))
    }

    override fun zan(dynamicId: Long, type: Int) {
        DataManager.getDataManager().dynamicZan(dynamicId, type).subscribe(DynamicDeletedObserver(this, this))
    }

    override fun greet(userId: Long, sex: Int, helloStep: Int) {
        // userId and sex are sent as decimal strings, so 42 and 1 become "42" and "1"; helloStep
        // stays an Int.
        DataManager.getDataManager().sayHi(userId.toString(), sex.toString(), helloStep)
                .subscribe(SayHiObserver(this, this))
    }
}
