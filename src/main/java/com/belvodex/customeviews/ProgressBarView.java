/*
 * Paints a light grey rounded track over the whole view, then a red rounded bar over the left
 * share of the width given by the stored progress; setProgress keeps the value and asks for a
 * redraw.
 */
package com.belvodex.customeviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal bar filled to the given percent (0..100).
 */
public class ProgressBarView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress = 0;

    public ProgressBarView(Context context) {
        super(context);
    }

    public ProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        // Out-of-range input is clamped, so 150 is stored as 100 and -5 as 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(0xFFE5E5E5);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (progress > 0) {
            // Reuses the track rect and only moves its right edge; at 40 on a 300 px wide view the
            // bar ends at 120 px.
            rect.right = getWidth() * progress / 100f;
            paint.setColor(0xFFD32F2F);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
