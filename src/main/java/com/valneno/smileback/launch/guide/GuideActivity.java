/*
 * Shows the guide pages in a ViewPager and, under it, a row of dot indicators with one dot per
 * page, keeping only the dot of the selected page highlighted. onViewCreated builds the pager and
 * the dots and marks the first dot as current. onPageSelected then uses the page position as an
 * index into the indicator's children, so the dots must be added in page order and be the
 * indicator's only children. The screen URL and tracking properties extend the base activity's
 * values with this screen's name.
 */
package com.valneno.smileback.launch.guide;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SizeUtils;
import com.valneno.smileback.R;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.common.view.PointView;

import org.json.JSONException;
import org.json.JSONObject;

public class GuideActivity extends JDBaseActivity implements ViewPager.OnPageChangeListener {

    @Override
    public Integer onCreateViewId() {
        return R.layout.activity_guide;
    }

    @Override
    public void onViewCreated(View content) {
        super.onViewCreated(content);
        GuideAdapter mAdapter = new GuideAdapter(getSupportFragmentManager());
        ViewPager mPager = findViewById(R.id.guide_pager);
        mPager.setAdapter(mAdapter);
        mPager.addOnPageChangeListener(this);

        // Converts 8 dp to pixels so the dots keep the same physical size on every screen density.
        int pointSize = SizeUtils.dp2px(8);
        int count = mAdapter.getCount();

        indicatorView = findViewById(R.id.guide_indicator);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pointSize, pointSize);
        params.setMarginStart(15);
        params.setMarginEnd(15);

        for (int i = 0; i < count; i++) {
            PointView pointView = new PointView(this);
            // The pager opens on page 0, so the first dot starts selected and is remembered as the
            // one to recolor on the first page change.
            if (i == 0) {
                pointView.setColor(selectedColor);
                currentPointView = pointView;
            } else {
                pointView.setColor(normalColor);
            }

            indicatorView.addView(pointView, params);
        }

    }

    /**
     * These field initializers run when the activity is constructed, so the colors are already set
     * when onViewCreated reads them, even though they are declared after it.
     */
    private LinearLayout indicatorView;
    private int normalColor = Color.parseColor("#DCDEE3");
    private int selectedColor = Color.parseColor("#39BFB6");
    private PointView currentPointView;

    @Override
    public void onPageScrolled(int position, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPointView.setColor(normalColor);
        currentPointView = (PointView) indicatorView.getChildAt(position);
        currentPointView.setColor(selectedColor);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public String getScreenUrl() {
        // Appends this screen's path segment to whatever base URL the parent returns.
        return super.getScreenUrl() + "app_introduce";
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = super.getTrackProperties();
        properties.put("$screen_name", "Guide");
        return properties;
    }
}
