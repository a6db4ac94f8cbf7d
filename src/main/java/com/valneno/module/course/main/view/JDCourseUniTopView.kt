/*
 * Fills a course-page header from the first element of a list of items, building a search bar with
 * rotating words, a banner carousel, an entry grid with a new-user reminder, a card for today's
 * live session and a panel of up to three tabs. setData is the single entry point. It calls one
 * setter per section in a fixed order, and each setter reads only data[0].data and then shows or
 * hides its own section. The fragment is passed through to supply lifecycle ownership, exposure
 * reporting, a ViewModel and navigation context. Click listeners are set again on every call and
 * close over that call's data, so a later call replaces what earlier ones set.
 */
package com.valneno.module.course.main.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.bumptech.glide.request.RequestOptions
import com.valneno.module.course.main.JDCourseMainViewModel
import com.valneno.module.course.main.JDCourseNewMainFragment
import com.valneno.module.course.main.adapter.KingKongItemAdapter
import com.valneno.module.course.main.model.JDCourseBecomeConsultData
import com.valneno.module.course.main.model.JDCourseNewUserData
import com.valneno.module.course.main.model.JDCourseUniItemData
import com.valneno.module.search.page.course.JDCourseSearchActivity
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdCourseUniItemHeaderViewBinding
import com.valneno.smileback.main.main.JDMainVM
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.extension.setHtmlText
import com.open.qskit.extension.task
import com.open.qskit.router.QSRouters
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.skin.view.QSSkinLinearLayout
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import java.text.SimpleDateFormat
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * Skin-aware linear layout whose content comes only from setData and from requestNewUser.
 */
class JDCourseUniTopView : QSSkinLinearLayout {

    /**
     * Inflating with this view as the parent attaches the header's children to it during
     * construction, so every binding field is usable before the first setData call.
     */
    internal val binding = JdCourseUniItemHeaderViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The null default for attributeSet lets the view be created from code as well as from XML.
     */
    constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet)

    /**
     * Expects a non-empty list: every section reads data[0], so an empty list throws
     * IndexOutOfBoundsException in the first setter. Calling it again refreshes all sections and
     * replaces their listeners.
     */
    fun setData(fragment: JDCourseNewMainFragment, data: List<JDCourseUniItemData>) {
        setSearchView(fragment, data)
        setBannerView(fragment, data)
        setKingKongView(fragment, data)
        setLiveView(fragment, data)
        setBecomeConsultView(fragment, data)
    }

    //------------------------------setSearchView------------------------------
    private fun setSearchView(fragment: JDCourseNewMainFragment, data: List<JDCourseUniItemData>) {
        // With no shading words the default placeholder is shown in place of the marquee.
        val shadingWords = data[0].data?.shading_words
        binding.marqueeTextView.setLifecycleOwner(fragment)
        binding.searchLayout.onClick {
            // The keyword is whatever the marquee shows at the moment of the tap. When the
            // placeholder is showing instead, null is passed, so search opens with no preset
            // keyword.
            val searchKeyword = if (binding.marqueeTextView.visibility == View.VISIBLE)
                binding.marqueeTextView.getShowText() else null
            QSTrackerSensorsClick.trackButtonClick(it, "搜索入口")
            QSTrackerClick(it).track("search")
            JDCourseSearchActivity.start(fragment.context, searchKeyword, "course")
        }
        binding.allView.onClick {
            QSRouters.build(it.context).navigation("/course_channel")
            QSTrackerSensorsClick.trackButtonClick(it, "全部") { put("content", "1.1") }
            QSTrackerClick(it).track("course_all")
        }
        // The marquee and the default placeholder are kept mutually exclusive, so exactly one of
        // them is visible after this branch.
        if (shadingWords.isNullOrEmpty()) {
            binding.marqueeTextView.visibility = View.GONE
            binding.searchDefaultView.visibility = View.VISIBLE
        } else {
            binding.marqueeTextView.visibility = View.VISIBLE
            binding.searchDefaultView.visibility = View.GONE
            // Null titles become empty strings, so the marquee gets exactly one entry per shading
            // word.
            binding.marqueeTextView.setData(shadingWords.map { it.title ?: "" })
        }
        // Search-bar exposure is reported at position 0 on every setData call, whichever of the
        // two views is visible.
        fragment.exposure.display(binding.searchLayout, "ops_2043", 0, "", "course")
    }

    //------------------------------setBannerView------------------------------
    private fun setBannerView(fragment: JDCourseNewMainFragment, data: List<JDCourseUniItemData>) {
        val bannerList = data[0].data?.bannerData?.banner
        // A missing or empty banner list hides the banner block and stops the carousel before
        // returning.
        if (bannerList.isNullOrEmpty()) {
            binding.layoutBanner.visibility = View.GONE
            binding.bannerView.stop()
            return
        }
        binding.layoutBanner.visibility = View.VISIBLE
        // Kept as a string because it is spliced straight into the ConstraintLayout ratio text. A
        // missing ratio falls back to "0.32".
        val ratio = data[0].data?.bannerData?.ratio ?: "0.32"
        // The view's tag caches the last applied ratio. Layout params are only rewritten when the
        // ratio changes, so a second call with "0.32" after a first with "0.32" skips this block.
        if (binding.bannerView.tag != ratio) {
            binding.bannerView.tag = ratio
            val layoutParams = binding.bannerView.layoutParams
            if (layoutParams is ConstraintLayout.LayoutParams) {
                // The "H," prefix tells ConstraintLayout to derive the height from the width using
                // the ratio that follows.
                layoutParams.dimensionRatio = "H,$ratio"
                // Only runs when the params are ConstraintLayout params. The carousel's page
                // margin then mirrors the view's start margin.
                binding.bannerView.setPageMargin(layoutParams.marginStart)
            }
        }
        // Each page that becomes visible reports an exposure with its position and bannerId, using
        // an empty id when the entity is null.
        binding.bannerView.setOnDisplayListener({ view, position, entity ->
            fragment.exposure.display(view, "ops_2001", position, entity?.bannerId ?: "", "course")
        })
        // Inside this lambda, data is the clicked banner entity and shadows the outer list
        // parameter. The click goes to both trackers before routing to the banner's linkUrl.
        binding.bannerView.setOnBannerClickListener { data, position ->
            QSTrackerSensorsClick.trackButtonClick(binding.bannerView, "banner", null) {
                it.put("banner_id", data?.bannerId ?: "")
                it.put("position", position)
            }
            QSTrackerClick.trackAppOpsClick(binding.bannerView, "ops_2001", data?.bannerId, "banner", position)
            QSRouters.build(fragment.context) .navigation(data?.linkUrl)
        }
        // New entries are handed to the carousel before autoplay starts.
        binding.bannerView.setNewData(bannerList)
        if (bannerList.isNotEmpty()) {
            binding.bannerView.start()
        } else {
            binding.bannerView.stop()
        }
    }

    //------------------------------setKingKongView&requestNewUser------------------------------
    private fun setKingKongView(fragment: JDCourseNewMainFragment, data: List<JDCourseUniItemData>) {
        // With no banner data the method returns early. The grid then keeps its previous
        // visibility, and the new-user reminder is not requested on this call.
        if (data[0].data?.bannerData == null) return
        // A fresh adapter is built on every call. It is only attached when there are grid entries.
        val adapter = KingKongItemAdapter(fragment)
        val kingkong = data[0].data?.bannerData?.kingKong
        if (kingkong.isNullOrEmpty()) {
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.recyclerView.adapter = adapter
            adapter.setNewData(kingkong)
        }
        // The reminder request runs after the grid is set, once for each setData call that carries
        // banner data.
        requestNewUser()
    }

    /**
     * Public, so the reminder can be refreshed on its own. The request is asynchronous through
     * task, and a response without data leaves the reminder as it was.
     */
    fun requestNewUser() {
        val observable = JDMainVM.newUserReminder()
        observable.task callback@ {
            val data = it.data ?: return@callback
            refreshNewUser(data)
        }
    }

    private fun refreshNewUser(data: JDCourseNewUserData) {
        // Both text views are reset to a transparent background before any branch fills them.
        binding.textNewUser1.setBackgroundColor(Color.TRANSPARENT)
        binding.textNewUser2.setBackgroundColor(Color.TRANSPARENT)
        // show_bar selects the reminder: 1 is the coupon style, 2 is the gift style, and 0 hides
        // it. Any other value only resets the text backgrounds and leaves the previous visibility
        // and listeners in place.
        when (data.show_bar) {
            1 -> {//优惠券
                binding.layoutNewUserContainer.visibility = View.VISIBLE
                binding.imgNewUserClose.visibility = View.VISIBLE
                binding.btNewUser.text = "去使用"
                binding.imgNewUserIcon.setSkinSrc(
                    R.drawable.jd_course_uni_newuser_coupon_light,
                    R.drawable.jd_course_uni_newuser_coupon_dark
                )
                // The light or dark text is chosen once, when the reminder is filled. A later skin
                // switch does not re-pick it until refreshNewUser runs again.
                if (QSSkinManager.isAppDarkSkin()) {
                    binding.textNewUser1.setHtmlText(data.gift_text_dark ?: "")
                    binding.textNewUser2.setHtmlText(data.gift_text_remark_dark ?: "")
                } else {
                    binding.textNewUser1.setHtmlText(data.gift_text ?: "")
                    binding.textNewUser2.setHtmlText(data.gift_text_remark ?: "")
                }
                binding.btNewUser.onClick {
                    QSTrackerSensorsClick.trackButtonClick(binding.btNewUser, "use_coupon", null) { properties ->
                        properties.put("link_url", data.link_url ?: "")
                    }
                    QSTrackerClick.track(binding.btNewUser, "use_coupon")
                    QSRouters.build(it.context).navigation(data.link_url ?: "")
                }
                // Closing hides the reminder locally right away and reports the closure with type
                // "1". The report's result is ignored by the empty callback.
                binding.imgNewUserClose.onClick {
                    binding.layoutNewUserContainer.visibility = View.GONE
                    binding.imgNewUserClose.visibility = View.GONE
                    //上报关闭优惠券提醒
                    JDMainVM.closeReminder("1").task {
                    }
                    QSTrackerSensorsClick.trackButtonClick(binding.imgNewUserClose, "coupon_reminder_close")
                    QSTrackerClick.track(binding.imgNewUserClose, "coupon_reminder_close")
                }
                // An impression is reported each time the coupon reminder is filled.
                QSTrackerSensorsClick.trackServerAction(binding.layoutNewUser, "coupon_reminder", null) {
                    it.put("show_bar", data.show_bar)
                }
            }
            // Same structure as the coupon branch. It differs in button text, icon, tracking keys
            // and the close report type "2".
            2 -> {//有礼
                binding.layoutNewUserContainer.visibility = View.VISIBLE
                binding.imgNewUserClose.visibility = View.VISIBLE
                binding.btNewUser.text = "立即领取"
                binding.imgNewUserIcon.setSkinSrc(
                    R.drawable.jd_course_uni_newuser_gift_light,
                    R.drawable.jd_course_uni_newuser_gift_dark
                )
                if (QSSkinManager.isAppDarkSkin()) {
                    binding.textNewUser1.setHtmlText(data.gift_text_dark ?: "")
                    binding.textNewUser2.setHtmlText(data.gift_text_remark_dark ?: "")
                } else {
                    binding.textNewUser1.setHtmlText(data.gift_text ?: "")
                    binding.textNewUser2.setHtmlText(data.gift_text_remark ?: "")
                }
                binding.btNewUser.onClick {
                    QSTrackerSensorsClick.trackButtonClick(binding.btNewUser, "get_gift", null) { properties ->
                        properties.put("link_url", data.link_url ?: "")
                    }
                    QSTrackerClick.track(binding.btNewUser, "get_gift")
                    QSRouters.build(it.context).navigation(data.link_url ?: "")
                }
                binding.imgNewUserClose.onClick {
                    binding.layoutNewUserContainer.visibility = View.GONE
                    binding.imgNewUserClose.visibility = View.GONE
                    //上报关闭有礼提醒
                    JDMainVM.closeReminder("2").task {
                    }
                    QSTrackerSensorsClick.trackButtonClick(binding.imgNewUserClose, "get_gift_reminder_close")
                    QSTrackerClick.track(binding.imgNewUserClose, "get_gift_reminder_close")
                }
                QSTrackerSensorsClick.trackServerAction(binding.layoutNewUserContainer, "get_gift_reminder", null) {
                    it.put("show_bar", data.show_bar)
                }
            }
            // show_bar 0 hides both the reminder container and its close icon.
            0 -> {
                binding.layoutNewUserContainer.visibility = View.GONE
                binding.imgNewUserClose.visibility = View.GONE
            }
        }
    }

    //------------------------------setLiveView------------------------------
    private fun setLiveView(fragment: JDCourseNewMainFragment, data: List<JDCourseUniItemData>) {
        val liveData = data[0].data?.liveData
        // The current time and startTime are both formatted with this month-day pattern and
        // compared as strings, using the default locale and time zone.
        val dateFormat = SimpleDateFormat("M月d日")
        val nowDate = dateFormat.format(System.currentTimeMillis())
        if (liveData != null) {
            binding.uniLive.root.visibility = View.VISIBLE
            // A null startTime yields null, which never equals nowDate, so such a live card ends
            // up hidden.
            if (nowDate == liveData.startTime?.let { dateFormat.format(it) }) {//今天的直播
                binding.uniLive.textUniLiveStatus.text = liveData.liveTitleDate()
            } else {//其他日期的直播，隐藏该直播
                // Only visibility changes here. The fields, listeners and tracking below are still
                // set for the hidden card.
                binding.uniLive.root.visibility = View.GONE
            }
            binding.uniLive.imgUniLive.loadImage(liveData.liveCover)
            binding.uniLive.textUniLiveTitle.text = liveData.liveName ?: ""
            binding.uniLive.textUniLivePersonNum.text = liveData.livePeopleStr()
            binding.uniLive.btUniLive.text = liveData.liveButtonStr()
            // isLiving decides whether the shadow layer and the animated indicator are shown. When
            // both are hidden, the GIF is not loaded.
            if (liveData.isLiving()) {
                binding.uniLive.layoutUniLiveShadow.visibility = View.VISIBLE
                binding.uniLive.imgUniLivingGif.visibility = View.VISIBLE
                binding.uniLive.imgUniLivingGif.loadImage(R.drawable.jd_course_uni_live_gif)
            } else {
                binding.uniLive.layoutUniLiveShadow.visibility = View.GONE
                binding.uniLive.imgUniLivingGif.visibility = View.GONE
            }
            // The delegate resolves the fragment-scoped ViewModel lazily, on the first click that
            // needs it.
            val viewModel: JDCourseMainViewModel by fragment.viewModels()
            binding.uniLive.btUniLive.onClick {
                QSTrackerSensorsClick.trackButtonClick(it, liveData.liveButtonStr())
                // While the session is live, the button opens the live room. Otherwise it
                // subscribes to the room, observing with the fragment as owner, and on success
                // shows a toast through a listener bound to this view. Each click starts a new
                // subscription request.
                if (liveData.isLiving()) {
                    QSRouters.build(context).parameter("jdxl_utm_source", "ops_2047")
                        .navigation("/native_live_details?liveRoomId=${liveData.liveRoomId}")
                } else {
                    viewModel.subscribeLive(liveData.liveRoomId).observe(fragment) {
                        onSuccess(JDCourseUniTopViewLiveToastListener(this@JDCourseUniTopView))
                    }
                }
            }
            // Tapping anywhere on the card opens the live room, whether or not the session is
            // live.
            binding.uniLive.root.onClick {
                QSTrackerSensorsClick.trackButtonClick(it, "todaycourse")
                QSTrackerClick.track(it, "todaycourse")
                QSRouters.build(context).parameter("jdxl_utm_source", "ops_2047")
                    .navigation("/native_live_details?liveRoomId=${liveData.liveRoomId}")
            }
            // The exposure carries the room id, or an empty string when the id is missing.
            fragment.exposure.display(binding.uniLive.root, "ops_2047", 0, liveData.liveRoomId ?: "", "course")
            QSTrackerSensorsClick.trackServerAction(binding.uniLive.root, "todaycourse")
        } else {
            binding.uniLive.root.visibility = View.GONE
        }
    }

    //------------------------------setBecomeConsultView------------------------------
    private fun setBecomeConsultView(fragment: JDCourseNewMainFragment, data: List<JDCourseUniItemData>) {
        val becomeConsultData = data[0].data?.become_consult
        // A missing panel or an empty tab list hides the whole panel.
        if (becomeConsultData == null || becomeConsultData.list.isNullOrEmpty()) {
            binding.uniBecomeConsult.root.visibility = View.GONE
            return
        }
        binding.uniBecomeConsult.root.visibility = View.VISIBLE
        // The first tab is always used. Tabs two and three appear only when the list has that many
        // entries, and entries past the third are never shown.
        val tab1Data = becomeConsultData.list[0]
        binding.uniBecomeConsult.layoutTab1.onClick {
            // The selection is stored on the data object itself, so a later setData with the same
            // object restores the chosen tab.
            becomeConsultData.selected_index = 0
            selectTab(true, 0, tab1Data, fragment)
        }
        if (becomeConsultData.list.size >= 2) {
            val tab2Data = becomeConsultData.list[1]
            binding.uniBecomeConsult.layoutTab2.visibility = View.VISIBLE
            binding.uniBecomeConsult.layoutTab2.onClick {
                becomeConsultData.selected_index = 1
                selectTab(true, 1, tab2Data, fragment)
            }
        } else {
            binding.uniBecomeConsult.layoutTab2.visibility = View.GONE
        }
        if (becomeConsultData.list.size >= 3) {
            val tab3Data = becomeConsultData.list[2]
            binding.uniBecomeConsult.layoutTab3.visibility = View.VISIBLE
            binding.uniBecomeConsult.layoutTab3.onClick {
                becomeConsultData.selected_index = 2
                selectTab(true, 2, tab3Data, fragment)
            }
        } else {
            binding.uniBecomeConsult.layoutTab3.visibility = View.GONE
        }
        if (becomeConsultData.list.isNotEmpty()) {
            // The initial selection passes click = false. It still reports an exposure but records
            // no tab-click event.
            selectTab(false, becomeConsultData.selected_index,
                becomeConsultData.list[becomeConsultData.selected_index], fragment)
        }
    }

    /**
     * Restyles all three tabs so that only the index one is highlighted, with a 14sp bold label
     * against 12sp normal labels for the others. It then loads that tab's image and routes image
     * clicks to its link. An index outside 0..2 leaves the styling untouched and logs an empty
     * title.
     */
    internal fun selectTab(click: Boolean, index: Int, tabData: JDCourseBecomeConsultData.Info,
                          fragment: JDCourseNewMainFragment) {
        // An exposure is reported on every selection, whether programmatic or from a click.
        fragment.exposure.display(binding.root, "ops_2020", index, tabData.link_url, "course")
        var logTitle: String? = null
        when (index) {
            0 -> {
                // The logged title comes from the label shown in the view, not from tabData.
                logTitle = binding.uniBecomeConsult.textTab1.text.toString()
                binding.uniBecomeConsult.layoutUniBecomeConsultBg.setSkinBackgroundColor(0xfff8ded7,
                    0xff54373e)
                binding.uniBecomeConsult.layoutTab1.setSkinBackgroundColor(0xfff8ded7, 0xff54373e)
                binding.uniBecomeConsult.layoutTab2.setSkinBackgroundColor(0xffffffff, 0xff252a3f)
                binding.uniBecomeConsult.layoutTab3.setSkinBackgroundColor(0xffffffff, 0xff252a3f)
                binding.uniBecomeConsult.textTab1.setSkinTextColor(0xffe17558, 0xffe17558)
                binding.uniBecomeConsult.textTab2.setSkinTextColor(0xe6999999, 0xe6999999)
                binding.uniBecomeConsult.textTab3.setSkinTextColor(0xe6999999, 0xe6999999)
                binding.uniBecomeConsult.textTab1.textSize = 14f
                binding.uniBecomeConsult.textTab2.textSize = 12f
                binding.uniBecomeConsult.textTab3.textSize = 12f
                binding.uniBecomeConsult.textTab1.setTypeface(null, Typeface.BOLD)
                binding.uniBecomeConsult.textTab2.setTypeface(null, Typeface.NORMAL)
                binding.uniBecomeConsult.textTab3.setTypeface(null, Typeface.NORMAL)
            }
            1 -> {
                logTitle = binding.uniBecomeConsult.textTab2.text.toString()
                binding.uniBecomeConsult.layoutUniBecomeConsultBg.setSkinBackgroundColor(0xfff8ded7,
                    0xff54373e)
                binding.uniBecomeConsult.layoutTab1.setSkinBackgroundColor(0xffffffff, 0xff252a3f)
                binding.uniBecomeConsult.layoutTab2.setSkinBackgroundColor(0xfff8ded7, 0xff54373e)
                binding.uniBecomeConsult.layoutTab3.setSkinBackgroundColor(0xffffffff, 0xff252a3f)
                binding.uniBecomeConsult.textTab1.setSkinTextColor(0xe6999999, 0xe6999999)
                binding.uniBecomeConsult.textTab2.setSkinTextColor(0xffe17558, 0xffe17558)
                binding.uniBecomeConsult.textTab3.setSkinTextColor(0xe6999999, 0xe6999999)
                binding.uniBecomeConsult.textTab1.textSize = 12f
                binding.uniBecomeConsult.textTab2.textSize = 14f
                binding.uniBecomeConsult.textTab3.textSize = 12f
                binding.uniBecomeConsult.textTab1.setTypeface(null, Typeface.NORMAL)
                binding.uniBecomeConsult.textTab2.setTypeface(null, Typeface.BOLD)
                binding.uniBecomeConsult.textTab3.setTypeface(null, Typeface.NORMAL)
            }
            2 -> {
                logTitle = binding.uniBecomeConsult.textTab3.text.toString()
                binding.uniBecomeConsult.layoutUniBecomeConsultBg.setSkinBackgroundColor(0xfff8ded7,
                    0xff54373e)
                binding.uniBecomeConsult.layoutTab1.setSkinBackgroundColor(0xffffffff, 0xff252a3f)
                binding.uniBecomeConsult.layoutTab2.setSkinBackgroundColor(0xffffffff, 0xff252a3f)
                binding.uniBecomeConsult.layoutTab3.setSkinBackgroundColor(0xfff8ded7, 0xff54373e)
                binding.uniBecomeConsult.textTab1.setSkinTextColor(0xe6999999, 0xe6999999)
                binding.uniBecomeConsult.textTab2.setSkinTextColor(0xe6999999, 0xe6999999)
                binding.uniBecomeConsult.textTab3.setSkinTextColor(0xffe17558, 0xffe17558)
                binding.uniBecomeConsult.textTab1.textSize = 12f
                binding.uniBecomeConsult.textTab2.textSize = 12f
                binding.uniBecomeConsult.textTab3.textSize = 14f
                binding.uniBecomeConsult.textTab1.setTypeface(null, Typeface.NORMAL)
                binding.uniBecomeConsult.textTab2.setTypeface(null, Typeface.NORMAL)
                binding.uniBecomeConsult.textTab3.setTypeface(null, Typeface.BOLD)
            }
        }
        // A Glide transform that rounds only the top corners, with an 8dp radius and no margin.
        val options = RequestOptions.bitmapTransform(
            RoundedCornersTransformation(8.dp2px(), 0, RoundedCornersTransformation.CornerType.TOP))
        binding.uniBecomeConsult.imgUniBecomeConsult.loadImage(tabData.image, options = options)
        // Only user clicks are tracked with the tab's name and index.
        if (click) {
            QSTrackerSensorsClick.trackButtonClick(binding.root, "成为咨询师tab", null) {
                it.put("tab_name", logTitle ?: "")
                it.put("tab_index", index)
            }
        }
        // The image listener is replaced on each selection, so a tap always opens the currently
        // selected tab's link.
        binding.uniBecomeConsult.imgUniBecomeConsult.onClick {
            QSTrackerClick.trackAppOpsClick(it, "ops_2020", tabData.link_url, logTitle ?: "", index)
            QSRouters.build(it.context).navigation(tabData.link_url)
        }
    }
}
