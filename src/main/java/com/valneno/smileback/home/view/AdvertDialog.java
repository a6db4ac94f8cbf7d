/*
 * Full-screen advert dialog built from a HomeLink. Tapping the image sends a tracking event and
 * then opens the link's web page, or the login screen if the link needs a user who is not logged
 * in. Tapping the close icon only dismisses the dialog. Both paths report the banner id through
 * the dialog's own HomeVM, except when they return early.
 */
package com.valneno.smileback.home.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valneno.smileback.R;
import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.base.BaseDialog;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.common.AppTrackHelper;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.home.HomeFragment;
import com.valneno.smileback.home.HomeVM;
import com.valneno.smileback.home.model.HomeLink;
import com.valneno.smileback.main.web.WebActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class AdvertDialog extends BaseDialog implements View.OnClickListener {

    private ImageView home_advert_image_view;
    private ImageView home_advert_close_view;

    private HomeFragment mHomeFragment;
    private HomeLink mLink;
    /**
     * A fresh HomeVM owned by this dialog, not the fragment's, so it only serves the closeAdvert
     * calls.
     */
    private HomeVM vm = new HomeVM();

    public AdvertDialog(Context context, HomeFragment fragment, HomeLink link) {
        super(context);

        // Back presses and outside taps cannot dismiss it, so the user must tap the image or the
        // close icon, and both paths call closeAdvert.
        setCancelable(false);

        setContentView(R.layout.home_dialog_advert);

        mHomeFragment = fragment;
        mLink = link;

        home_advert_image_view = findViewById(R.id.home_advert_image_view);
        home_advert_close_view = findViewById(R.id.home_advert_close_view);

        home_advert_image_view.setOnClickListener(this);
        home_advert_close_view.setOnClickListener(this);

        // link is used at once, so a null link fails here in the constructor.
        Glide.with(home_advert_image_view).load(JDXLClient.getImageURL(link.img)).placeholder(UIUtils.PLACEHOLDER).into(home_advert_image_view);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.home_advert_image_view:
                AppTrackHelper.track(mHomeFragment).trackAdvertisingClick(mLink.contentId, mLink.title, mLink.contentType, mLink.linkUrl, "screen_recommend", 12);

                gotoWeb();
                break;
            case R.id.home_advert_close_view:
                close();
                break;
        }
        // Sent for every click, including ones on neither view.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    /**
     * Dismisses first, so the dialog closes even on the early returns. If there is no activity, or
     * a login is needed, closeAdvert is not called for this banner.
     */
    private void gotoWeb() {

        dismiss();

        JDBaseActivity activity = (JDBaseActivity) mHomeFragment.getActivity();
        if (activity == null) {
            return;
        }

        if (mLink.needLogin && AppContext.getInstance().getCurrentUser() == null) {
            activity.showLogin(false);
            return;
        }

        WebActivity.showWeb(AppTrackHelper.utmUrl(mLink.linkUrl, "home-screen"), activity);
        vm.closeAdvert(mLink.bannerId);
    }

    private void close() {

        dismiss();

        vm.closeAdvert(mLink.bannerId);
    }
}
