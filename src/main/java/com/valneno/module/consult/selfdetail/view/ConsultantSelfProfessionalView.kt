/*
 * Fills the sections of a consultant's professional profile: an annual-review year, a certificate
 * line, an education line, and a timeline of training and history entries with short-term jobs
 * that collapse behind a toggle. Each setter hides its section when its input is null or empty and
 * returns the view itself, so calls can be chained. `isExpand` is the only state kept between
 * calls. `setTrainingHistory` resets it to collapsed, and the toggle's click listener flips it
 * afterwards. The timeline rows are built by the two private helpers, which inflate one row per
 * entry into the long or short list.
 */
package com.valneno.module.consult.selfdetail.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.valneno.module.consult.detail.JDConsultantDetailTrackUtil
import com.valneno.module.consult.detail.bean.TrainingHistory
import com.valneno.module.consult.detail.dialog.JDConsultantAnnualInfoDialog
import com.valneno.module.consult.detail.view.JDDashLineView
import com.valneno.smileback.R
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.skin.QSSkinManager
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.skin.QMUISkinHelper
import com.qmuiteam.qmui.span.QMUIMarginImageSpan
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

class ConsultantSelfProfessionalView constructor(
    context: Context, attributeSet: AttributeSet? = null
) : QMUIConstraintLayout(context, attributeSet) {

    init {
        // Inflating with `this` as root attaches the layout's children straight to this view, and
        // every later `findViewById` call depends on that.
        LayoutInflater.from(context).inflate(R.layout.consult_view_self_consultant_professional, this)
    }

    /**
     * A null or empty year hides the block. Otherwise the year is put into the string resource's
     * format, and a click opens the annual-info dialog and records an "annualreview" click.
     * Calling this again replaces the click listener.
     */
    fun setNianShenYear(year: String?): ConsultantSelfProfessionalView {
        if (year.isNullOrEmpty()) {
            findViewById<QMUILinearLayout>(R.id.layoutProfessionalVerify).visibility = View.GONE
        } else {
            findViewById<QMUILinearLayout>(R.id.layoutProfessionalVerify).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tvProfessionalVerifyYear).text = String.format(context.getString(R.string.nianshen_year_format), year)
            findViewById<QMUILinearLayout>(R.id.layoutProfessionalVerify).onClick {
                JDConsultantAnnualInfoDialog.show(context, null)
                JDConsultantDetailTrackUtil.trackButtonClickByContext(context, "annualreview")
            }
        }
        return this
    }

    /**
     * Joins the certificates into one text line and draws a divider image between neighbours. For
     * example, ["A","BC","D"] builds "A BC D" and records the divider indices [1,4]; each space at
     * those indices is then covered by an image span.
     */
    fun setCertificate(certificate: List<String>?): ConsultantSelfProfessionalView {
        if (certificate.isNullOrEmpty()) {
            findViewById<ConstraintLayout>(R.id.layoutProfessionalCertificate).visibility = View.GONE
        } else {
            findViewById<ConstraintLayout>(R.id.layoutProfessionalCertificate).visibility = View.VISIBLE
            val spannableStringBuilder = SpannableStringBuilder()
            val dividerIndexList: MutableList<Int> = arrayListOf()
            for (item in certificate) {
                // The index is the builder length before the space is appended, so it points at
                // the space itself. Because the check looks at the builder rather than the item
                // position, a leading empty item adds no divider: ["", "X"] gives "X" with no
                // divider.
                if (spannableStringBuilder.isNotEmpty()) {
                    dividerIndexList.add(spannableStringBuilder.length)
                    spannableStringBuilder.append(" ")
                }
                spannableStringBuilder.append(item)
            }
            for (index in dividerIndexList) {
                // A new drawable is fetched for each span. Its bounds are set to its intrinsic
                // size because an image span draws the drawable within its bounds.
                val dividerDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.consult_info_divider)
                dividerDrawable?.setBounds(0, 0, dividerDrawable.intrinsicWidth, dividerDrawable.intrinsicHeight)
                val span = QMUIMarginImageSpan(dividerDrawable, -100, dp2px(6), dp2px(6))
                // Tinting through the title text view with the skin attribute lets the divider
                // colour follow skin changes together with the text.
                span.setSkinSupportWithTintColor(findViewById(R.id.tvTitleProfessionalCertificate), R.attr.jd_skin_consultant_detail_title)
                // The span covers exactly one character, the space at `index`, so the divider
                // image is shown in place of that space.
                spannableStringBuilder.setSpan(span, index, index + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }
            findViewById<AppCompatTextView>(R.id.tvTitleProfessionalCertificate).text = spannableStringBuilder
        }
        return this
    }

    /**
     * Builds the education line the same way as the certificate line, with the same divider spans
     * at the space indices. Any exception is printed, and the view is still returned.
     */
    fun setEducationHistory(history: List<String>?): ConsultantSelfProfessionalView {
        try {
            if (history.isNullOrEmpty()) {
                findViewById<ConstraintLayout>(R.id.layoutProfessionalEducation).visibility = View.GONE
            } else {
                findViewById<ConstraintLayout>(R.id.layoutProfessionalEducation).visibility = View.VISIBLE
                val spannableStringBuilder = SpannableStringBuilder()
                val dividerIndexList: MutableList<Int> = arrayListOf()
                for (item in history) {
                    if (spannableStringBuilder.isNotEmpty()) {
                        dividerIndexList.add(spannableStringBuilder.length)
                        spannableStringBuilder.append(" ")
                    }
                    spannableStringBuilder.append(item)
                }
                for (index in dividerIndexList) {
                    val dividerDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.consult_info_divider)
                    dividerDrawable?.setBounds(0, 0, dividerDrawable.intrinsicWidth, dividerDrawable.intrinsicHeight)
                    val span = QMUIMarginImageSpan(dividerDrawable, -100, dp2px(6), dp2px(6))
                    span.setSkinSupportWithTintColor(findViewById(R.id.tvTitleProfessionalEducation), R.attr.jd_skin_consultant_detail_title)
                    spannableStringBuilder.setSpan(span, index, index + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                }
                findViewById<AppCompatTextView>(R.id.tvTitleProfessionalEducation).text = spannableStringBuilder
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    /**
     * Holds whether the short-term part is open. It is shared between `setTrainingHistory` and the
     * toggle's click listener, which reads and flips it later.
     */
    private var isExpand: Boolean = false
    /**
     * Fills the long list from `training` followed by `history`, and the collapsible short list
     * from `shortTermJob`. The toggle appears only when both the long part and the short part have
     * entries.
     */
    fun setTrainingHistory(training: List<TrainingHistory>?, history: List<TrainingHistory>?, shortTermJob: List<TrainingHistory>?): ConsultantSelfProfessionalView {
        try {
            // Each call starts collapsed. The label, the arrow angle and any running rotation
            // animation are reset so that a previous expand does not carry over when the view is
            // bound again.
            isExpand = false
            findViewById<AppCompatTextView>(R.id.tvMoreProfessional).text = context.getString(R.string.jd_common_expand_open)
            findViewById<AppCompatImageView>(R.id.ivMoreProfessional).animate().cancel()
            findViewById<AppCompatImageView>(R.id.ivMoreProfessional).rotation = 0f
            // Both lists are cleared before rows are added, so binding twice does not duplicate
            // rows.
            findViewById<LinearLayout>(R.id.layoutProfessionalLongList).removeAllViews()
            // The long section is shown if either list has entries. Training rows are added first,
            // then history rows.
            if (training.isNullOrEmpty() && history.isNullOrEmpty()) {
                findViewById<ConstraintLayout>(R.id.layoutProfessionalLong).visibility = View.GONE
            } else {
                findViewById<ConstraintLayout>(R.id.layoutProfessionalLong).visibility = View.VISIBLE
                training?.forEach {
                    createTrainingItem(it)
                }
                history?.forEach {
                    createTrainingItem(it)
                }
            }

            findViewById<LinearLayout>(R.id.layoutProfessionalShortList).removeAllViews()
            // With no short-term jobs, the toggle and the divider under the long list are hidden.
            if (shortTermJob.isNullOrEmpty()) {
                findViewById<QMUILinearLayout>(R.id.layoutMoreProfessional).visibility = View.GONE
                findViewById<AppCompatImageView>(R.id.ivDividerBottomLong).visibility = View.GONE
            } else {
                findViewById<AppCompatImageView>(R.id.ivDividerBottomLong).visibility = View.VISIBLE
                // Short-term rows are added even when the long part is empty. In that case the
                // fallback below hides `layoutProfessionalShort`, so these rows are not seen.
                shortTermJob.forEach {
                    createShortTermJobItem(it)
                }
            }
            if (training.isNullOrEmpty() && history.isNullOrEmpty()) {
            } else {
                if (shortTermJob.isNullOrEmpty()) {
                } else {
                    // Only the case where both the long part and the short-term jobs have entries
                    // reaches here.
                    findViewById<QMUILinearLayout>(R.id.layoutMoreProfessional).visibility = View.VISIBLE

                    // `isExpand` is always false at this point because it was reset at the start
                    // of the call. So the short part starts hidden and the mask starts visible.
                    findViewById<ConstraintLayout>(R.id.layoutProfessionalShort).visibility = if (isExpand) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    findViewById<AppCompatImageView>(R.id.ivMaskProfessional).visibility = if (isExpand) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }

                    // Each click flips the state. It then shows or hides the short part, shows the
                    // mask only while collapsed, switches the label, rotates the arrow to 180°
                    // when open and back to 0° when closed, and reports the new state under
                    // "qualifications".
                    findViewById<QMUILinearLayout>(R.id.layoutMoreProfessional).onClick {
                        isExpand = !isExpand
                        findViewById<ConstraintLayout>(R.id.layoutProfessionalShort).visibility = if (isExpand) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                        findViewById<AppCompatImageView>(R.id.ivMaskProfessional).visibility = if (isExpand) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                        findViewById<AppCompatTextView>(R.id.tvMoreProfessional).text = if (isExpand) context.getString(R.string.jd_common_expand_close) else context.getString(R.string.jd_common_expand_open)
                        findViewById<AppCompatImageView>(R.id.ivMoreProfessional).animate().rotation(if (isExpand) 180f else 0f)
                        JDConsultantDetailTrackUtil.trackViewMoreBtnClickByContext(context, isExpand, "qualifications")
                    }
                    // The early return skips the fallback hiding below, which would otherwise undo
                    // the visibility just set.
                    return this
                }
            }
            // Reached when either the long section or the short-term jobs are empty, so the
            // toggle, the collapsible part and its mask are hidden.
            findViewById<QMUILinearLayout>(R.id.layoutMoreProfessional).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.layoutProfessionalShort).visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.ivMaskProfessional).visibility = View.GONE
        } catch (e: Exception) {
            // When an exception is caught here, the section may be left only partly updated. The
            // view is still returned.
            e.printStackTrace()
        }
        return this
    }

    /**
     * Inflates a row without a parent, so its size comes from the layout params passed to
     * `addView` at the end. The dot gets the skin attribute as its background. After that, the dot
     * and the dash line are set to explicit dark or light colour resources, depending on
     * `QSSkinManager.isDarkSkin`.
     */
    private fun createTrainingItem(item: TrainingHistory) {
        val view = LayoutInflater.from(context).inflate(R.layout.consult_item_training_history, null)
        view.findViewById<AppCompatTextView>(R.id.tvChildItemTime).text = item.date
        view.findViewById<AppCompatTextView>(R.id.tvChildItemText).text = item.description
        view.findViewById<QMUIRadiusImageView2>(R.id.ivPoint).skin {
            background(R.attr.jd_skin_consultant_detail_title)
        }

        // Runs when a skin is applied to the dot. It repeats the dark or light check, so the
        // explicit colours are set again after each skin change, not only when the row is created.
        QMUISkinHelper.setSkinApplyListener(view.findViewById(R.id.ivPoint)) {_, _, _ ->
            if (QSSkinManager.isDarkSkin(context)) {
                view.findViewById<JDDashLineView>(R.id.dashLineView).setDashLineColorID(R.color.jd_skin_consultant_detail_title_dark)
                view.findViewById<QMUIRadiusImageView2>(R.id.ivPoint).setBackgroundResource(R.color.jd_skin_consultant_detail_title_dark)
            } else {
                view.findViewById<JDDashLineView>(R.id.dashLineView).setDashLineColorID(R.color.jd_skin_consultant_detail_title_light)
                view.findViewById<QMUIRadiusImageView2>(R.id.ivPoint).setBackgroundResource(R.color.jd_skin_consultant_detail_title_light)
            }
        }

        // Sets the colours for the skin that is active when the row is created. These explicit
        // backgrounds are applied after the attribute-based background set above.
        if (QSSkinManager.isDarkSkin(context)) {
            view.findViewById<JDDashLineView>(R.id.dashLineView).setDashLineColorID(R.color.jd_skin_consultant_detail_title_dark)
            view.findViewById<QMUIRadiusImageView2>(R.id.ivPoint).setBackgroundResource(R.color.jd_skin_consultant_detail_title_dark)
        } else {
            view.findViewById<JDDashLineView>(R.id.dashLineView).setDashLineColorID(R.color.jd_skin_consultant_detail_title_light)
            view.findViewById<QMUIRadiusImageView2>(R.id.ivPoint).setBackgroundResource(R.color.jd_skin_consultant_detail_title_light)
        }


        // Training and history rows are added at full width, below any earlier rows in the long
        // list.
        findViewById<LinearLayout>(R.id.layoutProfessionalLongList).addView(
            view,
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Same row building and skin handling as `createTrainingItem`. The only difference is that the
     * row goes into the short-term list inside the collapsible part.
     */
    private fun createShortTermJobItem(item: TrainingHistory) {
        val view = LayoutInflater.from(context).inflate(R.layout.consult_item_training_history, null)
        view.findViewById<AppCompatTextView>(R.id.tvChildItemTime).text = item.date
        view.findViewById<AppCompatTextView>(R.id.tvChildItemText).text = item.description
        view.findViewById<QMUIRadiusImageView2>(R.id.ivPoint).skin {
            background(R.attr.jd_skin_consultant_detail_title)
        }

        QMUISkinHelper.setSkinApplyListener(view.findViewById(R.id.ivPoint)) {_, _, _ ->
            if (QSSkinManager.isDarkSkin(context)) {
                view.findViewById<JDDashLineView>(R.id.dashLineView).setDashLineColorID(R.color.jd_skin_consultant_detail_title_dark)
                view.findViewById<QMUIRadiusImageView2>(R.id.ivPoint).setBackgroundResource(R.color.jd_skin_consultant_detail_title_dark)
            } else {
                view.findViewById<JDDashLineView>(R.id.dashLineView).setDashLineColorID(R.color.jd_skin_consultant_detail_title_light)
                view.findViewById<QMUIRadiusImageView2>(R.id.ivPoint).setBackgroundResource(R.color.jd_skin_consultant_detail_title_light)
            }
        }

        if (QSSkinManager.isDarkSkin(context)) {
            view.findViewById<JDDashLineView>(R.id.dashLineView).setDashLineColorID(R.color.jd_skin_consultant_detail_title_dark)
            view.findViewById<QMUIRadiusImageView2>(R.id.ivPoint).setBackgroundResource(R.color.jd_skin_consultant_detail_title_dark)
        } else {
            view.findViewById<JDDashLineView>(R.id.dashLineView).setDashLineColorID(R.color.jd_skin_consultant_detail_title_light)
            view.findViewById<QMUIRadiusImageView2>(R.id.ivPoint).setBackgroundResource(R.color.jd_skin_consultant_detail_title_light)
        }

        // Rows are added to `layoutProfessionalShortList`, whose container
        // `layoutProfessionalShort` is shown or hidden by the toggle in `setTrainingHistory`.
        findViewById<LinearLayout>(R.id.layoutProfessionalShortList).addView(
            view,
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }
}
