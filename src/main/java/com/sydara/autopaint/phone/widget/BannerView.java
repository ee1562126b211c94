package com.sydara.autopaint.phone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Advertising banner: shows the Adapter's views one page at a time and moves on to the next page
 * every switch time, wrapping from the last page to the first. The pages can also be swiped. An
 * empty Adapter shows no page, leaving the view's own background.
 */
public class BannerView extends FrameLayout {

    private final ViewPager mPager;
    private Adapter mAdapter;
    private int mSwitchTime = 3000;

    private final Runnable mSwitchTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter pagerAdapter = mPager.getAdapter();
            if (pagerAdapter != null && pagerAdapter.getCount() > 1) {
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % pagerAdapter.getCount(), true);
            }
            postDelayed(this, mSwitchTime);
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Milliseconds each page stays before the banner moves on.
     */
    public void setSwitchTime(int switchTime) {
        mSwitchTime = switchTime;
        restartSwitching();
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mAdapter == null || mAdapter.isEmpty() ? 0 : mAdapter.getCount();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = mAdapter.getView(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        restartSwitching();
    }

    private void restartSwitching() {
        removeCallbacks(mSwitchTask);
        postDelayed(mSwitchTask, mSwitchTime);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartSwitching();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mSwitchTask);
        super.onDetachedFromWindow();
    }

    /**
     * Supplies the banner's pages.
     */
    public interface Adapter {
        boolean isEmpty();

        View getView(int position);

        int getCount();
    }
}
