/*
 * Compound view that inflates a title-and-icon layout into itself and exposes setters for the
 * title text and the icon text and size.
 */
package com.valneno.smileback.consult.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.IconView;

public class ConsultToolItem extends LinearLayout {

	public TextView titleView;
	public IconView iconView;

	public ConsultToolItem(Context context) {
		super(context);
		init();
	}

	public ConsultToolItem(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ConsultToolItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	/**
	 * Every constructor calls this, so titleView and iconView are set before any setter runs;
	 * inflating with this as root and attach true makes the layout's views children of this one.
	 */
	private void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.consult_tool_item, this, true);

		titleView = (TextView) findViewById(R.id.consult_tool_item_title);
		iconView = (IconView) findViewById(R.id.consult_tool_item_icon);
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

	/**
	 * The single-argument setTextSize takes scaled pixel units, so size is read as sp.
	 */
	public void setIcon(String text, int size) {
		iconView.setText(text);
		iconView.setTextSize(size);
	}

}
