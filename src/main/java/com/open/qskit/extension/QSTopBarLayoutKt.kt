/*
 * Wrappers over QMUITopBarLayout that add center, left and right views and buttons. Added views
 * get default layout params and a freshly generated view id. An optional block is attached through
 * onClick, which throttles taps.
 */
@file:JvmName("QSTopBarLayoutKt")

package com.open.qskit.extension

import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.RelativeLayout
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout

/**
 * 设置中心视图
 * @param view
 * @param layoutParams
 */
fun QMUITopBarLayout.setCenterView(view: View, layoutParams: RelativeLayout.LayoutParams?=null) {
    // Without caller params, the view wraps its width and fills the bar's height.
    view.layoutParams = layoutParams ?: RelativeLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT)
    setCenterView(view)
}

/**
 * 添加右边视图
 * @param view
 * @param layoutParams
 */
fun QMUITopBarLayout.addRightView(view: View, layoutParams: RelativeLayout.LayoutParams?=null) {
    val params = layoutParams ?: RelativeLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT)
    // View.generateViewId gives every added view a new id, so callers should keep the view rather
    // than rely on a fixed id.
    addRightView(view, View.generateViewId(), params)
}

/**
 * 添加右边文字按钮
 * @param id
 * @param formatArgs
 * @param block
 */
fun QMUITopBarLayout.addRightTextButton(
    id: Int,
    vararg formatArgs: Any,
    block: (View.() -> Unit)?=null
): Button {
    // The string resource is formatted with formatArgs, then the text overload below adds the
    // button.
    val text = resources.getString(id, *formatArgs)
    return addRightTextButton(text, block)
}

/**
 * 添加右边文字按钮
 * @param text
 * @param block
 */
fun QMUITopBarLayout.addRightTextButton(
    text: String,
    block: (View.() -> Unit)?=null
): Button {
    // The id argument makes this call resolve to the member overload taking an id. The block runs
    // through onClick with its default wait, and the clicked view is its receiver.
    val button = addRightTextButton(text, View.generateViewId())
    block?.let {
        button.onClick { v -> it(v) }
    }
    return button
}

/**
 * 添加右边图片按钮
 * @param resId 图片id
 * @param block 点击事件回调
 */
fun QMUITopBarLayout.addRightImageButton(
    resId: Int,
    followTintColor: Boolean = true,
    block: (View.() -> Unit)?=null
): QMUIAlphaImageButton {
    // followTintColor is passed through unchanged; true by default.
    val button = addRightImageButton(resId, followTintColor, View.generateViewId())
    block?.let {
        button.onClick { v -> it(v) }
    }
    return button
}

/**
 * 添加左边文字按钮
 * @param id
 * @param formatArgs
 * @param block
 */
fun QMUITopBarLayout.addLeftTextButton(
    id: Int,
    vararg formatArgs: Any,
    block: (View.() -> Unit)?=null
): Button {
    // Mirrors addRightTextButton with a resource id, for the left side.
    val text = resources.getString(id, *formatArgs)
    return addLeftTextButton(text, block)
}

/**
 * 添加左边文字按钮
 * @param text
 * @param block
 */
fun QMUITopBarLayout.addLeftTextButton(
    text: String,
    block: (View.() -> Unit)?=null
): Button {
    // Same path as the right text button: member call with a generated id, then an optional
    // throttled click.
    val button = addLeftTextButton(text, View.generateViewId())
    block?.let {
        button.onClick { v -> it(v) }
    }
    return button
}

/**
 * 添加左边图片按钮
 * @param resId 图片id
 * @param block 点击事件回调
 */
fun QMUITopBarLayout.addLeftImageButton(
    resId: Int,
    followTintColor: Boolean = true,
    block: (View.() -> Unit)?=null
): QMUIAlphaImageButton {
    // Left-side counterpart of addRightImageButton, with the same id and click handling.
    val button = addLeftImageButton(resId, followTintColor, View.generateViewId())
    block?.let {
        button.onClick { v -> it(v) }
    }
    return button
}
