/*
 * Binds a message-style operation block: the first link's picture, with a placeholder while
 * loading, and its title, with the whole row opening the link. A click records tracking, asks for
 * login when the link needs a user and none is signed in, and otherwise opens the link in the web
 * screen tagged home-fixed.
 */
package com.valneno.smileback.home.adapter.item;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valneno.smileback.R;
import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.common.AppTrackHelper;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.home.model.HomeBlock;
import com.valneno.smileback.home.model.HomeLink;
import com.valneno.smileback.main.web.WebActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class HomeOperationMsgItem extends BaseHomeItem {
    public final static int LAYOUT_ID = R.layout.home_view_operation_msg;

    public HomeOperationMsgItem(View view) {
        super(view);
    }

    public void convert(final HomeBlock item) {
        final List<HomeLink> list = item.getList(HomeLink.class);
        // Only the first link is used; with a null or empty list the image, title and row listener
        // keep whatever an earlier bind set.
        if (list != null && list.size() > 0) {
            final HomeLink data = list.get(0);

            ImageView imageView = this.getView(R.id.home_image_view);
            Glide.with(imageView)
                    .load(JDXLClient.getImageURL(data.img))
                    .placeholder(UIUtils.PLACEHOLDER)
                    .into(imageView);

            this.setText(R.id.home_title_view, data.title);
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppTrackHelper.track(mHomeFragment)
                            .trackAdvertisingClick(data.contentId,
                                    data.title,
                                    data.contentType,
                                    data.linkUrl,
                                    "fixed_recommend",
                                    8);
                    // The login check uses the current user from the app context; context must be
                    // a JDBaseActivity for the prompt and an Activity for the web screen, and both
                    // exits report the click to the Sensors helper.
                    if (data.needLogin && AppContext.getInstance().getCurrentUser() == null) {
                        ((JDBaseActivity) context).showLogin(false);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    //utm
                    String utmUrl = AppTrackHelper.utmUrl(data.linkUrl, "home-fixed");
                    WebActivity.showWeb(utmUrl, (Activity) context);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }
}
