/*
 * Builds one single-line TextView per item as a ViewFlipper child, so ViewFlipper's own timer and
 * fade animations do the cycling. startWithList always clears the previous children and list
 * first, so it can be called again with new data. items keeps the same order as the children, and
 * each line's click reports its index there. highlight colours the first match of highLightText
 * inside marqueeMessage.
 */
package com.valneno.module.course.room.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one line of a list at a time and flips to the next one every few seconds, fading.
 * The part of a line equal to its highLightText is coloured.
 */
public class MarqueeView<T extends MarqueeView.IMarqueeItem> extends ViewFlipper {

    public interface IMarqueeItem {
        CharSequence marqueeMessage();

        CharSequence highLightText();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    /**
     * Milliseconds between flips, so each line shows for 3 s.
     */
    private static final int INTERVAL = 3000;
    private static final int HIGHLIGHT_COLOR = Color.parseColor("#F5B9BE");

    /**
     * Copy of the shown items, in the same order as the child views.
     */
    private final List<T> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        setInAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
        setOutAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Shows the list from startIndex on (0 when out of range); a list of more than one line
     * flips. A null or empty list clears the view.
     */
    public void startWithList(List<? extends T> list, int startIndex) {
        // Stopping first keeps the timer from flipping while the children are replaced.
        stopFlipping();
        removeAllViews();
        items.clear();
        if (list == null || list.isEmpty()) return;
        items.addAll(list);
        for (int i = 0; i < items.size(); i++) {
            addView(createLine(items.get(i), i));
        }
        setDisplayedChild(startIndex >= 0 && startIndex < items.size() ? startIndex : 0);
        // A single line stays still, since there is nothing to flip to.
        if (items.size() > 1) startFlipping();
    }

    private TextView createLine(T item, int position) {
        TextView textView = new TextView(getContext());
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setText(highlight(item));
        textView.setOnClickListener(v -> {
            // position is fixed when the line is built, so it matches the index in the list passed
            // to startWithList.
            if (onItemClickListener != null) onItemClickListener.onItemClick(position, textView);
        });
        return textView;
    }

    private CharSequence highlight(T item) {
        CharSequence message = item.marqueeMessage();
        CharSequence light = item.highLightText();
        // A null message shows an empty line.
        if (message == null) return "";
        if (TextUtils.isEmpty(light)) return message;
        // This is a plain-text search: only the first occurrence is coloured. When the highlight
        // is not found, the message is returned unchanged.
        int start = message.toString().indexOf(light.toString());
        if (start < 0) return message;
        SpannableString text = new SpannableString(message);
        // For the message "new reply 3" with highlight "3", characters 10 to 11 are coloured.
        text.setSpan(new ForegroundColorSpan(HIGHLIGHT_COLOR), start, start + light.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
