/*
 * Draws a horizontal bar split into equal-width segments with gaps between them, puts each
 * segment's top description text centred above it, and, when a value is set, draws a slider marker
 * under the bar at that value's place. Setters store state and call invalidate; setSegments also
 * requests a layout pass. onMeasure stacks the text line, bar and slider into a height, and onDraw
 * repeats the same offsets, so the two must change together. The value range is taken from the
 * first segment's minimum and the last segment's maximum, so segments are expected in ascending
 * order.
 */
package com.valneno.module.testing.scale.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.valneno.module.testing.scale.bean.Segment;

import java.util.ArrayList;
import java.util.List;

/**
 * A score bar split into ranges (segments), each with a description above it, and a slider below
 * the bar pointing at the current value. Slider type 0 draws a small triangle, type 1 the slider
 * image.
 */
public class SegmentedBarView extends View {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Path path = new Path();
    /**
     * Read once in the constructor; every dp() conversion in the view scales by it.
     */
    private final float density;

    private List<Segment> segments = new ArrayList<>();
    /**
     * Null means no slider: the bar and texts are still drawn, but onDraw returns before the
     * slider step.
     */
    private Float value;
    /**
     * Gap in pixels between neighbouring segments, default dp(2); onDraw subtracts it count - 1
     * times from the width before dividing the rest among the segments.
     */
    private int gapWidth;
    private int pathColor = Color.parseColor("#ededed");
    /**
     * Only 1 is special-cased; any other value, or 1 with no image set, draws the triangle.
     */
    private int sliderType;
    private Drawable sliderImage;

    public SegmentedBarView(Context context) {
        this(context, null);
    }

    public SegmentedBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        gapWidth = dp(2);
        textPaint.setTextSize(dp(12));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Rounds to the nearest pixel, e.g. dp(2) at density 2.75 gives (int) (5.5 + 0.5) = 6.
     */
    private int dp(float value) {
        return (int) (value * density + 0.5f);
    }

    public List<Segment> getSegments() {
        return segments;
    }

    public void setSegments(List<Segment> segments) {
        // A null list becomes an empty one, so onDraw's isEmpty check never hits null; a non-null
        // list is kept by reference, not copied.
        this.segments = segments == null ? new ArrayList<>() : segments;
        requestLayout();
        invalidate();
    }

    public Float getValue() {
        return value;
    }

    public void setValue(Float value) {
        this.value = value;
        invalidate();
    }

    public int getGapWidth() {
        return gapWidth;
    }

    public void setGapWidth(int gapWidth) {
        this.gapWidth = gapWidth;
        invalidate();
    }

    public int getPathColor() {
        return pathColor;
    }

    public void setPathColor(int pathColor) {
        this.pathColor = pathColor;
        invalidate();
    }

    public void setSliderType(int sliderType) {
        this.sliderType = sliderType;
        invalidate();
    }

    /**
     * The drawable is only drawn, and only sizes the slider, while sliderType is 1.
     */
    public void setSliderImage(@DrawableRes int resId) {
        this.sliderImage = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    private int textHeight() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative, so descent - ascent is the full line height, rounded up to whole
        // pixels.
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    private int sliderSize() {
        // The image height is used only for type 1 with a positive intrinsic height; otherwise the
        // triangle's dp(8) size applies.
        if (sliderType == 1 && sliderImage != null && sliderImage.getIntrinsicHeight() > 0) {
            return sliderImage.getIntrinsicHeight();
        }
        return dp(8);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Top to bottom: padding, text line, dp(6) gap, dp(8) bar, dp(4) gap, slider, padding. The
        // width takes whatever the spec offers.
        int wanted = getPaddingTop() + textHeight() + dp(6) + dp(8) + dp(4) + sliderSize() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (segments.isEmpty()) return;
        float min = segments.get(0).getMinValue();
        float max = segments.get(segments.size() - 1).getMaxValue();
        // Nothing at all is drawn for an empty list or when the last maximum is not above the
        // first minimum.
        if (max <= min) return;
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float textBottom = getPaddingTop() + textHeight();
        float barTop = textBottom + dp(6);
        float barBottom = barTop + dp(8);
        float radius = (barBottom - barTop) / 2;
        int count = segments.size();
        // E.g. width 300 px, gap 2 px, 3 segments: (300 - 4) / 3 = 98.67 px each.
        float segmentWidth = (width - gapWidth * (count - 1)) / count;

        for (int i = 0; i < count; i++) {
            Segment segment = segments.get(i);
            float start = left + i * (segmentWidth + gapWidth);
            rect.set(start, barTop, start + segmentWidth, barBottom);
            // A segment color of 0 falls back to pathColor.
            barPaint.setColor(segment.getColor() == 0 ? pathColor : segment.getColor());
            // Corner radii come in x/y pairs for top-left, top-right, bottom-right and
            // bottom-left; the first segment rounds its left end, the last its right end, a single
            // segment both, middle ones none.
            float[] radii = new float[8];
            if (i == 0) {
                radii[0] = radii[1] = radii[6] = radii[7] = radius;
            }
            if (i == count - 1) {
                radii[2] = radii[3] = radii[4] = radii[5] = radius;
            }
            path.reset();
            path.addRoundRect(rect, radii, Path.Direction.CW);
            canvas.drawPath(path, barPaint);
            String text = segment.getTopDescriptionText();
            if (text != null && !text.isEmpty()) {
                int textColor = segment.getDescriptionTextColor();
                // A description color of 0 falls back to a fixed default color.
                textPaint.setColor(textColor == 0 ? Color.parseColor("#999999") : textColor);
                // Puts the baseline at textBottom minus the descent, so the text's lowest point
                // sits exactly at textBottom, dp(6) above the bar.
                canvas.drawText(text, rect.centerX(), textBottom - textPaint.getFontMetrics().descent, textPaint);
            }
        }

        if (value == null) return;
        // The slider sits under the segment holding the value, at its place within that segment.
        float x = left;
        for (int i = 0; i < count; i++) {
            Segment segment = segments.get(i);
            float start = left + i * (segmentWidth + gapWidth);
            // Takes the first segment whose maximum is at least the value; the last segment
            // catches anything above. E.g. segments 0-10 and 10-20 with value 15: segment 0 fails,
            // segment 1 gives fraction (15 - 10) / 10 = 0.5, halfway across it.
            if (value <= segment.getMaxValue() || i == count - 1) {
                float span = segment.getMaxValue() - segment.getMinValue();
                // A zero or negative span places the slider at the segment start instead of
                // dividing by zero.
                float fraction = span <= 0 ? 0 : (value - segment.getMinValue()) / span;
                // Clamping keeps the slider within the chosen segment, so a value below the first
                // minimum lands at the bar's left edge.
                fraction = Math.max(0, Math.min(1, fraction));
                x = start + fraction * segmentWidth;
                break;
            }
        }
        // Same dp(4) gap below the bar that onMeasure reserves.
        float sliderTop = barBottom + dp(4);
        int size = sliderSize();
        if (sliderType == 1 && sliderImage != null) {
            // Falls back to the slider size when the image has no positive intrinsic width; the
            // image is centred on x and is sliderSize() tall.
            int w = sliderImage.getIntrinsicWidth() > 0 ? sliderImage.getIntrinsicWidth() : size;
            sliderImage.setBounds((int) (x - w / 2f), (int) sliderTop, (int) (x + w / 2f), (int) sliderTop + size);
            sliderImage.draw(canvas);
        } else {
            path.reset();
            // Apex at x touching the gap below the bar, base size wide and size lower, so the
            // triangle points up at the value.
            path.moveTo(x, sliderTop);
            path.lineTo(x - size / 2f, sliderTop + size);
            path.lineTo(x + size / 2f, sliderTop + size);
            path.close();
            // barPaint is shared with the segment loop, so its color must be set again here.
            barPaint.setColor(Color.parseColor("#666666"));
            canvas.drawPath(path, barPaint);
        }
    }
}
