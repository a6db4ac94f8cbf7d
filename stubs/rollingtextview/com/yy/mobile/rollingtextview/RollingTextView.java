// Stand-in for RollingTextView (com.yy.mobile.rollingtextview, not served): a one-line text view
// whose characters roll vertically from the old text to the new one. Texts are aligned at their
// right end; each column rolls through the characters its CharOrderStrategy gives.
package com.yy.mobile.rollingtextview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import com.yy.mobile.rollingtextview.strategy.CharOrderStrategy;
import com.yy.mobile.rollingtextview.strategy.Strategy;

import java.util.ArrayList;
import java.util.List;

public class RollingTextView extends View {
    private static final int[] ATTRS = {android.R.attr.textSize, android.R.attr.textColor,
            android.R.attr.gravity, android.R.attr.text};

    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final List<List<Character>> charOrders = new ArrayList<>();
    private CharOrderStrategy charStrategy = Strategy.NormalAnimation();
    private long animationDuration = 750;
    private int gravity = Gravity.START | Gravity.CENTER_VERTICAL;
    private CharSequence text = "";
    /** Per column, the characters it rolls through; the last one is the current text's. */
    private List<List<Character>> columns = new ArrayList<>();
    private float progress = 1f;
    private ValueAnimator animator;

    public RollingTextView(Context context) {
        this(context, null);
    }

    public RollingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RollingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        paint.setColor(Color.BLACK);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
        paint.setTextSize(a.getDimension(0, paint.getTextSize()));
        paint.setColor(a.getColor(1, Color.BLACK));
        gravity = a.getInt(2, gravity);
        CharSequence initial = a.getText(3);
        a.recycle();
        setText(initial == null ? "" : initial, false);
    }

    public void setAnimationDuration(long duration) {
        animationDuration = duration;
    }

    public void setCharStrategy(CharOrderStrategy strategy) {
        charStrategy = strategy;
    }

    /** Adds a sequence of characters that a changing column rolls along (e.g. "0123456789"). */
    public void addCharOrder(CharSequence order) {
        List<Character> chars = new ArrayList<>();
        for (int i = 0; i < order.length(); i++) {
            chars.add(order.charAt(i));
        }
        charOrders.add(chars);
    }

    public CharSequence getText() {
        return text;
    }

    public void setText(CharSequence text) {
        setText(text, true);
    }

    public void setText(CharSequence text, boolean animate) {
        CharSequence target = text == null ? "" : text;
        String old = this.text.toString();
        String now = target.toString();
        this.text = target;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        int length = Math.max(old.length(), now.length());
        List<List<Character>> next = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            // Right-aligned: column i counts from the end of each text.
            char from = charAt(old, old.length() - length + i);
            char to = charAt(now, now.length() - length + i);
            List<Character> sequence = new ArrayList<>();
            if (!animate || from == to) {
                sequence.add(to);
            } else {
                sequence.addAll(charStrategy.findCharOrder(from, to, charOrders));
            }
            next.add(sequence);
        }
        columns = next;
        requestLayout();
        if (animate && animationDuration > 0) {
            progress = 0f;
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(animationDuration);
            animator.addUpdateListener(a -> {
                progress = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            progress = 1f;
            invalidate();
        }
    }

    private static char charAt(String s, int index) {
        return index >= 0 && index < s.length() ? s.charAt(index) : '\0';
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public Typeface getTypeface() {
        return paint.getTypeface();
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        requestLayout();
        invalidate();
    }

    private float charWidth(char c) {
        return c == '\0' ? 0f : paint.measureText(String.valueOf(c));
    }

    /** Where column i stands at the current progress: a position along its sequence. */
    private float positionOf(List<Character> sequence) {
        return progress * (sequence.size() - 1);
    }

    private float columnWidth(List<Character> sequence) {
        float pos = positionOf(sequence);
        int index = (int) pos;
        float fraction = pos - index;
        float w = charWidth(sequence.get(index));
        if (index + 1 < sequence.size()) {
            w += (charWidth(sequence.get(index + 1)) - w) * fraction;
        }
        return w;
    }

    private float targetWidth() {
        float w = 0;
        for (List<Character> sequence : columns) {
            w += charWidth(sequence.get(sequence.size() - 1));
        }
        return w;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        int w = (int) Math.ceil(targetWidth()) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(fm.bottom - fm.top) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = fm.bottom - fm.top;
        float contentWidth = 0;
        for (List<Character> sequence : columns) {
            contentWidth += columnWidth(sequence);
        }
        int innerWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int innerHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        float x = getPaddingLeft();
        if (horizontal == Gravity.RIGHT) {
            x += innerWidth - contentWidth;
        } else if (horizontal == Gravity.CENTER_HORIZONTAL) {
            x += (innerWidth - contentWidth) / 2f;
        }
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        float top = getPaddingTop();
        if (vertical == Gravity.BOTTOM) {
            top += innerHeight - lineHeight;
        } else if (vertical != Gravity.TOP) {
            top += (innerHeight - lineHeight) / 2f;
        }
        float baseline = top - fm.top;

        canvas.save();
        canvas.clipRect(getPaddingLeft(), top, getWidth() - getPaddingRight(), top + lineHeight);
        for (List<Character> sequence : columns) {
            float pos = positionOf(sequence);
            int index = (int) pos;
            float fraction = pos - index;
            // The current character moves up and out while the next one comes in from below.
            drawChar(canvas, sequence.get(index), x, baseline - fraction * lineHeight);
            if (index + 1 < sequence.size() && fraction > 0f) {
                drawChar(canvas, sequence.get(index + 1), x, baseline + (1f - fraction) * lineHeight);
            }
            x += columnWidth(sequence);
        }
        canvas.restore();
    }

    private void drawChar(Canvas canvas, char c, float x, float y) {
        if (c != '\0') {
            canvas.drawText(String.valueOf(c), x, y, paint);
        }
    }
}
