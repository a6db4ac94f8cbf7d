/*
 * A QMUILinearLayout subclass that adds nothing, passing each of the three standard view
 * constructors straight to the parent so it can be built from code or inflated from XML.
 */
package com.valneno.smileback.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

public class JDLinearLayout extends QMUILinearLayout {
    public JDLinearLayout(Context context) {
        super(context);
    }

    public JDLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JDLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
