/*
 * Forwards each scroll change, with the new and old offsets, to one optional listener once the
 * ScrollView's own handling has run.
 */
package com.belvodex.customeviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scroll changes to a listener.
 */
public class LJScrollview extends ScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    /**
     * Holds a single listener. Setting another replaces it, and setting null stops the callbacks.
     */
    private ScrollViewListener scrollViewListener = null;

    public LJScrollview(Context context) {
        super(context);
    }

    public LJScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
