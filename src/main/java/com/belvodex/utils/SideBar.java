/*
 * Draws the 27 index entries in b evenly down its height and turns touches into entry changes. The
 * touch handler maps the finger's y position to an index. Only when that index differs from the
 * current one does it notify the listener, show the entry in the optional overlay TextView and
 * store it in choose, which onDraw uses to paint that entry red. Lifting the finger clears the
 * choice and hides the overlay.
 */
package com.belvodex.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A-Z index bar: touching a letter reports it and shows it in the given TextView.
 */
public class SideBar extends View {

    public static String[] b = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
            "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private OnTouchingLetterChangedListener listener;
    private TextView textView;
    /**
     * -1 means no entry is touched, so onDraw paints every entry gray.
     */
    private int choose = -1;
    private final Paint paint = new Paint();

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        // Slot height in whole pixels: 540 px / 27 = 20 px, with each entry's baseline at the
        // bottom of its slot.
        int singleHeight = height / b.length;
        paint.setAntiAlias(true);
        paint.setTextSize(24);
        for (int i = 0; i < b.length; i++) {
            paint.setColor(i == choose ? Color.RED : Color.GRAY);
            float x = getWidth() / 2 - paint.measureText(b[i]) / 2;
            canvas.drawText(b[i], x, singleHeight * i + singleHeight, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The y position is scaled to an index: y = 270 in a 540 px bar gives 0.5 × 27 = 13.5, cut
        // to 13, which is "N". Drags above or below the bar give an index outside 0 to 26, which
        // the range check ignores.
        int c = (int) (event.getY() / getHeight() * b.length);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            choose = -1;
            if (textView != null) {
                textView.setVisibility(View.INVISIBLE);
            }
        } else if (c != choose && c >= 0 && c < b.length) {
            if (listener != null) {
                listener.onTouchingLetterChanged(b[c]);
            }
            if (textView != null) {
                textView.setText(b[c]);
                textView.setVisibility(View.VISIBLE);
            }
            choose = c;
        }
        invalidate();
        // Returning true consumes every event, so the move and up events of a gesture keep
        // arriving here.
        return true;
    }
}
