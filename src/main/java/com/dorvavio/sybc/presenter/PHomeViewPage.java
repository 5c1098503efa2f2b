/*
 * Runs an auto-advancing carousel on a ViewPager. startViewPage installs an adapter over the given
 * views and schedules ScrollTask. ScrollTask moves to the next page every 3000 ms and reschedules
 * itself until stopViewPage removes it. A page-change listener copies each selected page into
 * mIndexes, so after a manual swipe the timer continues from that page. The context passed to the
 * constructor must be an Activity, because it is cast when the adapter is built.
 */
package com.dorvavio.sybc.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class PHomeViewPage {

    private int mIndexes = 0;
    /**
     * Delay in milliseconds for both the first automatic step and every later one.
     */
    private static int CAROUSEL_DATA = 3000;
    private ViewPager myViewPager;
    private List<View> views = new ArrayList<>();
    private Context context;
    public PHomeViewPage(Context context) {
        this.context = context;
    }
    private Handler mHandler = new Handler();
    /**
     * A single Runnable instance is kept so stopViewPage can remove exactly what was posted; the
     * Handler binds to the looper of the thread that constructs this object.
     */
    private ScrollTask scrollTask = new ScrollTask();

    public void startViewPage(ViewPager myViewPager,List<View> views) {
        this.views = views;
        this.myViewPager = myViewPager;
        ImagePageAdapter adapter = new ImagePageAdapter((Activity) context, views);
        myViewPager.setAdapter(adapter);
        myViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
        mHandler.postDelayed(scrollTask, CAROUSEL_DATA);
    }

    private class ScrollTask implements Runnable {
        public void run() {
            // With 3 views and mIndexes 2, the increment gives 3 and 3 % 3 = 0, wrapping to the
            // first page; with no views the modulo is skipped to avoid dividing by zero.
            mIndexes++;
            if (views.size() > 0) {
                mIndexes = mIndexes % views.size();
            }
            myViewPager.setCurrentItem(mIndexes);
            mHandler.postDelayed(scrollTask, CAROUSEL_DATA);
        }
    }
    public void stopViewPage(){
        // Removes every pending post of the task, so auto-scrolling stops until startViewPage
        // schedules it again.
        mHandler.removeCallbacks(scrollTask);
    }


    class ImagePageAdapter extends PagerAdapter {
        private List<View> imagePageViews = new ArrayList<>();
        private Activity activity = null;

        public ImagePageAdapter(Activity activity,
                                List<View> imagePageViews) {
            this.activity = activity;
            this.imagePageViews = imagePageViews;
        }

        @Override
        public int getCount() {
            return imagePageViews.size();
        }

        /**
         * Only detaches the view from the pager; it stays in the list so instantiateItem can add
         * it again later.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(imagePageViews.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // its key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(imagePageViews.get(position),
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            return imagePageViews.get(position);
        }
    }
    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        public void onPageScrollStateChanged(int state) {}
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
        /**
         * Fires for both timer-driven and user-driven changes, keeping mIndexes equal to the
         * visible page.
         */
        public void onPageSelected(int position) {
            mIndexes = position;
        }
    }
}
