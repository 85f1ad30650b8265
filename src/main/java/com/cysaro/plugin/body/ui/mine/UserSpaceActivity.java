/*
 * Shows another user's profile from the user id in the "data" bundle. It fills the screen from
 * cached user info at once, then asks the model for fresh data. onCreate fixes the order: views
 * are looked up, both models are built on the shared UserSpaceHandler, initData reads the intent
 * and starts loading, and only then are click listeners bound. The handler's messages call back
 * into fillUserInfo, updateFollowState and loadUserInfo. The bottom button starts a one-to-one
 * video call, the attention button follows the user, and two tabs switch between profile and video
 * grid. A pending app-update download is offered again on resume and after permission results.
 */
package com.cysaro.plugin.body.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cysaro.host.utils.ClickControlUtil;
import com.cysaro.host.utils.HotBean;
import com.cysaro.host.utils.ImageData;
import com.cysaro.host.utils.UserInfoData;
import com.cysaro.host.utils.common.CheckUtils;
import com.cysaro.host.utils.common.DpSpPxSwitch;
import com.cysaro.host.utils.common.NetworkUtil;
import com.cysaro.host.utils.common.OtherUtilities;
import com.cysaro.host.utils.common.imageloader.ImageLoader;
import com.cysaro.plugin.R;
import com.cysaro.plugin.manager.PluginManager;
import com.cysaro.plugin.util.LabelUtils;
import com.cysaro.plugin.util.UrlUtils;
import com.cysaro.plugin.update.UpdateManager;
import com.cysaro.plugin.update.UnknownSourcesPermission;
import com.cysaro.plugin.body.model.user.UserInfoModelImpl;
import com.cysaro.plugin.body.model.user.UserInfoModel;
import com.cysaro.plugin.body.model.video.OneToOneVideoImpl;
import com.cysaro.plugin.body.ui.BaseActivity;
import com.cysaro.plugin.body.ui.video1to1.VideoChatViewActivity;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class UserSpaceActivity extends BaseActivity implements View.OnClickListener {

    private static final int TYPE_NONE = 0;
    private static final int TYPE_VIDEO = 2;

    private ImageView bottomButton;

    /**
     * These are package-private so UserSpaceHandler can read and assign them directly; userInfo is
     * replaced as a whole on each load.
     */
    String userId = null;
    UserInfoData userInfo = null;
    UserInfoModel userModel = null;
    private OneToOneVideoImpl videoModel = null;

    /**
     * Read from the "isFromLive" extra; UserSpaceHandler uses it to decide between finishing this
     * screen and opening the live room.
     */
    boolean fromLive = false;
    HotBean liveBean = null;

    /**
     * Both are created in onCreate before the layout is set, and onResume,
     * onRequestPermissionsResult and resumePendingAction read them without null checks.
     */
    private UnknownSourcesPermission permissionChecker = null;
    private UpdateManager updateManager = null;

    /**
     * Created in initData and consulted by the call button so that a locked tap is ignored.
     */
    private ClickControlUtil clickControl = null;
    /**
     * Defaults to empty when the extra is absent; it is only passed on to the video call screen.
     */
    private String city = "";
    private VideoAdapter videoAdapter = null;
    /**
     * Built when the activity is constructed, on the main thread, so both models made in onCreate
     * share one handler bound to this activity.
     */
    private Handler handler = new UserSpaceHandler(this);

    private SimpleDraweeView thumbView = null;
    private TextView attentionButton = null;
    private LinearLayout fansLayout = null;
    private TextView fansCountView = null;

    private LinearLayout albumLayout = null;



    private void goBack() {
        this.finish();
    }

    private void initViews() {

        bottomButton = findViewById(R.id.user_space_bottom_btn);
        thumbView = findViewById(R.id.user_space_thumb_sdv);
        attentionButton = findViewById(R.id.user_space_attention_btn);
        fansLayout = findViewById(R.id.user_space_fans_layout);
        fansCountView = findViewById(R.id.user_space_fans_count_tv);
        // This second count view is kept only as a local, because nothing else touches it after
        // the visibility switch below.
        TextView fanCountView = findViewById(R.id.user_space_fans_count_tv1);
        albumLayout = findViewById(R.id.user_space_album_ll);

        // The "isOpenGift" flag defaults to true when unset, so both count views show unless the
        // store says otherwise.
        boolean callSwitch = Boolean.valueOf(PluginManager.getInstance().getKeyValueStore().getBoolean("isOpenGift",true));
        if (callSwitch) {
            fansCountView.setVisibility(View.VISIBLE);
            fanCountView.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the space these views take, so the surrounding
            // layout does not shift.
            fansCountView.setVisibility(View.INVISIBLE);
            fanCountView.setVisibility(View.INVISIBLE);
        }
    }

    private void initData() {
        Intent intent = getIntent();
        // The caller must supply a "data" bundle with "userId"; without the bundle, bd is null and
        // the reads below throw.
        Bundle bd = intent.getBundleExtra("data");

        clickControl = new ClickControlUtil();
        videoAdapter = new VideoAdapter(this);
        userId = bd.getString("userId");
        fromLive = bd.getBoolean("isFromLive");
        city = bd.getString("city","");

        bottomButton.setVisibility( View.VISIBLE);

        // The click reads userInfo, so it relies on loadUserInfo having set it from the cache; a
        // true result from checkClickLock skips the tap.
        bottomButton.setOnClickListener(v -> {
            if (!clickControl.checkClickLock()){
                PluginManager.getInstance().getHostCommUtils().setLastCallingUserId(userInfo.getUserId());
                PluginManager.getInstance().getHostCommUtils().setDisable();
                VideoChatViewActivity.jumpToMe(this
                        ,userInfo.getUserId()
                        ,userInfo.getNickName()
                        , userInfo.getAvatar().getThumbUrl()
                        ,userInfo.getLiveId()
                        ,0
                        ,userInfo.getRcId(),city);
            }
        });

        // Loading runs last because fillUserInfo uses the adapter, the click control and the views
        // set up above.
        loadUserInfo();
    }

    /**
     * Returns early when the user id is empty, which leaves the views as laid out. It is called by
     * loadUserInfo and again by UserSpaceHandler, so each step must be safe to repeat; that is why
     * fillAlbum clears its layout first.
     */
    final void fillUserInfo(){

        if (CheckUtils.stringIsEmpty(userInfo.getUserId())) return;
        //头像以及背景大图设置
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) (thumbView.getLayoutParams());
        // Setting both sides to the screen width makes the avatar a square, e.g. 1080 by 1080 on a
        // 1080-pixel-wide screen; the cast requires a LinearLayout parent.
        lp.width = getResources().getDisplayMetrics().widthPixels;
        lp.height = getResources().getDisplayMetrics().widthPixels;
        thumbView.setLayoutParams(lp);

        //SimpleDraweeView中无更换默认头像的背景底图接口，需要获取Hierarchy进行设置
        GenericDraweeHierarchy hierarchy = thumbView.getHierarchy();
        hierarchy.setPlaceholderImage(R.mipmap.default_head);
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FOCUS_CROP);
        thumbView.setHierarchy(hierarchy);

        ImageLoader.getInstance().displayHeadPhoto(thumbView, userInfo.getAvatar().getPicUrl());

        TextView nickName = findViewById(R.id.user_space_nickname_tv);
        nickName.setText(userInfo.getNickName());

        ImageView sexView = findViewById(R.id.user_space_age_bg);
        // The sex value picks a level of the background drawable, and a value of 1 also selects
        // the sex icon.
        sexView.setImageLevel(userInfo.getSex());

        View sexLabel = findViewById(R.id.user_space_sex_icon);
        sexLabel.setSelected(userInfo.getSex() == 1);

        TextView ageView = findViewById(R.id.user_space_age_tv);
        // Appending "" turns the int into text; setText with a bare int would look up a string
        // resource instead.
        ageView.setText(userInfo.getAge() + "");

        TextView personality = findViewById(R.id.user_space_personality_tv);
        String personalLabel = LabelUtils.getPersonalLabel(this, userInfo.getSex(), userInfo.getPersonality());
        personality.setText(personalLabel);

        TextView sign = findViewById(R.id.user_space_sign_tv);
        sign.setText(getResources().getString(R.string.signature) + userInfo.getSign());

        TextView constellationView = findViewById(R.id.user_space_constellation_tv);
        constellationView.setText(userInfo.getConstellation());

        TextView idView = findViewById(R.id.user_space_id_content_tv);
        // Falls back to the user id when the user has no live id.
        if (!CheckUtils.stringIsEmpty(userInfo.getLiveId())){
            idView.setText(userInfo.getLiveId());
        }else {
            idView.setText(userInfo.getUserId());
        }

        //关注按钮信息获取
        updateFollowState();

        TextView relationshipView = findViewById(R.id.user_space_relationship_content_tv);
        String relationshipLabel = LabelUtils.getRelationshipLabel(this, userInfo.getRelationship());
        relationshipView.setText(relationshipLabel);

        TextView numberView = findViewById(R.id.user_space_body_content_tv);
        // body_number_text is a format string, filled with height and then weight.
        numberView.setText(getString(R.string.body_number_text
                , userInfo.getHeight(), userInfo.getWeight()));

        //职业
        String job;
        // An empty job shows the privacy text; an empty hobby below shows the R.string.not text
        // instead.
        if (!CheckUtils.stringIsEmpty(userInfo.getJob())) {
            job = userInfo.getJob();
        } else {
            job = getResources().getString(R.string.privacy);
        }
        TextView jobView = findViewById(R.id.user_space_job_content_tv);
        jobView.setText(job);

        String hobby;
        if (!CheckUtils.stringIsEmpty(userInfo.getHobby())) {
            hobby = userInfo.getHobby();
        } else {
            hobby = getResources().getString(R.string.not);
        }
        TextView hobbyView = findViewById(R.id.user_space_hobby_content_tv);
        hobbyView.setText(hobby);

        fillAlbum();
        fillVideos();
    }

    /**
     * Shows the fans count and sets up the attention button. With a live id, a follow flag of 1
     * shows the followed text in grey and removes the click listener. Any other flag value
     * restores the like text in white with this activity as the listener. Without a live id, the
     * button is hidden.
     */
    final void updateFollowState() {
        fansLayout.setVisibility(View.VISIBLE);

        fansCountView.setText(userInfo.getFansCount() + "");

        if (!CheckUtils.stringIsEmpty(userInfo.getLiveId())){
            if (userInfo.getNewIsFollow() == 1) {
                attentionButton.setSelected(true);
                attentionButton.setText(getResources().getString(R.string.likeling));
                attentionButton.setTextColor(Color.parseColor("#B0B0B0"));
                attentionButton.setOnClickListener(null);
            } else {
                attentionButton.setSelected(false);
                attentionButton.setText(getResources().getString(R.string.like));
                attentionButton.setTextColor(Color.parseColor("#ffffff"));
                attentionButton.setOnClickListener(UserSpaceActivity.this);
            }
        }else {
            attentionButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // One listener serves every bound view and dispatches on the view id.
        if (v.getId() == R.id.user_space_back_btn) {
            goBack();
        }else if (v.getId() == R.id.user_space_thumb_sdv) {
            PhotoDetailActivity.start(this,userInfo.getAvatar().getPicUrl());
        }else if (v.getId() == R.id.user_space_attention_btn) {
            // The button's look is not changed here; it only changes when updateFollowState runs
            // again.
            userModel.setFollow(userId,true);
        }else if (v.getId() == R.id.user_space_video_btn) {
            // Tapping the tab that is already selected does nothing, so switchTab only runs on a
            // real change.
            if (!findViewById(R.id.user_space_video_btn).isSelected()) {
                switchTab(false);
            }
        }else if (v.getId() == R.id.user_space_profile_btn) {
            if (!findViewById(R.id.user_space_profile_btn).isSelected()) {
                switchTab(true);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PluginManager.getInstance().getHostCommUtils();
        // Update checking is set up before the layout so that onResume, which follows onCreate,
        // always finds updateManager and permissionChecker.
        permissionChecker = new UnknownSourcesPermission(this, getPackageName());
        checkForUpdate();

        setContentView(R.layout.activity_user_space);

        this.initViews();

        // The models must exist before initData, because initData calls loadUserInfo, which uses
        // userModel.
        userModel = new UserInfoModelImpl(handler);
        videoModel = new OneToOneVideoImpl(handler);

        this.initData();
        bindClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Both models are torn down after the activity's own teardown.
        userModel.destroyModel();
        videoModel.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity, and the default key handling still runs afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Any request code is accepted; the download dialog appears only when an update was
        // requested and install permission is now granted.
        if (updateManager.updateRequested && permissionChecker.checkInstallPermission()) {
            updateManager.showDownloadDialog();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The flag is inherited from BaseActivity and is only cleared here.
        if (mIsRecharging) {
            mIsRecharging = false;
        }
        // Same check as after a permission result, so a permission granted while this screen was
        // paused is picked up.
        if (updateManager.updateRequested && permissionChecker.checkInstallPermission()) {
            updateManager.showDownloadDialog();
        }
    }

    /**
     * Needs the views cached by initViews and runs after initData, so these listeners are the last
     * ones set on those views during onCreate.
     */
    private void bindClickListeners(){
        //添加各个控件的点击事件监听
        //头像大图添加监听
        thumbView.setOnClickListener(this);
        //关闭按钮添加监听
        findViewById(R.id.user_space_back_btn).setOnClickListener(this);

        //关注按钮添加监听
        attentionButton.setOnClickListener(this);
        //个人资料按钮添加监听
        findViewById(R.id.user_space_profile_btn).setOnClickListener(this);
        //视频按钮添加监听
        findViewById(R.id.user_space_video_btn).setOnClickListener(this);
    }

    private void checkForUpdate() {
        updateManager = new UpdateManager(this);
        updateManager.initVersionModel();
    }

    /**
     * Rebuilds the album row with at most four thumbnails, or with a centred "no photo" text when
     * the list is empty. Each tile's side is the screen width minus 15dp of padding on each side
     * and eight 2dp margins (two per tile), divided by four. For example, on a 1080px screen at
     * density 3: 1080 − 90 − 48 = 942, so each tile is 235px.
     */
    private void fillAlbum() {
        albumLayout.removeAllViews();

        ArrayList<ImageData> pictures = userInfo.getPics();
        int count = getResources().getDisplayMetrics().widthPixels
                - DpSpPxSwitch.dp2px(this,15) * 2
                - DpSpPxSwitch.dp2px(this,2) * 8;

        int size = count / 4;
        int spacing = DpSpPxSwitch.dp2px(this,2);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        // A single params object is shared by all tiles, with a 2dp margin on each side.
        params.setMargins(spacing,0,spacing,0);

        if (pictures.size() > 0) {
            for (int i = 0, len = Math.min(pictures.size(),4); i < len; i ++) {
                // The index is copied into a final variable so each click opens the viewer at that
                // picture, within the URLs of all the user's pictures rather than only the four
                // shown.
                final int position = i;

                View view = LayoutInflater.from(this).inflate(R.layout.layout_item_album,null);
                view.setLayoutParams(params);

                view.findViewById(R.id.item_album_add).setVisibility(View.GONE);
                view.findViewById(R.id.item_album_add).setVisibility(View.GONE);
                view.findViewById(R.id.item_album_del).setVisibility(View.GONE);
                view.findViewById(R.id.item_album_pic).setVisibility(View.VISIBLE);

                ImageLoader.getInstance().displayImage(view.findViewById(R.id.item_album_pic),
                        pictures.get(i).getThumbUrl());
                view.setOnClickListener(view1 -> PhotoDetailActivity.start(
                        UserSpaceActivity.this,
                        UrlUtils.extractPicUrls(pictures), position));
                albumLayout.addView(view);
            }
        } else {
            // The empty-state text fills the row and is centred, in grey at size 10.
            TextView emptyTipsView = new TextView(this);
            LinearLayout.LayoutParams ps = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            ps.gravity = Gravity.CENTER;

            emptyTipsView.setLayoutParams(ps);
            emptyTipsView.setTextColor(Color.parseColor("#666666"));
            emptyTipsView.setText(getResources().getString(R.string.not_photo));
            emptyTipsView.setTextSize(10);

            albumLayout.addView(emptyTipsView);
        }
    }

    /**
     * Columns are 113dp wide with 5dp spacing; adjustGridHeight then fixes the grid's height from
     * the same 5dp spacing once the adapter is set.
     */
    private void fillVideos() {
        ArrayList<ImageData> videos = userInfo.getVideos();
        videoAdapter.setVideos(videos);
        GridView videoListView = (GridView)findViewById(R.id.user_space_video_layout);
        videoListView.setColumnWidth(DpSpPxSwitch.dp2px(this,113));
        videoListView.setHorizontalSpacing(DpSpPxSwitch.dp2px(this,5));
        videoListView.setVerticalSpacing(DpSpPxSwitch.dp2px(this,5));
        videoListView.setAdapter(videoAdapter);
        adjustGridHeight(videoListView,DpSpPxSwitch.dp2px(this,5));
    }

    /**
     * Cached info is shown first, so the screen fills even when offline. With no network, the
     * method shows a toast and stops; otherwise it asks the model for fresh info. Called from
     * initData and from UserSpaceHandler.
     */
    final void loadUserInfo() {

        userInfo = userModel.getCachedUserInfo(userId);
        fillUserInfo();

        if (!NetworkUtil.isNetworkAvaliable(this)) {
            OtherUtilities.showToastText(this,getString(R.string.plugin_aty_net_work_off));
            return;
        }

        userModel.getUserInfo(userId);
    }

    /**
     * Public form of the check done in onResume, for callers outside this class.
     */
    public void resumePendingAction() {
        if (updateManager.updateRequested && permissionChecker.checkInstallPermission()) {
            updateManager.showDownloadDialog();
        }
    }

    /**
     * The chosen tab gets pink text and a visible underline, and the other tab gets grey text and
     * a hidden underline. Exactly one of the profile and video layouts is visible afterwards.
     */
    private void switchTab(boolean isProfile) {
        final TextView tabProfile = (TextView)findViewById(R.id.user_space_profile_btn);
        final View lineProfile = findViewById(R.id.user_space_profile_bar);
        final TextView tabVideo = (TextView)findViewById(R.id.user_space_video_btn);
        final View lineVideo = findViewById(R.id.user_space_video_bar);

        final View layoutProfile = findViewById(R.id.user_space_profile_layout);
        final View layoutVideo = findViewById(R.id.user_space_video_layout);

        if (isProfile) {
            tabProfile.setSelected(true);
            tabProfile.setTextColor(Color.parseColor("#FA787A"));
            lineProfile.setVisibility(View.VISIBLE);

            tabVideo.setSelected(false);
            tabVideo.setTextColor(Color.parseColor("#7D707F"));
            lineVideo.setVisibility(View.GONE);

            layoutProfile.setVisibility(View.VISIBLE);
            layoutVideo.setVisibility(View.GONE);
        } else {
            tabVideo.setSelected(true);
            tabVideo.setTextColor(Color.parseColor("#FA787A"));
            lineVideo.setVisibility(View.VISIBLE);

            tabProfile.setSelected(false);
            tabProfile.setTextColor(Color.parseColor("#7D707F"));
            lineProfile.setVisibility(View.GONE);

            layoutProfile.setVisibility(View.GONE);
            layoutVideo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the grid height so every row is laid out at once: rows is the count divided by three,
     * rounded up, and height is rows times the first item's measured height plus spacing between
     * rows. For example, 7 videos with 300px items and 15px spacing give 3 rows and 3 × 300 + 15 ×
     * 2 = 930px. An empty adapter leaves the height unchanged, and the cast requires a
     * RelativeLayout parent.
     */
    private void adjustGridHeight(GridView gridView, int verticalSpacing){
        ListAdapter adapter = gridView.getAdapter();
        if (adapter.isEmpty()){
            return;
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams)params;

        int count=adapter.getCount();

        // three columns per row
        int line = (count % 3 == 0 ? count / 3:count / 3 + 1);
        View listItem=adapter.getView(0, null, gridView);
        // Passing 0 for both specs means UNSPECIFIED, so the item reports its natural size.
        listItem.measure(0, 0);
        int height = line * listItem.getMeasuredHeight() + verticalSpacing * (line - 1);

        params1.height = height;
        gridView.setLayoutParams(params1);
    }

}
