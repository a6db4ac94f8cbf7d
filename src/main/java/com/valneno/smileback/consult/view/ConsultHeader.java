/*
 * Header view for the consultation list, made of an image banner and a horizontal row of guide
 * icons. All sizes are computed once in init from the screen width. setData then feeds banner
 * images and guide items. Both banner clicks and guide clicks turn the item's link into a web URL
 * and pass it to the delegate only when that URL is non-empty. guideAdapter is a field
 * initializer, so it already exists when init runs, even though it is declared lower down.
 */
package com.valneno.smileback.consult.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valneno.smileback.R;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.model.BannerModel;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.common.view.SpaceView;
import com.valneno.smileback.consult.model.ConsultData;
import com.valneno.smileback.consult.model.ConsultGuide;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

public class ConsultHeader extends LinearLayout implements OnBannerListener, BaseQuickAdapter.OnItemClickListener {

    public interface ConsultHeaderDelegate {
        void onHeaderItemClick(String webUrl);
    }

    /**
     * Optional. While it is null, banner and guide clicks do nothing.
     */
    public ConsultHeaderDelegate delegate;

    private Banner bannerView;
    private ConsultData data;

    public ConsultHeader(Context context) {
        super(context);
        init();
    }

    public ConsultHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ConsultHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.consult_header, this, true);

        // Example with a 1080 px screen and a 48 px margin: the banner width is 984 and its height
        // is 984*96/327 = 288.
        final int bannerMargin
                = getResources().getDimensionPixelOffset(R.dimen.common_padding_huge);
        final int screenWidth = UIUtils.getScreenSize(getContext()).width;
        final int bannerWidth = screenWidth - bannerMargin * 2;
        final int bannerHeight = bannerWidth * 96 / 327;

        // Three guide items share the banner width minus two 10 dp gaps. With dp2px(10) = 30 that
        // gives (984-60)/3 = 308 wide and 308*54/102 = 163 high.
        guideItemWidth = (bannerWidth - DensityUtil.dp2px(10) * 2) / 3;
        guideItemHeight = guideItemWidth * 54 / 102;

        bannerView = findViewById(R.id.consult_banner);
        bannerView.setImageLoader(getBannerLoader());
        bannerView.setOnBannerListener(this);
        ViewGroup.LayoutParams bannerLP = bannerView.getLayoutParams();
        // The banner spans the full screen while its height comes from the inset width.
        // createImageView pads each image by the same margin, so the visible picture is
        // bannerWidth wide.
        bannerLP.width = screenWidth;
        bannerLP.height = bannerHeight;
        bannerView.setLayoutParams(bannerLP);

        RecyclerView guideView = findViewById(R.id.consult_guide);
        guideView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        // Spacer views 19 wide are added as header and footer in horizontal orientation (0),
        // padding both ends of the icon row.
        guideAdapter.addHeaderView(new SpaceView(getContext(), 19, ViewGroup.LayoutParams.WRAP_CONTENT), 0, 0);
        guideAdapter.addFooterView(new SpaceView(getContext(), 19, ViewGroup.LayoutParams.WRAP_CONTENT), 0, 0);
        guideAdapter.bindToRecyclerView(guideView);
        guideAdapter.setOnItemClickListener(this);
    }

    /**
     * A null argument keeps the previous data. Null banners keep the old images but the banner is
     * still started, and guides are passed through as they are.
     */
    public void setData(ConsultData data) {
        if (data == null) {
            return;
        }
        this.data = data;
        if (data.banners != null) {
            bannerView.setImages(data.banners);
        }
        bannerView.start();

        guideAdapter.setNewData(data.guides);
    }

    public ConsultData getData() {
        return data;
    }

    private ImageLoader getBannerLoader() {
        return new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Paths are the BannerModel objects given to setImages, hence the cast.
                if (path == null || context == null) {
                    return;
                }
                String imageURL = JDXLClient.getImageURL(((BannerModel) path).image);
                Glide.with(context)
                        .load(imageURL)
                        .apply(UIUtils.imageOptionsCorners)
                        .into(imageView);
            }

            @Override
            public ImageView createImageView(Context context) {
                // Horizontal padding insets each image by the margin inside the full-width banner,
                // matching the width used for the height ratio.
                int bannerMargin = context.getResources().getDimensionPixelOffset(R.dimen.common_padding_huge);
                ImageView view = super.createImageView(context);
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setPadding(bannerMargin, 0, bannerMargin, 0);
                return view;
            }
        };
    }

    /*
    Banner
     */

    @Override
    public void OnBannerClick(int position) {
        // The click position is used directly as an index into data.banners.
        if (data == null || data.banners == null || delegate == null) {
            return;
        }
        BannerModel bannerModel = data.banners.get(position);
        String webUrl = JDXLClient.getWebURL(bannerModel.link);
        if (!TextUtils.isEmpty(webUrl)) {
            delegate.onHeaderItemClick(webUrl);
        }
    }

    /*
    Icon
     */

    private int guideItemWidth;
    private int guideItemHeight;

    private GuideAdapter guideAdapter = new GuideAdapter();

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem returns null for an out-of-range position, which the check below turns into a
        // no-op.
        ConsultGuide guide = guideAdapter.getItem(position);
        if (guide == null || delegate == null) {
            return;
        }
        String webUrl = JDXLClient.getWebURL(guide.link);
        if (!TextUtils.isEmpty(webUrl)) {
            delegate.onHeaderItemClick(webUrl);
        }
    }

    /**
     * Sizes each guide image to the dimensions computed in init and loads its mobile image with
     * rounded corners.
     */
    private class GuideAdapter extends BaseQuickAdapter<ConsultGuide, BaseViewHolder> {

        GuideAdapter() {
            super(R.layout.consult_guide_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, ConsultGuide item) {
            ImageView imageView = helper.getView(R.id.consult_guide_item_image);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // Layout params are reassigned only when the size differs, so rebinding an
            // already-sized view requests no new layout.
            if (layoutParams.height != guideItemHeight || layoutParams.width != guideItemWidth) {
                layoutParams.width = guideItemWidth;
                layoutParams.height = guideItemHeight;
                imageView.setLayoutParams(layoutParams);
            }
            String imageURL = JDXLClient.getImageURL(item.image_mobile);
            // With an empty URL no load is started.
            if (!TextUtils.isEmpty(imageURL)) {
                Glide.with(imageView.getContext())
                        .load(imageURL)
                        .apply(UIUtils.imageOptionsCorners)
                        .into(imageView);
            }
        }

    }

}
