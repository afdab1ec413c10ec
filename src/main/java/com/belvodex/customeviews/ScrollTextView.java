/*
 * Cycles its text through a string array, showing each entry for three seconds by reposting one
 * Runnable on the view. setItems shows the first entry and stops any cycling, startScroll begins
 * it, and detaching from the window cancels it.
 */
package com.belvodex.customeviews;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Ticker that shows the given items one after another.
 */
public class ScrollTextView extends AppCompatTextView {

    private static final long INTERVAL = 3000;

    private String[] items = new String[0];
    private int currentPosition = 0;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Wraps to 0 after the last entry; with three items the position runs 0, 1, 2, 0.
            currentPosition = (currentPosition + 1) % items.length;
            setText(items[currentPosition]);
            postDelayed(this, INTERVAL);
        }
    };

    public ScrollTextView(Context context) {
        super(context);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItems(String[] items) {
        removeCallbacks(next);
        this.items = items;
        currentPosition = 0;
        setText(items.length > 0 ? items[0] : "");
    }

    public void startScroll() {
        removeCallbacks(next);
        // A single entry or an empty array stays static, which also keeps the modulo in next from
        // ever running on a length of zero.
        if (items.length > 1) {
            postDelayed(next, INTERVAL);
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
