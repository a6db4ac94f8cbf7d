/*
 * Bottom logo strip that inflates the bottom_logo layout into itself from every constructor and
 * clears the background of the inflated view.
 */
package com.valneno.smileback.course.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.valneno.smileback.R;

public class CourseFooter extends LinearLayout {
    public CourseFooter(Context context) {
        super(context);
        init();
    }

    public CourseFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CourseFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.bottom_logo, this, true);
        // Attached to an empty layout, child 0 is the first view from bottom_logo; 0x00000000 is
        // fully transparent ARGB, so the parent background shows through.
        View child = getChildAt(0);
        child.setBackgroundColor(0x00000000);
    }
}
