/*
 * Icon view that sets a fixed icon string and, whenever the badge number is positive, paints a
 * small filled dot over its top-right corner. setBadgeNumber stores the count and invalidates so
 * onDraw repaints. Only whether the count is above zero matters, as the number itself is never
 * drawn.
 */
package com.valneno.smileback.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.valneno.smileback.R;

public class IconMsgView extends IconView {
    /**
     * Dot diameter, 8dp converted to pixels.
     */
    private int POINT_SIZE = SizeUtils.dp2px(8);

    private Paint paint = new Paint();
    private RectF oval = new RectF();

    private int badgeNumber;

    public IconMsgView(Context context) {
        super(context);
        initPaint();
    }

    public IconMsgView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public IconMsgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        setText(R.string.icon_msg);

        paint.setColor(Color.parseColor("#F04134"));
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.FILL);
    }

    public int getBadgeNumber() {
        return badgeNumber;
    }

    public void setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badgeNumber > 0) {
            // The dot sits half the top and right padding in from the edges; e.g. width 100,
            // paddingTop 10, paddingRight 20 and a 24px dot give the box (66, 5) to (90, 29).
            oval.top = getPaddingTop() / 2f;
            oval.bottom = oval.top + POINT_SIZE;
            oval.right = getWidth() - getPaddingRight() / 2f;
            oval.left = oval.right - POINT_SIZE;
            canvas.drawOval(oval, paint);
        }
    }
}
