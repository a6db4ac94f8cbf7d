/*
 * Binds full-width course images, forcing each one to a height of 34/75 of the screen width (1080
 * px gives 36720/75 = 489). The image view's original layout background is captured from the first
 * bound view. It serves as the placeholder whenever an item has no image URL.
 */
package com.valneno.smileback.course;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valneno.smileback.R;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.course.model.CourseSection;

public class CourseImageAdapter extends BaseQuickAdapter<CourseSection.CourseItem, BaseViewHolder> {

    CourseImageAdapter(Context context) {
        super(R.layout.course_image_item);
        final int screenWidth = UIUtils.getScreenSize(context).width;
        imageHeight = screenWidth * 34 / 75;
    }

    private int imageHeight;

    /**
     * A separate flag is needed because the captured background may itself be null, and null alone
     * could not mean "already captured".
     */
    private boolean layoutBackgroundKnown;
    private Drawable.ConstantState layoutBackground;

    @Override
    protected void convert(BaseViewHolder helper, CourseSection.CourseItem item) {
        ImageView imageView = helper.getView(R.id.course_image_item);
        if (!layoutBackgroundKnown) {
            Drawable background = imageView.getBackground();
            // The ConstantState is kept so each restore builds its own drawable via newDrawable
            // instead of sharing one instance across views.
            layoutBackground = background != null ? background.getConstantState() : null;
            layoutBackgroundKnown = true;
        }
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        if (layoutParams.height != imageHeight) {
            layoutParams.height = imageHeight;
            imageView.setLayoutParams(layoutParams);
        }
        String imageURL = JDXLClient.getImageURL(item.image);
        // The background is cleared only once a URL exists. Without one, the view gets its layout
        // background back.
        if (imageURL != null) {
            Glide.with(imageView.getContext()).load(imageURL).into(imageView);
            imageView.setBackgroundColor(Color.TRANSPARENT);
        } else {
            // Loading null replaces any earlier request on this recycled view, so an image from a
            // previous item cannot land on it.
            Glide.with(imageView.getContext()).load((String) null).into(imageView);
            imageView.setBackgroundDrawable(layoutBackground != null ? layoutBackground.newDrawable() : null);
        }
    }

}
