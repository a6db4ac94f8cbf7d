/*
 * Shows a journey's stage maps as swipeable pages, with a row of tab titles and a divider
 * indicator kept in step with the pager. setJourney sizes the page container from the longest
 * map's step count and sets the title. It then hands off to setPageInfo, which rebuilds the tab
 * navigator only when the map list changed, always installs a new pager adapter and chooses which
 * page to show. One page-change callback forwards the pager's selection and scroll events to both
 * indicators. needKeepPagePosition carries state between refreshes: a click on a completed step
 * records the current page, so the next setJourney returns there instead of to the first
 * unfinished stage.
 */
package com.valneno.module.consult.center.room.view.journey

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.center.room.bean.JDConsultRoomData
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ViewConsultVentricleJourneyListBinding
import com.valneno.smileback.databinding.ViewConsultVentricleJourneyPageTabBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.layout.QMUILinearLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class JourneyPageView(context: Context, attributeSet: AttributeSet? = null) : QMUILinearLayout(context, attributeSet) {

    private val binding = ViewConsultVentricleJourneyListBinding.inflate(LayoutInflater.from(context), this)

    private var journeyName: String? = null
    /**
     * Last list given to setJourney; pageNumHasChange compares it with the list the current
     * navigator was built from.
     */
    private var journeyMaps: List<JDConsultRoomData.HeartRoomVo.JourneyInfoVo.JourneyMap>? = null
    private var journeyNavigator: JourneyNavigator? = null

    var trackHelper: JDConsultTrackHelper? = null

    /**
     * Pager events reach the tab indicator only through these forwarded calls, so the title views
     * follow swipes and selections.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.journeyTabIndicator.onPageSelected(position)
            binding.journeyDividerIndicator.selectIndex = position
            // While a keep position is armed, it follows the page the user lands on, so a later
            // refresh restores the latest page rather than the page that was showing at click
            // time.
            if(needKeepPagePosition >= 0){
                needKeepPagePosition = position
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            binding.journeyTabIndicator.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            binding.journeyTabIndicator.onPageScrolled(
                position,
                positionOffset,
                positionOffsetPixels
            )
        }
    }

    init {
        this.orientation = VERTICAL

        binding.journeyPage.registerOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * -1 means no page to keep; a value of 0 or more is a page index that the next setPageInfo
     * restores once and then clears.
     */
    private var needKeepPagePosition: Int = -1

    fun setJourney(
        journeyName: String?,
        journeyMaps: List<JDConsultRoomData.HeartRoomVo.JourneyInfoVo.JourneyMap>,
        journeyOneMapMaxStepNum: Int
    ) {
        this.journeyName = journeyName
        this.journeyMaps = journeyMaps

        binding.pageContainer.layoutParams?.let {
            // Height is the vertical padding plus 70dp per step of the longest map; with 16px top
            // and bottom padding, 4 steps and 210px per 70dp, that is 32 + 840 = 872px. This only
            // applies when layout params already exist.
            it.height = binding.pageContainer.paddingTop + binding.pageContainer.paddingBottom + 70.dp2px() * journeyOneMapMaxStepNum
        }
        binding.tvIntakeJourneyName.text = journeyName
        setPageInfo(journeyMaps)
    }

    private fun setPageInfo(journeyMaps: List<JDConsultRoomData.HeartRoomVo.JourneyInfoVo.JourneyMap>) {

        // The navigator is rebuilt when the new list differs from the one it was built from or
        // either list is empty. With an equal list, the existing tabs stay, along with the list
        // that their titles and click handler captured.
        if (pageNumHasChange()) {
            // A tab click moves the pager, then sends two tracking events built from the tapped
            // map; stage_id is the first step's mapId, or null when steps is null or empty.
            val navigator = JourneyNavigator(
                context, journeyMaps
            ) { index, view ->
                binding.journeyPage.currentItem = index
                // journeyMaps here is the list captured when this navigator was built, the same
                // list the tabs were created from, so the index is in range.
                val content = journeyMaps[index]
                trackHelper?.trackEventClick("Training_Clicks") {
                    put("click_type", "点击阶段")
                    put("training_type", "Journey")
                    put("training_title", content.journeyName)
                    put("training_id", content.journeyId)
                    put("stage_locking_status", content.statusStr)
                    put("stage_title", content.title)
                    put("stage_id", content.steps?.getOrNull(0)?.mapId)
                    put("stage_rank", content.rank)
                }
                trackHelper?.trackSelfActionClick(view,
                    content.title,
                    content.steps?.getOrNull(0)?.mapId,
                    "journey_map")
            }
            this.journeyNavigator = navigator

            binding.journeyTabIndicator.navigator = navigator
        }

        // A new adapter on every call makes the pages bind the new data even when the existing
        // navigator and its tabs are kept.
        binding.journeyPage.adapter =
            JourneyPageAdapter(context, journeyMaps, trackHelper).apply {
                // Clicking a completed step arms the keep position with the current page; any
                // other step clears it, so the next refresh goes back to the first unfinished
                // stage.
                onClickListItemCallback = { step ->
                    needKeepPagePosition = if (step.isCompleted) {
                        binding.journeyPage.currentItem
                    } else {
                        -1
                    }
                }
            }
        binding.journeyDividerIndicator.count = journeyMaps.size

        // The target page is either the armed keep position or, when nothing is armed, the first
        // stage that is not completed.
        var targetIndex: Int = if(needKeepPagePosition >= 0){
            this.needKeepPagePosition.also {
                // 如果已经触发一次，就重置一下
                this.needKeepPagePosition = -1
                // The reset comes before the jump because the jump can fire onPageSelected, which
                // would otherwise re-arm the position with the same page.
                binding.journeyPage.setCurrentItem(it, false)
            }
        } else {
            // 恢复阶段到第一个未完成或最后
            var toIndex = 0
            // With stages [done, done, open] the loop breaks at i=2 and returns 2. With [done,
            // done] it ends at 1 and the increment gives 2, which is past the last page, so the
            // pager is asked for a page it does not have. With an empty list the result is 0.
            for (i in journeyMaps.indices) {
                toIndex = i
                if (!journeyMaps[i].isCompleted) {
                    break
                }
                toIndex ++
            }
            toIndex
        }
        if(targetIndex >= 0) {
            binding.journeyPage.setCurrentItem(targetIndex, false)
            // The indicators are also set directly, because moving to the page that is already
            // current does not reliably trigger onPageSelected, for example when staying on page 0
            // after the adapter is replaced.
            binding.journeyTabIndicator.onPageSelected(binding.journeyPage.currentItem)
            binding.journeyDividerIndicator.selectIndex = binding.journeyPage.currentItem
        }
    }

    /**
     * Returns true when no navigator exists yet, when either list is null or empty, or when the
     * lists differ under List equality, which compares element by element. It runs after
     * journeyMaps has been replaced, so it compares the new list with the old one.
     */
    private fun pageNumHasChange(): Boolean {
        val self = journeyMaps
        val navigator = journeyNavigator?.journeyMaps ?: return true
        return self.isNullOrEmpty() || navigator.isNullOrEmpty() || self != navigator
    }

    class JourneyNavigator(
        context: Context, val journeyMaps: List<JDConsultRoomData.HeartRoomVo.JourneyInfoVo.JourneyMap>,
        onItemClickCallback: (position: Int, view: View) -> Unit
    ) : CommonNavigator(context) {
        init {
            adapter = Adapter(context, journeyMaps, onItemClickCallback)
            isReselectWhenLayout = false
        }

        class Adapter(
            private val context: Context,
            private val journeyMaps: List<JDConsultRoomData.HeartRoomVo.JourneyInfoVo.JourneyMap>,
            private val onItemClickCallback: (position: Int, view: View) -> Unit
        ) : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return journeyMaps.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // Each tab gets its index and the total so that the first and last tabs can hide
                // the divider on their outer side.
                return JourneyPageTab(context, journeyMaps[index], index, journeyMaps.size)
                    .apply {
                        onClick { onItemClickCallback.invoke(index, it) }
                    }
            }

            /**
             * No indicator is drawn; the selected tab is shown only through the styling in
             * onSelected and onDeselected.
             */
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }

        }
    }

    class JourneyPageTab(
        context: Context, val content: JDConsultRoomData.HeartRoomVo.JourneyInfoVo.JourneyMap?,
        position: Int, totalNum: Int
    ) : LinearLayout(context), IPagerTitleView {

        private val binding: ViewConsultVentricleJourneyPageTabBinding by lazyCreateBinding(this, true)

        init {
            binding.root.gravity = Gravity.CENTER_VERTICAL
            // With 3 tabs, tab 0 shows a leading space and a trailing divider, tab 1 shows
            // dividers on both sides, and tab 2 shows a leading divider and a trailing space. A
            // single tab shows both spaces and no dividers.
            binding.intakeJourneyMapDividerPre.visibility = if (position != 0) VISIBLE else GONE
            binding.intakeJourneyMapSpacePre.visibility = if (position == 0) VISIBLE else GONE
            binding.intakeJourneyMapDividerAfter.visibility =
                if (position != totalNum - 1) VISIBLE else GONE
            binding.intakeJourneyMapSpaceAfter.visibility =
                if (position == totalNum - 1) VISIBLE else GONE
            binding.intakeJourneyMapDividerText.text = content?.title
        }

        /**
         * Each part first gets its light color directly, then a skin attribute, so a skin change
         * can restyle the selected tab later.
         */
        override fun onSelected(index: Int, totalCount: Int) {
            binding.background.apply {
                setBackgroundResource(R.color.jd_skin_consult_divider_bg1_light)
                skin {
                    background(R.attr.jd_skin_consult_divider_bg1)
                }
            }

            binding.intakeJourneyMapDividerCircle.apply {
                setImageResource(R.color.jd_skin_consult_point2_light)
                skin {
                    src(R.attr.jd_skin_consult_point2)
                }
            }

            binding.intakeJourneyMapDividerText.apply {
                setTextColor(ContextCompat.getColor(context, R.color.jd_skin_consult_center_text1_light))
                skin {
                    textColor(R.attr.jd_skin_consult_center_text1)
                }
            }
        }

        /**
         * Same pattern as onSelected, using the bg2, point1 and text7 pairs for tabs that are not
         * selected.
         */
        override fun onDeselected(index: Int, totalCount: Int) {
            binding.background.apply {
                setBackgroundResource(R.color.jd_skin_consult_divider_bg2_light)
                skin {
                    background(R.attr.jd_skin_consult_divider_bg2)
                }
            }
            binding.intakeJourneyMapDividerCircle.apply {
                setImageResource(R.color.jd_skin_consult_point1_light)
                skin {
                    src(R.attr.jd_skin_consult_point1)
                }
            }
            binding.intakeJourneyMapDividerText.apply {
                setTextColor(ContextCompat.getColor(context, R.color.jd_skin_consult_center_text7_light))
                skin {
                    textColor(R.attr.jd_skin_consult_center_text7)
                }
            }
        }

        /**
         * Left empty, so tabs switch between the selected and deselected styles with no blending
         * during a swipe.
         */
        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        }

        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        }
    }

    /**
     * Creates one full-size JourneyStepListView per stage map and passes the adapter's trackHelper
     * on to each of them.
     */
    class JourneyPageAdapter(
        val mContext: Context, var data: List<JDConsultRoomData.HeartRoomVo.JourneyInfoVo.JourneyMap>,
        val trackHelper: JDConsultTrackHelper?
    ) : RecyclerView.Adapter<JourneyPageAdapter.ViewHolder>() {
        class ViewHolder(val view: JourneyStepListView) : RecyclerView.ViewHolder(view)
        /**
         * The step-list click reads this property only when a click happens, so setting it after
         * construction, as setPageInfo does, still reaches every page.
         */
        var onClickListItemCallback : ((JDConsultRoomData.HeartRoomVo.JourneyInfoVo.JourneyMap.Step) -> Unit)? = null
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = JourneyStepListView(mContext).apply {
                onClickItemCallback = {
                    onClickListItemCallback?.invoke(it)
                }
                trackHelper = this@JourneyPageAdapter.trackHelper
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.view.setMapInfo(data[position])
        }

        override fun getItemCount(): Int {
            return data.size
        }
    }
}
