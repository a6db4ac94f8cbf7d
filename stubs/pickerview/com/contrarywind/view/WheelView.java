// Stand-in for Android-PickerView's WheelView (com.contrarywind.view, not served): one scrolling
// wheel of numbers, built on the platform NumberPicker.
package com.contrarywind.view;

import android.content.Context;
import android.widget.NumberPicker;

public class WheelView extends NumberPicker {
    /** How the lines around the selected row are drawn. */
    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    private DividerType dividerType = DividerType.FILL;

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    public DividerType getDividerType() {
        return dividerType;
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
    }
}
