package com.cysaro.baselive.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 会话界面里视频通话结束消息的显示：居中一行文字
 */
@ProviderTag(messageContent = VideoCallEndMessage.class)
public class VideoCallTemplate extends IContainerItemProvider.MessageProvider<VideoCallEndMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        TextView view = new TextView(context);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding / 2, padding, padding / 2);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    @Override
    public void bindView(View v, int position, VideoCallEndMessage content, UIMessage message) {
        ((TextView) v).setText(content == null ? "" : content.getContent());
    }

    @Override
    public Spannable getContentSummary(VideoCallEndMessage data) {
        return new SpannableString(data == null || data.getContent() == null ? "" : data.getContent());
    }

    @Override
    public void onItemClick(View view, int position, VideoCallEndMessage content, UIMessage message) {
    }
}
