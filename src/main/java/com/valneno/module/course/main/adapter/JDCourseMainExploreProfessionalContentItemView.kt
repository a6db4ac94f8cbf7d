/*
 * Renders a course-feed row with a strip of category tabs above a list of content items. Binding
 * stores the category list, sets the title and rebuilds the tabs. Selecting a tab shows a loading
 * state and asks the hosting fragment to fetch that category's items. changeUI takes the loaded
 * list and its tab, then either fills a nested adapter that is created once per list or shows a
 * failure view whose click retries. refreshTab lets outside code reselect or reload a tab by
 * category id without recording a tab click.
 */
package com.valneno.module.course.main.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.core.view.isVisible
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.common.view.JDCommonTabIndicator
import com.valneno.module.course.main.JDCourseMainFragment
import com.valneno.module.course.main.model.CourseUniContentVo
import com.valneno.module.course.main.model.JDCourseMainListUniCateGoryData
import com.valneno.module.course.main.model.JDCourseUniProfessionalData
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.databinding.JdCourseMainEpcListItemViewBinding
import com.valneno.smileback.databinding.JdCourseMainExploreProfessionlContentItemViewBinding
import com.valneno.smileback.live.live.JDLiveUtils
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.DateUtils
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment

class JDCourseMainExploreProfessionalContentItemView(view: View) : BaseItemView(view) {

    companion object {
        const val LAYOUT_ID = R.layout.jd_course_main_explore_professionl_content_item_view
        /**
         * TYPE and LAYOUT_ID hold the same resource, so this row's view type is its layout id.
         */
        const val TYPE = R.layout.jd_course_main_explore_professionl_content_item_view
    }

    /**
     * The categories from the last bind with content; refreshTab matches ids against this list,
     * and it stays null until such a bind.
     */
    private var data: List<JDCourseMainListUniCateGoryData>? = null

    /**
     * Cleared only while refreshTab selects a tab in code, so the listener skips click tracking
     * for that selection.
     */
    private var trackTabClick = true

    override fun convert(context: Context, item: CourseUniContentVo) {
        super.convert(context, item)

        // With null content the method returns before storing data or touching views, so the row
        // keeps whatever the previous bind set.
        val exploreProfessionalContent = item.exploreProfessionalContent ?: return

        this.data = exploreProfessionalContent

        val binding = findBinding<JdCourseMainExploreProfessionlContentItemViewBinding>()

        binding.titleView.text = item.title ?: ""

        initTab(binding, exploreProfessionalContent, context)

    }

    private fun initTab(binding: JdCourseMainExploreProfessionlContentItemViewBinding, tabs: List<JDCourseMainListUniCateGoryData>, context: Context) {
        // Text colours are given both as fixed colours and as skin attributes, and the typeface
        // pair is set for normal and selected tabs.
        binding.tabView.setIndicator(JDCommonTabIndicator())
        binding.tabView.updateParentTabBuilder {
            it.setColor(Color.parseColor("#808080"), Color.parseColor("#191919"))
            it.setColorAttr(R.attr.jd_skin_course_specification_text_no, R.attr.jd_skin_course_list_title)
            it.setSelectedColorAttr(R.attr.jd_skin_course_list_title)
            it.setTypeface(Typeface.DEFAULT, Typeface.DEFAULT_BOLD)
        }
        // Clearing old tabs and listeners matters because rows are recycled. Without it, each bind
        // would add another listener, and one selection would then send several requests, each
        // against an older tabs list.
        binding.tabView.reset()
        binding.tabView.clearOnTabSelectedListeners()
        tabs.forEach { entity ->
            val builder = binding.tabView.tabBuilder()
                .setText(entity.title)
            binding.tabView.addTab(builder.build(context))
        }
        // With no tabs, nothing is selected or loaded.
        if (tabs.isEmpty()) return
        // The first tab is selected and loaded before the listener is attached, so this initial
        // selection neither sends a second request nor records a click.
        binding.tabView.selectTab(0)
        requestData(tabs[0], binding)

        binding.tabView.addOnTabSelectedListener(object : QMUIBasicTabSegment.OnTabSelectedListener {
            override fun onTabSelected(index: Int) {
                // The index matches tabs directly because tabs were added in list order.
                requestData(tabs[index], binding)
                if (trackTabClick) {
                    // Two trackers record the same tab click; the sensors event carries the tab
                    // title, or an empty string when it is null.
                    QSTrackerSensorsClick.trackButtonClick(binding.tabView, "column_tab") {
                        put("content", tabs[index].title ?: "")
                    }
                    QSTrackerClick.track(binding.tabView, "column_tab")
                }
            }

            override fun onTabUnselected(index: Int) {
            }

            override fun onTabReselected(index: Int) {
            }

            override fun onDoubleTap(index: Int) {
            }
        })
    }

    /**
     * Shows loading first; only changeUI hides it again.
     */
    private fun requestData(tab: JDCourseMainListUniCateGoryData, binding: JdCourseMainExploreProfessionlContentItemViewBinding) {
        binding.statusView.showLoading(true)
        fragment.requestExploreProfessionalContent(this, tab)
    }

    /**
     * Handles a loaded result for a tab. A non-empty list fills the nested adapter, and an empty
     * list hides it and shows a failure state that reloads the same tab on click.
     */
    fun changeUI(list: List<JDCourseUniProfessionalData>, tab: JDCourseMainListUniCateGoryData) {
        val binding = findBinding<JdCourseMainExploreProfessionlContentItemViewBinding>()
        binding.statusView.hideLoading()
        if (list.isNotEmpty()) {
            binding.rvContent.isVisible = true
            // Reuses the adapter already attached to the list and creates and binds one only on
            // the first successful load.
            val adapter = binding.rvContent.adapter as ExploreProfessionalContentAdapter? ?: ExploreProfessionalContentAdapter(fragment).apply {
                bindToRecyclerView(binding.rvContent)
            }
            // Set before setNewData so the item binds that follow use this tab's id and title in
            // their exposure tracking.
            adapter.categoryId = tab.categoryId ?: ""
            adapter.name = tab.title ?: ""
            adapter.setNewData(list)
        } else {
            binding.rvContent.isVisible = false
            binding.statusView.showFail()
            // Each failure replaces the click action, so a retry always requests the tab from the
            // latest call.
            binding.statusView.onClick {
                requestData(tab, binding)
            }
        }

    }

    /**
     * Reloads or switches to the tab with this category id. Selecting the current index again
     * would not reach onTabSelected, so the code calls requestData directly in that case. For
     * example, with tabs a, b, c and a selected, refreshTab with b's id selects index 1, and the
     * listener loads b with tracking off. Every tab with a matching id is handled, since the loop
     * does not stop at the first match.
     */
    fun refreshTab(categoryId: String) {
        val binding = findBinding<JdCourseMainExploreProfessionlContentItemViewBinding>()
        data?.forEachIndexed { index, tab ->
            if (tab.categoryId == categoryId) {
                if (binding.tabView.selectedIndex == index) {
                    requestData(tab, binding)
                } else {
                    trackTabClick = false
                    binding.tabView.selectTab(index, true, false)
                    trackTabClick = true
                }
            }
        }
    }

    /**
     * Binds each content item with exposure tracking, a layout that depends on media type,
     * favourite styling and a click that opens the content page.
     */
    class ExploreProfessionalContentAdapter(private val fragment: JDCourseMainFragment) : BaseQuickAdapter<JDCourseUniProfessionalData, BaseViewHolder>(R.layout.jd_course_main_epc_list_item_view) {

        var categoryId = ""
        var name = ""

        override fun convert(helper: BaseViewHolder, item: JDCourseUniProfessionalData?) {

            item ?: return

            // Exposure is reported on every bind using the name, category id and position last set
            // by changeUI.
            fragment.sensorExposure.exposure2(helper.itemView, name)
            fragment.exposure.display(helper.itemView, "ops_2042", helper.bindingAdapterPosition, categoryId, "course")

            val binding = helper.findBinding<JdCourseMainEpcListItemViewBinding>()

            binding.titleItem.text = item.title ?: ""

            binding.contentItem.text = item.subTitle ?: ""
            // The subtitle is hidden when it is null or empty.
            binding.contentItem.isVisible = item.subTitle.isNullOrEmpty().not()

            // Video, audio and article-with-image items each show their own view group and hide
            // the others. Other items hide the whole type area and show only the view count.
            if (item.isMediaOrImage()) {
                binding.typeLayout.isVisible = true
                if (item.isVideo()) {
                    binding.imgItemVideo.apply {
                        this.loadImage(item.cover)
                        this.isVisible = true
                    }
                    binding.imgItemVideoShadow.isVisible = true
                    binding.textItemLook.isVisible = true
                    binding.textItemLook.text = JDLiveUtils.formatPersonCount(item.viewCount)
                    binding.layoutVideoTime.isVisible = true
                    // A null duration counts as zero, so the duration label appears only for
                    // positive values.
                    binding.textItemVideoDuration.isVisible = (item.duration ?: 0L) > 0
                    binding.textItemVideoDuration.text = DateUtils.millToMS(item.duration)

                    binding.imgItemAudio.isVisible = false
                    binding.textItemAudioPerson.isVisible = false
                    binding.textItemAudioTime.isVisible = false
                } else if (item.isAudio()) {
                    binding.imgItemAudio.isVisible = true

                    binding.textItemAudioPerson.isVisible = true
                    binding.textItemAudioPerson.text = JDLiveUtils.formatPersonCount(item.viewCount)
                    binding.textItemAudioTime.isVisible = (item.duration ?: 0L) > 0
                    binding.textItemAudioTime.text = DateUtils.millToMS(item.duration)

                    binding.layoutVideoTime.isVisible = false
                    binding.imgItemVideo.isVisible = false
                    binding.imgItemVideoShadow.isVisible = false
                    binding.textItemLook.isVisible = false
                } else if (item.isArticleHasImage()) {
                    binding.imgItemVideo.apply {
                        this.loadImage(item.subCoverAddress)
                        this.isVisible = true
                    }
                    binding.textItemLook.isVisible = true
                    binding.textItemLook.text = JDLiveUtils.formatPersonCount(item.viewCount)
                    binding.imgItemAudio.isVisible = false
                    binding.imgItemVideoShadow.isVisible = false
                    binding.textItemAudioPerson.isVisible = false
                    binding.textItemAudioTime.isVisible = false
                    binding.layoutVideoTime.isVisible = false
                }
            } else {
                binding.typeLayout.isVisible = false
                binding.textItemLook.isVisible = true
                binding.textItemLook.text = JDLiveUtils.formatPersonCount(item.viewCount)

                binding.textItemAudioPerson.isVisible = false
                binding.textItemAudioTime.isVisible = false
            }

            // Favourited items use a light and dark skin drawable pair with a colour pair; others
            // use one fixed icon and one grey for both skins.
            if (item.favoritesStatus) {
                binding.imgItemFav.setSkinSrc(R.drawable.jd_course_uni_ex_fav_light, R.drawable.jd_course_uni_ex_fav_dark)
                binding.textItemFav.setSkinTextColor(0xFF171D33, 0xFFF5B9BE)
            } else {
                binding.imgItemFav.setImageResource(R.drawable.jd_course_uni_ex_no_fav)
                binding.textItemFav.setSkinTextColor(0xB3999999, 0xB3999999)
            }
            binding.textItemFav.text = FormatUtil.people(item.favoritesCount)

            // Hides the divider under the last item: with three items, only position 2 has no
            // bottom line.
            binding.bottomLine.isVisible = helper.bindingAdapterPosition != mData.size - 1
            binding.root.onClick {
                // Opens the content by its id and passes the source tag and the item type as
                // parameters.
                QSRouters.build(mContext)
                    .parameter("jdxl_utm_source", "ops_2042")
                    .parameter("type", "${item.type}")
                    .navigation("/columns/contents/${item.contentId}")

                QSTrackerSensorsClick.trackButtonClick(it, "feed_click") {
                    put("content", item.title ?: "")

                }
                // Uses the adapter position at click time, not at bind time.
                QSTrackerClick.trackAppOpsClick(it, "ops_2042", item.contentId ?: "", "course", helper.bindingAdapterPosition)

            }
        }
    }
}
