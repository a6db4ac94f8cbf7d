/*
 * A bottom sheet lists intake options as tappable rows, keeps one selected option, and lets the
 * next button open the payment screen only when an option is chosen and the agreement box is
 * ticked. The init block builds the rows, wires the click handlers, preselects the first online
 * option, then calls onSelectedChanged. That method syncs the row highlights, resets the checkbox
 * and shows the agreement name. Selection state lives in selectedVo, and changes to it should go
 * through onSelectedChanged so the checkbox and agreement text follow it.
 */
package com.valneno.module.consult.center.first_assess

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.view.children

import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.center.first_assess.view.JDConsultFirstAssessIntakeItem
import com.valneno.module.consult.intake.list.JDIntakeAgreementDialog
import com.valneno.module.consult.intake.list.bean.JDConsultIntakeSelectData.IntakeTypeVo
import com.valneno.module.consult.intake.pay.JDIntakePayActivity
import com.valneno.smileback.databinding.DialoConsultIntakeListBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.utils.QSToastUtil

class JDConsultIntakeListSheet(
    context: Context,
    val data: List<IntakeTypeVo>,
    val utm_medium: String,
    val trackHelper: JDConsultTrackHelper
) : JDBaseBottomSheetDialog(context) {
    companion object {
        const val UTM_FIRST = "consultation-tab-first_appraise" //首次评估
        const val UTM_CENTER = "consultation-tab-health_center"
    }

    private val binding = DialoConsultIntakeListBinding.inflate(LayoutInflater.from(context))

    /**
     * Null until preselection or a tap. It is compared by equality against each row's vo.
     */
    private var selectedVo: IntakeTypeVo? = null

    init {
        binding.topDivider.onClick {
            dismiss()
        }
        // UTM_CENTER shows the hint and the first-consultation title. Any other value, including
        // UTM_FIRST, hides the hint and uses the assessment title.
        if (utm_medium == UTM_CENTER) {
            binding.hint.visibility = View.VISIBLE
            binding.title.text = "请选择适合你的首次咨询方式"
        } else {
            binding.hint.visibility = View.GONE
            binding.title.text = "请选择适合你的评估方式"
        }

        binding.agreementName.paint.setFlags(Paint.UNDERLINE_TEXT_FLAG)

        // Clears the list first, then adds one row per data entry, so the child order matches the
        // data order.
        binding.layoutList.removeAllViews()
        data.forEach { vo ->
            val item = JDConsultFirstAssessIntakeItem(context)
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                90.dp2px()
            )
            params.topMargin = 10.dp2px()
            params.marginStart = 20.dp2px()
            params.marginEnd = 20.dp2px()
            item.vo = vo
            item.onClick {
                // Tapping the row that is already selected is ignored, so the agreement checkbox
                // is not reset.
                if (selectedVo != item.vo) {
                    selectedVo = item.vo
                    onSelectedChanged()
                }
            }
            binding.layoutList.addView(item, params)
        }

        binding.agreementCheck.onClick {
            // Consent is held in the view's isSelected flag, which the next button reads.
            it.isSelected = !it.isSelected
        }
        binding.agreementName.onClick {
            // With no selection, tapping the agreement name does nothing.
            selectedVo?.let {
                JDIntakeAgreementDialog(context, it).show()
            }
        }
        binding.nextView.onClick {
            if (selectedVo == null) {
                QSToastUtil.show("请选择访谈方式")
            } else {
                if (binding.agreementCheck.isSelected) {
                    JDIntakePayActivity.start(
                        context,
                        selectedVo?.goodsType,
                        selectedVo?.goodsTypeId,
                        selectedVo?.price,
                        "",
                        "position",
                        utm_medium
                    )
                    dismiss()
                } else {
                    QSToastUtil.show("请阅读并勾选服务协议")
                }
            }
            // Tracking runs on every tap, including taps rejected by either toast.
            trackHelper.trackButtonClick("下一步")
            trackHelper.trackSelfActionClick(it, "下一步", null, "buy_next")
        }

        // find returns the first online entry, or null if none is online, which leaves the
        // agreement row invisible.
        if (selectedVo == null) {
            selectedVo = data.find { it.isOnline() }
        }

        addContentView(binding.root)
        // Runs after the content view is added, so the first highlight and agreement text reflect
        // the preselection.
        onSelectedChanged()
        useContextSkinManager()
    }

    private fun onSelectedChanged() {
        // Each selection change clears consent, so the user must tick the box again for the newly
        // chosen agreement.
        binding.agreementCheck.isSelected = false
        val layoutList = binding.layoutList
        layoutList.children.forEach { item ->
            if (item is JDConsultFirstAssessIntakeItem) {
                item.isSelected = item.vo == selectedVo
            }
        }
        if (selectedVo != null) {
            binding.layoutAgreement.visibility = View.VISIBLE
            var name = selectedVo?.agreementName
            name = name ?: ""
            // A name that already contains 《 is shown unchanged. Otherwise it is wrapped, so
            // "Terms" becomes 《Terms》, and a null name shows 《》.
            if (name.contains("《")) {
                binding.agreementName.text = selectedVo?.agreementName
            } else {
                binding.agreementName.text = "《${name}》"
            }
        } else {
            // INVISIBLE rather than GONE keeps the agreement row's space in the layout.
            binding.layoutAgreement.visibility = View.INVISIBLE
        }
    }
}
