// Stand-in for Lighter (me.samlss.lighter, not served): one highlighted view with its tip view,
// shape and placement.
package me.samlss.lighter.parameter;

import android.view.View;

import me.samlss.lighter.shape.LighterShape;

public class LighterParameter {
    private View highlightedView;
    private View tipView;
    private LighterShape lighterShape;
    private float shapeXOffset;
    private float shapeYOffset;
    private int tipViewRelativeDirection = 3;
    private MarginOffset tipViewRelativeOffset = new MarginOffset(0, 0, 0, 0);

    public View getHighlightedView() {
        return highlightedView;
    }

    public View getTipView() {
        return tipView;
    }

    public LighterShape getLighterShape() {
        return lighterShape;
    }

    public float getShapeXOffset() {
        return shapeXOffset;
    }

    public float getShapeYOffset() {
        return shapeYOffset;
    }

    public int getTipViewRelativeDirection() {
        return tipViewRelativeDirection;
    }

    public MarginOffset getTipViewRelativeOffset() {
        return tipViewRelativeOffset;
    }

    public static class Builder {
        private final LighterParameter parameter = new LighterParameter();

        public Builder setHighlightedView(View view) {
            parameter.highlightedView = view;
            return this;
        }

        public Builder setTipView(View view) {
            parameter.tipView = view;
            return this;
        }

        public Builder setLighterShape(LighterShape shape) {
            parameter.lighterShape = shape;
            return this;
        }

        /** Grows the shape by this much on the left and right (shrinks it when negative). */
        public Builder setShapeXOffset(float offset) {
            parameter.shapeXOffset = offset;
            return this;
        }

        public Builder setShapeXOffset(int offset) {
            return setShapeXOffset((float) offset);
        }

        /** Grows the shape by this much at the top and bottom (shrinks it when negative). */
        public Builder setShapeYOffset(float offset) {
            parameter.shapeYOffset = offset;
            return this;
        }

        public Builder setShapeYOffset(int offset) {
            return setShapeYOffset((float) offset);
        }

        /** 0 left, 1 right, 2 top, 3 bottom of the highlighted view. */
        public Builder setTipViewRelativeDirection(int direction) {
            parameter.tipViewRelativeDirection = direction;
            return this;
        }

        public Builder setTipViewRelativeOffset(MarginOffset offset) {
            parameter.tipViewRelativeOffset = offset == null ? new MarginOffset(0, 0, 0, 0) : offset;
            return this;
        }

        public LighterParameter build() {
            return parameter;
        }
    }
}
