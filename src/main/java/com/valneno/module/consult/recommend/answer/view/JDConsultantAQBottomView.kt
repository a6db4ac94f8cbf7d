/*
 * Footer bar for a question card with previous and next buttons, a delayed automatic advance, and
 * an optional tips text with an image. The button clicks and the delayed advance all call onNext
 * with mPosition, which the owning card sets. A manual click on either button cancels any pending
 * delayed advance. The visibility, text and tips setters return this so calls can be chained.
 */
package com.valneno.module.consult.recommend.answer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ConsultViewRmdAqBottomBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.io
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.main
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.util.QMUIResHelper
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class JDConsultantAQBottomView(
    context: Context,
    attributeSet: AttributeSet? = null
) : QMUIConstraintLayout(context, attributeSet) {

    private val binding = ConsultViewRmdAqBottomBinding.inflate(LayoutInflater.from(context), this)
    var mPosition = 0

    private var onPre: (() -> Unit)? = null

    private var onNext: ((Int) -> Unit)? = null

    fun setBtnClick(onPre: () -> Unit, onNext: (Int) -> Unit) {
        setPerBtnClick(onPre)
        setNextBtnClick(onNext)
    }

    fun setPerBtnClick(onPre: () -> Unit) {
        this.onPre = onPre
        binding.btnPreQuestion.onClick {
            cancelDelayDoNext()
            onPre()
        }
    }

    fun setNextBtnClick(onNext: (Int) -> Unit) {
        this.onNext = onNext
        binding.btnNextQuestion.onClick {
            //主动点击取消延时功能
            cancelDelayDoNext()
            onNext(mPosition)
        }
    }

    private var delayNextDisposable: Disposable? = null
    private var canDoDelayNext = true

    /**
     * Replaces any pending advance with a single tick 500 ms later on the main thread. The tick
     * calls onNext with mPosition as it is when the tick fires, not as it was when the advance was
     * scheduled.
     */
    fun delayDoNext() {
        cancelDelayDoNext()
        delayNextDisposable = Observable.interval(500, TimeUnit.MILLISECONDS)
            .take(1)
            .io()
            .main()
            .subscribe {
                // The flag is checked as well as the disposal, so a tick that still arrives after
                // cancelDelayDoNext does nothing.
                if (canDoDelayNext) {
                    onNext?.invoke(mPosition)
                }
                delayNextDisposable = null
            }
        // The flag is set again here because cancelDelayDoNext on the first line of this method
        // cleared it. The tick comes 500 ms later, so it sees true.
        canDoDelayNext = true
    }

    /**
     * Called on every manual click. With no pending advance, only the flag changes.
     */
    fun cancelDelayDoNext() {
        canDoDelayNext = false
        delayNextDisposable?.dispose()
        delayNextDisposable = null
    }

    /**
     * INVISIBLE keeps the button's space, so the other button does not move when one is hidden.
     */
    fun setPreBtnShow(show: Boolean): JDConsultantAQBottomView {
        binding.btnPreQuestion.visibility = if (show) View.VISIBLE else View.INVISIBLE
        return this
    }

    fun setNextBtnShow(show: Boolean): JDConsultantAQBottomView {
        binding.btnNextQuestion.visibility = if (show) View.VISIBLE else View.INVISIBLE
        return this
    }

    /**
     * This only records the state and changes the colours. The click listener from setNextBtnClick
     * stays active whether it is true or false.
     */
    var nexBtnEnable: Boolean = true

    fun setNextBtnEnable(enable: Boolean) {
        nexBtnEnable = enable
        if (nexBtnEnable) {
            // Colours are set directly for the current look and also registered through skin, so a
            // skin change applies the same attributes again.
            binding.btnNextQuestion
                .setBackgroundColor(QMUIResHelper.getAttrColor(context, R.attr.jd_skin_consultant_text_selected))
            binding.btnNextQuestion
                .setTextColor(QMUIResHelper.getAttrColor(context, R.attr.jd_skin_consultant_recommend_btn_text))
            binding.btnNextQuestion.skin {
                background(R.attr.jd_skin_consultant_text_selected)
                textColor(R.attr.jd_skin_consultant_recommend_btn_text)
            }
        } else {
            binding.btnNextQuestion
                .setBackgroundColor(
                    QMUIResHelper.getAttrColor(context, R.attr.jd_skin_consultant_answer_btn_bg_un_enable)
                )
            binding.btnNextQuestion
                .setTextColor(
                    QMUIResHelper.getAttrColor(context, R.attr.jd_skin_consultant_answer_btn_text_un_enable)
                )
            binding.btnNextQuestion.skin {
                background(R.attr.jd_skin_consultant_answer_btn_bg_un_enable)
                textColor(R.attr.jd_skin_consultant_answer_btn_text_un_enable)
            }
        }
    }

    /**
     * true shows the next-question text, false shows the commit text for the last question.
     */
    fun judgeNextBtnText(hasNext: Boolean): JDConsultantAQBottomView {
        if (hasNext) {
            setNextBtnText(R.string.consultant_next_question)
        } else {
            setNextBtnText(R.string.consultant_commit)
        }
        return this
    }

    fun setNextBtnText(@StringRes strId: Int): JDConsultantAQBottomView {
        binding.btnNextQuestion.text = context.getString(strId)
        return this
    }

    /**
     * If both values are null or empty, the divider, text and image are all hidden and the method
     * returns early. If tips is "x" and bottomImage is null, the divider and text are shown and
     * only the image stays hidden.
     */
    fun setHeartwarmingTips(tips: String?, bottomImage: String?): JDConsultantAQBottomView {
        if (tips.isNullOrEmpty() && bottomImage.isNullOrEmpty()) {
            binding.tvHeartwarmingTips.visibility = View.INVISIBLE
            binding.ivBottomDivider.visibility = View.INVISIBLE
            binding.ivBottomDog.visibility = View.INVISIBLE
            return this
        } else {
            binding.ivBottomDivider.visibility = View.VISIBLE
        }
        if (tips.isNullOrEmpty()) {
            binding.tvHeartwarmingTips.visibility = View.INVISIBLE
        } else {
            binding.tvHeartwarmingTips.visibility = View.VISIBLE
            binding.tvHeartwarmingTips.text = tips
        }

        if (bottomImage.isNullOrEmpty()) {
            binding.ivBottomDog.visibility = View.INVISIBLE
        } else {
            binding.ivBottomDog.visibility = View.VISIBLE
            // The stored value is passed through JDNetwork.getImageURL before the image is loaded.
            binding.ivBottomDog.loadImage(JDNetwork.getImageURL(bottomImage))
        }
        return this
    }
}
