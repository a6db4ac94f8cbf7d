/*
 * Renders a category tag row whose indicator line visibility, bold typeface, text colour and
 * background colour all switch on whether the tag equals the adapter's selected tag.
 */
package com.valneno.smileback.course;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.valneno.smileback.R;

public class CourseCategoryAdapter extends BaseSelectedTagAdapter {
    public CourseCategoryAdapter() {
        super(R.layout.course_item_category);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Resources resources = helper.itemView.getResources();
        boolean isSelected = isSelected(item);
        // Every visual property is set in both branches, so recycled rows never keep a previous
        // row's selected styling.
        helper.setVisible(R.id.line, isSelected);
        TextView textView = helper.getView(R.id.name);
        textView.setText(item);
        textView.setTypeface(Typeface.defaultFromStyle(isSelected ? Typeface.BOLD : Typeface.NORMAL));
        textView.setTextColor(isSelected ? resources.getColor(R.color.course_tag_text_selected) : resources.getColor(R.color.course_tag_text_unselected));

        helper.itemView.setBackgroundColor(isSelected ? resources.getColor(R.color.course_tag_selected) : resources.getColor(R.color.course_tag_unselected));
    }
}
