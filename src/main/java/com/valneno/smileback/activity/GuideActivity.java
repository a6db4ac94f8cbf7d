/*
 * Shows a first-launch guide as a four-page rotating banner built from three parallel resource
 * arrays, one image, title and body per page. Only the last page shows a start button; tapping it
 * records in SharedPreferences that the guide was seen, opens HomeActivity and finishes this
 * screen. onCreate also sets the application's splash flag once the views are built.
 */
package com.valneno.smileback.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.valneno.smileback.JDXLApplication;
import com.valneno.smileback.R;
import com.valneno.smileback.base.branchl.BaseBranchLActivity;
import com.valneno.smileback.sensors.SensorsUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseBranchLActivity {

    @BindView(R.id.banner_splash_pager)
    BGABanner banner;

    /**
     * The three arrays are indexed together by the loop in initView, so they must keep the same
     * length and order.
     */
    int[] imgId = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3, R.drawable.guide_4};
    int[] tvTitles = {R.string.tv_guide_title_1, R.string.tv_guide_title_2, R.string.tv_guide_title_3, R.string.tv_guide_title_4};
    int[] tvContexts = {R.string.tv_guide_context_1, R.string.tv_guide_context_2, R.string.tv_guide_context_3, R.string.tv_guide_context_4};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        ButterKnife.bind(this);
        initView();
        JDXLApplication.getInstance().setSplash(true);
    }

    private void initView() {

        banner.setTransitionEffect(BGABanner.TransitionEffect.Rotate);
        // A page change animates over 1000 ms with the rotate effect.
        banner.setPageChangeDuration(1000);

        final List<View> views = new ArrayList<>();
        for (int i = 0; i < imgId.length; i++) {
            View viewItem = getLayoutInflater().inflate(R.layout.item_view_guide, null);
            ImageView image = (ImageView) ButterKnife.findById(viewItem, R.id.img_view);
            image.setImageResource(imgId[i]);
            TextView tvTitle = (TextView) ButterKnife.findById(viewItem, R.id.tv_title);
            tvTitle.setText(getResources().getString(tvTitles[i]));
            TextView tvContext = (TextView) ButterKnife.findById(viewItem, R.id.tv_context);
            tvContext.setText(getResources().getString(tvContexts[i]));

            TextView tvStart = (TextView) ButterKnife.findById(viewItem, R.id.tv_start);
            tvStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setGuided();
                    openActivity(HomeActivity.class);
                    finish();
                }
            });
            // INVISIBLE rather than GONE keeps every page's layout the same; with four images only
            // index 3 shows the button.
            tvStart.setVisibility(i == imgId.length - 1 ? View.VISIBLE : View.INVISIBLE);
            views.add(viewItem);
        }
        banner.setViews(views);
    }


    @Override
    protected void onResume() {
        super.onResume();
        SensorsUtils.trackAppViewScreen(this, "引导页");
    }

    private void setGuided() {
        // The flag is stored as false under its key in a private preferences file; apply writes it
        // asynchronously.
        SharedPreferences preferences = getSharedPreferences("CONTROL_GUIDE_PAGE", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("IS_FIRST_IN-2", false);
        editor.apply();
    }
}
