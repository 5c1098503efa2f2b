/*
 * Scrolls its text leftward by moving the view's scroll offset 2 px every 30 ms, posting itself as
 * the Runnable on the UI thread. init must run after the text is set, since it measures text and
 * screen width once. startScroll removes any pending post before posting, so repeated starts never
 * run two loops at double speed; stopScroll sets isStop and drops the pending post.
 */
package com.dorvavio.sybc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * 公告跑马灯：文字从右向左滚动
 */
public class MarqueeText extends TextView implements Runnable {

    private int currentScrollX;
    private int textWidth;
    private int screenWidth;
    private boolean isStop = true;

    public MarqueeText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(WindowManager windowManager) {
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        textWidth = (int) getPaint().measureText(getText().toString());
        currentScrollX = 0;
    }

    public void startScroll() {
        isStop = false;
        removeCallbacks(this);
        post(this);
    }

    public void stopScroll() {
        isStop = true;
        removeCallbacks(this);
    }

    @Override
    public void run() {
        if (isStop) {
            return;
        }
        currentScrollX += 2;
        // 滚出左边后从屏幕右边重新进入
        if (currentScrollX >= textWidth) {
            // With a 600-px text on a 1080-px screen, reaching 600 jumps to -1080.
            currentScrollX = -screenWidth;
        }
        scrollTo(currentScrollX, 0);
        postDelayed(this, 30);
    }
}
