/*
 * Shows a gift picker as a full-width window anchored to the bottom of the screen. onCreate reads
 * the recipient and room extras, builds the views, shows progress and asks a GiftModel for the
 * gift list. The model reports back through GiftHandler, which calls setupPager, refreshUserInfo,
 * loadNumChoices and finishWithResult here. Gifts are split eight per page into GridViews inside a
 * ViewPager, and GiftPageChangeListener keeps a dot indicator in step with the pages. selectedGift
 * is shared by every grid's getView, so changing it means renotifying all page adapters. The
 * screen is opened with request code 10100 and returns result code 10101.
 */
package com.cysaro.plugin.body.ui.videodating;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cysaro.host.utils.common.DpSpPxSwitch;
import com.cysaro.host.utils.common.imageloader.ImageLoader;
import com.cysaro.plugin.R;
import com.cysaro.plugin.body.entity.GiftItem;
import com.cysaro.plugin.body.model.videodating.GiftModel;
import com.cysaro.plugin.body.model.videodating.VideoDatingModel;
import com.cysaro.plugin.body.ui.BaseActivity;
import com.cysaro.plugin.manager.PluginManager;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 礼物界面
 *
 */
public class GiftActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Receiver id from the intent; sendGift and GiftHandler pass it on with its first character
     * dropped by substring(1), so it must be non-null and non-empty.
     */
    String rcId;

    /**
     * Created as a GiftModel in onCreate with this activity's handler, so model results arrive
     * through GiftHandler, which also reads this field directly.
     */
    VideoDatingModel model;
    
    private ViewPager giftPager;
    private View giveButton;
    private TextView coinText;
    private Dialog progressDialog;
    /**
     * Full gift list; GiftHandler replaces it when the list arrives, and it is paged in slices of
     * DEFAULT_COLUMNS * 4 = 8 items.
     */
    ArrayList<GiftItem> gifts = new ArrayList<>();
    /**
     * The one gift highlighted across all pages; each grid cell's getView compares its item
     * against it.
     */
    private GiftItem selectedGift;
    
    /**
     * Both stay null until setupPager runs with a non-empty list; GiftPageChangeListener reads
     * them directly.
     */
    PageIndicator pageIndicator;
    GiftPagerAdapter pagerAdapter = null;
    
    /**
     * Page size is this column count times four rows, so 2 * 4 = 8 gifts per page.
     */
    private final static int DEFAULT_COLUMNS = 2;
    /**
     * Margin in dp applied to the left and right of each indicator dot.
     */
    private final static int INDICATOR_MARGIN_DP = 4;
    
    private SimpleDraweeView userHead;
    private TextView userName;
    private TextView numText;
    private ImageView numIcon;
    /**
     * Falls back to "0" when the extra is missing or empty, then goes to sendGiftWithCount.
     */
    private String giftSource;
    private String roomId;
    private int giftType;
    
    private ListView numChoiceList = null;
    private NumChoiceAdapter numAdapter = null;
    /**
     * numArray and numTextArray are parallel: index i of each forms one count choice. Both start
     * empty so NumChoiceAdapter reports zero rows before any params load.
     */
    private Integer[] numArray = new Integer[0];
    private String[] numTextArray = new String[0];
    
    /**
     * Index into numArray of the chosen count; NumChoiceAdapter draws that row in the highlight
     * color.
     */
    private int selectedNumIndex = 0;
    
    
    
    /**
     * Needs the content view set first. Looks up the views, makes the avatar a center-cropped
     * circle with a default placeholder, wires the click listeners and fills the count selector.
     */
    private void initViews(){
        giftPager = (ViewPager) this.findViewById(R.id.vp_gift_grid);

        coinText = (TextView) this.findViewById(R.id.gift_coin_tv);
        giveButton = this.findViewById(R.id.presents_give_btn);
        userHead = (SimpleDraweeView)findViewById(R.id.gift_user_head);
        numIcon  = (ImageView)findViewById(R.id.gift_num_iv);
        // Starts unselected; selectGift resets it the same way when it closes the count list.
        numIcon.setSelected(false);
        com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = userHead.getHierarchy();
        com.facebook.drawee.generic.RoundingParams round = new com.facebook.drawee.generic.RoundingParams();
        round.setRoundAsCircle(true);
        hierarchy.setRoundingParams(round);
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        hierarchy.setPlaceholderImage(R.mipmap.default_head);

        userHead.setHierarchy(hierarchy);
        userName = (TextView) findViewById(R.id.gift_user_name);
        // A 10dp left padding offsets the grid pages from the screen edge.
        giftPager.setPadding(DpSpPxSwitch.dp2px(this, 10), 0, 0, 0);
        
        
        coinText.setOnClickListener(this);
        giveButton.setOnClickListener(this);

        numChoiceList = (ListView)findViewById(R.id.gift_num_choice_lv);
        numText = (TextView)findViewById(R.id.gift_num_tv);
        numText.setOnClickListener(this);
        // Reads whatever params the model holds at this point; GiftHandler calls it again after
        // the balance and receiver info arrive.
        loadNumChoices();
    }

    /**
     * Built at field initialization, before onCreate, so it already exists when onCreate hands it
     * to the GiftModel.
     */
    private Handler handler = new GiftHandler(this);
    /**
     * Filled from the intent extras, then overwritten by GiftHandler with server values before it
     * calls refreshUserInfo.
     */
    String avatarUrl = "";
    String nickname = "";

    @Override
    protected void attachBaseContext(Context newBase){
        super.attachBaseContext(newBase);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the model must exist before initViews because loadNumChoices reads
        // model.getParams(), and the views must exist before the list request, since handler
        // callbacks touch them.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_presents);

        this.model = new GiftModel(handler);

        // Sets full screen width, wrap-content height and bottom gravity on the window.
        WindowManager.LayoutParams params =  getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        params.width = displayMetrics.widthPixels;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);


        // getExtras() must be non-null; both start helpers always attach a bundle.
        rcId = getIntent().getExtras().getString("rcId");

        avatarUrl = getIntent().getExtras().getString("thumb");
        nickname = getIntent().getExtras().getString("nickname");

        giftSource = TextUtils.isEmpty(getIntent().getExtras().getString("giftSource")) ? "0" : getIntent().getExtras().getString("giftSource");
        roomId = getIntent().getExtras().getString("mRoomId");
        // getInt returns 0 when the extra is absent, as it is after start().
        giftType = getIntent().getExtras().getInt("giftType");

        initViews();
        // While this screen is open, a close request from the plugin manager finishes it without
        // asking for a recharge prompt; onDestroy removes the listener.
        PluginManager.getInstance().setCloseListener(()-> finishWithResult(false));

        // The dialog stays up until a GiftHandler case calls dismissProgress.
        showProgress();
        model.loadGiftList();
    }

    @Override
    protected void onDestroy() {
        // The close listener is cleared first, then the model is torn down.
        PluginManager.getInstance().clearCloseListener();

        model.destroyModel();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Resets mIsRecharging. If the host reports a successful recharge, redraws the balance from
     * the host's coin count, truncated to an int, so 120.7 shows as 120.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mIsRecharging) {
            mIsRecharging = false;
        }
        if (PluginManager.getInstance().getHostCommUtils().isRechargeSuccess()) {
            double coins = PluginManager.getInstance().getHostCommUtils().getCoins();
            coinText.setText("我的银币：" + (int)coins + " ");
        }
    }

    @Override
    protected void resetEnable() {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Draws one dot per page in the given container, highlighting dot 0. The container is emptied
     * first, so building a new indicator replaces the old dots.
     */
    class PageIndicator {
        private ArrayList<ImageView> dots = new ArrayList<>();
        private ViewGroup container;
        
        public PageIndicator(ViewGroup layout){
            container = layout;
            container.removeAllViews();
            // Uses the current size of gifts, so it must be built after gifts is set.
            int pageCount = getPageCount();
            for (int i = 0; i < pageCount; i++) {
                ImageView imageView = new ImageView(GiftActivity.this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int pUnit = DpSpPxSwitch.dp2px(GiftActivity.this, INDICATOR_MARGIN_DP);
                params.setMargins(pUnit, 0, pUnit, 0);
                imageView.setLayoutParams(params);
                if (i == 0) {
                    imageView.setImageResource(R.mipmap.input_emoji_indicator_hover);
                }else{
                    imageView.setImageResource(R.mipmap.input_emoji_indicator);
                }
                dots.add(imageView);
                container.addView(imageView);
            }
            
        }
        
        /**
         * Highlights only the dot at page; a page outside the dot range leaves every dot plain.
         */
        public void setSelectedPage(int page){
            for (int i = 0; i < dots.size(); i++) {
                if (i != page) {
                    dots.get(i).setImageResource(R.mipmap.input_emoji_indicator);
                }
                else {
                    dots.get(i).setImageResource(R.mipmap.input_emoji_indicator_hover);
                }
            }
        }
    }
    
    // Number of pages when each page holds eight gifts.
    private int getPageCount(){
        // Rounds up: 17 gifts give 17 / 8 = 2 full pages plus 1 for the remainder, so 3 pages; 16
        // gifts give 2, and 0 gifts give 0.
        int odd = (gifts.size() % (DEFAULT_COLUMNS * 4) == 0) ? 0 : 1; 
        int row = 4;
        int unit = DEFAULT_COLUMNS * row;
        int count = gifts.size() / unit + odd;
        return count;
    }
    
    /**
     * Shows progress, then asks the model to send selectedGift along with the room extras; the
     * outcome arrives through GiftHandler.
     */
    private void sendGift(){
        showProgress();
        // Drops the first character of rcId, as GiftHandler does when it saves room info.
        model.sendGiftWithCount(selectedGift, getIntent().getExtras().getString("rcId").substring(1), getIntent().getExtras().getString("callId"),
                giftSource, roomId, giftType);
    }
    
    /**
     * Draws the avatarUrl and nickname fields, which GiftHandler sets just before calling this,
     * and the host's coin balance truncated to an int.
     */
    final void refreshUserInfo(){

        ImageLoader.getInstance().displayImage(userHead, avatarUrl);
        userName.setText(nickname);

        double coins = PluginManager.getInstance().getHostCommUtils().getCoins();
        coinText.setText("我的银币：" + (int)coins + " ");
    }

    /**
     * Builds every page view in its constructor from the gifts current at that moment, so a new
     * list needs a new adapter, which setupPager creates.
     */
    class GiftPagerAdapter extends PagerAdapter {
        
        private ArrayList<View> views = new ArrayList<>(); 
        
        public ArrayList<View> getViews(){
            return views;
        }
        
        public GiftPagerAdapter() {
            int pages = getPageCount();
            for (int i = 0; i < pages; i++) {
                // Page i covers gifts [8i, 8i + 8), and the last page is clipped to the list size:
                // with 11 gifts, page 1 covers [8, 11).
                int begin = i * DEFAULT_COLUMNS * 4;
                int end = begin + DEFAULT_COLUMNS * 4;
                if (end > gifts.size()) {
                    end = gifts.size();
                }
                GridView gridview = (GridView) LayoutInflater.from(GiftActivity.this).inflate(R.layout.gift_gridview, null);
                final GiftGridAdapter gridAdapter = new GiftGridAdapter();
                // subList is a view of gifts, but setItems copies its elements into the grid's own
                // list.
                gridAdapter.setItems(gifts.subList(begin, end));
                gridview.setAdapter(gridAdapter);

                // Walks the grid's children: the tapped cell goes to selectGift, and every other
                // cell is unselected and shows its value text.
                gridview.setOnItemClickListener((parent, view, position, id) -> {
                    for (int index = 0; index < parent.getCount(); index++) {
                        View v = parent.getChildAt(index);
                        if (position == index) {
                            // position indexes this page's grid adapter, not the full gifts list.
                            GiftItem gift = (GiftItem) gridAdapter.getItem(position);
                            selectGift(gift, v);
                        } else {
                            v.findViewById(R.id.rl_gift_root).setSelected(false);

                            v.findViewById(R.id.tv_gift_value).setVisibility(View.VISIBLE);
                        }
                    }

                });

                views.add(gridview);
            }
            

        }
        
        /**
         * Adapter for one page's gifts. A cell's outline depends only on whether its item equals
         * selectedGift.
         */
        class GiftGridAdapter extends BaseAdapter {
            List<GiftItem> items = new ArrayList<>();

            private GiftGridAdapter() {
               
            }
            
            /**
             * Replaces the contents instead of keeping the caller's list, then redraws.
             */
            public void setItems(List<GiftItem> items){
                this.items.clear();
                this.items.addAll(items);
                this.notifyDataSetChanged();
            }

            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int arg0) {
                return items.get(arg0);
            }

            @Override
            public long getItemId(int arg0) {
                return 0;
            }

            /**
             * Reuses convertView when given; new cells fill the column width at 100dp tall. Image,
             * name and coin value are rebound on every call.
             */
            @Override
            public View getView(int arg0, View arg1, ViewGroup arg2) {
                ViewGroup view = null;
                
                if (arg1 == null) {
                    view = (ViewGroup) LayoutInflater.from(GiftActivity.this).inflate(R.layout.gift_griditem, null);
                    int height = DpSpPxSwitch.dp2px(GiftActivity.this, 100);
                    AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height);
                    view.setLayoutParams(params);
                } else {
                    view = (ViewGroup)arg1;
                }

                TextView textView = (TextView) view.findViewById(R.id.tv_gift_text);

                TextView tvValue = (TextView) view.findViewById(R.id.tv_gift_value);
                SimpleDraweeView itemImg = (SimpleDraweeView) view.findViewById(R.id.icon_sdv);
                com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = itemImg.getHierarchy();
                hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                itemImg.setHierarchy(hierarchy);

                ImageLoader.getInstance().displayImage(itemImg, items.get(arg0).getImgUrl());
                textView.setText(items.get(arg0).getName());
                tvValue.setText(items.get(arg0).getfCoin() + "银币");

                // The highlight comes from selectedGift, not from any per-cell state, so
                // renotifying after a selection change draws the outline on the new cell and
                // clears it from the old one.
                if (selectedGift != null && selectedGift.equals(items.get(arg0))) {
                    view.findViewById(R.id.rl_gift_root).setBackgroundResource(R.drawable.bg_gift_stroke);
                } else {
                    view.findViewById(R.id.rl_gift_root).setBackgroundResource(R.color.plugin_main_color_transparent);
                }
                return view;
            }

        }

        @Override
        public void destroyItem(ViewGroup container, int arg1, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return views.size();
        }

        /**
         * Returns the prebuilt page view itself as the key, so isViewFromObject can match it by
         * identity.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
        
    }
    
    /**
     * Called by GiftHandler once the list arrives. With a null or empty list nothing is built, so
     * pagerAdapter, pageIndicator and selectedGift stay as they were.
     */
    final void setupPager(){
       if (gifts != null && gifts.size() > 0) {
           pagerAdapter = new GiftPagerAdapter();
           selectedGift = gifts.get(0);
           // The first gift is marked selected on the item itself as well as through selectedGift.
           selectedGift.setSelect(true);
           giftPager.setAdapter(pagerAdapter);
           pageIndicator = new PageIndicator((ViewGroup)findViewById(R.id.indicator));
           // From here on, a page change moves the dots and redraws every page.
           giftPager.addOnPageChangeListener(new GiftPageChangeListener(this));
        
    }
    }

    /**
     * Fills the count selector from the model's params map, keys numArray and numTextArray. It
     * returns early on an empty map or an empty array, leaving any earlier choices in place.
     */
    final void loadNumChoices(){
        Map<String,Object> params = model.getParams();
        if (params.isEmpty()) {
            return;
        }

        numArray = (Integer[])params.get("numArray");
        numTextArray = (String[])params.get("numTextArray");
        if (numArray.length ==0|| numTextArray.length == 0) {
            return;
        }
        // Shows the first choice as its count and its label joined by a vertical bar character.
        numText.setText(""+numArray[0] +"丨"+numTextArray[0]);
        numAdapter = new NumChoiceAdapter();
        numChoiceList.setAdapter(numAdapter);

        // Picking a row stores its index, shows that choice, recolors the list and hides it.
        numChoiceList.setOnItemClickListener((parent, view, position, id) -> {
            selectedNumIndex = position;
            numText.setText(""+numArray[position] +"丨"+numTextArray[position]);
            numAdapter.notifyDataSetChanged();
            numChoiceList.setVisibility(View.GONE);
        });
    }

    /**
     * Rows come straight from the two parallel arrays; getItemId returns the count value itself.
     */
    class NumChoiceAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            return numArray.length;
        }

        @Override
        public Object getItem(int position) {
            return numArray[position];
        }

        @Override
        public long getItemId(int position) {
            return numArray[position];
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Builds a new TextView on every call without using convertView; only the row at
            // selectedNumIndex gets the highlight color.
            TextView textView = new TextView(GiftActivity.this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setTextColor(Color.parseColor(position == selectedNumIndex ? "#71C1C6":"#666666"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
            int unit = DpSpPxSwitch.dp2px(GiftActivity.this, 10);
            textView.setPadding(unit,unit,unit,unit);
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(params);
            textView.setText(numArray[position]+"丨"+numTextArray[position]);
            return textView;
        }
    }

    /**
     * Builds the dialog once, with a rotating image and no cancel by back key or outside touch,
     * then reuses it on later calls.
     */
    public synchronized void showProgress() {
        if (progressDialog == null) {
            View loadingView = LayoutInflater.from(this).inflate(R.layout.frame_dialog_progress, null);

            LinearLayout layout = (LinearLayout)loadingView.findViewById(R.id.dialog_view);

            ImageView loadingIndicator = (ImageView)loadingView.findViewById(R.id.img);
            Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
            loadingIndicator.startAnimation(rotateAnimation);

            progressDialog = new Dialog(this, R.style.TaProgressDialog);
            progressDialog.setContentView(layout, new LinearLayout.LayoutParams(-1, -1));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    /**
     * Does nothing when there is no dialog, it is not showing, or the activity is finishing, so
     * any handler case can call it.
     */
    public synchronized void dismissProgress() {
        if ((progressDialog != null) && (progressDialog.isShowing()) && !this.isFinishing()) {
            progressDialog.dismiss();
        }
    }
    
    /**
     * Opens the gift screen for a result with request code 10100 and no room data; onCreate then
     * falls back to giftSource "0", a null roomId and giftType 0.
     */
    public static void start(Activity act, String rcId,String url, String nickname,String callId) {
        Intent intent = new Intent(act, GiftActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("rcId", rcId);
        bundle.putString("thumb", url);
        bundle.putString("nickname", nickname);
        bundle.putString("callId",callId);
        intent.putExtras(bundle);
        act.startActivityForResult(intent, 10100);
    }

    /**
     * Same as start, but also passes the gift source, room id and gift type that sendGift forwards
     * to the model.
     */
    public static void startWithRoom(Activity act, String rcId,String url, String nickname,String callId,String source, String roomId, int giftType) {
        Intent intent = new Intent(act, GiftActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("rcId", rcId);
        bundle.putString("thumb", url);
        bundle.putString("nickname", nickname);
        bundle.putString("callId",callId);
        bundle.putString("giftSource", source);
        bundle.putString("mRoomId", roomId);
        bundle.putInt("giftType", giftType);
        intent.putExtras(bundle);
        act.startActivityForResult(intent, 10100);
    }

    /**
     * Returns result code 10101 with the boolean extra isShowRechargeDialog, then finishes.
     */
    final void finishWithResult(boolean isShowRechargeDialog){
        Intent intent = new Intent();
        intent.putExtra("isShowRechargeDialog", isShowRechargeDialog);
        setResult(10101, intent);
        finish();
    }

    /**
     * If the count list is open, the tap only closes it and the selected gift stays the same.
     * Otherwise the tapped cell is outlined, and when the gift differs from selectedGift the give
     * button is enabled and every page is redrawn so the old outline clears.
     */
    private void selectGift(GiftItem gift, View itemView){
        if (numChoiceList.getVisibility() == View.VISIBLE) {
            numChoiceList.setVisibility(View.GONE);
            numIcon.setSelected(false);
            return;
        }

        itemView.findViewById(R.id.rl_gift_root).setBackgroundResource(R.drawable.bg_gift_stroke);
        if (selectedGift == null || !selectedGift.equals(gift)) {
            giveButton.setEnabled(true);
            selectedGift = gift;
            for (View page : pagerAdapter.getViews()) {
                GiftPagerAdapter.GiftGridAdapter adapter = (GiftPagerAdapter.GiftGridAdapter) ((GridView) page).getAdapter();
                adapter.notifyDataSetChanged();
            }
        }
    }
}
