/*
 * Wraps RxPermissions for an activity or a fragment to check and request runtime permissions, and
 * shows a tip banner at the top of the content view while a request is pending. Several
 * permissions are requested one after another: each next request starts only from the previous
 * one's result. The results are collected in order, then passed on as a list or merged into one
 * Permission. Before each request a tip is scheduled 200 ms ahead, and canShowPermissionTip lets
 * an earlier result suppress it. Checks with no live activity report not granted.
 */
package com.open.qskit.helper

import android.Manifest
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ThreadUtils
import com.open.qskit.databinding.QsViewPermissionTipBinding
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import java.lang.ref.WeakReference

class QSPermissionHelper {
    private val rxPermissions: RxPermissions

    /**
     * Exactly one of activity and fragment is non-null, depending on which constructor ran.
     */
    private var activity: FragmentActivity?
    private var fragment: Fragment?

    constructor(fragment: Fragment) {
        this.activity = null
        this.fragment = fragment
        this.rxPermissions = RxPermissions(fragment)
    }

    constructor(activity: FragmentActivity) {
        this.activity = activity
        this.fragment = null
        this.rxPermissions = RxPermissions(activity)
    }

    private var permissionTipBinding: QsViewPermissionTipBinding? = null
    /**
     * Set to true when a tip is scheduled and to false when that permission's result arrives; the
     * delayed runnable reads it, so a result within 200 ms keeps the tip hidden.
     */
    private var canShowPermissionTip: Boolean = false
    /**
     * When false, only tips registered through addPermissionTip are shown.
     */
    private var showDefaultPermissionTip: Boolean = true

    /**
     * 默认的权限提示
     */
    fun setShowDefaultPermissionTip(show: Boolean) {
        showDefaultPermissionTip = show
    }

    /**
     * 添加权限提示
     * [title] [text] 文本为空，表示没有这个权限的提示
     */
    fun addPermissionTip(permission: String, title: String?, text: String?) {
        if (title.isNullOrBlank() && text.isNullOrBlank()) {
            // Removing the custom tip lets getPermissionTip fall back to the built-in default
            // whenever showDefaultPermissionTip is true.
            permissionTips.remove(permission)
        } else {
            permissionTips[permission] = Pair(title, text)
        }
    }

    private val permissionTips = mutableMapOf<String, Pair<String?, String?>>()

    /**
     * Returns null when the activity is finishing or the fragment is not attached. Check methods
     * then report not granted, and requestEach returns without calling back.
     */
    private fun getAttachActivity(): FragmentActivity? {
        if (activity?.isFinishing == false) {
            return activity
        }
        if (fragment?.activity?.isFinishing == false) {
            return fragment?.activity
        }
        return null
    }

    private fun isAttach() = getAttachActivity() != null

    /**
     * 检测（已被授予返回true）
     */
    fun check(permission: String): Boolean {
        return checkPermission(permission).granted
    }

    /**
     * 检测（全部被授予返回true）
     */
    fun check(vararg permissions: String): Boolean {
        return checkPermission(*permissions).granted
    }

    /**
     * 检测
     */
    fun checkPermission(permission: String): Permission {
        var granted = false
        var shouldShowRequestPermissionRationale = false
        val activity = getAttachActivity()
        if (activity != null) {
            granted = rxPermissions.isGranted(permission)
            // The rationale flag is read only for a permission that is neither granted nor revoked
            // by policy (the RxPermissions isRevoked check), and only on API 23 and up.
            if (!granted && !rxPermissions.isRevoked(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                @Suppress("DEPRECATION")
                shouldShowRequestPermissionRationale = activity.shouldShowRequestPermissionRationale(permission)
            }
        }
        return Permission(permission, granted, shouldShowRequestPermissionRationale)
    }

    /**
     * 检测
     */
    fun checkPermission(vararg permissions: String): Permission {
        // The RxPermissions list constructor merges the entries: the result is granted only if
        // every entry is granted.
        return Permission(checkEach(*permissions))
    }

    /**
     * 检测
     */
    fun checkEach(vararg permissions: String): List<Permission> {
        val list = ArrayList<Permission>(permissions.size)
        permissions.forEach {
            list.add(checkPermission(it))
        }
        return list
    }


    fun request(permissions: Array<out String>, block: (granted: Boolean) -> Unit) {
        requestPermission(permissions) {
            block(it.granted)
        }
    }

    /**
     * Vararg parameters compile to arrays, so this JVM name keeps the overload from clashing with
     * the Array version.
     */
    @JvmName("requestVararg")
    fun request(vararg permissions: String, block: (granted: Boolean) -> Unit) {
        request(permissions, block)
    }

    /**
     * 所有权限返回后，合并为一个 [Permission] 回调
     */
    fun requestPermission(permissions: Array<out String>, block: (permission: Permission) -> Unit) {
        requestEach(*permissions) {
            val p = Permission(it)
            block(p)
        }
    }

    /**
     * 当所有权限返回时调用
     */
    fun requestEach(vararg permissions: String, block: (permissions: List<Permission>) -> Unit) {
        // On these early returns the callback never fires, so callers must not wait on it.
        if (permissions.isEmpty()) return
        if (!isAttach()) return

        // One list is shared by the whole chain and filled in request order.
        val list = ArrayList<Permission>()
        request(0, permissions) { completed, permission ->
            list.add(permission)
            if (completed) {
                block(list)
            }
        }
    }

    /**
     * For [CAMERA, RECORD_AUDIO], index 0 reports completed=false and starts index 1, which
     * reports completed=true; requestEach then passes both results. The system dialogs therefore
     * appear one at a time.
     */
    private fun request(index: Int, permissions: Array<out String>, block: (completed: Boolean, permission: Permission) -> Unit) {
        val permission = permissions[index]
        requestPermission(permission) {
            val completed = index >= permissions.size - 1
            block(completed, it)
            if (!completed) {
                request(index + 1, permissions, block)
            }
        }
    }

    private fun requestPermission(permission: String, block: (permission: Permission) -> Unit) {
        val permissionTip = getPermissionTip(permission)
        if (permissionTip != null) {
            canShowPermissionTip = true
            // The tip appears only if no result has arrived within 200 ms.
            ThreadUtils.runOnUiThreadDelayed(
                    ShowPermissionTipRunnable(this, title = permissionTip.first, text = permissionTip.second),
                    200
            )
        }
        // A single permission yields one combined Permission. The tip is hidden before the
        // caller's block runs.
        rxPermissions.requestEachCombined(permission).subscribe {
            canShowPermissionTip = false
            hidePermissionTip()
            block(it)
        }
    }

    private class ShowPermissionTipRunnable(qsPermissions: QSPermissionHelper, val title: String?, val text: String?) : Runnable {
        /**
         * A weak reference, so that a pending delayed runnable does not keep the helper, and
         * through it the activity, alive.
         */
        private val ref : WeakReference<QSPermissionHelper> = WeakReference(qsPermissions)
        override fun run() {
            val qsPermissions = ref.get()
            if (qsPermissions?.canShowPermissionTip == true) {
                qsPermissions.showPermissionTip(title, text)
            }
        }

    }

    /**
     * A custom tip wins. Otherwise, only the four listed permissions get a default tip, and only
     * when defaults are enabled.
     */
    private fun getPermissionTip(permission: String): Pair<String?, String?>? {
        val permissionTip = permissionTips[permission]
        if (permissionTip != null) {
            return permissionTip
        }
        if (showDefaultPermissionTip) {
            return when (permission) {
                Manifest.permission.READ_EXTERNAL_STORAGE -> Pair("存储空间/照片权限说明", "用于读取相册和文件内容")
                Manifest.permission.CAMERA -> Pair("相机权限使用说明", "用于拍照、录制视频、视频通话等场景")
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> Pair("存储空间/照片权限说明", "用于存储相册和文件内容")
                Manifest.permission.RECORD_AUDIO -> Pair("录音权限使用说明", "用于拍摄、视频或语音通话等录音或通讯场景")
                else -> null
            }
        }
        return null
    }

    fun showPermissionTip(title: String?, text: String?) {
        // Only two nulls are skipped; empty strings still show the banner.
        if (title == null && text == null) return
        val activity = getAttachActivity()
        if (activity == null) {
            return
        }
        // The binding is inflated once and reused. The view is detached from any old parent first,
        // because addView rejects a view that already has a parent.
        var binding = permissionTipBinding
        if (binding == null) {
            binding = QsViewPermissionTipBinding.inflate(activity.layoutInflater)
            permissionTipBinding = binding
        }
        binding.titleView.setText(title)
        binding.textView.setText(text)
        val view = binding.root
        val parent = view.parent
        if (parent is ViewGroup) {
            parent.removeView(view)
        }
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        content.addView(view, -1, -2)
        // A freshly added view has no measured height until layout, so it is parked far above the
        // screen and animated after the next layout pass.
        if (view.measuredHeight == 0) {
            view.translationY = -2000f
            binding.root.post {
                showPermissionTipAnim(view)
            }
        } else {
            showPermissionTipAnim(view)
        }
    }

    private fun showPermissionTipAnim(view: View) {
        // Starts exactly one banner height above its final spot and slides down to 0.
        view.translationY = view.measuredHeight * -1f
        view.animate().translationY(0f).start()
    }

    fun hidePermissionTip() {
        // Does nothing if no tip was ever inflated; otherwise it slides the banner up and detaches
        // it when the animation ends.
        val view = permissionTipBinding?.root ?: return
        view.animate()
                .translationY(view.measuredHeight * -1f)
                .withEndAction {
                    val parent = view.parent
                    if (parent is ViewGroup) {
                        parent.removeView(view)
                    }
                }
                .start()
    }

}
