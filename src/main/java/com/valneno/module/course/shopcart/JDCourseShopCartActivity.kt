/*
 * Runs a course shopping-cart screen. It loads the cart through JDCourseShopCartVM into a grouped
 * adapter, tracks which courses are ticked for checkout or marked for deletion, and keeps the
 * footer totals, coupon button and select-all boxes in line with each calculation result. Data
 * enters through refreshData into mData and the adapter, then passes through checkAllCheck and
 * setFootData. Every tick goes through checkVhItems, which in normal mode asks the view model to
 * recalculate and in edit mode only rebuilds editList locally. The edit flag, switched by
 * resetEditButton, picks which branch each callback takes and which footer is shown, while a
 * one-second ticker and bus events from other screens trigger redraws and reloads.
 */
package com.valneno.module.course.shopcart

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.LogUtils
import com.chad.old_library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.valneno.module.course.JDCourseSkinConfig
import com.valneno.module.course.shopcart.adapter.JDCourseShopCartAdapter
import com.valneno.module.course.shopcart.model.JDCourseShopCartAddCartEventData
import com.valneno.module.course.shopcart.model.JDCourseShopCartAllData
import com.valneno.module.course.shopcart.model.JDCourseShopCartBuyEventData
import com.valneno.module.course.shopcart.model.JDCourseShopCartCalculateData
import com.valneno.module.course.shopcart.model.JDCourseShopCartCouponEventData
import com.valneno.module.course.shopcart.model.JDCourseShopCartPayResultEventData
import com.valneno.module.course.shopcart.model.JDCourseShoppingCartData
import com.valneno.module.course.shopcart.model.JDShopCartRefreshCourseEventData
import com.valneno.module.course.shopcart.model.ShopCartItem
import com.valneno.module.course.shopcart.view.JDCourseShopCartDiscountDetailPop
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.course.detail.JDCourseVM
import com.valneno.smileback.course.detail.view.JDCourseListFooter
import com.valneno.smileback.databinding.JdCourseShopCartActivityBinding
import com.open.qskit.extension.io
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.main
import com.open.qskit.router.QSRouters
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.kotlin.skin

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

/**
 * 购物车页面
 */
class JDCourseShopCartActivity : JDBaseActivity(), JDCourseShopCartAdapter.OnShopCartListener,
    JDCourseShopCartAdapter.OnInnerShopCartListener,
    QSScreenAutoTrackerDefault2 {

    /**
     * Created lazily on first access; every view lookup in this class goes through it.
     */
    private val binding by lazyCreateBinding<JdCourseShopCartActivityBinding>()
    /**
     * Only this instance serves the calls made here: cart loading, selection recalculation,
     * removal and the course-list URL lookup; getCouponAndBuy uses a separate JDCourseVM.
     */
    private val vm = JDCourseShopCartVM()

    /**
     * Right-hand top-bar button created in initToolBar. resetEditButton does nothing while it is
     * null or not visible, so hiding it also blocks switching modes.
     */
    private var editView: TextView? = null
    /**
     * True while the deletion footer is shown; it chooses the branch in checkVhItems and
     * checkAllCheck and makes setFootData stop before filling in prices.
     */
    private var edit = false
    /**
     * Set by the edit branch of checkVhItems when the marked count equals the removable count;
     * clearVhItems reads it to force a full reload, then resets it after tracking.
     */
    private var clearAll = false
    val adapter = JDCourseShopCartAdapter()
    /**
     * Last successful cart response. The select-all handlers and checkAllCheck read its list
     * rather than the adapter's, so rows removed locally by adapter.removeItem stay here until the
     * next reload.
     */
    private var mData: JDCourseShopCartAllData? = null // 当前数据
    /**
     * Scratch list shared by the select-all handlers; each handler clears it before refilling it.
     */
    private var courseIdList = mutableListOf<String>() // 选择的课程
    /**
     * Sorted, de-duplicated ids sent to selectedAndCalculate. It keeps its previous value when
     * checkVhItems gets a null id list.
     */
    private var calculateList: List<String>? = null // 计算的课程
    /**
     * Ids marked for deletion. The edit branch of checkVhItems rebuilds it, a successful removal
     * trims it, and refreshEditSelectData empties it.
     */
    private var editList = mutableListOf<String>() // 选中删除的课程
    /**
     * Latest totals. On load they come from the first group's calculateData, and after a selection
     * they come from the recalculation result via setFootData. The discount popup and
     * getCouponAndBuy read them.
     */
    private var calculateData: JDCourseShopCartCalculateData? = null
    /**
     * Subscription of the per-second ticker; it is replaced on each successful load that has
     * groups and is disposed with the page.
     */
    private var disposable: Disposable? = null
    /**
     * Set by setFootData when the coupon's auto_status is 1; the buy button then claims the coupon
     * before opening the pay page.
     */
    private var shouldCoupon = false //是否要优惠券


    /**
     * initToolBar runs before the first refreshData so that setFootData finds editView to show or
     * hide when the cart arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // < 标题栏
        title = "购物车"
        //隐藏导航栏阴影
        setNavShadow(null)

        //初始化
        val map = HashMap<String, String?>()
        // Campaign extras are copied as they are, so a missing extra is stored as null; the map is
        // later handed to the pay page.
        map["utm_source"] = intent.getStringExtra("utm_source")
        map["utm_medium"] = intent.getStringExtra("utm_medium")
        map["utm_campaign"] = intent.getStringExtra("utm_campaign")
        map["utm_content"] = intent.getStringExtra("utm_content")
        map["utm_term"] = intent.getStringExtra("utm_term")
        map["jdxl_utm_source"] = intent.getStringExtra("jdxl_utm_source")
        map["jdxl_utm_medium"] = intent.getStringExtra("jdxl_utm_medium")
        map["jdxl_utm_campaign"] = intent.getStringExtra("jdxl_utm_campaign")
        map["jdxl_utm_content"] = intent.getStringExtra("jdxl_utm_content")
        map["jdxl_utm_term"] = intent.getStringExtra("jdxl_utm_term")
        utmMap = map


        initToolBar()


        // ^ 标题栏

        binding.rvShopCart.adapter = adapter
        // The footer is added only when absent or empty, so running this setup again does not
        // stack a second footer; setFootData can remove it later.
        val footer = adapter.footerLayout
        if (footer == null || footer.childCount == 0) {
            adapter.addFooterView(JDCourseListFooter(this@JDCourseShopCartActivity))
        }

        // 整页状态
        binding.statusView.onClick {
            // A tap on the failure view retries with the full-page loader, while pull-to-refresh
            // passes false so only the refresh header shows.
            refreshData(true)
        }
        binding.refreshView.setOnRefreshListener {
            refreshData(false)
        }
        refreshData(true)
        // Sends the adapter's inner row callbacks (checkVhItems, checkVhAllFull, clearVhItems) to
        // this activity.
        adapter.onInnerShopCartListener1 = this
        //监听
        setListener()
        // Coupon-claimed and buy-refresh events reload quietly, while add-to-cart and payment
        // events reload with the full-page loader.
        QSRxBus(this).toObservable<JDCourseShopCartCouponEventData> { event ->
            if (event.getCoupon) {
                refreshData(false)
            }
        }
        QSRxBus(this).toObservable<JDCourseShopCartBuyEventData> { event ->
            if (event.isRefresh) {
                refreshData(false)
            }
        }
        QSRxBus(this).toObservable<JDCourseShopCartAddCartEventData> { event ->
            if (event.isAdd) {
                refreshData(true)
            }
        }
        QSRxBus(this).toObservable<JDCourseShopCartPayResultEventData> { event ->
            if (event.hasPay) {
                refreshData(true)
            }
        }
    }

    /**
     * Wires the footer, select-all, clear, discount-detail and browse buttons; each of them reads
     * the shared selection state fields.
     */
    private fun setListener() {
        binding.run {
            layoutFootPriceCheckAll.onClick {
                // The box is flipped first and its new state drives the rest. Every selectable
                // course outside groups of type 3 in mData gets that flag and its id is collected.
                // Example: groups of type 1 and type 3 with two and one selectable courses yield
                // two ids, recalculated in a single checkVhItems call.
                imgAllCheck.isSelected = !imgAllCheck.isSelected
                courseIdList.clear()
                mData?.list?.forEach {
                    if (it.type!=3){
                        it.courses?.forEach { course ->
                            if (course.can_select == true) {
                                course.selected = imgAllCheck.isSelected
                                courseIdList.add(course.course_id ?: "")
                            }
                        }
                    }

                }
                // Position -1 and itemPosition -1 mark a call that did not come from a list row.
                checkVhItems(null, -1, -1, courseIdList, imgAllCheck.isSelected, edit)
                JDTrackButtonClick.track(this@JDCourseShopCartActivity, "全选")
                QSTrackerClick(it).track("all_select")
                LogUtils.e(courseIdList)
            }
            imgAllEditCheck.onClick {
                // Edit-mode select-all covers every removable course in every group, type 3
                // included; checkVhItems then rebuilds editList from the editSelected flags set
                // here.
                imgAllEditCheck.isSelected = !imgAllEditCheck.isSelected
                courseIdList.clear()
                mData?.list?.forEach {
                    it.courses?.forEach { course ->
                        if (course.can_remove == true) {
                            course.editSelected = imgAllEditCheck.isSelected
                            courseIdList.add(course.course_id ?: "")
                        }
                    }
                }
                checkVhItems(null, -1, -1, courseIdList, imgAllEditCheck.isSelected, edit)
                LogUtils.e(courseIdList)
            }

            // settleList recomputes the selection from the adapter rather than from courseIdList.
            // The tracking calls below fire whether or not checkout proceeds.
            layoutFootRightBuy.onClick {
                if (settleList().isNotEmpty()) {
                    if (shouldCoupon) {
                        getCouponAndBuy()
                    } else {
                        JDCourseShopCartPayActivity.start(this@JDCourseShopCartActivity, utmMap)
                    }
                } else {
                    QSToastUtil.show("您还没有选择课程哦～")
                }
                JDTrackButtonClick.track(this@JDCourseShopCartActivity, "结算")
                QSTrackerClick(it).track("go_payment")
            }
            // All marked courses are removed in one call; passing edit as true makes clearVhItems
            // skip the follow-up recalculation, and quickClear is left null so no cleanup toast
            // appears.
            textFootClear.onClick {
                if (editList.isEmpty()) {
                    QSToastUtil.show("您还没有选择的课程哦～")
                } else {
                    clearVhItems(null, -1, editList, true, true)
                }
            }
            // The popup receives calculateData as it is, including null when nothing has been
            // calculated.
            layoutFootDetail.onClick {
                JDCourseShopCartDiscountDetailPop(this@JDCourseShopCartActivity, calculateData).show()
                JDTrackButtonClick.track(this@JDCourseShopCartActivity, "查看优惠明细")
                QSTrackerClick(it).track("look_discount_detail")
            }
            goCourseList.onClick {
                // A failed lookup is ignored without a message; a null goto_url is navigated as an
                // empty string.
                vm.getCourseListUrl(true) { success, url, _ ->
                    // 跳转课程列表
                    if (success) {
                        QSRouters.build(this@JDCourseShopCartActivity).navigation(url?.goto_url ?: "")
                    }
                }
                JDTrackButtonClick.track(this@JDCourseShopCartActivity, "去逛逛")
                QSTrackerClick(it).track("go_stroll")
            }
        }
    }

    /**
     * The template id and denomination come from calculateData's coupon, or are empty when the
     * adapter holds no groups or there is no coupon. The pay page opens after the claim call
     * returns, whether or not the claim succeeded, and the toast appears only on success with a
     * non-empty denomination, which is parsed with toInt before FormatUtil.formatPrice formats it.
     */
    private fun getCouponAndBuy() {
        // 领券跳结算支付页
        val template_id = if (adapter.data.size > 0) {
            if (calculateData?.coupon == null) "" else calculateData?.coupon?.template_id
        } else {
            ""
        }
        val denomination = if (adapter.data.size > 0) {
            if (calculateData?.coupon == null) "" else calculateData?.coupon?.denomination
        } else {
            ""
        }
        showLoadingDialog()
        JDCourseVM().getCoupon(template_id ?: "") { success, _, _ ->
            hideLoadingDialog()
            if (success && !denomination.isNullOrEmpty()) {
                val money = FormatUtil.formatPrice(denomination.toInt())
                QSToastUtil.show("已为您成功领取${money}元优惠券，下单享优惠")
            }
            JDCourseShopCartPayActivity.start(this@JDCourseShopCartActivity, utmMap)
        }
    }


    /**
     * The parameter is nullable and defaults to false; only true shows the full-page loader. On
     * success the list and footer are shown, and a null cart switches to the empty layout.
     * Otherwise the cart is stored, the adapter filled, the ticker restarted and the checkboxes
     * and footer recomputed. On failure a toast and the failure view appear, and a tap on that
     * view retries.
     */
    fun refreshData(showLoadingDialog: Boolean? = false) {
        if (showLoadingDialog == true) {
            binding.shopCartLoadingView.showLoading()
        }
        vm.shoppingCart { status, data, message ->
            if (status) {
                LogUtils.e(Gson().toJson(data))
                binding.statusView.visibility = View.GONE
                binding.shopCartLoadingView.hideLoading()
                binding.refreshView.visibility = View.VISIBLE
                binding.layoutFootView.visibility = View.VISIBLE
                binding.refreshView.finishRefresh()
                if (data == null) {
                    binding.run {
                        refreshView.visibility = View.VISIBLE
                        layoutNoCourse.visibility = View.VISIBLE
                        mHeaderView.visibility = View.GONE
                        rvShopCart.visibility = View.GONE
                        layoutFootView.visibility = View.GONE
                    }
                } else {
                    binding.run {
                        layoutFootView.visibility = View.VISIBLE
                        refreshView.visibility = View.VISIBLE
                        rvShopCart.visibility = View.VISIBLE
                    }
                    mData = data
                    // The header gets data only when has_usable is true and is hidden otherwise.
                    if (data.has_usable == true) {
                        binding.mHeaderView.setData(data)
                    } else {
                        binding.mHeaderView.visibility = View.GONE
                    }
                    // With no groups, totals are dropped and the adapter list is emptied so that
                    // setFootData takes its empty-cart path.
                    if (data.list.isNullOrEmpty()) {
                        calculateData = null
                        adapter.data.clear()
                    } else {
                        adapter.setNewData(data.list)
                        // Totals are read from the first group only.
                        calculateData = data.list?.get(0)?.calculateData
                        setDepositRefreshTime(data.list)
                    }
                    // Checkbox states are settled before the footer, whose setFootData may return
                    // early for invalid-only carts.
                    checkAllCheck()
                    setFootData(calculateData)
                    if (edit) {
                        // Reloaded rows may differ from the old ones, so the deletion marks are
                        // wiped rather than carried over.
                        refreshEditSelectData()
                    }
                }
            } else {
                QSToastUtil.show(message)
                binding.run {
                    refreshView.finishRefresh()
                    refreshView.visibility = View.GONE
                    layoutFootView.visibility = View.GONE
                    shopCartLoadingView.hideLoading()
                    statusView.visibility = View.VISIBLE
                    statusView.showFail()
                }
            }
        }
    }

    /**
     * Any previous ticker is stopped before a new one starts, so only one runs. The ticker fires
     * every second after a one-second delay; work is moved to the io scheduler and results back to
     * the main thread through the qskit extensions. Each tick redraws the whole list when the
     * captured list is non-empty. Completion or an error triggers a full reload.
     */
    private fun setDepositRefreshTime(data: List<JDCourseShoppingCartData>?) {
        disposable?.run {
            if (!isDisposed) {
                disposable?.dispose()
            }
        }
        Observable.interval(1, 1, TimeUnit.SECONDS)
            .io()
            .main()
            .doOnNext {
                // 每秒刷新定金倒计时
                if (!data.isNullOrEmpty()) {
                    adapter.notifyDataSetChanged()
                }
            }
            .doOnComplete { refreshData(true) }
            .doOnSubscribe { disposable = it }
            .doOnError {
                disposable = null
                refreshData(true)
            }
            .subscribe()
    }


    /**
     * Collects the same set of courses that the footer count shows: selected, selectable courses
     * outside groups of type 3. Null ids become empty strings, and each id is wrapped in a
     * ShopCartItem; here only its emptiness is checked.
     */
    private fun settleList(): MutableList<ShopCartItem> {
        val courseList = mutableListOf<String>()
        val settleList = mutableListOf<ShopCartItem>()
        adapter.data.forEach {
            it.courses?.forEach { course ->
                if ((it.type!=3)&&(course.can_select == true && course.selected)) {
                    courseList.add(course.course_id ?: "")
                }
            }
        }
        settleList.clear()
        courseList.forEach { settleList.add(ShopCartItem(it)) }
        return settleList
    }

    /**
     * 设置底部数据差异信息
     */
    private fun setFootData(data: JDCourseShopCartCalculateData?) {

        // A single group with no courses counts as an empty cart. The list footer is removed and
        // the list stays visible above the empty layout.
        if (adapter.data.size == 1 && adapter.data.getOrNull(0)?.courses?.isEmpty() == true) {
            adapter.removeAllFooterView()
            editView?.visibility = View.GONE
            binding.run {
                rvShopCart.visibility = View.VISIBLE
                layoutFootView.visibility = View.GONE
                layoutNoCourse.visibility = View.VISIBLE
            }
            return
        }

        // With no groups at all, the list is hidden too.
        if (adapter.data.isNullOrEmpty()) {
            // 整个购物车都没有数据
            // 编辑按钮
            editView?.visibility = View.GONE
            binding.run {
                rvShopCart.visibility = View.GONE
                layoutFootView.visibility = View.GONE
                layoutNoCourse.visibility = View.VISIBLE
            }
            return
        }
        // 底部数据都显示
        val courseValidList = mutableListOf<String>()
        val courseAllList = mutableListOf<String>()
        adapter.data.forEach {
            it.courses?.forEach { course ->
                if (it.type != 3) {
                    course.course_id?.let { id -> courseValidList.add(id) }
                }
                course.course_id?.let { id -> courseAllList.add(id) }
            }
        }
        // This branch does not return, so the checks below still run when the cart has groups but
        // no course ids.
        if (courseAllList.size == 0) {
            // 编辑按钮
            editView?.visibility = View.GONE
            binding.run {
                rvShopCart.visibility = View.GONE
                layoutFootView.visibility = View.GONE
                layoutNoCourse.visibility = View.VISIBLE
            }
        }
        // Example: a cart whose only group is of type 3 with two courses gives two entries in the
        // all-ids list and none valid. The price area is then hidden outside edit mode, and the
        // method returns before storing data.
        if (courseValidList.size == 0) {
            // 所有的课程都变成无效项
            if (!edit) binding.layoutBottomCalculate.visibility = View.GONE
            return
        } else {
            editView?.visibility = View.VISIBLE
            binding.layoutFootView.visibility = View.VISIBLE
            binding.layoutNoCourse.visibility = View.GONE
        }
        // 这里不为空，是有数据的，将底部数据保存起来
        calculateData = data
        // In edit mode the method stops here, so the price, discount and coupon views keep their
        // last values until edit mode is left.
        if (data == null || edit) {
            if (!edit) binding.layoutFootTips.visibility = View.GONE
            return
        }
        val collect = data.collect
        if (collect == null || collect.can_collect_order != true) {
            // 没有去凑单提示view
            binding.layoutFootTips.visibility = View.GONE
        } else {
            binding.run {
                layoutFootTips.visibility = View.VISIBLE
                layoutFootLeftTips.visibility = if (collect.collect_text.isNullOrEmpty()) View.GONE else View.VISIBLE
                layoutFootLeftTips.text = collect.collect_text ?: ""
                // Both amounts are parsed from strings with "0" as the default before formatting.
                textTipCenterLeftPrice.text = "¥" + FormatUtil.formatPrice((collect.still ?: "0").toInt())
                textTipCenterRightPrice.text = "¥" + FormatUtil.formatPrice((collect.discount ?: "0").toInt())
                // The click listener is set again on every call, replacing the old one and
                // capturing this call's collect object.
                textFootRightTips.onClick {
                    val builder = QSRouters.build(this@JDCourseShopCartActivity)
                    builder.navigation(collect.collect_url ?: "")
                    JDTrackButtonClick.track(this@JDCourseShopCartActivity, "底部条去凑单")
                    QSTrackerClick(it, "底部条去凑单").track("bottom_add_item")
                }
            }
        }
        binding.layoutBottomCalculate.visibility = View.VISIBLE
        binding.textAllPrice.text = "¥" + FormatUtil.formatPrice((data.price ?: "0").toInt())
        // 优惠
        val totalDiscount = data.total_discount
        if (!totalDiscount.isNullOrEmpty()) {
            binding.layoutFootDetail.visibility = View.VISIBLE
            binding.textFootDiscount.text = "¥" + FormatUtil.formatPrice(totalDiscount.toInt())
        } else {
            binding.layoutFootDetail.visibility = View.GONE
        }

        // The count uses the same rule as settleList, so the number in parentheses matches what
        // checkout would send.
        val selectedCourseList = mutableListOf<String>()
        adapter.data.forEach {
            it.courses?.forEach { course ->
                if (it.type != 3 && course.can_select == true && course.selected) {
                    selectedCourseList.add(course.course_id ?: "")
                }
            }
        }
        binding.textFootBuyNum.text = "(${selectedCourseList.size})"
        // Only auto_status 1 switches the button to claim-then-settle; any other value, including
        // null, settles directly.
        if (data.coupon == null){
            shouldCoupon=false
            binding.textFootBuy.text = "去结算"
        }else{
            when (data.coupon?.auto_status) {
                1 -> {
                    binding.textFootBuy.text = "领券结算"
                    shouldCoupon=true
                }
                else -> {
                    binding.textFootBuy.text = "去结算"
                    shouldCoupon=false
                }
            }
        }
    }

    /**
     * If topBar is null, editView stays null and edit mode can never be entered, because
     * resetEditButton needs the button.
     */
    private fun initToolBar() {
        editView = topBar?.addRightTextButton(
            "编辑", View.generateViewId()
        )
        editView?.apply {
            textSize = 14f
            skin {
                textColor(com.qmuiteam.qmui.R.attr.qmui_skin_support_topbar_text_btn_color_state_list)
            }
            onClick {
                if (!edit) {
                    LogUtils.e("可编辑")
                    JDTrackButtonClick.track(this@JDCourseShopCartActivity, "编辑")
                    QSTrackerClick(it).track("compile")
                }
                // Tracking fires only when entering edit mode; every tap toggles it.
                resetEditButton(!edit)
            }
        }
    }

    /**
     * Nothing changes, not even the edit flag, unless the button exists and is visible. Entering
     * edit mode swaps the price footer for the deletion footer and clears old marks; leaving does
     * the reverse. Both paths end with checkSelectType, which reruns a normal-mode calculation on
     * the current selection.
     */
    private fun resetEditButton(edit: Boolean) {
        editView?.let {
            if (it.visibility == View.VISIBLE) {
                this.edit = edit
                if (edit) {
                    it.text = "完成"
                    binding.layoutBottomCalculate.visibility = View.GONE
                    binding.layoutFootEdit.visibility = View.VISIBLE
                    refreshEditSelectData()
                } else {
                    it.text="编辑"
                    binding.layoutBottomCalculate.visibility = View.VISIBLE
                    binding.layoutFootEdit.visibility = View.GONE
                }
                if (binding.mHeaderView.visibility==View.VISIBLE){
                    binding.mHeaderView.setVisibleCoupon(edit)
                }
                adapter.setEditType(edit)
                checkSelectType()
            }
        }
    }

    /**
     * Unmarks every course, empties editList, unticks the edit select-all box and redraws all
     * rows.
     */
    private fun refreshEditSelectData() {
        adapter.data.forEach { data ->
            data.courses?.forEach {
                it.editSelected = false
            }
        }
        editList.clear()
        binding.imgAllEditCheck.isSelected = false
        adapter.notifyDataSetChanged()
    }

    /**
     * An event is posted each time the screen stops, so other subscribers can refresh their course
     * data.
     */
    override fun onStop() {
        super.onStop()
        QSRxBus.post(JDShopCartRefreshCourseEventData(true))
    }

    override fun onDestroy() {
        // Stops the deposit countdown ticker together with the page.
        disposable?.dispose()
        super.onDestroy()
    }

    /**
     * 复选框全选操作
     */
    override fun checkVhAllFull(holder: BaseViewHolder, position: Int, selected: Boolean, edit: Boolean) {
        // Ids are gathered from every group of type 1 in mData, not only the group at the given
        // position, and holder is not read. Outside edit mode any selectable course counts. In
        // edit mode a selectable course counts only if it has no deposit_info or is removable.
        courseIdList.clear()
        mData?.list?.forEach {
            if (it.type != 1) return@forEach
            it.courses?.forEach { course ->
                if (!edit) {
                    if (course.can_select == true) {
                        courseIdList.add(course.course_id ?: "")
                    }
                } else {
                    if (course.can_select == true && (course.deposit_info == null || course.can_remove == true)) {
                        courseIdList.add(course.course_id ?: "")
                    }
                }
            }
        }
        checkVhItems(null, position, -1, courseIdList, selected, edit)
    }

    /**
     * 复选框选择
     */
    override fun checkVhItems(
        holder: BaseViewHolder?,
        position: Int,
        itemPosition: Int,
        course_Ids: List<String>?,
        selected: Boolean,
        edit: Boolean
    ) {
        // Normal mode first gathers the ids already selected outside groups of type 3, then merges
        // in the clicked ids. Example: selected [b, c] and clicked [a, c] give [a, b, c] when
        // selecting and [b] when deselecting. The clicked flags are applied only after a
        // successful recalculation.
        if (!edit) {
            val courseList = mutableListOf<String>()
            courseList.clear()
            adapter.data.forEach {
                if (it.type != 3) {
                    it.courses?.forEach { course ->
                        if (course.can_select == true && course.selected) {
                            courseList.add(course.course_id ?: "")
                        }
                    }
                }
            }
            course_Ids?.let { checkedCourse ->
                calculateList =
                    if (selected) (courseList + checkedCourse).toSortedSet().toList() else (courseList - checkedCourse).toSortedSet().toList()
            }
            LogUtils.e("选中$course_Ids---计算$calculateList")

            showLoadingDialog()
            // On success, the clicked courses take the new flag, and each course copies its prices
            // from the info entry with the same course_id. Checkboxes, footer and rows are
            // refreshed afterwards. On failure a toast appears and the cart reloads quietly to
            // restore the server's state.
            vm.selectedAndCalculate(true, course_Ids, calculateList, selected) { status, data, message ->
                if (status) {
                    hideLoadingDialog()
                    adapter.data.forEach { cartGroup ->
                        cartGroup.courses?.forEach { course ->
                            if (course_Ids?.contains(course.course_id) == true) course.selected = selected
                            data?.infos?.forEach { selectInfo ->
                                if (selectInfo.course_id == course.course_id) {
                                    course.course_price = selectInfo.course_price
                                    course.calPrice = selectInfo.price
                                    course.calMemberPrice = selectInfo.member_price
                                }
                            }
                        }
                    }
                    checkAllCheck()
                    setFootData(data)
                    adapter.notifyDataSetChanged()
                    // Only ticking is tracked, not unticking.
                    if (selected) {
                        JDTrackButtonClick.track(this@JDCourseShopCartActivity, "商品勾选")
                        QSTrackerClick(this@JDCourseShopCartActivity, "商品勾选").track("goods_select")
                    }
                } else {
                    hideLoadingDialog()
                    QSToastUtil.show(message)
                    refreshData(false)
                }
            }
        } else {
            // The deletion list is rebuilt from the editSelected flags of courses with can_select
            // or can_remove.
            editList.clear()
            // Clicked ids have their flag changed before the flag is read, so editList already
            // includes this click.
            adapter.data.forEach {
                it.courses?.forEach { course ->
                    if (course.can_select == true || course.can_remove == true) {
                        if (course_Ids?.contains(course.course_id) == true) {
                            course.editSelected = selected
                        }
                        if (course.editSelected) {
                            editList.add(course.course_id ?: "")
                        }
                    }
                }
            }
            // Example: three removable courses all marked give three entries in each list, so
            // clearAll becomes true and the removal path later reloads the whole cart.
            val removableList = mutableListOf<String>()
            adapter.data.forEach {
                it.courses?.forEach { course ->
                    if (course.can_remove == true) {
                        removableList.add(course.course_id ?: "")
                    }
                }
            }
            clearAll = editList.size == removableList.size
            LogUtils.e(editList)
            adapter.notifyDataSetChanged()
            checkAllCheck()
        }
    }

    // 检测全选状态
    private fun checkAllCheck() {
        // Outside edit mode the box shows when any selectable course exists and is ticked when the
        // selected count equals the selectable count, for example 4 of 4. In edit mode the
        // removable count from mData is compared with the marked count. The selectable and
        // selected counts come from the adapter, so rows removed locally are not counted.
        val allCheckCourse = mutableListOf<String>()
        val allCheckMCourse = mutableListOf<String>()
        val allCheckRCourse = mutableListOf<String>()
        val allCheckRmCourse = mutableListOf<String>()

        allCheckCourse.clear()
        allCheckRCourse.clear()
        allCheckRmCourse.clear()
        mData?.list?.forEach {
            it.courses?.forEach { course ->
                course.course_id?.let { id ->
                    if (!edit) {
                        if (it.type != 3) {
                            allCheckCourse.add(id)
                        }
                    } else {
                        if (course.can_remove == true) {
                            allCheckCourse.add(id)
                        }
                    }
                }

            }
        }
        adapter.data.forEach {
            if (it.type != 3) {
                it.courses?.forEach { course ->
                    course.course_id?.let { id ->
                        if (course.can_select == true) {
                            allCheckMCourse.add(id)
                        }
                    }
                }
            }

        }
        adapter.data.forEach {
            it.courses?.forEach { course ->
                if (it.type != 3 && (course.can_select == true && course.selected)) {
                    allCheckRCourse.add(course.course_id ?: "")
                }
                if (course.editSelected) {
                    allCheckRmCourse.add(course.course_id ?: "")
                }
            }
        }
        if (!edit) {
            if (allCheckMCourse.size == 0) {
                binding.layoutFootPriceCheckAll.visibility = View.GONE
            } else {
                binding.layoutFootPriceCheckAll.visibility = View.VISIBLE
                binding.imgAllCheck.isSelected = allCheckRCourse.size == allCheckMCourse.size
            }
        } else {
            // The edit box is hidden only when nothing is marked and nothing is removable.
            if (allCheckRmCourse.size == 0 && allCheckCourse.size == 0) {
                binding.imgAllEditCheck.visibility = View.GONE
            } else {
                binding.imgAllEditCheck.visibility = View.VISIBLE
                binding.imgAllEditCheck.isSelected = allCheckRmCourse.size == allCheckCourse.size
            }
        }
    }


    /**
     * 删除操作
     */
    override fun clearVhItems(
        holder: BaseViewHolder?,
        position: Int,
        courseIds: List<String>?,
        selected: Boolean,
        edit: Boolean,
        quickClear: Boolean?
    ) {
        // Rows and their ids are removed locally only after the view model reports success.
        // Outside edit mode the totals are then recalculated. isEmpty stays true only when no
        // group has courses, and is also true when there are no groups.
        showLoadingDialog()
        LogUtils.e("删除的" + courseIds)
        vm.remove(courseIds) { status, message ->
            if (status) {
                hideLoadingDialog()
                adapter.removeItem(courseIds)
                courseIds?.let { ids -> editList.removeAll(ids.toSet()) }
                LogUtils.e(adapter.data)
                if (quickClear == true) QSToastUtil.show("已清理失效商品")
                var isEmpty = true
                // In edit mode this step is skipped, and resetEditButton below runs it when the
                // cart empties.
                if (!edit) checkSelectType()

                adapter.data.forEach {
                    isEmpty = isEmpty && it.courses.isNullOrEmpty()
                }
                when {
                    // resetEditButton must run before editView is hidden, because it acts only
                    // while the button is visible; hiding first would leave the screen stuck in
                    // edit mode.
                    clearAll || adapter.data.size == 0 || (adapter.data.size == 1 && adapter.data[0].courses.isNullOrEmpty()) || isEmpty -> {
                        resetEditButton(false)
                        refreshData(false)
                        editView?.visibility = View.GONE
                    }
                }
                if (clearAll) {
                    JDTrackButtonClick.track(this@JDCourseShopCartActivity, "全部删除")
                    QSTrackerClick(this@JDCourseShopCartActivity, "全部删除").track("all_delete")
                    clearAll = false
                }
            } else {
                hideLoadingDialog()
                QSToastUtil.show(message)
                refreshData(false)
            }
        }
        // These events are tracked when the request is sent, before its outcome is known.
        JDTrackButtonClick.track(this@JDCourseShopCartActivity, "商品删除")
        QSTrackerClick(this@JDCourseShopCartActivity, "商品删除").track("goods_delete")
    }

    /**
     * Re-sends the current selection as a normal-mode tick with selected true, which changes no
     * flags but refreshes prices and totals from the view model. With nothing selected, an empty
     * id list is still sent.
     */
    private fun checkSelectType() {
        val noTypeCourseList = mutableListOf<String>()
        adapter.data.forEach {

            it.courses?.forEach { course ->
                if (it.type != 3 && course.can_select == true && course.selected) {
                    noTypeCourseList.add(course.course_id ?: "")
                }
            }
        }
        LogUtils.e(noTypeCourseList)
        checkVhItems(null, -1, -1, noTypeCourseList, true, false)
    }

    /**
     * Left empty; in the code shown, selection and deletion reach this activity through
     * checkVhItems, checkVhAllFull and clearVhItems.
     */
    override fun checkItems(course_Ids: List<String>, selected: Boolean, position: Int, edit: Boolean) {
    }

    override fun clearItems(courseIds: List<String>, selected: Boolean, edit: Boolean) {
    }

    // 路由公共参数
    private var utmMap: HashMap<String, String?>? = null

    /**
     * Skin attributes used by this screen resolve against the course module's skin config.
     */
    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> {
        return JDCourseSkinConfig::class.java
    }

    /**
     * Keeps the top bar's elevation.
     */
    override fun isNeedElevation() = true

    /**
     * Fixed page identity reported to the screen auto-tracker: id, item type, display name and
     * path.
     */
    override fun getTrackPageId() = "course_shop_cart"

    override fun getTrackPageItemType() = "course"

    override fun getTrackPageName() = "购物车"

    override fun getTrackPageUrl() = "/learns/shopping_cart"
}
