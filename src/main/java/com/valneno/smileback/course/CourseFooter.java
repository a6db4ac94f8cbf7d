/*
 * Compound view that only inflates the bottom logo layout into itself, from each of its three
 * constructors.
 */
package com.valneno.smileback.course;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.valneno.smileback.R;

public class CourseFooter extends LinearLayout {

	public CourseFooter(Context context) {
		super(context);
		init();
	}

	public CourseFooter(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CourseFooter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		// Passing this as root with attach true adds the inflated content as children of this
		// layout.
		LayoutInflater.from(getContext()).inflate(R.layout.bottom_logo, this, true);
	}

}
