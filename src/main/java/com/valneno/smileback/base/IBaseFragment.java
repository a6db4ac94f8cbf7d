/*
 * Declares the setup hooks a fragment supplies: its layout id, view lookup, listeners, data, views
 * and dialogs.
 */
package com.valneno.smileback.base;

import android.os.Bundle;
import androidx.annotation.LayoutRes;
import android.view.View;

public interface IBaseFragment {

    @LayoutRes
    int getCreateViewLayoutId();

    void findView(View rootView,Bundle savedInstanceState);

    void initListener();

    void initData();

    void initView(View rootView,Bundle savedInstanceState);

    void initDialog();

}
