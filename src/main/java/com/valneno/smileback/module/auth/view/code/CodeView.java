/*
 * One cell of the code row: a centered text view that draws a horizontal line along its bottom
 * edge under the text. The line is drawn only once setLineWidth has created the paint.
 * setLineColor only stores the color, which is applied at the next draw.
 */
package com.valneno.smileback.module.auth.view.code;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class CodeView extends AppCompatTextView {

    private Paint mPaint;
    private int mLineColor;

    public CodeView(Context context) {
        this(context, null);
    }

    public CodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPaint != null) {
            mPaint.setColor(mLineColor);
            // The line sits one stroke width above the bottom edge. For example, a height of 60 px
            // and a stroke of 3 px draw at 57, which keeps the centered stroke inside the view.
            float x = getHeight() - mPaint.getStrokeWidth();
            canvas.drawLine(0, x, getWidth(), x, mPaint);
        }
        super.onDraw(canvas);
    }

    private void ifNeedInitPaint() {
        if (null == mPaint) {
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
    }

    public void setLineWidth(float width) {
        ifNeedInitPaint();
        mPaint.setStrokeWidth(width);
    }

    public void setLineColor(int color) {
        mLineColor = color;
    }
}
