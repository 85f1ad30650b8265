/*
 * Sends feedback text through the data manager, and FeedbackSubscriber passes a successful
 * response back to the view.
 */
package com.cynevel.hallo.ui.suggestion

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.net.DataManager

class SuggestionPresenter : BasePresenter<SuggestionContract.View>(),SuggestionContract.Presenter {

    override fun submitFeedback(content: String)=DataManager.getDataManager().feedback(content).subscribe(FeedbackSubscriber(this, this))

}
