/*
 * Supplies a MagicIndicator CommonNavigator with one tab per journey map, built by the nested
 * Adapter from the same list passed in here. A tap on a tab reports only its index through
 * onItemClickCallback, so switching pages is left to the caller.
 */
package com.valneno.module.consult.intake.center.page.ventricle.view.journey

import android.content.Context
import com.valneno.module.consult.intake.center.bean.JDIntakeVentricleData
import com.open.qskit.extension.onClick
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class JDIntakeVentricleJourneyNavigator(
    context: Context,
    val journeyMaps: List<JDIntakeVentricleData.JourneyMap>,
    onItemClickCallback: (Int) -> Unit
) : CommonNavigator(context) {

    init {
        adapter = Adapter(context, journeyMaps, onItemClickCallback)
        // Turned off so that laying out the navigator does not reselect the current tab by itself.
        isReselectWhenLayout = false
    }

    class Adapter(
        private val context: Context,
        private val journeyMaps: List<JDIntakeVentricleData.JourneyMap>,
        private val onItemClickCallback: (Int) -> Unit
    ) : CommonNavigatorAdapter() {

        override fun getCount(): Int {
            return journeyMaps.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            // Each tab receives its own index and the total count, for example index 2 of 5 maps.
            return JDIntakeVentricleJourneyMapTab(context, journeyMaps[index], index, journeyMaps.size).apply {
                onClick {
                    onItemClickCallback.invoke(index)
                }
            }
        }

        override fun getIndicator(context: Context): IPagerIndicator? {
            // Returning null means no indicator is drawn under the tabs.
            return null
        }
    }
}
