/*
 * Builds a centered, skinnable dialog whose root layout holds one swappable inner content view and
 * an optional close button. The constructor fixes the content width once and attaches the root. It
 * takes on the activity's skin manager only when the context is a QMUIActivity. The companion
 * factories return builders that fill the inner content slot through addInnerContent. Because each
 * call to addInnerContent clears the slot, a dialog shows only the content added last.
 */
package com.valneno.module.common.dialog.center

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.valneno.module.common.databinding.JdCommonSkinCenterDialogBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.R
import com.qmuiteam.qmui.arch.QMUIActivity
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog
import kotlin.math.min

class JDSkinCenterDialog(
    context: Context,
    width: Int?,
) : QMUIBaseDialog(context, R.style.QMUI_Dialog) {

    companion object {
        fun titleTextBuilder(context: Context, width: Int? = null): JDSkinTitleTextCenterDialogBuilder {
            return JDSkinTitleTextCenterDialogBuilder(context, width)
        }

        fun viewBuilder(context: Context, width: Int? = null): JDSkinViewCenterDialogBuilder {
            return JDSkinViewCenterDialogBuilder(context, width)
        }

        fun bindingBuilder(context: Context, width: Int? = null): JDSkinBindingCenterDialogBuilder {
            return JDSkinBindingCenterDialogBuilder(context, width)
        }
    }

    /**
     * Inflated with no parent, so the root's size comes from the LayoutParams passed to
     * addContentView in init, not from the XML root.
     */
    private val mRootBinding: JdCommonSkinCenterDialogBinding = JdCommonSkinCenterDialogBinding.inflate(LayoutInflater.from(context))

    init {
        val screenWidth = QMUIDisplayHelper.getScreenWidth(context)
        // A positive width is capped at the screen width; otherwise fall back to a default width
        val dialogWidth = if (width != null && width > 0) min(width, screenWidth) else min(screenWidth - 80.dp2px(), 300.dp2px())
        // Height wraps content, so the dialog grows or shrinks with whatever addInnerContent puts
        // in the slot.
        addContentView(mRootBinding.root, ViewGroup.LayoutParams(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT))
        // Any other kind of context gets no skin manager from this block.
        if (context is QMUIActivity) {
            setSkinManager(context.skinManager)
        }
    }

    /**
     * Created on the first setCloseShow(true) and kept after that, so the view is added to the
     * root at most once; later calls only change its visibility.
     */
    private var closeView: AppCompatImageView? = null

    /**
     * Shows or hides a close button at the top right corner; tapping it dismisses the dialog.
     */
    fun setCloseShow(show: Boolean) {
        if (show && closeView == null) {
            closeView = AppCompatImageView(context).apply {
                setImageResource(com.valneno.module.common.R.drawable.jd_icon_close)
                val padding = 12.dp2px()
                setPadding(padding, padding, padding, padding)
                onClick { dismiss() }
            }
            // Laid out with FrameLayout params at the top-end corner of the root. The 12dp padding
            // set above makes the tap area larger than the icon.
            mRootBinding.root.addView(
                closeView,
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP or Gravity.END
                )
            )
        }
        // If closeView is still null, for example after setCloseShow(false) with no earlier show,
        // this does nothing.
        closeView?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Replaces rather than appends, because existing children are removed first. The default
     * params are MATCH_PARENT width by WRAP_CONTENT height.
     */
    fun addInnerContent(view: View, params: ViewGroup.LayoutParams = ViewGroup.LayoutParams(-1, -2)) {
        if (mRootBinding.dialogContent.childCount > 0) {
            mRootBinding.dialogContent.removeAllViews()
        }
        mRootBinding.dialogContent.addView(view, params)
    }

}
