/*
 * Shows a single-choice list of cancellation reasons, choosing each row's layout from the item's
 * type string: "1" is a plain reason, "2" is a reason with a free-text box, and "999" is a spacer.
 * The selection is one index held on the adapter. Both clickable delegates move it, refresh the
 * old and new rows, then call onSelectStateChanged, which reports through onNextEnableChange
 * whether the next step may go ahead. Text typed in the "2" row is kept in otherInputText, so it
 * survives rebinding and decides whether that choice enables the next step.
 */
package com.valneno.module.consult.center.room.dialog.intake_cancel

import android.text.Editable
import android.text.TextWatcher

import androidx.core.view.isVisible

import com.blankj.utilcode.util.KeyboardUtils
import com.valneno.module.consult.center.room.bean.JDIntakeCancelConfirmData
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ItemNormalIntakeCancelBinding
import com.valneno.smileback.databinding.ItemOtherIntakeCancelBinding
import com.valneno.smileback.databinding.ItemSpaceIntakeCancelBinding
import com.open.qskit.adapter.BaseMultiTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.getScreenHeight
import com.open.qskit.extension.getScreenWidth
import com.open.qskit.extension.onClick

class JDIntakeCancelItemAdapter(data: MutableList<JDIntakeCancelConfirmData.ContentItem>?) :
    BaseMultiTypeAdapter<JDIntakeCancelConfirmData.ContentItem>(data) {

    /**
     * -1 means nothing is selected, and onSelectStateChanged treats any index outside items the
     * same way.
     */
    var selectIndex = -1

    /**
     * Fired only when the selection actually moves, and after onNextEnableChange has already been
     * reported for the new index.
     */
    var onSelectItemChange: ((selectIndex: Int) -> Unit)? = null

    var onNextEnableChange: ((enable: Boolean) -> Unit)? = null

    /**
     * Written on every edit in the "2" row and never cleared here, so picking another reason and
     * coming back to "2" restores the earlier text.
     */
    var otherInputText: String? = null

    init {
        addDelegate(NormalItemDelegate(this))
        addDelegate(OtherItemDelegate(this))
        addDelegate(SpaceItemDelegate(this))
    }

    fun onSelectStateChanged() {
        // Examples: selectIndex -1 gives false, a selected "2" row with empty text gives false,
        // and a selected "1" row gives true.
        if (selectIndex < 0 || selectIndex >= items.size) {
            onNextEnableChange?.invoke(false)
        } else {
            if (items[selectIndex].type == "2") {
                onNextEnableChange?.invoke(!otherInputText.isNullOrEmpty())
            } else {
                onNextEnableChange?.invoke(true)
            }
        }

    }

    override fun getItemType(data: JDIntakeCancelConfirmData.ContentItem, position: Int): String {
        // A null type falls back to "1" and is drawn by NormalItemDelegate, while "2" and "999"
        // map to the other two delegates.
        return data.type ?: "1"
    }

    class NormalItemDelegate(
        val adapter: JDIntakeCancelItemAdapter
    ) : BaseTypeDelegate<JDIntakeCancelConfirmData.ContentItem, ItemNormalIntakeCancelBinding>() {
        override fun getItemType(): String {
            return "1"
        }

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ItemNormalIntakeCancelBinding
        ) {
            binding.root.onClick {
                // Tapping the row that is already selected changes nothing and fires no callbacks.
                if (adapter.selectIndex != holder.layoutPosition) {
                    val oldIndex = adapter.selectIndex
                    adapter.selectIndex = holder.layoutPosition

                    // Both rows are rebound so the old row loses its highlight and the new one
                    // gains it.
                    adapter.notifyItemChanged(oldIndex)
                    adapter.notifyItemChanged(adapter.selectIndex)

                    adapter.onSelectStateChanged()

                    adapter.onSelectItemChange?.invoke(adapter.selectIndex)
                }
            }
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ItemNormalIntakeCancelBinding,
            data: JDIntakeCancelConfirmData.ContentItem,
            position: Int
        ) {
            binding.textView.text = data.content

            // The highlight is taken from the shared index on every bind, so recycled views never
            // keep a stale state.
            if (holder.layoutPosition == adapter.selectIndex) {
                binding.selector.setSkinSrc(
                    R.drawable.intake_time_gender_select_light,
                    R.drawable.intake_time_gender_select_dark
                )
            } else {
                binding.selector.setSkinSrc(
                    R.drawable.intake_time_gender_normal_light,
                    R.drawable.intake_time_gender_normal_dark
                )
            }
        }
    }

    class OtherItemDelegate(
        val adapter: JDIntakeCancelItemAdapter
    ) : BaseTypeDelegate<JDIntakeCancelConfirmData.ContentItem, ItemOtherIntakeCancelBinding>() {
        override fun getItemType(): String {
            return "2"
        }

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ItemOtherIntakeCancelBinding
        ) {
            binding.root.onClick {
                if (adapter.selectIndex != holder.layoutPosition) {
                    val oldIndex = adapter.selectIndex
                    adapter.selectIndex = holder.layoutPosition

                    adapter.notifyItemChanged(oldIndex)
                    adapter.notifyItemChanged(adapter.selectIndex)

                    adapter.onSelectStateChanged()

                    adapter.onSelectItemChange?.invoke(adapter.selectIndex)
                }
            }

            // The watcher is attached once per view holder at creation rather than per bind, so
            // recycling does not stack listeners.
            binding.etEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // The setText call in onBindViewHolder also lands here, writing the same value
                    // back and re-evaluating the enable state.
                    adapter.otherInputText = binding.etEdit.text.toString()
                    adapter.onSelectStateChanged()
                    // Shows the live character count, for example 12 after typing twelve
                    // characters.
                    binding.inputNum.text = (adapter.otherInputText?.length ?: 0).toString()
                }

            })

        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ItemOtherIntakeCancelBinding,
            data: JDIntakeCancelConfirmData.ContentItem,
            position: Int
        ) {
            binding.textView.text = data.content

            if (holder.layoutPosition == adapter.selectIndex) {

                binding.selector.setSkinSrc(
                    R.drawable.intake_time_gender_select_light,
                    R.drawable.intake_time_gender_select_dark
                )

                binding.textBt.isVisible = true

                binding.layoutEdit.isVisible = true

                // Saved text is restored only when non-empty, and the cursor is placed at its end.
                if (!adapter.otherInputText.isNullOrEmpty()) {
                    binding.etEdit.setText(adapter.otherInputText)
                    binding.etEdit.setSelection(adapter.otherInputText!!.length)
                }

                // The count is read from the field itself, so it is correct whether or not text
                // was restored.
                binding.inputNum.text = (binding.etEdit.text?.length ?: 0).toString()

                // The keyboard request waits until after layout and then a further 500 ms, giving
                // the newly shown edit box time to appear.
                binding.etEdit.post {
                    binding.etEdit.postDelayed({
                        KeyboardUtils.showSoftInput(binding.etEdit)
                    }, 500)

                }

            } else {
                binding.selector.setSkinSrc(
                    R.drawable.intake_time_gender_normal_light,
                    R.drawable.intake_time_gender_normal_dark
                )

                binding.textBt.isVisible = false

                binding.layoutEdit.isVisible = false

                // Posted so the keyboard hides after this bind finishes, whenever the "other" row
                // is not the selected one.
                binding.root.post {
                    KeyboardUtils.hideSoftInput(binding.etEdit)
                }

            }
        }
    }

    class SpaceItemDelegate(
        val adapter: JDIntakeCancelItemAdapter
    ) : BaseTypeDelegate<JDIntakeCancelConfirmData.ContentItem, ItemSpaceIntakeCancelBinding>() {
        override fun getItemType(): String {
            return "999"
        }

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ItemSpaceIntakeCancelBinding
        ) {
            // Fills the remaining height of the sheet (90% of the screen) below the other content
            val params = binding.root.layoutParams
            val h1 = adapter.context.getScreenHeight() * 0.9f
            val h2 = 213
            // For example, with a 2000 px tall, 1080 px wide screen and 3 px per dp: h1 = 1800, h2
            // becomes 639, h3 = (1080 - 120) * 113 / 335 ≈ 323, so the spacer height is about 838
            // px.
            val h3 = (adapter.context.getScreenWidth() - 40.dp2px()) * 113 / 335
            params.height = (h1 - h2.dp2px() - h3).toInt()
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ItemSpaceIntakeCancelBinding,
            data: JDIntakeCancelConfirmData.ContentItem,
            position: Int
        ) {

        }
    }

}
