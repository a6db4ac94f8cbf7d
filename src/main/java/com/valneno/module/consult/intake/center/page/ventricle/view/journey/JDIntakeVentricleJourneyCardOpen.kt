/*
 * Shows a journey card whose pager holds one page per stage, with a tab strip and a dot row that
 * follow the pager. setJourney stores the stages, sizes the pager to fit the tallest stage, and
 * then calls setPageInfo. setPageInfo rebuilds the tab navigator only when the stage list changed,
 * installs a fresh page adapter every time, and picks which page to show. needKeepPagePosition is
 * shared by the pager listener, the adapter's item callback and setPageInfo, so the page shown
 * after tapping a completed step survives the next data reset.
 */
package com.valneno.module.consult.intake.center.page.ventricle.view.journey

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.valneno.module.consult.JDIntakeTrackHelper
import com.valneno.module.consult.intake.center.bean.JDIntakeVentricleData
import com.valneno.smileback.R
import com.open.qskit.extension.dp2px
import com.qmuiteam.qmui.widget.QMUIViewPager
import net.lucode.hackware.magicindicator.MagicIndicator

class JDIntakeVentricleJourneyCardOpen @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    private val trackHelper = JDIntakeTrackHelper()
    private var journeyName: String? = null
    private var journeyMaps: List<JDIntakeVentricleData.JourneyMap>? = null
    /**
     * Kept so the next setPageInfo can compare its stage list with the new one and skip rebuilding
     * the tabs.
     */
    private var journeyNavigator: JDIntakeVentricleJourneyNavigator? = null
    /*
    * 重新设置数据后需要恢复到的页面位置
    * */
    private var needKeepPagePosition: Int = 0 // -1-none
    init {
        LayoutInflater.from(context).inflate(R.layout.intake_view_ventricle_journey_card_open, this)
        // The listener only copies pager state onto the two indicators; the pager itself holds the
        // current page.
        findViewById<QMUIViewPager>(R.id.journeyPage).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                findViewById<MagicIndicator>(R.id.journeyTabIndicator).onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                findViewById<MagicIndicator>(R.id.journeyTabIndicator).onPageSelected(position)
                findViewById<JDIntakeVentricleJourneyIndicator>(R.id.journeyDividerIndicator).selectIndex =
                    position
                // Only a pending kept position follows swipes, so the page restored after a
                // refresh is the last one viewed, not the one tapped.
                if (needKeepPagePosition >= 0) {
                    needKeepPagePosition = position
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                findViewById<MagicIndicator>(R.id.journeyTabIndicator).onPageScrollStateChanged(
                    state
                )
            }
        })
        // Reset after the listener is attached, so no position is kept until a completed step is
        // tapped.
        needKeepPagePosition = -1
    }

    fun setJourney(journeyName: String?,journeyMaps: List<JDIntakeVentricleData.JourneyMap>, journeyOneMapMaxStepNum: Int) {
        this.journeyName = journeyName
        this.journeyMaps = journeyMaps
        // Height is step count times 70dp plus vertical padding: 4 steps with 8dp top and bottom
        // padding give 4*70dp+16dp.
        findViewById<QMUIViewPager>(R.id.journeyPage).layoutParams?.apply {
            height = journeyOneMapMaxStepNum * dp2px(70) +
                    findViewById<QMUIViewPager>(R.id.journeyPage).run {
                        paddingTop+paddingBottom
                    }
        }
        findViewById<AppCompatTextView>(R.id.tvIntakeJourneyName).text = journeyName
        // journeyMaps must already be stored here, because pageNumHasChange compares that field
        // with the navigator's older list.
        setPageInfo(journeyMaps)
    }

    private fun setPageInfo(journeyMaps: List<JDIntakeVentricleData.JourneyMap>) {
        /*
        * 页数或阶段变化时重建顶部导航
        * */
        val pageNumHasChange = pageNumHasChange()
        // The navigator is reused only when the stages are unchanged. Its click callback keeps the
        // list it was built with, so tracking reads that list.
        if(pageNumHasChange || journeyNavigator?.journeyMaps != journeyMaps) {
            journeyNavigator = JDIntakeVentricleJourneyNavigator(context, journeyMaps) { position ->
                findViewById<QMUIViewPager>(R.id.journeyPage).currentItem = position
                journeyMaps[position].let {
                    trackHelper.trackEventClick(context, "Training_Clicks") {
                        put("click_type", "点击阶段")
                        put("training_type", "Journey")
                        put("training_title", it.journeyName)
                        put("training_id", it.journeyId)
                        put("stage_locking_status", it.statusStr)
                        put("stage_title", it.title)
                        put("stage_id", it.steps?.get(0)?.mapId)
                        put("stage_rank", it.rank)
                    }
                }
            }
            findViewById<MagicIndicator>(R.id.journeyTabIndicator).navigator = journeyNavigator
        }

        val currentJourneyMaps = findViewById<QMUIViewPager>(R.id.journeyPage)
        // A new adapter is built on every call, so its item callback is attached again each time.
        val myAdapter = JDIntakeVentricleJourneyPageAdapter(context, journeyMaps).apply {
            onClickListItemCallback = {
                /*
                * 点击已完成的步骤时记住当前页，否则不保留
                * */
                needKeepPagePosition = if (it.isCompleted) currentJourneyMaps.currentItem else -1

            }
        }
        currentJourneyMaps.adapter = myAdapter
        val foundIndicator = findViewById<JDIntakeVentricleJourneyIndicator>(R.id.journeyDividerIndicator)

        // Count is set before any selectIndex because the dot setter ignores indexes at or past
        // count.
        foundIndicator.count = journeyMaps.size
        var needRestorePageItem = needKeepPagePosition
        // With nothing kept, the default page is the first unfinished stage: [done, done, open]
        // gives 2, and three done stages give 3, past the last page, which ViewPager clamps to
        // index 2.
        if (needRestorePageItem < 0) {
            var maxPageItem = 0
            for ((index, map) in journeyMaps.withIndex()) {
                if (map.isCompleted) {
                    maxPageItem = (index + 1)
                } else {
                    break
                }
            }
            needRestorePageItem = maxPageItem
        } else {
            // Cleared before the page change so onPageSelected does not store it again; a kept
            // value serves one refresh only.
            needKeepPagePosition = -1
            currentJourneyMaps.setCurrentItem(needRestorePageItem, false)
        }
        if (needRestorePageItem >= 0) {
            currentJourneyMaps.setCurrentItem(needRestorePageItem, false)
            // Tabs and dots read currentItem, the clamped page, and are set directly so they match
            // even if setCurrentItem reports no page change.
            findViewById<MagicIndicator>(R.id.journeyTabIndicator).onPageSelected(currentJourneyMaps.currentItem)
            foundIndicator.selectIndex = currentJourneyMaps.currentItem
        }
    }

    private fun pageNumHasChange(): Boolean {
        // With no navigator yet, the tabs were never built, so this counts as a change.
        val journeyNavigator = this.journeyNavigator?: return true
        val journeyMaps = this.journeyMaps
        val naviMaps = journeyNavigator.journeyMaps
        // A null or empty list on either side counts as a change; otherwise only sizes are
        // compared, and setPageInfo's equality check catches same-size edits.
        val pageNumHasChange = if(journeyMaps.isNullOrEmpty() || naviMaps.isNullOrEmpty()){
            true
        }else{
           journeyMaps.size != naviMaps.size
        }
        return pageNumHasChange
    }

}
