/*
 * Image view that clips its drawing to a rounded rectangle. The clip path is rebuilt in onLayout
 * from the current size, and onDraw clips the canvas to it before the image is drawn.
 */
package com.valneno.smileback.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class RoundImageView extends AppCompatImageView {
    /**
     * Passing ROUND as the corner size uses half the shorter side, e.g. 200×100 gives 50,
     * producing a pill or a circle.
     */
    public static final int ROUND = -1;
    private int corners = 12;
    private Path path = new Path();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getCorners() {
        return corners;
    }

    /**
     * Corner size is in pixels; the path only picks up a new value at the next layout pass, since
     * invalidate alone doesn't rebuild it.
     */
    public void setCorners(int corners) {
        this.corners = corners;
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int w = getWidth();
        int h = getHeight();
        int corners = this.corners == ROUND ? (w > h ? h / 2 : w / 2) : this.corners;
        // When the view is no larger than the corner size, the path keeps its previous shape,
        // which is empty before the first layout that passes this check.
        if (w <= corners || h <= corners) return;

        path.reset();
        path.moveTo(corners, 0);
        path.lineTo(w - corners, 0);
        path.quadTo(w, 0, w, corners);
        path.lineTo(w, h - corners);
        path.quadTo(w, h, w - corners, h);
        path.lineTo(corners, h);
        path.quadTo(0, h, 0, h - corners);
        path.lineTo(0, corners);
        path.quadTo(0, 0, corners, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
