/*
 * Draws its own switch in place of CompoundButton's drawable: a rounded track in colorPrimary when
 * checked or gray_middle otherwise, with a white knob at the right or left end. It starts checked
 * unless the layout sets android:checked to false, and clicks toggle it.
 */
package com.dorvavio.sybc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.dorvavio.sybc.R;

/**
 * 接单开关：点击切换，选中为接单
 */
public class SwitchButton extends CompoundButton {

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // 默认接单
        setChecked(attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "checked", true));
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 2f;
        mPaint.setColor(getResources().getColor(isChecked() ? R.color.colorPrimary : R.color.gray_middle));
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), r, r, mPaint);
        mPaint.setColor(Color.WHITE);
        // Knob radius r - 3 leaves a 3-px margin inside the track: height 60 gives r 30 and a
        // 27-px knob centred at x 30 or width - 30.
        canvas.drawCircle(isChecked() ? getWidth() - r : r, r, r - 3, mPaint);
    }
}
