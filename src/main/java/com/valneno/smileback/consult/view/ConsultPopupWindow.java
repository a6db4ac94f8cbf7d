/*
 * Shows a dropdown for one filter item of the consult filter bar. The constructor first copies
 * each item's selectedValues into tempValues, going down through nested values and categories, so
 * a draft can be edited apart from the committed selection. It then walks the context wrappers to
 * find the hosting activity. Showing the popup under an anchor cell recolours that cell's icon and
 * title and turns the icon. Dismissing it resets the icon and tells the delegate before the window
 * closes.
 */
package com.valneno.smileback.consult.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.IconView;
import com.valneno.smileback.consult.model.filter.ConsultFilterItem;
import com.valneno.smileback.consult.model.filter.ConsultFilterValue;

class ConsultPopupWindow extends PopupWindow {

    /**
     * Callbacks to the owner of the popup; dismiss always passes this popup's own data to
     * onDismiss.
     */
    public interface ConsultPopupDelegate {

        void onFilterSelected(ConsultPopupWindow popup, ConsultFilterItem item);

        void onDismiss(ConsultPopupWindow popup, ConsultFilterItem item);
    }

    protected FragmentActivity activity;
    protected final ConsultFilterItem data;
    public ConsultPopupDelegate delegate;
    private View anchor;
    /**
     * The owner sets this to the list position of the cell that opened the popup, so a second tap
     * on that cell can be treated as a close.
     */
    public int position;

    ConsultPopupWindow(Context context, ConsultFilterItem data) {
        super(context);
        this.data = data;
        // Runs before anything else, so every open starts with a draft equal to the committed
        // selection.
        tempValue(data);
        {
            Context ctx = context;
            // Unwraps ContextWrapper layers until an Activity is found; if none is found, activity
            // stays null, and a found Activity must be a FragmentActivity or the cast throws.
            while (ctx instanceof ContextWrapper) {
                if (ctx instanceof Activity) {
                    this.activity = (FragmentActivity) ctx;
                    break;
                } else {
                    ctx = ((ContextWrapper) ctx).getBaseContext();
                }
            }
        }
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        // #80000000 is black at about half alpha, which dims the area behind the dropdown content.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setElevation exists only from API 21, so older devices get no shadow.
            setElevation(10);
        }
    }

    /**
     * Clearing before copying keeps entries from an earlier open from piling up in the draft.
     */
    private void tempValue(ConsultFilterItem item) {
        item.tempValues.clear();
        item.tempValues.addAll(item.selectedValues);
        for (ConsultFilterValue value : item.tempValues) {
            tempValue(value);
        }
        if (item.categories != null) {
            for (ConsultFilterItem category : item.categories) {
                tempValue(category);
            }
        }
    }

    /**
     * Null entries are skipped so the recursion can safely follow lists that hold nulls.
     */
    private void tempValue(ConsultFilterValue value) {
        if (value == null) {
            return;
        }
        value.tempValues.clear();
        value.tempValues.addAll(value.selectedValues);
        for (ConsultFilterValue item : value.tempValues) {
            tempValue(item);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        // The anchor is stored only here, so dismiss leaves the anchor alone for a popup never
        // shown this way.
        this.anchor = anchor;
        int mainColor = anchor.getContext().getResources().getColor(R.color.button);
        // Only the "screening" item keeps its icon unrotated; every other item flips the arrow 180
        // degrees to point up while open.
        boolean isSelectTime = data != null && !TextUtils.isEmpty(data.key) && "screening".equalsIgnoreCase(data.key);
        IconView icon = this.anchor.findViewById(R.id.consult_tool_item_icon);
        icon.setRotation(isSelectTime ? 0 : 180);
        icon.setTextColor(mainColor);
        TextView title = this.anchor.findViewById(R.id.consult_tool_item_title);
        title.setTextColor(mainColor);
    }

    @Override
    public void dismiss() {
        if (anchor != null) {
            int mainColor = anchor.getContext().getResources().getColor(R.color.main);
            IconView icon = this.anchor.findViewById(R.id.consult_tool_item_icon);
            icon.setRotation(0);
            icon.setTextColor(mainColor);
        }
        // The delegate runs before super.dismiss, so the window still counts as showing during the
        // callback.
        if (delegate != null) delegate.onDismiss(this, data);
        super.dismiss();
    }

}
