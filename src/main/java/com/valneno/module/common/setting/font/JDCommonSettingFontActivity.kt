/*
 * Shows the font-size setting screen, where the slider previews a chosen scale on sample text.
 * currentFontScale holds the scale read from QSApp when the activity is built, and newFontScale
 * follows the slider. The save button in the top bar starts dimmed and disabled, and the first
 * touch on the slider enables it. Saving a changed scale opens a restart dialog. Confirming the
 * dialog stores the scale, finishes all activities and relaunches the app. Cancelling leaves the
 * pending choice on screen.
 */
package com.valneno.module.common.setting.font

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.valneno.module.common.databinding.JdCommonSettingFontActivityBinding
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.smileback.base.JDBaseActivity
import com.open.qskit.QSApp
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.skin.QSCommonSkinConfig
import com.open.qskit.skin.view.QSSkinTextView
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2

class JDCommonSettingFontActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    override fun isEnableFontScale(): Boolean {
        return false
    }

    private val binding by lazyCreateBinding<JdCommonSettingFontActivityBinding>()

    private var saveButton: QSSkinTextView? = null

    private var currentFontScale: Float = QSApp.fontScale

    private var newFontScale = currentFontScale

    @SuppressLint("SetTextI18n")
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("字体大小")

        // The button is built in code; because topBar is nullable, the button is only attached
        // when a top bar exists.
        val button = QSSkinTextView(this).apply {
            text = "保存"
            alpha = 0.5f
            isEnabled = false
            setSkinTextColor(0xFF191919, 0xFFFAFAFA)
            textSize = 15f
            gravity = Gravity.CENTER
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            onClick {
                // An unchanged scale, including one reached by dragging back to the start, simply
                // closes the screen.
                if (newFontScale != currentFontScale) {
                    showChangeDialog()
                } else {
                    finish()
                }
            }
        }
        saveButton = button
        topBar?.addRightView(button, View.generateViewId())

        binding.sliderBar.onSelectedListener = {
            newFontScale = it.fontScale
            updateUI(it.fontScale)
        }
        binding.sliderBar.onTouchDownListener = {
            saveButton?.alpha = 1f
            saveButton?.isEnabled = true
        }
        // Seeds the slider from the stored scale; setCurrentFontScale fires no listener, so the
        // save button stays disabled.
        binding.sliderBar.setCurrentFontScale(currentFontScale)
        updateUI(currentFontScale)
    }

    private fun updateUI(fontScale: Float) {
        // TextView.textSize is in sp, so scale 1.2 gives 16.8sp.
        val contentTextSize = 14 * fontScale
        binding.rightTextView.textSize = contentTextSize
        binding.leftTextLayout.run {
            val childCount = childCount
            for (i: Int in 0 until childCount) {
                // Only direct TextView children are resized; any other child is skipped.
                val childAt = getChildAt(i) as? TextView ?: continue
                childAt.textSize = contentTextSize
            }
        }
    }

    private fun showChangeDialog() {
        JDCenterDialogBuilder(this)
            .setShowClose(false)
            .setCancelAble(false)
            .setText("文字大小已调整，\n重启${AppUtils.getAppName()}后即可生效")
            .setConfirmBtn("重启") {
                it.dismiss()
                // The scale is written only on confirm, just before every activity is closed and
                // the app is relaunched.
                QSApp.fontScale = newFontScale
                ActivityUtils.finishAllActivities()
                AppUtils.relaunchApp()
            }.setCancelBtn("取消") {
                it.dismiss()
            }
            .build()
            .show()
    }

    override fun getSkinConfigCls(): Class<out QSCommonSkinConfig?> {
        return QSCommonSkinConfig::class.java
    }

    /**
     * 页面id
     */
    override fun getTrackPageId(): String {
        return "setting_font"
    }

    /**
     * This value, together with the page id, name and URL, describes the screen to the screen auto
     * tracker.
     */
    override fun getTrackPageItemType(): String {
        return "user"
    }

    override fun getTrackPageName(): String {
        return "字体大小"
    }

    override fun getTrackPageUrl(): String {
        return "/setting_font"
    }
}
