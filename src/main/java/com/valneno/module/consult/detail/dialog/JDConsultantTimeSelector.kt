/*
 * A bottom sheet where the user picks a consultation day, one time interval from that day's
 * morning, afternoon or night list, and a consultation mode ("video" or "offline"), then passes
 * the choice to onConfirmClick. Three mutable fields hold the whole selection: selectDay,
 * selectedInterval and selectType. Click handlers write these fields, and the four adapters read
 * them back through their selector reference each time a row is bound. Every change therefore
 * re-notifies the affected adapters and reruns the judge* methods so the mode buttons and the
 * confirm button match the state. The init block seeds the state from the defaults, wires the
 * views, and ends by calling onSelectedDayChanged to fill the interval lists.
 */
package com.valneno.module.consult.detail.dialog

import android.content.Context
import android.graphics.Typeface
import android.view.View
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.detail.bean.ConsultShowTimeDay
import com.valneno.module.consult.detail.bean.ConsultTimeInterval
import com.valneno.module.consult.detail.bean.JDConsultantDetailTimeData
import com.valneno.smileback.R
import com.valneno.smileback.common.view.JDLinearLayoutManager
import com.valneno.smileback.databinding.ConsultItemConsultantSelectorHourBinding
import com.valneno.smileback.databinding.ConsultItemTimeSelectorTimesBinding
import com.valneno.smileback.databinding.ConsultViewConsultantTimeSelectorBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.onClick
import com.open.qskit.extension.showToast
import com.open.qskit.skin.view.QSSkinImageView
import com.open.qskit.skin.view.QSSkinLinearLayout
import com.open.qskit.skin.view.QSSkinTextView

/**
 * The type argument limits which modes are offered: "offlineOrVideo" shows both mode buttons,
 * "video" shows only video, and any other value, including null, shows only face-to-face. The
 * default* arguments only seed the starting selection and are not kept.
 */
class JDConsultantTimeSelector(
    val mContext: Context,
    private val type: String?,
    private val timeData: JDConsultantDetailTimeData?,
    defaultType: String? = null,
    defaultSelectDay: ConsultShowTimeDay? = null,
    defaultInterval: ConsultTimeInterval? = null,
    private val onConfirmClick: ((selectDay: ConsultShowTimeDay, interval: ConsultTimeInterval, consultType: Int) -> Unit),
    private val coordination: Boolean,
    private val onCoordinationClick: (() -> Unit),
    private val trackHelper: JDConsultTrackHelper,
) :
    JDBaseBottomSheetDialog(mContext) {

    /**
     * Property initializers run in declaration order before init, so binding is inflated before
     * the init block touches any view.
     */
    private val binding = ConsultViewConsultantTimeSelectorBinding.inflate(layoutInflater)

    /**
     * Shows the selector; onDismiss runs each time it closes.
     */
    fun showWithDismissListener(onDismiss: () -> Unit) {
        // This replaces any dismiss listener set earlier, so only the callback from the latest
        // call runs.
        setOnDismissListener { onDismiss() }
        show()
    }
    /**
     * This adapter reads timeData.showTimes directly, so the day chips and the day lookups in init
     * use the same objects.
     */
    private val timeDayAdapter = TimeDayAdapter(
        selector = this,
        data = timeData?.showTimes,
        onDayClick = { _, item, _, adapter ->
            if (item.totalCount > 0) {
                // This compares by reference. It works because selectDay is always taken from
                // showTimes. Tapping the chip that is already selected does nothing and keeps the
                // chosen interval.
                if (item !== selectDay) {
                    selectDay = item
                    // Intervals belong to a day, so switching days drops the old interval before
                    // the lists are refilled.
                    selectedInterval = null

                    onSelectedDayChanged()

                    // The full refresh repaints both the newly highlighted chip and the chip that
                    // was highlighted before.
                    adapter.notifyDataSetChanged()
                }
            } else {
                // A day with totalCount 0 stays tappable but only shows a toast, and the selection
                // is left unchanged.
                showToast("该日期时段已满")
            }
        }
    )
    /**
     * All three interval adapters share this handler. The adapter argument tells it which section
     * was tapped.
     */
    private val onClickInterval: ((
        item: ConsultTimeInterval,
        adapter: TimeIntervalAdapter
    ) -> Unit) =
        { item, adapter ->
            if (item.id == selectedInterval?.id) {
                selectedInterval = null
                onIntervalChanged()
            } else if (item.isTypeOffline() && selectType == "video" || item.isTypeVideo() && selectType == "offline") {
                showToast(R.string.this_mode_does_not_support_this_period)
            } else {
                selectedInterval = item
                onIntervalChanged()

                trackHelper.trackButtonClick("availabletime") {
                    put(
                        "type", when (adapter.type) {
                            0 -> {
                                "上午"
                            }
                            1 -> {
                                "下午"
                            }
                            else -> {
                                "晚上"
                            }
                        }
                    )
                }
            }
        }
    /**
     * The section numbers 0, 1 and 2 are used only for the tracking label. The rows themselves
     * depend on submitList and on the selector's state.
     */
    private val amIntervalAdapter: TimeIntervalAdapter = TimeIntervalAdapter(0, this, onClickInterval)
    private val pmIntervalAdapter: TimeIntervalAdapter = TimeIntervalAdapter(1, this, onClickInterval)
    private val nightIntervalAdapter: TimeIntervalAdapter = TimeIntervalAdapter(2, this, onClickInterval)

    /**
     * A null value means "not chosen yet". The confirm step needs all three fields set to non-null
     * values.
     */
    private var selectDay: ConsultShowTimeDay? = null
    private var selectedInterval: ConsultTimeInterval? = null
    /**
     * This holds "video", "offline" or null and is changed only by init and onClickConsultType.
     */
    private var selectType: String? = null

    init {
        addContentView(binding.root, 0.9f).apply {
            setOutSideCancelable(true)
            setAllowDrag(true)

            useContextSkinManager()
        }

        if (defaultSelectDay != null) {
            // Matching by date swaps the caller's object for the list's own element, which the
            // identity and equality checks elsewhere rely on. If no date matches, the result is
            // null and the next step picks a fallback.
            selectDay = timeData?.showTimes?.find { it.date == defaultSelectDay.date }
        }

        if (selectDay == null) {
            // The fallback is the first day that still has slots. It stays null when there is no
            // data or every day is full.
            selectDay = timeData?.showTimes?.firstOrNull { it.totalCount > 0 }
        }

        // The default mode is ignored when it is null or contradicts type. For example, type
        // "video" with defaultType "offline" leaves selectType null. type "offlineOrVideo" accepts
        // either default.
        if (defaultType == null || type == "video" && defaultType == "offline" || type == "offline" && defaultType == "video") {
        } else {
            selectType = defaultType
        }

        if (defaultInterval != null) {
            // A null selectType passes both checks, so any default interval may be kept while no
            // mode is chosen yet.
            if (!(selectType == "offline" && defaultInterval.isTypeVideo()) &&
                !(selectType == "video" && defaultInterval.isTypeOffline())
            ) {

                // indexOf compares by equality. When selectDay or a list is null, `?: -1` makes
                // that check count as not found.
                val isSelectAmDay = (selectDay?.amTimeInterval?.indexOf(defaultInterval) ?: -1) >= 0
                val isSelectPmDay = (selectDay?.pmTimeInterval?.indexOf(defaultInterval) ?: -1) >= 0
                val isSelectNightDay = (selectDay?.nightTimeInterval?.indexOf(defaultInterval) ?: -1) >= 0

                // The default interval is kept only if it appears in one of the chosen day's three
                // lists, so it cannot point at another day.
                if (isSelectAmDay || isSelectPmDay || isSelectNightDay) {
                    selectedInterval = defaultInterval
                }
            }
        }

        binding.rvConsultTimes.layoutManager = JDLinearLayoutManager.horizontalInstance(mContext)
        binding.rvConsultTimes.adapter = timeDayAdapter

        // indexOfFirst gives -1 when selectDay is null or absent from the list, and -1 never
        // triggers the scroll. The `?: 0` applies only when showTimes itself is null.
        val selectedIndex = timeData?.showTimes?.indexOfFirst { it == selectDay } ?: 0
        // The strip jumps to its last chip, not to the selected index. With 8 days and index 5
        // selected, it scrolls to position 7.
        if (selectedIndex > 3) {
            val itemCount = timeData?.showTimes?.size ?: 1
            if (itemCount - 1 > 0) {
                // Posting waits until the RecyclerView has laid out, so the scroll is not applied
                // to an empty view.
                binding.rvConsultTimes.post {
                    binding.rvConsultTimes.scrollToPosition(itemCount - 1)
                }
            }
        }

        // The sheet may only be dragged down when the touch is not below the top of the time lists
        behavior.setDownDragDecisionMaker { _, _, ev ->
            val lp = IntArray(2)
            // Both rawY and getLocationOnScreen are in screen coordinates, so they can be compared
            // without conversion. lp[1] is the top edge of the morning list.
            binding.rvTimeAm.getLocationOnScreen(lp)
            !(ev.rawY > lp[1])
        }

        binding.rvTimeAm.adapter = amIntervalAdapter
        binding.rvTimePm.adapter = pmIntervalAdapter
        binding.rvTimeNight.adapter = nightIntervalAdapter

        // Each mode button toggles that mode on or off through onClickConsultType. The tracking
        // status is 0 for video and 1 for face-to-face.
        binding.layoutTypeVideo.onClick {
            onClickConsultType("video")
            trackHelper.trackButtonClick("timetype") {
                put("status", 0)
            }
        }
        binding.layoutTypeFace.onClick {
            onClickConsultType("offline")
            trackHelper.trackButtonClick("timetype") {
                put("status", 1)
            }
        }
        if (type == "offlineOrVideo") {
            binding.layoutTypeFace.visibility = View.VISIBLE
            binding.layoutTypeVideo.visibility = View.VISIBLE
            // With both modes offered, the hint text is blanked instead of hidden.
            binding.tvConsultTypeHint.text = ""
        } else if (type == "video") {
            binding.layoutTypeFace.visibility = View.GONE
            binding.layoutTypeVideo.visibility = View.VISIBLE
            binding.tvConsultTypeHint.text = mContext.getString(R.string.consult_type_only_video)
        } else {
            binding.layoutTypeFace.visibility = View.VISIBLE
            binding.layoutTypeVideo.visibility = View.GONE
            binding.tvConsultTypeHint.text = mContext.getString(R.string.consult_type_only_face)
        }

        if (this.coordination) {
            binding.tvCoordinationTime.visibility = View.VISIBLE
            binding.tvDisableHint.visibility = View.VISIBLE
            // This callback is set only when coordination is true. It calls the caller's handler,
            // tracks the click, then closes the sheet without confirming a time.
            binding.tvCoordinationTime.onClick {
                onCoordinationClick.invoke()

                trackHelper.trackButtonClick("coordinationtime")
                dismiss()
            }
        } else {
            binding.tvCoordinationTime.visibility = View.GONE
            binding.tvDisableHint.visibility = View.GONE
        }

        binding.btnConfirmSelected.onClick {
            // The confirm button can always be clicked. Its greyed look from
            // judgeAndSetConfirmBtnStatus is only styling, so this check is what blocks an
            // incomplete choice.
            if (selectDay == null || selectedInterval == null || selectType == null) {
                showToast(R.string.please_choose_the_way_of_consultation)
            } else {
                // Copying into locals lets the compiler smart-cast them to non-null, which it
                // cannot do for mutable properties.
                val currentDay = selectDay
                val currentInterval = selectedInterval
                if (currentDay != null && currentInterval != null) {
                    // "video" maps to 2. Any other non-null selectType, which here can only be
                    // "offline", maps to 1.
                    val consultType = if (selectType == "video") 2 else 1
                    onConfirmClick.invoke(currentDay, currentInterval, consultType)
                }
                dismiss()
            }
        }

        onSelectedDayChanged()
    }

    /**
     * Tapping the active mode clears it. Switching to a mode clears a selected interval of the
     * opposite mode and shows a toast.
     */
    private fun onClickConsultType(type: String) {
        when (type) {
            "video" -> {
                if (selectType == "video") {
                    selectType = null
                } else {
                    selectType = "video"
                    selectedInterval?.let {
                        if (it.isTypeOffline()) {
                            showToast(R.string.this_mode_is_not_supported_in_this_period)
                            selectedInterval = null
                        }
                    }
                }
            }
            else -> {
                if (selectType == "offline") {
                    selectType = null
                } else {
                    selectType = "offline"
                    selectedInterval?.let {
                        if (it.isTypeVideo()) {
                            selectedInterval = null
                            showToast(R.string.this_mode_is_not_supported_in_this_period)
                        }
                    }
                }
            }
        }
        // canSelect in the interval rows depends on selectType, so every section is repainted even
        // when the interval did not change.
        amIntervalAdapter.notifyDataSetChanged()
        pmIntervalAdapter.notifyDataSetChanged()
        nightIntervalAdapter.notifyDataSetChanged()

        judgeAndSetBtnStatus()
        judgeAndSetConfirmBtnStatus()
    }

    private fun onSelectedDayChanged() {
        // let is used without ?. here, so the block also runs when selectDay is null.
        // isNullOrEmpty then treats the missing list as empty, and the full-slot layout is shown.
        selectDay?.amTimeInterval.let {
            if (it.isNullOrEmpty()) {
                // An empty section keeps its previous list in the adapter, but the RecyclerView is
                // hidden, so those rows are never seen.
                binding.rvTimeAm.visibility = View.GONE
                binding.fullTimeAmLayout.visibility = View.VISIBLE
            } else {
                binding.rvTimeAm.visibility = View.VISIBLE
                binding.fullTimeAmLayout.visibility = View.GONE
                amIntervalAdapter.submitList(selectDay?.amTimeInterval)
            }
        }

        selectDay?.pmTimeInterval.let {
            if (it.isNullOrEmpty()) {
                binding.rvTimePm.visibility = View.GONE
                binding.fullTimePmLayout.visibility = View.VISIBLE
            } else {
                binding.rvTimePm.visibility = View.VISIBLE
                binding.fullTimePmLayout.visibility = View.GONE
                pmIntervalAdapter.submitList(selectDay?.pmTimeInterval)
            }
        }

        selectDay?.nightTimeInterval.let {
            if (it.isNullOrEmpty()) {
                binding.rvTimeNight.visibility = View.GONE
                binding.fullTimeNightLayout.visibility = View.VISIBLE
            } else {
                binding.rvTimeNight.visibility = View.VISIBLE
                binding.fullTimeNightLayout.visibility = View.GONE
                nightIntervalAdapter.submitList(selectDay?.nightTimeInterval)
            }
        }

        judgeAndSetBtnStatus()
        judgeAndSetConfirmBtnStatus()
    }

    /**
     * Only the buttons that type makes visible are restyled. Under "offlineOrVideo" both are
     * updated on every call.
     */
    private fun judgeAndSetBtnStatus() {
        if (type == "offlineOrVideo" || type == "video") {
            setTypeVideoBtnStatus(selectType == "video")
        }
        if (type == "offlineOrVideo" || type == "offline") {
            setTypeOfflineBtnStatus(selectType == "offline")
        }
    }

    /**
     * Every section is refreshed because the old and new intervals may sit in different sections.
     */
    private fun onIntervalChanged() {
        amIntervalAdapter.notifyDataSetChanged()
        pmIntervalAdapter.notifyDataSetChanged()
        nightIntervalAdapter.notifyDataSetChanged()

        judgeAndSetConfirmBtnStatus()
    }

    /**
     * The button is shown as enabled only when selectType, selectDay and selectedInterval are all
     * set.
     */
    private fun judgeAndSetConfirmBtnStatus() {
        if (selectType == null || selectDay == null || selectedInterval == null) {
            binding.btnConfirmSelected.text = context.getString(R.string.please_choose_the_way_of_consultation2)
            binding.btnConfirmSelected.setSkinTextColor(0x4C999999, 0x4C999999)
            binding.btnConfirmSelected.setSkinBackgroundColor(0x33999999, 0x33999999)
        } else {
            binding.btnConfirmSelected.text = context.getText(R.string.choose_ok)
            binding.btnConfirmSelected.setSkinTextColor(0xFFFAFAFA, 0xFF171D33)
            binding.btnConfirmSelected.setSkinBackgroundColor(0xFF171D33, 0xFFF5B9BE)
        }
    }

    /**
     * The selected state uses a bold label with a border. The unselected state drops the border
     * and uses the tinted fill.
     */
    private fun setTypeUI(
        imageView: QSSkinImageView,
        textView: QSSkinTextView,
        layout: QSSkinLinearLayout,
        isSelected: Boolean,
    ) {
        if (isSelected) {
            imageView.setSkinTint(0xFF19191A, 0xFFF5B9BE)
            textView.typeface = Typeface.DEFAULT_BOLD
            textView.setSkinTextColor(0xFF19191A, 0xFFF5B9BE)
            layout.setSkinBorderColor(0xFF19191A, 0xFFF5B9BE)
            layout.setSkinBackgroundColor(0x00000000, 0x00000000)
        } else {
            imageView.setSkinTint(0xFF19191A, 0xFFFAFAFA)
            textView.typeface = Typeface.DEFAULT
            textView.setSkinTextColor(0xFF19191A, 0xFFFAFAFA)
            layout.setSkinBorderColor(0x00000000, 0x00000000)
            layout.setSkinBackgroundColor(0x1A999999, 0x1A999999)
        }
    }

    private fun setTypeVideoBtnStatus(isSelected: Boolean) {
        setTypeUI(binding.ivTypeVideo, binding.tvTypeVideo, binding.layoutTypeVideo, isSelected)
    }

    private fun setTypeOfflineBtnStatus(isSelected: Boolean) {
        setTypeUI(binding.ivTypeFace, binding.tvTypeFace, binding.layoutTypeFace, isSelected)
    }

    /**
     * The adapter renders one section of intervals. Its highlight and disabled styles are computed
     * from the selector's live state at bind time, so callers must notify it after any state
     * change.
     */
    class TimeIntervalAdapter(
        val type: Int,
        private val selector: JDConsultantTimeSelector,
        private val onClickInterval: ((
            item: ConsultTimeInterval,
            adapter: TimeIntervalAdapter
        ) -> Unit),
    ) : BaseSingleTypeAdapter<ConsultTimeInterval, ConsultItemConsultantSelectorHourBinding>() {

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ConsultItemConsultantSelectorHourBinding,
        ) {
            // The adapter passes itself along so the shared handler can tell which section the tap
            // came from.
            holder.bindClick { v, item, p ->
                this.onClickInterval.invoke(item, this)
            }
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ConsultItemConsultantSelectorHourBinding,
            item: ConsultTimeInterval,
            position: Int,
        ) {
            binding.tvTime.text = item.showText
            // The tag shows only when beforeDown is exactly true. Both null and false hide it.
            binding.tagBeforeDown.visibility = if (item.beforeDown == true) View.VISIBLE else View.GONE

            val isSelected = item == selector.selectedInterval
            // An interval that is neither offline nor video is always selectable. With selectType
            // null, every interval is selectable.
            val canSelect = when {
                item.isTypeOffline() -> selector.selectType != "video"
                item.isTypeVideo() -> selector.selectType != "offline"
                else -> true
            }

            // The selected style takes priority over the disabled style. A selected interval that
            // conflicts with the mode would still be drawn highlighted, but onClickConsultType
            // clears such an interval first.
            if (isSelected) {
                binding.tvTime.typeface = Typeface.DEFAULT_BOLD
                binding.tvTime.setSkinTextColor(0xFF171D33, 0xFFF5B9BE)
                binding.root.setSkinBorderColor(0xFF171D33, 0xFFF5B9BE)
                binding.root.setSkinBackgroundColor(0x00000000, 0x00000000)
            } else {
                if (canSelect) {
                    binding.tvTime.typeface = Typeface.DEFAULT
                    binding.tvTime.setSkinTextColor(0xFF171D33, 0xFFFAFAFA)
                    binding.root.setSkinBorderColor(0x00000000, 0x00000000)
                    binding.root.setSkinBackgroundColor(0x1A999999, 0x1A999999)
                } else {
                    binding.tvTime.typeface = Typeface.DEFAULT
                    binding.tvTime.setSkinTextColor(0x4D999999, 0x4D999999)
                    binding.root.setSkinBorderColor(0x00000000, 0x00000000)
                    binding.root.setSkinBackgroundColor(0x1A999999, 0x1A999999)
                }
            }
        }
    }

    /**
     * The data list is passed straight to the base adapter, so the chips come from
     * timeData.showTimes and are not set later through submitList.
     */
    class TimeDayAdapter(
        private val selector: JDConsultantTimeSelector,
        data: MutableList<ConsultShowTimeDay>?,
        private val onDayClick: ((
            v: View,
            item: ConsultShowTimeDay,
            p: Int,
            adapt: TimeDayAdapter,
        ) -> Unit),
    ) : BaseSingleTypeAdapter<ConsultShowTimeDay, ConsultItemTimeSelectorTimesBinding>(data) {

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ConsultItemTimeSelectorTimesBinding,
        ) {
            holder.bindClick { v, item, p ->
                onDayClick.invoke(v, item, p, this)
            }
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ConsultItemTimeSelectorTimesBinding,
            item: ConsultShowTimeDay,
            position: Int,
        ) {
            // Full days are greyed here but still receive clicks. The handler in the selector
            // turns those clicks into a toast.
            val isSelected = selector.selectDay == item
            val isEnable = item.totalCount > 0
            if (isSelected) {
                binding.tvWeek.typeface = Typeface.DEFAULT_BOLD
                binding.tvWeek.setSkinTextColor(0xFF19191A, 0xFFF5B9BE)
                binding.tvMonthDay.typeface = Typeface.DEFAULT_BOLD
                binding.tvMonthDay.setSkinTextColor(0xFF19191A, 0xFFF5B9BE)
                binding.root.setSkinBorderColor(0xFF19191A, 0xFFF5B9BE)
                binding.root.setSkinBackgroundColor(0x00000000, 0x00000000)
            } else {
                if (isEnable) {
                    binding.tvWeek.typeface = Typeface.DEFAULT
                    binding.tvWeek.setSkinTextColor(0xFF808080, 0xFF999999)
                    binding.tvMonthDay.typeface = Typeface.DEFAULT
                    binding.tvMonthDay.setSkinTextColor(0xFF19191A, 0xFFFAFAFA)
                    binding.root.setSkinBorderColor(0x00000000, 0x00000000)
                    binding.root.setSkinBackgroundColor(0x1A999999, 0x1A999999)
                } else {
                    binding.tvWeek.typeface = Typeface.DEFAULT
                    binding.tvWeek.setSkinTextColor(0x4D999999, 0x4D999999)
                    binding.tvMonthDay.typeface = Typeface.DEFAULT
                    binding.tvMonthDay.setSkinTextColor(0x4D999999, 0x4D999999)
                    binding.root.setSkinBorderColor(0x00000000, 0x00000000)
                    binding.root.setSkinBackgroundColor(0x1A999999, 0x1A999999)
                }
            }
            binding.tvWeek.text = item.week
            // The label joins month and day with a dot, so month 3 and day 7 become "3.7", with no
            // padding added here.
            binding.tvMonthDay.text = "${item.month}.${item.day}"
        }
    }
}
