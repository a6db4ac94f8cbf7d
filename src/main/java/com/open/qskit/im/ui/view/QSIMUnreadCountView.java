package com.open.qskit.im.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;

/**
 * A red badge with an unread count ("99+" above 99); it hides itself while the count is 0.
 */
public class QSIMUnreadCountView extends TextView {

    private int msgCount;

    public QSIMUnreadCountView(@NonNull Context context) {
        this(context, null);
    }

    public QSIMUnreadCountView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFFF5A5A);
        background.setCornerRadius(SizeUtils.dp2px(9));
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setMinWidth(SizeUtils.dp2px(18));
        setMinHeight(SizeUtils.dp2px(18));
        int padding = SizeUtils.dp2px(5);
        setPadding(padding, 0, padding, 0);
        setMsgCount(0);
    }

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
        setText(msgCount > 99 ? "99+" : String.valueOf(msgCount));
        setVisibility(msgCount > 0 ? VISIBLE : GONE);
    }
}
