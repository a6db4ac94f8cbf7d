/*
 * Binds two-column course cards with an image, title, subtitle, avatars, progress text and price
 * text. The image height is half the width left after three margins, times 6/11. For a 1080 px
 * screen with a 48 px margin that is (1080-144)/2 = 468, then 468*6/11 = 255. Hidden items show
 * the placeholder backgrounds from the layout, and visible ones get transparent backgrounds.
 */
package com.valneno.smileback.course;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valneno.smileback.R;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.course.model.CourseSection;
import com.valneno.smileback.course.view.CourseAvatarView;

public class CourseSectionAdapter extends BaseQuickAdapter<CourseSection.CourseItem, BaseViewHolder> {

    CourseSectionAdapter(Context context) {
        super(R.layout.course_item);
        this.context = context;

        final int screenMargin = context.getResources().getDimensionPixelOffset(R.dimen.common_padding_huge);
        final int screenWidth = UIUtils.getScreenSize(context).width;

        imageHeight = (screenWidth - screenMargin * 3) / 2 * 6 / 11;
    }

    /**
     * Used as the Glide context for every image load.
     */
    private Context context;
    private int imageHeight;

    @Override
    protected void convert(BaseViewHolder helper, CourseSection.CourseItem item) {
        ImageView imageView = helper.getView(R.id.course_item_image);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        if (layoutParams.height != imageHeight) {
            layoutParams.height = imageHeight;
            imageView.setLayoutParams(layoutParams);
        }
        String imageURL = JDXLClient.getImageURL(item.image);
        // With a null URL no load is started.
        if (imageURL != null) {
            Glide.with(context)
                    .load(imageURL)
                    .apply(UIUtils.imageOptionsCorners)
                    .into(imageView);
        }

        TextView titleLabel = helper.getView(R.id.course_item_title);
        titleLabel.setText(item.title);

        TextView subTitleLabel = helper.getView(R.id.course_item_subtitle);
        subTitleLabel.setText(item.subtitle);

        CourseAvatarView avatarView = helper.getView(R.id.course_item_avatar);
        avatarView.setAvatars(item.avatars);

        TextView progressLabel = helper.getView(R.id.course_item_progress);
        progressLabel.setText(item.left_text);

        TextView priceLabel = helper.getView(R.id.course_item_price);
        priceLabel.setText(item.right_text);

        // Backgrounds are cleared for visible items and the original placeholder backgrounds are
        // put back for hidden items, so a recycled view shows the right look either way.
        setPlaceholder(titleLabel, item.hidden);
        setPlaceholder(subTitleLabel, item.hidden);
        setPlaceholder(avatarView, item.hidden);
        setPlaceholder(progressLabel, item.hidden);
        setPlaceholder(priceLabel, item.hidden);

    }

    /**
     * On the first call for a view, its inflated background is stored under the tag key
     * R.id.course_item_title before anything overwrites it. Later calls reuse that saved value.
     * Wrapping it in a one-element array lets a null background still count as saved. A
     * placeholder item gets the saved drawable back, and any other item gets a new transparent
     * ColorDrawable.
     */
    private static void setPlaceholder(View view, boolean placeholder) {
        Object[] saved = (Object[]) view.getTag(R.id.course_item_title);
        if (saved == null) {
            saved = new Object[]{view.getBackground()};
            view.setTag(R.id.course_item_title, saved);
        }
        view.setBackground(placeholder ? (Drawable) saved[0] : new ColorDrawable(Color.TRANSPARENT));
    }

}
