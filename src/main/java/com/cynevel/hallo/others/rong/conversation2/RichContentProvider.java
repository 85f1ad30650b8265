/*
 * Renders RichContentMessage items using one of five layouts chosen from the extratype field of
 * the message's JSON extra: date invitation, voice call, chess card, bookstore, or a plain
 * title/content/image card. newView inflates one view holding all five layouts and caches a holder
 * in its tag. bindView parses the extra, shows exactly one layout, fills it, and uses the message
 * direction to pick a right or left bubble. Tapping the item opens the message URL in a web view
 * activity, and a tap on the voice layout is handed to CallUserClickListener.
 */
package com.cynevel.hallo.others.rong.conversation2;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynevel.hallo.R;
import com.cynevel.hallo.appinfo.HalloApplication;
import com.cynevel.hallo.config.DateIconMap;

import io.rong.imkit.RongContext;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.message.RichContentMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers this provider for RichContentMessage with read state display enabled.
 */
@ProviderTag(messageContent = RichContentMessage.class, showReadState = true)
public class RichContentProvider extends IContainerItemProvider.MessageProvider<RichContentMessage> {

    /**
     * Layout selectors returned by getExtraType; TYPE_NONE covers a missing, null or unrecognised
     * extratype.
     */
    private static final int TYPE_NONE = 0;
    private static final int TYPE_INVITE_DATE = 1;
    private static final int TYPE_AUDIO_TALK_DELAY = 2;
    private static final int TYPE_CHESS_CARD = 3;
    private static final int TYPE_BOOKSTORE_EXTEND = 4;

    //extratype
    private int getExtraType(JSONObject jsonObject) {
        // isNull is true both for an absent key and for a JSON null, so either falls to TYPE_NONE;
        // matching is exact and case-sensitive via TextUtils.equals.
        if(jsonObject != null && !jsonObject.isNull("extratype")) {
            String extratype =  jsonObject.optString("extratype");
            if(TextUtils.equals(extratype, "invitedate")) return TYPE_INVITE_DATE;//约会消息
            if(TextUtils.equals(extratype, "audio_talk_delay")) return TYPE_AUDIO_TALK_DELAY;//语音延迟消息
            if(TextUtils.equals(extratype, "chess_card")) return TYPE_CHESS_CARD;//默契消息
            if(TextUtils.equals(extratype, "bookstore_extend")) return TYPE_BOOKSTORE_EXTEND;//小说消息

        }
        return TYPE_NONE;
    }

    /**
     * Inflates without a parent and looks up every sub-view once, so bindView can switch layouts
     * by visibility alone on a recycled view.
     */
    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.rc_item_rich_content_message_copy, null);
        RichContentViewHolder holder = new RichContentViewHolder();

        //约会邀请
        holder.dateTitle = (TextView) view.findViewById(R.id.rc_item_rich_content_date_title_tv);
        holder.dateImage = (AsyncImageView) view.findViewById(R.id.rc_item_rich_date_content_image_iv);
        holder.dateRating = (RatingBar) view.findViewById(R.id.rc_item_rich_content_date_rating_bar);
        holder.dateEnd = (TextView) view.findViewById(R.id.rc_item_rich_content_date_end_tv);
        holder.dateCondition = (TextView) view.findViewById(R.id.rc_item_rich_content_date_condition_tv);
        holder.dateLogo = (ImageView) view.findViewById(R.id.rc_item_rich_content_date_logo_iv);
        holder.dateTips = (TextView) view.findViewById(R.id.rc_item_rich_content_date_tips_tv);
        holder.dateLayout = (RelativeLayout) view.findViewById(R.id.rc_item_rich_content_date_layout);

        //语音通话
        holder.voiceDialBackText = (TextView) view.findViewById(R.id.rc_item_rich_content_voice_call_dial_back_tv);
        holder.voiceLayout = (RelativeLayout) view.findViewById(R.id.rc_item_rich_content_voice_call_layout);

        //默契
        holder.chessHeadImage = (AsyncImageView) view.findViewById(R.id.rc_item_rich_content_chess_head_iv);
        holder.chessTitle = (TextView) view.findViewById(R.id.rc_item_rich_content_chess_title_tv);
        holder.chessContent = (TextView) view.findViewById(R.id.rc_item_rich_content_chess_content_tv);
        holder.chessImage = (AsyncImageView) view.findViewById(R.id.rc_item_rich_chess_content_image_iv);
        holder.chessLayout = (RelativeLayout) view.findViewById(R.id.rc_item_rich_content_chess_layout);

        //小说
        holder.bookstoreTitle = (TextView) view.findViewById(R.id.rc_item_rich_content_bookstore_title_tv);
        holder.bookstoreContent = (TextView) view.findViewById(R.id.rc_item_rich_content_bookstore_content_tv);
        holder.bookstoreButton = (LinearLayout) view.findViewById(R.id.rc_item_rich_content_bookstore_btn);
        holder.bookstoreLayout = (RelativeLayout) view.findViewById(R.id.rc_item_rich_content_bookstore_layout);

        //普通消息
        holder.richTitle = (TextView) view.findViewById(R.id.rc_title);
        holder.richContent = (TextView) view.findViewById(R.id.rc_content);
        holder.richImage = (AsyncImageView) view.findViewById(R.id.rc_img);
        holder.richLayout = (RelativeLayout) view.findViewById(R.id.rc_layout);

        // The holder stored in the tag is what bindView reads back; a view not made here would
        // fail the cast there.
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int i, RichContentMessage content, UIMessage message) {
        RichContentViewHolder holder = (RichContentViewHolder) view.getTag();

        //动态区分不同来源消息
        JSONObject jsonObject = null;
        // A null or malformed extra leaves jsonObject null, which getExtraType maps to the default
        // card; only the non-default cases dereference it, so they always see a non-null object.
        try {
            if (content.getExtra() != null) jsonObject = new JSONObject(content.getExtra());
        }catch (JSONException e) {
            e.printStackTrace();
        }

        // Each branch sets all five layout visibilities because views are reused across rows and
        // may still show the layout of an earlier message.
        switch (getExtraType(jsonObject)) {
            case TYPE_INVITE_DATE://邀请约会消息
                holder.dateLayout.setVisibility(View.VISIBLE);
                holder.voiceLayout.setVisibility(View.GONE);
                holder.chessLayout.setVisibility(View.GONE);
                holder.bookstoreLayout.setVisibility(View.GONE);
                holder.richLayout.setVisibility(View.GONE);
                // The title comes from the message itself, while rating, end date and condition
                // text come from the extra.
                holder.dateTitle.setText(content.getTitle());
                // A message image is shown at 55dp; otherwise the icon is looked up in DateIconMap
                // by datetype_id and shown at 35dp.
                if(!TextUtils.isEmpty(content.getImgUrl())) {
                    holder.dateImage.setResource(content.getImgUrl(), 0);
                    holder.dateImage.getLayoutParams().height = HalloApplication.phoneInfo.dp2px(55);
                    holder.dateImage.getLayoutParams().width = HalloApplication.phoneInfo.dp2px(55);
                }else{
                    // optInt gives 0 when datetype_id is missing, and that 0 is then the map key.
                    int id = jsonObject.optInt("datetype_id");
                    holder.dateImage.setResource("", ((Integer) DateIconMap.getIcons().get(Integer.valueOf(id))).intValue());
                    holder.dateImage.getLayoutParams().height = HalloApplication.phoneInfo.dp2px(35);
                    holder.dateImage.getLayoutParams().width = HalloApplication.phoneInfo.dp2px(35);
                }

                // A missing or non-positive star value shows one star, e.g. star 0 gives rating 1
                // and star 3 gives 3.
                int rating = jsonObject.optInt("star");
                holder.dateRating.setRating(rating > 0 ? rating : 1);
                // optString returns an empty string for a missing date_end or extratext, so the
                // field is cleared rather than keeping an earlier row's text.
                holder.dateEnd.setText(jsonObject.optString("date_end"));
                holder.dateCondition.setText(jsonObject.optString("extratext"));

                // The logo is the app's own launcher icon taken from its ApplicationInfo.
                holder.dateLogo.setImageResource(view.getContext().getApplicationInfo().icon);

                // Sent messages get the right-side bubble and the 'my date' tip, received ones the
                // left bubble and the other party's tip.
                if(message.getMessageDirection() == Message.MessageDirection.SEND) {
                    holder.dateTips.setText(HalloApplication.application.getResources().getString(R.string.conversation_item_date_my_date));
                    holder.dateLayout.setBackgroundResource(R.drawable.rc_ic_bubble_no_right_rich_content);
                }else{
                    holder.dateTips.setText(HalloApplication.application.getString(R.string.conversation_item_date_her_date));
                    holder.dateLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left_file);
                }
                break;
            case TYPE_AUDIO_TALK_DELAY:
                holder.dateLayout.setVisibility(View.GONE);
                holder.voiceLayout.setVisibility(View.VISIBLE);
                holder.chessLayout.setVisibility(View.GONE);
                holder.bookstoreLayout.setVisibility(View.GONE);
                holder.richLayout.setVisibility(View.GONE);
                // A new listener is set on every bind so the tap uses this message's extra, not
                // that of the row the view last showed.
                holder.voiceLayout.setOnClickListener(new CallUserClickListener(this, jsonObject));
                break;
            case TYPE_CHESS_CARD:
                holder.dateLayout.setVisibility(View.GONE);
                holder.voiceLayout.setVisibility(View.GONE);
                holder.chessLayout.setVisibility(View.VISIBLE);
                holder.bookstoreLayout.setVisibility(View.GONE);
                holder.richLayout.setVisibility(View.GONE);

                // optString returns an empty string for a missing headimg, and setResource is then
                // skipped.
                String headimg = jsonObject.optString("headimg");//对方头像
                if(!TextUtils.isEmpty(headimg)) holder.chessHeadImage.setResource(headimg, 0);

                holder.chessTitle.setText(content.getTitle());//标题
                holder.chessContent.setText(content.getContent());//内容

                if(!TextUtils.isEmpty(content.getImgUrl())) holder.chessImage.setResource(content.getImgUrl(), 0);

                if(message.getMessageDirection() == Message.MessageDirection.SEND) {//right
                    holder.chessLayout.setBackgroundResource(R.drawable.rc_ic_bubble_no_right_rich_content);
                }else{//left
                    holder.chessLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left_file);
                }
                break;
            case TYPE_BOOKSTORE_EXTEND:
                holder.dateLayout.setVisibility(View.GONE);
                holder.voiceLayout.setVisibility(View.GONE);
                holder.chessLayout.setVisibility(View.GONE);
                holder.bookstoreLayout.setVisibility(View.VISIBLE);
                holder.richLayout.setVisibility(View.GONE);
                // Bookstore cards show title and content only; no image is set.
                holder.bookstoreTitle.setText(content.getTitle());
                holder.bookstoreContent.setText(content.getContent());
                if(message.getMessageDirection() == Message.MessageDirection.SEND) {
                    holder.bookstoreLayout.setBackgroundResource(R.drawable.rc_ic_bubble_no_right_rich_content);
                }else{
                    holder.bookstoreLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left_file);
                }
                break;
            case TYPE_NONE://默认兼容
            default:
                holder.dateLayout.setVisibility(View.GONE);
                holder.voiceLayout.setVisibility(View.GONE);
                holder.chessLayout.setVisibility(View.GONE);
                holder.bookstoreLayout.setVisibility(View.GONE);
                holder.richLayout.setVisibility(View.VISIBLE);
                holder.richTitle.setText(content.getTitle());
                holder.richContent.setText(content.getContent());
                // Unlike the other branches this one checks only for null, so an empty URL is
                // still passed to setResource.
                if(content.getImgUrl()!=null){
                    holder.richImage.setResource(content.getImgUrl(), 0);
                }
                if(message.getMessageDirection() == Message.MessageDirection.SEND) {
                    holder.richLayout.setBackgroundResource(R.drawable.rc_ic_bubble_no_right_rich_content);
                }else{
                    holder.richLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left_file);
                }
                break;
        }

    }

    /**
     * The summary shown in the conversation list is the same fixed rich-text label for every
     * message, whatever its content.
     */
    @Override
    public Spannable getContentSummary(RichContentMessage data) {
        return new SpannableString(RongContext.getInstance().getResources().getString(R.string.rc_message_content_rich_text));
    }

    @Override
    public void onItemClick(View view, int i, RichContentMessage content, UIMessage message) {
        // The action is resolved inside this app's own package via setPackage, and NEW_TASK allows
        // starting it from a context that may not be an activity.
        Intent intent = new Intent("io.rong.imkit.intent.action.webview");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The url extra carries the message's link to the web view.
        intent.putExtra("url", content.getUrl());
        intent.setPackage(view.getContext().getPackageName());
        view.getContext().startActivity(intent);
    }

    /**
     * Holds every sub-view of all five layouts; fields are set once in newView and reused on each
     * bind.
     */
    private static class RichContentViewHolder {
        //约会邀请
        TextView dateTitle;
        AsyncImageView dateImage;
        RatingBar dateRating;
        TextView dateEnd;
        TextView dateCondition;
        ImageView dateLogo;
        TextView dateTips;
        RelativeLayout dateLayout;

        //语音通话
        TextView voiceDialBackText;
        RelativeLayout voiceLayout;

        //默契消息
        AsyncImageView chessHeadImage;
        TextView chessTitle;
        TextView chessContent;
        AsyncImageView chessImage;
        RelativeLayout chessLayout;

        //小说消息
        TextView bookstoreTitle;
        TextView bookstoreContent;
        LinearLayout bookstoreButton;
        RelativeLayout bookstoreLayout;

        //默认消息
        TextView richTitle;
        TextView richContent;
        AsyncImageView richImage;
        RelativeLayout richLayout;
    }
}
