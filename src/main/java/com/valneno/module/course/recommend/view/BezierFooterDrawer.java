/*
 * Holds three paints and one reusable path, configured once by Builder, and turns a rectangle and
 * a pull distance into a drawn footer. DragContainer passes in the strip its content has moved out
 * of. drawFooter fills that strip with the background and draws the bulge shape, whose curved left
 * edge bows out further as the pull grows. It then stacks the label's characters top to bottom,
 * centred on the flat part of the shape.
 */
package com.valneno.module.course.recommend.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Draws the footer that a DragContainer shows while its list is pulled past its end: a bulge with
 * a curved (quadratic Bezier) leading edge that grows with the pull, over a background, and a
 * vertical label such as "更多讲师".
 */
public class BezierFooterDrawer {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint footPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The path is reset and reused on each draw, so drawing allocates no new path.
     */
    private final Path path = new Path();
    private final String normalString;

    private BezierFooterDrawer(Builder builder) {
        bgPaint.setColor(builder.bgColor);
        footPaint.setColor(builder.footColor);
        textPaint.setColor(builder.textColor);
        // Text size is fixed at 12sp, and Builder has no setter for it.
        textPaint.setTextSize(SizeUtils.sp2px(12));
        // Centre alignment makes the x passed to drawText the middle of each character.
        textPaint.setTextAlign(Paint.Align.CENTER);
        normalString = builder.normalString;
    }

    /**
     * Draws into rect, the area the pulled content has left free; dragOffset is how far it was
     * pulled.
     */
    public void drawFooter(Canvas canvas, RectF rect, float dragOffset) {
        canvas.drawRect(rect, bgPaint);
        // DragContainer passes a strip as wide as dragOffset, so bulge is half the strip. For
        // example, 80 px pulled gives a bulge of 40 px.
        float bulge = Math.min(dragOffset / 2f, rect.width());
        path.reset();
        path.moveTo(rect.right, rect.top);
        path.lineTo(rect.left + bulge, rect.top);
        // The curve's ends sit bulge in from the left edge and its control point bulge out, so the
        // curve's midpoint lands exactly on rect.left. At bulge 40, the corners are 40 px in and
        // the centre touches the edge.
        path.quadTo(rect.left - bulge, rect.centerY(), rect.left + bulge, rect.bottom);
        path.lineTo(rect.right, rect.bottom);
        path.close();
        canvas.drawPath(path, footPaint);
        // A null or empty label draws only the shape.
        if (normalString == null || normalString.isEmpty()) return;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float lineHeight = metrics.descent - metrics.ascent;
        // x is the middle of the flat area between the curve's corners and the right edge.
        float x = (rect.left + bulge + rect.right) / 2f;
        // Centres the whole column of characters. A 4-character label with 16 px lines starts 32
        // px above centre, and subtracting the negative ascent moves the first baseline down into
        // that block.
        float y = rect.centerY() - lineHeight * normalString.length() / 2f - metrics.ascent;
        for (int i = 0; i < normalString.length(); i++) {
            canvas.drawText(String.valueOf(normalString.charAt(i)), x, y + i * lineHeight, textPaint);
        }
    }

    /**
     * Defaults are a "查看更多" label, grey text, a transparent background and a light grey shape. The
     * Context argument is not used.
     */
    public static class Builder {
        private String normalString = "查看更多";
        private int textColor = Color.GRAY;
        private int bgColor = Color.TRANSPARENT;
        private int footColor = Color.LTGRAY;

        public Builder(Context context) {
        }

        public Builder setNormalString_2(String normalString) {
            this.normalString = normalString;
            return this;
        }

        public Builder setTextColor_2(int color) {
            this.textColor = color;
            return this;
        }

        public Builder setBgColor_2(int color) {
            this.bgColor = color;
            return this;
        }

        public Builder setFootColor_2(int color) {
            this.footColor = color;
            return this;
        }

        /**
         * Each build reads the current values, so one Builder can make several drawers.
         */
        public BezierFooterDrawer build() {
            return new BezierFooterDrawer(this);
        }
    }
}
