/*
 * Vertical LinearLayout that paints a white rounded rectangle with a configurable shadow behind
 * its children. A fixed padding equal to the default shadow radius insets both the children and
 * the drawn frame. onDraw rebuilds the outline from the current size each time. setShadow and
 * setRadius update the paint or the corner radius and invalidate, so the next draw uses them.
 */
package com.valneno.smileback.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.valneno.smileback.common.UIUtils;

public class ShadowView extends LinearLayout {
    private static final int SHADOW_RADIUS = SizeUtils.dp2px(5f);
    /**
     * The inset stays this constant even if setShadow later sets a different radius or offset.
     */
    private static final int OFFSET = SHADOW_RADIUS;

    private UIUtils.Frame frame = new UIUtils.Frame();
    private Paint paint = new Paint();
    private Path path = new Path();

    private int shadowRadius = SHADOW_RADIUS;
    private int shadowX = 0;
    private int shadowY = 0;
    private int shadowColor = Color.parseColor("#20000000");

    private int radius = SizeUtils.dp2px(6f);

    public ShadowView(Context context) {
        super(context);
        init();
    }

    public ShadowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShadowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        // Software rendering lets the shadow layer show on the drawn path, and
        // setWillNotDraw(false) makes the layout call onDraw at all, since it has no background.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        // Padding by OFFSET keeps the children inside the drawn frame.
        setPadding(OFFSET, OFFSET, OFFSET, OFFSET);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setShadowLayer(shadowRadius, shadowX, shadowY, shadowColor);
    }

    /**
     * Arguments go straight to Paint.setShadowLayer: blur radius, x and y offset in pixels, and
     * colour.
     */
    public void setShadow(int radius, int x, int y, int c) {
        shadowRadius = radius;
        shadowX = x;
        shadowY = y;
        shadowColor = c;
        paint.setShadowLayer(shadowRadius, shadowX, shadowY, shadowColor);
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        frame.origin.x = OFFSET;
        frame.origin.y = OFFSET;
        frame.size.width = getWidth() - OFFSET * 2;
        frame.size.height = getHeight() - OFFSET * 2;

        path.reset();
        // The outline starts and ends at the middle of the bottom edge and runs clockwise on
        // screen. Each corner is a quadratic curve with its control point at the frame corner, so
        // a 6dp radius starts curving 6dp in from both edges.
        path.moveTo(getWidth() / 2f, frame.getBottom());
        path.lineTo(frame.getLeft() + radius, frame.getBottom());
        path.quadTo(frame.getLeft(), frame.getBottom(), frame.getLeft(), frame.getBottom() - radius);
        path.lineTo(frame.getLeft(), frame.getTop() + radius);
        path.quadTo(frame.getLeft(), frame.getTop(), frame.getLeft() + radius, frame.getTop());
        path.lineTo(frame.getRight() - radius, frame.getTop());
        path.quadTo(frame.getRight(), frame.getTop(), frame.getRight(), frame.getTop() + radius);
        path.lineTo(frame.getRight(), frame.getBottom() - radius);
        path.quadTo(frame.getRight(), frame.getBottom(), frame.getRight() - radius, frame.getBottom());
        path.lineTo(getWidth() / 2f, frame.getBottom());

        canvas.drawPath(path, paint);
    }
}
