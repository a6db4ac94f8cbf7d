/*
 * View holder base for home rows, holding the fragment and context that subclasses use for clicks,
 * tracking and screen launches; setContext and setHomeFragment must run before convert. Here
 * convert and the attach and detach hooks do nothing.
 */
package com.valneno.smileback.home.adapter.item;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.valneno.smileback.home.HomeFragment;
import com.valneno.smileback.home.model.HomeBlock;

public class BaseHomeItem extends BaseViewHolder {

    protected HomeFragment mHomeFragment;
    protected Context context;

    public BaseHomeItem(View view) {
        super(view);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setHomeFragment(HomeFragment homeFragment) {
        this.mHomeFragment = homeFragment;
    }

    public void convert(HomeBlock item) {

    }

    public void onViewAttachedToWindow() {

    }

    public void onViewDetachedFromWindow() {

    }
}
