/*
 * Binds service shortcuts, each an icon and a title, to the home_service_item layout. The
 * constructor fills six empty HomeService entries so placeholder cells show until real data is
 * set. convert loads the icon with a cross-fade and sets the title as spannable text.
 */
package com.valneno.smileback.home;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valneno.smileback.R;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.home.model.HomeService;

import java.util.ArrayList;
import java.util.List;

public class HomeServiceAdapter extends BaseQuickAdapter<HomeService, BaseViewHolder> {

    /**
     * One instance is reused for every bind, so the cross-fade options are built once per adapter.
     */
    private DrawableTransitionOptions options = new DrawableTransitionOptions().crossFade();

    HomeServiceAdapter() {
        super(R.layout.home_service_item);
        List<HomeService> list = new ArrayList<>();
        for (int i = 0; i < 6; ++i) {
            list.add(new HomeService());
        }
        setNewData(list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeService item) {
        ImageView imageView = helper.getView(R.id.home_service_image);
        String imageURL = JDXLClient.getImageURL(item.image);
        if (imageURL != null) {
            Glide.with(imageView.getContext()).load(imageURL).transition(options).into(imageView);
        }
        TextView titleView = helper.getView(R.id.home_service_title);
        // Empty placeholders have a null title, so their text and layout background are left
        // untouched.
        if (item.title != null) {
            titleView.setText(item.title, TextView.BufferType.SPANNABLE);
            titleView.setBackgroundColor(0);
        }
    }

}
