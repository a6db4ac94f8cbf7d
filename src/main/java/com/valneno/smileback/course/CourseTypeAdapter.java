/*
 * Binds one type-tag string per row. Selected rows get the selected text color and a check icon at
 * the end of the text, unselected rows get neither, and the divider line is hidden on the first
 * row. Whether a tag is selected comes from the base class's isSelected.
 */
package com.valneno.smileback.course;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.valneno.smileback.R;

public class CourseTypeAdapter extends BaseSelectedTagAdapter {

    public CourseTypeAdapter() {
        super(R.layout.course_item_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, String tag) {
        View itemView = helper.itemView;
        Resources resources = itemView.getResources();
        boolean isSelected = isSelected(tag);
        TextView name = (TextView) helper.getView(R.id.name);
        name.setText(tag);
        name.setTextColor(isSelected ? resources.getColor(R.color.course_tag_text_selected) :  resources.getColor(R.color.course_tag_text_unselected));
        Drawable drawable = null;
        if (isSelected) {
            drawable = resources.getDrawable(R.drawable.course_ic_check_selected);
            // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to
            // its intrinsic size or the icon would not show.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        name.setCompoundDrawables(null, null, drawable, null);
        helper.setVisible(R.id.line, helper.getAdapterPosition() != 0);
    }
}
