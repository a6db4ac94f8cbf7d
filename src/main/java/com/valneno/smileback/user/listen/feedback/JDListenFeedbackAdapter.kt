/*
 * Binds questionnaire items to two row layouts: type 1 builds its options as radio buttons inside
 * a float layout, and every other type fills an EditText. Answers are written straight back into
 * the item's value, and for mandatory items contentChangeListener fires so the host can recheck
 * completion. check() stores a flag and rebinds all rows, so a warning appears on each item that
 * isFilledOut reports as incomplete. Because holders are recycled, convert clears old option views
 * and detaches the previous TextWatcher before restoring the stored value.
 */
package com.valneno.smileback.user.listen.feedback

import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat

import com.chad.old_library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.user.listen.feedback.model.JDFeedback
import com.open.qskit.skin.QSSkinManager
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.widget.QMUIFloatLayout

/**
 * 问卷项适配器
 */
class JDListenFeedbackAdapter : BaseMultiItemQuickAdapter<JDFeedback, BaseViewHolder>(null) {

    // 表单内容有变化会调用此方法
    var contentChangeListener: (() -> Unit)? = null

    /**
     * Whether warnings are evaluated at all; stays false until check(true) is called.
     */
    private var mCheck = false

    init {
        // Only type 1 takes the choice branch in convert; any other type, not just 2, is bound as
        // an input row.
        addItemType(1, R.layout.listen_item_feedback_radio)
        addItemType(2, R.layout.listen_item_feedback_input)
    }

    override fun convert(helper: BaseViewHolder, item: JDFeedback) {

        // The divider's visibility depends on whether this row sits at itemCount - 2, so one
        // position is treated differently from all others; with 5 rows that is position 3.
        helper.setGone(com.valneno.module.msg.R.id.line, helper.adapterPosition != itemCount - 2)

        when (item.itemType) {
            1 -> {
                // 题型为选择
                helper.setText(R.id.title, item.title)
                // 初始化错误标记
                helper.setVisible(R.id.warning, false)
                // 清除选项
                val radioContent: QMUIFloatLayout = helper.getView(R.id.radio_content)
                // A recycled holder still carries the previous item's buttons, so they are removed
                // before rebuilding; otherwise options from several items would pile up.
                if (radioContent.childCount != 0) {
                    radioContent.removeAllViews()
                }
                // 初始创建选项列表
                initRadioList(radioContent, item)
                // 检查是否填写完毕
                if (mCheck) {
                    // The warning shows only after check(true), and then only for items
                    // isFilledOut reports as incomplete.
                    if (item.isFilledOut()) {
                        // 已经填写完毕
                        helper.setVisible(R.id.warning, false)
                    } else {
                        helper.setVisible(R.id.warning, true)
                    }
                } else {
                    helper.setVisible(R.id.warning, false)
                }
            }
            else -> {
                // 题型为填空
                val title = item.title
                // Items that are not mandatory get the optional suffix string appended to the
                // title.
                helper.setText(
                    R.id.title,
                    if (item.mandatory) {
                        title
                    } else {
                        title + helper.itemView.resources.getString(R.string.listen_optional)
                    }
                )
                // 初始化错误标记
                helper.setVisible(R.id.warning, false)
                val input: EditText = helper.getView(R.id.input)
                // 移除之前的自定义 watcher
                val tag = input.tag
                // The tag holds the watcher from the item this view was last bound to; detaching
                // it before setText keeps the restored text from being written into that old item
                // and firing the listener.
                if (tag is TextWatcher) {
                    input.removeTextChangedListener(tag)
                }
                // 设置最大输入数量
                input.filters = arrayOf(InputFilter.LengthFilter(item.maxLength))
                // 设置可输入占位符
                input.hint = item.hint
                // 设置输入内容
                input.setText(if (item.value == null) "" else item.value)
                // 检查是否填写完毕
                if (mCheck) {
                    if (item.isFilledOut()) {
                        // 已经填写完毕
                        helper.setVisible(R.id.warning, false)
                    } else {
                        helper.setVisible(R.id.warning, true)
                    }
                } else {
                    helper.setVisible(R.id.warning, false)
                }
                // 设置自定义 Watcher
                val watcher = createTextWatcher(item)
                // The new watcher is stored for the next bind to detach, and it is attached only
                // after setText, so restoring the saved value neither writes back nor notifies.
                input.tag = watcher
                input.addTextChangedListener(watcher)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Only input rows whose EditText is enabled get their enabled state toggled off and on
        // each time they attach; disabled inputs are left untouched.
        if (holder.itemViewType == 2) {
            val input: EditText = holder.getView(R.id.input)
            if (input.isEnabled) {
                input.isEnabled = false
                input.isEnabled = true
            }
        }
    }

    /**
     * 初始化选项列表
     * @param content 选项容器
     * @param item 当前项数据
     */
    private fun initRadioList(content: QMUIFloatLayout, item: JDFeedback) {
        // Null options produce an empty row with no buttons.
        if (item.options != null) {
            val value = item.value
            for (option in item.options) {
                // Each option is a non-null String, so a null value matches none of them and no
                // button starts checked.
                val selected = TextUtils.equals(value, option)
                // Each button asks for the full width of the float layout.
                content.addView(
                    createRadioButton(content, item, option, selected),
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                )
            }
        }
    }

    /**
     * 创建选项
     * @param content 容器
     * @param item 原始数据
     * @param text 选项文本
     * @param checked 默认值
     */
    private fun createRadioButton(
        content: QMUIFloatLayout,
        item: JDFeedback,
        text: String,
        checked: Boolean
    ): RadioButton {
        return AppCompatRadioButton(content.context).apply {
            // The light colour is set directly first, then the skin attribute is registered so
            // QMUI skin switching can recolour the text later.
            setTextColor(
                ContextCompat.getColor(
                    content.context,
                    R.color.jd_listen_feedback_item_desc_normal_light
                )
            )
            skin {
                textColor(R.attr.jd_listen_feedback_item_desc_normal)
            }
            setText(" $text")
            // The checked state is set before the listener is attached, so the initial state
            // neither rewrites the value nor notifies.
            isChecked = checked
            // The drawable is picked from the skin in effect when the button is created; since
            // buttons are rebuilt on every bind, a rebind picks up a skin change.
            if (QSSkinManager.isDarkSkin()) {
                setButtonDrawable(R.drawable.jd_listen_radio_dark)
            } else {
                setButtonDrawable(R.drawable.jd_listen_radio_light)
            }
            // The buttons are not in a RadioGroup, so exclusivity is enforced here: checking one
            // unchecks every sibling. Those unchecks re-enter this listener with isChecked false
            // and do nothing. The cast relies on initRadioList adding only RadioButtons.
            setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    // 清空其他选项的选择状态
                    for (i in 0 until content.childCount) {
                        val child: RadioButton = content.getChildAt(i) as RadioButton
                        if (child != buttonView) {
                            child.isChecked = false
                        }
                    }
                    // 设置当前选择结果
                    item.value = text
                    // 通知原始数据变化 (检测是否填写完毕)
                    if (item.mandatory) contentChangeListener?.invoke()
                }
            }
        }
    }

    /**
     * 创建输入型题型值变化监听
     */
    private fun createTextWatcher(item: JDFeedback): TextWatcher {
        return object : TextWatcher {
            /**
             * The whole text is stored on every edit, so clearing the field stores an empty string
             * rather than null.
             */
            override fun afterTextChanged(editable: Editable) {
                // 设置当前选择结果
                item.value = editable.toString()
                // 通知原始数据变化 (检测是否填写完毕)
                if (item.mandatory) contentChangeListener?.invoke()
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        }
    }

    /**
     * 检测是否填写完毕
     * - 填写完毕 正常显示
     * - 填写未完毕 错误标记显示
     */
    fun check(check: Boolean) {
        // Passing false hides every warning. Either way the full rebind rebuilds all option lists
        // and reattaches all watchers.
        mCheck = check
        // 重新设置全部
        notifyDataSetChanged()
    }
}
