/*
 * A two-thumb range slider for choosing a price interval between min and max. onDraw maps start
 * and end onto a horizontal track that is inset by the thumb radius plus the shadow size, and
 * stores the thumb centres. onTouchEvent uses those stored centres to decide which thumb a touch
 * grabs. calculatePoint turns a touch x back into a value snapped to steps of 50 above min, with
 * the two thumbs kept more than one step apart. The delegate is told of each change, with true
 * from the setters and false from dragging.
 */
package com.valneno.smileback.consult.main.find.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.valneno.smileback.R;
import com.open.qskit.skin.QSSkinManager;

import java.math.BigDecimal;

public class JDConsultantPopupPriceProgress extends View {

    private static final int POSITION_NONE = 0;
    private static final int POSITION_START = 1;
    private static final int POSITION_END = 2;
    /**
     * This is both the snapping step for dragged values and the minimum gap that dragging keeps
     * between start and end.
     */
    private static final int RATE = 50;

    /**
     * The shadow blur size and its downward offset are also reserved as padding around the track,
     * so the thumb shadows are not clipped.
     */
    private static final int shadowWidth = SizeUtils.dp2px(5.5f);
    private static final int shadowOffY = SizeUtils.dp2px(2f);

    /**
     * Thumb centres from the last onDraw; hit tests in onTouchEvent use them, so touches act on
     * what was last drawn.
     */
    private final Point startPoint = new Point();
    public ConsultPopupPriceProgressDelegate delegate;
    private final Point endPoint = new Point();
    private final Paint backgroundPaint = new Paint();
    private final Paint progressPaint = new Paint();
    private final Paint pointPaint = new Paint();
    private int min = 0;
    private int max = 1000;

    private int start = 0;
    private int end = 1000;

    private final int radius = SizeUtils.dp2px(14f);

    /**
     * Set on ACTION_DOWN and kept until the next down, so later move and up events keep acting on
     * the same thumb.
     */
    private int position = POSITION_NONE;
    private long downTime;
    private boolean isMoving = false;

    public JDConsultantPopupPriceProgress(Context context) {
        super(context);
        init();
    }

    public JDConsultantPopupPriceProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public JDConsultantPopupPriceProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(SizeUtils.dp2px(2));
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);

        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(backgroundPaint.getStrokeWidth());
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setAntiAlias(true);
        // The software layer lets the shadow layer set in onDraw render around the filled circles.
        setLayerType(View.LAYER_TYPE_SOFTWARE, pointPaint);

        initPaintColor();
    }

    private void initPaintColor() {
        if (QSSkinManager.INSTANCE.isDarkSkin()) {
            backgroundPaint.setColor(getColor(R.color.jd_skin_consultant_filter_price_bg_dark));
            progressPaint.setColor(getColor(R.color.jd_skin_consultant_filter_price_progress_dark));
            pointPaint.setColor(getColor(R.color.jd_skin_consultant_filter_price_point_dark));
        } else {
            backgroundPaint.setColor(getColor(R.color.jd_skin_consultant_filter_price_bg_light));
            progressPaint.setColor(getColor(R.color.jd_skin_consultant_filter_price_progress_light));
            pointPaint.setColor(getColor(R.color.jd_skin_consultant_filter_price_point_light));
        }
    }

    private int getColor(int colorId) {
        return ContextCompat.getColor(getContext(), colorId);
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
     * Pulls start up into the new range without notifying the delegate; end is not checked here.
     */
    public void setMin(int min) {
        this.min = min;
        if (start < min) {
            start = min;
        }

        invalidate();
    }

    public void setMax(int max) {
        this.max = max;
        if (end > max) {
            end = max;
        }

        invalidate();
    }

    /**
     * No range check; if start ends up out of range or past end, onDraw falls back to drawing the
     * thumbs at both ends of the track.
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

    /**
     * Clamps start and end to the new bounds silently; the delegate is not notified of the clamped
     * values.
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
        int startX = radius + shadowWidth;
        int endX = getWidth() - radius - shadowWidth;

        // Raised by the shadow offset so the downward shadow under the thumbs still fits inside
        // the view's top area.
        int y = radius + shadowWidth - shadowOffY;
        canvas.drawLine(startX, y, endX, y, backgroundPaint);

        startPoint.y = y;
        endPoint.y = y;
        // Any invalid state draws the full track, with the thumbs at both ends.
        if (min >= max || start > end || start < min || end > max) {
            startPoint.x = startX;
            endPoint.x = endX;
        } else {
            int width = getWidth() - radius * 2 - shadowWidth * 2;
            float number = max - min;
            // Example: with min 0, max 1000 and a usable width of 300 px, start 250 lands 75 px
            // right of startX.
            startPoint.x = (int) (startX + width * ((start - min) / number));
            endPoint.x = (int) (startX + width * ((end - min) / number));
        }

        canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, progressPaint);

        pointPaint.setShadowLayer(shadowWidth, 0, shadowOffY, Color.parseColor("#14000000"));
        canvas.drawCircle(startPoint.x, startPoint.y, radius, pointPaint);
        canvas.drawCircle(endPoint.x, endPoint.y, radius, pointPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                // The hit area is a square of side 2 × radius around each thumb. The start thumb
                // is tested first, so when the thumbs overlap a touch grabs start.
                if (x >= startPoint.x - radius && x <= startPoint.x + radius &&
                        y >= startPoint.y - radius && y <= startPoint.y + radius) {
                    position = POSITION_START;
                } else if (x >= endPoint.x - radius && x <= endPoint.x + radius &&
                        y >= endPoint.y - radius && y <= endPoint.y + radius) {
                    position = POSITION_END;
                } else {
                    position = POSITION_NONE;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                isMoving = true;
                if (position != POSITION_NONE) {
                    calculatePoint(position, x);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isMoving = false;
                if (position == POSITION_NONE) {
                    long nowTime = System.currentTimeMillis();
                    // A tap of at most 300 ms that misses both thumbs moves the nearer thumb. It
                    // does nothing when x is equally far from both thumbs.
                    if (nowTime - downTime <= 300) {
                        if (Math.abs(x - startPoint.x) != Math.abs(x - endPoint.x)) {
                            calculatePoint(Math.abs(x - startPoint.x) < Math.abs(x - endPoint.x) ? POSITION_START : POSITION_END, x);
                        }
                    }
                } else {
                    // The release point is applied once more, so a fast final move is not lost.
                    calculatePoint(position, x);
                }
                break;
            default:
                break;
        }

        // Consuming every event, including down, is what makes this view receive the move and up
        // events that follow.
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (isMoving) {
            // Once a drag has begun, the parent, such as a scroll container, is stopped from
            // taking over the gesture; isMoving is cleared again on up or cancel.
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        return super.dispatchTouchEvent(event);
    }

    private void calculatePoint(int selectPosition, float x) {
        if (selectPosition == POSITION_NONE) return;
        // Touches outside the two track ends are ignored rather than clamped.
        if (x - radius - shadowWidth < 0) return;
        if (x + radius + shadowWidth > getWidth()) return;

        float number = max - min;
        float all = getWidth() - radius * 2 - shadowWidth * 2;

        float v = (x - radius - shadowWidth) / all;
        // The track fraction is rounded up to two decimals before snapping. Example: a fraction of
        // 0.123 becomes 0.13; with min 0 and max 1000 that gives 130, which snaps down to 100.
        float num = new BigDecimal(v).setScale(2, BigDecimal.ROUND_CEILING).floatValue();

        if (selectPosition == POSITION_START) {
            // The offset from min is truncated to a multiple of RATE, so values are always min
            // plus a whole number of steps.
            int i = min + ((int) (number * num)) / RATE * RATE;
            // Example: with min 0 and end 300, a start of 250 is rejected and 200 is accepted; a
            // rejected value leaves start unchanged and skips the redraw.
            if (i >= end - RATE) {
                return;
            } else {
                start = i;
                if (delegate != null) {
                    delegate.onStartValueChanged(i, false);
                }
            }
        } else {
            int i = min + ((int) (number * num)) / RATE * RATE;
            // Mirrors the start rule: end must stay more than one step above start, or the move is
            // ignored.
            if (i <= start + RATE) {
                return;
            } else {
                end = i;
                if (delegate != null) {
                    delegate.onEndValueChanged(i, false);
                }
            }
        }

        invalidate();
    }

    public void onSkinChanged() {
        // init re-reads the light or dark colours for the current skin and resets the paints
        // before the redraw.
        init();
        invalidate();
    }

    /**
     * isSetValue is true when a value comes from setStart, setEnd or setValue, and false when it
     * comes from a drag or tap.
     */
    public interface ConsultPopupPriceProgressDelegate {

        void onStartValueChanged(int start, boolean isSetValue);

        void onEndValueChanged(int end, boolean isSetValue);
    }
}
