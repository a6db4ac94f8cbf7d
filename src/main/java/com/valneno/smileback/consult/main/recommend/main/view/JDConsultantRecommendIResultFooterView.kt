/*
 * Footer for the recommendation result list that inflates its own layout and wires its buttons in
 * init. Two properties, showAll and listSizeMoreThan5, control the show-all link, and both setters
 * recompute its visibility, so they may be set in any order. The service text gets a color span
 * whose color depends on the skin, and the span is rebuilt each time a skin is applied. Tapping
 * the service text loads feedback info through feedbackVM and opens a dialog for the first
 * question. The advice entered there goes to commitFeedback, and a loading tip is shown around
 * each request when the context is a QSBaseActivity.
 */
package com.valneno.smileback.consult.main.recommend.main.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.valneno.smileback.R
import com.valneno.smileback.common.UIUtils
import com.valneno.smileback.consult.main.recommend.answer.JDConsultantRecommendAQActivity
import com.valneno.smileback.consult.main.recommend.feedback.JDConsultantRmdFeedbackDialog
import com.open.qskit.extension.dismissTipDialog
import com.open.qskit.extension.onClick
import com.open.qskit.extension.showTipLoading
import com.open.qskit.router.QSRouters
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.ui.QSBaseActivity
import com.open.qskit.utils.GlideUtils
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.skin.QMUISkinHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog

/**
 * 说明：列表尾部添加
 */
class JDConsultantRecommendIResultFooterView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : QMUIConstraintLayout(context, attributeSet) {

    /**
     * 重新回答表单按钮点击监听
     */
    var onReAQClick: ((View) -> Unit)? = null
    /**
     * 展示全部按钮点击监听
     */
    var onShowAllClick: (() -> Unit)? = null
    /**
     * 全部展示
     */
    var showAll: Boolean = false
        set(value) {
            // Each assignment, even of the value already held, recomputes the show-all link's
            // visibility.
            field = value
            setAllBtnShow()
        }
    /**
     * 列表 Size > 5
     */
    var listSizeMoreThan5: Boolean = false
        set(value) {
            field = value
            setAllBtnShow()
        }

    /**
     * Created on first access, which in this view is the first tap on the service text, and then
     * reused for both loading and committing feedback.
     */
    internal val feedbackVM: JDConsultantRmdFeedbackVM by lazy { JDConsultantRmdFeedbackVM() }

    init {
        // Inflates into this view itself, so every later findViewById here resolves against the
        // footer layout; it has to run before those lookups.
        LayoutInflater.from(context).inflate(R.layout.consult_view_recommend_result_footer, this)

        findViewById<AppCompatTextView>(R.id.tvShowMore).onClick { onShowAllClick?.invoke() }
        // Starts the answer activity first, then passes the tapped view to onReAQClick; inside
        // apply, it still refers to the clicked view from the onClick lambda.
        findViewById<QMUIAlphaTextView>(R.id.btnReAnswer).onClick { JDConsultantRecommendAQActivity.start(context).apply { onReAQClick?.invoke(it) } }
        setServiceString()
        // The span color is picked from the current skin only when the string is built, so it is
        // rebuilt whenever a skin is applied to the service text.
        QMUISkinHelper.setSkinApplyListener(findViewById<AppCompatTextView>(R.id.serviceView)) { _, _, _ -> setServiceString() }
        findViewById<AppCompatTextView>(R.id.serviceView).onClick {
            // 进行反馈获取
            showLoading("正在加载...")
            feedbackVM.loadFeedbackInfo { isSuccess, e ->
                hideLoading()
                if (isSuccess) {
                    val questions = feedbackVM.questions
                    // A successful load with null or no questions shows nothing, and only the
                    // first question is offered in the dialog.
                    if (!questions.isNullOrEmpty()) {
                        // 有问题，直接弹出提交反馈
                        JDConsultantRmdFeedbackDialog(context, questions[0]) { advice, dialog -> commitFeedback(advice, dialog) }.show()
                    }
                } else {
                    // 出错显示错误信息
                    UIUtils.makeToast(context, e?.message)
                }
            }
        }
    }

    ///////////////////////////////////////////// actions //////////////////////////////////////////////////

    /**
     * 提交反馈
     */
    private fun commitFeedback(advice: String, dialog: QMUIBaseDialog) {
        showLoading("正在提交...")
        feedbackVM.commitFeedback(advice) { isSuccess, e ->
            hideLoading()
            if (isSuccess) {
                // The dialog is dismissed only on success, so after a failed commit it stays open
                // behind the toast and the advice can be sent again.
                dialog.dismiss()
            } else {
                // 出错显示错误信息
                UIUtils.makeToast(context, e?.message)
            }
        }
    }

    /**
     * 展示 Loading
     */
    private fun showLoading(title: String) {
        context.apply {
            // Loading tips appear only when the view's context is a QSBaseActivity; in any other
            // context the request runs with no indicator.
            if (this is QSBaseActivity) {
                showTipLoading(title)
            }
        }
    }

    /**
     * 隐藏 Loading
     */
    private fun hideLoading() {
        context.apply {
            if (this is QSBaseActivity) {
                dismissTipDialog()
            }
        }
    }

    /**
     * 重新回答表单按钮是否显示
     */
    public fun showReAQBtn(show: Boolean) {
        findViewById<QMUIAlphaTextView>(R.id.btnReAnswer).visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * 显示广告
     */
    public fun showAdvert(show: Boolean, onClick: (() -> Unit)? = null) {
        // Each call with show true reloads the image and replaces the click listener; a tap
        // navigates to advertLink before invoking the optional onClick.
        if (show) {
            findViewById<ConstraintLayout>(R.id.layoutAdvertRmdFooter).visibility = View.VISIBLE
            GlideUtils.loadImage(findViewById<QMUIRadiusImageView2>(R.id.ivAdvertRmdFooter), advertImage)
            findViewById<QMUIRadiusImageView2>(R.id.ivAdvertRmdFooter).onClick {
                QSRouters.build(context).navigation(advertLink)
                onClick?.invoke()
            }
        } else {
            findViewById<ConstraintLayout>(R.id.layoutAdvertRmdFooter).visibility = View.GONE
        }
    }

    /**
     * 设置全部按钮显示
     */
    private fun setAllBtnShow() {
        // Visible only while the list is collapsed and has more than five items: with showAll
        // false and listSizeMoreThan5 true it shows, and setting showAll to true hides it.
        findViewById<AppCompatTextView>(R.id.tvShowMore).visibility = if (!showAll && listSizeMoreThan5) View.VISIBLE else View.GONE
    }

    private fun setServiceString() {
        val strOrigin = context.getString(R.string.consultant_rmd_feedback)
        val result = SpannableStringBuilder(strOrigin) // 需要变色的整个字符串
        val colorStr = context.getString(R.string.consultant_rmd_feedback_color) // 需要变色的一小串字符串
        // Worked example: if colorStr begins at index 4 and is 4 characters long, start is 4, end
        // is 8 and the span covers characters 4 to 7.
        val start = strOrigin.indexOf(colorStr) // 小串字符串开始位置
        val end = start + colorStr.length // 小串字符串结束位置

        // Dark skins get the dark selected color, all others the light one.
        val color = if (QSSkinManager.isDarkSkin())
            ContextCompat.getColor(context, R.color.jd_skin_consultant_text_selected_dark)
        else
            ContextCompat.getColor(context, R.color.jd_skin_consultant_text_selected_light) // 对小串字符串做变色处理
        val colorSpan = ForegroundColorSpan(color)
        result.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        val serviceView = findViewById<AppCompatTextView>(R.id.serviceView)
        serviceView.text = result
    }

    ///////////////////////////////////////////// 广告 //////////////////////////////////////////////////

    private val advertImage = "https://images.example/uploads/advert-banner.png"
    private val advertLink = "https://links.example/t/advert"
}
