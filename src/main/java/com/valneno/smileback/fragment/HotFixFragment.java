/*
 * Gives BaseFragment the fragment_hot_fix layout; its init hook does no setup of its own.
 */
package com.valneno.smileback.fragment;

import android.support.annotation.Nullable;

import com.valneno.smileback.R;
import com.valneno.smileback.base.BaseFragment;

public class HotFixFragment extends BaseFragment {

    @Nullable
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_fix;
    }

    @Nullable
    @Override
    public void init() {

    }
}
