/*
 * Builds one TextView tab per page title from a ViewPager's adapter and draws an indicator bar
 * under them that follows scrolling. setViewPager has to be called after the pager has its
 * adapter; it registers the page listener and builds the tabs. Scroll callbacks store the position
 * and fraction and trigger a redraw, while selection recolours the titles. dispatchDraw places the
 * bar between the current tab and the next, and each style setter stores its value and then
 * restyles or redraws.
 */
package com.belvodex.customeviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of tab titles for a ViewPager, with an indicator line under the current page.
 */
public class PagerSlidingTabStrip extends LinearLayout {

    /**
     * Shared by the indicator and the dividers. Its colour is set before each of those draws.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    /**
     * Page at the left of the visible scroll, as reported by onPageScrolled. currentOffset is the
     * fraction in [0, 1) of the way to the next page.
     */
    private int currentPosition = 0;
    private float currentOffset = 0f;

    /**
     * When true, tabs share the width equally with weight 1 and no side padding. When false, they
     * wrap their text with tabPadding on each side.
     */
    private boolean shouldExpand = false;
    private int indicatorHeight;
    private int indicatorColor = 0xFF666666;
    private int dividerColor = 0x1A000000;
    private int textColor = 0xFF666666;
    private int textColorHot = 0xFF666666;
    private int textSize;
    private final int tabPadding;
    private final int dividerPadding;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        // dp values converted to pixels. At density 3.0 the bar is 9 px tall and both paddings are
        // 36 px.
        float density = getResources().getDisplayMetrics().density;
        indicatorHeight = (int) (3 * density);
        tabPadding = (int) (12 * density);
        dividerPadding = (int) (12 * density);
        // 12sp in pixels, so the tab text follows the user's font scale.
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                currentOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                // Updates only the title colours. The bar position comes from onPageScrolled.
                updateTabStyles();
            }
        });
        // Tabs are built from the adapter at this moment, so pager.getAdapter() must not be null
        // here.
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        // Removes earlier tabs so that repeated calls do not duplicate them.
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            addView(tab);
        }
        // Starts in step with the pager, so the bar sits under the right tab before any scroll
        // callback arrives.
        currentPosition = pager.getCurrentItem();
        currentOffset = 0f;
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            // Layout params are rebuilt on every call, so a change to shouldExpand also applies to
            // existing tabs.
            LayoutParams params = shouldExpand
                    ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            tab.setLayoutParams(params);
            tab.setPadding(shouldExpand ? 0 : tabPadding, 0, shouldExpand ? 0 : tabPadding, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            // The hot colour goes only to the pager's current item. Before a pager is set, no tab
            // is highlighted.
            boolean selected = pager != null && i == pager.getCurrentItem();
            tab.setTextColor(selected ? textColorHot : textColor);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        int height = getHeight();
        // Clamped so a position past the last tab still picks the last tab.
        View current = getChildAt(Math.min(currentPosition, count - 1));
        float left = current.getLeft();
        float right = current.getRight();
        // Between pages, both bar edges blend linearly. With the current tab at 0..100, the next
        // at 100..250 and an offset of 0.4, left is 40 and right is 160.
        if (currentOffset > 0f && currentPosition < count - 1) {
            View next = getChildAt(currentPosition + 1);
            left = currentOffset * next.getLeft() + (1f - currentOffset) * left;
            right = currentOffset * next.getRight() + (1f - currentOffset) * right;
        }
        paint.setColor(indicatorColor);
        // The bar fills the bottom indicatorHeight pixels of the strip.
        canvas.drawRect(left, height - indicatorHeight, right, height, paint);
        // A transparent divider colour skips the divider loop entirely.
        if (dividerColor != Color.TRANSPARENT) {
            paint.setColor(dividerColor);
            for (int i = 0; i < count - 1; i++) {
                View tab = getChildAt(i);
                // A 1 px line at the right edge of every tab except the last, inset by
                // dividerPadding at top and bottom.
                canvas.drawRect(tab.getRight(), dividerPadding, tab.getRight() + 1, height - dividerPadding, paint);
            }
        }
    }

    /**
     * Needs a full restyle rather than just invalidate, because it changes every tab's layout
     * params.
     */
    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        updateTabStyles();
    }

    /**
     * Takes pixels, not dp, and replaces the density-based default.
     */
    public void setIndicatorHeight(int indicatorHeightPx) {
        this.indicatorHeight = indicatorHeightPx;
        invalidate();
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateTabStyles();
    }

    /** Colour of the current page's title. */
    public void setTextColorHot(int textColorHot) {
        this.textColorHot = textColorHot;
        updateTabStyles();
    }

    /** Size in pixels. */
    public void setTextSize(int textSizePx) {
        this.textSize = textSizePx;
        updateTabStyles();
    }
}
