/*
 * A LinearLayout button that shows an open, renew or claim label for a membership and routes taps
 * by the same status. The styled attributes read in init fix receive mode, long text, colour,
 * size, weight and end icon for the view's lifetime. setMemberOpenStatus stores the status and
 * sets the label and visibility, and the click handler reads that same stored status. Until a
 * status is set, the label stays empty outside edit mode, and a logged-in tap opens the /vip page.
 */
package com.valneno.module.member.center.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.SizeUtils
import com.valneno.module.member.center.model.JDMemberCenterStatusData
import com.valneno.smileback.R
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.login.activity.JDLoginActivity
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.ui.QSBaseActivity
import com.open.qskit.utils.QSToastUtil
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

class JDMemberOpenButtonView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val textView = AppCompatTextView(context)
    private var subTextView: TextView? = null

    private var memberStatus: JDMemberCenterStatusData? = null

    /**
     * 领取类型：显示“领取”并回调 onReceiveCallback
     */
    private var receiveType = false

    /**
     * 显示长长的文本
     */
    private var longText = false

    var onReceiveCallback: (() -> Unit)? = null

    init {
        gravity = Gravity.CENTER
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        addView(textView, layoutParams)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.JDMemberOpenButtonView)
        // Receive mode and long text are fixed here; setMemberOpenStatus and the click handler
        // only read them.
        receiveType = typedArray.getBoolean(2, receiveType)
        longText = typedArray.getBoolean(0, longText)
        val textColor = typedArray.getColor(5, Color.parseColor("#694D3F"))
        val textSize = typedArray.getDimension(6, SizeUtils.sp2px(16f).toFloat())
        val textIsBold = typedArray.getBoolean(4, true)
        val drawableEnd = typedArray.getDrawable(3)

        // 文本类型
        if (textIsBold) {
            textView.typeface = Typeface.DEFAULT_BOLD
        }
        // 文本颜色
        textView.setTextColor(textColor)
        // 文本大小
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        // 尾部图标
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableEnd, null)
        // Puts 4dp between the label and the trailing drawable.
        textView.compoundDrawablePadding = SizeUtils.dp2px(4f)

        // 领取类型新增子文字说明
        if (receiveType) {
            // The sub label exists only in receive mode; otherwise subTextView stays null and the
            // later safe call skips it.
            val subTextView = AppCompatTextView(context)
            subTextView.text = typedArray.getString(1)
            subTextView.textSize = 11f
            subTextView.setTextColor(Color.parseColor("#694D3F"))
            this.subTextView = subTextView
            val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            layoutParams.topMargin = SizeUtils.dp2px(2f)
            addView(subTextView, layoutParams)
        }
        // Recycling comes after the last read, including the sub label text, since the array can't
        // be read afterwards.
        typedArray.recycle()

        // 预览时使用简单文本
        if (isInEditMode) {
            textView.text = "立即开通"
        }

        // A logged-out tap always goes to login. When logged in, "0" shows a toast. "2" calls
        // onReceiveCallback only in receive mode and otherwise does nothing. "3" calls the
        // callback in receive mode and otherwise opens /vip without tracking. Any other value,
        // including "4" or a null status, is tracked and then opens /vip.
        onClick {
            if (JDUserHelper.get.isLogin()) {
                when (memberStatus?.openStatus) {
                    "0" -> {
                        QSToastUtil.show("会员停售中，后续开售敬请期待")
                        return@onClick
                    }
                    "2" -> {
                        if (receiveType) {
                            onReceiveCallback?.invoke()
                        }
                        return@onClick
                    }
                    "3" -> {
                        if (receiveType) {
                            onReceiveCallback?.invoke()
                            return@onClick
                        } else {
                            // The hosting context must be a QSBaseActivity, or this cast throws.
                            val activity = it.context as QSBaseActivity
                            QSRouters.build(activity).navigation(JDNetwork.getWebURL("/vip"))
                            return@onClick
                        }
                    }
                }
                val activity = it.context as QSBaseActivity
                val tracker = activity as? ScreenAutoTracker
                if (tracker != null) {
                    // The tracked label follows the status: "4" is tracked as renew, while "1" or
                    // a null status is tracked as open.
                    val memberStatusValue = if (memberStatus?.openStatus == "4") "立即续费" else "立即开通"
                    JDTrackButtonClick.track(tracker, memberStatusValue)
                }
                QSRouters.build(activity).navigation(JDNetwork.getWebURL("/vip"))
            } else {
                JDLoginActivity.startLogin(context)
            }
        }
    }

    /**
     * Maps the status to a label: "0" is sold out and "4" is renew. "2" shows claim in receive
     * mode and otherwise hides the whole view. "3" shows claim in receive mode and otherwise shows
     * renew. Anything else, null included, shows open.
     */
    fun setMemberOpenStatus(status: JDMemberCenterStatusData?) {
        memberStatus = status
        var isVisible = true
        var isReceiveSubTextVisible = false
        when (memberStatus?.openStatus) {
            "0" -> {
                textView.text = "已售罄"
            }
            "2" -> {
                if (receiveType) {
                    isReceiveSubTextVisible = true
                    textView.text = "领取"
                } else {
                    isVisible = false
                }
            }
            "3" -> {
                if (receiveType) {
                    isReceiveSubTextVisible = true
                    textView.text = "领取"
                } else {
                    if (longText) {
                        // status is non-null here because its openStatus matched "3". For example,
                        // 5 days shows the 5-days-left text, and 1, 0 or a negative count shows
                        // the expires-today text.
                        val day = status!!.daysRemaining
                        if (day <= 1) {
                            textView.text = "立即续费(今天过期)"
                        } else {
                            textView.text = "立即续费(${day}天后过期)"
                        }
                    } else {
                        textView.text = "立即续费"
                    }
                }
            }
            "4" -> {
                textView.text = "立即续费"
            }
            else -> {
                textView.text = "立即开通"
            }
        }

        // Visibility is reset on every call, so a later status shows a view that "2" had hidden.
        visibility = if (isVisible) VISIBLE else GONE
        subTextView?.visibility = if (isReceiveSubTextVisible) {
            VISIBLE
        } else {
            GONE
        }
    }

}
