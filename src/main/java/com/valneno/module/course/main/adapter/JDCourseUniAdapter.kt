/*
 * Builds the course home screen's multi-type list, where each row's itemType (0 and 2 to 6) picks
 * a layout registered in init and a set* method in convert that fills that layout's view binding.
 * The header, consult and section rows also read shared data from the first element of mData, so
 * that element carries the header payload and must exist before any row binds. Child adapters for
 * practice courses, the growth path and public lectures are created once and reattached on every
 * bind. Growth-stage selection, the intro animation and the hand hint are coordinated through the
 * JDCourseUniSP and JDCourseUniGrowAni flags plus the growAnim field. Clicks are logged through
 * JDCourseUniTrack and routed with QSRouters, and two callbacks report tab and stage changes to
 * the owner.
 */
package com.valneno.module.course.main.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.bumptech.glide.request.RequestOptions
import com.chad.old_library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.course.main.JDCourseMainViewModel
import com.valneno.module.course.main.JDCourseNewMainFragment
import com.valneno.module.course.main.model.JDCourseBecomeConsultData
import com.valneno.module.course.main.model.JDCourseLecturesData
import com.valneno.module.course.main.model.JDCourseNewUserData
import com.valneno.module.course.main.model.JDCourseUniItemData
import com.valneno.module.course.main.utils.JDCourseUniGrowAni
import com.valneno.module.course.main.utils.JDCourseUniSP
import com.valneno.module.course.main.utils.JDCourseUniTrack
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdCourseUniItemConsultGrowRoadViewBinding
import com.valneno.smileback.databinding.JdCourseUniItemConsultViewBinding
import com.valneno.smileback.databinding.JdCourseUniItemLecturesViewBinding
import com.valneno.smileback.databinding.JdCourseUniItemPracticeViewBinding
import com.valneno.smileback.databinding.JdCourseUniItemTeacherViewBinding
import com.valneno.smileback.databinding.JdCourseUniTopViewBinding
import com.valneno.smileback.main.main.JDMainVM
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.gone
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.extension.setHtmlText
import com.open.qskit.extension.task
import com.open.qskit.extension.visible
import com.open.qskit.router.QSRouters
import com.open.qskit.skin.QSSkinManager
import java.text.SimpleDateFormat
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * Multi-item adapter that starts with no list (null is passed to the base) and gets its rows later
 * from its owner; the fragment is kept for lifecycle ownership, exposure reporting, view models
 * and starting activities.
 */
class JDCourseUniAdapter(fragment: JDCourseNewMainFragment) :
    BaseMultiItemQuickAdapter<JDCourseUniItemData, BaseViewHolder>(null) {

    internal val fragment = fragment
    /**
     * Built once per adapter and reattached each time the practice row binds, so rebinding only
     * resubmits data instead of creating a new adapter.
     */
    private val practiceAdapter = JDCourseUniItemPracticeAdapter(fragment)
    /**
     * selectPoint writes growthStage on this adapter and then forces a full refresh, so the stage
     * list redraws whenever a point is chosen.
     */
    private val growRoadAdapter = JDCourseUniGrowRoadAdapter(fragment)
    private val publicListAdapter = JDCourseUniPublicListAdapter(fragment)
    /**
     * Gate for the one-time sliding-points intro; it is read only in setGrowRoadView together with
     * JDCourseUniGrowAni.showAni and is never assigned inside this class.
     */
    var growAnim = false
    /**
     * Called from selectTab with the shown tab index (0 to 2), both for user taps and for the
     * initial selection taken from selected_index.
     */
    var onSelectBecomeIndex: ((index: Int) -> Unit)? = null
    /**
     * Called from selectPoint with the stage number, including -1 when the current stage is
     * missing from the data.
     */
    var onSelectGrowStageIndex: ((index: Int) -> Unit)? = null
    /**
     * Invoked only when the new-user bar is shown (show_bar 1 or 2), which happens inside the
     * new-user request callback rather than during the bind itself.
     */
    var newUserListener: (() -> Unit)? = null

    /**
     * These type numbers must match the branches in convert; each layout's generated binding is
     * what the matching set* method later looks up with findBinding.
     */
    init {
        addItemType(0, R.layout.jd_course_uni_top_view)
        addItemType(
            2,
            R.layout.jd_course_uni_item_consult_view
        )
        addItemType(
            3,
            R.layout.jd_course_uni_item_consult_grow_road_view
        )
        addItemType(4, R.layout.jd_course_uni_item_teacher_view)
        addItemType(5, R.layout.jd_course_uni_item_practice_view)
        addItemType(
            6,
            R.layout.jd_course_uni_item_lectures_view
        )
    }

    /**
     * Dispatches on itemType; a null item is skipped, and a type with no branch leaves the
     * inflated row exactly as the layout defines it.
     */
    override fun convert(helper: BaseViewHolder, item: JDCourseUniItemData?) {
        if (item == null) return
        when (item.itemType) {
            0 -> {
                setHeaderView(helper, item)
            }
            2 -> {
                setBecomeConsult(helper)
            }
            3 -> {
                setGrowRoadView(helper, item)
            }
            4 -> {
                setTeacherView(helper, item)
            }
            5 -> {
                setPracticeView(helper, item)
            }
            6 -> {
                setPublicListView(helper, item)
            }
        }
    }

    /**
     * Passes the whole list instead of the bound item because the consult data is read from the
     * first element, not from this row.
     */
    private fun setBecomeConsult(helper: BaseViewHolder) {
        val binding = helper.itemView.findBinding<JdCourseUniItemConsultViewBinding>()
        setBecomeConsultView(fragment, mData, binding, helper)
    }

    /**
     * The header is filled from mData as a whole, so the item argument is not consulted here.
     */
    private fun setHeaderView(helper: BaseViewHolder, item: JDCourseUniItemData) {
        val binding = helper.itemView.findBinding<JdCourseUniTopViewBinding>()
        setData(fragment, mData, binding)
    }

    /**
     * Fills the header in a fixed order: search, banner, the king kong grid (which also starts the
     * new-user request), then the live card. Every step reads data[0], so calling this with an
     * empty list throws IndexOutOfBoundsException.
     */
    fun setData(
        fragment: JDCourseNewMainFragment,
        data: MutableList<JDCourseUniItemData>,
        binding: JdCourseUniTopViewBinding
    ) {
        setSearchView(fragment, data, binding)
        setBannerView(fragment, data, binding)
        setKingKongView(fragment, data, binding)
        setLiveView(fragment, data, binding)
    }

    private fun setSearchView(
        fragment: JDCourseNewMainFragment,
        data: MutableList<JDCourseUniItemData>,
        binding: JdCourseUniTopViewBinding
    ) {
        // shading_words drives the rolling search hint; when it is null or empty the whole block
        // below is skipped, so the marquee and the default hint keep whatever visibility they had
        // before.
        val words = data[0].data?.shading_words
        if (words.isNullOrEmpty().not()) {
            // The marquee is tied to the fragment's lifecycle before any data is handed to it.
            binding.marqueeTextView.setLifecycleOwner(fragment)
            if (words.isNullOrEmpty()) {
                binding.marqueeTextView.gone()
                binding.searchDefaultView.visible()
            } else {
                binding.marqueeTextView.visible()
                binding.searchDefaultView.gone()
                // Entries without a title are dropped: three words where one has a null title give
                // a two-item list to the marquee.
                val titleList = words.mapNotNull { word -> word.title }
                binding.marqueeTextView.setData(titleList)
            }
        }

        // Registers the search box for exposure on every bind, with position 0 and an empty link
        // as fixed values.
        fragment.exposure.display(
            binding.searchLayout,
            "ops_2043",
            0,
            "",
            "course"
        )

        binding.searchLayout.onClick {
            JDCourseUniTrack.trackButtonClick(binding.root, "search", "搜索框", 0)

            // The URI is turned into an intent instead of being navigated to directly, so that the
            // action string can be set on the intent before the fragment starts it.
            var url =
                "valneno://api?uri=/consultation/consultant_search"
            val intent =
                QSRouters.build(fragment.context)
                    .navigationIntent(
                        url,
                        null
                    )
            intent?.action = "search_course_search"
            fragment.startActivity(intent)
        }
        // The all-services entry navigates by route name rather than by URI.
        binding.allView.onClick {
            JDCourseUniTrack.trackButtonClick(binding.root, "all_services", "全部服务", 0)

            QSRouters.build(binding.root.context).navigation("course_all_service")
        }
    }

    private fun setBannerView(
        fragment: JDCourseNewMainFragment,
        data: MutableList<JDCourseUniItemData>,
        binding: JdCourseUniTopViewBinding
    ) {
        // Banners come from bannerData on the first element; a null or empty list hides the whole
        // banner block and skips all setup below.
        val banners = data.get(0).data?.bannerData?.banner
        if (banners.isNullOrEmpty()) {
            binding.layoutBanner.gone()
        } else {
            binding.layoutBanner.visible()
            // The ratio string defaults to "0.32" when absent and is applied as an "H," dimension
            // ratio, so the banner's height is derived from its width.
            val ratio = data.get(0).data?.bannerData?.ratio ?: "0.32"
            // The view tag caches the last applied ratio, so rebinding with an unchanged ratio
            // leaves the layout params and page margin untouched; only a new ratio string rewrites
            // them.
            if (binding.bannerView.tag != ratio) {
                binding.bannerView.tag = ratio
                val lp = binding.bannerView.layoutParams as? ConstraintLayout.LayoutParams
                if (lp != null) {
                    lp.dimensionRatio = "H,$ratio"
                    // The page margin is taken from the same params' start margin, keeping the gap
                    // between pages equal to the banner's inset.
                    binding.bannerView.setPageMargin(lp.marginStart)
                }
            }
            // Each displayed page reports exposure with its own link, or an empty string when the
            // link is null.
            binding.bannerView.setOnDisplayListener({ view, position, item ->
                fragment.exposure.display(
                    view,
                    "ops_2117",
                    0,
                    item.linkUrl ?: "",
                    "course"
                )
            })
            // Click tracking uses a 1-based position, so the first page is reported as 1 and the
            // third as 3.
            binding.bannerView.setOnBannerClickListener { item, position ->
                JDCourseUniTrack.trackButtonClick(binding.bannerView, "banner", null, position + 1)
                QSRouters.build(fragment.context).navigation(item.linkUrl ?: "")
            }

            // New pages are set before autoplay is started, so playback runs over the current
            // list.
            binding.bannerView.setNewData(banners)
            if (banners.isNotEmpty()) {
                binding.bannerView.start()
            } else {
                binding.bannerView.stop()
            }
        }
    }

    /**
     * The grid and the new-user request both depend on bannerData being present; without it both
     * grid views are hidden and no request is made. A fresh KingKongItemAdapter is created on
     * every bind.
     */
    private fun setKingKongView(
        fragment: JDCourseNewMainFragment,
        data: MutableList<JDCourseUniItemData>,
        binding: JdCourseUniTopViewBinding
    ) {
        if (data.get(0)?.data?.bannerData != null) {
            val adapter = KingKongItemAdapter(fragment)
            // A null or empty kingKong list hides the grid but still lets the new-user request
            // below run, because that call sits outside this check.
            val items = data[0].data?.bannerData?.kingKong
            if (items.isNullOrEmpty().not()) {
                binding.layoutKingKong.visible()
                binding.recyclerView.visible()
                binding.recyclerView.adapter = adapter
                adapter.setNewData(items)
            } else {
                binding.layoutKingKong.gone()
                binding.recyclerView.gone()
            }
            requestNewUser(binding)
        } else {
            binding.layoutKingKong.gone()
            binding.recyclerView.gone()
        }

        // 横向列表滑动时不让父布局拦截事件
        binding.recyclerView.setOnTouchListener(View.OnTouchListener { v, event ->
            val p = binding.recyclerView.parent
            // The listener is attached on every bind whether or not the grid is visible; returning
            // false after telling the parent not to intercept lets the RecyclerView still handle
            // the scroll itself.
            if (p != null) {
                p.requestDisallowInterceptTouchEvent(true)
            }
            return@OnTouchListener false
        })
    }

    /**
     * The response is handled in the task callback; when its data is null nothing is refreshed, so
     * the bar keeps the visibility it already had.
     */
    private fun requestNewUser(binding: JdCourseUniTopViewBinding) {
        JDMainVM.newUserReminder().task {
            val data = it.data ?: return@task
            refreshNewUser(data, binding)
        }
    }

    /**
     * show_bar picks the bar's state: 1 and 2 differ only in tracking names, button label and
     * icon, 0 hides the bar, and any other value changes nothing beyond the text backgrounds
     * cleared first.
     */
    private fun refreshNewUser(data: JDCourseNewUserData, binding: JdCourseUniTopViewBinding) {
        // Both text backgrounds are cleared before any branch runs, so every show_bar value resets
        // them.
        binding.textNewUser1.setBackgroundColor(Color.TRANSPARENT)
        binding.textNewUser2.setBackgroundColor(Color.TRANSPARENT)
        when (data.show_bar) {
            1 -> {
                // 显示优惠券
                newUserListener?.invoke()
                binding.layoutNewUserContainer.visible()
                binding.imgNewUserClose.visible()
                JDCourseUniTrack.trackSerVerAction(
                    binding.layoutNewUserContainer,
                    "coupon_reminder"
                )
                binding.btNewUser.text = "去使用"
                binding.imgNewUserIcon.setSkinSrc(
                    R.drawable.jd_course_uni_newuser_coupon_light,
                    R.drawable.jd_course_uni_newuser_coupon_dark
                )
                // The dark skin uses the *_dark HTML texts and the light skin the plain ones; a
                // null text is shown as empty.
                if (QSSkinManager.isAppDarkSkin()) {
                    binding.textNewUser1.setHtmlText(data.gift_text_dark ?: "")
                    binding.textNewUser2.setHtmlText(data.gift_text_remark_dark ?: "")
                } else {
                    binding.textNewUser1.setHtmlText(data.gift_text ?: "")
                    binding.textNewUser2.setHtmlText(data.gift_text_remark ?: "")
                }
                // Both the button and the close icon only hide the container locally; nothing here
                // stores the dismissal, so a later refresh with show_bar 1 can show the bar again.
                binding.btNewUser.onClick {
                    JDCourseUniTrack.trackButtonClick(binding.btNewUser, "go", "新人红包-去使用")
                    // Opens the coupon screen from the fragment with the "course_newuser" source
                    // and selected set to true, then hides the bar.
                    fragment.startActivity(fragment.coupon("course_newuser", selected = true))
                    binding.layoutNewUserContainer.gone()
                }
                binding.imgNewUserClose.onClick {
                    JDCourseUniTrack.trackButtonClick(binding.imgNewUserClose, "close", "新人红包-关闭")
                    binding.layoutNewUserContainer.gone()
                }
            }
            // Same flow as the coupon case, except the server action is tracked before the
            // container is made visible and the label, icon and tracking names differ.
            2 -> {
                // 显示礼包
                newUserListener?.invoke()
                JDCourseUniTrack.trackSerVerAction(binding.layoutNewUserContainer, "get_gift_reminder")
                binding.layoutNewUserContainer.visible()
                binding.imgNewUserClose.visible()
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
                    JDCourseUniTrack.trackButtonClick(binding.btNewUser, "go", "新人红包-领取")
                    fragment.startActivity(fragment.coupon("course_newuser", selected = true))
                    binding.layoutNewUserContainer.gone()
                }
                binding.imgNewUserClose.onClick {
                    JDCourseUniTrack.trackButtonClick(binding.imgNewUserClose, "close", "新人红包-关闭")
                    binding.layoutNewUserContainer.gone()
                }
            }
            // Hides the close icon as well as the container, so no stray close button stays on
            // screen.
            0 -> {
                binding.layoutNewUserContainer.gone()
                binding.imgNewUserClose.gone()
            }
        }
    }

    /**
     * Shows the live card only when liveData exists and its startTime formats to the same month
     * and day as now; the contents are still bound when the date differs, only the root is hidden.
     */
    private fun setLiveView(
        fragment: JDCourseNewMainFragment,
        data: MutableList<JDCourseUniItemData>,
        binding: JdCourseUniTopViewBinding
    ) {
        // The viewModels delegate is resolved lazily, so the fragment-scoped view model is looked
        // up the first time the booking button is tapped.
        val vm by fragment.viewModels<JDCourseMainViewModel>()
        val liveModel = data[0].data?.liveData
        // Both dates use the "M月d日" pattern in the default time zone, so only month and day are
        // compared: a startTime formatting to 5月3日 on a device whose current date formats to 5月3日
        // keeps the card visible, while 5月4日 hides it.
        val dateFormat = SimpleDateFormat("M月d日")
        val dateCalendar = dateFormat.format(System.currentTimeMillis())
        if (liveModel != null) {
            binding.uniLive.root.visible()
            // Server action tracking fires before the date check, so it is sent even when the card
            // ends up hidden.
            JDCourseUniTrack.trackSerVerAction(binding.uniLive.root, "course_live")
            if (dateCalendar == liveModel.startTime?.let { dateFormat.format(it) }) {
                binding.uniLive.textUniLiveStatus.text = liveModel.liveTitleDate()
            } else {
                //开放今天的直播，日期不对则隐藏
                binding.uniLive.root.gone()
            }
            binding.uniLive.imgUniLive.loadImage(liveModel.listImg ?: "")
            binding.uniLive.textUniLiveTitle.text = liveModel.liveName ?: ""
            binding.uniLive.textUniLivePersonNum.text = liveModel.livePeopleStr()
            binding.uniLive.btUniLive.text = liveModel.liveButtonStr()
            // A live-now state adds the shadow layer and the animated live image; otherwise both
            // are hidden so a rebound row does not keep them.
            if (liveModel.isLiving()) {
                binding.uniLive.layoutUniLiveShadow.visible()
                binding.uniLive.imgUniLivingGif.visible()
                binding.uniLive.imgUniLivingGif.loadImage(R.drawable.jd_course_uni_live_gif)
            } else {
                binding.uniLive.layoutUniLiveShadow.gone()
                binding.uniLive.imgUniLivingGif.gone()
            }
            binding.uniLive.btUniLive.onClick {
                JDCourseUniTrack.trackButtonClick(
                    binding.uniLive.btUniLive,
                    "order",
                    "直播-${liveModel.liveName}"
                )
                // Booking sends the room id (empty when null) with version "v2", and when the task
                // completes it asks the view model to reload live data.
                vm.bookLiveCourse(
                    liveRoomId = liveModel.liveRoomId ?: "",
                    version = "v2"
                ).task {
                    vm.requestLiveData()
                }
            }
            binding.uniLive.root.onClick {
                JDCourseUniTrack.trackButtonClick(
                    binding.uniLive.root,
                    "room",
                    "直播-${liveModel.liveName}"
                )

                QSRouters.build(fragment.context).navigation(liveModel.liveRoomUri ?: "")
            }
            // Exposure for the live card carries the room id, or an empty string when it is null.
            fragment.exposure.display(
                binding.uniLive.root,
                "ops_2047",
                0,
                liveModel.liveRoomId ?: "",
                "course"
            )
        } else {
            binding.uniLive.root.gone()
        }
    }

    /**
     * Shows at most three tabs from become_consult.list; entries past the third are never shown.
     * After the click handlers are wired, the entry at selected_index is applied as the initial
     * tab without click tracking.
     */
    private fun setBecomeConsultView(
        fragment: JDCourseNewMainFragment,
        data: MutableList<JDCourseUniItemData>,
        binding: JdCourseUniItemConsultViewBinding,
        helper: BaseViewHolder
    ) {
        val becomeConsult = data[0].data?.become_consult
        if (becomeConsult == null || becomeConsult.list.isNullOrEmpty()) {
            binding.root.gone()
        } else {
            binding.root.visible()

            JDCourseUniTrack.trackSerVerAction(binding.root, "be_consultant")

            // Gradient rule shared by every section row: with no live card and this row directly
            // below the header (adapter position 1), the light skin fades from white to grey;
            // otherwise it stays flat grey. The dark skin colors are identical in both cases.
            if (data[0].data?.liveData == null && helper.adapterPosition == 1) {
                binding.layoutTitle.setSkinBackgroundGradient(
                    "#FFFFFF_#F7F7F7",
                    "#171D33_#171D33",
                    GradientDrawable.Orientation.TOP_BOTTOM
                )
            } else {
                binding.layoutTitle.setSkinBackgroundGradient(
                    "#F7F7F7_#F7F7F7",
                    "#171D33_#171D33",
                    GradientDrawable.Orientation.TOP_BOTTOM
                )
            }

            // The list was checked for null and empty above, so the first tab always exists here.
            val tab1 = becomeConsult.list.get(0)

            binding.layoutTab1.onClick {
                selectTab(true, 0, tab1, fragment, binding)
            }
            // A two-entry list shows tabs 1 and 2 and hides tab 3; a one-entry list hides both
            // extra tabs.
            if (becomeConsult.list.size >= 2) {
                val tab2 = becomeConsult.list.get(1)
                binding.layoutTab2.visible()
                binding.layoutTab2.onClick {
                    selectTab(true, 1, tab2, fragment, binding)
                }
            } else {
                binding.layoutTab2.gone()
            }
            if (becomeConsult.list.size >= 3) {
                val tab3 = becomeConsult.list.get(2)
                binding.layoutTab3.visible()
                binding.layoutTab3.onClick {
                    selectTab(true, 2, tab3, fragment, binding)
                }
            } else {
                binding.layoutTab3.gone()
            }

            // The initial selection passes click=false, so exposure is reported but no click
            // tracking is sent for it.
            if (becomeConsult.list.isNotEmpty()) {
                selectTab(
                    false,
                    becomeConsult.selected_index,
                    becomeConsult.list.get(becomeConsult.selected_index),
                    fragment,
                    binding
                )
            }
        }
    }

    /**
     * Restyles all three tabs so only the chosen one gets the highlight background and bold 14sp
     * orange text while the others get 12sp grey normal text. Tabs 0 and 1 show the date and price
     * line and hide the third panel; tab 2 hides that line and fills its own panel instead.
     * Exposure is reported on every call, click tracking only when click is true, and the image
     * click handler is rebound each time.
     */
    internal fun selectTab(
        click: Boolean,
        index: Int,
        tab: JDCourseBecomeConsultData.Info,
        fragment: JDCourseNewMainFragment,
        binding: JdCourseUniItemConsultViewBinding
    ) {
        // Exposure uses the 0-based index while the click tracking below sends index + 1.
        fragment.exposure.display(binding.root, "ops_2020", index, tab.link_url, "course")
        binding.indicatorUniBecomeConsult1.gone()
        binding.indicatorUniBecomeConsult2.gone()
        binding.indicatorUniBecomeConsult3.gone()
        // Each color pair is given as light skin first, then dark skin.
        if (index == 0) {
            val title = binding.textTab1.text.toString()
            binding.layoutUniBecomeConsultBg.setSkinBackgroundColor(0xFFF8DED7, 0xFF54373E)
            binding.layoutTab1.setSkinBackgroundColor(0xFFF8DED7, 0xFF54373E)
            binding.layoutTab2.setSkinBackgroundColor(0xFFFFFFFF, 0xFF252A3F)
            binding.layoutTab3.setSkinBackgroundColor(0xFFFFFFFF, 0xFF252A3F)
            binding.textTab1.setSkinTextColor(0xFFE17558, 0xFFE17558)
            binding.textTab2.setSkinTextColor(0xE6999999, 0xE6999999)
            binding.textTab3.setSkinTextColor(0xE6999999, 0xE6999999)
            binding.textTab1.textSize = 14f
            binding.textTab2.textSize = 12f
            binding.textTab3.textSize = 12f
            binding.textTab1.setTypeface(null, Typeface.BOLD)
            binding.textTab2.setTypeface(null, Typeface.NORMAL)
            binding.textTab3.setTypeface(null, Typeface.NORMAL)
            binding.layoutIndex3.gone()
            setBecomeCoverPrice(tab, binding)
            setBecomeCoverButton(tab, binding, 0)
        } else if (index == 1) {
            val title = binding.textTab1.text.toString()
            binding.layoutUniBecomeConsultBg.setSkinBackgroundColor(0xFFF8DED7, 0xFF54373E)
            binding.layoutTab1.setSkinBackgroundColor(0xFFFFFFFF, 0xFF252A3F)
            binding.layoutTab2.setSkinBackgroundColor(0xFFF8DED7, 0xFF54373E)
            binding.layoutTab3.setSkinBackgroundColor(0xFFFFFFFF, 0xFF252A3F)
            binding.textTab1.setSkinTextColor(0xE6999999, 0xE6999999)
            binding.textTab2.setSkinTextColor(0xFFE17558, 0xFFE17558)
            binding.textTab3.setSkinTextColor(0xE6999999, 0xE6999999)
            binding.textTab1.textSize = 12f
            binding.textTab2.textSize = 14f
            binding.textTab3.textSize = 12f
            binding.textTab1.setTypeface(null, Typeface.NORMAL)
            binding.textTab2.setTypeface(null, Typeface.BOLD)
            binding.textTab3.setTypeface(null, Typeface.NORMAL)
            binding.layoutIndex3.gone()
            setBecomeCoverPrice(tab, binding)
            setBecomeCoverButton(tab, binding, 1)
        } else if (index == 2) {
            val title = binding.textTab1.text.toString()
            binding.layoutUniBecomeConsultBg.setSkinBackgroundColor(0xFFF8DED7, 0xFF54373E)
            binding.layoutTab1.setSkinBackgroundColor(0xFFFFFFFF, 0xFF252A3F)
            binding.layoutTab2.setSkinBackgroundColor(0xFFFFFFFF, 0xFF252A3F)
            binding.layoutTab3.setSkinBackgroundColor(0xFFF8DED7, 0xFF54373E)
            binding.textTab1.setSkinTextColor(0xE6999999, 0xE6999999)
            binding.textTab2.setSkinTextColor(0xE6999999, 0xE6999999)
            binding.textTab3.setSkinTextColor(0xFFE17558, 0xFFE17558)
            binding.textTab1.textSize = 12f
            binding.textTab2.textSize = 12f
            binding.textTab3.textSize = 14f
            binding.textTab1.setTypeface(null, Typeface.NORMAL)
            binding.textTab2.setTypeface(null, Typeface.NORMAL)
            binding.textTab3.setTypeface(null, Typeface.BOLD)
            // Tab 2 replaces the date and price line with layoutIndex3, which shows start_time as
            // an intro and the first price remark.
            binding.textUniBecomeDate.gone()
            binding.textUniBecomePrice.gone()
            binding.layoutIndex3.visible()
            setBecomeCoverButton(tab, binding, 2)

            binding.layoutIndex3.visible()
            binding.textIndex3Intro.text = tab.start_time ?: ""
            val priceInfo = tab.price_info
            // Only the first price_info entry's remark is shown; an empty or null list hides the
            // price text.
            if (priceInfo.isNullOrEmpty().not()) {
                binding.textIndex3Price.visible()
                binding.textIndex3Price.text = priceInfo?.get(0)?.remark_text ?: ""
            } else {
                binding.textIndex3Price.gone()
            }
        }
        // The callback runs for both the initial and the clicked selection, before the tab image
        // is loaded.
        onSelectBecomeIndex?.invoke(index)

        // Glide transform with an 8dp radius and no margin, rounding only the top corners of the
        // tab image.
        val options: RequestOptions = RequestOptions.bitmapTransform(
            RoundedCornersTransformation(
                8.dp2px(), 0,
                RoundedCornersTransformation.CornerType.TOP
            )
        )
        binding.imgUniBecomeConsult.loadImage(
            tab.image,
            options = options
        )
        // Tracking positions are 1-based: selecting the tab at index 2 reports 3 in both calls.
        if (click) {
            JDCourseUniTrack.trackButtonClick(
                binding.root, "be_consultant_tab", null, index + 1
            )
            JDCourseUniTrack.trackCommonModule(
                binding.root, "be_consultant", null, "ops_2020", tab.link_url, null,
                index + 1, index + 1
            )
        }
        // Tapping the image opens the selected tab's link_url, or an empty route when it is null.
        binding.imgUniBecomeConsult.onClick {
            JDCourseUniTrack.trackButtonClick(
                binding.imgUniBecomeConsult, "qr", "专业规划", index + 1
            )

            QSRouters.build(binding.root.context).navigation(tab.link_url ?: "")
        }
    }

    /**
     * Hidden when publicListData or its list is null or empty; otherwise the shared
     * publicListAdapter is reattached and given this item's list on every bind.
     */
    private fun setPublicListView(helper: BaseViewHolder, item: JDCourseUniItemData) {
        val binding = helper.itemView.findBinding<JdCourseUniItemLecturesViewBinding>()
        if (item.data?.publicListData == null || item.data?.publicListData?.data.isNullOrEmpty()) {
            binding.root.gone()
        } else {
            binding.root.visible()

            JDCourseUniTrack.trackSerVerAction(binding.root, "uni_lecture")

            // Same position-1 gradient rule as the consult block, applied to the whole row
            // background.
            if (data[0].data?.liveData == null && helper.adapterPosition == 1) {
                binding.root.setSkinBackgroundGradient(
                    "#FFFFFF_#F7F7F7",
                    "#171D33_#171D33",
                    GradientDrawable.Orientation.TOP_BOTTOM
                )
            } else {
                binding.root.setSkinBackgroundGradient(
                    "#F7F7F7_#F7F7F7",
                    "#171D33_#171D33",
                    GradientDrawable.Orientation.TOP_BOTTOM
                )
            }

            binding.rvLectures.adapter = publicListAdapter
            publicListAdapter.submitList(item.data?.publicListData?.data)
            // The more link is read from the item when tapped and falls back to an empty route.
            binding.textPublicMore.onClick {
                QSRouters.build(fragment.context).navigation(item.data?.publicListData?.moreUrl ?: "")
            }
        }
    }

    /**
     * Hidden when lecturers is null or empty; otherwise the lecturers are split across two
     * scrolling rows that start playing after the bind.
     */
    private fun setTeacherView(helper: BaseViewHolder, item: JDCourseUniItemData) {
        val binding = helper.itemView.findBinding<JdCourseUniItemTeacherViewBinding>()
        if (item.data?.lecturers.isNullOrEmpty()) {
            binding.root.gone()
        } else {
            binding.root.visible()

            JDCourseUniTrack.trackSerVerAction(binding.root, "lecturer_relcourse")

            if (data[0].data?.liveData == null && helper.adapterPosition == 1) {
                binding.root.setSkinBackgroundGradient(
                    "#FFFFFF_#F7F7F7",
                    "#171D33_#171D33",
                    GradientDrawable.Orientation.TOP_BOTTOM
                )
            } else {
                binding.root.setSkinBackgroundGradient(
                    "#F7F7F7_#F7F7F7",
                    "#171D33_#171D33",
                    GradientDrawable.Orientation.TOP_BOTTOM
                )
            }

            val items1 = mutableListOf<JDCourseLecturesData>()
            val items2 = mutableListOf<JDCourseLecturesData>()

            // 讲师按奇偶位置分到两行
            val lectures: List<JDCourseLecturesData?> = item.data?.lecturers!!
            for (i in lectures.indices) {
                if (i % 2 == 0) {
                    lectures[i]?.let { items1.add(it) }
                } else {
                    lectures[i]?.let { items2.add(it) }
                }
            }
            binding.layoutTeacher1.setData(items1, fragment)
            binding.layoutTeacher2.setData(items2, fragment)
            // Playback is posted to the root's queue, so both rows start only after this bind has
            // returned and their new data is set.
            binding.root.post {
                binding.layoutTeacher1.startPlay()
                binding.layoutTeacher2.startPlay()
            }
            binding.moreView.onClick {
                JDCourseUniTrack.trackButtonClick(binding.moreView, "more", "推荐专家-更多")
                // The more link comes from the root view's tag; a missing or non-String tag
                // becomes an empty route.
                QSRouters.build(fragment.context).navigation(binding.root.tag as? String ?: "")
            }
        }
    }

    /**
     * Once JDCourseUniSP.clickGrowPoint is set, each bind silently reselects the current stage.
     * Before that, a bind with growAnim and showAni set plays the sliding-points intro once,
     * clears showAni and sets showingHand, and later binds then show the hand hint for stages 1 to
     * 4. selectPoint, which the intro calls near its end, sets clickGrowPoint and clears
     * showingHand.
     */
    private fun setGrowRoadView(helper: BaseViewHolder, item: JDCourseUniItemData) {
        val binding = helper.itemView.findBinding<JdCourseUniItemConsultGrowRoadViewBinding>()
        if (item.data?.growth_path == null || item.data?.growth_path?.items.isNullOrEmpty()) {
            binding.root.gone()
        } else {
            binding.root.visible()

            JDCourseUniTrack.trackSerVerAction(binding.root, "course_growthpath")

            if (data[0].data?.liveData == null && helper.adapterPosition == 1) {
                binding.root.setSkinBackgroundGradient(
                    "#FFFFFF_#F7F7F7",
                    "#171D33_#171D33",
                    GradientDrawable.Orientation.TOP_BOTTOM
                )
            } else {
                binding.root.setSkinBackgroundGradient(
                    "#F7F7F7_#F7F7F7",
                    "#171D33_#171D33",
                    GradientDrawable.Orientation.TOP_BOTTOM
                )
            }

            if (JDCourseUniSP.clickGrowPoint) {
                // Passes click=false so no tracking is sent; a missing stage becomes -1, which
                // matches no styling branch but still updates the adapter and the stage callback.
                selectPoint(binding, item.data?.growth_path?.current_growth_stage ?: -1, false)
            }

            if (!JDCourseUniSP.clickGrowPoint) {
                if (growAnim && JDCourseUniGrowAni.showAni) {
                    // All hands are hidden before the intro starts so none shows during the slide.
                    binding.hand1.gone()
                    binding.hand2.gone()
                    binding.hand3.gone()
                    binding.hand4.gone()
                    showGrowPointAnim(binding, item.data?.growth_path?.current_growth_stage ?: -1)
                    JDCourseUniGrowAni.showAni = false
                    // At this point clickGrowPoint is false and showAni was just cleared, so
                    // showingHand is always set to true in this branch.
                    if (!JDCourseUniSP.clickGrowPoint && !JDCourseUniGrowAni.showAni) {
                        JDCourseUniGrowAni.showingHand = true
                    }
                } else if (JDCourseUniGrowAni.showingHand) {
                    // Only stages 1 to 4 have a hand view; any other stage shows no hint.
                    when (item.data?.growth_path?.current_growth_stage) {
                        1 -> {
                            showHandAni(binding.hand1)
                        }
                        2 -> {
                            showHandAni(binding.hand2)
                        }
                        3 -> {
                            showHandAni(binding.hand3)
                        }
                        4 -> {
                            showHandAni(binding.hand4)
                        }
                    }
                }
            }
            binding.recyclerView.adapter = growRoadAdapter
            // Zero animator durations make the full refresh triggered by selectPoint redraw the
            // stage list without fade or move animations.
            binding.recyclerView.itemAnimator?.changeDuration = 0
            binding.recyclerView.itemAnimator?.removeDuration = 0
            binding.recyclerView.itemAnimator?.addDuration = 0
            growRoadAdapter.submitList(item.data?.growth_path?.items)
            // Each stage can be chosen from its label container or its dot; both paths call
            // selectPoint with the default click=true, so taps are tracked.
            binding.layoutPoint1.onClick {
                selectPoint(binding, 1)
            }
            binding.layoutPoint2.onClick {
                selectPoint(binding, 2)
            }
            binding.layoutPoint3.onClick {
                selectPoint(binding, 3)
            }
            binding.layoutPoint4.onClick {
                selectPoint(binding, 4)
            }
            binding.point1.onClick {
                selectPoint(binding, 1)
            }
            binding.point2.onClick {
                selectPoint(binding, 2)
            }
            binding.point3.onClick {
                selectPoint(binding, 3)
            }
            binding.point4.onClick {
                selectPoint(binding, 4)
            }
        }
    }

    /**
     * 成长路径动画引导，结束后选中当前阶段。
     */
    private fun showGrowPointAnim(binding: JdCourseUniItemConsultGrowRoadViewBinding, index: Int) {
        // Runs 2000 ms after the call. Each point slides in from the parent's left edge: its start
        // offset is minus its own left, so a point at left=300px starts 300px to the left and
        // reaches its place after 300 ms. The steps chain through end listeners: point 1, then 2,
        // then 3, then 4.
        binding.root.postDelayed({
            val anim1 = TranslateAnimation(
                -binding.layoutPoint1.left.toFloat(), 0f, 0f, 0f
            ).apply {
                duration = 300
                // fillAfter keeps each point at its end position once its step finishes.
                fillAfter = true
            }
            val anim2 = TranslateAnimation(
                -binding.layoutPoint2.left.toFloat(), 0f, 0f, 0f
            ).apply {
                duration = 300
                fillAfter = true
            }
            val anim3 = TranslateAnimation(
                -binding.layoutPoint3.left.toFloat(), 0f, 0f, 0f
            ).apply {
                duration = 300
                fillAfter = true
            }
            val anim4 = TranslateAnimation(
                -binding.layoutPoint4.left.toFloat(), 0f, 0f, 0f
            ).apply {
                duration = 300
                fillAfter = true
            }
            binding.layoutPoint1.startAnimation(anim1)
            // The same animation object drives both the first label and its dot, so the two move
            // together.
            binding.point1.startAnimation(anim1)

            anim1.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    binding.layoutPoint2.startAnimation(anim2)
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })

            anim2.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    binding.layoutPoint3.startAnimation(anim3)
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })

            anim3.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    binding.layoutPoint4.startAnimation(anim4)
                    // Selection runs as the fourth step begins and uses the default click=true, so
                    // this automatic selection is tracked the same way as a tap.
                    selectPoint(binding, index)
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
        }, 2000)

    }

    /**
     * Makes the hand visible and loads its image 1000 ms after the call; the delayed action is not
     * tied to any later selection state.
     */
    internal fun showHandAni(view: ImageView){
        view.postDelayed({
            view.visible()
            view.loadImage(R.drawable.jd_course_uni_hand)
        },1000L)
    }

    /**
     * Records the stage on growRoadAdapter and refreshes it fully, sets clickGrowPoint so later
     * binds skip the intro and hint branches, stops the hand hint and notifies
     * onSelectGrowStageIndex. Stages 1 to 4 highlight one dot, line, arrow and label (bold on
     * white) and hide every hand; any other index only does the shared part.
     */
    private fun selectPoint(
        binding: JdCourseUniItemConsultGrowRoadViewBinding, index: Int, click: Boolean? = true
    ) {
        growRoadAdapter.growthStage = index
        // Set even for automatic selections, so once any selection has run, setGrowRoadView goes
        // straight to the silent reselect path.
        JDCourseUniSP.clickGrowPoint = true
        JDCourseUniGrowAni.showingHand = false
        growRoadAdapter.notifyDataSetChanged()
        onSelectGrowStageIndex?.invoke(index)
        when (index) {
            1 -> {
                binding.point1.setImageResource(R.drawable.jd_course_uni_grow_icon_point_select)
                binding.point2.setImageResource(R.drawable.jd_course_uni_grow_icon_point)
                binding.point3.setImageResource(R.drawable.jd_course_uni_grow_icon_point)
                binding.point4.setImageResource(R.drawable.jd_course_uni_grow_icon_point)
                binding.pointLine1.visible()
                binding.pointLine2.gone()
                binding.pointLine3.gone()
                binding.pointLine4.gone()
                binding.btPointArrow1.visible()
                binding.btPointArrow2.gone()
                binding.btPointArrow3.gone()
                binding.btPointArrow4.gone()
                binding.btPoint1.setTypeface(null, Typeface.BOLD)
                binding.btPoint2.setTypeface(null, Typeface.NORMAL)
                binding.btPoint3.setTypeface(null, Typeface.NORMAL)
                binding.btPoint4.setTypeface(null, Typeface.NORMAL)
                binding.btPoint1.setBackgroundColor(Color.WHITE)
                binding.btPoint2.setBackgroundColor(Color.TRANSPARENT)
                binding.btPoint3.setBackgroundColor(Color.TRANSPARENT)
                binding.btPoint4.setBackgroundColor(Color.TRANSPARENT)

                binding.hand1.gone()
                binding.hand2.gone()
                binding.hand3.gone()
                binding.hand4.gone()
            }
            2 -> {
                binding.point1.setImageResource(R.drawable.jd_course_uni_grow_icon_point)
                binding.point2.setImageResource(R.drawable.jd_course_uni_grow_icon_point_select)
                binding.point3.setImageResource(R.drawable.jd_course_uni_grow_icon_point)
                binding.point4.setImageResource(R.drawable.jd_course_uni_grow_icon_point)
                binding.pointLine1.gone()
                binding.pointLine2.visible()
                binding.pointLine3.gone()
                binding.pointLine4.gone()
                binding.btPointArrow1.gone()
                binding.btPointArrow2.visible()
                binding.btPointArrow3.gone()
                binding.btPointArrow4.gone()
                binding.btPoint1.setTypeface(null, Typeface.NORMAL)
                binding.btPoint2.setTypeface(null, Typeface.BOLD)
                binding.btPoint3.setTypeface(null, Typeface.NORMAL)
                binding.btPoint4.setTypeface(null, Typeface.NORMAL)
                binding.btPoint1.setBackgroundColor(Color.TRANSPARENT)
                binding.btPoint2.setBackgroundColor(Color.WHITE)
                binding.btPoint3.setBackgroundColor(Color.TRANSPARENT)
                binding.btPoint4.setBackgroundColor(Color.TRANSPARENT)

                binding.hand1.gone()
                binding.hand2.gone()
                binding.hand3.gone()
                binding.hand4.gone()
            }
            3 -> {
                binding.point1.setImageResource(R.drawable.jd_course_uni_grow_icon_point)
                binding.point2.setImageResource(R.drawable.jd_course_uni_grow_icon_point)
                binding.point3.setImageResource(R.drawable.jd_course_uni_grow_icon_point_select)
                binding.point4.setImageResource(R.drawable.jd_course_uni_grow_icon_point)
                binding.pointLine1.gone()
                binding.pointLine2.gone()
                binding.pointLine3.visible()
                binding.pointLine4.gone()
                binding.btPointArrow1.gone()
                binding.btPointArrow2.gone()
                binding.btPointArrow3.visible()
                binding.btPointArrow4.gone()
                binding.btPoint1.setTypeface(null, Typeface.NORMAL)
                binding.btPoint2.setTypeface(null, Typeface.NORMAL)
                binding.btPoint3.setTypeface(null, Typeface.BOLD)
                binding.btPoint4.setTypeface(null, Typeface.NORMAL)
                binding.btPoint1.setBackgroundColor(Color.TRANSPARENT)
                binding.btPoint2.setBackgroundColor(Color.TRANSPARENT)
                binding.btPoint3.setBackgroundColor(Color.WHITE)
                binding.btPoint4.setBackgroundColor(Color.TRANSPARENT)

                binding.hand1.gone()
                binding.hand2.gone()
                binding.hand3.gone()
                binding.hand4.gone()
            }
            4 -> {
                binding.point1.setImageResource(R.drawable.jd_course_uni_grow_icon_point)
                binding.point2.setImageResource(R.drawable.jd_course_uni_grow_icon_point)
                binding.point3.setImageResource(R.drawable.jd_course_uni_grow_icon_point)
                binding.point4.setImageResource(R.drawable.jd_course_uni_grow_icon_point_select)
                binding.pointLine1.gone()
                binding.pointLine2.gone()
                binding.pointLine3.gone()
                binding.pointLine4.visible()
                binding.btPointArrow1.gone()
                binding.btPointArrow2.gone()
                binding.btPointArrow3.gone()
                binding.btPointArrow4.visible()
                binding.btPoint1.setTypeface(null, Typeface.NORMAL)
                binding.btPoint2.setTypeface(null, Typeface.NORMAL)
                binding.btPoint3.setTypeface(null, Typeface.NORMAL)
                binding.btPoint4.setTypeface(null, Typeface.BOLD)
                binding.btPoint1.setBackgroundColor(Color.TRANSPARENT)
                binding.btPoint2.setBackgroundColor(Color.TRANSPARENT)
                binding.btPoint3.setBackgroundColor(Color.TRANSPARENT)
                binding.btPoint4.setBackgroundColor(Color.WHITE)

                binding.hand1.gone()
                binding.hand2.gone()
                binding.hand3.gone()
                binding.hand4.gone()
            }
        }
        // click is nullable and only an explicit true sends tracking; the position sent is the
        // stage number itself (1 to 4), not a 0-based index plus one.
        if (click == true) {
            JDCourseUniTrack.trackButtonClick(binding.root, "page_tab", null, index)

            JDCourseUniTrack.trackCommonModule(binding.root, "growthpath")
        }

    }

    /**
     * The button is hidden when button_name is null or empty, yet the click handler is attached
     * either way; its tracking uses index + 1 and it opens the tab's link through the router.
     */
    private fun setBecomeCoverButton(
        tab: JDCourseBecomeConsultData.Info,
        binding: JdCourseUniItemConsultViewBinding,
        index: Int
    ) {
        if (tab.button_name.isNullOrEmpty()) {
            binding.layoutBtUniBecomeConsult.gone()
        } else {
            binding.layoutBtUniBecomeConsult.visible()
            binding.btUniBecomeConsult.text = tab.button_name ?: ""
        }
        binding.layoutBtUniBecomeConsult.onClick {
            JDCourseUniTrack.trackButtonClick(binding.layoutBtUniBecomeConsult, "button", tab.button_name, index +1)
            JDCourseUniTrack.trackCommonModule(binding.layoutBtUniBecomeConsult, "be_consultant", null, "ops_2020", tab.link_url,
                null, index + 1, index + 1)

            QSRouters.build(binding.root.context).navigation(tab.link_url ?: "")
        }
    }

    /**
     * Builds the date line: when the first price remark is present it is shown on its own and " |
     * " is appended to start_time. With start_time "Mar 1" and remark "99" the date reads "Mar 1 |
     * " next to the price; with no remark it reads just "Mar 1".
     */
    private fun setBecomeCoverPrice(
        tab: JDCourseBecomeConsultData.Info,
        binding: JdCourseUniItemConsultViewBinding
    ) {
        var texty = ""
        if (tab.price_info.isNullOrEmpty().not()) {
            if (tab.price_info?.get(0)?.remark_text.isNullOrEmpty()) {
                binding.textUniBecomePrice.gone()
            } else {
                binding.textUniBecomePrice.visible()
                binding.textUniBecomePrice.text = tab.price_info?.get(0)?.remark_text.toString()
                texty = " | "
            }
        } else {
            binding.textUniBecomePrice.gone()
        }
        if (tab.start_time.isNullOrEmpty()) {
            binding.textUniBecomeDate.gone()
        } else {
            binding.textUniBecomeDate.visible()
            binding.textUniBecomeDate.text = tab.start_time + texty
        }
    }

    /**
     * Hidden when practical_courses is null or empty; otherwise it applies the same position-1
     * gradient rule and reattaches the shared practiceAdapter with this item's list.
     */
    private fun setPracticeView(helper: BaseViewHolder, item: JDCourseUniItemData) {
        val binding = helper.itemView.findBinding<JdCourseUniItemPracticeViewBinding>()

        if (item.data?.practical_courses.isNullOrEmpty()) {
            binding.root.gone()
        } else {
            binding.root.visible()

            JDCourseUniTrack.trackSerVerAction(binding.root, "course_subject")

            // Same gradient rule as the other section rows, keyed on the missing live card and
            // adapter position 1.
            if (data[0].data?.liveData == null && helper.adapterPosition == 1) {
                binding.root.setSkinBackgroundGradient(
                    "#FFFFFF_#F7F7F7",
                    "#171D33_#171D33",
                    GradientDrawable.Orientation.TOP_BOTTOM
                )
            } else {
                binding.root.setSkinBackgroundGradient(
                    "#F7F7F7_#F7F7F7",
                    "#171D33_#171D33",
                    GradientDrawable.Orientation.TOP_BOTTOM
                )
            }

            binding.rvUniPractice.adapter = practiceAdapter
            practiceAdapter.submitList(item.data?.practical_courses)
        }
    }
}
