package com.cynevel.hallo.ui.message.detalis

import android.content.Context
import com.cynevel.hallo.base.BaseView
import com.cynevel.hallo.model.bean.CallUserInfo
import com.cynevel.hallo.model.bean.GiftBean
import com.cynevel.hallo.model.bean.SendGiftBean
import com.cynevel.hallo.net.BaseBean
import com.cynevel.hallo.others.agora.SingleVoiceInfo
import com.cynevel.hallo.others.rong.conversation.ReplyInfo

interface ConversationContract {

    interface View : BaseView {
        /** 点击了语音通话消息里的对方 */
        fun showCallUser(userInfo: CallUserInfo)

        fun showGiftList(gift: GiftBean)

        fun hideProgress()

        /** 礼物图片加载完成，列表回到底部 */
        fun clearChat()

        fun showError(bean: BaseBean)

        /** 对方输入状态，空时恢复标题 */
        fun showMessage(text: String?)

        fun showSendGiftResult(bean: SendGiftBean)

        fun showVoiceCall(voiceInfo: SingleVoiceInfo, callUserInfo: CallUserInfo)

        /** 打招呼的快捷回复选项 */
        fun showReplyOptions(replyInfo: ReplyInfo)
    }

    interface Presenter : com.cynevel.hallo.base.Presenter {
        fun setTargetId(targetId: String?)
        fun getUserInfo(targetId: String)
        fun getLastMessage()
        fun impeach(s: String)
        fun getGift(type: Int)
        fun senGiftRongImMessage(context: Context, describe: String, id: Int, name: String, imageUrl: String, type: Int, price: Int)
        fun sendGift(targetId: String, parttime_agora_channel: String?, giftId: Int)
        fun reportReplyQA(targetId: String?, optionId: Long?, strategyType: Int?)
        fun getTalkInfo(targetId: String, talkType: Int, isAuto: Int)
    }
}
