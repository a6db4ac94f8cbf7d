/*
 * Bottom bar for a question page with previous and next buttons, an optional tip text and an
 * optional image. Button clicks and the 500 ms auto-advance share the stored onNext callback and
 * mPosition. Each click cancels any pending auto-advance before running its callback. Most setters
 * return the view so calls can be chained.
 */
package com.valneno.smileback.consult.main.recommend.answer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import com.valneno.smileback.R
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.io
import com.open.qskit.extension.main
import com.open.qskit.utils.GlideUtils
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.util.QMUIResHelper
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.consult_view_rmd_aq_bottom.view.*

public class JDConsultantAQBottomView constructor(context: Context, attributeSet: AttributeSet? = null) : QMUIConstraintLayout(context, attributeSet) {

    // Index passed to onNext; IAQView.setData copies each new position here.
    public var mPosition: Int = 0
    private var onPre: (() -> Unit)? = null
    private var onNext: ((postion: Int) -> Unit)? = null

    // Cleared by cancelDelayDoNext so that a queued tick skips onNext; delayDoNext sets it back to
    // true.
    private var canDoDelayNext = true
    public var nexBtnEnable = true

    init {
        LayoutInflater.from(context).inflate(R.layout.consult_view_rmd_aq_bottom, this)
        nexBtnEnable = true
    }

    public fun setBtnClick(onPre: () -> Unit, onNext: (position: Int) -> Unit) {
        setPerBtnClick(onPre)
        setNextBtnClick(onNext)
    }

    public fun setPerBtnClick(onPre: () -> Unit) {
        this.onPre = onPre
        btnPreQuestion.onClick {
            // Drops any pending auto-advance so that onPre is not followed by a delayed onNext.
            cancelDelayDoNext()
            onPre()
        }
    }

    public fun setNextBtnClick(onNext: (position: Int) -> Unit) {
        this.onNext = onNext
        btnNextQuestion.onClick {
            cancelDelayDoNext()
            onNext(mPosition)
        }
    }

    private var delayNextDisposable: Disposable? = null

    // Moves on to the next question after 500 ms unless cancelled first
    public fun delayDoNext() {
        cancelDelayDoNext()

        // interval followed by take(1) yields a single emission after 500 ms, so each call runs
        // onNext at most once.
        delayNextDisposable = Observable.interval(500, TimeUnit.MILLISECONDS)
                .take(1)
                .io()
                .main()
                .subscribe {
                    if (canDoDelayNext) {
                        onNext?.invoke(mPosition)
                    }
                    // Cleared after firing so that a later cancel has nothing to dispose.
                    delayNextDisposable = null
                }
        // The cancel at the top left this false, so it is set back here; without it the timer
        // would fire but skip onNext.
        canDoDelayNext = true
    }

    public fun cancelDelayDoNext() {
        canDoDelayNext = false
        delayNextDisposable?.dispose()
        delayNextDisposable = null
    }

    public fun setPreBtnShow(show: Boolean): JDConsultantAQBottomView {
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        btnPreQuestion.visibility = if (!show) View.INVISIBLE else View.VISIBLE
        return this
    }

    public fun setNextBtnShow(show: Boolean): JDConsultantAQBottomView {
        btnNextQuestion.visibility = if (!show) View.INVISIBLE else View.VISIBLE
        return this
    }

    public fun setNextBtnEnable(enable: Boolean) {
        // Only the stored flag and the colours change here; the click handler set in
        // setNextBtnClick does not read nexBtnEnable.
        nexBtnEnable = enable
        if (enable) {
            // The colours are applied now and also registered with the QMUI skin, so a skin switch
            // re-applies the same attributes.
            btnNextQuestion.setBackgroundColor(QMUIResHelper.getAttrColor(context, R.attr.jd_skin_consultant_text_selected))
            btnNextQuestion.setTextColor(QMUIResHelper.getAttrColor(context, R.attr.jd_skin_consultant_recommend_btn_text))
            btnNextQuestion.skin {
                background(R.attr.jd_skin_consultant_text_selected)
                textColor(R.attr.jd_skin_consultant_recommend_btn_text)
            }
        } else {
            btnNextQuestion.setBackgroundColor(QMUIResHelper.getAttrColor(context, R.attr.jd_skin_consultant_answer_btn_bg_un_enable))
            btnNextQuestion.setTextColor(QMUIResHelper.getAttrColor(context, R.attr.jd_skin_consultant_answer_btn_text_un_enable))
            btnNextQuestion.skin {
                background(R.attr.jd_skin_consultant_answer_btn_bg_un_enable)
                textColor(R.attr.jd_skin_consultant_answer_btn_text_un_enable)
            }
        }
    }

    public fun judgeNextBtnText(hasNext: Boolean): JDConsultantAQBottomView {
        // false switches the label to the commit string.
        if (hasNext) {
            setNextBtnText(R.string.consultant_next_question)
        } else {
            setNextBtnText(R.string.consultant_commit)
        }
        return this
    }

    public fun setNextBtnText(@StringRes strId: Int): JDConsultantAQBottomView {
        btnNextQuestion.text = context.getString(strId)
        return this
    }

    public fun setHeartwarmingTips(tips: String?, bottomImage: String?): JDConsultantAQBottomView {
        // When both are null or empty, the tip, divider and image are hidden; INVISIBLE keeps
        // their space.
        if (tips.isNullOrEmpty() && bottomImage.isNullOrEmpty()) {
            tvHeartwarmingTips.visibility = View.INVISIBLE
            ivBottomDivider.visibility = View.INVISIBLE
            ivBottomDog.visibility = View.INVISIBLE
            return this
        }

        // The divider shows if either value is present; for example, tips "Hi" with a null image
        // shows the divider and text but hides the image.
        ivBottomDivider.visibility = View.VISIBLE
        if (tips.isNullOrEmpty()) {
            tvHeartwarmingTips.visibility = View.INVISIBLE
        } else {
            tvHeartwarmingTips.visibility = View.VISIBLE
            tvHeartwarmingTips.text = tips
        }
        if (bottomImage.isNullOrEmpty()) {
            ivBottomDog.visibility = View.INVISIBLE
        } else {
            ivBottomDog.visibility = View.VISIBLE
            // The image value is passed through JDNetwork.getImageURL before Glide loads it.
            GlideUtils.loadImage(ivBottomDog, JDNetwork.getImageURL(bottomImage))
        }

        return this
    }
}
