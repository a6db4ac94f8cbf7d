/*
 * Binds each Course to a course_item row: four Glide image loads from image paths resolved by
 * JDXLClient, the title and tag texts, and a price area whose content and colour depend on whether
 * the user has joined the course. Rows not yet joined show either a played text or a
 * struck-through displayed price beside the price.
 */
package com.valneno.smileback.course;

import android.content.res.Resources;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valneno.smileback.R;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.course.model.Course;

public class CourseAdapter extends BaseQuickAdapter<Course, BaseViewHolder> {
    CourseAdapter() {
        super(R.layout.course_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Course item) {
        ImageView imageView = helper.getView(R.id.image);
        Glide.with(imageView).load(JDXLClient.getImageURL(item.banner_5)).into(imageView);

        imageView = helper.getView(R.id.left_image);
        Glide.with(imageView).load(JDXLClient.getImageURL(item.banner_11)).into(imageView);

        imageView = helper.getView(R.id.right_image);
        Glide.with(imageView).load(JDXLClient.getImageURL(item.course_meida_icon)).into(imageView);

        imageView = helper.getView(R.id.coupon_icon);
        Glide.with(imageView).load(JDXLClient.getImageURL(item.coupon_icon)).into(imageView);

        // When coupon_icon is non-empty, the title gets a full-width space plus two spaces of
        // leading padding; coupon_icon is the same field that feeds the coupon_icon image above.
        helper.setText(R.id.title, !TextUtils.isEmpty(item.coupon_icon) ? "\u3000  " + item.title : item.title)
                .setText(R.id.sub_title, item.subtitle)
                .setText(R.id.tag, item.type_tag);
        Resources resources = helper.itemView.getResources();
        TextView price = helper.getView(R.id.price);
        TextView displayedPrice = helper.getView(R.id.displayed_price);
        if (item.isJoin()) {
            price.setText(R.string.course_joined);
            price.setTextColor(resources.getColor(R.color.text));

            displayedPrice.setVisibility(View.GONE);
        } else {
            // Builds contents_count + course_slash string + price with spaces stripped from the
            // price, or just the stripped price when contents_count is empty; e.g. count "12" and
            // price "¥ 99" give "12", then the slash text, then "¥99".
            price.setText(!TextUtils.isEmpty(item.contents_count) ? new StringBuilder(item.contents_count).append(resources.getString(R.string.course_slash)).append(removeBlankSpace(item.price)).toString() : removeBlankSpace(item.price));
            price.setTextColor(resources.getColor(R.color.course_price));

            displayedPrice.setVisibility(View.VISIBLE);
            // Rows are recycled, so the strike-through flag is cleared or set on every bind rather
            // than left over from a previous item.
            int flags = displayedPrice.getPaintFlags();
            if (!TextUtils.isEmpty(item.played_text)) {
                displayedPrice.setText(item.played_text);
                flags = flags & ~Paint.STRIKE_THRU_TEXT_FLAG;
            } else {
                displayedPrice.setText(removeBlankSpace(item.displayed_price));
                flags = flags | Paint.STRIKE_THRU_TEXT_FLAG;
            }
            displayedPrice.setPaintFlags(flags);
        }
    }

    /**
     * Removes only ASCII spaces; null or empty input yields an empty string.
     */
    private String removeBlankSpace(String s) {
        return TextUtils.isEmpty(s) ? "" : s.replaceAll(" ", "");
    }
}
