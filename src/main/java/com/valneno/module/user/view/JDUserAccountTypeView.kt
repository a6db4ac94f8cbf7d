/*
 * Shows a two-tab header, with a phone view and a password view, that follows a ViewPager2.
 * Tapping a tab logs two click events and moves the pager to page 0 or 1. The pager's scroll
 * callbacks feed scrollToPosition, which picks the selected tab and scales each label's text size
 * with the scroll offset. The selected field keeps the tab the pager last settled on and decides
 * how mid-scroll styling is split. Until setupWithViewPager is called, viewPager is null, so taps
 * only log events and the labels never move.
 */
package com.valneno.module.user.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.valneno.module.user.databinding.JdUserViewAccountTypeBinding
import com.open.qskit.extension.inflateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.sp2px
import com.open.qskit.skin.view.QSSkinTextView
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDUserAccountTypeView : ConstraintLayout {
    private val binding: JdUserViewAccountTypeBinding
    private val defaultSize = sp2px(16)
    private val scaleSize = sp2px(8)//跟defaultSize的和就是选中的字体大小
    /**
     * Set to 0 by the constructor's first scrollToPosition call. It is read during a scroll to
     * decide which view carries the selected style.
     */
    private var selected: Int = -1
    private var viewPager: ViewPager2? = null
    private var onPageChangeCallback: AccountTypeOnPageChangeCallback? = null

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        binding = inflateBinding(
            JdUserViewAccountTypeBinding::class.java,
            LayoutInflater.from(context),
            this,
            true
        )
        binding.loginByPhoneView.onClick {
            QSTrackerClick(
                it
            ).track("tab_phone")
            QSTrackerSensorsClick.trackButtonClick(it, "phone_num")
            viewPager?.setCurrentItem(0)
        }
        binding.loginByPasswordView.onClick {
            QSTrackerClick(
                it
            ).track("tab_email")
            QSTrackerSensorsClick.trackButtonClick(it, "email_num")
            viewPager?.setCurrentItem(1)
        }
        // Styles the phone view as selected at full size before any pager is attached.
        scrollToPosition(0, 0f)
    }

    /**
     * A zero offset means the pager has stopped: position 0 selects the phone view and any other
     * position selects the password view, with scales of 1 and 0. During a scroll the scale is
     * split. For example, offset 0.25 gives the phone view 16 + 0.75×8 and the password view 16 +
     * 0.25×8, both in sp-converted pixels.
     */
    private fun scrollToPosition(position: Int, positionOffset: Float) {
        if (positionOffset == 0f) {//结束
            if (position == 0) {
                selected = 0
                changeSelected(binding.loginByPhoneView, true, 1f)
                changeSelected(binding.loginByPasswordView, false, 0f)
            } else {
                selected = 1
                changeSelected(binding.loginByPhoneView, false, 0f)
                changeSelected(binding.loginByPasswordView, true, 1f)
            }
        } else {//中间
            val selectLeft = selected == 0
            changeSelected(binding.loginByPhoneView, !selectLeft, 1 - positionOffset)
            changeSelected(binding.loginByPasswordView, selectLeft, positionOffset)
        }
    }

    private fun changeSelected(
        skinTextView: QSSkinTextView,
        selected: Boolean,
        positionOffset: Float
    ) {
        // Typeface and colours change only when the selection flag flips, so repeated scroll
        // frames only resize the text.
        if (skinTextView.isSelected != selected) {
            skinTextView.isSelected = selected
            if (selected) {
                skinTextView.typeface = Typeface.DEFAULT_BOLD
                skinTextView.setSkinTextColor(0xFF191919, 0xFFF5B9BE)
            } else {
                skinTextView.typeface = Typeface.DEFAULT
                skinTextView.setSkinTextColor(0xFF808080, 0xFF999999)
            }
        }
        skinTextView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            (defaultSize + positionOffset * scaleSize)
        )
    }

    /**
     * Unregisters the callback from any earlier pager, then registers the same callback instance,
     * created on the first call, on the new pager.
     */
    fun setupWithViewPager(viewPager: ViewPager2) {
        this.viewPager?.let { oldViewPage ->
            onPageChangeCallback?.let {
                oldViewPage.unregisterOnPageChangeCallback(
                    it
                )
            }
        }
        this.viewPager = viewPager
        val pageChangeCallback =
            this.onPageChangeCallback ?: AccountTypeOnPageChangeCallback()
        this.onPageChangeCallback = pageChangeCallback
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
        this.viewPager = viewPager
    }

    private inner class AccountTypeOnPageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            scrollToPosition(position, positionOffset)
        }
    }

    fun setForgetPasswordUI() {
        binding.loginByPhoneView.text = "找回手机密码"
        binding.loginByPasswordView.text = "找回邮箱密码"
    }
}
