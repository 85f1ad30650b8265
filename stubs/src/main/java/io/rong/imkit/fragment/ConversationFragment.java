// Stand-in for RongCloud IMKit's io.rong.imkit.fragment.ConversationFragment (not served by any package
// registry), written from the Hallo app's own calls; not RongCloud's source.
package io.rong.imkit.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

/**
 * The conversation screen: the conversation's messages (oldest first, kept up to date and marked read while
 * the screen is shown) and an input bar (hold-to-talk voice button, picture button, text field, send).
 * The conversation comes from the hosting activity's intent data,
 * rong://&lt;package&gt;/conversation/&lt;type&gt;?targetId=&lt;id&gt;&amp;title=&lt;title&gt;, as sent by
 * RongIM.startPrivateChat.
 */
public class ConversationFragment extends Fragment {
    private static final int REQUEST_PICK_IMAGE = 0x5243;
    private static final int MESSAGES_SHOWN = 200;
    /** Value given to each picture in {@link #onImageResult}'s map. */
    private static final int MEDIA_TYPE_IMAGE = 1;

    private Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
    private String targetId;
    private MessageListAdapter adapter;
    private ListView listView;
    private EditText input;
    private boolean refreshing;
    private MediaRecorder recorder;
    private File voiceFile;
    private long voiceStartedAt;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable storeObserver = () -> {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            refresh();
        } else {
            mainHandler.post(this::refresh);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        readConversation();
        adapter = onResolveAdapter(context);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        listView = new ListView(context);
        listView.setDivider(null);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onItemClick(view, position));
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            RongIM.ConversationClickListener listener = RongContext.getConversationClickListener();
            return listener != null
                    && listener.onMessageLongClick(view.getContext(), view, adapter.getItem(position).getMessage());
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        Button voice = new Button(context);
        voice.setText("Hold to talk");
        voice.setOnTouchListener((v, event) -> {
            onVoiceInputToggleTouch(v, event);
            return true;
        });
        Button image = new Button(context);
        image.setText("+");
        image.setOnClickListener(v -> pickImages());
        input = new EditText(context);
        Button send = new Button(context);
        send.setText("Send");
        send.setOnClickListener(v -> onSendToggleClick(v, input.getText().toString()));
        bar.addView(voice);
        bar.addView(image);
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(send);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.getInstance().addMessageStoreObserver(storeObserver);
        refresh();
    }

    @Override
    public void onPause() {
        RongIMClient.getInstance().removeMessageStoreObserver(storeObserver);
        stopRecording(false);
        super.onPause();
    }

    /** The adapter of the message list; override to filter or decorate the messages. */
    public MessageListAdapter onResolveAdapter(Context context) {
        return new MessageListAdapter(context);
    }

    /** Sends the text as a TextMessage and empties the input field. */
    public void onSendToggleClick(View v, String text) {
        if (text == null || text.trim().isEmpty() || targetId == null) {
            return;
        }
        send(TextMessage.obtain(text));
        if (input != null) {
            input.setText("");
        }
    }

    /**
     * Sends each picture as an ImageMessage.
     *
     * @param photos picture URI (or file path) to media type (1 = image), in the order chosen
     * @param origin whether the original pictures are sent
     */
    public void onImageResult(LinkedHashMap<String, Integer> photos, boolean origin) {
        if (photos == null || targetId == null) {
            return;
        }
        for (String photo : photos.keySet()) {
            Uri uri = Uri.parse(photo);
            if (uri.getScheme() == null) {
                uri = Uri.fromFile(new File(photo));
            }
            send(ImageMessage.obtain(uri, uri, origin));
        }
    }

    /** Deletes the failed message and sends its content again. */
    public void onResendItemClick(Message message) {
        if (message == null || message.getContent() == null) {
            return;
        }
        RongIM.getInstance().deleteMessages(new int[]{message.getMessageId()}, null);
        RongIM.getInstance().sendMessage(
                Message.obtain(message.getTargetId(), message.getConversationType(), message.getContent()),
                null, null, null);
    }

    /** Hold to record (needs RECORD_AUDIO); on release a clip of at least one second is sent as a VoiceMessage. */
    public void onVoiceInputToggleTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startRecording(v.getContext());
                break;
            case MotionEvent.ACTION_UP:
                stopRecording(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                stopRecording(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK_IMAGE) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        LinkedHashMap<String, Integer> photos = new LinkedHashMap<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    photos.put(clip.getItemAt(i).getUri().toString(), MEDIA_TYPE_IMAGE);
                }
            }
        } else if (data.getData() != null) {
            photos.put(data.getData().toString(), MEDIA_TYPE_IMAGE);
        }
        if (!photos.isEmpty()) {
            onImageResult(photos, false);
        }
    }

    private void readConversation() {
        Activity activity = getActivity();
        Uri uri = activity == null || activity.getIntent() == null ? null : activity.getIntent().getData();
        if (uri == null) {
            return;
        }
        targetId = uri.getQueryParameter("targetId");
        String typeName = uri.getLastPathSegment();
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            if (type.getName().equalsIgnoreCase(typeName)) {
                conversationType = type;
            }
        }
    }

    /** Marks the conversation read and reloads the list. */
    private void refresh() {
        if (refreshing || adapter == null || targetId == null || !isResumed()) {
            return;
        }
        refreshing = true;
        try {
            RongIM.getInstance().clearMessagesUnreadStatus(conversationType, targetId, null);
            RongIM.getInstance().getLatestMessages(conversationType, targetId, MESSAGES_SHOWN,
                    new RongIMClient.ResultCallback<List<Message>>() {
                        @Override
                        public void onSuccess(List<Message> messages) {
                            adapter.clear();
                            for (int i = messages.size() - 1; i >= 0; i--) {
                                adapter.add(UIMessage.obtain(messages.get(i)));
                            }
                            adapter.notifyDataSetChanged();
                            if (listView != null && adapter.getCount() > 0) {
                                listView.setSelection(adapter.getCount() - 1);
                            }
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                        }
                    });
        } finally {
            refreshing = false;
        }
    }

    private void onItemClick(View view, int position) {
        UIMessage item = adapter.getItem(position);
        Message message = item.getMessage();
        if (message.getMessageDirection() == Message.MessageDirection.SEND
                && message.getSentStatus() == Message.SentStatus.FAILED) {
            onResendItemClick(message);
            return;
        }
        RongIM.ConversationClickListener listener = RongContext.getConversationClickListener();
        if (listener != null && listener.onMessageClick(view.getContext(), view, message)) {
            return;
        }
        MessageContent content = message.getContent();
        RongContext.getMessageTemplate(content == null ? null : content.getClass())
                .onItemClick(view, position, content, item);
    }

    private void send(MessageContent content) {
        RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, content), null, null, null);
    }

    private void pickImages() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    private void startRecording(Context context) {
        stopRecording(false);
        try {
            voiceFile = new File(context.getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(voiceFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            voiceStartedAt = SystemClock.elapsedRealtime();
        } catch (Exception e) {
            // no microphone or no RECORD_AUDIO permission
            releaseRecorder();
        }
    }

    private void stopRecording(boolean sendIt) {
        if (recorder == null) {
            return;
        }
        int seconds = (int) ((SystemClock.elapsedRealtime() - voiceStartedAt) / 1000);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            sendIt = false;
        }
        releaseRecorder();
        if (sendIt && seconds >= 1 && targetId != null) {
            send(VoiceMessage.obtain(Uri.fromFile(voiceFile), seconds));
        } else if (voiceFile != null) {
            voiceFile.delete();
        }
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
