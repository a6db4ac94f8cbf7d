/*
 * A circular image button that fades in while content scrolls down and fades out while it scrolls
 * up. The host passes each old and new vertical offset to onScrollChange. The last direction is
 * kept in mCurrent, so the button animates only when the direction flips. It starts hidden outside
 * the layout editor.
 */
package com.valneno.smileback.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.valneno.smileback.R;
import com.qmuiteam.qmui.kotlin.ViewKtKt;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 滑动返回顶部 View
 */

public class BackToTopView extends QMUIRadiusImageView2 {

    /**
     * Last applied direction, true once a downward scroll has shown the button; it starts false to
     * match the hidden initial state.
     */
    private boolean mCurrent = false;

    public BackToTopView(Context context) {
        this(context, null);
    }

    public BackToTopView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setImageResource(R.drawable.jd_common_back_to_top);

        int padding = SizeUtils.dp2px(8);
        setPadding(padding, padding, padding, padding);
        setTouchSelectModeEnabled(false);
        setBorderWidth(SizeUtils.dp2px(1));
        setCircle(true);

        setBorderColor(ColorUtils.getColor(R.color.jd_skin_text_des_light));
        setBackgroundColor(Color.WHITE);

        ViewKtKt.skin(this, false, new Function1<QMUISkinValueBuilder, Unit>() {
            @Override
            public Unit invoke(QMUISkinValueBuilder builder) {
                builder.border(R.attr.qs_skin_text_des);
                builder.background(R.attr.qs_skin_color_card);
                return Unit.INSTANCE;
            }
        });

        if (!isInEditMode()) {
            setVisibility(INVISIBLE);
        }
    }

    /**
     * 更新滚动
     *
     * @param oldScrollY 旧的
     * @param scrollY    新的
     */

    public void onScrollChange(int oldScrollY, int scrollY) {
        onScrollChange(oldScrollY, scrollY, SCROLL_AXIS_NONE);
    }

    public void onScrollChange(int oldScrollY, int scrollY, int scrollAxis) {
        if (scrollAxis != SCROLL_AXIS_NONE) {
            return;
        }
        // An old offset of 0 is skipped, so the first move away from the top never toggles the
        // button.
        if (oldScrollY == 0) {
            return;
        }
        // 隐藏一开始向上滚动的时候，那时候都为0
        boolean next = scrollY > oldScrollY;
        // Example: going from 100 to 150 gives true and shows the button, and 150 to 120 gives
        // false and hides it. Repeating the same direction returns here without animating.
        if (mCurrent == next) {
            return;
        }
        mCurrent = next;
        // The button is made visible before fading in so the fade can be seen; when hiding, it
        // switches to INVISIBLE only in the end action.
        if (next) {
            setVisibility(VISIBLE);
        }
        animate().alpha(next ? 1 : 0).withEndAction(new Runnable() {
            @Override
            public void run() {
                setVisibility(next ? VISIBLE : INVISIBLE);
            }
        }).start();
    }

}
