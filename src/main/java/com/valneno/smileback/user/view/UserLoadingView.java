/*
 * LinearLayout that only inflates the user loading layout into itself; every constructor calls
 * init, so it is filled whether created in code or from XML.
 */
package com.valneno.smileback.user.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.valneno.smileback.R;

public class UserLoadingView extends LinearLayout {

    public UserLoadingView(Context context) {
        super(context);
        init();
    }

    public UserLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UserLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Attaching to the root adds the layout's views as children of this view.
        LayoutInflater.from(getContext()).inflate(R.layout.user_loading, this, true);
    }

}
