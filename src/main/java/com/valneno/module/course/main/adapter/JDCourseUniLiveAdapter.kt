/*
 * Binds live-course cards in a horizontal list, choosing card width and margins from the item
 * count and the item's position. Each card shows a static cover or an inline player, depending on
 * whether the stream is vertical, landscape or not playing. Taps on the button and on the card are
 * tracked and then either subscribe the user through the fragment's view model or open the live
 * details route. When the player reports certain events, the item's pull URL is cleared and the
 * row is rebound, so it is drawn again from its updated data.
 */
package com.valneno.module.course.main.adapter

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.valneno.module.course.main.JDCourseMainViewModel
import com.valneno.module.course.main.JDCourseNewMainFragment
import com.valneno.module.course.main.model.JDCourseUniLiveData
import com.valneno.module.course.main.utils.JDCourseUniTrack
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdCourseUniItemLiveListItemBinding
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.router.QSRouters
import com.open.qskit.utils.QSToastUtil

class JDCourseUniLiveAdapter constructor(private val fragment: JDCourseNewMainFragment) :
    BaseSingleTypeAdapter<JDCourseUniLiveData, JdCourseUniItemLiveListItemBinding>() {

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdCourseUniItemLiveListItemBinding,
        data: JDCourseUniLiveData,
        position: Int
    ) {
        // The delegate is declared on every bind, but the fragment-scoped view model is only
        // resolved when it is first read inside the subscribe callback.
        val viewModel: JDCourseMainViewModel by fragment.viewModels()
        (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // With several items each card has a fixed width of 323dp, and the 20dp outer margins
            // go only on the ends; for 3 items, position 0 gets start 20 and end 0, position 1
            // gets start 12 and end 0, and position 2 gets start 12 and end 20. A lone card fills
            // the width instead, with 20dp on both sides.
            if (items.size > 1) {
                width = 323.dp2px()
                if (position == 0) {
                    marginStart = 20.dp2px()
                } else {
                    marginStart = 12.dp2px()
                }
                if (position == items.size - 1) {
                    marginEnd = 20.dp2px()
                } else {
                    marginEnd = 0
                }
            } else {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                marginStart = 20.dp2px()
                marginEnd = 20.dp2px()
            }
        }
        binding.textUniLiveStatus.text = data.liveTitleDate()
        // The right-hand status label, used by the vertical layout, gets the same date text as the
        // top label.
        binding.textUniLiveStatusRight.setText(data.liveTitleDate())
        binding.imgUniLive.loadImage(data.listImg ?: "")
        binding.textUniLiveTitle.text = data.liveName ?: ""
        binding.textUniLivePersonNum.text = data.livePeopleStr()
        binding.btUniLive.text = data.liveButtonStr()
        // Vertical is checked before landscape, so an item matching both takes the vertical
        // layout.
        if (data.verticalLiving()) {
            // In the vertical layout the status row moves to the right side, the cover gives way
            // to the player, and the image block gets 10dp above and below.
            binding.layoutHorizontalTop.visibility = View.GONE
            binding.layoutRightLiveStatus.visibility = View.VISIBLE
            binding.imgUniLivingGifRight.setSkinSrc(
                R.drawable.jd_course_uni_live_light_gif,
                R.drawable.jd_course_uni_live_night_gif,
                true
            )
            binding.imgUniLive.visibility = View.GONE
            binding.liveView.visibility = View.VISIBLE
            setLiveView(data, binding, position)
            (binding.layoutLiveImg.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = 10.dp2px()
                bottomMargin = 10.dp2px()
            }
        } else if (data.landscapeLiving()) {
            binding.layoutHorizontalTop.visibility = View.VISIBLE
            binding.layoutRightLiveStatus.visibility = View.GONE
            // In the landscape layout the live animation is shown without checking isLiving,
            // because this branch is already a living case.
            binding.imgUniLivingGif.visibility = View.VISIBLE
            binding.imgUniLivingGif.setSkinSrc(
                R.drawable.jd_course_uni_live_light_gif,
                R.drawable.jd_course_uni_live_night_gif,
                true
            )
            binding.imgUniLive.visibility = View.GONE
            binding.liveView.visibility = View.VISIBLE
            setLiveView(data, binding, position)
            (binding.layoutLiveImg.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = 12.dp2px()
                bottomMargin = 0
            }
        } else {
            binding.layoutHorizontalTop.visibility = View.VISIBLE
            binding.layoutRightLiveStatus.visibility = View.GONE
            // In the non-playing layout the cover image is shown, the player is hidden, and the
            // animation appears only while the item is living.
            binding.imgUniLivingGif.visibility = if (data.isLiving()) View.VISIBLE else View.GONE
            binding.imgUniLivingGif.setSkinSrc(
                R.drawable.jd_course_uni_live_light_gif,
                R.drawable.jd_course_uni_live_night_gif,
                true
            )
            binding.imgUniLive.visibility = View.VISIBLE
            binding.liveView.visibility = View.GONE
            binding.imgUniLivingGif.visibility = if (data.isLiving()) View.VISIBLE else View.GONE
            (binding.layoutLiveImg.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = 12.dp2px()
                bottomMargin = 0
            }
        }
        // Before the live starts, the button only acts when subscribed is exactly false, so a null
        // or true value makes the tap do nothing. After the start, it opens the details page.
        binding.btUniLive.onClick {
            if (data.isLiveNoStart()) {
                if (data.subscribed == false) {
                    JDCourseUniTrack.trackButtonClick(it, "subscribe", data.liveName ?: "")
                    JDCourseUniTrack.trackCommonModule(
                        it,
                        "course_live",
                        data.liveName ?: "",
                        "ops_2047",
                        data.liveRoomId ?: ""
                    )
                    // The subscribe request is wrapped in JDUserHelper.byLogin and observed with
                    // the fragment as lifecycle owner.
                    JDUserHelper.byLogin(context) {
                        viewModel.subscribeLive(data.liveRoomId)
                            .observe(fragment) {
                                // A loading-state callback is attached to the observed result, and
                                // the success and fail handlers then show a toast.
                                addCallback(UiLoadingStateCallback())
                                onSuccess {
                                    QSToastUtil.show("预约成功，请关注开播提醒")
                                    // The data is marked as subscribed and the button text changes.
                                    data.subscribed = true
                                    binding.btUniLive.text = "已预约"
                                }
                                onFail {
                                    QSToastUtil.show(it.message)
                                }
                            }
                    }
                }
            } else {
                // The view tap is tracked with attr2 fixed to "1", while the card tap below
                // derives attr2 from livingReal.
                JDCourseUniTrack.trackButtonClick(
                    it,
                    "view",
                    data.liveName ?: "",
                    attr2 = "1"
                )
                JDCourseUniTrack.trackCommonModule(
                    it,
                    "course_live",
                    data.liveName ?: "",
                    "ops_2047",
                    data.liveRoomId ?: ""
                )
                QSRouters.build(context)
                    .parameter("jdxl_utm_source", "ops_2047")
                    .navigation("/native_live_details?liveRoomId=${data.liveRoomId}")
            }
        }
        // A tap anywhere on the card opens the same details route as the button's after-start
        // branch.
        binding.root.onClick {
            JDCourseUniTrack.trackButtonClick(
                it,
                "card",
                data.liveName ?: "",
                attr2 = if (data.livingReal()) "1" else "0"
            )
            JDCourseUniTrack.trackCommonModule(
                it,
                "course_live",
                data.liveName ?: "",
                "ops_2047",
                data.liveRoomId ?: ""
            )
            QSRouters.build(context)
                .parameter("jdxl_utm_source", "ops_2047")
                .navigation("/native_live_details?liveRoomId=${data.liveRoomId}")
        }
        // An exposure event for the card is sent to the fragment's exposure tracker on every bind,
        // with the room id or an empty string.
        fragment.exposure.display(
            binding.root,
            "ops_2047",
            0,
            data.liveRoomId ?: "",
            "course"
        )
    }

    /**
     * Playback starts only when livingReal is true. Otherwise the player view keeps whatever
     * visibility the caller gave it, and no stream is started.
     */
    private fun setLiveView(
        data: JDCourseUniLiveData,
        binding: JdCourseUniItemLiveListItemBinding,
        position: Int
    ) {
        if (data.livingReal()) {
            binding.liveView.setData(data)
            binding.liveView.startPlay(data.pullUrl ?: "")
            // The callback replaces any earlier one on this player view, so a recycled view
            // reports only for the item it was last bound to.
            binding.liveView.onPlayEventCallback = { event, _ ->
                // On these player events, drop the pull URL and rebind the item
                if (event == -2301 || event == 2006) {
                    data.pullUrl = null
                    // The position is looked up again when the event arrives.
                    val index = items.indexOf(data)
                    // indexOf returns -1 when the item is no longer in the list, and in that case
                    // no rebind is requested.
                    if (index >= 0) {
                        notifyItemChanged(index)
                    }
                }
            }
        }
    }

}
