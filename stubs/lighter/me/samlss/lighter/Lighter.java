// Stand-in for Lighter (me.samlss.lighter, not served): a guide overlay. It dims the activity's
// window, cuts the given shapes out around the highlighted views and places each tip view next to
// its view. Every addHighlight call adds one step; the steps are shown in turn.
package me.samlss.lighter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.samlss.lighter.interfaces.OnLighterListener;
import me.samlss.lighter.parameter.LighterParameter;
import me.samlss.lighter.parameter.MarginOffset;
import me.samlss.lighter.shape.LighterShape;

public class Lighter {
    private static final int LEFT = 0;
    private static final int RIGHT = 1;
    private static final int TOP = 2;

    private final Activity activity;
    private final List<List<LighterParameter>> steps = new ArrayList<>();
    private int stepIndex = -1;
    private boolean autoNext = true;
    private int backgroundColor = 0xB3000000;
    private OnLighterListener onLighterListener;
    private View.OnClickListener onClickListener;
    private LighterLayout overlay;

    private Lighter(Activity activity) {
        this.activity = activity;
    }

    public static Lighter with(Activity activity) {
        return new Lighter(activity);
    }

    public Lighter setBackgroundColor(int color) {
        backgroundColor = color;
        if (overlay != null) {
            overlay.invalidate();
        }
        return this;
    }

    /** With auto-next, a tap on the overlay moves to the next step, or closes it after the last. */
    public Lighter setAutoNext(boolean autoNext) {
        this.autoNext = autoNext;
        return this;
    }

    public Lighter setOnLighterListener(OnLighterListener listener) {
        onLighterListener = listener;
        return this;
    }

    /** Taps on the overlay go to this listener instead of the auto-next handling. */
    public Lighter setOnClickListener(View.OnClickListener listener) {
        onClickListener = listener;
        return this;
    }

    /** Adds one step; all parameters given together are shown at the same time. */
    public Lighter addHighlight(LighterParameter... parameters) {
        if (parameters != null && parameters.length > 0) {
            steps.add(new ArrayList<>(Arrays.asList(parameters)));
        }
        return this;
    }

    public void show() {
        if (overlay != null || steps.isEmpty() || activity.isFinishing()) {
            return;
        }
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        overlay = new LighterLayout(activity);
        root.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showStep(0);
    }

    /** Shows the next step, or dismisses when the last one is showing. */
    public void next() {
        if (overlay == null) {
            return;
        }
        if (stepIndex + 1 < steps.size()) {
            showStep(stepIndex + 1);
        } else {
            dismiss();
        }
    }

    public void dismiss() {
        if (overlay == null) {
            return;
        }
        LighterLayout layout = overlay;
        overlay = null;
        layout.removeAllViews();
        ViewParent parent = layout.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(layout);
        }
        if (onLighterListener != null) {
            onLighterListener.onDismiss();
        }
    }

    private void showStep(int index) {
        stepIndex = index;
        overlay.removeAllViews();
        for (LighterParameter parameter : steps.get(index)) {
            View tip = parameter.getTipView();
            if (tip == null) {
                continue;
            }
            if (tip.getParent() instanceof ViewGroup) {
                ((ViewGroup) tip.getParent()).removeView(tip);
            }
            ViewGroup.LayoutParams old = tip.getLayoutParams();
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    old != null ? old.width : ViewGroup.LayoutParams.WRAP_CONTENT,
                    old != null ? old.height : ViewGroup.LayoutParams.WRAP_CONTENT);
            overlay.addView(tip, lp);
        }
        overlay.requestLayout();
        overlay.invalidate();
        if (onLighterListener != null) {
            onLighterListener.onShow(index);
        }
    }

    private void onOverlayClick(View v) {
        if (onClickListener != null) {
            onClickListener.onClick(v);
        } else if (autoNext) {
            next();
        }
    }

    @SuppressLint("ViewConstructor")
    private class LighterLayout extends FrameLayout {
        private final int[] selfLocation = new int[2];
        private final int[] viewLocation = new int[2];
        private final List<Rect> laidOutRects = new ArrayList<>();
        // Highlighted views may be laid out or moved after the overlay: follow them.
        private final ViewTreeObserver.OnGlobalLayoutListener followAnchors = () -> {
            if (!anchorRects().equals(laidOutRects)) {
                requestLayout();
                invalidate();
            }
        };

        LighterLayout(Context context) {
            super(context);
            setWillNotDraw(false);
            setClickable(true);
            setOnClickListener(Lighter.this::onOverlayClick);
        }

        private List<LighterParameter> current() {
            if (stepIndex < 0 || stepIndex >= steps.size()) {
                return new ArrayList<>();
            }
            return steps.get(stepIndex);
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            getViewTreeObserver().addOnGlobalLayoutListener(followAnchors);
        }

        @Override
        protected void onDetachedFromWindow() {
            getViewTreeObserver().removeOnGlobalLayoutListener(followAnchors);
            super.onDetachedFromWindow();
        }

        /** Each highlighted view's bounds in this layout's coordinates. */
        private List<Rect> anchorRects() {
            getLocationInWindow(selfLocation);
            List<Rect> rects = new ArrayList<>();
            for (LighterParameter parameter : current()) {
                View target = parameter.getHighlightedView();
                Rect rect = new Rect();
                if (target != null) {
                    target.getLocationInWindow(viewLocation);
                    int x = viewLocation[0] - selfLocation[0];
                    int y = viewLocation[1] - selfLocation[1];
                    rect.set(x, y, x + target.getWidth(), y + target.getHeight());
                }
                rects.add(rect);
            }
            return rects;
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            List<LighterParameter> parameters = current();
            List<Rect> rects = anchorRects();
            laidOutRects.clear();
            laidOutRects.addAll(rects);
            for (int i = 0; i < parameters.size(); i++) {
                LighterParameter parameter = parameters.get(i);
                Rect rect = rects.get(i);
                LighterShape shape = parameter.getLighterShape();
                if (shape != null) {
                    RectF shapeRect = new RectF(rect);
                    shapeRect.inset(-parameter.getShapeXOffset(), -parameter.getShapeYOffset());
                    shape.setViewRect(shapeRect);
                }
                View tip = parameter.getTipView();
                if (tip != null && tip.getParent() == this) {
                    placeTip(tip, rect, parameter.getTipViewRelativeDirection(),
                            parameter.getTipViewRelativeOffset());
                }
            }
        }

        private void placeTip(View tip, Rect r, int direction, MarginOffset offset) {
            int w = tip.getMeasuredWidth();
            int h = tip.getMeasuredHeight();
            int l = offset.getLeftOffset();
            int ri = offset.getRightOffset();
            int t = offset.getTopOffset();
            int b = offset.getBottomOffset();
            int x;
            int y;
            if (direction == LEFT || direction == RIGHT) {
                x = direction == LEFT ? r.left - w + l - ri : r.right + l - ri;
                // Hangs from the view's top, or stands on its bottom when only a bottom offset is given.
                y = (t == 0 && b != 0) ? r.bottom - h - b : r.top + t;
            } else {
                y = direction == TOP ? r.top - h + t - b : r.bottom + t - b;
                // Lines up with the view's left edge, or with its right edge when only a right offset is given.
                x = (l == 0 && ri != 0) ? r.right - ri - w : r.left + l;
            }
            tip.layout(x, y, x + w, y + h);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(backgroundColor);
            for (LighterParameter parameter : current()) {
                if (parameter.getLighterShape() != null) {
                    parameter.getLighterShape().onDraw(canvas);
                }
            }
            canvas.restoreToCount(save);
            super.dispatchDraw(canvas);
        }
    }
}
