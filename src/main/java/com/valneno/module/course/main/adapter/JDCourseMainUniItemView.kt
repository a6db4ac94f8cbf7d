/*
 * Binds one course-main list item: a row of school tabs, an optional encyclopedia entry for the
 * selected tab, and up to three course cards for that tab. convert stores the item's source and
 * position on the shared JDCourseUniData, wires both adapters, writes the selected tab into
 * binding.root.tag and calls changeUI. changeUI reads a per-tab cache state from uniData and then
 * shows the failure view, shows the loading view, fills the course list, or starts a request
 * through the inherited fragment. Because changeUI is public and compares its tab against the root
 * tag, a call for a tab that is no longer selected does nothing. ItemAdapter renders each card
 * with exposure tracking, a title, description lines and one of several price layouts.
 */
package com.valneno.module.course.main.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import com.blankj.utilcode.util.ResourceUtils
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.course.main.JDCourseMainFragment
import com.valneno.module.course.main.model.CourseUniContentVo
import com.valneno.module.course.main.model.JDCourseMainCourseData.Course
import com.valneno.module.course.main.model.JDCourseUniData
import com.valneno.module.course.main.model.JDCourseUniData.Tab
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.databinding.JdCourseMainItemUniBinding
import com.valneno.smileback.databinding.JdCourseMainItemUniCourseBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.skin.view.QSSkinButtonView
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.qmuiteam.qmui.span.QMUIMarginImageSpan

class JDCourseMainUniItemView(view: View) : BaseItemView(view) {

    /**
     * Holds the last bound item.type so changeUI can hand it to ItemAdapter, whose tracking names
     * and ops ids switch on "middleCourse".
     */
    private var type: String? = null

    override fun convert(context: Context, item: CourseUniContentVo) {
        val uniData = item.getUniData() ?: return

        // Only "middleCourse" maps to "uniFamous"; any other type, null included, maps to
        // "uniReading". The value is later passed to requestUniCourseList.
        uniData.source =
            if (item.type == "middleCourse") "uniFamous"
            else "uniReading"

        uniData.currentAdapterPosition = layoutPosition

        type = item.type

        val binding = findBinding(JdCourseMainItemUniBinding::class.java, itemView)

        binding.titleView.text = item.title

        binding.desView.run {
            text = uniData.category?.description
            // The text is read back after assignment, so a null description leaves empty text and
            // the view is hidden.
            visibility = if (!text.isNullOrBlank()) View.VISIBLE else View.GONE
        }

        // The listener is set again on every bind, so the closure always sees the current item and
        // uniData rather than those of a recycled row.
        binding.allView.onClick {
            val name = if (item.type == "middleCourse") {
                "大咖全部课程"
            } else {
                "读书会全部课程"
            }
            QSTrackerSensorsClick.trackButtonClick(it, name) {
                put("location_name", uniData.selected?.name)
                // The position is 1-based. If schools is null, indexOf is skipped and 0 + 1 gives
                // 1. If selected is not in the list, indexOf returns -1 and the result is 0.
                put("location_number", ((uniData.schools?.indexOf(uniData.selected) ?: 0) + 1))
            }

            // Opens the class list filtered by the category key and the key of the selected
            // school; either may be null.
            QSRouters.build(it.context)
                .parameter("category", uniData.category?.categoryKey)
                .parameter("school", uniData.selected?.key)
                .navigation("/uni/classlist")
        }

        // Lets the user retry by requesting the currently selected tab again, for example after
        // showFail.
        binding.statusView.onClick {
            request(binding, uniData, uniData.selected)
        }

        (binding.tabRecyclerView.adapter as TabAdapter? ?: TabAdapter().apply {
            // This runs only when the RecyclerView has no TabAdapter yet. A recycled view keeps
            // its adapter and only gets the new uniData, listener and list below.
            bindToRecyclerView(binding.tabRecyclerView)
        }).run {
            // The adapter reads selected from this object to decide which tab is highlighted, so
            // it must be replaced on each bind.
            this.uniData = uniData

            // The adapter calls this after it has already set uniData.selected. The root tag is
            // updated before changeUI so that its tag check accepts the new tab.
            this.listener = {
                val name = if (item.type == "middleCourse") {
                    "大咖课tab"
                } else {
                    "读书会tab"
                }
                QSTrackerSensorsClick.trackButtonClick(binding.tabRecyclerView, name) {
                    put("location_name", uniData.selected?.name)
                    put("location_number", ((uniData.schools?.indexOf(uniData.selected) ?: 0) + 1))
                }

                binding.root.tag = it

                changeWiki(binding, uniData)

                changeUI(uniData, it)
            }

            setNewData(uniData.schools)
        }

        if (binding.recyclerView.adapter == null) {
            // Created once per RecyclerView. Its list and type are filled later by changeUI, only
            // when the tab's cache state is success.
            ItemAdapter(fragment).bindToRecyclerView(binding.recyclerView)
        }

        // Records which tab this view is showing. changeUI uses it to drop calls for any other
        // tab.
        binding.root.tag = uniData.selected

        changeWiki(binding, uniData)

        changeUI(uniData, uniData.selected)
    }

    private fun changeWiki(binding: JdCourseMainItemUniBinding, uniData: JDCourseUniData) {
        // A null selected tab also gives a null info, which hides the whole wiki block.
        val info = uniData.selected?.pedia_info

        if (info == null) {
            binding.wikiLayout.visibility = View.GONE
        } else {
            binding.wikiLayout.visibility = View.VISIBLE

            binding.buttonVideoView.visibility =
                if (info.hasVideo()) View.VISIBLE else View.GONE

            binding.buttonTextView.text = info.title

            info.getText().let {
                if (it.isNullOrEmpty()) {

                    // INVISIBLE rather than GONE keeps the line's space in the layout while it is
                    // not drawn.
                    binding.bottomLineView.visibility = View.INVISIBLE

                    binding.infoView.visibility = View.GONE

                } else {
                    binding.bottomLineView.visibility = View.VISIBLE

                    binding.infoView.visibility = View.VISIBLE

                    binding.infoView.text = it
                }
            }

            binding.wikiLayout.onClick {
                QSTrackerSensorsClick.trackButtonClick(it, "简心百科") {
                    put("location_name", uniData.selected?.name)
                    put("location_number", ((uniData.schools?.indexOf(uniData.selected) ?: 0) + 1))
                }
                // The encyclopedia id is appended as a query parameter of the route.
                QSRouters.build(it.context).navigation("/uni/encyclopedia?id=${info.id}")
            }
        }
    }

    fun changeUI(uniData: JDCourseUniData, tab: Tab?) {
        val binding = findBinding(JdCourseMainItemUniBinding::class.java, itemView)

        // != uses Tab.equals. For example, if the user switched from tab A to tab B, a later
        // changeUI(uniData, A) returns here. When both the tag and the tab are null, the call goes
        // on.
        if (binding.root.tag != tab) {
            return
        }

        val pair = uniData.getCacheCourse(tab)
        // A null pair, or any code other than 1, 2 or 4, falls to else and starts a request, so a
        // tab with no cache entry is fetched the first time it is shown.
        when (pair?.first) {
            2 -> {
                // 请求失败
                binding.statusView.showFail()
            }
            4 -> {
                // 请求成功
                binding.statusView.hideLoading()

                (binding.recyclerView.adapter as ItemAdapter?)?.run {
                    // Copied before setNewData so that the convert calls triggered by the new data
                    // already see the right type.
                    this.type = this@JDCourseMainUniItemView.type
                    setNewData(pair?.second)
                }
            }
            1 -> {
                // 加载中
                binding.statusView.showLoading()
            }
            else -> {
                // 未加载
                request(binding, uniData, tab)
            }
        }
    }

    private fun request(binding: JdCourseMainItemUniBinding, uniData: JDCourseUniData, tab: Tab?) {
        binding.statusView.showLoading()
        // Marks the tab as loading before the fragment call, so a changeUI during the request
        // shows loading instead of sending a second request.
        uniData.setCacheCourse(tab, 1, null)
        fragment.requestUniCourseList(this, uniData, tab, uniData.source)
    }

    /**
     * Renders the school tabs and highlights the one equal to uniData.selected. A click on a
     * different tab moves the selection and reports it through listener.
     */
    class TabAdapter :
        BaseQuickAdapter<Tab, BaseViewHolder>(R.layout.jd_course_main_item_uni_tab) {

        var uniData: JDCourseUniData? = null

        var listener: ((Tab) -> Unit)? = null

        override fun convert(helper: BaseViewHolder, item: Tab?) {
            item ?: return

            val view = helper.itemView as QSSkinButtonView
            view.text = item.name

            // Decided at bind time. The click handler reuses this value, so after
            // notifyDataSetChanged every tab is rebound with a fresh value.
            val same = uniData?.selected == item

            if (same) {
                // Each call passes a pair of colors to the skin view; the selected tab also gets a
                // bold typeface.
                view.setSkinTextColor(0xFF_FA_FA_FA, 0xFF_19_19_19)
                view.setSkinBackgroundColor(0xFF_17_1D_33, 0xFF_F5_B9_BE)
                view.typeface = Typeface.DEFAULT_BOLD
            } else {
                view.setSkinTextColor(0xFF_80_80_80, 0xFF_99_99_99)
                view.setSkinBackgroundColor(0x1A_99_99_99, 0x1A_99_99_99)
                view.typeface = Typeface.DEFAULT
            }

            view.onClick {
                // Clicking the tab that is already selected does nothing. Otherwise selected is
                // set first, because the listener's tracking reads uniData.selected, and every tab
                // is rebound to move the highlight.
                if (!same) {
                    uniData?.selected = item
                    notifyDataSetChanged()
                    listener?.invoke(item)
                }
            }
        }
    }

    /**
     * Shows the course cards for the selected tab. Each bind reports exposure through the fragment
     * and chooses a price layout from the course's price info.
     */
    class ItemAdapter(private val fragment: JDCourseMainFragment) :
        BaseQuickAdapter<Course, BaseViewHolder>(R.layout.jd_course_main_item_uni_course) {

        var type: String? = null

        override fun getItemCount(): Int {
            val count = super.getItemCount()
            // Caps the rows at three. For example, 5 courses show 3 rows, and 2 courses show 2.
            return if (count > 3) 3 else count
        }

        override fun convert(helper: BaseViewHolder, item: Course?) {
            item ?: return

            // 0-based. sensorExposure gets index + 1 as a string, while display and the click
            // tracking get the raw index.
            val index = helper.adapterPosition
            val name =
                if (type == "middleCourse") "大咖课模块"
                else "读书会模块"

            fragment.sensorExposure.exposure(helper.itemView, name, item.course_name, "${index + 1}")

            // Reused by the click handler below, so exposure and click report the same ops id.
            val opsId =
                if (type == "middleCourse") "ops_2024"
                else "ops_2025"

            fragment.exposure.display(helper.itemView, opsId, index, item.course_id, "course")

            val binding = findBinding(JdCourseMainItemUniCourseBinding::class.java, helper.itemView)

            binding.imgCornerMark.run {
                loadImage(item.corner_mark, placeholder = 0)
                // Hidden when corner_mark is null or empty; loadImage still runs with placeholder
                // 0.
                visibility = if (item.corner_mark.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            binding.titleView.run {
                text = SpannableStringBuilder().run {
                    if (item.hasDiploma()) {
                        // The one-character string only carries the image span, which covers index
                        // 0 to 1 and is drawn in place of the character.
                        val span = SpannableString("A")
                        // !! throws if the drawable resource cannot be loaded.
                        val drawable = ResourceUtils.getDrawable(R.drawable.jd_course_main_certificate)!!
                        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                        val margin = QMUIMarginImageSpan(drawable, -100, 0, dp2px(3))
                        span.setSpan(margin, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        append(span)
                    }
                    append(item.course_name)
                    // Returns the builder itself, so the certificate span and course_name become
                    // the title text.
                    return@run this
                }
            }

            binding.imageView.loadImage(item.index_image_url)

            binding.desView.run {
                // Builds up to two lines and skips blank parts. For example, start "S", blank
                // chapters and learn "L" give "S\nL". Blank start with chapters "C" and learn "L"
                // gives "C  L".
                text = StringBuilder().run {
                    if (!item.start_time_str.isNullOrBlank()) {
                        append(item.start_time_str)
                        append("\n")
                    }
                    if (!item.time_or_chapters.isNullOrBlank()) {
                        append(item.time_or_chapters)
                        append("  ")
                    }
                    if (!item.learn_no_str.isNullOrBlank()) {
                        append(item.learn_no_str)
                    }
                    return@run this
                }
            }

            // 课程价格
            val defaultPriceInfo = item.defaultPriceInfo
            // With no default price the whole price area is hidden. The deposit and member blocks
            // below still run.
            if (defaultPriceInfo == null) {
                binding.priceLayout.visibility = View.GONE
            } else {
                binding.priceLayout.visibility = View.VISIBLE
                defaultPriceInfo.let {
                    //判断 是否是会员价 如果是 多展示一个会员 标签 和更低的价格
                    if (item.memberPriceInfo == null) {
                        // 1 selects flash, 4 team, 5 plain normal, 90 normal with the "起" suffix,
                        // 91 normal with the "定金" label; any other type uses the default layout
                        // with the server's text and suffix.
                        when (it.type) {
                            1 -> {
                                setFlashPrice(binding, it)
                            }
                            4 -> {
                                setTeamPrice(binding, it)
                            }
                            5 -> {
                                setNormalPrice(binding, it, null, null)
                            }
                            90 -> {
                                setNormalPrice(binding, it, null, "起")
                            }
                            91 -> {
                                setNormalPrice(binding, it, "定金", null)
                            }

                            else -> {
                                setDefaultPrice(
                                    binding,
                                    it,
                                    it.default_text,
                                    it.default_suffix
                                )
                            }
                        }
                    } else if (item.memberPriceInfo != null) {
                        // With a member price, the normal layout is always used, whatever the
                        // type, carrying default_text and default_suffix.
                        setNormalPrice(binding, it, it.default_text, it.default_suffix)
                    }
                }
            }
            // This must run after the price setters. Flash, team and default hide layoutDeposit,
            // and only this block shows it again. A deposit whose type is not 8 hides it.
            if (item.depositPriceIfo != null) {
                // Visible only when the type is 8 and remark_text is non-empty; every other case
                // ends GONE.
                if (item.depositPriceIfo?.type == 8) {
                    if (!item.depositPriceIfo?.remark_text.isNullOrEmpty()) {
                        binding.layoutDeposit.visibility = View.VISIBLE
                        binding.textDeposit.text = item.depositPriceIfo?.remark_text
                    } else {
                        binding.layoutDeposit.visibility = View.GONE
                    }
                } else {
                    binding.layoutDeposit.visibility = View.GONE
                }
            } else {
                binding.layoutDeposit.visibility = View.GONE
            }
            val memberPriceInfo = item.memberPriceInfo
            // Shows the member price next to the default price; it is independent of the type
            // switch above.
            if (memberPriceInfo == null) {
                binding.layoutVipPrice.visibility = View.GONE
            } else {
                binding.layoutVipPrice.visibility = View.VISIBLE
                binding.memberPriceView.text = "¥" + FormatUtil.formatPrice(memberPriceInfo.price)
            }
            binding.root.onClick {
                val name1 =
                    if (type == "middleCourse") "大咖课卡片"
                    else "读书会卡片"
                QSTrackerSensorsClick.trackButtonClick(it, name1) {
                    put("location_name", item.course_name)
                    // Here location_number carries the course id, not a list position.
                    put("location_number", item.course_id)
                }
                QSTrackerClick.trackAppOpsClick(it, opsId, item.course_id, "course", index)
                // Opens course_url from the item as a route.
                QSRouters.build(it.context).navigation(item.course_url)
            }
        }

        /**
         * Unlike the other three setters, this one leaves layoutDeposit unchanged. A blank key or
         * priceEnd hides its label.
         */
        private fun setNormalPrice(
            binding: JdCourseMainItemUniCourseBinding,
            it: Course.PriceInfo,
            key: String?,
            priceEnd: String?
        ) {
            binding.layoutNormalPrice.visibility = View.VISIBLE
            binding.layoutTeam.visibility = View.GONE
            binding.layoutFlash.visibility = View.GONE
            binding.layoutDefault.visibility = View.GONE
            // The price passes through FormatUtil.formatPrice and gets a "¥" prefix; every price
            // setter does the same.
            binding.textItemCoursePrice.text = "¥" + FormatUtil.formatPrice(it.price)
            if (key.isNullOrBlank()) {
                binding.textItemCourseType.visibility = View.GONE
            } else {
                binding.textItemCourseType.visibility = View.VISIBLE
                binding.textItemCourseType.text = key
            }
            if (priceEnd.isNullOrBlank()) {
                binding.textItemPriceMoreTag.visibility = View.GONE
            } else {
                binding.textItemPriceMoreTag.visibility = View.VISIBLE
                binding.textItemPriceMoreTag.text = priceEnd
            }
        }

        private fun setTeamPrice(
            binding: JdCourseMainItemUniCourseBinding,
            it: Course.PriceInfo,
        ) {
            binding.layoutNormalPrice.visibility = View.GONE
            binding.layoutTeam.visibility = View.VISIBLE
            binding.layoutFlash.visibility = View.GONE
            binding.layoutDefault.visibility = View.GONE
            binding.layoutDeposit.visibility = View.GONE
            binding.textItemCourseTeamPrice.text = "¥" + FormatUtil.formatPrice(it.price)
        }

        private fun setFlashPrice(
            binding: JdCourseMainItemUniCourseBinding,
            it: Course.PriceInfo,
        ) {
            binding.layoutNormalPrice.visibility = View.GONE
            binding.layoutTeam.visibility = View.GONE
            binding.layoutFlash.visibility = View.VISIBLE
            binding.layoutDefault.visibility = View.GONE
            binding.layoutDeposit.visibility = View.GONE
            binding.textItemCourseFlashPrice.text = "¥" + FormatUtil.formatPrice(it.price)
        }

        /**
         * Shows only the default layout and hides deposit. A blank intro or suffix text hides that
         * view instead of showing empty text.
         */
        private fun setDefaultPrice(
            binding: JdCourseMainItemUniCourseBinding,
            it: Course.PriceInfo,
            key: String?,
            priceEnd: String?
        ) {
            binding.layoutNormalPrice.visibility = View.GONE
            binding.layoutTeam.visibility = View.GONE
            binding.layoutFlash.visibility = View.GONE
            binding.layoutDefault.visibility = View.VISIBLE
            binding.layoutDeposit.visibility = View.GONE
            binding.textDefaultPrice.text = "¥" + FormatUtil.formatPrice(it.price)
            if (key.isNullOrBlank()) {
                binding.textDefaultIntro.visibility = View.GONE
            } else {
                binding.textDefaultIntro.visibility = View.VISIBLE
                binding.textDefaultIntro.text = key
            }
            if (priceEnd.isNullOrBlank()) {
                binding.textDefaultPriceEnd.visibility = View.GONE
            } else {
                binding.textDefaultPriceEnd.visibility = View.VISIBLE
                binding.textDefaultPriceEnd.text = priceEnd
            }
        }
    }

    companion object {
        /**
         * TYPE equals LAYOUT_ID, so the layout resource id also serves as the item's view type.
         */
        @JvmField
        val LAYOUT_ID = R.layout.jd_course_main_item_uni
        @JvmField
        val TYPE = LAYOUT_ID
    }
}
