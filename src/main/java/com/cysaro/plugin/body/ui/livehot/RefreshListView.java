/*
 * Extends ListView with a pull-down header that triggers a refresh and a footer that asks for more
 * items when the list stops at its end. A negative top padding equal to the header's measured
 * height keeps the header hidden. onTouchEvent moves it down by a third of the drag distance and
 * changes headState, and updateHeaderState turns each state into arrow, spinner and padding
 * changes. onScrollStateChanged detects the last row at rest and drives footerState through
 * triggerLoadMore and updateFooterState. Callers must call completeRefresh and refreshFooter when
 * their work ends, or the header and footer stay busy.
 */
package com.cysaro.plugin.body.ui.livehot;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cysaro.plugin.R;
import com.cynevel.hallo.util.Logger;

public class RefreshListView extends ListView implements
        AbsListView.OnScrollListener{

	private static final String DATE_PATTERN_MINUTE = "yyyy年MM月dd日 HH:mm";
	private static final String DATE_PATTERN_SECOND = "yyyy年MM月dd日 HH:mm:ss";

	/**
	 * The header uses these values as follows: 1 while pulled less than the threshold, 0 once
	 * pulled past it, 2 while refreshing and 3 when idle and hidden. The footer uses 1 while
	 * loading, 2 while waiting for a tap, and 3 for automatic mode at rest.
	 */
	private static final int STATE_NORMAL = 0;
	private static final int STATE_LOADING_MORE = 1;
	private static final int STATE_PULL_TO_REFRESH = 2;
	private static final int STATE_RELEASE_TO_REFRESH = 3;
	private static final int STATE_REFRESHING = 4;
    /**
     * Same value as STATE_RELEASE_TO_REFRESH, so setting STATE_DONE lands in that case of
     * updateHeaderState, which hides the header.
     */
    private static final int STATE_DONE = 3;

	private static final int LOADING_MODE_ACTIVE = 1;
	private static final int LOADING_MODE_RETRY = 2;
	private static final int LOADING_MODE_NONE = 3;

	/**
	 * Receives only the forwarded onScroll calls; scroll-state changes go to scrollStateListener
	 * instead.
	 */
	AbsListView.OnScrollListener externalScrollListener;

	OnMyScrollStateChangedListener scrollStateListener;
	OnMyScrollListener scrollListener;
	/**
	 * Updated in onScroll. onTouchEvent starts a pull only when firstVisibleItem is 0, and
	 * onScrollStateChanged compares the other two to detect the end of the list.
	 */
	private int firstVisibleItem;
	private int lastVisibleItem;
	private int lastItemIndex;

	private int textColor;
	/**
	 * Y position where the current pull began; every drag distance is measured from it.
	 */
	private int startY;
	private int headerWidth;
	/**
	 * Measured once in initHeader. The hidden header's top padding is minus this value, and a drag
	 * must reach three times this many pixels to pass the refresh threshold.
	 */
	private int headerHeight;

	/**
	 * Header and footer states, with the value meanings listed above.
	 */
	int headState;
	int footerState;

	/**
	 * True from the first DOWN or MOVE event seen while the first row is visible until the next
	 * UP. A drag that starts lower in the list is tracked only once the top comes into view.
	 */
	private boolean touchStarted;
	private boolean scrollingDown;
	/**
	 * Set when a pull passes the threshold, so that dropping back below it plays the downward flip
	 * once.
	 */
	private boolean needArrowFlip;
	private boolean hasData = false;
	boolean canLoadMore = false;
	boolean canRefresh = false;
	/**
	 * When true, reaching the end loads at once. When false, the footer switches to state 2 and
	 * waits instead.
	 */
	private boolean autoLoadMore = true;
	private boolean moveToFirstItemAfterRefresh = false;

	private LayoutInflater inflater;

	private LinearLayout headerView;

	private RotateAnimation flipUpAnimation;
	private RotateAnimation flipDownAnimation;

	private ImageView headArrowImage;

	private TextView headTipsTextView;

	private ProgressBar headProgressBar;
    private ProgressBar loadMoreProgressBar;
    private View footerView;
    private TextView loadMoreTextView;

	private OnLoadListener loadListener;
	private OnRefreshListener refreshListener;

	public RefreshListView(Context context) {
		super(context);
		initAttributes(context, null);
		initView(context);
	}

	public RefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(context, attrs);
		initView(context);
	}

	public RefreshListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttributes(context, attrs);
		initView(context);
	}

	/**
	 * A duration of zero or less falls back to 250 ms, so the call from initView with 0 gives 250
	 * ms. Both rotations pivot on the arrow's centre and keep their end angle through
	 * setFillAfter.
	 */
	private void initAnimations(int duration) {
		int duration1 = 250;
		if (duration > 0) {
			duration1 = duration;
		}
		final int mDuration = duration1;
		LinearInterpolator interpolator = new LinearInterpolator();
		flipUpAnimation = new RotateAnimation(0, -180,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);

		flipUpAnimation.setInterpolator(interpolator);
		flipUpAnimation.setDuration(mDuration);
		flipUpAnimation.setFillAfter(true);

		flipDownAnimation = new RotateAnimation(-180, 0,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);

		flipDownAnimation.setInterpolator(interpolator);
		flipDownAnimation.setDuration(mDuration);
		flipDownAnimation.setFillAfter(true);
	}
    /**
     * Falls back to black when no refreshTextColor is given. It must run before initView, because
     * the header and footer copy textColor into their text views.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().
                obtainStyledAttributes(attrs, R.styleable.RefreshLayout,
                        0, 0);
        this.textColor = typedArray.getColor(R.styleable.RefreshLayout_refreshTextColor,
                android.graphics.Color.BLACK);
    }

	/**
	 * Inflates the footer, wires its click listener and adds it below the rows. The starting
	 * footerState follows autoLoadMore at this moment, so a later setAutoLoadMore reaches the
	 * footer's state only through refreshFooter.
	 */
	private void initFooter() {
		this.footerView = this.inflater.inflate(R.layout.listfooter_more, null);
		this.footerView.setVisibility(View.VISIBLE);
		this.loadMoreProgressBar = ((ProgressBar) this.footerView.findViewById(R.id.pull_to_refresh_progress));
		this.loadMoreTextView = ((TextView) this.footerView.findViewById(R.id.tv_load_more));
		this.loadMoreTextView.setTextColor(this.textColor);
		this.footerView.setOnClickListener(new RefreshClickListener(this));
		addFooterView(this.footerView);

		if (this.autoLoadMore) {
			this.footerState = 3;
		} else {
			this.footerState = 2;
		}
	}

	/**
	 * Measures the header before any layout pass so its height is known, then hides it above the
	 * first row with a top padding of minus that height; a 60 px header gets a padding of -60.
	 */
	private void initHeader() {
		this.headerView = (LinearLayout) inflater.inflate(R.layout.listhead, null);
		this.headArrowImage = ((ImageView) this.headerView
				.findViewById(R.id.head_arrowImageView));
		this.headArrowImage.setMinimumWidth(70);
		this.headArrowImage.setMinimumHeight(50);
		this.headProgressBar = ((ProgressBar) this.headerView
				.findViewById(R.id.head_progressBar));
		this.headTipsTextView = ((TextView) this.headerView
				.findViewById(R.id.head_tipsTextView));
		this.headTipsTextView.setTextColor(this.textColor);
		measureHeaderView(headerView);
		headerHeight = headerView.getMeasuredHeight();
		headerWidth = headerView.getMeasuredWidth();

		headerView.setPadding(0, -1 * headerHeight, 0, 0);
		headerView.invalidate();

		Logger.log("size", "width:" + headerWidth + " height:" + headerHeight);

		// Passing false makes the header row not selectable.
		addHeaderView(headerView, null, false);

		// Starts idle, which updateHeaderState treats as the hidden header.
		headState = STATE_DONE;
	}
	/**
	 * @Title: measureHeaderView
	 * @Description: 通过设置MeasureSpec 参数来测量 View
	 * @param view
	 */
    private void measureHeaderView(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Inflating with a null root leaves the header without layout params, which is why the
        // MATCH_PARENT/WRAP_CONTENT default is needed.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A parent spec of 0 means UNSPECIFIED with size 0, so the width is unconstrained and the
        // header is measured at its natural width.
        int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width);
        int height = layoutParams.height;
        int heightSpec;
        // Only a fixed positive height is forced. WRAP_CONTENT (-2) and MATCH_PARENT (-1) are not
        // positive, so the header is measured at its natural height.
        if (height > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        } else {
            heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        view.measure(widthSpec, heightSpec);
    }

	/**
	 * Applies footerState to the footer views and changes nothing while canLoadMore is false.
	 * State 1 shows the text and the spinner. States 2 and 3 show the footer and its text with the
	 * spinner hidden, whatever hasData is.
	 */
	private void updateFooterState() {
		switch (this.footerState) {
		case STATE_LOADING_MORE:
			if (this.canLoadMore) {
				this.loadMoreTextView.setVisibility(View.VISIBLE);
				this.loadMoreProgressBar.setVisibility(View.VISIBLE);
			}
			break;
		case 2:
			if (this.canLoadMore) {
				if (this.hasData) {
					this.loadMoreTextView.setVisibility(View.VISIBLE);
					this.loadMoreProgressBar.setVisibility(View.GONE);
					this.footerView.setVisibility(View.VISIBLE);
				} else {
					this.loadMoreTextView.setVisibility(View.VISIBLE);
					this.loadMoreProgressBar.setVisibility(View.GONE);
					this.footerView.setVisibility(View.VISIBLE);
				}
			}
			break;
		case STATE_DONE:
			if (this.canLoadMore) {
                if (this.hasData) {
                    this.loadMoreTextView.setVisibility(View.VISIBLE);
                    this.loadMoreProgressBar.setVisibility(View.GONE);
                    this.footerView.setVisibility(View.VISIBLE);
                } else {
                    this.loadMoreTextView.setVisibility(View.VISIBLE);
                    this.loadMoreProgressBar.setVisibility(View.GONE);
                    this.footerView.setVisibility(View.VISIBLE);
                }
            }
            break;
		}
	}

	private void updateHeaderState() {
		switch (headState) {
		// Pulled past the threshold: the arrow turns up.
		case 0:
			headArrowImage.setVisibility(View.VISIBLE);
			headProgressBar.setVisibility(View.GONE);
			headTipsTextView.setVisibility(View.VISIBLE);
			headArrowImage.clearAnimation();
			headArrowImage.startAnimation(flipUpAnimation);
			break;
		// Pulled but short of the threshold: the arrow is shown. It flips back down only when
		// needArrowFlip says it was turned up, and the flag is cleared.
		case STATE_LOADING_MORE:
			headProgressBar.setVisibility(View.GONE);
			headTipsTextView.setVisibility(View.VISIBLE);
			headArrowImage.clearAnimation();
			headArrowImage.setVisibility(View.VISIBLE);
			if (this.needArrowFlip) {
				this.needArrowFlip = false;
				headArrowImage.clearAnimation();
				headArrowImage.startAnimation(flipDownAnimation);
			}
			break;
		// Refreshing: the header is shown in full, with the spinner in place of the arrow.
		case STATE_PULL_TO_REFRESH:
			headerView.setPadding(0, 0, 0, 0);
			headProgressBar.setVisibility(View.VISIBLE);
			headArrowImage.clearAnimation();
			headArrowImage.setVisibility(View.GONE);
			break;
		// Idle: the header is hidden above the list again. This is reached after completeRefresh
		// or after a release short of the threshold.
		case STATE_RELEASE_TO_REFRESH:
			headerView.setPadding(0, -1 * headerHeight, 0, 0);
			headProgressBar.setVisibility(View.GONE);
			headArrowImage.clearAnimation();
			break;
		}
	}

	/**
	 * Does nothing when no load listener is set. Otherwise it shows the text and spinner before
	 * calling onLoadMore, and leaves footerState for the caller to set.
	 */
	final void triggerLoadMore() {
		if (this.loadListener != null) {
            this.loadMoreTextView.setVisibility(View.VISIBLE);
            this.loadMoreProgressBar.setVisibility(View.VISIBLE);
            this.loadListener.onLoadMore();
		}
	}

	private void notifyRefreshListener() {
		if (refreshListener != null) {
			refreshListener.onRefresh();
		}
	}

	/**
	 * Moves footerState out of 1. While the footer stays in 1, onScrollStateChanged starts no
	 * further loads and onTouchEvent ignores header pulls, so call this once a load finishes.
	 */
	public void refreshFooter() {
		if (this.autoLoadMore) {
			this.footerState = 3;
		} else {
			this.footerState = 2;
		}
		updateFooterState();
	}

	/**
	 * Ends a refresh by setting the idle state, which hides the header. Until it is called
	 * headState stays 2, and onTouchEvent ignores both drags and releases.
	 */
	public void completeRefresh() {
		if (moveToFirstItemAfterRefresh) {
			this.setSelection(0);
		}
		headState = STATE_DONE;
		updateHeaderState();
	}

	public OnMyScrollListener getOnMyScroll() {
		return scrollListener;
	}

	public OnMyScrollStateChangedListener getOnMyScrollStateChanged() {
		return scrollStateListener;
	}
    /**
     * Starts a refresh from code. It shows the same header as a release past the threshold and
     * calls the refresh listener at once.
     */
    public void beginRefresh() {
        headState = STATE_PULL_TO_REFRESH;
        showRefreshingHeader();
        notifyRefreshListener();
    }

	/**
	 * Repeats the visuals of header state 2 without changing headState.
	 */
	public void showRefreshingHeader() {
		headerView.setPadding(0, 0, 0, 0);
		headProgressBar.setVisibility(View.VISIBLE);
		headArrowImage.clearAnimation();
		headArrowImage.setVisibility(View.GONE);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisible,
			int visibleCount, int totalCount) {
	    if (null != externalScrollListener) {
            externalScrollListener.onScroll(view, firstVisible, visibleCount, totalCount);
        }

		if (this.scrollListener != null)
		      {
		        this.scrollListener.onScroll(view, firstVisible, visibleCount, totalCount);
		      }
		    this.firstVisibleItem = firstVisible;
		    // Both values are offset by 2, so they are equal exactly when firstVisible +
		    // visibleCount == totalCount. That means the last row is on screen, which is the
		    // footer when one is added; for example 25 + 7 == 32.
		    this.lastVisibleItem = (firstVisible + visibleCount - 2);
		    this.lastItemIndex = (totalCount - 2);
		    // True whenever the rows do not all fit on screen; it does not reflect the scroll
		    // direction.
		    if (totalCount > visibleCount)
		      this.scrollingDown = true;
		    else
		      this.scrollingDown = false;
	}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState)
		  {
		    if (this.scrollStateListener != null) {
                this.scrollStateListener.onScrollStateChanged(view, scrollState);
            }

            if (this.canLoadMore) {
                // scrollState 0 is SCROLL_STATE_IDLE, so loading starts only after the list comes
                // to rest at its end.
                if ((this.lastVisibleItem == this.lastItemIndex) && (scrollState == 0)) {

                    // Already loading, so one stop at the end sends only one load request.
                    if (this.footerState == STATE_LOADING_MORE) {
                        return;
                    }
                    if (this.autoLoadMore) {
                        if (this.canRefresh) {
                            // No load starts while a refresh is running.
                            if (this.headState == STATE_PULL_TO_REFRESH) {
                                return;
                            }
                            this.footerState = STATE_LOADING_MORE;
                            triggerLoadMore();
                            updateFooterState();
                            return;
                        }
                        this.footerState = STATE_LOADING_MORE;
                        triggerLoadMore();
                        updateFooterState();
                        return;
                    }

                    // Manual mode: the footer switches to its tap-to-load state instead of
                    // loading.
                    this.footerState = STATE_PULL_TO_REFRESH;
                    updateFooterState();
                }

            }else if ((this.footerView != null) && (this.footerView.getVisibility() == 0))
            {
                // With loading disabled, a visible footer (0 is View.VISIBLE) is hidden and
                // removed. setCanLoadMore(true) or setOnLoadListener then adds a new footer, since
                // none is left.
                this.footerView.setVisibility(View.GONE);
		      removeFooterView(this.footerView);
            }

		}

	/**
	 * Header tracking runs only when refresh is enabled and is skipped while the footer is
	 * loading. The event always reaches ListView afterwards, so normal scrolling still happens.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (canRefresh) {
			if (canLoadMore && this.footerState == STATE_LOADING_MORE) {
				return super.onTouchEvent(ev);
			}
			int action = ev.getAction();
			int y = (int) ev.getY();
			switch (action) {
			// Only a press while the first row is visible can start a pull.
			case MotionEvent.ACTION_DOWN:
				if (this.firstVisibleItem == 0 && !touchStarted) {
					touchStarted = true;
					startY = (int) ev.getY();
				}
				break;
			case MotionEvent.ACTION_UP:
				// On release, a pull short of the threshold (1) hides the header and a pull past
				// it (0) starts the refresh. A release during a refresh changes nothing.
				if (headState != STATE_PULL_TO_REFRESH && headState != STATE_REFRESHING) {
					if (this.headState == STATE_LOADING_MORE) {
                        this.headState = STATE_DONE;
                        updateHeaderState();
					}
					if (headState == STATE_NORMAL) {
						headState = STATE_PULL_TO_REFRESH;
						updateHeaderState();
						notifyRefreshListener();
					}
				}
				// Clears the gesture so the next pull measures from a new startY.
				touchStarted = false;
				needArrowFlip = false;
				break;
			case MotionEvent.ACTION_MOVE:
				// A drag that began lower in the list starts counting from the point where the top
				// came into view.
				if (!touchStarted && this.firstVisibleItem == 0) {
					touchStarted = true;
					startY = y;
				}

				if (this.headState != STATE_PULL_TO_REFRESH && touchStarted) {
					if (headState == STATE_REFRESHING) {
						break;
					}
					// If arrowImage is still at up state ,check and change to
					// down state 向上移动到一定位置 把箭头调整为向下
					if (headState == STATE_NORMAL) {
						// setSelection(0) keeps the list at its top while the header is dragged.
						setSelection(0);
						// The drag distance is divided by 3, so with a 60 px header the threshold
						// lies at 180 px of finger travel. Moving back to or above startY returns
						// to idle.
						if ((y - startY) / 3 < headerHeight && y - startY > 0) {
							headState = STATE_LOADING_MORE;
							updateHeaderState();
						} else if (y - startY <= 0) {
							headState = STATE_DONE;
							updateHeaderState();
						}
					}
					if (headState == STATE_LOADING_MORE) {
						setSelection(0);
						// Example with startY 100 and headerHeight 60: y 250 gives 150/3 = 50 and
						// stays in state 1, while y 300 gives 66 and switches to 0, setting
						// needArrowFlip for the way back.
						if ((y - startY) / 3 >= headerHeight) {
							headState = STATE_NORMAL;
							needArrowFlip = true;
							updateHeaderState();
						} else if (y - startY <= 0) {
							headState = STATE_DONE;
							updateHeaderState();
						}
					}
					// Idle and moving down starts a new pull in state 1.
					if (headState == STATE_DONE && y - startY > 0) {
						headState = STATE_LOADING_MORE;
						updateHeaderState();
					}
					if (headState == STATE_LOADING_MORE) {
						// The padding follows a third of the drag. In the example above, y 250
						// gives -60 + 50 = -10, so 10 px of the header are still hidden.
						headerView.setPadding(0, -1 * headerHeight + (y - startY)
								/ 3, 0, 0);

					}

					if (headState == STATE_NORMAL) {
						// Past the threshold the same formula applies, so the header is fully
						// shown with extra space above it; y 300 gives 6.
						headerView.setPadding(0, (y - startY) / 3 - headerHeight,
								0, 0);

					}
				}
				break;
			}
		}
		return super.onTouchEvent(ev);
	}

	public void setAdapter(BaseAdapter adapter) {
		super.setAdapter(adapter);
	}

	/**
	 * onScrollStateChanged reads this directly, but the footer's starting state follows it only in
	 * initFooter and refreshFooter, so set it before enabling loading.
	 */
	public void setAutoLoadMore(boolean auto) {
		this.autoLoadMore = auto;
	}

	/**
	 * Adds the footer only when enabling and no footer is present, so repeated calls never add a
	 * second one. Disabling leaves the footer in place until the next scroll-state change removes
	 * it.
	 */
	public void setCanLoadMore(boolean canLoadMore) {
		this.canLoadMore = canLoadMore;
		if ((this.canLoadMore) && (getFooterViewsCount() == 0))
			initFooter();
	}

	public void setCanRefresh(boolean canRefresh) {
		this.canRefresh = canRefresh;
	}

	/**
	 * Stored for updateFooterState and getHasData.
	 */
	public void setData(boolean hasData) {
		this.hasData = hasData;
	}

	public void setMoveToFirstItemAfterRefresh(boolean moveToFirst) {
		this.moveToFirstItemAfterRefresh = moveToFirst;
	}

	/**
	 * A null listener is ignored and earlier settings stay as they were. Otherwise loading is
	 * enabled and a footer is added if none exists.
	 */
	public void setOnLoadListener(OnLoadListener listener) {
		if (listener == null) {
			return;
		}
		this.loadListener = listener;
		canLoadMore = true;
		if ((this.canLoadMore) && (getFooterViewsCount() == 0))
			initFooter();
	}

	public void setOnMyScroll(OnMyScrollListener listener)
	  {
	    this.scrollListener = listener;
	  }

	  /**
	   * Use this instead of setOnScrollListener. initView registers the list as its own scroll
	   * listener, and replacing that registration would stop end-of-list detection.
	   */
	  public void setOnMyScrollListener(AbsListView.OnScrollListener listener)
	  {
	    this.externalScrollListener = listener;
	  }

	  public void setOnMyScrollStateChanged(OnMyScrollStateChangedListener listener)
	  {
	    this.scrollStateListener = listener;
	  }

	/**
	 * Also turns pull-to-refresh on. A null listener is ignored, so this method cannot turn
	 * refresh off; setCanRefresh(false) does.
	 */
	public void setOnRefreshListener(OnRefreshListener listener) {
		if (listener == null) {
			return;
		}
		this.refreshListener = listener;
		this.canRefresh = true;
	}

	/**
	 * The inflater must exist before initHeader. Registering this list as its own scroll listener
	 * is what feeds onScroll and onScrollStateChanged.
	 */
	private void initView(Context context) {
        this.inflater = LayoutInflater.from(context);
		this.initHeader();
		this.setOnScrollListener(this);
		this.initAnimations(0);
	}


	/**
	 * Called from triggerLoadMore; the receiver should call refreshFooter when its load ends.
	 */
	public static abstract interface OnLoadListener {
		public abstract void onLoadMore();
	}

	public abstract interface OnMyScrollListener {
		public abstract void onScroll(AbsListView absListView, int firstVisible,
                                       int visibleCount, int totalCount);
	}

	/*
     * 监听滚动过程中的状态相关常量,用来完成自己的滚动事件监听器实现
     */
	public abstract interface OnMyScrollStateChangedListener {

		public abstract void onScrollStateChanged(AbsListView absListView,
                                                   int scrollState);
	}

	/**
	 * Called on a release past the threshold or from beginRefresh, and completeRefresh must
	 * follow.
	 */
	public static abstract interface OnRefreshListener {
		public abstract void onRefresh();
	}

	/**
	 * Becomes true after setOnLoadListener even if setCanLoadMore was never called.
	 */
	public boolean getCanLoadMore() {
		return canLoadMore;
	}

	public boolean getCanRefresh() {
		return canRefresh;
	}

	public boolean getHasData() {
		return hasData;
	}

	public boolean getMoveToFirstItemAfterRefresh() {
		return moveToFirstItemAfterRefresh;
	}

	public boolean getAutoLoadMore() {
		return autoLoadMore;
	}
}
