/*
 * A bottom sheet where the user types a six-digit safety code twice on an in-sheet keypad and
 * submits it through the view model once both entries match. Keypad events go to whichever field
 * `focus` selects and are appended to `code1` or `code2`. Each change redraws that field as
 * asterisks and re-runs `judgeConfirmStatus`, which enables confirm only when both lists are full.
 * On confirm, a matching pair is sent to `vm.setSafetyCode`; on success a notice dialog is shown,
 * and `onSetSuccess` runs only when that notice is dismissed.
 */
package com.valneno.module.consult.archives.dialog

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import com.valneno.module.common.dialog.center.JDSkinCenterDialog
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.consult.archives.view.JDConsultSafeKeyboardView
import com.valneno.module.consult.archives.viewmodel.JDConsultSafeCodeVM
import com.valneno.smileback.databinding.DialogConsultArchivesSafetyCodeSetSheetBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.extension.showToast
import com.open.qskit.mvvm.common.UiLoadingStateCallback

class JDConsultArchivesSafetyCodeSetSheetDialog(
    val activity: Activity,
    private val vm: JDConsultSafeCodeVM,
    private val onSetSuccess: () -> Unit,
) : JDBaseBottomSheetDialog(activity) {

    private val binding = DialogConsultArchivesSafetyCodeSetSheetBinding.inflate(LayoutInflater.from(context))

    /**
     * Both digit lists are capped at this size. The keypad, auto-advance, the incomplete-field
     * warning and the confirm button all compare against it.
     */
    private val length = 6
    private val code1 = mutableListOf<Int>()
    private val code2 = mutableListOf<Int>()

    //当前输入框，1(code1)2(code2)
    private var focus = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE marks the window as secure, so Android keeps the codes out of screenshots
        // and non-secure displays.
        window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    init {
        addContentView(binding.root)

        // On API 28+, compact spacing is used only when root insets exist and report no display
        // cutout. Null insets, for example before the activity view is attached, fall into the
        // wider 15/19 dp branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val rootWindowInsets: WindowInsets? = activity.window?.decorView?.rootWindowInsets
            if (rootWindowInsets != null && rootWindowInsets.displayCutout == null) {
                binding.layoutBtn.setPadding(20.dp2px(), 10.dp2px(), 20.dp2px(), 10.dp2px())
                (binding.hintDesc.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 10.dp2px()
            } else {
                binding.layoutBtn.setPadding(20.dp2px(), 15.dp2px(), 20.dp2px(), 15.dp2px())
                (binding.hintDesc.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 19.dp2px()
            }
        } else {
            binding.layoutBtn.setPadding(20.dp2px(), 10.dp2px(), 20.dp2px(), 10.dp2px())
            (binding.hintDesc.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 10.dp2px()
        }

        binding.keyboardView.listener = object : JDConsultSafeKeyboardView.InputListener {
            override fun onInput(number: Int) {
                if (focus == 1) {
                    if (code1.size < length) {
                        code1.add(number)
                        onCode1Changed()
                        if (code1.size == length) {
                            // Focus moves to field 2 automatically only if field 2 is still empty.
                            // When re-editing field 1 with field 2 already filled, focus stays
                            // put.
                            if (code2.isEmpty()) {
                                //当前组件1输入完成，2为空，聚焦2
                                changeFocus(2)
                            }
                        }
                    }
                    // Any keystroke in field 1 clears the "incomplete" hint raised by
                    // `changeFocus`, even if the field is already full.
                    if (binding.layoutErrorHint1.visibility == View.VISIBLE) {
                        binding.layoutErrorHint1.visibility = View.GONE
                    }
                } else if (focus == 2) {
                    if (code2.size < length) {
                        code2.add(number)
                        onCode2Changed()
                    }
                }
            }

            // Delete acts only on the focused field. It does nothing on an empty list.
            override fun onDelete() {
                if (focus == 1) {
                    if (code1.size > 0) {
                        code1.removeLast()
                        onCode1Changed()
                    }
                } else if (focus == 2) {
                    if (code2.size > 0) {
                        code2.removeLast()
                        onCode2Changed()
                    }
                }
            }

        }

        binding.layoutInput1.onClick { changeFocus(1) }
        binding.layoutInput2.onClick { changeFocus(2) }
        binding.btnCancel.onClick { dismiss() }
        // Reachable only when both fields hold six digits, because `judgeConfirmStatus` disables
        // the button otherwise. Digits are joined without separators, so [1,2,3,4,5,6] gives
        // "123456".
        binding.btnConfirm.onClick {
            val code1S = code1.joinToString("")
            val code2S = code2.joinToString("")
            if (code1S == code2S) {
                // The block registers a loading-state callback and the success and failure
                // handlers for this request.
                vm.setSafetyCode(code1S) {
                    addCallback(UiLoadingStateCallback())
                    onSuccess {
                        JDSkinCenterDialog.titleTextBuilder(activity).setTitle("安全验证已开启，访问私密信息时需要输入安全码，请务必牢记此安全码！")
                            .setRightButton()
                            .setCanceledOnTouchOutside(false)
                            .setOnDismissListener {
                                // The caller learns of success only after the user closes the
                                // notice, not when the request itself succeeds.
                                onSetSuccess()
                            }
                            .show()
                        dismiss()
                    }
                    onFail {
                        this@JDConsultArchivesSafetyCodeSetSheetDialog.showToast(it.message)
                    }
                }
            } else {
                // The mismatch message stays visible until the next edit to either field. Both
                // `onCode1Changed` and `judgeConfirmStatus` hide it again.
                binding.layoutVerifyError.visibility = View.VISIBLE
            }
        }

        // Order matters: focus goes from 0 to 1 first, then both fields render their placeholders
        // and confirm starts disabled.
        changeFocus(1)
        judgeConfirmStatus()

        onCode1Changed()
        onCode2Changed()
    }

    private fun changeFocus(focus: Int) {
        if (this.focus != focus) {
            // This must be read before `this.focus` is overwritten. It is only true when leaving
            // field 1 with fewer than six digits.
            val oldFocus1NotComplete = (this.focus == 1) && (code1.size != length)
            if (focus == 1) {
                binding.layoutInput1.setSkinBorderColor(0x99000000, 0x66ffffff)
                binding.layoutInput2.setSkinBorderColor(0, 0)
            } else if (focus == 2) {
                binding.layoutInput2.setSkinBorderColor(0x99000000, 0x66ffffff)
                //组件1在组件2聚焦前不完整，则组件1标红提示
                if (oldFocus1NotComplete) {
                    binding.layoutInput1.setSkinBorderColor(0xffe54d4d, 0xffe54d4d)
                    binding.layoutErrorHint1.visibility = View.VISIBLE
                } else {
                    //组件1在组件2聚焦前完整，则组件1取消标红提示
                    binding.layoutInput1.setSkinBorderColor(0, 0)
                }
            }
            this.focus = focus
        }
    }

    private fun onCode1Changed() {
        if (code1.isEmpty()) {
            binding.etCode1.text = "请输入6位数字"
            binding.etCode1.setSkinTextColor(0xb3999999, 0xb3999999)
        } else {
            // Each stored digit becomes one "*", so three digits display as "***".
            binding.etCode1.text = code1.joinToString("") { "*" }
            binding.etCode1.setSkinTextColor(0xff191919, 0xfffafafa)
        }

        //重新填入时，密码输入不一致提示消失
        if (binding.layoutVerifyError.visibility == View.VISIBLE) {
            binding.layoutVerifyError.visibility = View.INVISIBLE
        }
        judgeConfirmStatus()
    }

    private fun onCode2Changed() {
        if (code2.isEmpty()) {
            binding.etCode2.text = "请再次输入"
            binding.etCode2.setSkinTextColor(0xb3999999, 0xb3999999)
        } else {
            binding.etCode2.text = code2.joinToString("") { "*" }
            binding.etCode2.setSkinTextColor(0xff191919, 0xfffafafa)
        }

        judgeConfirmStatus()
    }

    private fun judgeConfirmStatus() {
        //重新填入时，密码输入不一致提示消失
        if (binding.layoutVerifyError.visibility == View.VISIBLE) {
            binding.layoutVerifyError.visibility = View.INVISIBLE
        }

        // The button is enabled only when both lists are exactly `length` long. Otherwise it shows
        // the translucent colours.
        if (code1.size == length && code2.size == length) {
            binding.btnConfirm.isEnabled = true
            binding.btnConfirm.setSkinBackgroundColor(0xFF171D33, 0xFFF5B9BE)
            binding.btnConfirm.setSkinTextColor(0xFFFAFAFA, 0xFF191919)
        } else {
            binding.btnConfirm.isEnabled = false
            binding.btnConfirm.setSkinBackgroundColor(0x66171D33, 0x66F5B9BE)
            binding.btnConfirm.setSkinTextColor(0x66FAFAFA, 0x66191919)
        }
    }
}
