@file:JvmName("QSToastKt")

package com.open.qskit.extension

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.open.qskit.skin.view.QSSkinButtonView
import java.lang.ref.WeakReference

/**
 * Only the most recent toast is kept, and weakly, so a finished toast and its Context can still be
 * collected.
 */
private var toastRef: WeakReference<Toast>? = null

/**
 * 创建Toast视图
 *
 * @param context
 * @param text
 * @return
 */
private fun createToastView(context: Context, text: CharSequence): View {
    val view = QSSkinButtonView(context)
    // Padding and corner radius are given in dp and converted to pixels.
    val px16 = 16.dp2px()
    val px12 = 12.dp2px()

    view.setPadding(px16, px12, px16, px12)
    view.setRadius(px16)
    // Both colours are ARGB, with alpha in the leading byte.
    view.setBackgroundColor(0xE6EEEEEE.toInt())
    view.setTextColor(0xDE000000.toInt())

    view.setText(text)
    return view
}

/**
 * 显示Toast
 *
 * @param context
 * @param text
 * @param isLong
 */
private fun show(context: Context, text: CharSequence?, isLong: Boolean = false) {
    // Blank text shows nothing and leaves any toast already on screen in place.
    if (text.isNullOrBlank()) {
        return
    }
    // Cancelling the previous toast makes rapid calls replace each other instead of queueing.
    toastRef?.get()?.cancel()

    val toast = Toast(context)

    toast.setGravity(Gravity.CENTER, 0, 0)
    // Custom toast views are deprecated from Android 11, and are not shown while the app is in the
    // background.
    toast.view = createToastView(context, text)
    toast.duration = when (isLong) {
        true -> Toast.LENGTH_LONG
        false -> Toast.LENGTH_SHORT
    }

    toast.show()
    // The reference is stored after show(), so the next call cancels this toast.
    toastRef = WeakReference(toast)
}

/**
 * 显示Toast
 *
 * @param text
 */
fun Context?.showToast(text: CharSequence?) {
    // A null Context makes the call do nothing.
    if (this == null) {
        return
    }
    show(this, text)
}

/**
 * 显示Toast
 *
 * @param text
 * @param formatArgs
 */
fun Context?.showToast(text: CharSequence?, vararg formatArgs: Any?) {
    if (this == null) {
        return
    }
    // String.format throws if the format string has more specifiers than arguments.
    show(this, if (text != null) String.format(text.toString(), *formatArgs) else null)
}

/**
 * 显示Toast
 *
 * @param resId
 */
fun Context?.showToast(@StringRes resId: Int) {
    if (this == null) {
        return
    }
    // getText keeps any styling in the string resource. The formatting overloads use getString,
    // which drops it.
    show(this, getText(resId))
}

/**
 * 显示Toast
 *
 * @param resId
 * @param formatArgs
 */
fun Context?.showToast(@StringRes resId: Int, vararg formatArgs: Any?) {
    if (this == null) {
        return
    }
    show(this, getString(resId, *formatArgs))
}

/**
 * 显示长时Toast
 *
 * @param text
 */
fun Context?.showLongToast(text: CharSequence?) {
    if (this == null) {
        return
    }
    show(this, text, true)
}

/**
 * 显示长时Toast
 *
 * @param text
 * @param formatArgs
 */
fun Context?.showLongToast(text: CharSequence?, vararg formatArgs: Any?) {
    if (this == null) {
        return
    }
    // Null text stays null, so show() returns without a toast.
    show(this, if (text != null) String.format(text.toString(), *formatArgs) else null, true)
}

/**
 * 显示长时Toast
 *
 * @param resId
 */
fun Context?.showLongToast(@StringRes resId: Int) {
    if (this == null) {
        return
    }
    show(this, getText(resId), true)
}

/**
 * 显示长时Toast
 *
 * @param resId
 * @param formatArgs
 */
fun Context?.showLongToast(@StringRes resId: Int, vararg formatArgs: Any?) {
    if (this == null) {
        return
    }
    show(this, getString(resId, *formatArgs), true)
}

/**
 * 显示Toast
 *
 * @param text
 */
fun Fragment.showToast(text: CharSequence?) {
    // Fragment.context is null while the fragment is detached, so the toast is skipped then.
    context.showToast(text)
}

/**
 * 显示Toast
 *
 * @param text
 * @param formatArgs
 */
fun Fragment.showToast(text: CharSequence?, vararg formatArgs: Any?) {
    context.showToast(text, *formatArgs)
}

/**
 * 显示Toast
 *
 * @param resId
 */
fun Fragment.showToast(@StringRes resId: Int) {
    context.showToast(resId)
}

/**
 * 显示Toast
 *
 * @param resId
 * @param formatArgs
 */
fun Fragment.showToast(@StringRes resId: Int, vararg formatArgs: Any?) {
    context.showToast(resId, *formatArgs)
}

/**
 * 显示长时Toast
 *
 * @param text
 */
fun Fragment.showLongToast(text: CharSequence?) {
    context.showLongToast(text)
}

/**
 * 显示长时Toast
 *
 * @param text
 * @param formatArgs
 */
fun Fragment.showLongToast(text: CharSequence?, vararg formatArgs: Any?) {
    context.showLongToast(text, *formatArgs)
}

/**
 * 显示长时Toast
 *
 * @param resId
 */
fun Fragment.showLongToast(@StringRes resId: Int) {
    context.showLongToast(resId)
}

/**
 * 显示长时Toast
 *
 * @param resId
 * @param formatArgs
 */
fun Fragment.showLongToast(@StringRes resId: Int, vararg formatArgs: Any?) {
    context.showLongToast(resId, *formatArgs)
}

/**
 * 显示Toast
 *
 * @param text
 */
fun Dialog.showToast(text: CharSequence?) {
    context.showToast(text)
}

/**
 * 显示Toast
 *
 * @param text
 * @param formatArgs
 */
fun Dialog.showToast(text: CharSequence?, vararg formatArgs: Any?) {
    context.showToast(text, *formatArgs)
}

/**
 * 显示Toast
 *
 * @param resId
 */
fun Dialog.showToast(@StringRes resId: Int) {
    context.showToast(resId)
}

/**
 * 显示Toast
 *
 * @param resId
 * @param formatArgs
 */
fun Dialog.showToast(@StringRes resId: Int, vararg formatArgs: Any?) {
    context.showToast(resId, *formatArgs)
}

/**
 * 显示长时Toast
 *
 * @param text
 */
fun Dialog.showLongToast(text: CharSequence?) {
    context.showLongToast(text)
}

/**
 * 显示长时Toast
 *
 * @param text
 * @param formatArgs
 */
fun Dialog.showLongToast(text: CharSequence?, vararg formatArgs: Any?) {
    context.showLongToast(text, *formatArgs)
}

/**
 * 显示长时Toast
 *
 * @param resId
 */
fun Dialog.showLongToast(@StringRes resId: Int) {
    context.showLongToast(resId)
}

/**
 * 显示长时Toast
 *
 * @param resId
 * @param formatArgs
 */
fun Dialog.showLongToast(@StringRes resId: Int, vararg formatArgs: Any?) {
    context.showLongToast(resId, *formatArgs)
}

/**
 * 显示Toast
 *
 * @param text
 */
fun View.showToast(text: CharSequence?) {
    context.showToast(text)
}

/**
 * 显示Toast
 *
 * @param text
 * @param formatArgs
 */
fun View.showToast(text: CharSequence?, vararg formatArgs: Any?) {
    context.showToast(text, *formatArgs)
}

/**
 * 显示Toast
 *
 * @param resId
 */
fun View.showToast(@StringRes resId: Int) {
    context.showToast(resId)
}

/**
 * 显示Toast
 *
 * @param resId
 * @param formatArgs
 */
fun View.showToast(@StringRes resId: Int, vararg formatArgs: Any?) {
    context.showToast(resId, *formatArgs)
}

/**
 * 显示长时Toast
 *
 * @param text
 */
fun View.showLongToast(text: CharSequence?) {
    context.showLongToast(text)
}

/**
 * 显示长时Toast
 *
 * @param text
 * @param formatArgs
 */
fun View.showLongToast(text: CharSequence?, vararg formatArgs: Any?) {
    context.showLongToast(text, *formatArgs)
}

/**
 * 显示长时Toast
 *
 * @param resId
 */
fun View.showLongToast(@StringRes resId: Int) {
    context.showLongToast(resId)
}

/**
 * 显示长时Toast
 *
 * @param resId
 * @param formatArgs
 */
fun View.showLongToast(@StringRes resId: Int, vararg formatArgs: Any?) {
    context.showLongToast(resId, *formatArgs)
}

// Call forms taking the Context, Fragment, View or Dialog as first argument, as
// showToast(context, text); they run the extensions above.
@JvmName("showToastOf")
fun showToast(context: Context?, text: CharSequence?) {
    context.showToast(text)
}

@JvmName("showToastOf")
fun showToast(context: Context?, @StringRes resId: Int) {
    context.showToast(resId)
}

@JvmName("showToastOf")
fun showToast(fragment: Fragment, text: CharSequence?) {
    fragment.showToast(text)
}

@JvmName("showToastOf")
fun showToast(view: View, text: CharSequence?) {
    view.showToast(text)
}

@JvmName("showToastOf")
fun showToast(dialog: Dialog, text: CharSequence?) {
    dialog.showToast(text)
}
