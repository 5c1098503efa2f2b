/*
 * Replaces the height spec with AT_MOST Integer.MAX_VALUE >> 2, the largest size fitting beside
 * MeasureSpec's two mode bits, so every row is measured into its height.
 */
package com.dorvavio.sybc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 高度随内容展开的 GridView
 */
public class OnMeasureGridView extends GridView {

    public OnMeasureGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
