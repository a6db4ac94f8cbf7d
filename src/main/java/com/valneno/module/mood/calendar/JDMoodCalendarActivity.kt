/*
 * Builds the list of months a mood calendar can page through and keeps a ViewPager2, its adapter
 * and a custom title bar in step with it. initData turns the configured start time, the current
 * time and an optional anchor_time extra into year*100+month ints, hands them to the adapter and
 * returns the page to open. Page changes, arrow taps and the year picker all move the pager, and
 * onViewPagerPageSelected then updates the title and arrows and tracks the swipe direction. The
 * expand state is shared across calendar fragments through changeExpandState.
 */
package com.valneno.module.mood.calendar

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.valneno.module.mood.calendar.adapter.JDMoodCalendarPagerAdapter
import com.valneno.module.mood.common.JDMoodConfig
import com.valneno.module.mood.notify.JDMoodNotifyActivity
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.JdMoodCalendarActivityBinding
import com.valneno.smileback.databinding.JdMoodCalendarViewTitleBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import java.util.ArrayList
import java.util.Calendar

class JDMoodCalendarActivity: JDBaseActivity(), QSScreenAutoTrackerDefault2 {

  companion object {
    fun start(context: Context) {
      context.show(JDMoodCalendarActivity::class.java)
    }
  }

  override fun getTrackPageId(): String = "mood_calendar"
  override fun getTrackPageName(): String = "日历列表页"
  override fun getTrackPageItemType(): String = "mood"
  override fun getTrackPageUrl(): String = "/mood/calendar"

  private val binding by lazyCreateBinding(JdMoodCalendarActivityBinding::class.java)
  private val adapter = JDMoodCalendarPagerAdapter(this)
  private lateinit var titleBinding: JdMoodCalendarViewTitleBinding
  /**
   * One entry per pager page, in index order, for example 202303. initData sets it before anything
   * reads it.
   */
  private lateinit var dates: List<Int>

  /**
   * Only changeExpandState writes this. It is the state shared by every calendar fragment.
   */
  var expand = true
    private set

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // 通知
    val currentTime = initData()
    topBar?.addRightImageButton(R.drawable.jd_mood_calendar_notify, View.generateViewId())?.onClick {
      QSTrackerClick.track(it, "mood_remind_set")
      QSTrackerSensorsClick.trackButtonClick(it, "提醒设置")
      JDMoodNotifyActivity.start(this@JDMoodCalendarActivity)
    }
    // 标题
    titleBinding = JdMoodCalendarViewTitleBinding.inflate(layoutInflater)
    titleBinding.pastView.onClick {
      binding.pagerView.currentItem = binding.pagerView.currentItem - 1
    }
    titleBinding.futureView.onClick {
      binding.pagerView.currentItem = binding.pagerView.currentItem + 1
    }
    titleBinding.titleView.onClick {
      QSTrackerClick.track(it, "mood_choose_moth")
      QSTrackerSensorsClick.trackButtonClick(it, "筛选月份")
      showSelectYearDialog()
    }
    topBar?.setCenterView(titleBinding.root)
    // 日历列表
    binding.pagerView.adapter = adapter
    binding.pagerView.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
      override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        onViewPagerPageSelected(position)
      }
    })
    binding.pagerView.offscreenPageLimit = 1
    (binding.pagerView.getChildAt(0) as RecyclerView).setItemViewCacheSize(11)
    binding.pagerView.setCurrentItem(currentTime, false)
    // This sets the title and arrows for the first page. lastPosition is -1 or already equals
    // position here, so no swipe tracking is sent.
    onViewPagerPageSelected(currentTime)
  }

  private var lastPosition: Int = -1

  private fun onViewPagerPageSelected(position: Int) {
    // The first selection and reselecting the same page are not tracked. Otherwise a lower index
    // is tracked as the previous month and a higher one as the next.
    if (lastPosition == -1 || lastPosition == position) {
    } else if (position < lastPosition) {
      QSTrackerClick.track(binding.pagerView, "mood_choose_previous")
      QSTrackerSensorsClick.trackButtonClick(binding.pagerView, "查看上个月")
    } else {
      QSTrackerClick.track(binding.pagerView, "mood_choose_next")
      QSTrackerSensorsClick.trackButtonClick(binding.pagerView, "查看下个月")
    }
    lastPosition = position
    val date = dates[position]
    // For example, 202303 is shown as 3月 2023.
    titleBinding.titleView.text = "${date % 100}月 ${date / 100}"
    // Each arrow is hidden at its end of the list.
    titleBinding.pastView.visibility =
      if (position == 0) View.INVISIBLE else View.VISIBLE
    titleBinding.futureView.visibility =
      if (position == adapter.itemCount - 1) View.INVISIBLE else View.VISIBLE
  }

  private fun initData(): Int {
    val startDate = run { // 20220101
      val value = JDMoodConfig.startDate
      // 默认从2022年开始
      if (value == 0L) 1640966400000L else value
    }
    // 动态最终时间
    val currentDate = run {
      val currentDate = System.currentTimeMillis()
      // This keeps the end of the range from falling before its start.
      if (currentDate < startDate) startDate else currentDate
    }
    // 默认展示时间
    val selectDate = run {
      val value = intent.getLongExtra("anchor_time", currentDate)
      // The page to open comes from the intent, defaults to now and is never earlier than
      // startDate.
      if (value < startDate) startDate else value
    }
    val calendar = Calendar.getInstance()
    // 开始年月
    calendar.timeInMillis = startDate
    val startYear = calendar.get(Calendar.YEAR)
    val startMonth = calendar.get(Calendar.MONTH) + 1
    // 动态最终时间
    calendar.timeInMillis = currentDate
    // The list runs 11 months past the current month. For example, start 2022-01 and now 2023-03
    // give an end of 2024-02 and 26 entries.
    calendar.add(Calendar.MONTH, 11)
    val endYear = calendar.get(Calendar.YEAR)
    val endMonth = calendar.get(Calendar.MONTH) + 1
    val dates = ArrayList<Int>()
    // Otherwise the list is built from the rest of the start year, then every full year in
    // between, then the end year up to endMonth.
    if (startYear == endYear) {
      for (month in startMonth..endMonth) {
        dates.add(startYear * 100 + month)
      }
    } else {
      for (month in startMonth..12) {
        dates.add(startYear * 100 + month)
      }
      for (year in startYear + 1 until endYear) {
        for (month in 1..12) {
          dates.add(year * 100 + month)
        }
      }
      for (month in 1..endMonth) {
        dates.add(endYear * 100 + month)
      }
    }
    this.dates = dates
    adapter.setDate(currentDate, dates)
    // 定位
    calendar.timeInMillis = selectDate
    val anchorYear = calendar.get(Calendar.YEAR)
    val anchorMonth = calendar.get(Calendar.MONTH) + 1
    return dates.indexOfFirst {
      return@indexOfFirst it / 100 == anchorYear && it % 100 == anchorMonth
    }.let {
      // If the anchor month is not in the list, this falls back to size-12. Because the last 12
      // entries are the current month and the 11 after it, that is the current month, index 14
      // (202303) in the example.
      if (it == -1) dates.size - 12 else it
    }
  }

  private fun showSelectYearDialog() {
    // The dialog gets the month on screen and the full list. Its callback jumps the pager to the
    // index of the chosen month.
    val date = dates[binding.pagerView.currentItem]
    JDMoodCalendarYearPickerDialog(this, date, dates) {
      binding.pagerView.currentItem = dates.indexOf(it)
    }.show()
  }

  /**
   * Nothing happens if the state is unchanged. Otherwise the new state is pushed to every other
   * calendar fragment the fragment manager holds, skipping the caller.
   */
  fun changeExpandState(current: JDMoodCalendarFragment, expand: Boolean) {
    if (this.expand == expand) {
      return
    }
    this.expand = expand
    supportFragmentManager.fragments.forEach {
      if (it !== current && it is JDMoodCalendarFragment) {
        it.setExpanded(expand, 0, false)
      }
    }
  }
}
