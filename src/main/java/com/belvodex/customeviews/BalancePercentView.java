/*
 * Draws a two-part ring over the view's text. setPercent turns two amounts into fractions of their
 * sum and requests a redraw. onDraw paints the first fraction from 0 degrees and the second
 * starting where the first ends, so together they close the circle.
 */
package com.belvodex.customeviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.belvodex.R;

public class BalancePercentView extends AppCompatTextView {

    private Paint paint;
    private double num1 = 0, num2 = 0;
    private int arcWidth = (int) getPxFromDip(30);


    public BalancePercentView(Context context) {
        super(context);
        init();
    }


    public BalancePercentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BalancePercentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(arcWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.parseColor("#ffcc00"));
        // The oval is inset by half the stroke width on each side because a stroke is centred on
        // its path; without the inset the outer half of the ring would be clipped at the view
        // edges.
        canvas.drawArc(new RectF(arcWidth / 2, arcWidth / 2, getMeasuredWidth() - arcWidth / 2, getMeasuredHeight() - arcWidth / 2), 0, (float) (num1 * 360), false, paint);
        paint.setColor(getResources().getColor(R.color.ThemeColor));
        canvas.drawArc(new RectF(arcWidth / 2, arcWidth / 2, getMeasuredWidth() - arcWidth / 2, getMeasuredHeight() - arcWidth / 2), (float) (num1 * 360), (float) (num2 * 360), false, paint);
    }

    public void setPercent(double num1, double num2) {
        // Both divisions use the parameters, which shadow the fields, so assigning this.num1 does
        // not change the next line; setPercent(30, 10) gives 0.75 and 0.25, drawn as sweeps of 270
        // and 90 degrees.
        this.num1 = num1 / (num1 + num2);
        this.num2 = num2 / (num1 + num2);
        invalidate();
    }

    private float getPxFromDip(int dip) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
    }
}
