/*
 * Renders a crowd tag row, showing the tag text in the selected or unselected colour according to
 * the inherited selection; unlike category rows, there is no typeface, line or background change.
 */
package com.valneno.smileback.course;

import android.content.res.Resources;

import com.chad.library.adapter.base.BaseViewHolder;
import com.valneno.smileback.R;

public class CourseCrowdAdapter extends BaseSelectedTagAdapter {
    public CourseCrowdAdapter() {
        super(R.layout.course_item_crowd);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Resources resources = helper.itemView.getResources();
        boolean isSelected = isSelected(item);
        helper.setText(R.id.name, item);
        helper.setTextColor(R.id.name, isSelected ? resources.getColor(R.color.course_tag_text_selected) : resources.getColor(R.color.course_tag_text_unselected));
    }
}
