/*
 * Shows one code string in a frame. A centered skinned text view fills the frame, and a thin
 * skinned divider sits on its bottom edge. setText and getText pass straight through to the text
 * view.
 */
package com.valneno.smileback.view.code;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public class CodeView extends FrameLayout {

    private QSSkinTextView textView;

    public CodeView(Context context) {
        this(context, null);
    }

    public CodeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The XML attrs go to the child views as well, so attributes given to CodeView also reach
        // the text view and the divider.
        textView = new QSSkinTextView(context, attrs);
        textView.setGravity(Gravity.CENTER);
        // The unit is scaled pixels, the default of setTextSize(float).
        textView.setTextSize(24);
        textView.setSkinTextColor(0xFF191919, 0xFFFAFAFA);
        addView(textView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        QSSkinView lineTopView = new QSSkinView(context, attrs);
        lineTopView.setSkinBackgroundColor(0x14000000, 0x1FFFFFFF);
        // The divider is 0.5dp converted to pixels with bottom gravity. It is added after the text
        // view, so it draws over it.
        addView(lineTopView, new LayoutParams(LayoutParams.MATCH_PARENT, SizeUtils.dp2px(0.5f), Gravity.BOTTOM));
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public CharSequence getText() {
        return textView.getText();
    }
}
