// Replacement for ConvenientBanner (not served by any registry): a page carousel. It shows one page
// at a time, with a row of dots below that marks the current page, and turns to the next page on
// the given period while turning.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends FrameLayout {
    private final ViewPager mViewPager;
    private final LinearLayout mIndicators;
    private List<T> mData = new ArrayList<>();
    private int[] mIndicatorIds;
    private long mTurningPeriod;
    private boolean mTurning;

    private final Runnable mTurnPage = new Runnable() {
        @Override
        public void run() {
            int count = mData.size();
            if (mTurning && count > 0) {
                // Turning wraps from the last page back to the first; ConvenientBanner's own pager
                // loops without end, so it always moves forward.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count);
                postDelayed(this, mTurningPeriod);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicators = new LinearLayout(context);
        addView(mIndicators, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    public ConvenientBanner<T> setPages(final CBViewHolderCreator creator, final List<T> data) {
        mData = data;
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mData.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(ViewGroup container, int position) {
                Holder<T> holder = (Holder<T>) creator.createHolder();
                View view = holder.createView(getContext());
                holder.updateUI(getContext(), position, mData.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        setPageIndicator(mIndicatorIds);
        return this;
    }

    /**
     * The first drawable marks the other pages, the second the current one.
     */
    public ConvenientBanner<T> setPageIndicator(int[] indicatorIds) {
        mIndicatorIds = indicatorIds;
        mIndicators.removeAllViews();
        if (indicatorIds != null) {
            for (int i = 0; i < mData.size(); i++) {
                ImageView dot = new ImageView(getContext());
                dot.setPadding(6, 6, 6, 6);
                mIndicators.addView(dot);
            }
            showIndicator(mViewPager.getCurrentItem());
        }
        return this;
    }

    private void showIndicator(int position) {
        for (int i = 0; i < mIndicators.getChildCount(); i++) {
            ((ImageView) mIndicators.getChildAt(i)).setImageResource(mIndicatorIds[i == position ? 1 : 0]);
        }
    }

    /**
     * Touching the banner does not pause turning here, whereas ConvenientBanner stops turning on
     * touch and resumes it on release.
     */
    public ConvenientBanner<T> startTurning(long turningPeriod) {
        stopTurning();
        mTurning = true;
        mTurningPeriod = turningPeriod;
        postDelayed(mTurnPage, turningPeriod);
        return this;
    }

    public void stopTurning() {
        mTurning = false;
        removeCallbacks(mTurnPage);
    }
}
