/*
 * Builds the "my courses" screen as tabs over a ViewPager. initView sets up the pager adapter and
 * the tab bar first, then initTab fetches the course tags through JDMyCourseVM. When the first
 * tag's live_data has a showTitle, the first number in that title becomes the count of one extra
 * tab added at the end. showTab then passes a copy of the list to the pager adapter and rebuilds
 * every tab. The order matters: vpAdapter is lateinit and assigned in initView, so it must be set
 * before any fetch result reaches showTab.
 */
package com.valneno.smileback.user.course

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.blankj.utilcode.util.SizeUtils
import com.google.gson.Gson
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.main.media.JDMediaDownloadActivity
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.course.adapter.JDUserCourseVpAdapter
import com.valneno.smileback.user.course.model.MyCourseTagBean
import com.open.qskit.extension.onClick
import kotlinx.android.synthetic.main.jd_user_course_activity_my.*
import java.util.regex.Pattern

class JDUserMyCourseActivity : JDBaseActivity() {

    private val vm by lazy {
        JDMyCourseVM()
    }


    private lateinit var vpAdapter: JDUserCourseVpAdapter

    override fun onCreateSubViewId(): Int? {
        return R.layout.jd_user_course_activity_my
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }


    private fun initView() {
        setTitle(R.string.course_mine)
        vpAdapter = JDUserCourseVpAdapter(this)
        viewPager.adapter = vpAdapter
        // Swiping is turned off, so pages change only when a tab is selected.
        viewPager.isUserInputEnabled = false
        tabSegmentUserCourse.setupWithViewPager(viewPager)

        //只有一个不隐藏
        tabSegmentUserCourse.setHideIndicatorWhenTabCountLessTwo(false)
        tabSegmentUserCourse.setItemSpaceInScrollMode(SizeUtils.dp2px(20F))
        // The selected and normal states get the same typeface and a 16dp size, so only the colour
        // attributes make them look different.
        tabSegmentUserCourse.updateParentTabBuilder {
            it.setColorAttr(R.attr.jd_home_select_tab_text, R.attr.jd_user_course_tab_select)
            it.setTypeface(Typeface.DEFAULT, Typeface.DEFAULT)
            it.setTextSize(SizeUtils.dp2px(16F), SizeUtils.dp2px(16F))
        }
        initTab()

        textCache.onClick {
            JDMediaDownloadActivity.start(this@JDUserMyCourseActivity)
        }

    }

    private fun initTab() {
        statusView.showLoading()
        vm.getCourseTag(object : JDObserver<MutableList<MyCourseTagBean>>() {

            override fun onSuccess(data: MutableList<MyCourseTagBean>?) {
                if (!data.isNullOrEmpty()) {
                    statusView.hideLoading()
                    Log.e("data", Gson().toJson(data).toString())
                    // Only the first tag's live_data is read. Other tags never add a live tab.
                    val myCourseTagBean = data.get(0)
                    val liveData = myCourseTagBean.live_data
                    val showTitle = liveData?.showTitle
                    if (!TextUtils.isEmpty(showTitle)) {
                        val pattern = Pattern.compile("\\d+")
                        val matcher = pattern.matcher(showTitle!!)
                        // The first run of digits is used. For example, "ab12c3" gives "12", and a
                        // title with no digits gives "0".
                        val stringNum = if (matcher.find()) matcher.group() else null
                        val liveCount = stringNum ?: "0"
                        // Inserting at index data.size appends, so the extra tab is always last.
                        data.add(
                            data.size, MyCourseTagBean(
                                Integer.parseInt(liveCount), 3, "直播课", null
                            )
                        )
                    }
                    showTab(data)

                } else {
                    // This branch covers both a null list and an empty list.
                    statusView.setStatus(3)
                }

            }

            override fun onFail(error: Throwable) {
                // On failure the fail view is shown and the error message is toasted. No tabs are
                // built.
                statusView.showFail()
                Toast.makeText(
                    this@JDUserMyCourseActivity, error.message, Toast.LENGTH_SHORT
                ).show()
            }

        })
    }

    private fun showTab(data: MutableList<MyCourseTagBean>) {
        // A new list is passed to the adapter, so later changes to data do not reach it.
        val tagList = arrayListOf<MyCourseTagBean>()
        tagList.addAll(data)
        vpAdapter.changeMoreFragment(tagList)
        //更新集合
        this.run {
            // The tab bar is cleared before re-adding, so a repeated call does not duplicate tabs.
            tabSegmentUserCourse.reset()
            for (tag in tagList) {
                // Each label is the name followed by the count in brackets. For example, tag_name
                // "A" with course_count 5 gives "A(5)".
                val itemTab = tabSegmentUserCourse.tabBuilder().setText(("${tag.tag_name}(${tag.course_count})")).build(
                    this
                )
                tabSegmentUserCourse.addTab(itemTab)
            }
            tabSegmentUserCourse.notifyDataChanged()
            // The first tab is selected after rebuilding.
            tabSegmentUserCourse.selectTab(0)

        }
       

    }







}
