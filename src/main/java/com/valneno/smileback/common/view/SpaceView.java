/*
 * LinearLayout that inflates a layout holding a single spacer child and sizes that child on
 * request. init must run before setSize, since setSize reads the child found there.
 */
package com.valneno.smileback.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.valneno.smileback.R;

public class SpaceView extends LinearLayout {
    private View spaceView;

    public SpaceView(Context context) {
        super(context);
        init();
    }

    public SpaceView(Context context, int width, int height) {
        super(context);
        init();
        setSize(width, height);
    }

    public SpaceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SpaceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.common_space, this, true);
        spaceView = findViewById(R.id.common_space_item);
    }

    public void setSize(int width, int height) {
        // Positive values are dp and become pixels, while zero and negatives pass unchanged so
        // LayoutParams constants such as MATCH_PARENT (-1) and WRAP_CONTENT (-2) still work; e.g.
        // (10, -1) at density 3 gives a 30px width and a MATCH_PARENT height.
        width = width > 0 ? SizeUtils.dp2px(width) : width;
        height = height > 0 ? SizeUtils.dp2px(height) : height;
        ViewGroup.LayoutParams layoutParams = spaceView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        spaceView.setLayoutParams(layoutParams);
    }
}
