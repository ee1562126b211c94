/*
 * Each touch move resizes the header through its layout-params height, and each release either
 * starts a refresh or not and then animates the header to its resting height. The flags
 * mPullRefreshing and mPullLoading are set when onRefresh or onLoadMore is called and cleared only
 * by stopRefresh or stopLoadMore, so a second call cannot start while one runs. The list registers
 * itself as the ListView's scroll listener, so its idle-at-bottom check and the caller's listener
 * both see every scroll event.
 */
package com.sydara.autopaint.phone.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * ListView with pull-to-refresh and load-more. A header built here (always the first header, so
 * item positions start at 1) grows while the list is pulled down at its top; releasing it past its
 * full height calls onRefresh. A footer added with the adapter calls onLoadMore when it is tapped,
 * or when a scroll comes to rest on the last row, as long as load-more is enabled. The listener
 * ends each one with stopRefresh and stopLoadMore.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    // 下拉距离按此比例缩小后才作为头部高度，拉起来有阻尼感
    private static final float OFFSET_RATIO = 1.8f;
    /**
     * Milliseconds the header takes to animate back to its resting height.
     */
    private static final int RESET_DURATION = 300;

    /**
     * The header hint switches between the pull and release texts as the header passes its full
     * height, and shows the refreshing text while a refresh runs.
     */
    private static final String TEXT_PULL = "Pull down to refresh";
    private static final String TEXT_RELEASE = "Release to refresh";
    private static final String TEXT_REFRESHING = "Refreshing...";
    private static final String TEXT_LOAD_MORE = "Load more";
    private static final String TEXT_LOADING = "Loading...";

    /**
     * Raw Y of the previous touch event; -1 means no gesture is tracked, and onTouchEvent then
     * takes the current event as its base.
     */
    private float mLastY = -1;
    /**
     * Caller's scroll listener, called after this list has handled each scroll event.
     */
    private OnScrollListener mScrollListener;
    private IXListViewListener mListViewListener;

    // 头部：外层高度随下拉变化，内容固定高度并贴底显示
    private LinearLayout mHeaderView;
    private LinearLayout mHeaderContent;
    private ProgressBar mHeaderProgress;
    private TextView mHeaderHint;
    private TextView mHeaderTime;
    /**
     * Full header content height in pixels; the header must be pulled taller than this to start a
     * refresh, and it rests at this height while a refresh runs.
     */
    private int mHeaderHeight;
    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing = false;
    /**
     * Running reset animation, cancelled whenever a drag or a new reset begins, so only one source
     * writes the header height at a time.
     */
    private ValueAnimator mHeaderAnimator;

    // 底部：加载更多
    private LinearLayout mFooterView;
    private LinearLayout mFooterContent;
    private ProgressBar mFooterProgress;
    private TextView mFooterHint;
    /**
     * Starts false, matching the footer content hidden at construction.
     */
    private boolean mEnablePullLoad = false;
    private boolean mPullLoading = false;
    /**
     * Makes setAdapter add the footer only once, however many adapters are set.
     */
    private boolean mFooterAdded = false;
    /**
     * Set when a scroll leaves the idle state, so only the idle that ends a scroll checks for the
     * last row.
     */
    private boolean mScrolledByUser = false;

    public XListView(Context context) {
        super(context);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWithContext(context);
    }

    private void initWithContext(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // 60dp in pixels, e.g. 180px at density 3.
        mHeaderHeight = (int) (60 * density);
        // Registered through super, because this class's setOnScrollListener only stores the
        // caller's listener.
        super.setOnScrollListener(this);

        mHeaderView = new LinearLayout(context);
        mHeaderView.setGravity(Gravity.BOTTOM);
        mHeaderView.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, 0));
        mHeaderContent = new LinearLayout(context);
        mHeaderContent.setGravity(Gravity.CENTER);
        mHeaderProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mHeaderProgress.setVisibility(View.GONE);
        LinearLayout headerTexts = new LinearLayout(context);
        headerTexts.setOrientation(LinearLayout.VERTICAL);
        headerTexts.setGravity(Gravity.CENTER_HORIZONTAL);
        headerTexts.setPadding((int) (10 * density), 0, 0, 0);
        mHeaderHint = new TextView(context);
        mHeaderHint.setText(TEXT_PULL);
        mHeaderTime = new TextView(context);
        mHeaderTime.setTextSize(12);
        headerTexts.addView(mHeaderHint);
        headerTexts.addView(mHeaderTime);
        mHeaderContent.addView(mHeaderProgress);
        mHeaderContent.addView(headerTexts);
        mHeaderView.addView(mHeaderContent, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, mHeaderHeight));
        // Not selectable and with no data; added in the constructor, it comes before any header a
        // caller adds.
        addHeaderView(mHeaderView, null, false);

        mFooterView = new LinearLayout(context);
        mFooterContent = new LinearLayout(context);
        mFooterContent.setGravity(Gravity.CENTER);
        mFooterProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mFooterProgress.setVisibility(View.GONE);
        mFooterHint = new TextView(context);
        mFooterHint.setText(TEXT_LOAD_MORE);
        mFooterHint.setPadding((int) (10 * density), 0, 0, 0);
        mFooterContent.addView(mFooterProgress);
        mFooterContent.addView(mFooterHint);
        mFooterView.addView(mFooterContent, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (int) (50 * density)));
        // 默认不允许加载更多，setPullLoadEnable(true) 后才显示底部
        mFooterContent.setVisibility(View.GONE);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer goes in once, before the first adapter, so it is always the last row.
        if (!mFooterAdded) {
            mFooterAdded = true;
            addFooterView(mFooterView, null, false);
        }
        super.setAdapter(adapter);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // This list stays the ListView's own scroll listener and passes every call on to l.
        mScrollListener = l;
    }

    public void setXListViewListener(IXListViewListener l) {
        mListViewListener = l;
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        // Hidden content and the flag check in onTouchEvent together keep the header empty and
        // shut.
        mHeaderContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        // Disabling hides the footer and drops its click listener; startLoadMore also checks the
        // flag, so a scroll cannot start a load either.
        if (!enable) {
            mFooterContent.setVisibility(View.GONE);
            mFooterContent.setOnClickListener(null);
            mFooterContent.setClickable(false);
        } else {
            // Enabling clears the loading state and footer text, so a load left running when it
            // was turned off does not block the next one.
            mPullLoading = false;
            mFooterContent.setVisibility(View.VISIBLE);
            mFooterProgress.setVisibility(View.GONE);
            mFooterHint.setText(TEXT_LOAD_MORE);
            mFooterContent.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startLoadMore();
                }
            });
        }
    }

    /**
     * Second header line under the hint; the list never fills it itself.
     */
    public void setRefreshTime(String time) {
        mHeaderTime.setText(time);
    }

    public void stopRefresh() {
        if (mPullRefreshing) {
            // Cleared before resetHeaderHeight, so the header animates to 0 instead of to its full
            // height.
            mPullRefreshing = false;
            mHeaderProgress.setVisibility(View.GONE);
            mHeaderHint.setText(TEXT_PULL);
            resetHeaderHeight();
        }
    }

    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            mFooterProgress.setVisibility(View.GONE);
            mFooterHint.setText(TEXT_LOAD_MORE);
        }
    }

    private void startLoadMore() {
        // Taps and scroll-idle events that arrive together still call onLoadMore once.
        if (mPullLoading || !mEnablePullLoad) {
            return;
        }
        mPullLoading = true;
        mFooterProgress.setVisibility(View.VISIBLE);
        mFooterHint.setText(TEXT_LOADING);
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }

    private int getVisibleHeight() {
        return mHeaderView.getLayoutParams().height;
    }

    private void setVisibleHeight(int height) {
        AbsListView.LayoutParams lp = (AbsListView.LayoutParams) mHeaderView.getLayoutParams();
        // Clamped at 0 so an upward drag can shrink the header but never make its height negative.
        lp.height = Math.max(0, height);
        mHeaderView.setLayoutParams(lp);
    }

    private void updateHeaderHeight(float delta) {
        if (mHeaderAnimator != null) {
            mHeaderAnimator.cancel();
        }
        // Casting truncates: a 5px finger move gives 5 / 1.8 = 2.77, so the header grows by 2px.
        setVisibleHeight((int) delta + getVisibleHeight());
        if (!mPullRefreshing) {
            // Above mHeaderHeight, releasing now would refresh, so the release text shows.
            mHeaderHint.setText(getVisibleHeight() > mHeaderHeight ? TEXT_RELEASE : TEXT_PULL);
        }
        // Keeps the list at its top so the growing header stays on screen.
        setSelection(0);
    }

    /**
     * Slides the header back: to its full height while a refresh runs, otherwise shut.
     */
    private void resetHeaderHeight() {
        int height = getVisibleHeight();
        // At density 3, a header released at 250px while refreshing animates to 180px; after
        // stopRefresh it animates to 0.
        int finalHeight = mPullRefreshing ? mHeaderHeight : 0;
        // A tap with no pull leaves the height at 0 and needs no animation.
        if (height == finalHeight) {
            return;
        }
        if (mHeaderAnimator != null) {
            mHeaderAnimator.cancel();
        }
        mHeaderAnimator = ValueAnimator.ofInt(height, finalHeight);
        mHeaderAnimator.setDuration(RESET_DURATION);
        mHeaderAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame goes through setVisibleHeight, which writes the layout params and so
                // relayouts the header.
                setVisibleHeight((Integer) animation.getAnimatedValue());
            }
        });
        mHeaderAnimator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Gives a base to a gesture whose ACTION_DOWN was not seen here.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive deltaY means the finger moved down.
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // 只有列表在顶部时下拉才拉出头部
                if (mEnablePullRefresh && getFirstVisiblePosition() == 0
                        && (getVisibleHeight() > 0 || deltaY > 0)) {
                    updateHeaderHeight(deltaY / OFFSET_RATIO);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                if (getFirstVisiblePosition() == 0) {
                    // At density 3, a release at 200px starts a refresh and the header settles to
                    // 180px; a release at 150px only closes it.
                    if (mEnablePullRefresh && !mPullRefreshing && getVisibleHeight() > mHeaderHeight) {
                        mPullRefreshing = true;
                        mHeaderProgress.setVisibility(View.VISIBLE);
                        mHeaderHint.setText(TEXT_REFRESHING);
                        if (mListViewListener != null) {
                            mListViewListener.onRefresh();
                        }
                    }
                    // Runs on every release at the top, moving the header to the resting height of
                    // the state now set.
                    resetHeaderHeight();
                }
                break;
            default:
                break;
        }
        // ListView still gets every event, so scrolling and clicks keep working during a pull.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState != SCROLL_STATE_IDLE) {
            mScrolledByUser = true;
        } else if (mScrolledByUser) {
            mScrolledByUser = false;
            // A scroll that comes to rest with the last row (the footer) on screen loads the next
            // page; rows of data must be present.
            if (getCount() > getHeaderViewsCount() + getFooterViewsCount()
                    && getLastVisiblePosition() == getCount() - 1) {
                startLoadMore();
            }
        }
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /**
     * Implemented by the screens that own the list.
     */
    public interface IXListViewListener {
        /**
         * Called once per qualifying release; stopRefresh must follow before another can start.
         */
        void onRefresh();

        /**
         * Called once per tap or scroll to the end; stopLoadMore must follow before another can
         * start.
         */
        void onLoadMore();
    }
}
