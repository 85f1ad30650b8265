/*
 * Shows an invitation to join an anchor's room, read from a JSON string in the "message" extra. It
 * shows the anchor's name and avatar, then either a confirm layout with a cost label or a plain
 * agree button, chosen by broadcastCost. bindInvite finds the views, creates a VideoDatingModeImpl
 * with an InviteHandler and fills them. onNewIntent refills the same views when another invitation
 * reaches the running instance. showProgress and dismissProgress share one reusable dialog that
 * the InviteHandler tasks can dismiss.
 */
package com.cysaro.plugin.body.ui.videodating;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cysaro.plugin.R;
import com.cysaro.plugin.body.model.videodating.VideoDatingModeImpl;
import com.cysaro.plugin.body.ui.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The refuse and agree views and the confirm layout all report clicks to onClick.
 */
public class InviteJoinRoomActivity extends BaseActivity implements View.OnClickListener {

    private SimpleDraweeView anchorAvatar;
    private TextView anchorName;
    private LinearLayout confirmLayout;
    private TextView costView;
    private TextView agreeView;
    /**
     * Most recently parsed invitation; each new intent replaces it.
     */
    private JSONObject anchorInfo;
    private VideoDatingModeImpl model;
    private Dialog progressDialog;

    /**
     * Parsed cost. Above zero shows the confirm layout; zero or below shows the agree button. An
     * empty cost string leaves it at its previous value.
     */
    private int broadcastCost;
    /**
     * InviteHandler holds this activity so its Runnable tasks can dismiss progress or finish it.
     */
    Handler handler = new InviteHandler(this);

    /**
     * Needs the content view set first. Views are looked up and the model created before any field
     * is read. A JSONException prints its trace and skips the rest of the block, so a missing
     * anchorNickname or anchorAvatar leaves the cost views untouched, and malformed JSON stops
     * before any view is bound.
     */
    private void bindInvite() {
        String msg = getIntent().getStringExtra("message");
        try {
            anchorInfo = new JSONObject(msg);
            anchorAvatar = (SimpleDraweeView) findViewById(R.id.sdv_anchor_avatar);
            anchorName = (TextView) findViewById(R.id.tv_anchor_name);
            confirmLayout = (LinearLayout) findViewById(R.id.ll_confirm);
            agreeView = (TextView)findViewById(R.id.tv_room_agree);
            costView = (TextView)findViewById(R.id.tv_cost);
            confirmLayout.setOnClickListener(this);
            findViewById(R.id.tv_room_refuse).setOnClickListener(this);
            agreeView.setOnClickListener(this);

            model = new VideoDatingModeImpl(handler);

            anchorName.setText(anchorInfo.getString("anchorNickname"));
            anchorAvatar.setImageURI(anchorInfo.getString("anchorAvatar"));

            // optString returns an empty string for a missing key. That skips the switch and keeps
            // the visibility set in the layout.
            String costStr = anchorInfo.optString("broadcastCost");
            if (!TextUtils.isEmpty(costStr)) {
                broadcastCost = Integer.parseInt(costStr);
                // With costStr "5" the confirm layout shows "(5" plus the unit text; with "0" only
                // the agree button shows.
                if (broadcastCost > 0) {
                    confirmLayout.setVisibility(View.VISIBLE);
                    agreeView.setVisibility(View.GONE);
                    costView.setText("("+costStr+"银币/分)");
                } else {
                    confirmLayout.setVisibility(View.GONE);
                    agreeView.setVisibility(View.VISIBLE);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();

    }

    /**
     * Does nothing when there is no dialog, it is not showing, or the activity is finishing.
     */
    public synchronized void dismissProgress() {
        if ((progressDialog != null) && (progressDialog.isShowing()) && !this.isFinishing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Builds the dialog once, with a rotating image and no cancel by back key or outside touch,
     * then reuses it.
     */
    public synchronized void showProgress() {
        if (progressDialog == null) {
            View loadingView = LayoutInflater.from(this).inflate(R.layout.frame_dialog_progress, null);

            LinearLayout layout = (LinearLayout) loadingView.findViewById(R.id.dialog_view);

            ImageView loadingIndicator = (ImageView) loadingView.findViewById(R.id.img);
            Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
            loadingIndicator.startAnimation(rotateAnimation);

            progressDialog = new Dialog(this, R.style.myProgressDialog);
            progressDialog.setContentView(layout, new LinearLayout.LayoutParams(-1, -1));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invite_join_room_dialog);

        // The transparent window background lets only the invite layout show over the screen
        // below.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

        bindInvite();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // model stays null if parsing the message failed before bindInvite created it.
        if (model != null) {
            model.destroyModel();
        }
    }

    /**
     * Runs when a new invitation reaches this instance. It reuses the views found in bindInvite
     * and parses the cost the same way, without resetting visibility when the cost is missing.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Reads the new intent's extra directly, because getIntent() still returns the intent that
        // started the activity.
        String msg = intent.getStringExtra("message");
        try {
            anchorInfo = new JSONObject(msg);

            anchorName.setText(anchorInfo.getString("anchorNickname"));
            anchorAvatar.setImageURI(anchorInfo.getString("anchorAvatar"));

            String costStr = anchorInfo.optString("broadcastCost");
            if (!TextUtils.isEmpty(costStr)) {
                broadcastCost = Integer.parseInt(costStr);
                if (broadcastCost > 0) {
                    confirmLayout.setVisibility(View.VISIBLE);
                    agreeView.setVisibility(View.GONE);
                    costView.setText("("+costStr+"银币/分)");
                } else {
                    confirmLayout.setVisibility(View.GONE);
                    agreeView.setVisibility(View.VISIBLE);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
