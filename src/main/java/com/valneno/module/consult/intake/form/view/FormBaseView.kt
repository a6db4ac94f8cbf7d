/*
 * Provides the shared frame for every intake form field: a common shell with title, tip and help
 * icon, into which each subclass inflates its own input layout. Callers build the view, then call
 * setFormItemData once, which stores the entity and fills the shell before the subclass's initData
 * runs. Validation goes through ready, which asks the subclass for its answer via zipParamsAndBack
 * and marks the title with an error icon when a required field is empty. Subclasses build answers
 * with paramsMap so every field reports the same keys.
 */
package com.valneno.module.consult.intake.form.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.valneno.module.consult.intake.form.bean.IntakeEntity
import com.valneno.module.consult.intake.form.dialog.JDIntakeFormHelpDialog
import com.valneno.smileback.R
import com.open.qskit.extension.onClick

abstract class FormBaseView(context: Context) : FrameLayout(context) {

    protected lateinit var data: IntakeEntity

    init {
        // The shell is attached to this view first, so the openView container exists for the
        // subclass content.
        LayoutInflater.from(context).inflate(R.layout.consult_item_time_selector_times, this)

        val container = findViewById<FrameLayout>(R.id.openView)
        // contentLayoutId is called while the superclass is still being built, so overrides must
        // return a constant and not read subclass fields.
        LayoutInflater.from(context).inflate(contentLayoutId(), container)
    }

    abstract fun contentLayoutId(): Int

    /**
     * Must run before ready, zipParamsAndBack or changeErrorTip, because they all read the
     * lateinit data.
     */
    fun setFormItemData(data: IntakeEntity) {
        this.data = data
        initBaseView(data)
        initData(data)
    }

    abstract fun initData(entity: IntakeEntity)


    private fun initBaseView(data: IntakeEntity) {
        setTitleText(false)
        showTipView()
        val helpView = findViewById<ImageView>(R.id.help_view)

        // INVISIBLE rather than GONE keeps the icon's space, so titles stay aligned whether or not
        // help text exists.
        helpView.visibility = if (!data.youKnowTips.isNullOrBlank()) VISIBLE else INVISIBLE

        if (helpView.visibility == VISIBLE) {
            helpView.onClick {
                JDIntakeFormHelpDialog(
                    context, "你知道吗？", data.youKnowTips, data.youKnowTipsEn
                ).show()
            }
        }
    }

    private fun setTitleText(isError: Boolean) {
        // Builds the title from the label, a red star when required, and an error icon when
        // isError is true; e.g. label "Age", required, error gives "Age* !" with the "!" drawn as
        // the icon.
        val sp = SpannableStringBuilder()
        sp.append(data.label)
        if (data.required) {
            sp.append(
                SpannableString("*").apply {
                    setSpan(ForegroundColorSpan(Color.parseColor("#CC3E3E")), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            )
        }
        if (isError) {
            // If the drawable cannot be loaded, the title is shown without any error mark.
            ContextCompat.getDrawable(context, R.drawable.consult_intake_float_arraw_light)
                ?.let { drawable ->
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    sp.append(SpannableString(" !").apply {
                        setSpan(ImageSpan(drawable), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    })
                }
        }
        findViewById<AppCompatTextView>(R.id.tvInputTitle).text = sp
    }

    open fun showTipView() {
        val tipView = findViewById<TextView>(R.id.tip_view)
        tipView.visibility = if (data.tips.isNullOrBlank()) GONE else VISIBLE
        if (tipView.visibility == VISIBLE) {
            tipView.text = data.tips
        }
    }

    abstract fun zipParamsAndBack(): LinkedHashMap<String, Any>?


    /**
     * 检查是否填写了必要信息
     * 做错误显示
     * @return Boolean
     */
    fun ready(): Boolean {
        val checkReady = checkReady()
        // Only failure changes the title; a passing check leaves any earlier error icon for
        // changeErrorTip(false) to clear.
        if (!checkReady) {
            changeErrorTip(true)
        }
        return checkReady
    }

    protected open fun checkReady(): Boolean {
        // Optional fields always pass; required ones pass only when the subclass returns a
        // non-null answer.
        return data.required.not() || zipParamsAndBack() != null
    }

    //如果选择完成，去掉错误提示
    open fun changeErrorTip(show: Boolean) {
        setTitleText(show)
    }

    protected fun paramsMap(value: Any, other: String? = null): LinkedHashMap<String, Any> {
        val tmp = LinkedHashMap<String, Any>()
        // Missing showLabel or key become empty strings, and "other" is added only when given; the
        // map keeps this insertion order.
        tmp["showLabel"] = data.showLabel ?: ""
        tmp["key"] = data.key ?: ""
        tmp["value"] = value
        if (other != null) tmp["other"] = other
        return tmp
    }

    open fun requestFormItemFocus() {

    }

}
