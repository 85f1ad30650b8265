/*
 * Screen docked to the bottom of the window for picking and sending a gift. Gifts arrive from the
 * model through GiftMessageHandler and are split into pages of four grids in a ViewPager. The
 * selected gift and a count from a drop-down are sent with the room id from the launch intent.
 * onCreate must build giftModel before initViews, because initViews ends in setupNumChoices, which
 * reads the model's params. selectedGift, numArray and selectedNumIndex are shared by the grid
 * adapters, the count list and the give button, and results go back to the caller through
 * finishWithResult.
 */
package com.cynevel.hallo.live;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cysaro.host.utils.HostCommUtils;
import com.cysaro.host.utils.common.DpSpPxSwitch;
import com.cysaro.host.utils.common.ILiveCloseListener;
import com.cysaro.host.utils.common.OtherUtilities;
import com.cysaro.host.utils.common.imageloader.ImageLoader;
import com.cysaro.plugin.body.entity.GiftItem;
import com.cysaro.plugin.body.model.videodating.GiftModel;
import com.cysaro.plugin.body.model.videodating.VideoDatingModel;
import com.cysaro.plugin.body.ui.BaseActivity;
import com.cysaro.plugin.manager.PluginManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cynevel.hallo.R;
import com.cynevel.hallo.appinfo.HalloApplication;
import com.cynevel.hallo.appinfo.HalloUserData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VideoGiftActivity extends BaseActivity implements View.OnClickListener,ILiveCloseListener {
	/**
	 * Count sent when numArray has no entry at selectedNumIndex, for example when the model
	 * supplied no count choices.
	 */
	private static final int DEFAULT_GIFT_NUM = 1;
	
	/**
	 * Gift the give button sends. setupGiftPages sets it to the first gift and grid taps change
	 * it. The grid adapters compare it with equals to draw the selection border.
	 */
	private GiftItem selectedGift;
	private final static String TAG = "VideoGiftActivity";
	/**
	 * GiftMessageHandler fills this from the gift list message, and getPageCount and the pager
	 * adapter read it, so it must be set before the pager is built.
	 */
	ArrayList<GiftItem> gifts = new ArrayList<GiftItem>();
    private ListView numListView = null;
    private NumAdapter numAdapter = null;
	/**
	 * numTextArray is indexed by the same positions as numArray, so it must be at least as long.
	 * Both stay empty until setupNumChoices finds model params.
	 */
	private Integer[] numArray = new Integer[0];
	private String[] numTextArray = new String[0];
	/**
	 * Position in numArray chosen in the drop-down; the default 0 picks the first count.
	 */
	private int selectedNumIndex = 0;
	private TextView coinText;
	/**
	 * Room id from the launch intent; its first character is dropped before it goes to the model.
	 */
	String rcId;
	
	private SimpleDraweeView userHead;
    String thumbUrl = "";
    String nickname = "";
	private TextView userNameText;
	private TextView numText;
	private View giveButton;
	private ViewPager giftPager;
	private ImageView numArrow;
	PageIndicator indicator;
	/**
	 * Created with the activity, so model results are handled on the main thread; giftModel is
	 * built on it in onCreate.
	 */
	private Handler mHandler = new GiftMessageHandler(this);
	GiftPagerAdapter pagerAdapter = null;
	VideoDatingModel giftModel;
	private Dialog progressDialog;
	
	/**
	 * Row of dots, one per gift page, where the dot of the shown page uses the hover image.
	 */
	class PageIndicator {
		
		private ViewGroup container;
		private ArrayList<ImageView> dots = new ArrayList<ImageView>();
		
		public PageIndicator(final ViewGroup container) {
			
			this.container = container;
			// Old dots are cleared so a rebuilt indicator does not add to them. The count comes
			// from getPageCount, so gifts must already be loaded.
			this.container.removeAllViews();
			final int count = getPageCount();
			for(int i = 0; i < count; ++i) {				
				final ImageView dot = new ImageView(VideoGiftActivity.this);
				LinearLayout.LayoutParams lprams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				// 4 dp on each side, converted to pixels for this device.
				final int margin = DpSpPxSwitch.dp2px(VideoGiftActivity.this, 4);
				lprams.setMargins(margin, 0, margin, 0);
				dot.setLayoutParams(lprams);				
				if (i == 0) {
					dot.setImageResource(R.drawable.input_emoji_indicator_hover);
				} else {
					dot.setImageResource(R.drawable.input_emoji_indicator);
				}
				dots.add(dot);
				container.addView(dot);
			}
		}
		
		/**
		 * Only the dot at page gets the hover image, so a page outside 0 to size-1 leaves all dots
		 * plain.
		 */
		public void highlightPage(final int page) {						
			for(int idx = 0; idx < dots.size(); ++idx) {
				if (idx != page) {					
					dots.get(idx).setImageResource(R.drawable.input_emoji_indicator);
				} else {
					dots.get(idx).setImageResource(R.drawable.input_emoji_indicator_hover);
				}
			}
		}
	}
	
	private static final int PAGE_SIZE = 4;
	
	/**
	 * Ceiling of gifts.size() / PAGE_SIZE. With 9 gifts, 9/4 = 2 plus 1 for the remainder gives 3
	 * pages. With 8 gifts it gives 2, and an empty list gives 0.
	 */
	private int getPageCount() {
		int modulus = (gifts.size() % PAGE_SIZE) == 0 ? 0 : 1;
		return (gifts.size()/PAGE_SIZE + modulus);
	}

	/**
	 * A tap while the count list is open only closes that list and selects nothing. Otherwise the
	 * tapped cell gets the stroke border at once. When the gift differs from the current one, it
	 * becomes selectedGift, the give button is enabled and every grid is refreshed, so getView
	 * draws the border on the new gift and clears it from the old.
	 */
	private void selectGift(final GiftItem giftToSelect, final View vGiftSelected) {
		if(numListView.getVisibility()==View.VISIBLE) {
			numListView.setVisibility(View.GONE);
			numArrow.setSelected(false);
		} else {
			vGiftSelected.findViewById(R.id.rl_gift_root).setBackgroundResource(R.drawable.bg_gift_stroke);
		
			if (selectedGift == null || !selectedGift.equals(giftToSelect)) {
				giveButton.setEnabled(true);
				selectedGift = giftToSelect;
				for (Object obj: pagerAdapter.getPages()) {
					final GridView grid = (GridView) obj;  
					final GiftPagerAdapter.GiftGridAdapter adapter = (GiftPagerAdapter.GiftGridAdapter) grid.getAdapter();
					adapter.notifyDataSetChanged();
				}
			}
		}
		
	}
	/**
	 * Builds every page up front, one GridView per slice of PAGE_SIZE gifts, and keeps them in
	 * pages. instantiateItem and destroyItem only attach and detach these same views, so no page
	 * is rebuilt while scrolling.
	 */
	class GiftPagerAdapter extends PagerAdapter {
		private ArrayList<View> pages = new ArrayList<View>();
		public GiftPagerAdapter() {			
			final int pageCount = getPageCount();
			for(int i = 0; i < pageCount; ++i) {								
				// The slice end is clamped to the list end. With 9 gifts, page 2 gets start 8 and
				// end 9, since 12 is past the end, so it holds one gift.
				final int start = i * PAGE_SIZE, end = i * PAGE_SIZE + PAGE_SIZE <= gifts.size() ? 
						i * PAGE_SIZE + PAGE_SIZE : gifts.size();
				final GridView grid = (GridView) LayoutInflater.from(VideoGiftActivity.this).inflate(R.layout.gift_gridview,null);				
				final	GiftGridAdapter adapter = new GiftGridAdapter();
				// setItems copies the sublist into the adapter's own list.
				adapter.setItems(gifts.subList(start, end));
				grid.setAdapter(adapter);			
				grid.setOnItemClickListener(new AdapterView.OnItemClickListener(){
	
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {					
						// Walks the grid's cells. The tapped position goes through selectGift, and
						// every other cell is unselected and shows its price again.
						for (int i = 0; i < arg0.getCount(); ++i) {  
							View giftItemView = arg0.getChildAt(i);
				        	if (arg2 == i) {
				        		final GiftItem selectedGift = (GiftItem)adapter.getItem(arg2);
				        		selectGift(selectedGift, giftItemView);
				        	}else
				        	{
				        		giftItemView.findViewById(R.id.rl_gift_root).setSelected(false);
				        		giftItemView.findViewById(R.id.tv_gift_value).setVisibility(View.VISIBLE);
				        	}
				        }  
					}
					
				});
				pages.add(grid);
			}			
		}
		/**
		 * selectGift and GiftPageChangeListener use this to reach each grid's adapter.
		 */
		public ArrayList<View> getPages() { return pages; }
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getCount() { return pages.size(); }

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(pages.get(position));
			return pages.get(position);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Page objects are the page views themselves, so identity decides the match.
			return arg0 == arg1;
		}
		
		/**
		 * Adapter for one page's gifts. Its border depends on the activity's selectedGift, so
		 * notifyDataSetChanged is how a new selection gets drawn.
		 */
		class GiftGridAdapter extends BaseAdapter {
			List<GiftItem> items = new ArrayList<GiftItem>();

			private GiftGridAdapter() {}

			/**
			 * Replaces the items rather than appending to them, then redraws.
			 */
			public void setItems(List<GiftItem> items) {
				this.items.clear();
				this.items.addAll(items);				
				this.notifyDataSetChanged();
			}
			@Override
			public int getCount() {				
				return items.size();
			}
			@Override
			public Object getItem(int position) {
				return items.get(position);
			}

			@Override
			public long getItemId(int position) {
				return 0;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ViewGroup vItem = null;
				// A cell is inflated only when none is recycled, with a fixed height of 100 dp.
				// Recycled cells are rebound below like new ones.
				if (convertView == null) {
					vItem  = (ViewGroup) LayoutInflater.from(VideoGiftActivity.this).inflate(R.layout.gift_griditem, null);
					AbsListView.LayoutParams gparams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DpSpPxSwitch.dp2px(VideoGiftActivity.this, 100));
					vItem.setLayoutParams(gparams);
 				} else {
					vItem = (ViewGroup) convertView;
				}
				TextView giftNameText = (TextView) vItem.findViewById(R.id.tv_gift_text);
				TextView giftPriceText = (TextView) vItem.findViewById(R.id.tv_gift_value);
				SimpleDraweeView giftIcon = (SimpleDraweeView) vItem.findViewById(R.id.icon_sdv);
				com.facebook.drawee.generic.GenericDraweeHierarchy ghierarchy = giftIcon.getHierarchy();
				ghierarchy.setActualImageScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.FIT_CENTER);
				giftIcon.setHierarchy(ghierarchy);
				ImageLoader.getInstance().displayImage(giftIcon, items.get(position).getImgUrl());
				giftNameText.setText(items.get(position).getName());
				giftPriceText.setText(items.get(position).getfCoin() + getResources().getString(R.string.virtual_money_silver));
				// Both branches set the background, so a recycled cell never keeps a border from
				// an earlier gift.
				if (selectedGift != null && selectedGift.equals(items.get(position))) {
					vItem.findViewById(R.id.rl_gift_root).setBackgroundResource(R.drawable.bg_gift_stroke);
				}else{
					vItem.findViewById(R.id.rl_gift_root).setBackgroundResource(R.color.transparent);
				}
				return vItem;						
			}
			
		}
		
	}

	/**
	 * Must run after setContentView, since it looks up the views, and after giftModel exists,
	 * since it ends with setupNumChoices.
	 */
	private void initViews()
	{	
		giftPager = (ViewPager) findViewById(R.id.vp_gift_grid);
		coinText = (TextView) findViewById(R.id.gift_coin_tv);
		giveButton = findViewById(R.id.presents_give_btn);
		userHead = (SimpleDraweeView) findViewById(R.id.gift_user_head);
		numArrow = (ImageView) findViewById(R.id.gift_num_iv);
		numArrow.setSelected(false);
		com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = userHead.getHierarchy();
		com.facebook.drawee.generic.RoundingParams rl = new com.facebook.drawee.generic.RoundingParams();
		rl.setRoundAsCircle(true);
		hierarchy.setRoundingParams(rl);
		hierarchy.setActualImageScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_CROP);
		hierarchy.setPlaceholderImage(R.drawable.default_head);
		userHead.setHierarchy(hierarchy);
		userNameText= (TextView) findViewById(R.id.gift_user_name);
		giftPager.setPadding(DpSpPxSwitch.dp2px(this, 10), 0, 0, 0);
				
		coinText.setOnClickListener(this);
		giveButton.setOnClickListener(this);
		
		numListView = (ListView)findViewById(R.id.gift_num_choice_lv);
		numText = (TextView)findViewById(R.id.gift_num_tv);
		numText.setOnClickListener(this);

		setupNumChoices();		
	}
	/**
	 * True while a recharge dialog is open, so repeated requests show only one.
	 */
	protected boolean mIsRecharging = false;
	/**
	 * Shows a 300 x 230 dp dialog that outside taps do not close. Accept closes it and opens
	 * recharge through LiveBaseManager, and cancel only closes it. The dismiss listener clears the
	 * flag, so either button frees it.
	 */
	@Override
	public void showRechargeDialog() {
		if (mIsRecharging) {
			return;
		}
		mIsRecharging = true;
		final AlertDialog alertDialog = new AlertDialog.Builder(VideoGiftActivity.this).create();
		View view = LayoutInflater.from(VideoGiftActivity.this).inflate(R.layout.layout_dialog_recharge, null);
		view.findViewById(R.id.recharge_accept).setOnClickListener(v -> {
			alertDialog.dismiss();
			LiveBaseManager.getInstance().openRechargeActivity(this,1);
		});
		view.findViewById(R.id.recharge_cancel).setOnClickListener(v -> alertDialog.dismiss());
		alertDialog.setOnDismissListener(dialog -> mIsRecharging = false);
		WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
		layoutParams.width = DpSpPxSwitch.dp2px(this,300);
		layoutParams.height = DpSpPxSwitch.dp2px(this,230);
		alertDialog.getWindow().setAttributes(layoutParams);
		alertDialog.setCanceledOnTouchOutside(false);
		// Nothing is shown while the activity is finishing. The custom view is set on the window
		// after show(), once the dialog has built its own layout.
		if (!isFinishing()) {
			alertDialog.show();
			alertDialog.getWindow().setContentView(view);
			alertDialog.getWindow().setGravity(Gravity.CENTER);
		}
	}
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }
	/**
	 * When liveClosed is called, returns to the caller with isShowRechargeDialog false.
	 */
	@Override
	    public void liveClosed() {
	        finishWithResult(false);
	    }
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Tapping the coin balance opens recharge directly, with no confirmation dialog.
		case R.id.gift_coin_tv:
			HostCommUtils.getInstance().openRechargeActivity(this,1);
			break;
		// Toggles the count list; the arrow's selected state mirrors whether the list is open.
		case R.id.gift_num_tv:
			if(View.VISIBLE==numListView.getVisibility()) {
				numListView.setVisibility(View.GONE);
				numArrow.setSelected(false);
			} else {
				numListView.setVisibility(View.VISIBLE);
				numArrow.setSelected(true);
			}
			break;
		case R.id.presents_give_btn:
			// With a gift chosen but an empty or null rcId, nothing happens.
			if (selectedGift == null) {			
				OtherUtilities.showToastText(VideoGiftActivity.this,getResources().getString(R.string.chat_tips_choose_gift));
			} else if(!TextUtils.isEmpty(rcId)){
				// Count comes from the chosen drop-down row, or is 1 when selectedNumIndex is
				// beyond numArray, for example while numArray is still empty.
				selectedGift.setNum(selectedNumIndex < numArray.length ? numArray[selectedNumIndex] : DEFAULT_GIFT_NUM);
				sendGift();
			}
			break;
		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		PluginManager.getInstance().init(this.getApplication());
		// Neither branch below returns, so onCreate continues after jumpToWelcome or finish().
		if(HostCommUtils.getInstance().getmUserMode() == null){
			LiveBaseManager.getInstance().jumpToWelcome(this);
		}
		setContentView(R.layout.layout_presents);
		Log.e("VideoGiftActivity","onCreate");
		if(PluginManager.getInstance().getKeyValueStore() == null){
			Log.e("VideoGiftActivity","com.cysaro.plugin.base.liveBaseManager.getInstance().getSpConfig()");
			finish();
		}
		if (!isNetworkConnected(this)) {
			Toast.makeText(getApplicationContext(), "Network connection error", Toast.LENGTH_LONG).show();
			Log.e("VideoGiftActivity","!isNetworkConnected");
			finish();
		}
		//构建Model
		giftModel = new GiftModel(mHandler);
		// giftModel was just built on mHandler, so its results reach GiftMessageHandler; it must
		// exist before initViews runs.
		LiveBaseManager.getInstance().setActivity(this);
		// Docks the window at the bottom, full screen width and as tall as its content.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 设置高度
		lp.width   = getResources().getDisplayMetrics().widthPixels;
		lp.gravity = Gravity.BOTTOM;
		getWindow().setAttributes(lp);

		// getExtras() is used without a check, so the launch intent must carry the extras that
		// start() puts in it.
		rcId = getIntent().getExtras().getString("rcId");
		thumbUrl = getIntent().getExtras().getString("thumb");
		nickname = getIntent().getExtras().getString("nickname");
		initViews();
		// The progress dialog stays up until a model message dismisses it. Handler cases 2 to 6
		// dismiss it, and cases 0 and 1 do not.
		showProgressDialog();
	}

	@Override
	protected void onDestroy() {
		// Releases the model before the activity's own teardown.
		giftModel.destroyModel();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so coming back to this screen reloads the gift list and redraws
		// the coin balance.
		giftModel.loadGiftList();
		updateUserInfo();
	}

	/**
	 * Drop-down of gift counts. Each row reads numArray and numTextArray at the same position, and
	 * the row at selectedNumIndex gets the highlight color.
	 */
	class NumAdapter extends BaseAdapter {

			@Override
			public int getCount() {
				return numArray.length;
			}

			@Override
			public Object getItem(int arg0) {
				return numArray[arg0];
			}

			@Override
			public long getItemId(int arg0) {
				// The id is the count value itself.
				return numArray[arg0];
			}

			@Override
			public View getView(int arg0, View arg1, ViewGroup arg2) {
				// A new TextView is built on each call instead of reusing arg1.
				TextView textView = new TextView(VideoGiftActivity.this);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				final int color = arg0 ==  selectedNumIndex ? 0xFF71C1C6 : 0xFF666666;
				textView.setTextColor(color);
				textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
				final int padding = DpSpPxSwitch.dp2px(VideoGiftActivity.this, 10);
				textView.setPadding(padding,padding, padding, padding);		
				textView.setGravity(Gravity.CENTER);
				textView.setLayoutParams(lp);
				// Row text is the count, a separator, then its label.
				textView.setText(numArray[arg0] + "丨" + numTextArray[arg0]);
				return textView;
			}
		}

	/**
	 * The coin text uses HalloUserData's balance cast to int, so 12.9 shows as 12.
	 */
	final void updateUserInfo()
	{
		ImageLoader.getInstance().displayImage(userHead, thumbUrl);
		userNameText.setText(nickname);
		double iCoin = HalloUserData.getInstance().getFcoin();
		Log.e("wk","setData" + iCoin);
		coinText.setText(getResources().getString(R.string.silver_coin_title) +(int) iCoin + " ");
	}
	/**
	 * Does nothing for a null or empty list. Otherwise it builds the pages and preselects the
	 * first gift, so the give button can send without a tap. Then it builds the indicator, whose
	 * dot count comes from the gifts already set.
	 */
	final void setupGiftPages() {
		if (gifts != null && gifts.size() > 0) {
			pagerAdapter = new GiftPagerAdapter();
			selectedGift = gifts.get(0);
			selectedGift.setSelect(true);
			giftPager.setAdapter(pagerAdapter);
			indicator = new PageIndicator((ViewGroup) this.findViewById(R.id.indicator));
			giftPager.addOnPageChangeListener(new GiftPageChangeListener(this));
		}
	}
	/**
	 * Reads count choices from giftModel.getParams(). An empty map keeps the current arrays, so
	 * sends fall back to a count of 1. initViews and GiftMessageHandler both call this.
	 */
	final void setupNumChoices() {
		Map<String, Object> params = giftModel.getParams();
		if (params.isEmpty()) return;
		numArray = (Integer[]) params.get("numArray");
		numTextArray = (String[]) params.get("numTextArray");
		// The list is installed only when both arrays are non-empty, and the label starts at the
		// first choice.
		if (numArray.length != 0 && numTextArray.length != 0) {
			numText.setText(numArray[0] + "丨" + numTextArray[0]);
			numAdapter = new NumAdapter();
			numListView.setAdapter(numAdapter);
			numListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){	
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					// Stores the choice, updates the label, repaints so the highlight moves, and
					// hides the list.
					selectedNumIndex = arg2;
					numText.setText(numArray[arg2] + "丨" + numTextArray[arg2]);
					numAdapter.notifyDataSetChanged();
					numListView.setVisibility(View.GONE);
				}
			});
		}
	}
	/**
	 * Hands the model the selected gift, whose count onClick has already set. It also passes the
	 * rcId extra minus its first character and the callId extra. The dialog shown here stays until
	 * a handler message dismisses it.
	 */
	private void sendGift() {
		showProgressDialog();
		giftModel.sendGift(selectedGift,
				getIntent().getExtras().getString("rcId").substring(1), getIntent().getExtras().getString("callId"));
	}
	/**
	 * Builds the spinning dialog once and reuses it. Back presses and outside taps cannot cancel
	 * it, so only dismissProgressDialog removes it.
	 */
	public synchronized void showProgressDialog() {
		if(progressDialog == null){
			final LayoutInflater inflater = LayoutInflater.from(this);
			final View v = inflater.inflate(R.layout.frame_dialog_progress, null);
			final LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
			final ImageView progressImage = (ImageView) v.findViewById(R.id.img);
			//开始图片动画
			final Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate);
			progressImage.startAnimation(animation);

			progressDialog = new Dialog(this,R.style.myProgressDialog);
			progressDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setCancelable(false);
		}

		progressDialog.show();
	}

	// Lets the message handler close this screen with a result.
	static void finishActivityWithResult(VideoGiftActivity activity, boolean isShowRechargeDialog) {
		activity.finishWithResult(isShowRechargeDialog);
	}

	/**
	 * Dismisses only a dialog that is showing, and skips it while the activity is finishing.
	 */
	public synchronized void dismissProgressDialog() {
		if(progressDialog != null && progressDialog.isShowing() && !isFinishing()){
			progressDialog.dismiss();
		}
	}
	/**
	 * Opens this screen for a result with request code 10100, passing the four values that
	 * onCreate and sendGift read as extras.
	 */
	public static void start(Activity context, String rcId, String thumb, String nickname, String callId) {
		Intent intent = new Intent(context, VideoGiftActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("rcId", rcId);
		bundle.putString("thumb", thumb);
		bundle.putString("nickname", nickname);
		bundle.putString("callId", callId);
		intent.putExtras(bundle);
		context.startActivityForResult(intent, 10100);
	}

	/**
	 * Returns false for a null context or when there is no active network, and otherwise whatever
	 * isAvailable() reports.
	 */
	public boolean isNetworkConnected(Context context) {
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
			if (mNetworkInfo != null) {
				return mNetworkInfo.isAvailable();
			}
		}
		return false;
	}
	/**
	 * Returns the flag to the caller under result code 10101 and closes the screen.
	 */
	private void finishWithResult(boolean isShowRechargeDialog) {
		Intent intent = new Intent();
		intent.putExtra("isShowRechargeDialog", isShowRechargeDialog);
		setResult(10101, intent);
		finish();
	}

}
