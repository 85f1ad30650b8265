/*
 * Draws chat text messages and decorates their text from a JSON extra before the base text
 * provider draws them. bindView may first mark the user's own older messages as read. It then
 * calls applyExtras, which edits the message's shared SpannableStringBuilder for each key present:
 * it colours a phrase, adds a video-call or cancelled-audio icon at one end, or replaces the whole
 * text with a sender label and a gift image. getContentSummary builds the list preview: the text
 * cut to 100 characters, or a gift label when the text is empty and the extra names a present.
 */
package com.cynevel.hallo.others.rong.conversation2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.cynevel.hallo.R;
import com.cynevel.hallo.appinfo.HalloApplication;
import com.cynevel.hallo.appinfo.HalloUserData;
import com.cynevel.hallo.util.BitmapCache;
import com.cysaro.plugin.util.BitmapLoader;
import com.cynevel.hallo.util.CommonUtils;

import io.rong.imkit.RongContext;
import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

@ProviderTag(messageContent = TextMessage.class, showReadState = true)
public class PresentTextMessageProvider extends TextMessageItemProvider{

    static final String TAG = "g";
    /**
     * Set in appendPresentImage to the builder that message.getTextMessageContent() returns, so
     * each gift bind overwrites this provider-wide field.
     */
    SpannableStringBuilder contentBuilder;
    /**
     * Pixel text size of the bound view, truncated to int. Used as the target size when enlarging
     * small gift images.
     */
    int textSize;
    /**
     * Tied to the looper of the thread that constructs this provider, and given this provider.
     */
    private Handler handler = new ImageSpanHandler(this, Looper.myLooper());

    /**
     * applyExtras runs before super.bindView, so the base provider gets text that has already been
     * decorated.
     */
    @Override
    public void bindView(View v, int position, TextMessage content, UIMessage message) {
        // Own messages sent more than 30 seconds ago are shown as read
        if(RongContext.getInstance().getResources().getBoolean(R.bool.rc_read_receipt) &&
                (System.currentTimeMillis() - message.getSentTime()) > 30*1000 &&
                message.getSentStatus() == Message.SentStatus.SENT &&
                TextUtils.equals(message.getSenderUserId(), HalloUserData.getInstance().getUserId() + ""))
        {
            // The test is strictly greater than 30 s. A SENT message from the current user that is
            // 31 s old becomes READ; one that is exactly 30 s old stays SENT. The sender id is
            // compared as a string against the user id plus "".
            message.setSentStatus(Message.SentStatus.READ);
        }
        applyExtras(v, content, message, position);
        super.bindView(v, position, content, message);
    }

    @Override
    public Spannable getContentSummary(Context context, TextMessage msg) {
        // A null message gives no preview.
        if(msg == null){
            return null;
        }
        String content = msg.getContent();
        if(!TextUtils.isEmpty(content)){
            // A 150-character text keeps only characters 0 to 99.
            if (content.length() > 100) {
                content = content.substring(0, 100);
            }
            return new SpannableString(AndroidEmoji.ensure(content));
        }else{
            // Empty text falls back to the extra. Only a JSON object with a non-null "presentSrc"
            // gives a preview, which is the gift label.
            content = msg.getExtra();
            if(!TextUtils.isEmpty(content)){
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    if(!jsonObject.isNull("presentSrc")){
                        return new SpannableString(HalloApplication.application.getResources().getString(R.string.conversation_item_gift));
                    }
                } catch (JSONException e) {
                    // A malformed extra is only printed, and the method goes on to return null.
                    e.printStackTrace();
                }
            }
        }
        // Also reached when the text is empty and the extra has no non-null "presentSrc".
        return null;
    }

    /**
     * The keys are checked in a fixed order: extratext, extracall, extratalk, presentSrc. Each
     * step edits the same builder. presentSrc comes last and clears the text and spans, so it
     * drops the colouring and icons added before it.
     */
    private void applyExtras(View v, TextMessage content, UIMessage message, int position) {
        // An extra that is not valid JSON leaves the message unchanged.
        if(!CommonUtils.isValidJson(content.getExtra())){
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(content.getExtra());
            if(!jsonObject.isNull("extratext")){
                // Default colour, used when "textcolor" is absent or JSON null.
                String textColor = "#5b7993";
                if(!jsonObject.isNull("textcolor")){
                    textColor = jsonObject.optString("textcolor");
                }
                String extraText = jsonObject.optString("extratext");
                colorMatchedText(extraText, textColor, message);
            }

            if(!jsonObject.isNull("extracall")){
                String extracall = jsonObject.optString("extracall");
                addVideoCallIcon(extracall, message, v.getContext());
            }

            if(!jsonObject.isNull("extratalk")){
                String extratalk = jsonObject.optString("extratalk");
                addAudioCancelIcon(extratalk, message, v.getContext());
            }

            if(!jsonObject.isNull("presentSrc")){
                String presentSrc = jsonObject.optString("presentSrc");
                appendPresentImage(presentSrc, message, v, content, position);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Colours every non-overlapping occurrence of matchedText in the message text. For content "ab
     * ab" and matchedText "ab", spans cover [0,2) and [3,5). Nothing is coloured when the phrase
     * is absent.
     */
    private void colorMatchedText(String matchedText, String color, UIMessage message){
        SpannableStringBuilder textMessageContent = message.getTextMessageContent();
        String content = textMessageContent.toString();
        if(content.contains(matchedText)){
            int parsedColor;
            try {
                // A colour string that cannot be parsed, or an empty one, is logged and replaced
                // by the default colour.
                parsedColor = Color.parseColor(color);
            } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
                Log.e(TAG, e.toString());
                parsedColor = Color.parseColor("#5b7993");
            }
            List<Integer> indexList = new ArrayList<>();
            // Pattern.quote makes regex characters in the phrase match literally.
            Matcher matcher = Pattern.compile(Pattern.quote(matchedText)).matcher(content);
            while(matcher.find()){
                int start = matcher.start();
                indexList.add(start);
            }
            if(indexList.size() > 0){
                for(int i = 0 ; i < indexList.size(); i ++){
                    textMessageContent.setSpan(new ForegroundColorSpan(parsedColor),
                            indexList.get(i), indexList.get(i) + matchedText.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

        }

    }

    /**
     * Makes sure the marker text is present, then covers it with the cancelled-audio icon. For
     * sent messages the marker goes at the end after a tab; for received ones it goes at the
     * front, followed by a tab. The contains check stops a rebind from adding it twice.
     */
    private void addAudioCancelIcon(String extratalk, UIMessage message, Context context) {
        SpannableStringBuilder textMessageContent = message.getTextMessageContent();
        if(!textMessageContent.toString().contains(extratalk)) {
            if (message.getMessageDirection() == Message.MessageDirection.SEND) {
                textMessageContent.append("\t" + extratalk);
            } else {
                textMessageContent.insert(0, extratalk + "\t");
            }
        }

        String content = textMessageContent.toString();
        // A marker found only in the middle of the text matches neither branch and gets no icon.
        // Both ends use the same drawable.
        if(content.startsWith(extratalk)){
            textMessageContent.setSpan(new ImageSpan(context, R.drawable.rc_voip_audio_left_cancel), 0 , extratalk.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }else if(content.endsWith(extratalk)){
            textMessageContent.setSpan(new ImageSpan(context, R.drawable.rc_voip_audio_left_cancel), content.length() - extratalk.length(), content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Works like addAudioCancelIcon, but adds no tab and uses a left icon at the start and a right
     * icon at the end.
     */
    private void addVideoCallIcon(String extracall, UIMessage message, Context context) {
        SpannableStringBuilder textMessageContent = message.getTextMessageContent();
        if(!textMessageContent.toString().contains(extracall)) {
            if (message.getMessageDirection() == Message.MessageDirection.SEND) {
                textMessageContent.append(extracall);
            } else {
                textMessageContent.insert(0, extracall);
            }
        }
        String content = textMessageContent.toString();
        if(content.startsWith(extracall)){
            textMessageContent.setSpan(new ImageSpan(context, R.drawable.icon_video_call_left), 0 , extracall.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }else if(content.endsWith(extracall)){
            textMessageContent.setSpan(new ImageSpan(context, R.drawable.icon_video_call_right), content.length() - extracall.length(), content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Replaces the whole message text with a direction label followed by three spaces, and puts
     * the gift image on the last space. Other directions get no label.
     */
    private void appendPresentImage(String presentSrc, UIMessage message, View view, TextMessage content, int position) {
        contentBuilder = message.getTextMessageContent();
        // Clears both the characters and the spans, so text and styling added by earlier steps are
        // removed.
        contentBuilder.clear();
        contentBuilder.clearSpans();
        if(message.getMessageDirection() == Message.MessageDirection.SEND){
            contentBuilder.append(HalloApplication.application.getResources().getString(R.string.conversation_item_you_send));
        } else if (message.getMessageDirection() == Message.MessageDirection.RECEIVE){
            contentBuilder.append(HalloApplication.application.getResources().getString(R.string.conversation_item_my_send));
        }

        Bitmap bitmap = null;
        // The view must be a TextView. This cast is outside the try, so any other view throws.
        textSize = (int) ((TextView)view).getTextSize();
        try{
            if(!TextUtils.isEmpty(presentSrc)) {
                // For a path whose last segment is rose.v2.png, the name becomes "rose" (cut at
                // the first dot) and is looked up as a bundled mipmap. A segment with no dot makes
                // substring throw, which is caught and logged.
                Uri uri = Uri.parse(presentSrc);
                List<String> segments = uri.getPathSegments();
                String name = segments.get(segments.size() - 1);
                int firstDot = name.indexOf(".");
                name = name.substring(0, firstDot);
                bitmap = BitmapLoader.loadMipmapByName(name, view.getContext());
            }
        }catch (Exception e){
            Log.e(TAG, e.toString());
        }

        if(bitmap == null){
            // The cache is keyed by the full presentSrc string.
            bitmap = BitmapCache.getInstance().get(presentSrc);
        }

        if(bitmap == null){
            // The load starts in the background and this bind does not wait for it. The bind goes
            // on to use the default icon.
            loadPresentBitmap(presentSrc, 150, 150);
        }

        if(bitmap == null){
            try{
                bitmap = BitmapLoader.loadMipmapByName("present_icon_def", HalloApplication.application);
            }catch (Exception e){
                Log.e(TAG, e.toString());
            }
        }

        if(bitmap != null){
            BitmapDrawable drawable = new BitmapDrawable(bitmap);
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            // Only images smaller than textSize in both dimensions are enlarged; larger images
            // keep their own size. Example: textSize 40 and a 20×10 image give scaleX 2 and scaleY
            // 4, so the image becomes 40×20.
            if(width < textSize && height < textSize){
                float scaleX = textSize / width * 1.0f;
                float scaleY = textSize / height * 1.0f;
                if(scaleX < scaleY){
                    width = textSize;
                    height = (int) (height * scaleX);
                }else{
                    width = (int) (width * scaleX);
                    height = textSize;
                }
            }

            // ImageSpan draws the drawable at these bounds, so they must be set before the span is
            // created.
            drawable.setBounds(0, 0, width, height);

            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            contentBuilder.append("   ");
            // The span covers only the last of the three spaces. With a label of length n, it
            // covers [n+2, n+3).
            contentBuilder.setSpan(imageSpan, contentBuilder.length() - 1, contentBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

    }

    /**
     * Starts a new thread running ImageLoadRunnable with this provider, the source, the 150 size
     * values and a one-element array. It returns at once, with no result for the caller.
     */
    private void loadPresentBitmap(String presentSrc, int bitmapHeight, int bitmapWidth) {
        final Bitmap[] bitmap = {null};
        Thread thread = new Thread(new ImageLoadRunnable(this, presentSrc, bitmapHeight, bitmapWidth, bitmap));
        thread.start();
    }

}
