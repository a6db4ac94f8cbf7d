/*
 * Binds nothing from the block: convert is empty, so the row shows only what its layout inflates,
 * whatever the block holds.
 */
package com.valneno.smileback.home.adapter.item;

import android.view.View;

import com.valneno.smileback.R;
import com.valneno.smileback.home.model.HomeBlock;

public class HomeNotSupportItem extends BaseHomeItem {
    public final static int LAYOUT_ID = R.layout.home_view_not_support;

    public HomeNotSupportItem(View view) {
        super(view);
    }

    public void convert(final HomeBlock item) {

    }

}
