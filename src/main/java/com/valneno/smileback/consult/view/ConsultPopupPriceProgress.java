/*
 * Draws a horizontal two-thumb range slider and turns touches into start and end values between
 * min and max, snapped to steps of RATE above min. onDraw maps start and end proportionally onto a
 * track inset by the thumb radius on each side, with price tick labels below it. onTouchEvent
 * picks the thumb under the finger on down and moves it through calculatePoint on move and
 * release. Changes made by touch and by setStart, setEnd and setValue are reported to delegate,
 * while setMin, setMax and setRange only clamp and redraw.
 */
package com.valneno.smileback.consult.view;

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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ConsultPopupPriceProgress extends View {
    private Paint pointPaint = new Paint();
    /**
     * Thumb centres are computed in onDraw and read by the touch hit tests, so touch targets
     * follow the last drawn frame.
     */
    private Point startPoint = new Point();
    private Point endPoint = new Point();
    private Paint backgroundPaint = new Paint();
    private Paint progressPaint = new Paint();
    private Paint linePaint = new Paint();
    private Paint textPaint = new Paint();
    private static final int LINE_HEIGHT = SizeUtils.dp2px(8);
    private static final int LINE_WIDTH = SizeUtils.dp2px(1);
    private Resources resources;
    /**
     * Tick values drawn under the track with a "¥" label.
     */
    private List<Integer> numbers = new ArrayList<>();
    /**
     * Time of the last ACTION_DOWN, used to tell a quick tap from a hold.
     */
    private long downTime;

    private int min = 0;
    private int max = 1000;
    private int start = 0;
    private int end = max;
    /**
     * Also insets the track on both sides and sets its vertical centre.
     */
    private int radius = SizeUtils.dp2px(14);
    /**
     * Thumb grabbed on ACTION_DOWN, one of the POSITION_ constants.
     */
    private int position = 0;
    private static final int POSITION_NONE = 0;
    private static final int POSITION_START = 1;
    private static final int POSITION_END = 2;
    /**
     * Step size for touch values and minimum gap between the thumbs.
     */
    private static final int RATE = 50;

    public ConsultPopupPriceProgressDelegate delegate;

    public ConsultPopupPriceProgress(Context context) {
        super(context);
        init();
    }

    public ConsultPopupPriceProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ConsultPopupPriceProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundColor(Color.TRANSPARENT);
        resources = getResources();
        pointPaint.setColor(Color.WHITE);
        pointPaint.setStrokeWidth(LINE_WIDTH);
        pointPaint.setStyle(Paint.Style.FILL);

        backgroundPaint.setColor(resources.getColor(R.color.line));
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(SizeUtils.dp2px(6));

        progressPaint.setColor(resources.getColor(R.color.button));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(backgroundPaint.getStrokeWidth());

        linePaint.setColor(resources.getColor(R.color.des));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(LINE_WIDTH);

        textPaint.setColor(resources.getColor(R.color.main));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(resources.getDimensionPixelSize(R.dimen.font_small));

        // Default ticks, replaceable with setNumbers.
        setNumbers(200, 400, 600, 800);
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
     * Only start is clamped; end is not checked against the new min.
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
     * Not clamped or compared with end; onDraw falls back to thumbs at both ends when the values
     * are out of order.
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
     * Clamps without calling the delegate; ConsultPopupPrice follows it with setValue to report
     * values.
     */
    public void setRange(int min, int max) {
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
     * Stored as given without clamping; both callbacks fire, start first.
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

    /**
     * A null or empty argument leaves no ticks.
     */
    public void setNumbers(Integer... number) {
        this.numbers.clear();
        if (number != null && number.length > 0) {
            this.numbers.addAll(Arrays.asList(number));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The track runs from radius to width minus radius so a thumb at either end stays inside
        // the view.
        int left = radius;
        int right = getWidth() - radius;
        canvas.drawLine(left, radius, right, radius, backgroundPaint);
        startPoint.y = radius;
        endPoint.y = radius;
        // For example min 0, max 1000, a 600 px track and start 250 put the start thumb at left +
        // 150.
        if (this.min < this.max && this.start <= this.end && this.start >= this.min && this.end <= this.max) {
            int width = getWidth() - radius * 2;
            float distance = this.max - this.min;
            this.startPoint.x = (int) (left + width * ((this.start - this.min) / distance));
            this.endPoint.x = (int) (left + width * ((this.end - this.min) / distance));
        } else {
            // An invalid range or order draws the thumbs at both ends of the track.
            this.startPoint.x = left;
            this.endPoint.x = right;
        }
        canvas.drawLine(this.startPoint.x, this.startPoint.y, this.endPoint.x, this.endPoint.y, progressPaint);

        int width = right - left;
        int baseline = radius * 2;
        int textTop = SizeUtils.dp2px(14);
        for (Integer number : numbers) {
            // Position is number / max of the track width, for example 400 with max 1000 on a 600
            // px track lands at left + 240.
            float posiX = left + number * 1.0f / this.max * width;
            // Ticks begin at the lower edge of the progress stroke, half its width below the track
            // centre.
            float postY = this.startPoint.y + progressPaint.getStrokeWidth() / 2;
            canvas.drawLine(posiX, postY, posiX, postY + LINE_HEIGHT, linePaint);
            canvas.drawText("¥" + number, posiX, baseline + textTop, textPaint);
        }

        // White fill first, then a main-colour outline over it; the reduced radius keeps the
        // outline within radius of the centre.
        this.pointPaint.setColor(Color.WHITE);
        this.pointPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(this.startPoint.x, this.startPoint.y, radius - LINE_WIDTH, pointPaint);
        canvas.drawCircle(this.endPoint.x, this.endPoint.y, radius - LINE_WIDTH, pointPaint);

        this.pointPaint.setColor(resources.getColor(R.color.main));
        this.pointPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(this.startPoint.x, this.startPoint.y, radius - LINE_WIDTH, pointPaint);
        canvas.drawCircle(this.endPoint.x, this.endPoint.y, radius - LINE_WIDTH, pointPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                // Each hit box is a square of side 2 × radius around a thumb centre; where both
                // overlap the start thumb wins.
                boolean isStart = x >= startPoint.x - radius && x <= startPoint.x + radius && y >= startPoint.y - radius && y <= startPoint.y + radius;
                boolean isEnd = x >= endPoint.x - radius && x <= endPoint.x + radius && y >= endPoint.y - radius && y <= endPoint.y + radius;
                position = isStart ? POSITION_START : (isEnd ? POSITION_END : POSITION_NONE);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves that began away from both thumbs are ignored until release.
                if (position != POSITION_NONE) {
                    calculatePoint(position, x);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (this.position == POSITION_NONE) {
                    // A quick tap (up to 300 ms) away from both thumbs moves the nearer thumb. A
                    // tap exactly midway between them is ignored.
                    if (System.currentTimeMillis() - downTime <= 300 && Math.abs(startPoint.x - x) != Math.abs(endPoint.x - x)) {
                        calculatePoint(Math.abs(startPoint.x - x) < Math.abs(endPoint.x - x) ? POSITION_START : POSITION_END, x);
                    }
                } else {
                    // The release point is applied once more to the grabbed thumb.
                    calculatePoint(position, x);
                }
                break;
        }
        // Always consumes the event so MOVE and UP keep arriving after DOWN.
        return true;
    }

    private void calculatePoint(int position, float x) {
        // Only x over the track, from radius to width minus radius, is accepted; points beyond
        // either end leave the thumb where it was.
        if (position != POSITION_NONE && x - radius >= 0 && radius + x <= getWidth()) {
            float max = this.max - this.min;
            float width = getWidth() - radius * 2;
            // The track fraction is rounded up to two decimals.
            BigDecimal rate = new BigDecimal((x - radius) / width).setScale(2, BigDecimal.ROUND_CEILING);
            if (position == POSITION_START) {
                // Snaps down to a step above min, for example min 0, max 1000, track 600 px and x
                // = radius + 137 give rate 0.23, 230, then 200.
                int value = this.min + (int) (max * rate.floatValue()) / ConsultPopupPriceProgress.RATE * ConsultPopupPriceProgress.RATE;
                // Start must stay more than RATE below end; a rejected value leaves the thumb in
                // place and skips the redraw.
                if (value >= this.end - ConsultPopupPriceProgress.RATE) return;
                this.start = value;
                if (delegate != null) {
                    delegate.onStartValueChanged(value, true);
                }
            } else {
                int value = this.min + (int) (max * rate.floatValue()) / ConsultPopupPriceProgress.RATE * ConsultPopupPriceProgress.RATE;
                // End must stay more than RATE above start, with the same rejection.
                if (value <= this.start + ConsultPopupPriceProgress.RATE) return;
                this.end = value;
                if (delegate != null) {
                    delegate.onEndValueChanged(value, true);
                }
            }
            invalidate();
        }
    }


    /**
     * Callbacks for start and end changes; this view always passes tracking as true.
     */
    public interface ConsultPopupPriceProgressDelegate {
        void onStartValueChanged(int value, boolean tracking);
        void onEndValueChanged(int value, boolean tracking);
    }
}
