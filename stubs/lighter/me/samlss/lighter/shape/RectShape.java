// Stand-in for Lighter (me.samlss.lighter, not served): a rounded-rectangle highlight.
package me.samlss.lighter.shape;

import android.graphics.Path;
import android.graphics.RectF;

public class RectShape extends LighterShape {
    private final float xRadius;
    private final float yRadius;

    public RectShape(float xRadius, float yRadius, float blurRadius) {
        super(blurRadius);
        this.xRadius = xRadius;
        this.yRadius = yRadius;
    }

    public RectShape(int xRadius, int yRadius, int blurRadius) {
        this((float) xRadius, (float) yRadius, (float) blurRadius);
    }

    public RectShape(int xRadius, int yRadius, float blurRadius) {
        this((float) xRadius, (float) yRadius, blurRadius);
    }

    @Override
    protected void buildPath(RectF rect, Path path) {
        path.addRoundRect(rect, xRadius, yRadius, Path.Direction.CW);
    }
}
