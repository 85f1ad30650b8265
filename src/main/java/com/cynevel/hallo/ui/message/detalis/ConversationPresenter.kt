/*
 * Presenter for a one-to-one chat screen: it stores the peer's targetId, makes network calls
 * through DataManager whose results go to small observer classes that call back into this
 * presenter's view, and sends gift messages through RongIM. start() subscribes five RxBus event
 * listeners that run on the main thread and also reach the view through this presenter.
 * setTargetId must be called before getLastMessage, senGiftRongImMessage, callUser and the two
 * subscribers that filter by targetId, because all of them read the stored value. Voice calls flow
 * from getTalkInfo to TalkInfoObserver, then either to callUser or to a toast.
 */
package com.cynevel.hallo.ui.message.detalis

import android.content.Context
import android.text.TextUtils
import com.cynevel.hallo.R
import com.cynevel.hallo.appinfo.HalloApplication
import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.event.ExtraMessageEvent
import com.cynevel.hallo.event.ImageLoadedEvent
import com.cynevel.hallo.event.InputStatusEvent
import com.cynevel.hallo.event.OverChatLimitEvent
import com.cynevel.hallo.event.RxBus
import com.cynevel.hallo.event.CallUserInfoEvent
import com.cynevel.hallo.model.bean.CallUserInfo
import com.cynevel.hallo.model.bean.TalkBean
import com.cynevel.hallo.net.DataManager
import com.cynevel.hallo.others.agora.SingleVoiceInfo
import com.cynevel.hallo.others.rong.RongIMHelper
import com.cynevel.hallo.others.rong.conversation.ReplyInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.rong.imkit.RongIM
import io.rong.imkit.userInfoCache.RongUserInfoManager
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo
import io.rong.message.TextMessage
import org.json.JSONObject

class ConversationPresenter : BasePresenter<ConversationContract.View>(), ConversationContract.Presenter {

    /**
     * Peer id of the open conversation; it is internal so ResetTitleSubscriber and
     * MessageExtraSubscriber can read it, and it stays null until setTargetId runs.
     */
    internal var targetId: String? = null

    /**
     * Values of ReplyInfo.extraType that setStatusByExtra matches; only SAY_HELLO leads to any
     * view change.
     */
    companion object {
        const val SAY_HELLO = "sayhello"
        const val REPLAY_HELLO = "replayhello"
        const val HELLO_GIFT = "hello_gift"
        const val AGREE_REPLY = "agreereply"
        const val ADD_REPLY = "addreply"
        const val ADD_GIFT_REPLY_DATE = "add_gift_reply_date"
        const val INVITE_DATE = "invitedate"
        const val INVITE_THEME = "invitetheme"
        const val RESPONSE_INVITE_THEME = "response_invitetheme"

    }


    /**
     * All five register methods share one pattern: take the RxBus stream for one event class, move
     * delivery to the Android main thread so the subscriber can touch the view, and pass this
     * presenter both as the subscriber's target and as its BasePresenter.
     */
    private fun registerResetTitleEvent() {
        RxBus.getInstance().toObservable(InputStatusEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResetTitleSubscriber(this, this))
    }

    private fun registerRefreshBottomEvent() {
        RxBus.getInstance().toObservable(ImageLoadedEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RefreshBottomSubscriber(this, this))
    }

    private fun registerCallVoiceBackEvent() {
        RxBus.getInstance().toObservable(CallUserInfoEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallUserInfoSubscriber(this, this))

    }

    private fun registerOverChatLimitEvent() {
        RxBus.getInstance().toObservable(OverChatLimitEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OverChatLimitSubscriber(this, this))

    }

    private fun registerSendGiftRefrteshEvent() {
        RxBus.getInstance().toObservable(ExtraMessageEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MessageExtraSubscriber(this, this))
    }

    override fun getUserInfo(targetId: String) {
        DataManager.getDataManager().getRongUserInfo(targetId).subscribe(UserInfoObserver(this, this))

    }

    override fun setTargetId(targetId: String?) {
        this.targetId = targetId
    }

    /**
     * TextUtils.isEmpty covers both null and "", so the !! below cannot throw; only the single
     * newest message is loaded, and LastMessageCallback hands it to PushMessageHandler.
     */
    override fun getLastMessage() {
        if (TextUtils.isEmpty(targetId)) return
        RongIMHelper.loadLatestMessages(targetId!!, 1, LastMessageCallback())
    }

    /**
     * Each call subscribes five new listeners, one per event type.
     */
    override fun start() {
        registerResetTitleEvent()
        registerSendGiftRefrteshEvent()
        registerOverChatLimitEvent()
        registerCallVoiceBackEvent()
        registerRefreshBottomEvent()
    }

    override fun impeach(s: String) {
        DataManager.getDataManager().impeach(s).subscribe(ReplyQaObserver(this, this, 1))
    }

    override fun getGift(type: Int) {
        DataManager.getDataManager().getGiftList(type).subscribe(GetGiftObserver(this, this, 1))
    }

    /**
     * Builds an empty-text TextMessage whose extra field carries the gift as JSON, with extratype
     * "chat_gift" plus the id, name, image URL, type and price. It then sends that message to the
     * stored targetId in a PRIVATE conversation. SendGiftCallback shows the gift toast with
     * imageUrl and describe only after the send succeeds.
     */
    override fun senGiftRongImMessage(context: Context, describe: String, id: Int, name: String, imageUrl: String, type: Int, price: Int) {
        val textMessage = TextMessage.obtain("");
        val extraStr = JSONObject()
                .put("extratype", "chat_gift")
                .put("presentId", id)
                .put("presentName", name)
                .put("presentSrc", imageUrl)
                .put("presentType", type)
                .put("presentPrice", price)
                .toString()
        textMessage.extra = extraStr;
        var message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, textMessage)
        message.setContent(textMessage)

        RongIM.getInstance().sendMessage(message, null, null,
                SendGiftCallback(context, imageUrl, describe))

    }

    /**
     * targetId is parsed with toLong, so a non-numeric id throws NumberFormatException before any
     * request is made; the result goes to SendGiftObserver, which shows it through
     * showSendGiftResult.
     */
    override fun sendGift(targetId: String, parttime_agora_channel: String?, giftId: Int) {
        DataManager.getDataManager().sendGift(targetId.toLong(), parttime_agora_channel, giftId).subscribe(SendGiftObserver(this, this, 1))
    }

    /**
     * The response goes to SayHelloObserver with progress policy 0, unlike the policy 1 that
     * impeach, getGift and sendGift use.
     */
    override fun reportReplyQA(targetId: String?, optionId: Long?, strategyType: Int?) {
        DataManager.getDataManager().reportQA(targetId, optionId, strategyType).subscribe(SayHelloObserver(this, this, 0))
    }

    /**
     * Starts the voice-call flow: TalkInfoObserver either passes the returned TalkBean to callUser
     * or shows a toast; targetId must parse as a Long.
     */
    override fun getTalkInfo(targetId: String, talkType: Int, isAuto: Int) {
        DataManager.getDataManager().getTalkInfo(targetId.toLong(), talkType, isAuto).subscribe(TalkInfoObserver(this, this))

    }

    /**
     * Reads the peer's UserInfo for targetId from RongUserInfoManager; if that returns null, the
     * user sees the "other is busy" tip and no call starts. The peer's userId must be numeric
     * because it goes through toLong, and the city comes from the current user's own
     * HalloUserData, not from the peer.
     */
    internal fun callUser(bean: TalkBean) {
        val userInfo: UserInfo? = RongUserInfoManager.getInstance().getUserInfo(targetId)
        if (userInfo != null) {
            var callUserInfo = CallUserInfo()
            callUserInfo.id = userInfo.userId.toLong()
            callUserInfo.name = userInfo.name
            callUserInfo.headerUrl = userInfo.portraitUri.toString()
            callUserInfo.sex = 0
            callUserInfo.age = 22
            callUserInfo.city = HalloUserData.getInstance().city
            var callInfo = SingleVoiceInfo()
            // agora_user_account becomes the call account and agora_person_account becomes the
            // extra; TalkInfoObserver has already turned away beans where the two are equal.
            // Direction is always CALL_OUT and type is always VOICE.
            callInfo.account = bean.agora_user_account
            callInfo.extra = bean.agora_person_account
            callInfo.channelId = bean.agora_channel
            callInfo.callDirection = SingleVoiceInfo.CallDirection.CALL_OUT.value
            callInfo.callType = SingleVoiceInfo.CallType.VOICE.value
            view?.showVoiceCall(callInfo, callUserInfo)
        } else {
            view?.shortToast(HalloApplication.context.getString(R.string.social_action_tips_other_is_busy))
        }
    }

    /**
     * A null messageExtra gives a null type and falls into else; every branch except SAY_HELLO is
     * empty.
     */
    internal fun setStatusByExtra(messageExtra: ReplyInfo?) {
        val type = messageExtra?.extraType
        when (type) {
            INVITE_DATE -> {
            }
            AGREE_REPLY -> {
            }
            ADD_REPLY -> {
            }
            ADD_GIFT_REPLY_DATE -> {
            }
            // Reply options are shown only when replayContent is non-null and has at least one
            // entry, so an empty list shows nothing.
            SAY_HELLO -> {
                // 当用户打招呼宣言时，会将可能回复的内容发送过来，客户端需要收到并做解析
                if (messageExtra != null && messageExtra.replayContent != null && messageExtra.replayContent.size > 0)
                    view?.showReplyOptions(messageExtra)

            }
            REPLAY_HELLO -> {
            }
            HELLO_GIFT -> {
            }
            INVITE_THEME -> {
            }
            RESPONSE_INVITE_THEME -> {
            }
            else -> {
            }
        }
    }

    /**
     * Sends a call-state record to the server; AgoraStateSubscriber receives the result.
     */
    internal fun submitAgroaState(opType: Int, agoraState: Int, agoraTimestamp: Long, agoraDuration: Int, isAuto: Int) {
        DataManager.getDataManager().submitAgoraState(opType, agoraState, agoraTimestamp, agoraDuration, isAuto).subscribe(AgoraStateSubscriber(this, this))
    }

}
