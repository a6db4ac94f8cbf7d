/*
 * Hosts a WebLoaderView that is handed to the base class, together with a close icon, a reload
 * button and an error panel. configure passes the loader view over, and setWebErrorView shows or
 * hides the panel. The back key and the close icon both end in finishActivity, which opens
 * HomeActivity first when the inherited flag is 0.
 */
package com.valneno.smileback.activity.web;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.valneno.smileback.R;
import com.valneno.smileback.activity.HomeActivity;
import com.valneno.smileback.loader.WebLoaderView;
import com.valneno.smileback.sensors.SensorsUtils;

public class SurveyActivity extends TurboLinkBaseActivity {

    @BindView(R.id.close_btn)
    ImageView closeBtn;
    @BindView(R.id.webLoaderView)
    WebLoaderView webLoaderView;
    @BindView(R.id.btn_reload)
    Button btnReload;
    @BindView(R.id.view_error)
    RelativeLayout viewError;

    @Override
    public String getUrl() {
        // Returns null, so this screen names no address through getUrl.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_survey;
    }

    @Override
    public void createFragment(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void configure() {
        setWebLoaderView(webLoaderView);
    }

    @Override
    public void onBackPressed() {
        // Back is routed through finishActivity instead of the default, so it gets the same
        // HomeActivity handling as the close icon.
        finishActivity();
    }

    @OnClick({R.id.close_btn, R.id.btn_reload})
    public void onViewClicked(View view) {
        // Both buttons share this handler, so the clicked view's id picks the branch.
        switch (view.getId()) {
            case R.id.close_btn:
                trackClick("", SensorsUtils.VALUE_CLOSE, "", "");
                finishActivity();
                break;
            case R.id.btn_reload:
                reload();
                break;
        }
    }

    @Override
    public void setWebErrorView(boolean mDisplayError) {
        // viewError is null before binding and after unbind, so each branch checks it before
        // changing visibility.
        if (mDisplayError) {
            if (viewError != null) {
                viewError.setVisibility(View.VISIBLE);
            }
        } else {
            if (viewError != null) {
                viewError.setVisibility(View.GONE);
            }
        }
    }

    private void finishActivity() {
        // When flag is 0, HomeActivity is opened before this screen finishes. Any other value only
        // finishes.
        if (flag == 0) {
            openActivity(HomeActivity.class);
        }
        finish();
    }

    private void trackClick(@NonNull String trackParentString,
                            @NonNull String tracking,
                            @NonNull String trackPositionString,
                            @NonNull String position) {
        SensorsUtils.track_click(this, trackParentString, tracking, trackPositionString, position);
    }

}
