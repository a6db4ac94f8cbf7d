/*
 * Floating advert overlay on the home screen. setHomeLink shows or hides it and loads the image,
 * and setHomeFragment supplies the fragment used for tracking, navigation and the shared HomeVM.
 * Tapping the image tracks the click and opens the web page, or the login screen if needed. The
 * close icon hides the view and reports the banner as closed.
 */
package com.valneno.smileback.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.valneno.smileback.R;
import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.common.AppTrackHelper;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.home.HomeFragment;
import com.valneno.smileback.home.model.HomeLink;
import com.valneno.smileback.main.web.WebActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class AdvertView extends ConstraintLayout implements View.OnClickListener {

    private HomeFragment mHomeFragment;
    private HomeLink mLink;

    private ImageView home_advert_image_view;
    private ImageView home_advert_close_view;

    public AdvertView(Context context) {
        this(context, null);
    }

    /**
     * Inflates the layout into this view itself, so the image and close icon are its direct
     * children.
     */
    public AdvertView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.home_view_advert, this);

        home_advert_image_view = findViewById(R.id.home_advert_image_view);
        home_advert_close_view = findViewById(R.id.home_advert_close_view);

        home_advert_image_view.setOnClickListener(this);
        home_advert_close_view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Clicks assume setHomeLink has already given a non-null link, since mLink starts out
            // null and is read here.
            case R.id.home_advert_image_view:

                AppTrackHelper.track(mHomeFragment).trackAdvertisingClick(mLink.contentId, mLink.title, mLink.contentType, mLink.linkUrl, "float_recommend", 11);

                gotoWeb();
                break;
            case R.id.home_advert_close_view:
                close();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Hides first, so the overlay is gone even on the early returns. The login case returns
     * without closeAdvert, so this banner is not reported as closed.
     */
    private void gotoWeb() {

        setVisibility(GONE);

        JDBaseActivity activity = null;
        if (mHomeFragment != null) {
            activity = (JDBaseActivity) mHomeFragment.getActivity();
        }
        if (activity == null) {
            return;
        }

        if (mLink.needLogin && AppContext.getInstance().getCurrentUser() == null) {
            activity.showLogin(false);
            return;
        }

        WebActivity.showWeb(AppTrackHelper.utmUrl(mLink.linkUrl, "home-float"), activity);
        // mHomeFragment is non-null here, because a null fragment leaves activity null and returns
        // above.
        mHomeFragment.getVM().closeAdvert(mLink.bannerId);
    }

    /**
     * With no fragment set, the view still hides but the close is not reported.
     */
    private void close() {

        setVisibility(GONE);

        if (mHomeFragment != null) {
            mHomeFragment.getVM().closeAdvert(mLink.bannerId);
        }
    }

    /**
     * Must be set before any click, or tracking and closeAdvert have no fragment to use.
     */
    public void setHomeFragment(HomeFragment fragment) {
        mHomeFragment = fragment;
    }

    public void setHomeLink(HomeLink link) {

        // A null link only hides the view and keeps any previous mLink.
        if (link == null) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            mLink = link;
            Glide.with(home_advert_image_view).load(JDXLClient.getImageURL(link.img)).placeholder(UIUtils.PLACEHOLDER).into(home_advert_image_view);
        }

    }
}
