/*
 * Shows a vertical list of the steps in one JourneyMap and handles taps on them. setMapInfo loads
 * the map's steps into the nested Adapter and installs a single click listener. On a tap, the
 * listener shows a toast if the step is locked, or otherwise opens a listen or mixed content
 * screen chosen by stepType. It then notifies onClickItemCallback and sends two tracking events
 * through trackHelper. The Adapter binds each Step to its row, choosing the label, icon and status
 * image from stepType and status. A looping Lottie animation plays only on unlocked rows.
 */
package com.valneno.module.consult.center.room.view.journey

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.airbnb.lottie.LottieDrawable
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.center.room.bean.JDConsultRoomData.HeartRoomVo.JourneyInfoVo.JourneyMap
import com.valneno.module.consult.center.room.bean.JDConsultRoomData.HeartRoomVo.JourneyInfoVo.JourneyMap.Step
import com.valneno.module.consult.journey.content.JDJourneyContentListenActivity
import com.valneno.module.consult.journey.content.JDJourneyContentMixActivity
import com.valneno.smileback.R
import com.valneno.smileback.databinding.IntakeItemVentricleJourneyStepBinding
import com.open.qskit.extension.findOrCreateBinding
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.kotlin.skin

class JourneyStepListView(
    context: Context,
    attributeSet: AttributeSet? = null
) : RecyclerView(context, attributeSet) {

    /**
     * Invoked for every tapped step, locked ones included, after the toast or screen launch. It is
     * read at click time, so it can be assigned before or after setMapInfo.
     */
    var onClickItemCallback: ((Step) -> Unit)? = null

    /**
     * Read at click time; when null, taps are not reported to tracking.
     */
    var trackHelper: JDConsultTrackHelper? = null

    val mAdapter: Adapter = Adapter()

    /**
     * Sets up a non-reversed vertical linear layout and turns off over-scroll at construction, so
     * callers only need to supply data through setMapInfo.
     */
    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter = mAdapter
        overScrollMode = View.OVER_SCROLL_NEVER
    }

    /**
     * Replaces the rows with map.steps and installs the click listener again on each call. The
     * listener captures this map, so the stage fields it reports come from the map passed most
     * recently.
     */
    fun setMapInfo(map: JourneyMap) {
        mAdapter.setNewData(map.steps)
        mAdapter.setOnItemClickListener { _, view, position ->
            mAdapter.getItem(position)?.run {
                if (isLock) {
                    QSToastUtil.show("慢慢来，完成当前阶段后再开始下个阶段吧")
                } else {
                    // stepType 2 opens the listen screen. Every other value, including unknown
                    // ones, opens the mixed content screen. Both screens get the same journey, map
                    // and step ids and the same source tag.
                    if (stepType == 2) {
                        JDJourneyContentListenActivity.start(
                            view.context,
                            journeyId,
                            mapId,
                            this.id,
                            "intake"
                        )
                    } else {
                        JDJourneyContentMixActivity.start(
                            view.context,
                            journeyId,
                            mapId,
                            this.id,
                            from = "intake"
                        )
                    }
                }
                // Also runs for locked steps, so the callback sees every tap, not only those that
                // navigate.
                onClickItemCallback?.invoke(this)

                // Stage-level fields come from the captured map, and step-level fields come from
                // the tapped Step. this@run picks the Step's title explicitly.
                trackHelper?.trackEventClick("Training_Clicks") {

                    put("click_type", "点击步骤")
                    put(
                        "training_type",
                        "Journey"
                    )
                    put(
                        "training_title",
                        map.journeyName
                    )
                    put(
                        "training_id",
                        map.journeyId
                    )
                    put(
                        "stage_locking_status",
                        map.statusStr
                    )
                    put(
                        "stage_title",
                        map.title
                    )
                    put(
                        "stage_id",
                        map.mapId
                    )
                    put(
                        "stage_rank",
                        map.rank
                    )
                    put(
                        "step_title",
                        this@run.title
                    )
                    put(
                        "step_id",
                        id
                    )
                    // One-based rank: the first row, at position 0, is reported as 1.
                    put(
                        "step_rank",
                        position + 1
                    )
                    put(
                        "step_status",
                        statusStr
                    )


                }
                // A second, separate tracking call that also gets the clicked view, the step title
                // and the step id.
                trackHelper?.trackSelfActionClick(
                    view,
                    title,
                    id,
                    "journey_step"
                )

            }
        }
    }

    /**
     * Binds Step items to the step row layout. convert gets the binding cached on the item view
     * and derives each visual from stepType and status through the private mapping helpers.
     */
    class Adapter : BaseQuickAdapter<Step, BaseViewHolder>(R.layout.intake_item_ventricle_journey_step) {

        override fun convert(helper: BaseViewHolder, item: Step?) {
            val binding: IntakeItemVentricleJourneyStepBinding = helper.itemView.findOrCreateBinding()
            //name
            binding.tvIntakeJourneyStepName.setText(getTypeName(item?.stepType))
            //title
            binding.tvIntakeJourneyStepTitle.setText(item?.title)
            //icon
            binding.ivIntakeJourneyStepIcon.setImageResource(getTypeImage(item?.stepType, item?.status) ?: 0)


            // First sets the status image directly. The skin block then ties the image source to a
            // theme attribute chosen by the same status mapping.
            binding.ivIntakeJourneyStepState.setImageResource(getStatusIcon(item?.status))
            binding.ivIntakeJourneyStepState.skin {
                src(getStatusAttr(item?.status))
            }

            // Uses the isUnlock flag rather than status. A null item takes the else branch, so its
            // animation is hidden.
            if (item?.isUnlock == true) {
                binding.ivIntakeJourneyStepAnim.visibility = View.VISIBLE
                // The check means the animation is loaded only
                // once per recycled item view, and later binds just resume playback.
                if (binding.ivIntakeJourneyStepAnim.repeatCount != LottieDrawable.INFINITE) {
                    binding.ivIntakeJourneyStepAnim.repeatCount = LottieDrawable.INFINITE
                    binding.ivIntakeJourneyStepAnim.setAnimation("lottie/intake_ventricle_journey_studying.json")
                }
                binding.ivIntakeJourneyStepAnim.playAnimation()
            } else {
                if (binding.ivIntakeJourneyStepAnim.tag != null) {
                    binding.ivIntakeJourneyStepAnim.cancelAnimation()
                }
                binding.ivIntakeJourneyStepAnim.visibility = View.GONE
            }
        }

        /**
         * Types 1 to 4 map to fixed English labels. Any other value, or null, yields null.
         */
        private fun getTypeName(stepType: Int?): String? {
            return when (stepType) {
                1 -> {
                    "The Basics"
                }
                2 -> {
                    "Listen"
                }
                3 -> {
                    "Practice"
                }
                4 -> {
                    "Summary"
                }
                else -> null
            }
        }

        /**
         * Only status 3 selects the locked drawable. For example, stepType 2 with status 1 gives
         * the unlocked listen icon, and stepType 2 with status 3 gives the locked one. Unknown
         * types return null, which convert replaces with resource id 0.
         */
        private fun getTypeImage(stepType: Int?, status: Int?): Int? {
            val lock = status == 3
            return when (stepType) {
                1 -> {
                    if (lock) R.drawable.intake_journey_read_locked else R.drawable.intake_journey_read_unlock
                }
                2 -> {
                    if (lock) R.drawable.intake_journey_listen_locked else R.drawable.intake_journey_listen_unlock
                }
                3 -> {
                    if (lock) R.drawable.intake_journey_test_locked else R.drawable.intake_journey_test_unlock
                }
                4 -> {
                    if (lock) R.drawable.intake_journey_picture_locked else R.drawable.intake_journey_picture_unlock
                }
                else -> null
            }
        }

        /**
         * Status 1 gives the complete image and status 2 the studying image. Status 3, any other
         * value and null all give the locked image.
         */
        private fun getStatusIcon(status: Int?): Int {
            return when (status) {
                1 -> {
                    R.drawable.intake_journey_state_complete_light
                }
                2 -> {
                    R.drawable.intake_journey_state_studying_light
                }
                else -> R.drawable.intake_journey_state_locked_light
            }
        }

        /**
         * Mirrors the mapping in getStatusIcon, so the themed source matches the image that was
         * set directly.
         */
        @AttrRes
        private fun getStatusAttr(status: Int?): Int {
            return when (status) {
                1 -> {
                    R.attr.jd_skin_consult_journey_status_complete
                }
                2 -> {
                    R.attr.jd_skin_consult_journey_status_studying
                }
                else -> R.attr.jd_skin_consult_journey_status_lock
            }
        }
    }
}
