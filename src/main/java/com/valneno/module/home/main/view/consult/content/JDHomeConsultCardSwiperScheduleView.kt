/*
 * A home-page card that shows consultation schedules as horizontally swiped pages, with a toggle
 * that expands or collapses an extra section. A red dot stays visible until the user expands the
 * card once for the current user and day. setData sets the title, installs a fresh adapter on the
 * ViewPager2, sizes the page indicator and decides the red dot from SharedPreferences. The nested
 * adapter binds each schedule's time, avatar, description and two buttons. The detail button's
 * label, style and click action all depend on the schedule's type, status and times.
 */
package com.valneno.module.home.main.view.consult.content

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.Utils
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.common.dialog.center.JDCenterDialogType
import com.valneno.module.consult.center.room.view.AbsoluteSizeTypefaceSpan
import com.valneno.module.home.main.model.JDHomeConsultData
import com.valneno.module.home.main.model.JDHomeConsultScheduleVo
import com.valneno.smileback.databinding.JdHomeMainConsultScheduleItemBinding
import com.valneno.smileback.databinding.JdHomeMainConsultScheduleViewBinding
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.navigation
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.DateUtils
import kotlin.LazyThreadSafetyMode

class JDHomeConsultCardSwiperScheduleView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : LinearLayout(context, attr) {

    /**
     * Passing this as the root attaches the inflated layout directly to this LinearLayout.
     */
    private val binding = JdHomeMainConsultScheduleViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        // Leaves a 15dp gap between neighbouring pages.
        binding.vpSchedule.setPageTransformer(MarginPageTransformer(15.dp2px))
        // 关闭裁剪，使相邻页面在边距中可见
        binding.vpSchedule.children.firstOrNull().let {
            // ViewPager2 holds its pages in an internal RecyclerView as its first child; the
            // is-check also covers a null result from firstOrNull.
            if (it is RecyclerView) {
                it.clipChildren = false
                it.clipToPadding = false
            }
        }
        // Keeps the indicator dot in step with the page the user swipes to.
        binding.vpSchedule.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.indicator.setIndex(position)
            }
        })
        // Collapsing never clears the stored flag, so once expanded on a given day the red dot
        // stays hidden for that user until the date in getPointKey changes.
        binding.layoutToggle.onClick {
            QSTrackerClick.track(it, "unfold")
            QSTrackerSensorsClick.trackButtonClick(it, "unfold")
            expand = !expand
            setExpandViewStatus()
            if (expand) {
                sp.edit().putBoolean(getPointKey(), true).apply()
                binding.vRedPoint.isVisible = false
            }
        }
        // The card starts collapsed, because expand is false at this point.
        setExpandViewStatus()
    }

    /**
     * This delegate is created only after the init block has run, so it must not be read during
     * init; the toggle handler and setData read it later.
     */
    private val sp by lazy(LazyThreadSafetyMode.NONE) { Utils.getApp().getSharedPreferences("jdxl_consult_reminder_cache", Context.MODE_PRIVATE) }
    private var expand = false

    /**
     * A rotation with zero duration flips the arrow at once, and the bottom spacer is shown only
     * while the expanded section is hidden.
     */
    private fun setExpandViewStatus() {
        if (expand) {
            binding.layoutExpand.isVisible = true
            binding.vBottomHolderSpace.isVisible = false
            binding.tvToggle.text = "收起"
            binding.ivToggle.animate().rotation(180f).setDuration(0)
        } else {
            binding.layoutExpand.isVisible = false
            binding.vBottomHolderSpace.isVisible = true
            binding.tvToggle.text = "展开"
            binding.ivToggle.animate().rotation(0f).setDuration(0)
        }
    }

    /**
     * The red dot is hidden when there are no schedules or the card is expanded. Otherwise it
     * shows unless today's key was stored by an earlier expand.
     */
    fun setData(card: JDHomeConsultData.Card?, rule: Int) {
        binding.tvTodayScheduleTitle.text = card?.title
        setSchedule(card?.schedules, rule)
        if (card?.schedules.isNullOrEmpty()) {
            binding.vRedPoint.isVisible = false
        } else if (!expand) {
            val cache = sp.getBoolean(getPointKey(), false)
            binding.vRedPoint.isVisible = !cache
        } else {
            binding.vRedPoint.isVisible = false
        }
    }

    /**
     * The key is the user's uid, or "0" when no user is logged in, then a colon and today's date
     * as yyyy-MM-dd. The flag is therefore kept per account and per calendar day.
     */
    private fun getPointKey(): String {
        val date = DateUtils.mill2Date(System.currentTimeMillis(), "yyyy-MM-dd")
        return "${JDUserHelper.user()?.uid ?: "0"}:$date"
    }

    private fun setSchedule(data: List<JDHomeConsultScheduleVo>?, rule: Int) {
        binding.vpSchedule.adapter = ScheduleAdapter(data, rule)
        // With zero or one schedule the indicator is hidden, but its count is still set.
        binding.indicator.isVisible = (data?.size ?: 0) > 1
        binding.indicator.setCount(data?.size ?: 0)
    }

    // 列表显示
    class ScheduleAdapter(
        data: List<JDHomeConsultScheduleVo>?,
        val rule: Int,
    ) : BaseSingleTypeAdapter<JDHomeConsultScheduleVo, JdHomeMainConsultScheduleItemBinding>(data) {

        /**
         * ViewPager2 requires its pages to fill the pager, so the item root is forced to
         * MATCH_PARENT in both directions. The click handlers are attached once here and receive
         * the item and position when clicked.
         */
        override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdHomeMainConsultScheduleItemBinding) {
            binding.root.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT)
            // 点击预约单
            bindClick(holder, binding.detailInfo) { view, data, _ ->
                view.navigation(data.detailLink)
            }
            // 点击联系咨询师
            bindClick(holder, binding.btnContact) { view, data, position ->
                QSTrackerClick.track(view, if (rule == 4) "contact_intake" else "contact_consultant") {
                    putItemId(data.expertId)
                    putOrder(position)
                }
                // This tracker gets a one-based order (position + 1), while QSTrackerClick above
                // gets the raw position; rule 4 switches both event names to the intake variants.
                QSTrackerSensorsClick.trackButtonClick(view, if (rule == 4) "contact_intake" else "contact_consultant") {
                    put("item_id", data.expertId)
                    put("order", position + 1)
                }
                view.navigation(data.contactLink)
            }
            // 点击查看详情
            bindClick(holder, binding.btnDetail) { view, data, position ->
                QSTrackerClick.track(view, if (rule == 4) "enterconsultroom_intake" else "enter_consultroom") {
                    putItemId(data.expertId)
                    putOrder(position)
                }
                QSTrackerSensorsClick.trackButtonClick(view, if (rule == 4) "enterconsultroom_intake" else "enter_consultroom") {
                    put("item_id", data.expertId)
                    put("order", position + 1)
                }
                when (data.type) {
                    // 进入咨询室
                    3, 5 -> {
                        // A null enterTime counts as 0, so it is already passed. Entry is allowed
                        // for status 1 once the enter time has passed, or for status 2 at any
                        // time; otherwise the click does nothing.
                        if ((data.enterTime ?: 0L <= System.currentTimeMillis() && data.status == 1) ||
                            data.status == 2
                        ) {
                            val type = if (data.type == 5) "intake" else "consult"
                            // Without a video room id the click ends quietly, with no navigation.
                            val id = data.videoRoomId ?: return@bindClick
                            view.navigation("/counselings/video?roomId=${id}&type=$type")
                        }
                    }
                    // 查看咨询室地址
                    2, 4, 6 -> {
                        // If the address text is missing, no dialog is shown.
                        val info = data.scheduleOtherInfo ?: return@bindClick
                        JDCenterDialogBuilder(view.context)
                            .setShowClose(true)
                            .setType(JDCenterDialogType.TITLE_TEXT)
                            .setTitle("咨询室地址")
                            .setText(info)
                            .build().show()
                    }

                    else -> {
                        // Any other type opens the detail link when it is present.
                        data.detailLink?.let {
                            view.navigation(it)
                        }
                    }
                }
            }
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: JdHomeMainConsultScheduleItemBinding,
            data: JDHomeConsultScheduleVo,
            position: Int
        ) {
            val timeZone = data.timeZone
            val title = data.title
            // The title is shown bold. When it contains the time zone, only the first occurrence
            // gets a separate span. For example, title "10:00 GMT+8" with time zone "GMT+8" gives
            // start 6 and end 11.
            if (timeZone.isNullOrEmpty() || title.isNullOrEmpty() || !title.contains(timeZone)) {
                binding.tvScheduleTime.typeface = Typeface.DEFAULT_BOLD
                binding.tvScheduleTime.text = title
            } else {
                binding.tvScheduleTime.typeface = Typeface.DEFAULT_BOLD
                val spannable = SpannableStringBuilder(title)
                val start = title.indexOf(timeZone)
                val end = start + timeZone.length
                val span = AbsoluteSizeTypefaceSpan(12, true, Typeface.DEFAULT)
                spannable.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                binding.tvScheduleTime.text = spannable
            }
            binding.ivAvatar.loadImage(JDNetwork.getImageURL(data.avatar))
            binding.tvScheduleDesc.text = data.scheduleDesc
            // The contact button appears only when a non-empty contact link exists.
            val displayContactBtn = !data.contactLink.isNullOrEmpty()
            binding.btnContact.isVisible = displayContactBtn

            // Address types show filled style 1 once the start time has passed, otherwise outlined
            // style 2. A null start time counts as not started. The early returns keep the later
            // branches from overriding this.
            if (data.type == 2 || data.type == 4 || data.type == 6) {
                val startTime = data.scheduleStartTime
                if (startTime != null && startTime <= System.currentTimeMillis()) {
                    binding.btnDetail.setText("已开始，查看咨询室地址")
                    setNextBtnStatus(binding, 1)
                    return
                }
                binding.btnDetail.setText("查看咨询室地址")
                setNextBtnStatus(binding, 2)
                return
            }
            // Types outside 2 to 6 hide the detail button through the else branch of
            // setNextBtnStatus.
            val displayDetailBtn = data.type == 3 || data.type == 5
            if (!displayDetailBtn) {
                setNextBtnStatus(binding, 0)
                return
            }
            if (data.status == 3 || data.status == 4) {
                // 3 已结束 4 已取消
                setNextBtnStatus(binding, 3)
                binding.btnDetail.setText(if (data.status == 3) "咨询已结束" else "咨询已取消")
            } else {
                // A null enterTime counts as 0, so the item reads as in progress. Before the enter
                // time, and unless status is 2, the button is greyed and shows scheduleOtherInfo
                // as its label.
                if (data.enterTime ?: 0L > System.currentTimeMillis() && data.status != 2) {
                    setNextBtnStatus(binding, 3)
                    binding.btnDetail.setText(data.scheduleOtherInfo)
                } else {
                    setNextBtnStatus(binding, 1)
                    binding.btnDetail.setText("进行中，进入咨询室")
                }
            }
        }

        /**
         * Holders are recycled, so cases 1 and 3 reset the border width to 0 after case 2 may have
         * set it to 1dp. Case 3 uses colours with a 0x66 alpha byte, which makes them translucent.
         * Any other value hides the button.
         */
        private fun setNextBtnStatus(binding: JdHomeMainConsultScheduleItemBinding, status: Int) {
            when (status) {
                // 进行中
                1 -> {
                    binding.btnDetail.isVisible = true
                    binding.btnDetail.setBorderWidth(0)
                    binding.btnDetail.setSkinBackgroundColor(0xff171d33, 0xfff5b9be)
                    binding.btnDetail.setSkinTextColor(0xfffafafa, 0xff191919)
                }
                // 进入详情
                2 -> {
                    binding.btnDetail.isVisible = true
                    binding.btnDetail.setSkinTextColor(0xFF171D33, 0xFFF5B9BE)
                    binding.btnDetail.setSkinBackgroundColor(Color.TRANSPARENT, Color.TRANSPARENT)
                    binding.btnDetail.setSkinBorderColor(0x66171D33, 0x99F5B9BE)
                    binding.btnDetail.setBorderWidth(1.dp2px)
                }
                // 灰色
                3 -> {
                    binding.btnDetail.isVisible = true
                    binding.btnDetail.setBorderWidth(0)
                    binding.btnDetail.setSkinBackgroundColor(0x66171d33, 0x66F5B9BE)
                    binding.btnDetail.setSkinTextColor(0x66FAFAFA, 0x66191919)
                }

                else -> {
                    binding.btnDetail.isVisible = false
                }
            }
        }

    }

}
