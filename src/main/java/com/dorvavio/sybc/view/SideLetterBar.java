/*
 * Draws A to Z in equal vertical slots and turns touches into letter picks. onTouchEvent maps the
 * touch Y to a slot, reports each change of slot once to the listener and shows the letter in the
 * optional overlay; lifting or cancelling clears the choice and hides the overlay. choose is
 * shared with onDraw, which paints the held slot in colorPrimary, and every event ends with a
 * redraw.
 */
package com.dorvavio.sybc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dorvavio.sybc.R;

/**
 * 城市列表右侧字母索引
 */
public class SideLetterBar extends View {

    private static final String[] b = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * -1 means no letter is held and never matches a slot index.
     */
    private int choose = -1;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView overlay;
    private OnLetterChangedListener onLetterChangedListener;

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOverlay(TextView overlay) {
        this.overlay = overlay;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener onLetterChangedListener) {
        this.onLetterChangedListener = onLetterChangedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float singleHeight = getHeight() / (float) b.length;
        for (int i = 0; i < b.length; i++) {
            paint.setColor(getResources().getColor(i == choose ? R.color.colorPrimary : R.color.gray_dark));
            float xPos = getWidth() / 2f - paint.measureText(b[i]) / 2f;
            // The baseline sits at the slot's bottom: a 520-px bar gives 20-px slots, so A is
            // drawn on y 20 and Z on y 520.
            canvas.drawText(b[i], xPos, singleHeight * i + singleHeight, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On a 520-px bar, y 130 gives 130/520*26 = 6.5, truncated to 6, which is G. A touch less
        // than one slot above the top still truncates to 0; farther out lands outside 0..25 and
        // the range check below ignores it.
        int c = (int) (event.getY() / getHeight() * b.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (overlay != null) {
                    overlay.setVisibility(View.GONE);
                }
                break;
            default:
                if (c != choose && c >= 0 && c < b.length) {
                    choose = c;
                    if (onLetterChangedListener != null) {
                        onLetterChangedListener.onLetterChanged(b[c]);
                    }
                    if (overlay != null) {
                        overlay.setText(b[c]);
                        overlay.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
        invalidate();
        // Claiming the DOWN event keeps MOVE and UP arriving for the rest of the gesture.
        return true;
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }
}
