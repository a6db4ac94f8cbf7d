/*
 * Binds a course section that has a row of school tabs, a row of stage tabs and a course list,
 * driving all three from the per-school cache on JDCourseMiddle2CourseData. convert sets up the
 * school tabs and hands off to changeUI, which reads the cached state of the selected school. A
 * loading or failed state is shown on statusView; a missing or unknown state triggers request,
 * which marks the school as loading and asks fragment to fetch it. Once data arrives,
 * setCourseView fills the list, cut to three rows until "all" is tapped, and startMasterTimer
 * refreshes countdown rows each second until stopMasterTimer disposes it.
 */
package com.valneno.module.course.main.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.course.main.model.CourseUniContentVo
import com.valneno.module.course.main.model.JDCourseMainCourseData
import com.valneno.module.course.main.model.JDCourseMiddle2CourseData
import com.valneno.module.course.main.model.JDCourseMiddleCourseTab2Data
import com.valneno.module.course.main.utils.JDCourseClickStage
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdCourseMainItemSelectUniBinding
import com.valneno.smileback.databinding.JdCourseMainItemUniTab2Binding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.getScreenWidth
import com.open.qskit.extension.io
import com.open.qskit.extension.main
import com.open.qskit.extension.onClick
import com.open.qskit.skin.view.QSSkinButtonView
import com.open.qskit.tracker.track.QSTrackerSensorsClick

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class JDCourseMainNewMasterItemView(view: View) : BaseItemView(view) {
    companion object {
        @JvmField
        val LAYOUT_ID = R.layout.jd_course_main_item_select_uni
        @JvmField
        val TYPE = R.layout.jd_course_main_item_select_uni
    }

    /**
     * At most one interval subscription is held; startMasterTimer disposes the previous one before
     * assigning a new one here.
     */
    var masterDisposable: Disposable? = null

    /**
     * Written by setOpenReadyAllTime once per stage, so after changeUI it holds the list of the
     * last stage in the cache.
     */
    var openReadyData: List<JDCourseMainCourseData.Course>? = null

    var pageData: List<JDCourseMainCourseData.Course>? = null


    override fun convert(context: Context, item: CourseUniContentVo) {
        // Runs before changeUI reaches setCourseView, so no stage recorded by setStageClickMore
        // survives a rebind.
        JDCourseClickStage.sp.clear()
        // Without this data nothing below runs, and the views keep whatever the previous bind put
        // in them.
        val middle2CourseData = item.getMiddleCourse2() ?: return
        val binding = findBinding<JdCourseMainItemSelectUniBinding>(itemView)
        binding.titleView.text = item.title
        binding.desView.also { des ->
            des.text = middle2CourseData.subtitle
            des.visibility = if (des.text.isNullOrBlank().not()) View.VISIBLE else View.GONE
        }
        // Re-requests the school that is selected now, which lets the failed state be retried by
        // tapping it.
        binding.statusView.onClick {
            request(binding, middle2CourseData, middle2CourseData.selectSchool)
        }

        //tab
        binding.tabSchool.also { recyclerView: RecyclerView ->
            var adapter = recyclerView.adapter as TabSchoolAdapter?
            if (adapter == null) {
                // Created only on the first bind and reused afterwards, so later binds just swap
                // its data and listener.
                adapter = TabSchoolAdapter()
                adapter.bindToRecyclerView(recyclerView)
            }
            // Shared by reference: the adapter writes selectSchool into this object on click, and
            // changeUI later reads the same field.
            adapter.tab1Data = middle2CourseData
            // Runs only when a different school is tapped, after the adapter has already stored it
            // as selectSchool.
            adapter.listener = { school ->
                JDCourseClickStage.sp.clear()
                QSTrackerSensorsClick.trackButtonClick(binding.tabSchool, "course_genre_classify") {
                    put("content", school?.schoolKey)
                }
                binding.root.tag = school
                request(binding, middle2CourseData, school)
            }

            adapter.setNewData(middle2CourseData.schools)
        }

        // Only created here; its data and listener are set in changeUI once a school's stages have
        // loaded.
        binding.tabStage.also { recyclerView: RecyclerView ->
            var adapter = recyclerView.adapter as TabStageAdapter?
            if (adapter == null) {
                adapter = TabStageAdapter()
                adapter?.bindToRecyclerView(recyclerView)
            }
        }
        // Passes selectSchool, so a rebind shows whatever school was last chosen.
        changeUI(middle2CourseData, middle2CourseData.selectSchool)


    }

    /**
     * Picks the view state from the cached pair for tab: the first value is a state code, the
     * second the stage list.
     */
    fun changeUI(
            middle2CourseData: JDCourseMiddle2CourseData,
            tab: JDCourseMiddle2CourseData.JDCourseMiddle2CourseItemData?
    ) {

        //切换列表

        val binding = findBinding<JdCourseMainItemSelectUniBinding>(itemView)
        val middle2CacheCourse = middle2CourseData.getMiddle2CacheCourse(tab)
        // Resets every countdown end time on each call, including when the state is not success.
        middle2CacheCourse?.second?.forEach {
            setOpenReadyAllTime(it.list)
        }
        // A null pair or any code other than 1, 2 or 4 falls into else and starts a request.
        when (middle2CacheCourse?.first) {
            // 请求失败
            2 -> {
                binding.statusView.showFail()
            }
            // 请求成功
            4 -> {
                binding.statusView.hideLoading()

                // A success with no stages leaves the previous stage label and list on screen.
                if (middle2CacheCourse.second.isNullOrEmpty()) return
                // One stage shows a plain label instead of the tab row.
                if (middle2CacheCourse.second != null && middle2CacheCourse.second?.size == 1) {
                    binding.textStage.visibility = View.VISIBLE
                    binding.layoutStageList.visibility = View.GONE
                    binding.textStage.text = middle2CacheCourse.second?.getOrNull(0)?.stage
                    setCourseView(binding, middle2CacheCourse.second?.getOrNull(0))

                } else {
                    binding.textStage.visibility = View.GONE
                    // With several stages, the first is preselected and its courses shown before
                    // any tab is tapped.
                    binding.layoutStageList.visibility = View.VISIBLE
                    (binding.tabStage.adapter as TabStageAdapter?)?.also { adapter ->
                        adapter.middle2CourseData = middle2CacheCourse.second?.getOrNull(0)
                        setCourseView(binding, middle2CacheCourse.second?.getOrNull(0))

                        adapter.type = "middleCourse2"
                        adapter.listener = { stage ->
                            QSTrackerSensorsClick.trackButtonClick(binding.tabStage, "course_genre_phase") {
                                put("content", stage?.stage)
                            }
                            adapter.middle2CourseData = stage
                            setCourseView(binding, stage)
                        }
                        // Setting data redraws the tabs, so the selection made just above is
                        // rendered.
                        adapter.setNewData(middle2CacheCourse.second)
                    }
                }

            }

            // 请求中
            1 -> {
                binding.statusView.showLoading()
            }

            else -> {
                request(binding, middle2CourseData, tab)

            }
        }
    }


    //设置开课专区的所有时间
    private fun setOpenReadyAllTime(list: List<JDCourseMainCourseData.Course>?) {
        this.openReadyData = list
        list?.forEach {
            if (it.isNeedTimer()) {
                // The end time is the current millisecond clock plus openStartTime(), fixed at the
                // moment changeUI runs.
                it.localFlashEndTime = System.currentTimeMillis() + it.openStartTime()
            }
        }
    }

    /**
     * 刷新adapter
     */
    fun refreshAdapter() {
        // Looks the list up by view id rather than through the binding, and does nothing if no
        // adapter is attached yet.
        getView<RecyclerView>(R.id.recyclerView).adapter?.notifyDataSetChanged()
    }


    /**
     * Turning off change animations stops rows from flashing on each timer tick's
     * notifyItemChanged.
     */
    private fun setCourseView(binding: JdCourseMainItemSelectUniBinding, courseData: JDCourseMiddleCourseTab2Data?) {
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // An empty stage clears the previous course list, its "all" button and its timer, then
        // returns.
        if (courseData?.list.isNullOrEmpty()) {
            (binding.recyclerView.adapter as JDCourseMainMoreItemAdapter?)?.setNewData(null)
            binding.allView.visibility = View.GONE
            stopMasterTimer()
            return
        }
        // Reuses the list adapter across stages and schools, so only its data changes.
        val mAdapter = binding.recyclerView.adapter as JDCourseMainMoreItemAdapter?
                ?: JDCourseMainMoreItemAdapter(fragment).also {
                    it.bindToRecyclerView(binding.recyclerView)
                }
        //点击了展开更多（所有数据） || 该阶段已点击过展开更多
        var mNewData: List<JDCourseMainCourseData.Course>? = null
        // The full list is shown if this data object was expanded or JDCourseClickStage recorded
        // the stage; otherwise setList decides.
        JDCourseClickStage.getStageClickMore(courseData?.stage ?: "").let {
            if (courseData?.isClickMore == true) {
                mNewData = courseData.list
                binding.allView.visibility = View.GONE
            } else {
                if (it) {
                    mNewData = courseData?.list
                    binding.allView.visibility = View.GONE
                } else
                    mNewData = setList(courseData, mNewData, binding)
            }

            mAdapter.type = "middleCourse2"
            mAdapter.setNewData(mNewData)
            // Restarted on every stage change, so ticks refresh only the current data.
            startMasterTimer(mAdapter)
            // Expanding sets isClickMore on the data and records the stage, so returning to it
            // within this bind stays expanded.
            binding.allView.onClick {
                courseData?.isClickMore = true
                mNewData = courseData?.list
                mAdapter.setNewData(mNewData)
                binding.allView.visibility = View.GONE
                QSTrackerSensorsClick.trackButtonClick(it, "course_genre_more")
                courseData?.stage?.let {
                    JDCourseClickStage.setStageClickMore(it)
                }
            }
        }
    }


    /**
     * 开启倒计时
     */
    private fun startMasterTimer(adapter: JDCourseMainMoreItemAdapter) {
        stopMasterTimer()
        // The first tick fires at once, then every second. With 10 rows of which 2 need a timer,
        // each tick makes 2 notifyItemChanged calls on the main thread.
        masterDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .io()
                .main()
                .subscribe {
                    adapter.data.forEachIndexed { index, course ->
                        if (course.isNeedTimer()) {
                            adapter.notifyItemChanged(index)
                        }
                    }
                }
    }

    /**
     * @Description 停止倒计时
     */
    private fun stopMasterTimer() {
        // Safe to call with no timer running; nulling the field makes a repeated call a no-op.
        masterDisposable?.dispose();
        masterDisposable = null

    }


    private fun setList(courseData: JDCourseMiddleCourseTab2Data?,
                        mNewData: List<JDCourseMainCourseData.Course>?, binding: JdCourseMainItemSelectUniBinding): List<JDCourseMainCourseData.Course>? {

        var mNewData1 = mNewData
        when {
            // Elvis binds before >, so a null list counts as 0. Example: 5 courses show the first
            // 3 with "all" visible; 3 courses show all 3 with it hidden.
            courseData?.list?.size ?: 0 > 3 -> {
                // subList is a view backed by the stage's list, not a copy.
                mNewData1 = courseData?.list?.subList(0, 3)
                binding.allView.visibility = View.VISIBLE
            }

            else -> {
                binding.allView.visibility = View.GONE
                mNewData1 = courseData?.list

            }
        }
        return mNewData1
    }

    private fun request(binding: JdCourseMainItemSelectUniBinding,
                        data: JDCourseMiddle2CourseData,
                        tab1: JDCourseMiddle2CourseData.JDCourseMiddle2CourseItemData?) {
        // Marks the school as loading in the cache before the fetch, so a changeUI in the meantime
        // shows the spinner instead of requesting again.
        binding.statusView.showLoading()
        // 1：请求中
        data.setMiddle2CacheCourse(tab1, 1, null)
        fragment.requestMiddleCourse2(this, data, tab1)
    }

    /**
     * Renders the school tabs; selection is read from and written to tab1Data, not kept in the
     * adapter.
     */
    class TabSchoolAdapter : BaseQuickAdapter<JDCourseMiddle2CourseData.JDCourseMiddle2CourseItemData, BaseViewHolder>(R.layout.jd_course_main_item_uni_tab) {


        var tab1Data: JDCourseMiddle2CourseData? = null
        var listener: ((JDCourseMiddle2CourseData.JDCourseMiddle2CourseItemData?) -> Unit)? = null
        override fun convert(helper: BaseViewHolder, item: JDCourseMiddle2CourseData.JDCourseMiddle2CourseItemData?) {
            item ?: return
            val itemView = helper.itemView as QSSkinButtonView

            itemView.text = item.schoolKey
            // Equality with the selected school decides the style, so a different but equal object
            // also counts as selected.
            val isSelect = tab1Data?.selectSchool == item
            if (isSelect) {
                itemView.setSkinTextColor(0xFFFAFAFA, 0xFF191919)
                itemView.setSkinBackgroundColor(0xFF171D33, 0xFFF5B9BE)
                itemView.typeface = Typeface.DEFAULT_BOLD
            } else {
                itemView.setSkinTextColor(0xFF808080, 0xFF999999)
                itemView.setSkinBackgroundColor(0x1A999999, 0x1A999999)
                itemView.typeface = Typeface.DEFAULT
            }
            itemView.onClick {
                // Tapping the selected tab does nothing; any other tap redraws every tab, then
                // notifies the listener.
                if (isSelect.not()) {
                    tab1Data?.selectSchool = item
                    notifyDataSetChanged()
                    listener?.invoke(item)
                }
            }
        }
    }

    /**
     * Renders the stage tabs, with the selected stage kept in middle2CourseData.
     */
    class TabStageAdapter : BaseQuickAdapter<JDCourseMiddleCourseTab2Data, BaseViewHolder>(R.layout.jd_course_main_item_uni_tab2) {


        var middle2CourseData: JDCourseMiddleCourseTab2Data? = null
        var listener: ((JDCourseMiddleCourseTab2Data?) -> Unit)? = null

        var type: String? = null

        override fun convert(helper: BaseViewHolder, item: JDCourseMiddleCourseTab2Data?) {
            item ?: return
            val binding = findBinding<JdCourseMainItemUniTab2Binding>(helper.itemView)

            // Splits the width evenly among several tabs. Example: screen 1080px at density 3
            // gives (1080 - 120 - 3×24) / 3 = 296px per tab for 3 stages.
            if (mData.size != 1) {
                binding.root.layoutParams?.let { params ->
                    if (params is ViewGroup.MarginLayoutParams) {
                        params.width = (mContext.getScreenWidth() - 40.dp2px() - mData.size * 8.dp2px()) / mData.size

                    }
                }

            }

            binding.textStageTab.text = item.stage
            val isSelect = middle2CourseData == item
            if (isSelect) {
                binding.root.setSkinBackgroundColor(0xFFFFFFFF, 0xFF75777C)
                binding.textStageTab.setSkinTextColor(0xFF191919, 0xFF191919)

            } else {
                binding.root.setSkinBackgroundColor(0xFFF4F4F4, 0xFF23293C)
                binding.textStageTab.setSkinTextColor(0xFF808080, 0xFF808080)
            }
            binding.root.onClick {
                // As with schools, the selection is stored and all tabs redrawn before the
                // listener shows that stage's courses.
                if (isSelect.not()) {
                    middle2CourseData = item
                    notifyDataSetChanged()
                    listener?.invoke(item)
                }
            }


        }
    }
}
