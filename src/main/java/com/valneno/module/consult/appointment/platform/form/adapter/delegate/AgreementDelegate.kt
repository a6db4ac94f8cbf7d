/*
 * Renders the agreement row of the counseling form: an image toggle for accepting the agreement,
 * an error hint shown until it is accepted, an optional authorization toggle driven by
 * intakeMaterial, and a title whose links forward taps to the adapter's listener. onBindViewHolder
 * paints every state from the ListEntity on each bind. The click handlers wired once in
 * onCreateViewHolder change that same entity and repaint the views at once, so the entity stays
 * the source of truth when rows are recycled. setStatusView is how both toggles pick their light
 * and dark images.
 */
package com.valneno.module.consult.appointment.platform.form.adapter.delegate

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.valneno.module.consult.appointment.platform.form.adapter.JDPlatformCounselingNewFormAdapter
import com.valneno.module.consult.appointment.platform.model.JDCounselingNewFormData
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ItemPlatformCounselingNewFormAgreementBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.skin.view.QSSkinImageView

class AgreementDelegate(private val adapter: JDPlatformCounselingNewFormAdapter) :
    BaseTypeDelegate<JDCounselingNewFormData.ListEntity, ItemPlatformCounselingNewFormAgreementBinding>() {

    override fun getItemType(): String {
        return "agreement"
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: ItemPlatformCounselingNewFormAgreementBinding,
        data: JDCounselingNewFormData.ListEntity,
        position: Int
    ) {
        binding.tvBottomTips.visibility =
            if (data.desc.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvBottomTips.text = data.desc
        // The hint shows only while showError is set and agreement is not true; a null agreement
        // counts as not accepted, so the hint is shown.
        binding.tvAgreementError.visibility = if (!data.showError || data.agreement == true) {
            View.GONE
        } else {
            View.VISIBLE
        }
        setStatusView(binding.ivStatusAgreement, data.agreement == true)
        // The authorization row appears only when intakeMaterial is non-null and required;
        // otherwise its icon and title are hidden, so a recycled view does not keep an earlier
        // item's state.
        if (data.intakeMaterial?.required == true) {
            binding.ivAuthorizeStatus.visibility = View.VISIBLE
            binding.tvAuthorizeTitle.visibility = View.VISIBLE
            binding.tvAuthorizeTitle.text = data.intakeMaterial?.label
            // Selected only when inputText equals "是" exactly; null or any other value renders
            // unselected.
            setStatusView(binding.ivAuthorizeStatus, data.intakeMaterial?.inputText == "是")
        } else {
            binding.ivAuthorizeStatus.visibility = View.GONE
            binding.tvAuthorizeTitle.visibility = View.GONE
        }
    }

    /**
     * Gives the skin view the light and dark images for the selection state, so it can switch with
     * the theme.
     */
    private fun setStatusView(view: QSSkinImageView, select: Boolean) {
        if (select) {
            view.setSkinSrc(
                R.drawable.consult_square_selector_true_light,
                R.drawable.consult_square_selector_true_dark
            )
        } else {
            view.setSkinSrc(
                R.drawable.consult_square_selector_false_light,
                R.drawable.consult_square_selector_false_dark
            )
        }
    }

    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: ItemPlatformCounselingNewFormAgreementBinding
    ) {
        bindClick(holder, binding.ivStatusAgreement) { view, data, position ->
            data.agreement = data.agreement != true
            data.showError = false
            binding.tvAgreementError.visibility = View.GONE
            setStatusView(binding.ivStatusAgreement, data.agreement == true)
        }
        bindClick(holder, binding.ivAuthorizeStatus) { _, data, _ ->
            if (data.intakeMaterial?.inputText != "是") {
                data.intakeMaterial?.inputText = "是"
                setStatusView(binding.ivAuthorizeStatus, true)
            } else {
                data.intakeMaterial?.inputText = "否"
                setStatusView(binding.ivAuthorizeStatus, false)
            }
        }
        // The span offsets below are character indices into this text: 6 to 10 covers the four
        // characters after 签署, 11 to 15 the four after 和, and 15 to 16 the asterisk, so changing
        // the text means moving them.
        val agreementString = "我同意并签署咨询协议和知情同意* "
        val ssb = SpannableStringBuilder(agreementString)
        val color = Color.parseColor("#6CB9E0")
        ssb.setSpan(object : ClickableSpan() {
            // Overriding without calling super sets only the color, so the link is drawn without
            // the default underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
            }

            override fun onClick(view: View) {
                adapter.listener?.onClickAgreement(view)
            }
        }, 6, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
            }

            override fun onClick(view: View) {
                adapter.listener?.onClickInformedConsent(view)
            }
        }, 11, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Colors only the asterisk, in a color apart from the links.
        ssb.setSpan(
            ForegroundColorSpan(Color.parseColor("#E54D4D")),
            15,
            16,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvAgreementTitle.text = ssb
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        binding.tvAgreementTitle.movementMethod = LinkMovementMethod.getInstance()
    }
}
