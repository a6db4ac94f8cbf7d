/*
 * Bottom bar for a question test screen, holding a previous and a next button. Callers register
 * callbacks through setBtnClick and keep mPosition current. They may also call delayDoNext to
 * advance automatically. Any button click first cancels a pending delayed advance, then runs its
 * callback and records tracking. The manual next click and the delayed advance both pass mPosition
 * to the same onNext callback. The show, text and enable setters only change how the buttons look,
 * and most return this so calls can be chained.
 */
package com.valneno.module.course.test.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.StringRes

import com.valneno.module.course.test.JDCourseQATestActivity
import com.valneno.smileback.R
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.open.qskit.extension.io
import com.open.qskit.extension.main
import com.open.qskit.tracker.track.QSTrackerClick
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.util.QMUIResHelper

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.jd_course_qa_test_bottom_view.view.*

class JDCourseQATestBottomView(context: Context, attributeSet: AttributeSet? = null) : QMUIConstraintLayout(context, attributeSet) {

    // Stored so delayDoNext can call it later. It stays null until setNextBtnClick runs, and while
    // it is null the delayed advance does nothing.
    private var onNext: ((Int) -> Unit)? = null
    private var onPre: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_course_qa_test_bottom_view, this)

    }

    /**
     * 是否可以点击下一题按钮
     */
    var nexBtnEnable:Boolean = true
    // Passed unchanged to onNext on both the manual and the delayed path. This view never changes
    // it itself.
    var mPosition:Int = 0

    fun setBtnClick(onPre: () -> Unit, onNext: (position: Int) -> Unit) {
        setPerBtnClick(onPre)
        setNextBtnClick(onNext)
    }

    fun setPerBtnClick(onPre: () -> Unit) {
        this.onPre = onPre
        // The host context must be JDCourseQATestActivity, or this cast throws when the listener
        // is set up.
        var activity=context as JDCourseQATestActivity
        btnPreQuestion.onClick{
            // Clearing the pending timer first stops a delayed next from firing after the user has
            // already gone back.
            cancelDelayDoNext()
            //上一题
            onPre()
            JDTrackButtonClick.track(activity,"返回上一题")
            QSTrackerClick(it).track("course_test_pre")

        }
    }

    fun setNextBtnClick(onNext: (position: Int) -> Unit) {
        this.onNext = onNext
        var activity=context as JDCourseQATestActivity
        btnNextQuestion.onClick{
            cancelDelayDoNext()
            //下一题
            onNext(mPosition)
            JDTrackButtonClick.track(activity,btnNextQuestion.text.toString())
            // The event name is picked by exact text match. Text "下一题" gives "course_test_next",
            // and any other text, such as the commit label, gives "course_test_submit".
            QSTrackerClick(it).track(if (btnNextQuestion.text.toString()=="下一题") "course_test_next" else "course_test_submit")
        }
    }

    //防抖相关
    private var canDoDelayNext = true
    // Holds the pending one-shot timer so a later call can dispose it.
    private var delayNextDisposable: Disposable? = null

    //延时去点击下一题
    fun delayDoNext() {
        //用户点击了选项，应该取消掉之前的延时下一题
        cancelDelayDoNext()
        // Emits a single tick 500 ms later, then completes.
        delayNextDisposable = Observable.interval(500, TimeUnit.MILLISECONDS)
            .take(1).io().main().subscribe {
                //用户在延时的过程中，没有点击前一个题目按钮
                if (canDoDelayNext) {
                    //下一题
                    onNext?.invoke(mPosition)
                    QSTrackerClick(btnNextQuestion).track(if (btnNextQuestion.text.toString()=="下一题") "course_test_next" else "course_test_submit")
                }
                delayNextDisposable = null
            }
        // Set back to true after cancelDelayDoNext set it false, so the timer just scheduled is
        // allowed to fire.
        canDoDelayNext = true
    }

    /**
     * 取消前面执行的延时选项下一题逻辑
     */
    fun cancelDelayDoNext(){
        // The subscriber checks this flag before advancing, so it also stops a tick that is
        // already on its way.
        canDoDelayNext = false
        delayNextDisposable?.dispose()
        delayNextDisposable = null
    }

    /**
     * 设置上一题是否显示
     */
    fun setPreBtnShow(show: Boolean): JDCourseQATestBottomView {
        // INVISIBLE, unlike GONE, keeps the button's space, so the other button does not shift.
        btnPreQuestion.visibility = if (show) View.VISIBLE else View.INVISIBLE
        return this
    }

    /**
     * 控制下一题现实与隐藏
     */
    fun setNextBtnShow(show: Boolean): JDCourseQATestBottomView {
        btnNextQuestion.visibility = if (show) View.VISIBLE else View.INVISIBLE
        return this
    }

    /**
     * 是否可以点击下一题
     */
    fun setNextBtnEnable(enable: Boolean) {
        nexBtnEnable = if (enable) {
            // The colors are applied now and also registered through skin, so the button keeps
            // them after a skin change.
            btnNextQuestion.setBackgroundColor(QMUIResHelper.getAttrColor(context, R.attr.jd_skin_course_main))
            btnNextQuestion.setTextColor(QMUIResHelper.getAttrColor(context, R.attr.jd_skin_course_recommend_btn_text))
            btnNextQuestion.skin {
                background(R.attr.jd_skin_course_main)
                textColor(R.attr.jd_skin_course_recommend_btn_text)
            }
            true
        } else {
            btnNextQuestion.setBackgroundColor(QMUIResHelper.getAttrColor(context, R.attr.jd_skin_course_answer_btn_bg_un_enable))
            btnNextQuestion.setTextColor(QMUIResHelper.getAttrColor(context, R.attr.jd_skin_course_answer_btn_text_un_enable))
            btnNextQuestion.skin {
                background(R.attr.jd_skin_course_answer_btn_bg_un_enable)
                textColor(R.attr.jd_skin_course_answer_btn_text_un_enable)
            }
            false
        }
    }

    /**
     * 判断下个文本
     */
    fun judgeNextBtnText(hasNext: Boolean): JDCourseQATestBottomView {
        if (hasNext) {
            // Only the label changes. The same onNext callback runs for both next and commit.
            setNextBtnText(R.string.consultant_next_question)
        } else {
            setNextBtnText(R.string.consultant_commit)
        }
        return this
    }

    /**
     * 设置下一题按钮文本
     */
    fun setNextBtnText(@StringRes strId: Int): JDCourseQATestBottomView {
        val str = context.getString(strId)
        btnNextQuestion.text = str
        return this
    }
}
