/*
 * Base for one page of a step-by-step question flow: it inflates a container whose bottom bar has
 * previous and next buttons. onBind stores the question list and position, sets up the bottom bar,
 * then calls onChildBind so a subclass can fill in its content. Button clicks pass the bound
 * question and position to the callbacks given to onCreate, and attach and detach events go to
 * overridable hooks.
 */
package com.valneno.module.consult.recommend.answer.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.valneno.module.consult.recommend.answer.model.QuestionAnswerVo
import com.valneno.smileback.databinding.ConsultViewRmdQaBaseContainerBinding

abstract class JDConsultantRecommendQABaseHolder(context: Context) {

    protected val itemBinding = ConsultViewRmdQaBaseContainerBinding.inflate(LayoutInflater.from(context))

    /**
     * 存储题目数据列表，根据 position 取对应的数据
     */
    protected var mQuestions: MutableList<QuestionAnswerVo>? = null

    /**
     * 题目数据，在题目列表的位置
     */
    protected var mData: QuestionAnswerVo? = null
    protected var mPosition: Int = 0

    private var onPreClick: ((View, QuestionAnswerVo?, Int) -> Unit)? = null

    protected var onNextClick: ((View, QuestionAnswerVo?, Int) -> Unit)? = null

    /**
     * 计算需要隐藏的问题下标
     */
    protected var onNeedCountHideQuestion: (() -> Unit)? = null

    fun getView(): View {
        return itemBinding.root
    }

    fun getCommitBtn() = itemBinding.bottomView.getNetBtn()

    /**
     * getOrNull leaves mData null for an out-of-range position instead of throwing. The previous
     * button shows only after the first item, and the next text gets true only on the last item;
     * for example, size 3 and position 2 gives true. A null list counts as size 0.
     */
    fun onBind(questions: MutableList<QuestionAnswerVo>?, mPosition: Int) {
        mQuestions = questions
        mData = questions?.getOrNull(mPosition)
        this.mPosition = mPosition
        itemBinding.bottomView.setPreviousStepVisible(mPosition > 0)
        itemBinding.bottomView.setNextText(mPosition == (mQuestions?.size ?: 0) - 1)
        onChildBind()
    }

    abstract fun onChildBind()

    open fun onViewAttachedToWindow(view: View) {}

    open fun onViewDetachedFromWindow(view: View) {}

    protected fun setNextBtnEnable(enable: Boolean) {
        itemBinding.bottomView.setNextStepEnable(enable)
    }

    /**
     * Uses the same last-item check as onBind, so subclasses can refresh the button text after
     * binding.
     */
    protected fun setNextBtnText() = itemBinding.bottomView.setNextText(mPosition == (mQuestions?.size ?: 0) - 1)

    fun onCreate(onPreClick: (View, QuestionAnswerVo?, Int) -> Unit,
                 onNextClick: (View, QuestionAnswerVo?, Int) -> Unit) {
        this.onPreClick = onPreClick
        this.onNextClick = onNextClick
    }

    /**
     * The click lambdas read mData and mPosition when clicked, so they report the last bound item.
     * Clicks do nothing until onCreate sets the callbacks.
     */
    init {
        itemBinding.bottomView.setBtnClick({ v ->
            onPreClick?.invoke(v, mData, mPosition)
        }, { v ->
            onNextClick?.invoke(v, mData, mPosition)
        })
        itemBinding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                this@JDConsultantRecommendQABaseHolder.onViewAttachedToWindow(v)
            }

            override fun onViewDetachedFromWindow(v: View) {
                this@JDConsultantRecommendQABaseHolder.onViewDetachedFromWindow(v)
            }
        })
    }

    /**
     * A later call replaces the earlier listener.
     */
    fun listenOnCountHideQuestion(listener: () -> Unit) {
        onNeedCountHideQuestion = listener
    }
}
