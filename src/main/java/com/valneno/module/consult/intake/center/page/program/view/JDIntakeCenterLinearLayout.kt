/*
 * Hosts a pager of exercise cards beside a lock tip panel. When the pager is on its last page, a
 * further leftward drag scrolls the content container by the finger's movement, up to the tip's
 * width, and releasing animates it back to zero. Touch handling lives in dispatchTouchEvent;
 * onInterceptTouchEvent and onTouchEvent consume events while the content is offset. setShowData
 * binds the data and sets a finished flag, and while that flag is true every touch override falls
 * back to default behaviour. A one-time hint animation, gated by a stored preference, shows the
 * drag, and setHeightOffset sizes the tip, the pager and this view.
 */
package com.valneno.module.consult.intake.center.page.program.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ThreadUtils
import com.valneno.module.consult.intake.center.bean.JDIntakeJourneyStage
import com.valneno.module.consult.intake.center.page.program.adapter.JDIntakeExerciseCardPageAdapter
import com.valneno.smileback.R
import com.valneno.smileback.utils.SharedPreUtils
import com.open.qskit.extension.dp2px
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIViewPager

class JDIntakeCenterLinearLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : QMUILinearLayout(context, attributeSet) {

    /**
     * Receives the selected page position and the adapter's page count, or 0 for the count when no
     * adapter has been set yet.
     */
    var onSelectChanged: ((Int, Int) -> Unit)? = null
    private val screenWidth by lazy { QMUIDisplayHelper.getScreenWidth(context) }
    /**
     * Extra width added to the content container past the screen edge.
     */
    private val outTipWidth by lazy { dp2px(35) }
    /**
     * Caps the leftward content scroll at the lock tip's width; it is read once on first use and
     * then cached.
     */
    private val maxScrollX by lazy { findViewById<LinearLayout>(R.id.layoutLockTip).width }
    /**
     * Held so a new touch down can stop a running snap-back.
     */
    private var resetAnim: ValueAnimator? = null
    private var exerciseAdapter: JDIntakeExerciseCardPageAdapter? = null
    private var intakeIsFinish: Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.consult_view_intake_center_assess, this)
        orientation = HORIZONTAL
        // Content becomes screen width plus 35dp, so part of it starts offscreen on the right.
        val layoutParams = findViewById<LinearLayout>(R.id.layoutContent).layoutParams
        layoutParams?.apply {
            width = screenWidth + outTipWidth
        }
        val viewPager = findViewById<QMUIViewPager>(R.id.vpExercise)
        // The pager takes exactly one screen width, so the rest of the content lies past the
        // screen until it is scrolled.
        viewPager.layoutParams.apply {
            width = screenWidth
        }
        val exerciseVP = findViewById<QMUIViewPager>(R.id.vpExercise)
        exerciseVP.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                //do nothing
            }

            // Example: selecting index 2 of a five-page adapter invokes the callback with (2, 5).
            override fun onPageSelected(position: Int) {
                onSelectChanged?.invoke(position, exerciseAdapter?.getCount() ?: 0)
            }

            override fun onPageScrollStateChanged(state: Int) {
                //do nothing
            }
        })
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null || intakeIsFinish) {
            return super.onTouchEvent(ev)
        }
        // While the content is offset, this view consumes the event itself.
        if (findViewById<LinearLayout>(R.id.layoutContent).scrollX > 0) {
            return true
        }
        return super.onTouchEvent(ev)
    }

    /**
     * Last raw coordinates, overwritten on every move so that dX and dY are per-event deltas.
     */
    var preX = 0f
    var preY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null || intakeIsFinish) {
            return super.dispatchTouchEvent(ev)
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Stopping the snap-back lets the user catch the content mid-animation.
                cancelResetAnim()
                preX = ev.rawX
                preY = ev.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                val rawX = ev.rawX
                val rawY = ev.rawY
                val dX = rawX - preX
                val dY = rawY - preY
                // True when the finger moves left, which reveals more of the tip.
                val left = (rawX < preX)
                preX = rawX
                preY = rawY
                // For a mostly vertical move, the event is swallowed and the parent blocked only
                // while the content is offset; otherwise it passes on normally.
                if (Math.abs(dY) > Math.abs(dX)) {
                    if (findViewById<LinearLayout>(R.id.layoutContent).scrollX > 0) {
                        parent?.requestDisallowInterceptTouchEvent(true)
                        return true
                    } else {
                        return super.dispatchTouchEvent(ev)
                    }
                }
                // A horizontal drag keeps the parent from intercepting the rest of the gesture.
                this.parent?.requestDisallowInterceptTouchEvent(true)
                if (left) {
                    // canScrollHorizontally(1) is false only on the last page, so only then does
                    // the drag move the content. Example: scrollX 50, dX -30, maxScrollX 70 gives
                    // 80, which is clamped to 70.
                    if (!findViewById<QMUIViewPager>(R.id.vpExercise).canScrollHorizontally(1)) {
                        if (findViewById<LinearLayout>(R.id.layoutContent).scrollX < maxScrollX) {
                            val contentQMUIView = findViewById<LinearLayout>(R.id.layoutContent)
                            val finalScrollX = (contentQMUIView.scrollX + Math.abs(dX)).toInt()
                            val contentX = if (finalScrollX > maxScrollX) maxScrollX else finalScrollX
                            findViewById<LinearLayout>(R.id.layoutContent).scrollTo(contentX, 0)
                        }
                        return true
                    } else {
                        // Before the last page, the pager gets the event unless the content is
                        // still offset.
                        if (findViewById<LinearLayout>(R.id.layoutContent).scrollX > 0) {
                            return true
                        } else {
                            return super.dispatchTouchEvent(ev)
                        }
                    }
                } else {
                    // A rightward move with the content offset scrolls it back by |dX|, clamped at
                    // 0. Example: scrollX 20 and dX 30 give -10, which becomes 0.
                    if (findViewById<LinearLayout>(R.id.layoutContent).scrollX > 0) {
                        val finalDX = Math.abs(dX)
                        val finalScrollX = (findViewById<LinearLayout>(R.id.layoutContent).scrollX - finalDX).toInt()
                        val contentX = if (finalScrollX < 0) 0 else finalScrollX
                        findViewById<LinearLayout>(R.id.layoutContent).scrollTo(contentX, 0)
                        return true
                    } else {
                        if (findViewById<LinearLayout>(R.id.layoutContent).scrollX > 0) {
                            return true
                        } else {
                            return super.dispatchTouchEvent(ev)
                        }
                    }
                }
            }
            // Releasing or cancelling snaps the content back before the event goes on to the
            // children.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                judgeContentReset()
                return super.dispatchTouchEvent(ev)
            }
            else -> return super.dispatchTouchEvent(ev)
        }

        // Only ACTION_DOWN reaches here, after the start point is recorded.
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null || intakeIsFinish) {
            return super.onTouchEvent(ev)
        }
        // Once the content is offset, children stop receiving the drag.
        if (findViewById<LinearLayout>(R.id.layoutContent).scrollX > 0) {
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Shows the drag hint: swaps in the hint image, scrolls the content from 0 to 20dp over 400
     * ms, snaps back, then restores the lock image 500 ms later. This animator is not stored in
     * resetAnim, so a touch down does not cancel it.
     */
    fun showScrollTipAnim() {
        val offsetX = dp2px(20)
        findViewById<AppCompatImageView>(R.id.ivPScrollEnd).setImageResource(R.drawable.consult_intake_exercise_tip)
        val scrollXAnim = ValueAnimator.ofInt(0, offsetX)
        scrollXAnim.duration = 400
        scrollXAnim.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
                val value = valueAnimator.animatedValue
                if (value is Int) {
                    findViewById<LinearLayout>(R.id.layoutContent).scrollTo(value, 0)
                }
            }
        })
        scrollXAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                //do nothing
            }

            override fun onAnimationEnd(animator: Animator) {
                scrollXAnim.cancel()
                // Starts the 300 ms return to zero from the 20dp offset.
                judgeContentReset()
                ThreadUtils.runOnUiThreadDelayed({
                    findViewById<AppCompatImageView>(R.id.ivPScrollEnd).setImageResource(R.drawable.consult_intake_exercise_tip_lock)
                }, 500)
            }

            override fun onAnimationCancel(animator: Animator) {
                //do nothing
            }

            override fun onAnimationRepeat(animator: Animator) {
                //do nothing
            }
        })
        scrollXAnim.start()
    }

    /**
     * Animates scrollX from its current value to 0 over 300 ms, e.g. 60 down to 0, and stores the
     * animator in resetAnim. It does nothing when scrollX is already 0.
     */
    private fun judgeContentReset() {
        val contentQMUIView = findViewById<LinearLayout>(R.id.layoutContent)
        val finalScrollX = contentQMUIView.scrollX
        if (finalScrollX != 0) {
            resetAnim = ValueAnimator.ofInt(finalScrollX, 0).apply {
                duration = 300
                addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
                        val value = valueAnimator.animatedValue
                        if (value is Int) {
                            findViewById<LinearLayout>(R.id.layoutContent).scrollTo(value, 0)
                        }
                    }
                })
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        //do nothing
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Drops the reference once the return completes.
                        cancelResetAnim()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        //do nothing
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                        //do nothing
                    }
                })
            }
            resetAnim?.start()
        }
    }

    private fun cancelResetAnim() {
        resetAnim?.cancel()
        resetAnim = null
    }

    /**
     * Stores the finished flag before anything else. A null or empty list hides the view. The
     * adapter is created on the first non-empty call and reused through setNewData after that.
     */
    fun setShowData(journeyStageList: List<JDIntakeJourneyStage>?, isFinish: Boolean) {
        intakeIsFinish = isFinish
        if (journeyStageList == null || journeyStageList.isEmpty()) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            if (exerciseAdapter == null) {
                exerciseAdapter = JDIntakeExerciseCardPageAdapter(journeyStageList)
                val exerciseVP = findViewById<QMUIViewPager>(R.id.vpExercise)
                exerciseVP.adapter = exerciseAdapter
            } else {
                exerciseAdapter?.setNewData(journeyStageList)
            }
            // Posted so the jump runs after the pager has taken the new data; it lands on the last
            // stage without animation.
            findViewById<QMUIViewPager>(R.id.vpExercise).post {
                val exerciseVP = findViewById<QMUIViewPager>(R.id.vpExercise)
                exerciseVP.setCurrentItem(journeyStageList.size - 1, false)
                val scrollKey = "has_show_intake_center_scroll_anim"
                // The preference is set to "1" before scheduling, so the hint plays at most once
                // per stored value, 1.5 s after the jump.
                if (SharedPreUtils.getString(scrollKey, "0") != "1") {
                    SharedPreUtils.putParam(scrollKey, "1")
                    postDelayed({ showScrollTipAnim() }, 1500)
                }
            }
        }
    }

    /**
     * Offsets below 2 count as 2. The tip height is screenWidth*100/375 + 2*94dp + 20dp, and each
     * unit above 2 adds 94dp to the pager and this view. Example at 1080 px width and density 3:
     * 288 + 564 + 60 = 912, so offset 4 gives 912 + 2*282 = 1476.
     */
    fun setHeightOffset(offset: Int) {
        val newOffset = if (offset < 2) 2 else offset
        val singleH = dp2px(94)
        val minHeight = QMUIDisplayHelper.getScreenWidth(context) * 100 / 375 + 2 * singleH + dp2px(20)
        val lockTipQMUIView = findViewById<LinearLayout>(R.id.layoutLockTip)
        val lockTipParams = lockTipQMUIView.layoutParams
        lockTipParams?.apply {
            height = minHeight
        }
        val finalHeight = minHeight + (newOffset - 2) * singleH
        val viewPager = findViewById<QMUIViewPager>(R.id.vpExercise)
        val params = viewPager.layoutParams
        params?.apply {
            height = finalHeight
        }

        val selfParams = this.layoutParams
        selfParams?.apply {
            height = finalHeight
        }
    }
}
