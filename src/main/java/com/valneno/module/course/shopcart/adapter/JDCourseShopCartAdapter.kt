/*
 * Renders a course shopping cart as a list of up to three kinds of section: type 1 is a
 * full-reduction group with a header, type 2 is normal courses and type 3 is overdue courses. Each
 * section holds a nested ItemAdapter that draws the course rows. The outer convert picks the
 * section layout and fills the header. It then builds a fresh ItemAdapter, hands it the section's
 * courses and the current edit flag, and forwards its row events to onInnerShopCartListener1 along
 * with the outer holder and position. The edit flag travels from setEditType through every section
 * rebind into each nested adapter. A full-reduction header runs a one-second RxJava timer that
 * advances its server_time and reloads the hosting JDCourseShopCartActivity when the countdown
 * ends.
 */
package com.valneno.module.course.shopcart.adapter

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.old_library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.course.flash.view.JDFlashTimeView
import com.valneno.module.course.shopcart.JDCourseShopCartActivity
import com.valneno.module.course.shopcart.model.JDCourseShopCartItemData
import com.valneno.module.course.shopcart.model.JDCourseShoppingCartData
import com.valneno.module.course.shopcart.model.JDDepositInfo
import com.valneno.smileback.R
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.common.utils.FormatUtil
import com.open.qskit.extension.io
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.main
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.skin.view.QSSkinButtonView
import com.open.qskit.skin.view.QSSkinFrameLayout
import com.open.qskit.skin.view.QSSkinImageView
import com.open.qskit.skin.view.QSSkinTextView
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.utils.DateUtils
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.QMUIFloatLayout
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * The base adapter is built with null data, so the cart starts empty until sections are supplied.
 * The host context must be a JDCourseShopCartActivity, because convert and the timer cast mContext
 * to it without a check.
 */
class JDCourseShopCartAdapter : BaseMultiItemQuickAdapter<JDCourseShoppingCartData, BaseViewHolder>(null) {

    /**
     * These three fields each hold the nested adapter created by the latest bind of a type 1, 2 or
     * 3 section. Every bind replaces the field, and removeItem removes rows through these fields.
     * Each one stays null until a section of its type has been bound.
     */
    var normalItemAdapter: ItemAdapter? = null
    var overdueItemAdapter: ItemAdapter? = null
    var fullItemAdapter: ItemAdapter? = null

    /**
     * Holds the subscription of the running full-reduction timer, stored in doOnSubscribe. A
     * header bind disposes it before starting a new timer, and ticks dispose it on countdown end
     * or when the host closes.
     */
    private var disposable: Disposable? = null

    var onShopCartListener: OnShopCartListener? = null

    /**
     * When true, check marks follow editSelected and can_remove (delete selection). When false,
     * they follow selected and can_select. It is changed through setEditType so that every section
     * rebinds with it.
     */
    internal var edit: Boolean = false

    // Item types: 1 = full reduction list, 2 = normal list, 3 = overdue list
    init {
        addItemType(1, R.layout.jd_course_shop_cart_full_reduction_type_item)
        addItemType(2, R.layout.jd_course_shop_cart_normal_type_item)
        addItemType(3, R.layout.jd_course_shop_cart_overdue_type_item)
    }

    /**
     * Receives section-level events with the outer ViewHolder and its adapter position, so the
     * receiver can tell which section a nested row event came from.
     */
    var onInnerShopCartListener1: OnInnerShopCartListener? = null

    interface OnInnerShopCartListener {

        /**
         * Fired by the full-reduction header check icon with the inverse of the icon's current
         * selected state.
         */
        fun checkVhAllFull(helper: BaseViewHolder, adapterPosition: Int, isChecked: Boolean, isEdit: Boolean)

        /**
         * adapterPosition is the section's position in the outer list, and data is the row's
         * position inside the nested ItemAdapter.
         */
        fun checkVhItems(helper: BaseViewHolder?, adapterPosition: Int, data: Int, courseIds: List<String>? = null, isChecked: Boolean, isEdit: Boolean)

        /**
         * quickClear is passed as true only by the overdue section's clear button. Row deletions
         * leave it at its default.
         */
        fun clearVhItems(helper: BaseViewHolder?, adapterPosition: Int, courseIds: List<String>?, isChecked: Boolean, isEdit: Boolean, quickClear: Boolean? = false)
    }

    /**
     * The contract between a nested ItemAdapter and its section. Each section bind installs an
     * implementation that adds the section holder and position and passes the call on to
     * onInnerShopCartListener1.
     */
    interface OnShopCartListener {

        fun checkItems(courseIds: List<String>, isChecked: Boolean, adapterPosition: Int, isEdit: Boolean)

        fun clearItems(courseIds: List<String>, isChecked: Boolean, isEdit: Boolean)
    }

    /**
     * For every section, finds the indexes of courses whose course_id is in ids and removes those
     * rows from that section type's nested adapter. A null course_id is compared as an empty
     * string. A null ids list matches nothing, so nothing is removed.
     */
    fun removeItem(ids: List<String>?) {
        data.forEach { itemData ->
            when (itemData.type) {
                1 -> {
                    val indexes = ArrayList<Int>()
                    itemData.courses?.forEachIndexed { index, any ->
                        val courseId = any.course_id ?: ""
                        if (ids?.contains(courseId) == true) {
                            indexes.add(index)
                        }
                    }
                    // Indexes are removed from the highest down so earlier removals don't shift
                    // the later ones. For matches at 1 and 3, removing 3 and then 1 hits both
                    // rows. Removing 1 first would move the old index 4 into slot 3.
                    indexes.sortByDescending {
                        it
                    }
                    indexes.forEach {
                        fullItemAdapter?.remove(it)
                    }
                    fullItemAdapter?.notifyDataSetChanged()
                }
                2 -> {
                    val indexes = ArrayList<Int>()
                    itemData.courses?.forEachIndexed { index, any ->
                        val courseId = any.course_id ?: ""
                        if (ids?.contains(courseId) == true) {
                            indexes.add(index)
                        }
                    }
                    indexes.sortByDescending {
                        it
                    }
                    indexes.forEach {
                        normalItemAdapter?.remove(it)
                    }
                    normalItemAdapter?.notifyDataSetChanged()
                }
                3 -> {
                    val indexes = ArrayList<Int>()
                    itemData.courses?.forEachIndexed { index, any ->
                        val courseId = any.course_id ?: ""
                        if (ids?.contains(courseId) == true) {
                            indexes.add(index)
                        }
                    }
                    indexes.sortByDescending {
                        it
                    }
                    indexes.forEach {
                        overdueItemAdapter?.remove(it)
                    }
                    overdueItemAdapter?.notifyDataSetChanged()
                }
            }
            // Rebinding the outer list runs convert for each section again, which creates new
            // ItemAdapter instances and replaces the three adapter fields.
            this.notifyDataSetChanged()
        }
    }

    override fun convert(helper: BaseViewHolder, item: JDCourseShoppingCartData?) {
        val vh = helper
        // A null section leaves the recycled holder exactly as it was last bound.
        val data = item ?: return
        val mActivity = mContext as JDCourseShopCartActivity
        when (vh.itemViewType) {
            1 -> {
                val itemView = vh.itemView
                // A full-reduction section is shown if it has header data or at least one course.
                // It is hidden only when both are missing.
                if (data.fullReductionData != null || data.courses.isNullOrEmpty().not()) {
                    itemView.visibility = VISIBLE
                } else {
                    itemView.visibility = GONE
                }
                if (data.fullReductionData != null) {
                    // The previous timer is stopped before a new one starts. Otherwise each rebind
                    // would add another subscription, each one adding 1000 to the same server_time
                    // every second.
                    disposable?.dispose()
                    itemView.findViewById<QMUIConstraintLayout>(R.id.layoutItemFullHeader).visibility = VISIBLE
                    itemView.findViewById<QSSkinTextView>(R.id.textItemFullTitle).text = data.fullReductionData?.show_name
                    // Pre-start state: a grey tag, a countdown toward start_time (timer type 3)
                    // and the absolute start time as text. The countdown view is hidden, but its
                    // timer still runs and triggers the reload when the start is reached.
                    if (data.fullReductionData?.is_preheat == true) {
                        itemView.findViewById<QSSkinButtonView>(R.id.textItemFullTag).text = "未开始"
                        itemView.findViewById<QSSkinButtonView>(R.id.textItemFullTag).setSkinBackgroundColor(Color.parseColor("#1A999999"), Color.parseColor("#1A999999"))
                        itemView.findViewById<QSSkinButtonView>(R.id.textItemFullTag).setSkinTextColor(Color.parseColor("#999999"), Color.parseColor("#999999"))
                        itemView.findViewById<QSSkinTextView>(R.id.textItemFullTimeUni).text = "开始"
                        // countdown to the start time
                        val type = 3
                        startFullReductionTimer(data, itemView.findViewById(R.id.textItemFullTime), type)
                        itemView.findViewById<JDFlashTimeView>(R.id.textItemFullTime).visibility = GONE
                        itemView.findViewById<QSSkinTextView>(R.id.textItemStartTime).visibility = VISIBLE
                        // start_time is formatted by DateUtils into a date part and an hour-minute
                        // part, joined by a space.
                        itemView.findViewById<QSSkinTextView>(R.id.textItemStartTime).text =
                            "${DateUtils.mill2YMDInBJ(data.fullReductionData?.start_time)} ${DateUtils.mill2HHmmBJ(data.fullReductionData?.start_time)}"
                    } else {
                        itemView.findViewById<QSSkinButtonView>(R.id.textItemFullTag).text = "满减"
                        itemView.findViewById<QSSkinButtonView>(R.id.textItemFullTag).setSkinBackgroundColor(Color.parseColor("#E64C4C"), Color.parseColor("#E64C4C"))
                        itemView.findViewById<QSSkinButtonView>(R.id.textItemFullTag).setSkinTextColor(Color.parseColor("#FAFAFA"), Color.parseColor("#FAFAFA"))
                        itemView.findViewById<JDFlashTimeView>(R.id.textItemFullTime).visibility = VISIBLE
                        itemView.findViewById<QSSkinTextView>(R.id.textItemStartTime).visibility = GONE
                        itemView.findViewById<QSSkinTextView>(R.id.textItemFullTimeUni).text = "后结束"
                        // countdown to the end time
                        val type = 2
                        startFullReductionTimer(data, itemView.findViewById(R.id.textItemFullTime), type)
                    }

                    // INVISIBLE, unlike GONE, keeps the link area's space in edit mode, so the
                    // header layout does not shift when editing is toggled.
                    if (edit) {
                        itemView.findViewById<QMUILinearLayout>(R.id.layoutItemFullIssue).visibility = INVISIBLE
                    } else {
                        itemView.findViewById<QMUILinearLayout>(R.id.layoutItemFullIssue).visibility = VISIBLE
                        itemView.findViewById<QMUILinearLayout>(R.id.layoutItemFullIssue).onClick {
                            // Navigates to collect_url when calculateData.collect.collect_url is
                            // present, and to "/uni/classlist" otherwise. It also records both a
                            // button-click track and a tracker click.
                            QSRouters
                                    .build(mContext)
                                    .navigation(data.calculateData?.collect?.collect_url ?: "/uni/classlist")
                            JDTrackButtonClick.track(mActivity, "去凑单")
                            QSTrackerClick(it).track("go_add_item")
                        }
                    }
                    // The float layout is emptied first because holders are recycled. Without
                    // this, tags from an earlier bind would pile up next to the new ones.
                    itemView.findViewById<QMUIFloatLayout>(R.id.layoutItemFullTag).removeAllViews()
                    if (data.fullReductionData?.show_texts.isNullOrEmpty().not()) {
                        itemView.findViewById<QMUIFloatLayout>(R.id.layoutItemFullTag).visibility = VISIBLE
                        // Every tag except the last gets a trailing comma. With three show_texts,
                        // the first two end in a comma and the third is plain.
                        data.fullReductionData?.show_texts?.forEachIndexed { index, text ->
                            val tagView = LayoutInflater.from(mContext).inflate(R.layout.jd_course_shop_cart_full_reduction_info_item_view, null)
                            if (index != (data.fullReductionData?.show_texts?.size ?: 0) - 1) {
                                tagView.findViewById<QSSkinTextView>(R.id.textFullItemInfo).text = "$text，"
                            } else {
                                tagView.findViewById<QSSkinTextView>(R.id.textFullItemInfo).text = text
                            }
                            itemView.findViewById<QMUIFloatLayout>(R.id.layoutItemFullTag).addView(tagView)
                        }
                    } else {
                        itemView.findViewById<QMUIFloatLayout>(R.id.layoutItemFullTag).visibility = GONE
                    }
                    // The click only reports the wanted state, the inverse of the current
                    // isSelected. The icon itself changes only when the section is bound again.
                    itemView.findViewById<QSSkinImageView>(R.id.imgItemFullCheck).onClick {
                        onInnerShopCartListener1?.checkVhAllFull(vh, vh.adapterPosition, !itemView.findViewById<QSSkinImageView>(R.id.imgItemFullCheck).isSelected, edit)
                    }

                    // The header check is selected only when every course with can_select true is
                    // selected. A null selected counts as false, and courses whose can_select is
                    // null or false are left out. If no course qualifies, the list is empty and
                    // the check shows as selected.
                    if (edit.not()) {
                        val list = mutableListOf<Boolean>()
                        data.courses?.forEach { data ->
                            if (data.can_select ?: false) {
                                list.add(data.selected ?: false)
                            }
                        }
                        itemView.findViewById<QSSkinImageView>(R.id.imgItemFullCheck).isSelected = run action@{
                            if (list.contains(false)) {
                                return@action false
                            } else {
                                return@action true
                            }
                        }
                    } else {
                        // Edit-mode version of the same rule: it looks only at courses with
                        // can_remove true and compares their editSelected values.
                        val list = mutableListOf<Boolean>()
                        data.courses?.forEach { data ->
                            if (data.can_remove ?: false) {
                                list.add(data.editSelected ?: false)
                            }
                        }
                        itemView.findViewById<QSSkinImageView>(R.id.imgItemFullCheck).isSelected = run action@{
                            if (list.contains(false)) {
                                return@action false
                            } else {
                                return@action true
                            }
                        }
                    }

                    itemView.findViewById<QSSkinImageView>(R.id.imgItemFullCheck).visibility = if (data.courses.isNullOrEmpty().not()) {
                        VISIBLE
                    } else {
                        GONE
                    }

                    // availableList collects courses with can_select exactly false and deposit
                    // status 0. removeList collects courses with can_remove exactly false. A null
                    // can_select or can_remove adds nothing to either list.
                    val availableList: MutableList<JDCourseShopCartItemData> = mutableListOf()
                    val removeList: MutableList<JDCourseShopCartItemData> = mutableListOf()
                    data.courses?.let { items ->
                        items.forEach { item ->
                            if (item.can_select == false) {
                                item.deposit_info.let {
                                    if (it?.status == 0) {
                                        availableList.add(item)
                                    }
                                }
                            }
                            if (item.can_remove == false) {
                                removeList.add(item)
                            }
                        }
                    }

                    // The header check is hidden when every course is in the relevant list. For
                    // example, two courses that both have can_select false and deposit status 0
                    // give 2 == 2, so it is GONE. An empty course list gives 0 == 0 and also hides
                    // it. A null list compares 0 with null and leaves it VISIBLE.
                    if (edit.not()) {
                        itemView.findViewById<QSSkinImageView>(R.id.imgItemFullCheck).visibility = if (availableList.size == data.courses?.size) {
                            GONE
                        } else {
                            VISIBLE
                        }
                    } else {
                        itemView.findViewById<QSSkinImageView>(R.id.imgItemFullCheck).visibility = if (removeList.size == data.courses?.size) {
                            GONE
                        } else {
                            VISIBLE
                        }
                    }
                } else {
                    // Without header data only the header is hidden. The course list below is
                    // still bound.
                    itemView.findViewById<QMUIConstraintLayout>(R.id.layoutItemFullHeader).visibility = GONE
                }
                // A new nested adapter is created on every bind. The edit setter refreshes the
                // rows again after setNewData, so rows are drawn with this section's edit flag.
                fullItemAdapter = ItemAdapter(vh.itemViewType)
                itemView.findViewById<RecyclerView>(R.id.rvItemFull).adapter = fullItemAdapter
                fullItemAdapter?.setNewData(data.courses)
                fullItemAdapter?.edit = edit
                fullItemAdapter?.onShopCartListener = object : OnShopCartListener {
                    override fun checkItems(courseIds: List<String>, isChecked: Boolean, adapterPosition: Int, isEdit: Boolean) {
                        // vh.adapterPosition is read when the click happens, not when the row is
                        // bound, so it gives the section's current position even after items move.
                        onInnerShopCartListener1?.checkVhItems(vh, vh.adapterPosition, adapterPosition, courseIds, isChecked, isEdit)
                    }

                    override fun clearItems(courseIds: List<String>, isChecked: Boolean, isEdit: Boolean) {
                        onInnerShopCartListener1?.clearVhItems(vh, vh.adapterPosition, courseIds, isChecked, isEdit)
                    }
                }
            }
            2 -> {
                val itemView = vh.itemView
                // An empty normal section is hidden and returns before creating an adapter, so
                // normalItemAdapter keeps pointing at the previously created one.
                if (data.courses.isNullOrEmpty().not()) {
                    itemView.visibility = VISIBLE
                } else {
                    itemView.visibility = GONE
                    return
                }
                normalItemAdapter = ItemAdapter(vh.itemViewType)
                itemView.findViewById<RecyclerView>(R.id.rvItemNormal).adapter = normalItemAdapter
                normalItemAdapter?.setNewData(data.courses)
                normalItemAdapter?.edit = edit
                normalItemAdapter?.onShopCartListener = object : OnShopCartListener {
                    override fun checkItems(courseIds: List<String>, isChecked: Boolean, adapterPosition: Int, isEdit: Boolean) {
                        onInnerShopCartListener1?.checkVhItems(vh, vh.adapterPosition, adapterPosition, courseIds, isChecked, isEdit)
                    }

                    override fun clearItems(courseIds: List<String>, isChecked: Boolean, isEdit: Boolean) {
                        onInnerShopCartListener1?.clearVhItems(vh, vh.adapterPosition, courseIds, isChecked, isEdit)
                    }
                }
            }
            3 -> {
                val itemView = vh.itemView
                // An empty overdue section is hidden and returns early in the same way, so
                // overdueItemAdapter is not replaced.
                if (data.courses.isNullOrEmpty().not()) {
                    itemView.visibility = VISIBLE
                } else {
                    itemView.visibility = GONE
                    return
                }
                overdueItemAdapter = ItemAdapter(vh.itemViewType)
                itemView.findViewById<RecyclerView>(R.id.rvItemOverdue).adapter = overdueItemAdapter
                overdueItemAdapter?.setNewData(data.courses)
                overdueItemAdapter?.edit = edit
                overdueItemAdapter?.onShopCartListener = object : OnShopCartListener {
                    override fun checkItems(courseIds: List<String>, isChecked: Boolean, adapterPosition: Int, isEdit: Boolean) {
                        onInnerShopCartListener1?.checkVhItems(vh, vh.adapterPosition, adapterPosition, courseIds, isChecked, isEdit)
                    }

                    override fun clearItems(courseIds: List<String>, isChecked: Boolean, isEdit: Boolean) {
                        // Deletions from overdue rows are forwarded only in edit mode. Outside
                        // edit mode, the long-press delete on an overdue row sends nothing onward.
                        if (isEdit) {
                            onInnerShopCartListener1?.clearVhItems(vh, vh.adapterPosition, courseIds, isChecked, isEdit)
                        }
                    }
                }
                itemView.findViewById<QSSkinTextView>(R.id.textClear).onClick {
                    // The clear button sends every course id in the section, with null ids as
                    // empty strings, isChecked false and quickClear true.
                    val courseIds = data.courses?.map { course -> course.course_id ?: "" } ?: emptyList()
                    onInnerShopCartListener1?.clearVhItems(vh, vh.adapterPosition, courseIds, false, edit, true)
                }
            }
        }
    }

    /**
     * Ticks every second, starting one second after subscription. Type 3 counts start_time minus
     * server_time and type 2 counts end_time minus server_time. Each tick adds 1000 ms to the
     * stored server_time. For type 2 with end 10000 and server 7000, the display shows 3000, 2000
     * and 1000. The fourth tick computes 0, reloads the cart and disposes the timer.
     */
    private fun startFullReductionTimer(data: JDCourseShoppingCartData, textView: JDFlashTimeView, type: Int) {
        Observable
            .interval(1, 1, TimeUnit.SECONDS)
            .io()
            .main()
            .doOnNext {
                // Once the host activity is finishing or destroyed, the timer disposes itself and
                // the tick does nothing more, so no view update or reload runs after the screen
                // closes.
                if ((mContext as? Activity)?.let { act -> act.isFinishing || act.isDestroyed } == true) {
                    disposable?.dispose()
                    return@doOnNext
                }
                // Elvis binds tighter than the comparison, so a null server_time or end_time is
                // taken as 0 before they are compared. The countdown branch runs only while
                // server_time has not passed end_time.
                if (data.fullReductionData?.server_time ?: 0 <= (data.fullReductionData?.end_time
                        ?: 0)) {
                    // leftTime is taken before server_time is advanced, so each displayed value
                    // matches the clock at the start of that tick.
                    val leftTime = when (type) {
                        3 -> {
                            (data.fullReductionData?.start_time ?: 0) - (data.fullReductionData?.server_time
                                ?: 0)
                        }
                        else -> {
                            (data.fullReductionData?.end_time ?: 0) - (data.fullReductionData?.server_time
                                ?: 0)
                        }
                    }
                    when (type) {
                        3 -> {
                            data.fullReductionData?.server_time = (data.fullReductionData?.server_time ?: 0) + 1000
                        }
                        else -> {
                            // For the end countdown, server_time stops growing at end_time. The
                            // next tick then computes leftTime 0 and reaches the reload branch.
                            if ((data.fullReductionData?.server_time ?: 0) < (data.fullReductionData?.end_time ?: 0)) {
                                data.fullReductionData?.server_time = (data.fullReductionData?.server_time
                                        ?: 0) + 1000
                            }
                        }
                    }
                    if (leftTime > 0) {
                        textView.setTime(leftTime, type, false)
                    } else {
                        // Either countdown reaching zero reloads the cart and stops the timer.
                        if (type == 2 || type == 3) {
                            (mContext as JDCourseShopCartActivity).refreshData(true)
                            // Guarding on isDisposed keeps a tick that is already queued from
                            // disposing twice.
                            if (disposable?.isDisposed == false) {
                                disposable?.dispose()
                            }
                        }
                    }
                } else {
                    // Once server_time is past end_time, the reload runs only while the
                    // subscription is still active, so it fires once and the timer stops.
                    if (disposable?.isDisposed == false) {
                        disposable?.dispose()
                        (mContext as JDCourseShopCartActivity).refreshData(true)
                    }
                }
            }
            .doOnComplete {
                (mContext as JDCourseShopCartActivity).refreshData(true)
            }
            .doOnSubscribe {
                // The subscription is stored before the first tick, so the dispose calls inside
                // doOnNext reach this same timer.
                disposable = it
            }
            .doOnError {
                // On error the field is cleared and the cart is reloaded from the host activity.
                disposable = null
                (mContext as JDCourseShopCartActivity).refreshData(true)
            }
            .subscribe()
    }

    /**
     * Stores the flag and rebinds every section. Each section then creates a new ItemAdapter that
     * carries the flag into its rows.
     */
    fun setEditType(edit: Boolean) {
        this.edit = edit
        notifyDataSetChanged()
    }

    /**
     * Draws the course rows of one section. type is the outer section type, and type 3 draws
     * dimmed overdue rows whose check is enabled only in edit mode.
     */
    class ItemAdapter(private val type: Int) : BaseQuickAdapter<JDCourseShopCartItemData, BaseViewHolder>(R.layout.jd_course_shop_cart_item) {

        var onShopCartListener: OnShopCartListener? = null

        /**
         * Setting the flag refreshes every row, so check marks switch between selected and
         * editSelected at once.
         */
        var edit: Boolean = false
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        /**
         * Partial-update path. With any non-empty payload only the deposit countdown text is
         * redrawn, and the payload contents are never read. An empty payload list falls back to
         * the full convert.
         */
        override fun convertPayloads(helper: BaseViewHolder, item: JDCourseShopCartItemData?, payloads: MutableList<Any>) {
            super.convertPayloads(helper, item, payloads)
            val vh = helper
            val data = item ?: return
            if (payloads.isNotEmpty()) {
                val itemView = vh.itemView
                if (data.deposit_info != null) {
                    itemView.findViewById<QSSkinTextView>(R.id.textDepositTime).visibility = VISIBLE
                    // Status 0 counts down balance_start_countdown and status 1 counts down
                    // balance_end_countdown. Status 2 writes fixed text only on overdue rows. Any
                    // other status leaves the text as it was last set.
                    when (data.deposit_info?.status) {
                        0 -> {
                            setDepositTime(data.deposit_info?.balance_start_countdown
                                    ?: 0, itemView.findViewById(R.id.textDepositTime), "后开始")
                            vh.setTag(R.id.textDeposit, "")
                            itemView.findViewById<QSSkinTextView>(R.id.textDepositTime).alpha = 1F
                        }
                        1 -> {
                            setDepositTime(data.deposit_info?.balance_end_countdown
                                    ?: 0, itemView.findViewById(R.id.textDepositTime), "后结束")
                            itemView.findViewById<QSSkinTextView>(R.id.textDepositTime).alpha = 1F
                        }
                        2 -> {
                            if (type == 3) {
                                itemView.findViewById<QSSkinTextView>(R.id.textDepositTime).text = "逾期未支付"
                                itemView.findViewById<QSSkinTextView>(R.id.textDepositTime).alpha = 0.5F
                            }
                        }
                    }
                } else {
                    itemView.findViewById<QSSkinTextView>(R.id.textDepositTime).visibility = GONE
                }
            } else {
                convert(vh, data)
            }
        }

        /**
         * Full row bind: image, title, deposit countdown, check icon state, price and member-price
         * tags, deposit deduction, and the click and long-press handlers.
         */
        override fun convert(helper: BaseViewHolder, item: JDCourseShopCartItemData?) {
            val vh = helper
            val data = item ?: return
            val itemView = vh.itemView
            itemView.findViewById<QMUIRadiusImageView2>(R.id.imgItem).loadImage(data.course_image)
            itemView.findViewById<QSSkinTextView>(R.id.textItemTitle).text = data.course_name ?: ""
            // Same deposit countdown rules as the payload path, so a full bind and a partial
            // update draw the same text.
            if (data.deposit_info != null) {
                itemView.findViewById<QSSkinTextView>(R.id.textDepositTime).visibility = VISIBLE
                when (data.deposit_info?.status) {
                    0 -> {
                        setDepositTime(data.deposit_info?.balance_start_countdown
                                ?: 0, itemView.findViewById(R.id.textDepositTime), "后开始")
                        vh.setTag(R.id.textDeposit, "")
                        itemView.findViewById<QSSkinTextView>(R.id.textDepositTime).alpha = 1F
                    }
                    1 -> {
                        setDepositTime(data.deposit_info?.balance_end_countdown
                                ?: 0, itemView.findViewById(R.id.textDepositTime), "后结束")
                        itemView.findViewById<QSSkinTextView>(R.id.textDepositTime).alpha = 1F
                    }
                    2 -> {
                        if (type == 3) {
                            itemView.findViewById<QSSkinTextView>(R.id.textDepositTime).text = "逾期未支付"
                            itemView.findViewById<QSSkinTextView>(R.id.textDepositTime).alpha = 0.5F
                        }
                    }
                }
            } else {
                itemView.findViewById<QSSkinTextView>(R.id.textDepositTime).visibility = GONE
            }
            // Overdue rows have their check disabled outside edit mode and enabled in edit mode,
            // so they can only be picked for deletion. Image and title are half transparent and
            // the row itself is disabled.
            if (type == 3) {
                if (edit.not()) {
                    itemView.findViewById<QSSkinImageView>(R.id.imgItemCheck).setSkinSrc(R.drawable.jd_course_shop_cart_icon_select_disabled_light, R.drawable.jd_course_shop_cart_icon_select_disabled_dark)
                    itemView.findViewById<QSSkinImageView>(R.id.imgItemCheck).isEnabled = false
                } else {
                    itemView.findViewById<QSSkinImageView>(R.id.imgItemCheck).setSkinSrc(R.drawable.resgen_check_selector, R.drawable.resgen_check_selector)
                    itemView.findViewById<QSSkinImageView>(R.id.imgItemCheck).isEnabled = true
                }
                itemView.findViewById<QSSkinButtonView>(R.id.textOverdueTag).visibility = VISIBLE
                itemView.findViewById<QMUIRadiusImageView2>(R.id.imgItem).alpha = 0.5F
                itemView.findViewById<QSSkinTextView>(R.id.textItemTitle).alpha = 0.5F
                itemView.isEnabled = false
            } else {
                // Rows are recycled, so the dimming, overdue tag and disabled check icon left by an
                // earlier row are undone here.
                itemView.findViewById<QMUIRadiusImageView2>(R.id.imgItem).alpha = 1F
                itemView.findViewById<QSSkinTextView>(R.id.textItemTitle).alpha = 1F
                itemView.findViewById<QSSkinButtonView>(R.id.textOverdueTag).visibility = GONE
                itemView.isEnabled = true
                itemView.findViewById<QSSkinImageView>(R.id.imgItemCheck).setSkinSrc(R.drawable.resgen_check_selector, R.drawable.resgen_check_selector)
                itemView.findViewById<QSSkinImageView>(R.id.imgItemCheck).isEnabled = true
                // Deposit rows outside edit mode: status 0 disables the check and status 1 enables
                // it. Any other status keeps the enabled state set just above. In edit mode,
                // deposit rows always get a disabled check.
                if (data.deposit_info != null) {
                    if (edit.not()) {
                        when (data.deposit_info?.status) {
                            0 -> {
                                itemView.findViewById<QSSkinImageView>(R.id.imgItemCheck).setSkinSrc(R.drawable.jd_course_shop_cart_icon_select_disabled_light, R.drawable.jd_course_shop_cart_icon_select_disabled_dark)
                                itemView.findViewById<QSSkinImageView>(R.id.imgItemCheck).isEnabled = false
                            }
                            1 -> {
                                itemView.findViewById<QSSkinImageView>(R.id.imgItemCheck).isEnabled = true
                            }
                        }
                    } else {
                        itemView.findViewById<QSSkinImageView>(R.id.imgItemCheck).setSkinSrc(R.drawable.jd_course_shop_cart_icon_select_disabled_light, R.drawable.jd_course_shop_cart_icon_select_disabled_dark)
                        itemView.findViewById<QSSkinImageView>(R.id.imgItemCheck).isEnabled = false
                    }
                } else {
                    itemView.findViewById<QSSkinImageView>(R.id.imgItemCheck).isEnabled = true
                }
            }
            // Cleared because holders are recycled. The price and member-price tags are inflated
            // again and added on every bind.
            itemView.findViewById<QMUIFloatLayout>(R.id.layoutItemTag).removeAllViews()
            val priceTagView = LayoutInflater.from(mContext).inflate(R.layout.jd_course_shop_cart_price_tag_item, null)
            // The price tag prefers the deposit balance_amount and shows its unit label. Otherwise
            // it uses price without the label, and with neither it is hidden. Values go through
            // toInt before FormatUtil.formatPrice, so they must be integer strings.
            when (type == 3) {
                true -> {
                    if (data.deposit_info != null && data.deposit_info?.balance_amount.isNullOrEmpty().not()) {
                        priceTagView.visibility = VISIBLE
                        priceTagView.findViewById<QSSkinTextView>(R.id.textTagPriceUni).visibility = VISIBLE
                        priceTagView.findViewById<QSSkinTextView>(R.id.textTagPrice).text = "¥${FormatUtil.formatPrice(data.deposit_info?.balance_amount?.toInt()
                                ?: "0".toInt())}"
                    } else if (data.price.isNullOrEmpty().not()) {
                        priceTagView.visibility = VISIBLE
                        priceTagView.findViewById<QSSkinTextView>(R.id.textTagPriceUni).visibility = GONE
                        priceTagView.findViewById<QSSkinTextView>(R.id.textTagPrice).text = "¥${FormatUtil.formatPrice(data.price?.toInt() ?: "0".toInt())}"
                    } else {
                        priceTagView.visibility = GONE
                    }
                }
                false -> {
                    if (data.deposit_info != null && data.deposit_info?.balance_amount.isNullOrEmpty().not()) {
                        priceTagView.findViewById<QSSkinTextView>(R.id.textTagPriceUni).visibility = VISIBLE
                        priceTagView.visibility = VISIBLE
                        priceTagView.findViewById<QSSkinTextView>(R.id.textTagPrice).text = "¥${FormatUtil.formatPrice(data.deposit_info?.balance_amount?.toInt()
                                ?: "0".toInt())}"
                    } else if (data.price.isNullOrEmpty().not()) {
                        priceTagView.findViewById<QSSkinTextView>(R.id.textTagPriceUni).visibility = GONE
                        priceTagView.visibility = VISIBLE
                        priceTagView.findViewById<QSSkinTextView>(R.id.textTagPrice).text = "¥${FormatUtil.formatPrice(data.price?.toInt() ?: "0".toInt())}"
                    } else {
                        priceTagView.visibility = GONE
                    }
                }
            }
            // A selected row outside edit mode that has a course_price shows a separate real-price
            // row and hides the deduction box. Every other row keeps the red tag and lets
            // setDeductView decide on the deduction box.
            if (edit.not() && data.selected == true && data.course_price.isNullOrEmpty().not()) {
                priceTagView.findViewById<QSSkinTextView>(R.id.textTagPrice).setSkinTextColor(Color.parseColor("#191919"), Color.parseColor("#FAFAFA"))
                if (priceTagView.findViewById<QSSkinTextView>(R.id.textTagPriceUni).visibility == VISIBLE) {
                    priceTagView.findViewById<QSSkinTextView>(R.id.textTagPriceUni).setSkinTextColor(Color.parseColor("#191919"), Color.parseColor("#FAFAFA"))
                }
                itemView.findViewById<QMUIConstraintLayout>(R.id.layoutRealPrice).visibility = VISIBLE
                itemView.findViewById<QSSkinButtonView>(R.id.textItemRealPrice).text = "¥${data.course_price?.toInt()?.let { FormatUtil.formatPrice(it) }}"
                itemView.findViewById<QSSkinFrameLayout>(R.id.layoutDeposit).visibility = GONE
            } else {
                priceTagView.findViewById<QSSkinTextView>(R.id.textTagPrice).setSkinTextColor(Color.parseColor("#E64C4C"), Color.parseColor("#E64C4C"))
                if (priceTagView.findViewById<QSSkinTextView>(R.id.textTagPriceUni).visibility == VISIBLE) {
                    priceTagView.findViewById<QSSkinTextView>(R.id.textTagPriceUni).setSkinTextColor(Color.parseColor("#E64C4C"), Color.parseColor("#E64C4C"))
                }
                itemView.findViewById<QMUIConstraintLayout>(R.id.layoutRealPrice).visibility = GONE
                setDeductView(itemView, data, data.deposit_info)
            }
            // Overdue rows switch the price colours to a semi-transparent red. A visible deduction
            // box is also dimmed, and setDeductView sets it back to full alpha on later binds.
            if (type == 3) {
                priceTagView.findViewById<QSSkinTextView>(R.id.textTagPrice).setSkinTextColor(Color.parseColor("#80E64C4C"), Color.parseColor("#80E64C4C"))
                if (priceTagView.findViewById<QSSkinTextView>(R.id.textTagPriceUni).visibility == VISIBLE) {
                    priceTagView.findViewById<QSSkinTextView>(R.id.textTagPriceUni).setSkinTextColor(Color.parseColor("#80E64C4C"), Color.parseColor("#80E64C4C"))
                }
                if (itemView.findViewById<QSSkinFrameLayout>(R.id.layoutDeposit).visibility == VISIBLE) {
                    itemView.findViewById<QSSkinFrameLayout>(R.id.layoutDeposit).alpha = 0.5F
                }
            }
            itemView.findViewById<QMUIFloatLayout>(R.id.layoutItemTag).addView(priceTagView)
            // A selected non-overdue row with no deposit balance and an empty calPrice loses the
            // price tag that was just added. Deposit rows and unselected rows keep it.
            when(type  != 3){
                true ->{
                    when (data.selected) {
                        true -> {
                            when (data.deposit_info?.balance_amount.isNullOrEmpty()) {
                                false -> {
                                }
                                else -> {
                                    when (data.calPrice.isNullOrEmpty()) {
                                        true -> {
                                            itemView.findViewById<QMUIFloatLayout>(R.id.layoutItemTag).removeView(priceTagView)
                                        }
                                        else -> {
                                        }
                                    }
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
                false ->{

                }
            }

            val memberPriceView = LayoutInflater.from(mContext).inflate(R.layout.jd_course_shop_cart_member_price_tag_item, null)
            if (type != 3) {
                // A selected row shows calMemberPrice and an unselected row shows member_price.
                // When selected is null, neither branch matches, so the view keeps its inflated
                // visibility and text.
                when (data.selected) {
                    true -> {
                        when (data.calMemberPrice.isNullOrEmpty()) {
                            true -> {
                                memberPriceView.visibility = GONE
                            }
                            false -> {
                                memberPriceView.visibility = VISIBLE
                                memberPriceView.findViewById<AppCompatTextView>(R.id.textMemberTagPrice).text = "¥${FormatUtil.formatPrice(data.calMemberPrice?.toInt()
                                        ?: "0".toInt())}"
                                memberPriceView.alpha = 1F
                            }
                        }
                    }
                    false -> {
                        when (data.member_price.isNullOrEmpty()) {
                            true -> {
                                memberPriceView.visibility = GONE
                            }
                            false -> {
                                memberPriceView.visibility = VISIBLE
                                memberPriceView.findViewById<AppCompatTextView>(R.id.textMemberTagPrice).text = "¥${FormatUtil.formatPrice(data.member_price?.toInt()
                                        ?: "0".toInt())}"
                                memberPriceView.alpha = 1F
                            }
                        }
                    }
                }
            } else {
                // Overdue rows always use member_price, at half alpha.
                when (data.member_price.isNullOrEmpty()) {
                    true -> {
                        memberPriceView.visibility = GONE
                    }
                    false -> {
                        memberPriceView.visibility = VISIBLE
                        memberPriceView.findViewById<AppCompatTextView>(R.id.textMemberTagPrice).text = "¥${FormatUtil.formatPrice(data.member_price?.toInt()
                                ?: "0".toInt())}"
                        memberPriceView.alpha = 0.5F
                    }
                }
            }
            itemView.findViewById<QMUIFloatLayout>(R.id.layoutItemTag).addView(memberPriceView)
            // A selected row that shows the real-price row also drops the member-price tag, so
            // only one computed price is shown.
            if (type != 3) {
                if (data.selected == true && data.course_price.isNullOrEmpty().not() && memberPriceView.visibility == VISIBLE) {
                    itemView.findViewById<QMUIFloatLayout>(R.id.layoutItemTag).removeView(memberPriceView)
                }
            }
            // The check shows selected in normal mode and editSelected in edit mode. A null value
            // shows as unchecked.
            if (edit.not()) {
                itemView.findViewById<QSSkinImageView>(R.id.imgItemCheck).isSelected = data.selected ?: false
            } else {
                itemView.findViewById<QSSkinImageView>(R.id.imgItemCheck).isSelected = data.editSelected ?: false
            }

            // The click handler is attached only while the check is enabled. It sends this row's
            // single course id, the inverse of the current check state and the row position.
            if (itemView.findViewById<QSSkinImageView>(R.id.imgItemCheck).isEnabled) {
                itemView.findViewById<QSSkinImageView>(R.id.imgItemCheck).onClick {
                    val courseIds: MutableList<String> = mutableListOf(data.course_id ?: "")
                    this@ItemAdapter.onShopCartListener?.checkItems(courseIds, !itemView.findViewById<QSSkinImageView>(R.id.imgItemCheck).isSelected, vh.adapterPosition, edit)
                }
            }

            // Long press opens a one-entry menu. Choosing the entry closes the dialog and sends
            // this row's id with its current check state. Rows without can_remove true have the
            // listener cleared, because the holder may carry one from an earlier row.
            if (data.can_remove == true) {
                itemView.setOnLongClickListener {
                    QMUIDialog.MenuDialogBuilder(itemView.context)
                        .addItems(arrayOf(itemView.context.getString(R.string.jd_course_shop_cart_delete))) { dialog, _ ->
                            dialog.dismiss()
                            val list: MutableList<String> = mutableListOf()
                            list.clear()
                            list.add(data.course_id ?: "")
                            this@ItemAdapter.onShopCartListener?.clearItems(list, itemView.findViewById<QSSkinImageView>(R.id.imgItemCheck).isSelected, edit)
                        }
                        .show()
                    return@setOnLongClickListener true
                }
            } else {
                itemView.setOnLongClickListener(null)
            }

            // Tapping a non-overdue row opens "/courses/<id>", with an empty id when course_id is
            // null. Overdue rows get no row click here.
            if (type != 3) {
                itemView.onClick {
                    QSRouters
                        .build(mContext)
                        .navigation("/courses/${data.course_id ?: ""}")
                }
            }
        }

        /**
         * The deduction box is shown only when the row has deposit info and a non-empty
         * deduct_amount. Its alpha is set back to 1 because overdue binds dim it on recycled
         * holders.
         */
        private fun setDeductView(itemView: View, data: JDCourseShopCartItemData, depositInfo: JDDepositInfo?) {
            if (data.deposit_info == null || depositInfo?.deduct_amount.isNullOrEmpty()) {
                itemView.findViewById<QSSkinFrameLayout>(R.id.layoutDeposit).visibility = GONE
            } else {
                itemView.findViewById<QSSkinFrameLayout>(R.id.layoutDeposit).visibility = VISIBLE
                itemView.findViewById<QSSkinFrameLayout>(R.id.layoutDeposit).alpha = 1F
                itemView.findViewById<QSSkinButtonView>(R.id.textDeposit).text = "已抵扣¥${FormatUtil.formatPrice(depositInfo?.deduct_amount?.toInt()
                        ?: "0".toInt())}"
            }
        }

        /**
         * Turns a millisecond count into days, hours, minutes and seconds, pads each of the last
         * three to two digits and drops the day part when it is zero. For example, 90061000 ms
         * becomes 90061 s, which is 1 day 01:01:01, followed by a space and the unit text.
         */
        private fun setDepositTime(time: Long, textView: TextView, unit: String) {
            var tempTime = time
            var resultDay = ""
            var resultHH = ""
            var resultMM = ""
            var resultSS = ""
            // Integer division drops leftover milliseconds, so 1999 ms shows as 1 second.
            tempTime /= 1000
            val day = tempTime / (24 * 60 * 60)
            val hour =
                (tempTime - day * (24 * 60 * 60)) / (60 * 60)
            val minute =
                (tempTime - day * (24 * 60 * 60) - hour * 60 * 60) / 60
            val second =
                (tempTime - day * (24 * 60 * 60) - hour * 60 * 60 - minute * 60)
            resultDay = if (day > 0) {
                "${day}天"
            } else {
                ""
            }
            resultHH = hour.toString()
            if (resultHH.length < 2) {
                resultHH = "0$resultHH"
            }
            resultMM = minute.toString()
            if (resultMM.length < 2) {
                resultMM = "0$resultMM"
            }
            resultSS = second.toString()
            if (resultSS.length < 2) {
                resultSS = "0$resultSS"
            }
            // The result is the day part, then hours, minutes and seconds separated by colons,
            // then a space and the suffix passed by the caller.
            textView.text = resultDay + resultHH + ":" + resultMM + ":" + resultSS + " $unit"
        }
    }
}
