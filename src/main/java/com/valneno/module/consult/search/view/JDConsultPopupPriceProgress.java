/*
 * A two-thumb range slider that draws a rounded track, the selected segment between two values and
 * two outlined circular thumbs, and lets the user drag or tap to change those values. onDraw maps
 * start and end from the min..max range onto x positions along a track inset by the thumb radius,
 * and stores them in startPoint and endPoint. onTouchEvent hit-tests those stored centres, so it
 * relies on at least one earlier draw. calculatePoint then turns a touch x back into a value
 * snapped to steps of RATE and reports it through delegate. The setters change the values, redraw,
 * and in some cases notify delegate.
 */
package com.valneno.module.consult.search.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.valneno.smileback.R;

import java.math.BigDecimal;

/**
 * 筛选滑块
 */
public class JDConsultPopupPriceProgress extends View {

    /**
     * Callback for value changes, called from the setters and from calculatePoint. Every call in
     * this class passes true for fromUser, whether the change came from a drag or from a setter.
     */
    public interface ConsultPopupPriceProgressDelegate {
        void onStartValueChanged(int startValue, boolean fromUser);

        void onEndValueChanged(int endValue, boolean fromUser);
    }

    /**
     * Which thumb the current gesture is dragging, kept in position from ACTION_DOWN until the
     * gesture ends.
     */
    private static final int POSITION_NONE = 0;
    private static final int POSITION_START = 1;
    private static final int POSITION_END = 2;
    /**
     * Step size for touch input. A dragged value is rounded down to a multiple of 50 counted from
     * min, and it must also stay more than 50 away from the other thumb's value.
     */
    private static final int RATE = 50;

    private static final int LINE_HEIGHT = SizeUtils.dp2px(8);
    /**
     * Stroke width of the thumb outline. The thumbs are drawn with radius minus this width so the
     * stroke fits inside the radius used for hit testing.
     */
    private static final int LINE_WIDTH = SizeUtils.dp2px(1);

    // 点击事件
    private long downTime;
    /**
     * Shared by both thumb passes in onDraw: it is set to white fill for the body, then switched
     * to the accent colour with a stroke for the outline.
     */
    private Paint pointPaint = new Paint();
    /**
     * Thumb centres from the last onDraw, in view pixels. onTouchEvent reads them for hit testing
     * and tap distance, so they are (0,0) until the view has been drawn once.
     */
    private Point startPoint = new Point();
    private Point endPoint = new Point();

    // 颜色等
    private Paint backgroundPaint = new Paint();
    private Paint progressPaint = new Paint();

    // 进度条
    private int min = 0;
    private int max = 1000;
    private int start = 0;
    private int end = 1000;

    // 点位置
    private int radius = SizeUtils.dp2px(14);
    /**
     * The thumb grabbed by the current gesture, or POSITION_NONE when the press started away from
     * both thumbs.
     */
    private int position = POSITION_NONE;
    private Resources resources;


    public JDConsultPopupPriceProgress(Context context) {
        super(context);
        init();
    }

    public JDConsultPopupPriceProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public JDConsultPopupPriceProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundColor(Color.TRANSPARENT);
        resources = getResources();
        pointPaint.setColor(Color.WHITE);
        pointPaint.setStrokeWidth(LINE_WIDTH);
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setAntiAlias(true);


        // Unselected track colour. The stroke is 6dp wide with round caps, so each end of the line
        // extends slightly past its endpoint.
        backgroundPaint.setColor(resources.getColor(R.color.jd_consult_filter_reset_btn_bg));
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(SizeUtils.dp2px(6));
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);

        progressPaint.setColor(resources.getColor(R.color.jd_consult_filter_confirm_btn_bg));
        progressPaint.setStyle(Paint.Style.STROKE);
        // Uses the background's width so the selected segment exactly covers the track beneath it.
        progressPaint.setStrokeWidth(backgroundPaint.getStrokeWidth());
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    /**
     * Pulls start up to the new min but leaves end unchanged and does not call delegate. If end
     * ends up below min, onDraw treats the state as invalid.
     */
    public void setMin(int min) {
        this.min = min;
        if (start < min) {
            start = min;
        }
        invalidate();
    }

    /**
     * Pulls end down to the new max. Like setMin, it does not notify delegate.
     */
    public void setMax(int max) {
        this.max = max;
        if (end > max) {
            end = max;
        }
        invalidate();
    }

    /**
     * The value is not clamped or snapped. An out-of-range start makes onDraw fall back to placing
     * the thumbs at both ends of the track.
     */
    public void setStart(int start) {
        this.start = start;
        invalidate();
        if (null != delegate) {
            delegate.onStartValueChanged(start, true);
        }
    }

    public void setEnd(int end) {
        this.end = end;
        invalidate();
        if (null != delegate) {
            delegate.onEndValueChanged(end, true);
        }
    }

    /**
     * Updates both bounds before clamping, so start and end are checked against the final range.
     * No callback is fired.
     */
    public void setRange(int min, int max) {
        this.min = min;
        this.max = max;
        if (start < min) {
            start = min;
        }
        if (end > max) {
            end = max;
        }
        invalidate();
    }

    /**
     * Sets both values without validation, then fires the start callback followed by the end
     * callback.
     */
    public void setValue(int start, int end) {
        this.start = start;
        this.end = end;
        invalidate();
        if (null != delegate) {
            delegate.onStartValueChanged(start, true);
            delegate.onEndValueChanged(end, true);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track runs from radius to width - radius, so a thumb centred at either end still
        // fits inside the view.
        int startX = radius;
        int endX = getWidth() - radius;
        canvas.drawLine(startX, radius, endX, radius, backgroundPaint);
        startPoint.y = radius;
        endPoint.y = radius;
        // In an inconsistent state (an empty range, crossed thumbs or values outside the range),
        // the thumbs are drawn at the track ends instead of at computed positions.
        if (min >= max || start > end || start < min || end > max) {
            startPoint.x = startX;
            endPoint.x = endX;
        } else {
            // Example: width 300px and radius 42px give lineLength 216. With min 0, max 1000 and
            // start 250, startPoint.x = 42 + 216 * 0.25 = 96. valueLength is a float so the ratio
            // is not cut to 0 by integer division.
            int lineLength = getWidth() - (radius * 2);
            float valueLength = max - min;
            // 计算位置坐标
            startPoint.x = (int) (startX + lineLength * ((start - min) / valueLength));
            endPoint.x = (int) (startX + lineLength * ((end - min) / valueLength));
        }
        // 画线
        canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, progressPaint);
        // 画点
        pointPaint.setColor(Color.WHITE);
        pointPaint.setStyle(Paint.Style.FILL);
        // Each thumb is drawn twice at the same centre: a white filled disc, then an
        // accent-coloured ring over it.
        canvas.drawCircle(startPoint.x, startPoint.y, radius - LINE_WIDTH, pointPaint);
        canvas.drawCircle(endPoint.x, endPoint.y, radius - LINE_WIDTH, pointPaint);
        pointPaint.setColor(resources.getColor(R.color.jd_consult_filter_confirm_btn_bg));
        pointPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(startPoint.x, startPoint.y, radius - LINE_WIDTH, pointPaint);
        canvas.drawCircle(endPoint.x, endPoint.y, radius - LINE_WIDTH, pointPaint);
    }

    /**
     * Always returns true, so the view keeps receiving MOVE and UP events for the whole gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                // Square hit box of side 2 * radius around each thumb. The start thumb is tested
                // first, so when the thumbs overlap, the start thumb is the one grabbed.
                if (x >= startPoint.x - radius && x <= startPoint.x + radius && y >= startPoint.y - radius && y <= startPoint.y + radius) {
                    position = POSITION_START;
                } else if (x >= endPoint.x - radius && x <= endPoint.x + radius && y >= endPoint.y - radius && y <= endPoint.y + radius) {
                    position = POSITION_END;
                } else {
                    position = POSITION_NONE;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a gesture that began on a thumb drags it. Moves after a press elsewhere are
                // ignored.
                if (position != POSITION_NONE) {
                    // 未超出边界则允许滑动
                    calculatePoint(position, x);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (position == POSITION_NONE) {
                    // A tap of at most 300 ms away from both thumbs moves the nearer thumb to the
                    // tap position.
                    if (System.currentTimeMillis() - downTime <= 300 && Math.abs(startPoint.x - x) != Math.abs(endPoint.x - x)) {
                        // 重合时无法判断
                        calculatePoint(Math.abs(startPoint.x - x) < Math.abs(endPoint.x - x) ? POSITION_START : POSITION_END, x);
                    }
                } else {
                    // Applies the final x once more when a dragged thumb is released or the
                    // gesture is cancelled.
                    calculatePoint(position, x);
                }

                break;
        }
        return true;
    }

    /**
     * Converts a touch x into a snapped value for the given thumb, stores it, notifies delegate
     * and redraws. Touches closer than radius to either view edge are ignored entirely, so the
     * thumb stays where the last accepted move left it.
     */
    private void calculatePoint(int position, float x) {
        if (position != POSITION_NONE && !(x - radius < 0) && !(x + radius > getWidth())) {
            int numeralsValue = max - min;
            int lengthValue = getWidth() - (radius * 2);
            // Fraction of the track length, rounded up to two decimals by BigDecimal. Example:
            // lengthValue 216 and x 100 give 58 / 216 = 0.2685, which becomes 0.27.
            float rate = (x - radius) / lengthValue;
            BigDecimal value = new BigDecimal(rate).setScale(2, BigDecimal.ROUND_CEILING);
            if (position == POSITION_START) {
                // The cast and integer division apply before min is added. With min 0, max 1000
                // and rate 0.27: (int)270 / 50 * 50 = 250, so start becomes 250.
                int newValue = min + (int) (numeralsValue * value.floatValue()) / RATE * RATE;
                // Rejects a start that would come within RATE of end. The method returns without
                // storing the value, calling delegate or redrawing.
                if (newValue >= end - RATE) {
                    return;
                }
                start = newValue;
                if (null != delegate) {
                    delegate.onStartValueChanged(newValue, true);
                }
            } else {
                int newValue = min + (int) (numeralsValue * value.floatValue()) / RATE * RATE;
                // Mirror rule for the end thumb: it must stay more than RATE above start.
                if (newValue <= start + RATE) {
                    return;
                }
                end = newValue;
                if (null != delegate) {
                    delegate.onEndValueChanged(newValue, true);
                }
            }
            invalidate();
        }
    }

    /**
     * Receiver for value changes. It may be null, and every call site checks for null before using
     * it.
     */
    public ConsultPopupPriceProgressDelegate delegate;

}
