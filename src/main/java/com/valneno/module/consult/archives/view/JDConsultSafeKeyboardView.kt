/*
 * Shows a fixed numeric keypad and reports taps to an InputListener. The keys list is handed to a
 * multi-type adapter, which sends codes of 0 and above to a number delegate and negative codes to
 * an action delegate. Both delegates forward clicks to one lambda, set up when the binding is
 * inflated. That lambda turns a digit into onInput and -2 into onDelete. The blank key, -1, does
 * nothing when tapped. During init, the content's bottom padding is chosen from the host
 * activity's window insets.
 */
package com.valneno.module.consult.archives.view

import com.blankj.utilcode.util.ActivityUtils
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ViewConsultSafeKeboardBinding
import com.valneno.smileback.databinding.ViewConsultSafeKeboardItemActionBinding
import com.valneno.smileback.databinding.ViewConsultSafeKeboardItemNumberBinding
import com.open.qskit.adapter.BaseMultiTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.dp2px
import com.open.qskit.skin.view.QSSkinLinearLayout

class JDConsultSafeKeyboardView(
    context: Context,
    attrs: AttributeSet? = null
) : QSSkinLinearLayout(context, attrs) {

    /**
     * Set by the host. While it is null, taps are dropped, since each call is null-safe.
     */
    var listener: InputListener? = null

    // -1 为空位，-2 为删除键
    private val keys = listOf(1, 2, 3, 4, 5, 6, 7, 8, 9, -1, 0, -2)

    /**
     * The click lambda reads listener each time a key is tapped, so a listener assigned after
     * construction still receives input.
     */
    private val binding = ViewConsultSafeKeboardBinding.inflate(LayoutInflater.from(context), this, true).apply {
        rvSafeKeyboard.adapter = KeyboardAdapter(keys) { _, code, _ ->
            if (code >= 0) {
                listener?.onInput(number = code)
            } else if (code == -2) {
                listener?.onDelete()
            }
        }
    }

    init {
        // displayCutout only exists from API P. The activity is found through the dialog's wrapped
        // context. Insets are null if the decor view is not attached. In that case, or when a
        // cutout exists, the bottom padding is 55dp instead of 10dp.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val insets = ActivityUtils.getActivityByContext(context)?.window?.decorView?.rootWindowInsets
            if (insets != null && insets.displayCutout == null) {
                // Top padding is 6dp in every branch, and only the bottom padding varies.
                binding.content.setPadding(0, 6.dp2px(), 0, 10.dp2px())
            } else {
                binding.content.setPadding(0, 6.dp2px(), 0, 55.dp2px())
            }
        } else {
            // Devices below P always get the 10dp bottom padding.
            binding.content.setPadding(0, 6.dp2px(), 0, 10.dp2px())
        }
    }

    private class KeyboardAdapter(keys: List<Int>, onClickCode: (view: View, code: Int, pos: Int) -> Unit) : BaseMultiTypeAdapter<Int>(keys) {
        init {
            addDelegate(KeyboardNumberDelegate(onClickCode))
            addDelegate(KeyboardActionDelegate(onClickCode))
        }

        /**
         * These type keys are the same strings the delegates report: number for codes of 0 and
         * above, action for -1 and -2.
         */
        override fun getItemType(data: Int, position: Int): String {
            if (data >= 0) { return "number" }
            return "action"
        }
    }

    private class KeyboardNumberDelegate(
        private val onClickCode: (view: View, code: Int, pos: Int) -> Unit
    ) : BaseTypeDelegate<Int, ViewConsultSafeKeboardItemNumberBinding>() {

        override fun onCreateViewHolder(holder: BindingViewHolder, binding: ViewConsultSafeKeboardItemNumberBinding) {
            // The shared click lambda is attached once per view holder, when the holder is
            // created, not on every bind.
            bindClick(holder, wait = 0L, block = onClickCode)
        }

        override fun onBindViewHolder(holder: BindingViewHolder, binding: ViewConsultSafeKeboardItemNumberBinding, data: Int, position: Int) {
            binding.number.text = data.toString()
        }

        override fun getItemType(): String = "number"
    }

    private class KeyboardActionDelegate(
        private val onClickCode: (view: View, code: Int, pos: Int) -> Unit
    ) : BaseTypeDelegate<Int, ViewConsultSafeKeboardItemActionBinding>() {

        override fun onCreateViewHolder(holder: BindingViewHolder, binding: ViewConsultSafeKeboardItemActionBinding) {
            bindClick(holder, wait = 0L, block = onClickCode)
        }

        override fun onBindViewHolder(holder: BindingViewHolder, binding: ViewConsultSafeKeboardItemActionBinding, data: Int, position: Int) {
            // Only -2 shows the delete icon, with light and dark skin variants. The blank -1 sets
            // both sources to 0, so a reused holder does not keep a delete icon.
            if (data == -2) {
                binding.ivAction.setSkinSrc(R.drawable.consult_safe_keyboard_delete, R.drawable.consult_safe_keyboard_delete_dark)
            } else {
                binding.ivAction.setSkinSrc(0, 0)
            }
        }

        override fun getItemType(): String = "action"
    }

    /**
     * onInput receives a single digit from 0 to 9, while onDelete takes no argument.
     */
    interface InputListener {
        fun onInput(number: Int)

        fun onDelete()
    }
}
