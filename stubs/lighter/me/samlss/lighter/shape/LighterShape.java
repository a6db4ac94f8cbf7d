// Stand-in for Lighter (me.samlss.lighter, not served): the hole cut into the overlay around a
// highlighted view. The base shape cuts nothing; subclasses fill the path in buildPath.
package me.samlss.lighter.shape;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

public class LighterShape {
    protected final RectF viewRect = new RectF();
    protected final Path shapePath = new Path();
    protected float blurRadius;
    protected Paint paint;

    public LighterShape(float blurRadius) {
        this.blurRadius = blurRadius;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    public Paint getPaint() {
        return paint;
    }

    public float getBlurRadius() {
        return blurRadius;
    }

    public RectF getViewRect() {
        return viewRect;
    }

    public Path getShapePath() {
        return shapePath;
    }

    /** Sets the area to highlight (overlay coordinates) and rebuilds the path. */
    public void setViewRect(RectF rect) {
        viewRect.set(rect);
        shapePath.reset();
        buildPath(viewRect, shapePath);
    }

    /** Fills path with the outline to cut around rect. Empty here, so nothing is highlighted. */
    protected void buildPath(RectF rect, Path path) {
    }

    /** Clears the shape out of the dimmed layer, then draws its outline with the paint if set. */
    public void onDraw(Canvas canvas) {
        if (shapePath.isEmpty()) {
            return;
        }
        Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        if (blurRadius > 0) {
            clear.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.SOLID));
        }
        canvas.drawPath(shapePath, clear);
        if (paint != null) {
            canvas.drawPath(shapePath, paint);
        }
    }
}
