/*
 * Fills a course detail homework tab from a course detail model: finished and total homework
 * counts, an excellent count, a diploma badge, two rows of styled tag texts and a list of homework
 * cards. setData must run before scrollToTarget, because it stores the homework list that
 * scrollToTarget reads and attaches the adapter whose items it changes. scrollToTarget flags the
 * matching chapter's card, refreshes the list, then scrolls the outer scroll view once layout has
 * run. scrollToTop resets that outer scroll view.
 */
package com.valneno.module.course.detail.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.valneno.module.course.detail.adapter.JDCourseNewHomeworkTabAdapter
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.course.detail.JDCourseDetailActivity
import com.valneno.smileback.course.detail.model.JDCourseBaseInfo
import com.valneno.smileback.course.detail.model.JDCourseDetail
import com.valneno.smileback.course.detail.model.JDCourseHomework
import com.valneno.smileback.databinding.JdCourseDetailNewHomeworkTabBinding
import com.open.qskit.extension.lazyCreateBinding
import com.qmuiteam.qmui.widget.QMUIFloatLayout
import com.open.qskit.skin.view.QSSkinTextView

class JDCourseNewHomeworkTabFragment: JDBaseFragment() {

    private val binding by lazyCreateBinding(JdCourseDetailNewHomeworkTabBinding::class.java)

    /**
     * Both fonts are loaded from the app's assets each time the fragment is built; the bold one is
     * used for the finished and excellent numbers, the regular one for the total.
     */
    private val numberBoldFont: Typeface =
        Typeface.createFromAsset(Utils.getApp().assets, "font/D-DIN-Bold.ttf")

    private val numberFont: Typeface =
        Typeface.createFromAsset(Utils.getApp().assets, "font/D-DIN.ttf")

    /**
     * Holds the list from the last setData call; scrollToTarget changes the isGold flag on its
     * items.
     */
    private var courseHomework: List<JDCourseHomework>? = null

    private val adapter = JDCourseNewHomeworkTabAdapter()

    fun scrollToTop() {
        binding.scrollHomework.scrollTo(0, 0)
    }

    fun setData(detail: JDCourseDetail) {
        // The cast fails unless the fragment's context is a JDCourseDetailActivity; it is used
        // only to inflate the footer.
        val activity = context as JDCourseDetailActivity
        val homeworkInfo = detail.course_base_info?.homework_info
        val certStatus = detail.course_base_info?.cert_status
        if (certStatus?.has_diploma == true) {
            binding.imgDiploma.visibility = View.VISIBLE
        } else {
            binding.imgDiploma.visibility = View.GONE
        }
        // When homeworkInfo is null, the count and excellent views keep whatever they showed
        // before.
        if (homeworkInfo != null) {
            binding.textFinishNum.text = "${homeworkInfo.finish_count}"
            binding.textFinishNum.typeface = numberBoldFont
            binding.textFinishTotalNum.text = "${homeworkInfo.homework_count}"
            binding.textFinishTotalNum.typeface = numberFont
            binding.textFinishLine.visibility =
                if (binding.textFinishTotalNum.text.isNullOrEmpty() || binding.textFinishNum.text.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            // The excellent block is hidden when nice_count is null or empty.
            if (!homeworkInfo.nice_count.isNullOrEmpty()) {
                binding.layoutTopExcellent.visibility = View.VISIBLE
                binding.textExcellentNum.text = "${homeworkInfo.nice_count}"
                binding.textExcellentNum.typeface = numberBoldFont
            } else {
                binding.layoutTopExcellent.visibility = View.GONE
            }
        }
        // When certStatus is null, both tag rows and their ovals keep their earlier visibility.
        certStatus?.let {
            if (!it.diploma_texts.isNullOrEmpty()) {
                binding.floatTopFirst.visibility = View.VISIBLE
                binding.firstOval.visibility = View.VISIBLE
                setTagText(it.diploma_texts, binding.floatTopFirst)
            } else {
                binding.floatTopFirst.visibility = View.GONE
                binding.firstOval.visibility = View.GONE
            }
            if (!it.excellent_texts.isNullOrEmpty()) {
                binding.floatTopSecond.visibility = View.VISIBLE
                binding.secondOval.visibility = View.VISIBLE
                setTagText(it.excellent_texts, binding.floatTopSecond)
            } else {
                binding.floatTopSecond.visibility = View.GONE
                binding.secondOval.visibility = View.GONE
            }

        }
        courseHomework = detail.course_homework
        // An empty or null list leaves the adapter and its earlier data untouched.
        if (!courseHomework.isNullOrEmpty()) {
            binding.rvHomeWorkCard.adapter = adapter
            adapter.setNewData(courseHomework)
            // The footer is added only when none is present, so repeated setData calls don't stack
            // footers.
            if (adapter.footerLayout == null || adapter.footerLayout!!.childCount == 0) {
                val view = LayoutInflater.from(activity).inflate(R.layout.jd_course_list_bottom_nodata, null)
                adapter.addFooterView(view)
            }
        }
    }

    private fun setTagText(list : List<JDCourseBaseInfo.JDContentTexts>, floatLayout: QMUIFloatLayout) {
        // Clearing first makes each call replace the tags instead of appending to them.
        floatLayout.removeAllViews()
        for (value in list) {
            val view = LayoutInflater.from(context).inflate(R.layout.jd_course_detail_homework_tab_text_item, null)
            val textItem = view.findViewById<QSSkinTextView>(R.id.textItem)
            textItem.text = value.content
            // Style 1 is bold with the item's default color, styles 2 and 3 pass the same color
            // for both skin arguments, and any other value passes two different colors.
            when (value.style) {
                1 -> {
                    textItem.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
                2 -> {
                    textItem.setSkinTextColor(Color.parseColor("#B3999999"), Color.parseColor("#B3999999"))
                }
                3 -> {
                    textItem.setSkinTextColor(Color.parseColor("#D6A75C"), Color.parseColor("#D6A75C"))
                }
                else -> {
                    textItem.setSkinTextColor(Color.parseColor("#191919"), Color.parseColor("#FAFAFA"))
                }
            }
            floatLayout.addView(view)
        }
    }

    fun scrollToTarget(chapterId: String?) {
        if (chapterId.isNullOrEmpty()) {
            return
        }
        if (!courseHomework.isNullOrEmpty()) {
            courseHomework?.forEach {
                // Every item whose chapter_id equals chapterId is flagged and all others are
                // cleared, so duplicate ids all get flagged.
                it.isGold = it.chapter_id == chapterId
            }
            adapter.notifyDataSetChanged()
        } else {
            return
        }
        // indexOfFirst gives -1 when no item matches; findViewByPosition(-1) then returns null and
        // no scroll happens.
        val index = courseHomework?.indexOfFirst { it.chapter_id == chapterId } ?: 0
        val manager = binding.rvHomeWorkCard.layoutManager as LinearLayoutManager
        // Wait for layout so the target card's position is known
        binding.scrollHomework.post {
            manager.findViewByPosition(index)?.let {
                // The card's top inside the RecyclerView becomes the vertical offset of the
                // enclosing scroll view.
                val top = binding.rvHomeWorkCard.getChildAt(index).top
                LogUtils.e(top)
                binding.scrollHomework.scrollTo(0, top)
            }
        }
    }
}
