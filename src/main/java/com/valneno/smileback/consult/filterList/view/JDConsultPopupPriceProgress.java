/*
 * Draws a horizontal track with two round handles marking a sub-range start..end inside min..max,
 * and lets the user drag or tap those handles. The setters store values and request a redraw.
 * onDraw turns the values into handle x positions and keeps them in startPoint and endPoint.
 * onTouchEvent hit-tests those stored positions and hands the touch x to calculatePoint, which
 * turns it back into a value snapped to steps of RATE above min. Value changes from setters and
 * from touch are both reported to the delegate when one is set.
 */
package com.valneno.smileback.consult.filterList.view;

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

public class JDConsultPopupPriceProgress extends View {
    private static final int POSITION_END = 2;
    private static final int POSITION_NONE = 0;
    private static final int POSITION_START = 1;
    /**
     * Step size for touch-picked values. A drag also keeps start more than RATE below end, and end
     * more than RATE above start.
     */
    private static final int RATE = 50;
    private static final int LINE_HEIGHT = SizeUtils.dp2px(8.0f);
    /**
     * Stroke width of the handle outline, and also the amount by which the handle circles are
     * drawn smaller than radius.
     */
    private static final int LINE_WIDTH = SizeUtils.dp2px(1.0f);

    /**
     * Used for both the fill pass and the outline pass in onDraw, so its color and style are set
     * again before each pass.
     */
    private Paint pointPaint = new Paint();

    /**
     * Handle centres in view pixels. onDraw writes them, and onTouchEvent reads them for
     * hit-testing and for tap distance.
     */
    private Point startPoint = new Point();
    private Point endPoint = new Point();

    private Paint backgroundPaint = new Paint();
    private Paint progressPaint = new Paint();

    private int min = 0;
    private int max = 1000;
    private int start = 0;
    private int end = 1000;

    /**
     * Handle radius in pixels. It is also the inset at each end of the track and half the size of
     * each handle's square touch area.
     */
    private int radius = SizeUtils.dp2px(14.0f);
    private Resources resources;

    /**
     * Which handle the current gesture drags; it is set on ACTION_DOWN and stays set until the
     * next down.
     */
    private int position = POSITION_NONE;
    /**
     * Time of the last ACTION_DOWN, used to tell a short tap from a longer press.
     */
    private long downTime;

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

        backgroundPaint.setColor(resources.getColor(R.color.jd_consult_filter_reset_btn_bg));
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(SizeUtils.dp2px(6.0f));
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);

        progressPaint.setColor(resources.getColor(R.color.jd_consult_filter_confirm_btn_bg));
        progressPaint.setStyle(Paint.Style.STROKE);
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
     * Raising min pulls start up to it. End is not checked and the delegate is not called.
     */
    public void setMin(int min) {
        this.min = min;
        if (this.start < min) {
            this.start = min;
        }
        invalidate();
    }

    /**
     * Lowering max pulls end down to it. Start is left alone and no delegate call is made.
     */
    public void setMax(int max) {
        this.max = max;
        if (this.end > max) {
            this.end = max;
        }
        invalidate();
    }

    /**
     * Stores start as given, with no clamping against min, max or end. If the result is
     * inconsistent, onDraw parks the handles at the track ends. The delegate receives fromUser
     * true here as well.
     */
    public void setStart(int start) {
        this.start = start;
        invalidate();
        if (delegate != null) {
            delegate.onStartValueChanged(start, true);
        }
    }

    public void setEnd(int end) {
        this.end = end;
        invalidate();
        if (delegate != null) {
            delegate.onEndValueChanged(end, true);
        }
    }

    public void setRange(int min, int max)
    {
        this.min = min;
        this.max = max;
        if (this.start < min) {
            this.start = min;
        }
        if (this.end > max) {
            this.end = max;
        }
        invalidate();
    }

    /**
     * Sets both values unchecked and notifies the delegate in the order start, then end.
     */
    public void setValue(int start, int end) {
        this.start = start;
        this.end = end;
        invalidate();
        if (delegate != null) {
            delegate.onStartValueChanged(start, true);
            delegate.onEndValueChanged(end, true);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track runs from radius to width minus radius, so handles centred on its ends stay
        // inside the view.
        int paddingLeft = radius;
        int paddingRight = getWidth() - radius;
        canvas.drawLine(paddingLeft, radius, paddingRight, radius, backgroundPaint);
        startPoint.y = radius;
        endPoint.y = radius;
        // Values are mapped only when min < max and min <= start <= end <= max. The min < max test
        // also keeps rate from being zero. Otherwise both handles sit at the track ends.
        if (this.min < this.max && this.start <= this.end && this.start >= this.min && this.end <= this.max) {
            int width = this.getWidth() - radius * 2;
            float rate = max - min;
            // Linear map onto the track. With radius 14, a view 328 wide (track 300), min 0, max
            // 1000 and start 250, x = 14 + 300 * 0.25 = 89. Division by the float rate keeps the
            // fraction before the int cast truncates.
            startPoint.x = (int) (radius + width * ((this.start - min) / rate));
            endPoint.x = (int) (radius + width * ((this.end - min) / rate));
        } else {
            startPoint.x = radius;
            endPoint.x = paddingRight;
        }
        canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, progressPaint);

        // The fill pass paints white handle bodies over the progress line, and the stroke pass
        // then outlines them in the progress color.
        pointPaint.setColor(Color.WHITE);
        pointPaint.setStyle(Paint.Style.FILL);

        canvas.drawCircle(startPoint.x, startPoint.y, radius - LINE_WIDTH, pointPaint);
        canvas.drawCircle(endPoint.x, endPoint.y, radius - LINE_WIDTH, pointPaint);

        pointPaint.setColor(resources.getColor(R.color.jd_consult_filter_confirm_btn_bg));
        pointPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(startPoint.x, startPoint.y, radius - LINE_WIDTH, pointPaint);
        canvas.drawCircle(endPoint.x, endPoint.y, radius - LINE_WIDTH, pointPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downTime = System.currentTimeMillis();
                // Start is tested first, so when the two handle squares overlap, a press picks
                // start.
                if (x >= startPoint.x - radius && x <= startPoint.x + radius &&
                        y >= startPoint.y - radius && y <= startPoint.y + radius) {
                    position = POSITION_START;
                }
                else if (x >= endPoint.x - radius && x <= endPoint.x + radius &&
                        y >= endPoint.y - radius && y <= endPoint.y + radius)
                {
                    position = POSITION_END;
                }
                else {
                    position = POSITION_NONE;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Only a gesture that began on a handle moves anything during the drag.
                if (position != POSITION_NONE) {
                    calculatePoint(position, x);
                }

                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // A press that missed both handles counts as a tap only if it is released within
                // 300 ms. The nearer handle then jumps to the release x, and an exact tie moves
                // neither handle.
                if (position == POSITION_NONE) {
                    // 点击
                    if (System.currentTimeMillis() - downTime <= 300
                            && Math.abs(startPoint.x - x) != Math.abs(endPoint.x - x))
                        calculatePoint(Math.abs(startPoint.x - x) < Math.abs(endPoint.x - x)
                                ? POSITION_START : POSITION_END, x);
                } else {
                    // The last x of a drag is applied once more on release or cancel.
                    calculatePoint(position, x);
                }

                break;
            }
        }
        // Returning true for every event keeps this view receiving the rest of the gesture after
        // ACTION_DOWN.
        return true;
    }

    private void calculatePoint(int position, float x) {
        // Touches within radius of either view edge are ignored.
        if ((x - radius < 0 || x + radius > getWidth())) return;
        if (position == POSITION_NONE) return;
        float rate = max - min;
        int width = this.getWidth() - radius * 2;
        // Fraction along the track, rounded up to two decimals. For example, x = 170 with radius
        // 14 and a track of 300 gives 156 / 300 = 0.52.
        float percent = new BigDecimal((x - radius) / width).
                setScale(2, BigDecimal.ROUND_CEILING).floatValue();
        if (position == POSITION_START) {
            int value = (int) (percent * rate);
            // Integer division snaps the value down to a multiple of RATE above min. For example,
            // 0.52 * 1000 = 520, and 520 / 50 * 50 = 500.
            value = min + value / RATE * RATE;
            // A rejected move leaves start unchanged and skips both the delegate call and the
            // redraw.
            if (value >= end - RATE) {
                return;
            }
            start = value;
            if (delegate != null) {
                delegate.onStartValueChanged(start, true);
            }
        } else {
            int value = (int) (percent * rate);
            value = min + value / RATE * RATE;
            if (value <= start + RATE) {
                return;
            }
            end = value;
            if (delegate != null) {
                delegate.onEndValueChanged(end, true);
            }
        }
        invalidate();
    }

    /**
     * Receives value changes from the setters and from touch. When it is null, changes are not
     * reported.
     */
    public ConsultPopupPriceProgressDelegate delegate;

    public interface ConsultPopupPriceProgressDelegate {

        void onStartValueChanged(int start, boolean fromUser);
        void onEndValueChanged(int end, boolean fromUser);
    }
}
