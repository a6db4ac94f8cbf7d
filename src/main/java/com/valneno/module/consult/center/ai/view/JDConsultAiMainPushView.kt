/*
 * Shows one dismissible push card at the top of the AI consult screen, choosing one of three
 * layouts ("recommend", "widget", "letter") from the supportCardType of the push data. When the
 * type is unchanged, setData rebinds the binding already on screen. Otherwise it drops the old
 * card, inflates the new binding, wires its buttons and slides the card down into place. Button
 * handlers send tracking events and most end in closeCurrentPush, which tells the view model which
 * push was dismissed; clearContent then resets pushData, currentBinding and currentShowPushType
 * together and hides the view. vm, trackHelper and trackerExposure are set from outside, and while
 * they are null the calls through them are skipped.
 */
package com.valneno.module.consult.center.ai.view

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.valneno.module.common.dialog.center.JDSkinCenterDialog
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.ai_message.list.model.JDConsultAiMessageListData
import com.valneno.module.consult.archives.viewmodel.JDConsultSafetyCodeHelper
import com.valneno.module.consult.center.ai.JDConsultMainAiViewModel
import com.valneno.module.consult.center.ai.dialog.JDConsultAiMainExpertClosePop
import com.valneno.module.consult.center.ai.dialog.JDConsultAiMainMatchExpertDialog
import com.valneno.module.consult.center.ai.model.JDConsultAiMainPush
import com.valneno.module.mine.guide.dialog.JDMineGuideWidgetDialog
import com.valneno.smileback.databinding.JdConsultAiMainPushExpertViewBinding
import com.valneno.smileback.databinding.JdConsultAiMainPushMsgViewBinding
import com.valneno.smileback.databinding.JdConsultAiMainPushWidgetViewBinding
import com.valneno.smileback.databinding.JdConsultAiMessageOpenUnreadDialogBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.extension.taskUi
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerExposure

class JDConsultAiMainPushView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    /**
     * Latest data passed to setData. Click handlers read it when clicked, so they see any later
     * refresh of the same card type.
     */
    var pushData: JDConsultAiMainPush? = null
    /**
     * Binding of the card now attached. Its concrete class must match currentShowPushType, because
     * setData casts it by that type when refreshing in place.
     */
    var currentBinding: ViewBinding? = null
    var currentShowPushType: String? = null
    var vm: JDConsultMainAiViewModel? = null
    var trackHelper: JDConsultTrackHelper? = null
    var trackerExposure: QSTrackerExposure? = null

    init {
        // 拦截点击, 避免穿透到下层
        onClick { }
    }

    /**
     *  展示 widget、recommend 或 letter 推送
     */
    fun setData(data: JDConsultAiMainPush?) {
        // Null data or a missing card type means there is nothing to show, so the view is emptied
        // and hidden rather than keeping an old card.
        if (data?.supportCardType == null) {
            clearContent()
            return
        }
        pushData = data
        setVisibility(View.VISIBLE)
        // The same type is already shown, so only texts and avatars are rebound, with no inflation
        // and no slide-in. The exposure tracking inside setExpertPush and setLetterPush still
        // fires on each such refresh.
        if (currentShowPushType == data.supportCardType && currentBinding != null) {
            when (data.supportCardType) {
                "recommend" -> setExpertPush(currentBinding as? JdConsultAiMainPushExpertViewBinding)
                "widget" -> setWidgetPush(currentBinding as? JdConsultAiMainPushWidgetViewBinding)
                "letter" -> setLetterPush(currentBinding as? JdConsultAiMainPushMsgViewBinding)
                else -> Unit
            }
            return
        }
        currentShowPushType = data.supportCardType
        removeAllViews()
        // Zero width and height with start and end tied to this view make the card fill its width.
        // The height comes from WRAP_CONTENT or from the ratio set per type below.
        val params = ConstraintLayout.LayoutParams(0, 0).apply {
            topToTop = id
            startToStart = id
            endToEnd = id
        }
        when (data.supportCardType) {
            "recommend" -> {
                val binding = JdConsultAiMainPushExpertViewBinding.inflate(
                    LayoutInflater.from(context)
                ).apply {
                    setExpertPush(this)
                    btnRead.onClick {
                        trackHelper?.trackButtonClick("counselor_check_out")
                        trackHelper?.trackSelfActionClick(it, null, null, "counselor_check_out")
                        // The dialog's callback passes a reason string, which closeCurrentPush
                        // forwards to closeExpertsPush.
                        JDConsultAiMainMatchExpertDialog(context, pushData?.recommendInfo, trackHelper) {
                            closeCurrentPush(it)
                        }.show()
                    }
                    btnClose.onClick {
                        trackHelper?.trackButtonClick("counselor_notinterested")
                        trackHelper?.trackSelfActionClick(it, null, null, "counselor_notinterested")
                        // The close popup also hands its chosen reason to closeCurrentPush.
                        JDConsultAiMainExpertClosePop().showPop(it) {
                            closeCurrentPush(it)
                        }
                    }
                }
                currentBinding = binding
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            "widget" -> {
                val binding = JdConsultAiMainPushWidgetViewBinding.inflate(
                    LayoutInflater.from(context)
                ).apply {
                    setWidgetPush(this)
                    btnRead.onClick {
                        trackHelper?.trackButtonClick("widget_check_out")
                        trackHelper?.trackSelfActionClick(it, null, null, "widget_check_out")
                        JDMineGuideWidgetDialog(context, {
                            trackHelper?.trackButtonClick("widget_add")
                            trackHelper?.trackSelfActionClick(it, null, null, "widget_add")

                        }, {
                            trackHelper?.trackButtonClick("widget_wait")
                            trackHelper?.trackSelfActionClick(it, null, null, "widget_wait")
                        }).show()
                    }
                    ivClose.onClick {
                        trackHelper?.trackButtonClick("widget_x")
                        trackHelper?.trackSelfActionClick(it, null, null, "widget_x")
                        closeCurrentPush()
                    }
                }
                currentBinding = binding
                // Height follows width at 325:116. For example, a card 650px wide gets a height of
                // 232px.
                params.dimensionRatio = "325:116"
            }

            "letter" -> {
                val binding = JdConsultAiMainPushMsgViewBinding.inflate(
                    LayoutInflater.from(context)
                ).apply {
                    setLetterPush(this)
                    btnClose.onClick {
                        trackHelper?.trackButtonClick("read_later")
                        trackHelper?.trackSelfActionClick(it, null, null, "read_later")
                        closeCurrentPush()
                    }
                    btnRead.onClick {
                        trackHelper?.trackButtonClick("read_incoming")
                        trackHelper?.trackSelfActionClick(it, null, null, "read_incoming")
                        // The letter opens only from inside the callback that callByFreud invokes.
                        JDConsultSafetyCodeHelper().callByFreud(context) {
                            openUnreadMsg()
                        }
                    }
                }
                currentBinding = binding
                params.dimensionRatio = "325:116"
            }

            else -> Unit
        }
        // The card is added invisible, and its offset is set in post because height is known only
        // after layout. It then starts one full height above its place and slides to 0 over 200
        // ms. The inner post starts the animation on the frame after it becomes visible.
        currentBinding?.root?.apply {
            visibility = INVISIBLE
            addView(this, params)
            post {
                translationY = -height.toFloat()
                visibility = VISIBLE
                post {
                    animate().translationY(0f).setDuration(200).start()
                }
            }
        }
    }

    /**
     * 关闭当前推送
     * reason: 专家不合适的原因
     */
    fun closeCurrentPush(reason: String? = null) {
        // The view model is told about the dismissal before any exit animation runs.
        when (currentShowPushType) {
            "recommend" -> {
                vm?.closeExpertsPush(pushData?.recommendInfo, reason)
            }

            "widget" -> vm?.closeWidgetPush()
            "letter" -> vm?.closeLetterPush()
            else -> Unit
        }
        currentBinding?.root?.apply {
            // A letter card shrinks and fades over 200 ms toward a point 20dp from its right edge
            // and 30dp from its top, and clears only when the animation ends. At 3x density with a
            // width of 1000px, pivotX is 940. Other types clear at once.
            if(currentShowPushType == "letter"){
                pivotX = (width - dp2px(20)).toFloat()
                pivotY = dp2px(30).toFloat()
                animate().scaleX(0f).scaleY(0f).alpha(0f).withEndAction {
                    clearContent()
                }.setDuration(200).start()
                // Returns from closeCurrentPush itself, so the immediate clearContent below is
                // skipped for letters.
                return
            }
           clearContent()
        }
    }

    /**
     *  销毁信件推送,widget,expert
     */
    private fun clearContent() {
        // All three state fields are reset together so that the next setData inflates a fresh card
        // instead of refreshing.
        currentShowPushType = null
        currentBinding = null
        pushData = null
        removeAllViews()
        // GONE makes the empty push view take no space in the layout.
        setVisibility(View.GONE)
    }


    /**
     *  设置信件展示
     */
    private fun setLetterPush(binding: JdConsultAiMainPushMsgViewBinding?) {
        // Letter cards show only text, while widget cards use both title and text.
        binding?.tvTitle?.text = pushData?.text
        trackHelper?.trackEventClick("ServerAction") {
            putAny("section_name", listOf("mail_card_exposure"))
        }
        trackerExposure?.displayAndReport(
            "consult",
            0,
            "1",
            "mail_card_exposure"
        )
    }

    /**
     *  设置顾问展示
     */
    private fun setExpertPush(binding: JdConsultAiMainPushExpertViewBinding?) {
        binding?.apply {
            tvTitle.setText(pushData?.text)
            // Up to three avatars come from the first three recommendations. If the list has two
            // entries, avatar3 is hidden.
            setExpertPushAvatarView(avatar1, pushData?.recommendInfo?.recommendListVos?.getOrNull(0)?.thumbUrl)
            setExpertPushAvatarView(avatar2, pushData?.recommendInfo?.recommendListVos?.getOrNull(1)?.thumbUrl)
            setExpertPushAvatarView(avatar3, pushData?.recommendInfo?.recommendListVos?.getOrNull(2)?.thumbUrl)
            trackHelper?.trackEventClick("ServerAction") {
                putAny("section_name", listOf("counselor_card_exposure"))
            }
            trackerExposure?.displayAndReport(
                "consult",
                0,
                "1",
                "counselor_card_exposure"
            )
        }
    }

    private fun setExpertPushAvatarView(view: ImageView, avatarUrl: String?) {
        // A null or empty URL hides the slot instead of loading a blank image.
        if (avatarUrl.isNullOrEmpty()) {
            view.setVisibility(View.GONE)
        } else {
            view.setVisibility(View.VISIBLE)
            view.loadImage(avatarUrl)
        }
    }

    /**
     *  设置Widget展示
     */
    private fun setWidgetPush(binding: JdConsultAiMainPushWidgetViewBinding?) {
        binding?.tvTitle?.text = pushData?.title
        binding?.tvDesc?.text = pushData?.text
    }

    /**
     *  查看信件详情
     */
    private fun openUnreadMsg() {
        // Without a letterId, no dialog is shown and nothing happens.
        val letterId = pushData?.letterId ?: return
        val openUnreadDialogBinding = JdConsultAiMessageOpenUnreadDialogBinding.inflate(
            LayoutInflater.from(context)
        )
        // The dialog cannot be cancelled by the user, so it stays until the animation end listener
        // dismisses it.
        val dialog = JDSkinCenterDialog.viewBuilder(context).addContentView(openUnreadDialogBinding.root)
            .setCancelable(false)
            .setCanceledOnTouchOutside(false).show()
        // Filled asynchronously by the letterDetail task and read only when the animation ends. If
        // it is still null then, the route opens without a "detail" entry in its bundle.
        var detail: JDConsultAiMessageListData.JDConsultAiMessageListVo? = null
        vm?.letterDetail(letterId)?.taskUi {
            onSuccess {
                detail = it
            }
        }
        // The listener is attached and playback starts in post, after the dialog content has been
        // attached.
        openUnreadDialogBinding.root.post {
            openUnreadDialogBinding.animView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit

                override fun onAnimationEnd(animation: Animator) {
                    // Navigation goes to the letter page with letterId in the path and
                    // "ignoresafecode" set. The push is then closed, which runs the letter shrink
                    // animation, and the dialog is dismissed.
                    QSRouters.build(context).openBefore {
                        detail?.let { vo -> it.bundle.putParcelable("detail", vo) }
                        it.bundle.putBoolean("ignoresafecode", true)
                        null
                    }.navigation("/artificial/letters/$letterId")
                    closeCurrentPush()
                    dialog.dismiss()
                }

                override fun onAnimationCancel(animation: Animator) = Unit

                override fun onAnimationRepeat(animation: Animator) = Unit
            })
            openUnreadDialogBinding.animView.playAnimation()
        }
    }
}
