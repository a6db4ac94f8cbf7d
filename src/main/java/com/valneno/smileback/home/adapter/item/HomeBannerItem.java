/*
 * Binds a home block of links to an auto-playing banner. The banner is set up once per view,
 * marked by its tag: page spacing, plus an image loader that makes rounded, borderless images and
 * loads each link's picture through Glide. Every bind then replaces the click listener and the
 * images with the block's current list, so a clicked position indexes the list being shown. A
 * click records tracking, asks for login when the link needs it and no user is signed in, and
 * otherwise opens the link in the web screen.
 */
package com.valneno.smileback.home.adapter.item;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.valneno.smileback.R;
import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.common.AppTrackHelper;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.home.model.HomeBlock;
import com.valneno.smileback.home.model.HomeLink;
import com.valneno.smileback.main.web.WebActivity;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

public class HomeBannerItem extends BaseHomeItem {
    public final static int LAYOUT_ID = R.layout.home_view_banner;

    public HomeBannerItem(View view) {
        super(view);
    }

    public void convert(final HomeBlock item) {
        final List<HomeLink> list = item.getList(HomeLink.class);

        final Banner banner = this.getView(R.id.home_banner_view);
        // The tag marks a banner already set up, so a recycled holder doesn't set the page margin
        // or replace the loader again on each bind.
        if (banner.getTag() == null) {
            banner.setTag("init");

            int spacing = banner.getResources().getDimensionPixelOffset(R.dimen.common_padding_normal);
            ViewPager viewPager = banner.findViewById(R.id.bannerViewPager);
            viewPager.setPageMargin(spacing);

            banner.setImageLoader(new ImageLoader() {
                @Override
                public ImageView createImageView(Context context) {
                    QMUIRadiusImageView imageView = new QMUIRadiusImageView(context);
                    //不设置描边
                    imageView.setBorderWidth(0);
                    imageView.setSelectedBorderWidth(0);
                    imageView.setCornerRadius(context.getResources()
                            .getDimensionPixelOffset(R.dimen.corners_small));
                    return imageView;
                }

                @Override
                public void displayImage(Context context, Object object, ImageView imageView) {
                    HomeLink link = (HomeLink) object;
                    // Banner items are the HomeLink objects passed to setImages; a null entry
                    // loads a null URL into Glide.
                    String url = link != null ? JDXLClient.getImageURL(link.img) : null;
                    Glide.with(imageView).load(url).into(imageView);
                }
            });
        }

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                final HomeLink homeLink = list.get(position);
                if (homeLink != null) {
                    AppTrackHelper.track(mHomeFragment)
                            .trackAdvertisingClick(homeLink.contentId,
                                    homeLink.title,
                                    homeLink.contentType,
                                    homeLink.linkUrl,
                                    "banner",
                                    1,
                                    position);
                    // context must be a JDBaseActivity here and an Activity below; after the login
                    // prompt the click ends and the link is not opened.
                    if (homeLink.needLogin && AppContext.getInstance().getCurrentUser() == null) {
                        ((JDBaseActivity) context).showLogin(false);
                        return;
                    }
                    //utm
                    String utmUrl = AppTrackHelper.utmUrl(homeLink.linkUrl, "home-banner-" + (position + 1));
                    WebActivity.showWeb(utmUrl, (Activity) context);
                }
            }
        });

        banner.setImages(list);
        // An empty list stops auto-play instead of starting a banner with no pages.
        if (list.size() > 0) {
            banner.start();
        } else {
            banner.stopAutoPlay();
        }
    }
}
