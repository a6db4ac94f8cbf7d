/*
 * Shows a bottom-sheet feedback form for a video consultation and reports the result through
 * commitListener. The form opens with only two choice buttons and `type` at 0; tapping badView
 * (type 1) or goodView (type 2) reveals the extra sections, grows the sheet and swaps the close
 * button for a commit button. On commit the listener receives the dialog itself, whether type is
 * 2, the comma-joined selected tags and the typed text. While the dialog is started, a
 * soft-keyboard listener scrolls the content so the input stays visible.
 */
package com.valneno.module.msg.videoConsult

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible

import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog2
import com.valneno.module.msg.databinding.JdMsgVideoDialogFeedbackBinding
import com.valneno.module.msg.databinding.JdMsgVideoDialogFeedbackTagBinding
import com.open.qskit.extension.BaseQuickViewBindingHolder2
import com.open.qskit.extension.inflateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.skin.view.QSSkinImageView
import com.open.qskit.skin.view.QSSkinLinearLayout
import com.open.qskit.skin.view.QSSkinTextView

class JDVideoConsultFeedbackDialog(
    context: Context,
    private val commitListener: (JDVideoConsultFeedbackDialog, Boolean, String, String) -> Unit
) : JDBaseBottomSheetDialog2(context), KeyboardUtils.OnSoftInputChangedListener {

    /**
     * Inflated into the base sheet's content layout at construction, so every view exists before
     * onCreate wires it up.
     */
    private val binding = contentLayout().inflateBinding<JdMsgVideoDialogFeedbackBinding>(attachToParent = true)
    private val adapter = TagAdapter()
    /**
     * 0 means nothing chosen, 1 means badView and 2 means goodView; only changeType writes it.
     */
    private var type: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.recyclerView.adapter = adapter

        // Keeps the character counter in sync on every edit; the direct call to changeEditContView
        // below covers the initial empty text.
        binding.editView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                changeEditContView()
            }
        })

        // The close button is shown only until a choice is made, when changToCommitLayout hides
        // it.
        showCloseView {
            dismiss()
        }

        binding.badView.onClick {
            changeType(1)
        }

        binding.goodView.onClick {
            changeType(2)
        }

        // Applies the unselected styling and hides the tag, title and edit sections; with type 0
        // the sheet keeps its height and no commit view appears.
        changeType(0)

        changeEditContView()

        // Resize mode shrinks the window for the keyboard, which the scroll in onSoftInputChanged
        // depends on.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        window?.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so the listener is active only while the dialog is
        // started.
        window?.let { KeyboardUtils.registerSoftInputChangedListener(it, this) }
    }

    override fun onStop() {
        super.onStop()
        window?.let { KeyboardUtils.unregisterSoftInputChangedListener(it) }
    }

    override fun onSoftInputChanged(height: Int) {
        if (height != 0) {
            // Scroll to the bottom so the input stays above the keyboard
            binding.root.scrollTo(0, 10000)
        }
    }

    /**
     * Shows the text length, with 0 when the text is null; "abc" shows "3".
     */
    private fun changeEditContView() {
        val content = binding.editView.text
        binding.countView.text = (content?.length ?: 0).toString()
    }

    /**
     * The commit lambda reads type, the tag visibility and the text when it is tapped. If the user
     * picked tags under type 1 and then switched to type 2, the tag string is "" because tagLayout
     * is hidden.
     */
    private fun changToCommitLayout() {
        if (type == 0) {
            return
        }
        hideCloseView()
        showCommitView {
            commitListener.invoke(
                this,
                type == 2,
                if (binding.tagLayout.isVisible) adapter.selectedList.joinToString(",") else "",
                binding.editView.text?.toString() ?: ""
            )
        }
    }

    private fun changeType(type: Int) {
        this.type = type

        // Tags appear only for type 1, while the title and edit areas appear for either choice.
        binding.tagLayout.isVisible = type == 1
        binding.moreTitleView.isVisible = type != 0
        binding.moreEditLayout.isVisible = type != 0

        changeTypeButton(
            layout = binding.badView,
            imageView = binding.badImageView,
            textView = binding.badTextView,
            selected = type == 1
        )

        changeTypeButton(
            layout = binding.goodView,
            imageView = binding.goodImageView,
            textView = binding.goodTextView,
            selected = type == 2
        )

        // Only a real choice expands the sheet to 0.9 and shows commit. Hiding the keyboard keeps
        // it from covering the newly shown sections.
        if (type != 0) {
            changeHeightPercent(0.9f)
            changToCommitLayout()
            KeyboardUtils.hideSoftInput(binding.editView)
        }
    }

    /**
     * Applies one of two fixed colour sets to a choice button's border, icon tint and label,
     * depending on whether it is selected.
     */
    private fun changeTypeButton(
        layout: QSSkinLinearLayout, imageView: QSSkinImageView, textView: QSSkinTextView,
        selected: Boolean
    ) {
        if (selected) {
            layout.setSkinBorderColor(0x66171D33, 0x66F5B9BE)
            imageView.setSkinTint(0xFF171D33, 0xFFF5B9BE)
            textView.setSkinTextColor(0xFF171D33, 0xFFF5B9BE)
        } else {
            layout.setSkinBorderColor(0x33999999, 0x33999999)
            imageView.setSkinTint(0xFF808080, 0xFF808080)
            textView.setSkinTextColor(0xFF808080, 0xFF808080)
        }
    }

    /**
     * Lists a fixed set of seven tag labels. The set of chosen labels lives in selectedList, and
     * the dialog joins it with commas on commit.
     */
    private class TagAdapter : BaseQuickAdapter<String, BaseQuickViewBindingHolder2<JdMsgVideoDialogFeedbackTagBinding>>() {

        /**
         * Labels appear in the order they were tapped. A label is added only if it was absent when
         * its row was bound.
         */
        var selectedList: MutableList<String> = mutableListOf()

        init {
            submitList(
                listOf(
                    "没有声音",
                    "声音卡顿",
                    "出现回声",
                    "视频卡顿",
                    "没有画面",
                    "意外结束",
                    "噪音干扰"
                )
            )
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): BaseQuickViewBindingHolder2<JdMsgVideoDialogFeedbackTagBinding> {
            return BaseQuickViewBindingHolder2(JdMsgVideoDialogFeedbackTagBinding::inflate, parent)
        }

        override fun onBindViewHolder(
            holder: BaseQuickViewBindingHolder2<JdMsgVideoDialogFeedbackTagBinding>,
            position: Int, item: String?
        ) {
            // A null item leaves the holder unbound.
            item ?: return

            val binding = holder.binding
            val selected = selectedList.contains(item)
            binding.textView.text = item
            binding.imageView.isVisible = selected

            if (selected) {
                binding.root.setSkinBorderColor(0x66171D33, 0xFFF5B9BE)
                binding.textView.setSkinTextColor(0xFF171D33, 0xFFF5B9BE)
            } else {
                binding.root.setSkinBorderColor(0x33999999, 0x33999999)
                binding.textView.setSkinTextColor(0xFF808080, 0xFF999999)
            }

            // Toggles membership and rebinds just this row, which refreshes the check icon and
            // colours and installs a new click handler that sees the updated state.
            binding.root.onClick {
                if (selected) {
                    selectedList.remove(item)
                } else {
                    selectedList.add(item)
                }
                notifyItemChanged(position)
            }
        }
    }

}
