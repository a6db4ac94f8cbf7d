/*
 * Empty view whose height is the system status bar height and whose width is whatever its parent
 * allows, so content placed below it clears the status bar.
 */
package com.valneno.smileback.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class StatusBar  extends View {

    public StatusBar(Context context) {
        this(context, null);
    }

    public StatusBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = QMUIStatusBarHelper.getStatusbarHeight(getContext());

        // In the layout editor it uses 24dp instead; for example, density 3 gives a height of
        // 72px.
        if (isInEditMode()) {
            height = (int) (getResources().getDisplayMetrics().density * 24);
        }
        setMeasuredDimension(width, height);
    }
}
