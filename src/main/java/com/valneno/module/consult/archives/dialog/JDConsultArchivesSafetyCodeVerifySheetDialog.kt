/*
 * Collects a six-digit safety code in a bottom sheet and sends it to the view model for checking
 * once all six digits are entered. The custom keyboard listener and the adapter share the same
 * `code` list. After every change to that list, notifyDataSetChanged redraws the masked cells. If
 * the check succeeds, the dialog calls onSetSuccess and closes. An API error that has a message is
 * shown inline and clears the input, while any other failure only shows a toast.
 */
package com.valneno.module.consult.archives.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.consult.archives.view.JDConsultSafeKeyboardView
import com.valneno.module.consult.archives.viewmodel.JDConsultSafeCodeVM
import com.valneno.smileback.databinding.DialogConsultArchivesSafetyCodeVerifySheetBinding
import com.valneno.smileback.databinding.DialogConsultArchivesSafetyCodeVerifySheetItemBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.getScreenWidth
import com.open.qskit.extension.onClick
import com.open.qskit.extension.showToast
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.mvvm.core.ApiResponseException
import com.open.qskit.router.navigation
import kotlin.math.min

/**
 * 档案安全密码输入弹窗
 */
class JDConsultArchivesSafetyCodeVerifySheetDialog(
    /** Activity Context */
    val activity: Activity,
    vm: JDConsultSafeCodeVM,
    private val onSetSuccess: () -> Unit,
) : JDBaseBottomSheetDialog(activity) {

    private val binding = DialogConsultArchivesSafetyCodeVerifySheetBinding.inflate(
        LayoutInflater.from(context)
    )

    /**
     * Digits entered so far, in order. The adapter holds this same list instance, so each change
     * must be followed by notifyDataSetChanged.
     */
    private val code = ArrayList<Int>()

    private val adapter: InputAdapter = InputAdapter(code)

    // 安全密码长度
    private val length: Int = 6

    init {
        addContentView(binding.root)
        // Width is the screen width, capped at 400dp.
        val width = min(getScreenWidth(activity), dp2px(400))
        val spaceCount = 5
        val itemWidth = 48
        val horizontalPadding = 20
        val itemSpace = 40

        // 计算列表左右内边距，保证输入框间距均匀
        val pd = dp2px(horizontalPadding) - (width - dp2px(itemWidth) * length - dp2px(itemSpace)) / spaceCount / 2

        // At density 1 and a width of 400, pd = 20 − (400 − 288 − 40) / 5 / 2 = 20 − 7 = 13 px.
        // The padding is applied only when it is positive.
        binding.rvInput.apply {
            // If the view has no layout params yet, its width is left unchanged.
            layoutParams?.width = width
            if (pd > 0) {
                setPadding(pd, 0, pd, 0)
            }
            adapter = this@JDConsultArchivesSafetyCodeVerifySheetDialog.adapter
        }

        // 数字键盘回调
        binding.keyboardView.listener = object : JDConsultSafeKeyboardView.InputListener {
            override fun onInput(number: Int) {
                // Digits typed after the sixth are ignored.
                if (code.size < length) {
                    code.add(number)
                    adapter.notifyDataSetChanged()
                    // Typing a new digit hides any earlier error message.
                    if (binding.layoutVerifyError.visibility == View.VISIBLE) {
                        binding.layoutVerifyError.visibility = View.GONE
                    }
                    // The request fires when the sixth digit is added. While it is pending the
                    // code stays full, so further digits are ignored.
                    if (code.size == length) {
                        vm.verifySafetyCode(code.joinToString(separator = "")) {
                            addCallback(UiLoadingStateCallback())
                            onSuccess {
                                onSetSuccess()
                                dismiss()
                            }
                            // An API error with a message shows inline and empties the code for a
                            // retry. Other failures only show a toast and leave the code full, so
                            // the user must delete a digit before the code can be sent again.
                            onFail { error ->
                                if (error is ApiResponseException && !error.message.isNullOrEmpty()) {
                                    binding.layoutVerifyError.visibility = View.VISIBLE
                                    binding.tvErrorMsg.text = error.message
                                    code.clear()
                                    adapter.notifyDataSetChanged()
                                } else {
                                    this@JDConsultArchivesSafetyCodeVerifySheetDialog.showToast(error.message)
                                }
                            }
                        }
                    }
                }
            }

            override fun onDelete() {
                // Deleting with no digits changes nothing, but the error message is still hidden.
                if (code.size > 0) {
                    code.removeLast()
                    adapter.notifyDataSetChanged()
                }
                if (binding.layoutVerifyError.visibility == View.VISIBLE) {
                    binding.layoutVerifyError.visibility = View.GONE
                }
            }
        }

        // Opens the reset route and closes the dialog without calling onSetSuccess.
        binding.tvSetPassword.onClick {
            it.navigation("/user/reset_security_code")
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /// 禁止截屏
        window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    private class InputViewHolder(
        val binding: DialogConsultArchivesSafetyCodeVerifySheetItemBinding
    ) : RecyclerView.ViewHolder(binding.root)


    /**
     * Renders one cell per code position from the dialog's shared list.
     */
    private class InputAdapter(val code: List<Int>) : RecyclerView.Adapter<InputViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InputViewHolder {
            return InputViewHolder(
                DialogConsultArchivesSafetyCodeVerifySheetItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: InputViewHolder, position: Int) {
            // Filled positions show "*", so the digits themselves are never displayed.
            if (position < code.size) {
                holder.binding.showText.text = "*"
            } else {
                holder.binding.showText.text = null
            }
        }

        override fun getItemCount(): Int {
            // Fixed at 6 to match length. Changing the code length means changing this count too.
            return 6
        }
    }
}
