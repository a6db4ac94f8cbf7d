/*
 * Fills its whole bounds with a single-colour ellipse, which is a circle when the view is square.
 * The colour comes from the first attribute of the PointView styleable when inflated from XML, and
 * otherwise from a fixed default. setColor changes it at runtime and repaints.
 */
package com.valneno.smileback.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.valneno.smileback.R;

public class PointView extends View {

    private int color;
    private Paint paint = new Paint();
    private RectF oval = new RectF();

    public PointView(Context context) {
        super(context);
        color = Color.parseColor("#6B707F");
        initPaint(null);
    }

    public PointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        color = Color.parseColor("#6B707F");
        initPaint(attrs);
    }

    public PointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        color = Color.parseColor("#6B707F");
        initPaint(attrs);
    }

    private void initPaint(AttributeSet attrSet) {
        if (attrSet != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrSet, R.styleable.PointView);
            // Index 0 is the first attribute declared in the styleable; the default already
            // assigned by the constructor is kept when that attribute is absent.
            color = array.getColor(0, color);
            array.recycle();
        }
        setBackgroundColor(Color.TRANSPARENT);
        paint.setColor(color);
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.FILL);

        // The top-left corner stays at the origin; onDraw stretches the other corner to the
        // current size on every draw.
        oval.top = 0;
        oval.left = 0;
    }

    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        oval.bottom = getHeight();
        oval.right = getWidth();
        // A full 360-degree sweep with the fill style paints the whole ellipse.
        canvas.drawArc(oval, 0, 360, false, paint);
    }
}
