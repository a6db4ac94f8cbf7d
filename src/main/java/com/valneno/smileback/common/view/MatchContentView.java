/*
 * Vertical LinearLayout that draws a white rounded speech bubble with a soft drop shadow behind
 * its children, its pointer at the bottom a fixed distance from the right edge. onDraw recomputes
 * an inset frame from the current size, traces the outline into a reused Path and fills it.
 * Because onDraw runs before the children are dispatched, the children appear on top of the
 * bubble. The click listener only reports the click to the analytics helper.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class MatchContentView extends LinearLayout {
    private static final int SHADOW_Y = SizeUtils.dp2px(5f);
    /**
     * The inset on every side leaves room for the shadow, which is pushed down by SHADOW_Y and
     * blurred by 14dp.
     */
    private static final int OFFSET = SHADOW_Y + (int) SizeUtils.dp2px(3f);

    private Paint backgroundPaint = new Paint();

    private Path path = new Path();
    private UIUtils.Frame frame = new UIUtils.Frame();
    private final int radius = SizeUtils.dp2px(6f);
    private final int arrow = SizeUtils.dp2px(10f);

    public MatchContentView(Context context) {
        super(context);
        init();
    }

    public MatchContentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MatchContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A background, even a transparent one, turns off the layout's will-not-draw flag so
        // onDraw is called.
        setBackgroundColor(Color.TRANSPARENT);
        setOrientation(LinearLayout.VERTICAL);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Shadow layers on drawn paths need software rendering on older Android versions.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        backgroundPaint.setColor(Color.WHITE);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setShadowLayer(SizeUtils.dp2px(14f), 0, SHADOW_Y, Color.parseColor("#10000000"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        frame.origin.x = OFFSET;
        frame.origin.y = OFFSET;
        frame.size.width = getWidth() - OFFSET * 2;
        frame.size.height = getHeight() - OFFSET * 2;
        // x is the arrow tip, 50dp left of the frame's right edge.
        int x = (int) (frame.getRight() - SizeUtils.dp2px(50f));

        int bottom = frame.getBottom();
        // The bubble body ends one corner radius above the frame bottom; that strip holds the
        // arrow, whose tip is at bottom and whose base spans two thirds of the arrow size on
        // either side of x.
        int ll = bottom - radius;
        path.reset();
        // The outline runs from the tip to the left base, left along the body bottom, then up,
        // across and down with quadratic corners controlled at each frame corner, then back to the
        // right base and the tip.
        path.moveTo(x, bottom);
        path.lineTo(x - arrow / 3f * 2, ll);
        path.lineTo(frame.getLeft() + radius, ll);
        path.quadTo(frame.getLeft(), ll, frame.getLeft(), ll - radius);
        path.lineTo(frame.getLeft(), frame.getTop() + radius);
        path.quadTo(frame.getLeft(), frame.getTop(), frame.getLeft() + radius, frame.getTop());
        path.lineTo(frame.getRight() - radius, frame.getTop());
        path.quadTo(frame.getRight(), frame.getTop(), frame.getRight(), frame.getTop() + radius);
        path.lineTo(frame.getRight(), ll - radius);
        path.quadTo(frame.getRight(), ll, frame.getRight() - radius, ll);
        path.lineTo(x + arrow / 3f * 2, ll);
        path.lineTo(x, bottom);

        canvas.drawPath(path, backgroundPaint);
    }
}
