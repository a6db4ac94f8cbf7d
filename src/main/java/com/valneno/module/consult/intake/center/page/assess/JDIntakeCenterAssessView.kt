/*
 * Drives an intake assessment screen in which a strip of indicator cards and a row of larger step
 * cards are two ViewPagers that follow each other while the user drags either one. The step card
 * that settles in the centre sets the label and colors of the one action button. Callers feed data
 * through the chained setters and showCMMsg, while back taps and pull-to-refresh go out through
 * pageDelegate. A tap on the button or on the centred card opens a form, test, video room or plan
 * screen, chosen by work type, status and unlock, and logs the click through the shared
 * trackHelper. The navigation bar fades in as the page scrolls, and the server track action is
 * registered on attach and sent on detach.
 */
package com.valneno.module.consult.intake.center.page.assess

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.viewpager.widget.ViewPager
import com.valneno.module.consult.JDIntakeTrackHelper
import com.valneno.module.consult.intake.center.bean.CaseManagerVo
import com.valneno.module.consult.intake.center.bean.JDIntakeAssessWork
import com.valneno.module.consult.intake.center.page.IJDIntakePageDelegate
import com.valneno.module.consult.intake.center.page.assess.adapter.JDIntakeAssessCardPageAdapter
import com.valneno.module.consult.intake.center.page.assess.adapter.JDIntakeCardIndicatorAdapter
import com.valneno.module.consult.intake.center.view.JDIntakeCenterSmartRefreshLayout
import com.valneno.module.consult.intake.form.JDConsultIntakeFormActivity
import com.valneno.module.consult.intake.form.JDIntakeFormBrowseActivity
import com.valneno.module.consult.intake.plan.JDIntakePlanOverviewActivity
import com.valneno.module.testing.scale.JDTestScaleResultActivity
import com.valneno.module.testing.scale.JDTestStartActivity
import com.valneno.smileback.R
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.im.message.QSIMMessageInfo
import com.open.qskit.im.utils.QSIMTextMsgShowUtil
import com.open.qskit.router.QSRouters
import com.open.qskit.view.QSStatusBar
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUILoadingView
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.qmuiteam.qmui.widget.QMUIViewPager

/**
 * Inflates its own layout in init and looks up every child with findViewById at each use, so no
 * view references are cached between calls.
 */
class JDIntakeCenterAssessView(
	context: Context,
	attributeSet: AttributeSet? = null,
) : QMUIConstraintLayout(context, attributeSet) {

	private val screenWidth by lazy { QMUIDisplayHelper.getScreenWidth(context) }
	/**
	 * Worked example at density 3 on a 1080 px screen: (1080 - 120) / 4 + 60 = 300 px padding on
	 * each side of the indicator pager.
	 */
	private val indicatorPadding by lazy { (screenWidth - dp2px(40)) / 4 + dp2px(20) }
	/**
	 * With the numbers above this is 1080 - 600 = 480 px, one indicator page. The indicator pager
	 * has no page margin, so this is also how far it scrolls per page, which the step listener
	 * relies on.
	 */
	private val indicatorItemWidth by lazy { screenWidth - indicatorPadding * 2 }

	private val stepItemPadding by lazy { dp2px(20) }
	/**
	 * At density 3 this is 1080 - 120 = 960 px. Adding stepPageMargin (30 px) gives 990 px, the
	 * distance the step pager scrolls per page, as used in the indicator listener.
	 */
	private val stepItemWidth by lazy { screenWidth - stepItemPadding * 2 }
	private val stepPageMargin by lazy { dp2px(10) }

	/**
	 * Uses the same 200/375 ratio as the background's top margin in init, e.g. 1080 * 200 / 375 =
	 * 576 px.
	 */
	private val maxScrollOffset by lazy { QMUIDisplayHelper.getScreenWidth(context) * 200 / 375 }

	private var indicatorAdapter: JDIntakeCardIndicatorAdapter? = null
	private var stepAdapter: JDIntakeAssessCardPageAdapter? = null

	/**
	 * Is read only when a card is opened, so screens launched then get whatever value was set
	 * last.
	 */
	private var progressId: String? = null
	/**
	 * Holds the count from the latest showCMMsg and is read when the consultant card is tapped.
	 */
	private var messageUnreadCount = 0

	private val trackHelper = JDIntakeTrackHelper()

	/**
	 * When null, back taps do nothing and refresh never starts, because onLoading() then yields
	 * null, which is not equal to false.
	 */
	var pageDelegate: IJDIntakePageDelegate? = null

	init {
		LayoutInflater.from(context).inflate(R.layout.consult_view_intake_center_assess, this)

		clipToPadding = false

		findViewById<QSStatusBar>(R.id.ivNavBarBag).onClick {
			pageDelegate?.onClickNavBack()
		}

		findViewById<View>(R.id.vIntakeAssessBg).layoutParams?.run {
			if (this is ConstraintLayout.LayoutParams) {
				// Multiplies before dividing so the integer result keeps its precision, e.g. 1080
				// * 200 / 375 = 576.
				topMargin = (screenWidth * 200) / 375
			}
		}

		//调整开始卡片高度
		val stepVpLayoutParams = findViewById<QMUIViewPager>(R.id.vpAssessStep).layoutParams
		// For a 1080 px screen the step cards are 1080 * 250 / 375 = 720 px tall.
		stepVpLayoutParams.height = (screenWidth * 250) / 375

		//vpItem间隔 10dp
		findViewById<QMUIViewPager>(R.id.vpAssessStep).pageMargin = stepPageMargin

		//设置指示器 page padding
		findViewById<QMUIViewPager>(R.id.vpIndicator).setPadding(
			indicatorPadding, 0, indicatorPadding, 0
		)

		//设置开始卡片padding
		findViewById<QMUIViewPager>(R.id.vpAssessStep).setPadding(
			stepItemPadding, 0, stepItemPadding, 0
		)

		// Copies the user's drag of the step cards onto the indicator strip. hasActiveScroll is
		// true only from a user drag until idle, so scrolls that the other listener triggers
		// through scrollTo or setCurrentItem are not echoed back.
		findViewById<QMUIViewPager>(R.id.vpAssessStep).addOnPageChangeListener(object :
			ViewPager.OnPageChangeListener {
			var scrollState = -1
			var hasActiveScroll = false
			override fun onPageScrolled(
				currentItem: Int, offset: Float, offsetPixels: Int,
			) {
				if (hasActiveScroll) {
					// Converts the page position to pixels, e.g. page 1 at offset 0.5 with 480 px
					// pages gives 720.
					val scrollX = (indicatorItemWidth * (currentItem.toDouble() + offset)).toInt()
					if (findViewById<QMUIViewPager>(R.id.vpIndicator).scrollX != scrollX) {
						findViewById<QMUIViewPager>(R.id.vpIndicator).scrollTo(scrollX, 0)
						indicatorAdapter?.onScroll(
							currentItem,
							offset,
							findViewById<QMUIViewPager>(R.id.vpIndicator).currentItem
						)
					}
				}
			}

			// Also runs after the idle snap sets this pager from the indicator side, so the button
			// follows both pagers.
			override fun onPageSelected(position: Int) {
				//状态变化
				judgeAndSetBtnStatus(stepAdapter?.workList?.get(position))
			}

			override fun onPageScrollStateChanged(state: Int) {
				scrollState = state
				if (state == ViewPager.SCROLL_STATE_DRAGGING) {
					hasActiveScroll = true
				} else if (state == ViewPager.SCROLL_STATE_IDLE) {
					hasActiveScroll = false
					// Once the drag settles, the indicator is moved to the step pager's page with
					// animation. The indicator is not in its own drag state, so its listener does
					// not react.
					findViewById<QMUIViewPager>(R.id.vpIndicator).setCurrentItem(
						findViewById<QMUIViewPager>(R.id.vpAssessStep).currentItem, true
					)
					indicatorAdapter?.onCurrentSelectChange(findViewById<QMUIViewPager>(R.id.vpAssessStep).currentItem)
				}
			}
		})
		// Mirrors the step listener in the other direction. Dragging the indicator scrolls the
		// step cards by step width plus margin per page.
		findViewById<QMUIViewPager>(R.id.vpIndicator).addOnPageChangeListener(object :
			ViewPager.OnPageChangeListener {
			var scrollState = -1
			var hasActiveScroll = false
			override fun onPageScrolled(
				currentItem: Int, offset: Float, offsetPixels: Int,
			) {
				if (hasActiveScroll) {
					val scrollX =
						((stepItemWidth.toDouble() + stepPageMargin) * (currentItem.toDouble() + offset)).toInt()
					if (findViewById<QMUIViewPager>(R.id.vpAssessStep).scrollX != scrollX) {
						findViewById<QMUIViewPager>(R.id.vpAssessStep).scrollTo(scrollX, 0)
						indicatorAdapter?.onScroll(
							currentItem,
							offset,
							findViewById<QMUIViewPager>(R.id.vpIndicator).currentItem
						)
					}
				}
			}

			// Left empty because the step pager's own onPageSelected updates the button once it is
			// set at idle below.
			override fun onPageSelected(position: Int) {
			}

			override fun onPageScrollStateChanged(state: Int) {
				scrollState = state
				if (state == ViewPager.SCROLL_STATE_DRAGGING) {
					hasActiveScroll = true
				} else if (state == ViewPager.SCROLL_STATE_IDLE) {
					hasActiveScroll = false
					// Settling the step pager here fires its onPageSelected when the page changes,
					// and that updates the button.
					findViewById<QMUIViewPager>(R.id.vpAssessStep).setCurrentItem(
						findViewById<QMUIViewPager>(R.id.vpIndicator).currentItem, true
					)
					indicatorAdapter?.onCurrentSelectChange(findViewById<QMUIViewPager>(R.id.vpIndicator).currentItem)
				}

			}
		})

		//滚动时渐变展示标题栏
		findViewById<NestedScrollView>(R.id.assessNestedScrollView).setOnScrollChangeListener(
			NestedScrollView.OnScrollChangeListener { _, _, _, _, _ -> onPageScroll() })

		//刷新
		val refreshLayout = findViewById<JDIntakeCenterSmartRefreshLayout>(R.id.srlIntake)

		// The loader appears during the drag once the pull passes half the maximum, e.g. 150 of
		// 300.
		refreshLayout.setMoveListener(object : JDIntakeCenterSmartRefreshLayout.OnHeaderMoveListener {
			override fun onDrag(offset: Int, maxDragHeight: Int) {
				findViewById<QMUILoadingView>(R.id.navLoading).isVisible = offset >= (maxDragHeight / 2)
			}

			// A release past half the maximum starts a refresh only when the delegate says nothing
			// is loading. A release at 0 hides the loader, and a release in between leaves it as
			// it is. onRequestFinish hides it after a refresh.
			override fun onRelease(offset: Int, maxDragHeight: Int) {
				//是否正在请求中
				if (pageDelegate?.onLoading() == false) {
					if (offset >= (maxDragHeight / 2)) {
						findViewById<QMUILoadingView>(R.id.navLoading).isVisible = true
						pageDelegate?.onRefresh()
					} else if (offset == 0) {
						findViewById<QMUILoadingView>(R.id.navLoading).isVisible = false
					}
				}
			}
		})
	}

	/**
	 * Fades the nav bar in linearly up to maxScrollOffset minus its own height. With 576 and a 200
	 * px bar, scrollY 188 gives alpha 188 / 376 = 0.5, and scrollY 376 or more gives 1.
	 */
	private fun onPageScroll() {
		val scrollY = findViewById<NestedScrollView>(R.id.assessNestedScrollView).scrollY
		if (scrollY >= maxScrollOffset - findViewById<QSStatusBar>(R.id.ivNavBarBag).height) {
			findViewById<QSStatusBar>(R.id.ivNavBarBag).alpha = 1.0f
		} else {
			findViewById<QSStatusBar>(R.id.ivNavBarBag).alpha =
				scrollY.toFloat() / (maxScrollOffset - findViewById<QSStatusBar>(R.id.ivNavBarBag).height)
		}
	}

	/**
	 * Returns this so calls can be chained with the other setters.
	 */
	fun onRequestFinish(): JDIntakeCenterAssessView {
		findViewById<QMUILoadingView>(R.id.navLoading).isVisible = false
		return this
	}

	fun setProgressId(progressId: String?): JDIntakeCenterAssessView {
		this.progressId = progressId
		return this
	}

	/**
	 * Each call replaces the click listener, and the new one captures this cmVO. The chat route
	 * opens only when cmId is non-null, but the click is logged either way, with the unread state
	 * read at tap time.
	 */
	fun setCMInfo(cmVO: CaseManagerVo?): JDIntakeCenterAssessView {

		findViewById<QMUIRadiusImageView2>(R.id.ivCMAvatar).loadImage(
			JDNetwork.getImageURL(cmVO?.cmImage),
			error = R.drawable.default_avatar
		)
		findViewById<AppCompatTextView>(R.id.tvCMName).text = cmVO?.cmName

		findViewById<QMUIConstraintLayout>(R.id.layoutCMInfo).onClick {
			cmVO?.cmId?.let { cmId ->
				QSRouters.build(context)
					.navigation("/conversation_users/C2CConsultant_${cmId}")
			}
			trackHelper.trackButtonClick(context, "查看消息") {
				//发送者类型
				put("sender_type", "心理评估顾问")
				//消息状态
				put("message_status", if (messageUnreadCount > 0) "true" else "false")
			}
		}

		return this
	}

	/**
	 * Also reveals the consultant card. The read icon shows when the message is read, was sent by
	 * this user, or has no text, which includes a null msg. Otherwise the unread icon shows.
	 */
	fun showCMMsg(msg: QSIMMessageInfo?, unReadCount: Int) {
		messageUnreadCount = unReadCount
		findViewById<QMUIConstraintLayout>(R.id.layoutCMInfo).isVisible = true
		findViewById<AppCompatTextView>(R.id.tvLastMsg).text =
			QSIMTextMsgShowUtil.formalHtml(msg?.extra?.trimStart(), false)
		val timMessage = msg?.timMessage
		if ((timMessage?.isRead == true) || (timMessage?.isSelf == true) || (msg?.extra.isNullOrEmpty())) {
			findViewById<AppCompatImageView>(R.id.ivACMMsgStatus).setImageResource(R.drawable.consult_intake_msg_notice_readed)
		} else {
			findViewById<AppCompatImageView>(R.id.ivACMMsgStatus).setImageResource(R.drawable.consult_intake_msg_notice_unread)
		}
	}

	/**
	 * A null or empty list hides both pagers and the button. Otherwise each call builds new
	 * adapters and replaces every click handler, so the latest list is the one the handlers index.
	 */
	fun setWorkInfo(
		workList: List<JDIntakeAssessWork>?,
		currentIndex: Int?,
	): JDIntakeCenterAssessView {
		when {
			workList.isNullOrEmpty() -> {
				findViewById<QMUIViewPager>(R.id.vpIndicator).isVisible = false
				findViewById<QMUIViewPager>(R.id.vpAssessStep).isVisible = false
				findViewById<QMUILinearLayout>(R.id.assessBtn).isVisible = false
			}
			else -> {
				findViewById<QMUIViewPager>(R.id.vpIndicator).isVisible = true
				findViewById<QMUIViewPager>(R.id.vpAssessStep).isVisible = true
				findViewById<QMUILinearLayout>(R.id.assessBtn).isVisible = true

				// Acts on the step pager's current card. The size check keeps a stale position
				// from indexing past the list.
				findViewById<QMUILinearLayout>(R.id.assessBtn).onClick {
					val item = this@JDIntakeCenterAssessView.findViewById<QMUIViewPager>(R.id.vpAssessStep).currentItem
					if (item < workList.size) {
						onClickSelectWork(workList[item])
					}
				}

				indicatorAdapter = JDIntakeCardIndicatorAdapter(workList, currentIndex ?: 0)
				findViewById<QMUIViewPager>(R.id.vpIndicator).adapter = indicatorAdapter
				// Tapping an indicator card moves both pagers to that position.
				indicatorAdapter?.onItemClick = { position, view ->
					findViewById<QMUIViewPager>(R.id.vpIndicator).apply {
						setCurrentItem(position)
					}
					findViewById<QMUIViewPager>(R.id.vpAssessStep).apply {
						setCurrentItem(position)
					}
				}
				stepAdapter = JDIntakeAssessCardPageAdapter(workList)
				findViewById<QMUIViewPager>(R.id.vpAssessStep).adapter = stepAdapter
				// Tapping a side card only brings it to the centre. Tapping the centred card acts
				// like the button.
				stepAdapter?.onItemClick = { position, _, item ->
					if (findViewById<QMUIViewPager>(R.id.vpAssessStep).currentItem != position) {
						findViewById<QMUIViewPager>(R.id.vpIndicator).apply {
							setCurrentItem(position)
						}
						findViewById<QMUIViewPager>(R.id.vpAssessStep).apply {
							setCurrentItem(position)
						}
					} else {
						onClickSelectWork(item)
					}
				}

				// A missing or out-of-range index leaves both pagers on card 0 and sets the button
				// from it, e.g. index 5 with 3 cards uses card 0.
				if (currentIndex == null || currentIndex >= workList.size) judgeAndSetBtnStatus(workList[0])
				currentIndex?.let {
					if (currentIndex < workList.size) {
						//默认选择的卡片位置
						//第一步骤卡片组
						findViewById<QMUIViewPager>(R.id.vpAssessStep).post {
							findViewById<QMUIViewPager>(R.id.vpAssessStep).setCurrentItem(
								currentIndex, false
							)
							findViewById<QMUIViewPager>(R.id.vpIndicator).setCurrentItem(
								currentIndex, false
							)
							// The pager does not report a selection when the index is unchanged,
							// such as 0. So the button state is set here directly.
							indicatorAdapter?.onCurrentSelectChange(currentIndex)
							//状态变化
							judgeAndSetBtnStatus(workList[currentIndex])
						}
					}
				}
			}
		}
		return this
	}

	/**
	 * Clicks are always accepted here even on a disabled-looking button, so each branch re-checks
	 * unlock and status itself. Each launch is logged with the same label the button shows.
	 */
	private fun onClickSelectWork(selectWork: JDIntakeAssessWork?) {
		if (selectWork == null) return
		val status = selectWork.status
		val unlock = selectWork.unlock == true
		when (selectWork.workType) {
			// A locked type 1 card does nothing. Status 0 opens the editable form, and any other
			// status opens the read-only view.
			1 -> if (unlock) {
				when (status) {
					0 -> {
						JDConsultIntakeFormActivity.start(
							context = context, workId = selectWork.workLogId, progressId = progressId
						)
						trackHelper.trackButtonClick(context, "去完善")
					}
					else -> {
						JDIntakeFormBrowseActivity.start(
							context = context, workId = selectWork.workLogId, progressId = progressId
						)
						trackHelper.trackButtonClick(context, "查看信息")
					}
				}
			}
			// Starting a test needs status 0 and unlock, but viewing a report for any other status
			// skips the unlock check. Both need testing data to be present.
			2 -> {
				when (status) {
					0 -> {
						if (unlock) {
							val workData = selectWork.workData?.testingData
							if (workData != null) {
								JDTestStartActivity.start(
									context,
									workData.testingId.orEmpty(),
									workData.productId.orEmpty(),
									workData.testingOrderId.orEmpty(),
									progressId
								)
								trackHelper.trackButtonClick(context, "开始测试")
							}
						}
					}
					else -> {
						val workData = selectWork.workData?.testingData
						if (workData != null) {
							JDTestScaleResultActivity.start(
								context,
								workData.testingId.orEmpty(),
								workData.productId.orEmpty(),
								workData.testingOrderId.orEmpty()
							)
							trackHelper.trackButtonClick(context, "查看报告")
						}
					}
				}
			}
			3 -> {
				when (status) {
					1 -> {
						if (unlock) {
							val data = selectWork.workData?.interviewData
							if (data != null) {

								// A missing start time becomes 0, which never passes the check
								// below.
								val start = data.start ?: 0L
								val nowTime = System.currentTimeMillis()
								// start is in seconds and the clock in milliseconds. The room
								// opens from five minutes before start, e.g. a start at 10:00:00
								// qualifies from 09:55:00. judgeAndSetBtnStatus uses the same
								// test, so the label and this action agree.
								if (start > 0L && (nowTime + 5 * 60 * 1000) >= (start * 1000)) {
									QSRouters.build(context)
										.navigation("/counselings/video?roomId=" + data.roomId + "&type=intake")
									trackHelper.trackButtonClick(context, "进入咨询室")
								}
							}
						}
					}
				}
			}
			4 -> {
				// Opens the plan for any unlocked card whose status is not 0.
				if (unlock && status != 0) {
					JDIntakePlanOverviewActivity.start(context, progressId)
					trackHelper.trackButtonClick(context, "查看方案")
				}
			}
		}
	}

	/**
	 * Sets visibility, label and enabled colors of the button from one card. A null card hides the
	 * button.
	 */
	private fun judgeAndSetBtnStatus(selectWork: JDIntakeAssessWork?) {
		if (selectWork == null) {
			findViewById<QMUILinearLayout>(R.id.assessBtn).isVisible = false
		} else {
			findViewById<QMUILinearLayout>(R.id.assessBtn).isVisible = true

			val status = selectWork?.status
			val unlock = selectWork?.unlock == true

			// Types 1 and 2 always show the button and grey it out while locked. Types 3 and 4
			// always show it. An unknown type hides it again after the line above showed it.
			when (selectWork.workType) {
				1 -> {
					setAssessBtnVisible(true)
					setAssessBtnEnable(unlock)
					when (status) {
						0 -> {
							findViewById<AppCompatTextView>(R.id.assessBtnText).text = "去完善"
						}
						else -> {
							findViewById<AppCompatTextView>(R.id.assessBtnText).text = "查看信息"
						}
					}
				}

				2 -> {
					setAssessBtnVisible(true)
					setAssessBtnEnable(unlock)
					when (status) {
						0 -> {
							findViewById<AppCompatTextView>(R.id.assessBtnText).text = "开始测试"
						}
						else -> {
							findViewById<AppCompatTextView>(R.id.assessBtnText).text = "查看报告"
						}
					}
				}

				// A locked card, or an unlocked one at status 0, waits for a booking. Status 1
				// depends on the start time, and any other status counts as done.
				3 -> {
					if (unlock) {
						setAssessBtnVisible(true)
						when (status) {
							0 -> {
								setAssessBtnEnable(false)
								findViewById<AppCompatTextView>(R.id.assessBtnText).text = "等待预约"
							}
							1 -> {
								val start =
									selectWork.workData?.interviewData?.start ?: 0L
								val nowTime = System.currentTimeMillis()
								//咨询时间前五分钟属于可以进入咨询状态
								if (start > 0L && (nowTime + 5 * 60 * 1000) >= (start * 1000)) {
									findViewById<AppCompatTextView>(R.id.assessBtnText).text =
										"进入咨询室"
									setAssessBtnEnable(true)
								} else {
									findViewById<AppCompatTextView>(R.id.assessBtnText).text =
										"咨询室即将开放"
									setAssessBtnEnable(false)
								}
							}
							else -> {
								setAssessBtnEnable(false)
								findViewById<AppCompatTextView>(R.id.assessBtnText).text = "已完成"
							}
						}
					} else {
						setAssessBtnVisible(true)
						setAssessBtnEnable(false)
						findViewById<AppCompatTextView>(R.id.assessBtnText).text = "等待预约"
					}
				}

				4 -> {
					if (unlock) {
						setAssessBtnVisible(true)
						when (status) {
							// Only statuses 1 and 2 enable the plan label. Other statuses, and
							// locked cards, show it waiting for delivery.
							2, 1 -> {
								setAssessBtnEnable(true)
								findViewById<AppCompatTextView>(R.id.assessBtnText).text = "查看方案"
							}
							else -> {
								setAssessBtnEnable(false)
								findViewById<AppCompatTextView>(R.id.assessBtnText).text = "等待交付"
							}
						}
					} else {
						setAssessBtnVisible(true)
						setAssessBtnEnable(false)
						findViewById<AppCompatTextView>(R.id.assessBtnText).text = "等待交付"
					}
				}

				else -> {
					setAssessBtnVisible(false)
				}
			}
		}
	}

	/**
	 * Registers the server action on attach so that onDetachedFromWindow can send it with the
	 * service type.
	 */
	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		trackHelper.addTrackServerAction("消息卡片")
	}

	override fun onDetachedFromWindow() {
		// Sent before super so the context and tracker are still in use while the view leaves the
		// window.
		trackHelper.trackServerAction(context, mapOf("service_type" to "线上intake"))
		super.onDetachedFromWindow()
	}

	private fun setAssessBtnVisible(visible: Boolean) {
		findViewById<QMUILinearLayout>(R.id.assessBtn).isVisible = visible
	}

	/**
	 * Changes only the background and text colors. It does not disable clicks, which
	 * onClickSelectWork filters instead.
	 */
	private fun setAssessBtnEnable(enable: Boolean) {
		if (enable) {
			findViewById<QMUILinearLayout>(R.id.assessBtn).setBackgroundColor(
				ContextCompat.getColor(context, R.color.jd_skin_consult_intake_assess_btn_bg_enable)
			)
			findViewById<AppCompatTextView>(R.id.assessBtnText).setTextColor(
				ContextCompat.getColor(
					context,
					R.color.jd_skin_consult_intake_assess_btn_text_enable
				)
			)
		} else {
			findViewById<QMUILinearLayout>(R.id.assessBtn).setBackgroundColor(
				ContextCompat.getColor(context, R.color.jd_skin_consult_intake_assess_btn_bg_disable)
			)
			findViewById<AppCompatTextView>(R.id.assessBtnText).setTextColor(
				ContextCompat.getColor(
					context,
					R.color.jd_skin_consult_intake_assess_btn_text_disable
				)
			)
		}
	}
}
