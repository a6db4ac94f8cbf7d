/*
 * Header view showing course data: setData fills a title, an action image and the first content
 * entry, and taps open web pages through WebActivity. Which view receives a tap depends on the
 * clickable flags setData sets, and onClick opens the first content link for the content row and
 * the title link for any other view.
 */
package com.valneno.smileback.course;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valneno.smileback.R;
import com.valneno.smileback.base.BaseActivity;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.course.model.CourseMine;
import com.valneno.smileback.main.web.WebActivity;

public class CourseHeader extends LinearLayout implements View.OnClickListener {

	private View titleContainer;
	private TextView title;
	private ImageView add;

	private View contentContainer;
	private TextView subtitle;
	private TextView content;

	private CourseMine data;
	private BaseActivity activity;

	public CourseHeader(Context context) {
		super(context);
		init(context);
	}

	public CourseHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CourseHeader(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		// The context must be a BaseActivity, since it is cast here and later passed to
		// WebActivity.showWeb; any other context type throws ClassCastException.
		activity = (BaseActivity) context;

		LayoutInflater.from(getContext()).inflate(R.layout.course_header, this, true);

		titleContainer = findViewById(R.id.course_header_title_container);
		titleContainer.setOnClickListener(this);
		title = (TextView) findViewById(R.id.course_header_title);
		add = (ImageView) findViewById(R.id.course_header_add);

		contentContainer = findViewById(R.id.course_header_content_container);
		contentContainer.setOnClickListener(this);
		subtitle = (TextView) findViewById(R.id.course_header_subtitle);
		content = (TextView) findViewById(R.id.course_header_content);

		// The header listens too, so a tap that no child consumes still reaches onClick and takes
		// the title-link branch.
		setOnClickListener(this);
	}

	public void setData(CourseMine data) {
		this.data = data;
		// Null data is stored, so later clicks do nothing, but the views keep their previous
		// texts.
		if (data == null) {
			return;
		}
		title.setText(data.title);
		Glide.with(getContext()).load(JDXLClient.getImageURL(data.action_image)).into(add);

		if (data.contents != null && data.contents.size() > 0) {
			CourseMine.CourseMineItem item = data.contents.get(0);
			// With left_text present both rows handle their own taps and the header stops being
			// clickable; with it empty the rows no longer consume touches, so taps reach the
			// header and open title_link.
			boolean clickable = !TextUtils.isEmpty(item.left_text);
			titleContainer.setClickable(clickable);
			contentContainer.setClickable(clickable);
			setClickable(!clickable);

			subtitle.setVisibility(TextUtils.isEmpty(item.left_text) ? GONE : VISIBLE);
			subtitle.setText("• " + item.left_text);
			content.setText(item.right_text);
		} else {
			titleContainer.setClickable(false);
			contentContainer.setClickable(false);
			setClickable(true);
			subtitle.setVisibility(GONE);
			subtitle.setText("");
			content.setText("");
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.course_header_content_container) {
			if (data != null && data.contents != null && data.contents.size() > 0) {
				WebActivity.showWeb(data.contents.get(0).link, activity);
			}
		} else {
			if (data != null && !TextUtils.isEmpty(data.title_link)) {
				WebActivity.showWeb(data.title_link, activity);
			}
		}
	}

}
