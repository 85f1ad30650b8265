/*
 * Message list adapter for a chat that keeps protocol signals out of view. Messages whose extra
 * JSON marks them as "typing" or "typing withdrawn" signals are dropped before they enter the
 * list. At bind time, for users who are not VIP, a text message from one fixed customer-service
 * sender that contains the common-questions string has its text replaced with a default text.
 */
package com.cynevel.hallo.ui.message.detalis;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.cynevel.hallo.R;
import com.cynevel.hallo.appinfo.HalloUserData;
import com.cynevel.hallo.others.rong.conversation.PushMessageHandler;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 过滤对方输入中的消息、输入回撤的取消占位符消息的消息列表适配器
 */
public class ConversationMessageAdapter extends MessageListAdapter {
    private Context mContext;

    public ConversationMessageAdapter(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * 过滤对方正在输入中的消息、输入回撤取消占位消息
     */
    @Override
    public void add(UIMessage msg) {
        // Messages are filtered on the way in, so signals never take a row or shift positions.
        String extra = PushMessageHandler.extractExtra(msg.getMessage());
        if(isInternalMessage(extra)){
            return;
        }
        super.add(msg);
    }

    @Override
    protected void bindView(View v, int position, UIMessage data) {
        //非会员时，客服发来的常见问题消息替换为默认文案
        if( TextUtils.equals(data.getSenderUserId(),"KEFU149881665023342")) {
            if (!HalloUserData.isVip()) {
                MessageContent msgCon = data.getContent();
                if (msgCon instanceof TextMessage) {
                    TextMessage txtMsg = (TextMessage) msgCon;
                    String txtCon = txtMsg.getContent();
                    if (!TextUtils.isEmpty(txtCon) && txtCon.contains(mContext.getString(R.string.chat_common_questions))) {
                        // The text is replaced on the message content object itself before the
                        // parent binds it, so the row shows the default text.
                        txtMsg.setContent(mContext.getString(R.string.chat_message_custom_service_default));
                    }
                }
            }
        }
        super.bindView(v, position, data);
    }
    /**
     * 对方正在输入/输入回撤，均不显示到消息列表
     */
    private boolean isInternalMessage(String extra) {
        boolean isInternal=false;
        // With no extra text, the message is treated as a normal one and shown.
        if (TextUtils.isEmpty(extra)) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(extra);
            // isNull is true both for a missing key and for a JSON null. For example,
            // {"extratype":"inputting_message"} returns true, while {} returns false.
            if (!jsonObject.isNull("extratype")) {
                String extraType = jsonObject.optString("extratype");
                if(TextUtils.equals(extraType,"inputting_message")||TextUtils.equals(extraType,"input_recall_message")) {
                    isInternal=true;
                }
            }
        } catch (JSONException e) {
            // Malformed JSON is logged and the message is treated as displayable.
            e.printStackTrace();
        }
        return isInternal;
    }
}
