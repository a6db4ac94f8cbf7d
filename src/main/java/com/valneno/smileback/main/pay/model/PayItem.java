/*
 * Mutable holder for one payment option: two icon ints, a title int, a checked flag, a numeric
 * type and a type name, which the full constructor sets in one call.
 */
package com.valneno.smileback.main.pay.model;

public class PayItem {

    public int iconNormal;
    public int iconSelected;
    public int title;
    public String typeName;

    public boolean checked;

    public int type;

    public PayItem(int iconNormal, int iconSelected, int title, boolean checked, int type, String typeName) {
        this.iconNormal = iconNormal;
        this.iconSelected = iconSelected;
        this.title = title;
        this.checked = checked;
        this.type = type;
        this.typeName = typeName;
    }

    /**
     * Leaves every field at its default: 0 for the ints, false for checked and null for typeName.
     */
    public PayItem() {

    }
}
