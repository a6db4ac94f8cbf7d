/*
 * Renders the footer under a list of consultant recommendation results, which holds a show-more
 * link, a re-answer button, a feedback line and an optional advert image. The show-more link's
 * visibility depends on two properties, showAll and listSizeMoreThan5, and setting either one
 * recomputes it. Tapping the feedback line loads questions through the feedback view model, opens
 * a dialog for the first question, and then submits the typed answer. Loading dialogs appear only
 * when the hosting context is a QSBaseActivity.
 */
package com.valneno.module.consult.recommend.main.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.valneno.module.consult.recommend.answer.JDConsultantRecommendAQActivity
import com.valneno.module.consult.recommend.feedback.JDConsultantRmdFeedbackDialog
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ConsultViewRecommendResultFooterBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.ui.QSBaseActivity
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.skin.QMUISkinHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog

class JDConsultantRecommendIResultFooterView constructor(
    context: Context, attributeSet: AttributeSet? = null
) : QMUIConstraintLayout(context, attributeSet) {

    /**
     * Setting this value re-evaluates the show-more visibility. The result is the same whichever
     * order this and listSizeMoreThan5 are assigned in, because setAllBtnShow reads both.
     */
    var showAll = false
        set(value) {
            field = value
            setAllBtnShow()
        }

    var onShowAllClick: (() -> Unit)? = null
    var onReAQClick: ((view: View) -> Unit)? = null

    /**
     * Lazily created, so no view model exists until the feedback line is first tapped.
     */
    private val feedbackVM by lazy {
        JDConsultantRmdFeedbackVM()
    }

    private val advertImage = "https://jdxl-img.jdxlt.com/uploads/5a9048c2924344a480869e9af9dbbe13.png"
    val advertLink = "/forest?jdxl_utm_source=ops_1006&jdxl_utm_medium=consultation-recommend-list&jdxl_utm_term=0"

    /**
     * Inflated with attachToRoot true, so the layout's views become direct children of this view.
     */
    private val binding = ConsultViewRecommendResultFooterBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.apply {
            tvShowMore.onClick {
                onShowAllClick?.invoke()
            }
            btnReAnswer.onClick {
                JDConsultantRecommendAQActivity.start(context)
                onReAQClick?.invoke(it)
            }

            // The span is built once here and rebuilt on every skin apply, so the coloured part of
            // the text is restored after a skin switch.
            setServiceString()
            QMUISkinHelper.setSkinApplyListener(serviceView) { _, _, _ ->
                setServiceString()
            }

            serviceView.onClick {
                // The loading dialog is hidden in the callback whether the load succeeds or fails.
                showLoading("正在加载...")
                feedbackVM.loadFeedbackInfo { success, error ->
                    hideLoading()
                    if (success) {
                        // Only the first question is shown. A null or empty list does nothing
                        // visible and shows no error.
                        feedbackVM.questions?.let { list ->
                            if (list.isNotEmpty()) {
                                val dialog =
                                    JDConsultantRmdFeedbackDialog(context, list[0]) { input, dialog ->
                                        commitFeedback(input, dialog)
                                    }
                                dialog.show()
                            }
                        }
                    } else {
                        QSToastUtil.show(error?.message)
                    }
                }
            }
        }
    }

    /**
     * Submits the dialog's input. The dialog is dismissed only on success; on failure it stays
     * open and the error message is toasted.
     */
    private fun commitFeedback(input: String, dialog: QMUIBaseDialog) {
        showLoading("正在提交...")
        feedbackVM.commitFeedback(input) { success, error ->
            hideLoading()
            if (success) {
                dialog.dismiss()
            } else {
                QSToastUtil.show(error?.message)
            }
        }
    }

    /**
     * Does nothing when the context is not a QSBaseActivity, so no loading indicator appears in
     * that case.
     */
    private fun showLoading(loadingText: String) {
        (context as? QSBaseActivity)?.showLoadingDialog(loadingText)
    }

    private fun hideLoading() {
        (context as? QSBaseActivity)?.hideLoadingDialog()
    }

    fun showReAQBtn(showBtn: Boolean) {
        binding.btnReAnswer.isVisible = showBtn
    }

    /**
     * Each call with show set to true reloads the image and replaces the click listener. A click
     * first navigates to advertLink through the router and then passes that same link to the
     * optional callback.
     */
    fun showAdvert(show: Boolean, onClick: ((link: String) -> Unit)? = null) {
        if (show) {
            binding.layoutAdvertRmdFooter.isVisible = true
            binding.ivAdvertRmdFooter.loadImage(JDNetwork.getImageURL(advertImage))
            binding.ivAdvertRmdFooter.onClick {
                QSRouters.build(context).navigation(advertLink)
                onClick?.invoke(advertLink)
            }

        } else {
            binding.layoutAdvertRmdFooter.isVisible = false
        }
    }

    fun getAdvertRmdFooter(): View = binding.layoutAdvertRmdFooter

    var listSizeMoreThan5 = false
        set(value) {
            field = value
            setAllBtnShow()
        }

    /**
     * If showAll is true the link is hidden. Otherwise it follows listSizeMoreThan5: for example,
     * showAll false with listSizeMoreThan5 true makes it visible, and both false hides it.
     */
    private fun setAllBtnShow() {
        binding.tvShowMore.isVisible = if (showAll) {
            false
        } else {
            listSizeMoreThan5
        }
    }

    /**
     * Colours the first occurrence of the second string resource inside the first with a fixed
     * ARGB colour. SPAN_EXCLUSIVE_INCLUSIVE means any text inserted right after the span also
     * takes the colour.
     */
    private fun setServiceString() {
        val content = context.getString(R.string.consultant_rmd_feedback)
        val builder = SpannableStringBuilder(content)
        val colorStr = context.getString(R.string.consultant_rmd_feedback_color)
        val startIndex: Int = content.indexOf(colorStr)
        val endIndex = startIndex + colorStr.length
        builder.setSpan(
            ForegroundColorSpan(
                Color.parseColor("#FF5EA4D4")
            ), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.serviceView.text = builder
    }
}
