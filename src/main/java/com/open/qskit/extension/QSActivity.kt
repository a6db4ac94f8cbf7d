/*
 * Extension functions for Activity and Context that show QMUI tip dialogs, start and close
 * activities with matching transition animations, and switch full-screen mode and orientation. One
 * file-level weak reference tracks the last tip dialog for all activities, so each new tip first
 * dismisses the one before it. The launch helpers store the chosen QSAnimType in the intent under
 * "qs_key_anim" and play its open animations. dismiss later reads that extra back from the closing
 * activity's intent to play the matching close animations. The top-level @JvmName wrappers expose
 * the same calls to Java.
 */
package com.open.qskit.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ThreadUtils
import com.open.qskit.ui.QSBaseActivity
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import java.lang.ref.WeakReference

/**
 * Activity扩展函数
 */

/** 缓存Activity Tip Dialog */
private var tipDialog: WeakReference<QMUITipDialog>? = null

/**
 * The previous tip is dismissed before the new dialog is built, so at most one dialog is ever
 * cached. The new dialog is held only weakly, so the cache alone does not keep the dialog or its
 * activity reachable.
 */
fun Activity.showTipDialog(iconType: Int, title: String?, dismiss: Boolean) {
    dismissTipDialog()
    val dialog =
        QMUITipDialog.Builder(this).setIconType(iconType).setTipWord(title).create(false)
    dialog.show()
    tipDialog = WeakReference(dialog)
    if (dismiss) {
        // After 1000 ms this closes the dialog only if it is still the cached one.
        ThreadUtils.runOnUiThreadDelayed({
            // The identity check matters when tips overlap. For example, showTipSuccess at 0 ms
            // and showTipLoading at 500 ms: the first timer fires at 1000 ms, finds the loading
            // dialog cached, and leaves it open.
            if (tipDialog?.get() === dialog) dismissTipDialog()
        }, 1000)
    }
}

/** 释放Activity在show Tip Dialog时的占用的内存 */
fun Activity.dismissTipDialog() {
    // If the dialog was already collected, get() returns null and only the cache is cleared.
    tipDialog?.get()?.dismiss()
    tipDialog = null
}

/** 当前Activity使用TipDialog显示操作结果-成功 */
fun Activity.showTipSuccess(title: String? = null) {
    showTipDialog(QMUITipDialog.Builder.ICON_TYPE_SUCCESS, title, true)
}

/** 当前Activity使用TipDialog显示操作结果-失败 */
fun Activity.showTipFail(title: String? = null) {
    showTipDialog(QMUITipDialog.Builder.ICON_TYPE_FAIL, title, true)
}

/** 当前Activity使用TipDialog显示操作结果-提示 */
fun Activity.showTipInfo(title: String? = null) {
    showTipDialog(QMUITipDialog.Builder.ICON_TYPE_INFO, title, true)
}

/** 当前Activity使用TipDialog显示操作进度-进度 */
fun Activity.showTipLoading(title: String? = null) {
    // Success, fail and info tips close on their own after a second. The loading tip stays open
    // until dismissTipDialog runs or another tip replaces it.
    showTipDialog(QMUITipDialog.Builder.ICON_TYPE_LOADING, title, false)
}

/**
 * show Activity with anim
 *
 */

/** 显示新的Activity */
@Deprecated("", replaceWith = ReplaceWith("show(intent, type, finish)"))
fun Context.show(
    intent: Intent, requestCode: Int = -1, type: QSAnimType = QSAnimType.Push, finish: Boolean = false
) {
    // The type is stored as a Serializable extra so that dismiss can later find the close
    // animations.
    intent.putExtra("qs_key_anim", type)
    val currentActivity = ActivityUtils.getActivityByContext(this)
    if (currentActivity != null) {
        // A negative requestCode (the default is -1) uses a plain start. Zero or more asks for a
        // result.
        if (requestCode < 0) {
            currentActivity.startActivity(intent)
        } else {
            currentActivity.startActivityForResult(intent, requestCode)
        }
        // The transition is overridden right after the start call so that it applies to this
        // transition. Finishing afterwards leaves the new activity's open animation in place.
        currentActivity.overridePendingTransition(type.openEnter, type.openExit)
        if (finish) {
            currentActivity.finish()
        }
    } else {
        // 需要增加此 Flag
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Without an activity, no transition is overridden and finish is ignored, but the anim
        // extra is still set.
        startActivity(intent)
    }
}

@Deprecated("", replaceWith = ReplaceWith("show(cls, type, finish)"))
fun Context.show(
    cls: Class<out Activity>, requestCode: Int = -1, type: QSAnimType = QSAnimType.Push, finish: Boolean = false
) {
    this.show(Intent(this, cls), requestCode, type, finish)
}

fun Context.show(
    cls: Class<out Activity>, type: QSAnimType = QSAnimType.Push, finish: Boolean = false
) {
    this.show(Intent(this, cls), type, finish)
}

fun Context.show(
    intent: Intent, type: QSAnimType = QSAnimType.Push, finish: Boolean = false
) {
    intent.putExtra("qs_key_anim", type)
    val currentActivity = ActivityUtils.getActivityByContext(this)
    // Same flow as the deprecated overload, with no request code. A context that resolves to no
    // activity falls back to a NEW_TASK start.
    if (currentActivity != null) {
        currentActivity.startActivity(intent)
        currentActivity.overridePendingTransition(type.openEnter, type.openExit)
        if (finish) {
            currentActivity.finish()
        }
    } else {
        // 需要增加此 Flag
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }
}

fun QSBaseActivity.showResult(
    cls: Class<out Activity>, type: QSAnimType = QSAnimType.Push, callback: ActivityResultCallback<ActivityResult>
) {
    this.showResult(Intent(this, cls), type, callback)
}

fun QSBaseActivity.showResult(
    intent: Intent, type: QSAnimType = QSAnimType.Push, callback: ActivityResultCallback<ActivityResult>
) {
    intent.putExtra("qs_key_anim", type)
    // The helper reports the result code and data separately. They are packed into an
    // ActivityResult so the caller's callback keeps the standard ActivityResultCallback shape.
    activityResultHelper.startActivityForResult(this, intent) { resultCode, data ->
        callback.onActivityResult(ActivityResult(resultCode, data))
    }
    // Applied after the helper has started the activity, as in show.
    overridePendingTransition(type.openEnter, type.openExit)
}

@JvmName("showOf")
fun show(context: Context, intent: Intent, type: QSAnimType = QSAnimType.Push, finish: Boolean = false) {
    context.show(intent, type, finish)
}

/**
 * Shows an activity from a fragment; nothing happens while it is detached.
 */
fun Fragment.show(cls: Class<out Activity>, type: QSAnimType = QSAnimType.Push, finish: Boolean = false) {
    context?.show(cls, type, finish)
}

/**
 * A detached fragment has a null context, so nothing is started.
 */
fun Fragment.show(intent: Intent, type: QSAnimType = QSAnimType.Push, finish: Boolean = false) {
    context?.show(intent, type, finish)
}

/**
 * showResult from a fragment of a QSBaseActivity; nothing happens in any other host.
 */
fun Fragment.showResult(
    intent: Intent, type: QSAnimType = QSAnimType.Push, callback: ActivityResultCallback<ActivityResult>
) {
    (activity as? QSBaseActivity)?.showResult(intent, type, callback)
}

/**
 * Sets RESULT_OK only when data is given; otherwise the result is left as it was. A context with
 * no activity behind it does nothing. The close animations exist only if the activity was opened
 * with a QSAnimType extra; otherwise the default transition plays.
 */
fun Context.dismiss(data: Intent? = null) {
    val currentActivity = ActivityUtils.getActivityByContext(this)
    if (currentActivity != null) {
        if (data != null) {
            currentActivity.setResult(Activity.RESULT_OK, data)
        }
        currentActivity.finish()
        val animType = currentActivity.intent.getSerializableExtra("qs_key_anim")
        if (animType is QSAnimType) {
            currentActivity.overridePendingTransition(animType.closeEnter, animType.closeExit)
        }
    }
}

/**
 * 适配全面屏手机
 *
 */

/** 判断当前界面是否全屏 */
fun Activity.isFullScreen(): Boolean {
    return QMUIDisplayHelper.isFullScreen(this)
}

/** 设置全屏 */
fun Activity.setFullScreen() {
    // A missing window makes this a no-op, including the QMUI call.
    val decorView = window?.decorView ?: return
    val uiOptions = decorView.systemUiVisibility
    // The flags are ORed into the current value, so any other visibility flags already set are
    // kept.
    decorView.systemUiVisibility = uiOptions or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

    QMUIDisplayHelper.setFullScreen(this)
}

/** 取消全屏 */
fun Activity.cancelFullScreen() {
    val decorView = window?.decorView ?: return
    val uiOptions = decorView.systemUiVisibility
    // The infix and/or run left to right. The current value is cleared of hide-navigation and
    // fullscreen, layout-stable is set, then immersive-sticky is cleared.
    decorView.systemUiVisibility =
        (uiOptions and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION.inv() and View.SYSTEM_UI_FLAG_FULLSCREEN.inv() or View.SYSTEM_UI_FLAG_LAYOUT_STABLE) and View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY.inv()
    QMUIDisplayHelper.cancelFullScreen(this)
    // Posted so that the insets request runs after this call returns, letting views apply insets
    // again for the restored bars.
    decorView.post { ViewCompat.requestApplyInsets(decorView) }
}

fun Activity.isPortrait(): Boolean {
    // An orientation that is neither portrait nor landscape makes both isPortrait and isLandscape
    // return false.
    return resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
}

fun Activity.isLandscape(): Boolean {
    return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}

fun Activity.setLandscape() {
    ScreenUtils.setLandscape(this)
}

fun Activity.setPortrait() {
    ScreenUtils.setPortrait(this)
}

@JvmName("dismissOf")
fun dismiss(context: Context, data: Intent? = null) = context.dismiss(data)

@JvmName("isFullScreenOf")
fun isFullScreen(activity: Activity): Boolean = activity.isFullScreen()

@JvmName("isLandscapeOf")
fun isLandscape(activity: Activity): Boolean = activity.isLandscape()

/**
 * The android.R.id.content view is the container that holds the layout set by setContentView.
 */
val Activity.rootView: FrameLayout
    get() = findViewById<View>(android.R.id.content) as FrameLayout
