/*
 * Shows a paged list of evaluations for one object, with tag filters, a type toggle and a sticky
 * header that mirrors the in-list header. The flow starts in requestTop, which builds the tag
 * chips from the top data and then calls requestPage to load page 1. Scrolling down calls loadMore
 * for the next page. Both paths end in loadSuccess, which tracks currentPage and decides whether
 * more pages exist. mTags and mType hold the current filter and are shared by every request, so a
 * tag click, a type switch or a retry all reload with the same filter state.
 */
package com.valneno.module.course.evaluate

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.forEach
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.google.android.material.appbar.AppBarLayout
import com.valneno.module.common.view.JDCommonFooterLogoView
import com.valneno.module.course.JDCourseSkinConfig
import com.valneno.module.course.evaluate.adapter.JDCourseEvaluateListAdapter
import com.valneno.module.course.evaluate.model.JDCourseEvaluatePageData
import com.valneno.module.course.evaluate.model.JDCourseEvaluateTopData
import com.valneno.module.course.evaluate.view.JDCourseEvaluateStickyHeaderView
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.model.JDPageData
import com.valneno.smileback.databinding.JdCourseEvaluateListActivityBinding
import com.valneno.smileback.net.JDObserver
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.skin.view.QSSkinLinearLayout
import com.open.qskit.skin.view.QSSkinTextView
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.utils.QSToastUtil

// 评论
class JDCourseEvaluateListActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {
    companion object {
        private const val KEY_TYPE = "type"
        private const val KEY_ID = "object_id"

        /**
         * Always sends "course" as the type. A null courseId is stored as is, and onCreate turns
         * it into an empty objectId.
         */
        fun start(context: Context, courseId: String?) {
            val intent = Intent(context, JDCourseEvaluateListActivity::class.java)
            intent.putExtra(KEY_TYPE, "course")
            intent.putExtra(KEY_ID, courseId)
            context.show(intent)
        }
    }

    private val binding by lazyCreateBinding<JdCourseEvaluateListActivityBinding>()
    /**
     * Declared before adapter on purpose, because property initializers run in order and adapter
     * reads vm.memberHelper.
     */
    private val vm = JDCourseEvaluateVM()
    private var businessType: String? = null
    private lateinit var objectId: String
    /**
     * Holds the last page number loaded into the adapter. loadSuccess resets it to 1 on refresh
     * and adds 1 after each successful load-more.
     */
    private var currentPage = 1
    private var isShowFold = false
    /**
     * The same list instance is passed into every request. The click handler calls initTag before
     * adding a tag, so it holds at most one tag.
     */
    private val mTags = mutableListOf<String>()
    /**
     * Set by whichever toggle header was clicked, then reused by loadMore, the tag clicks and
     * requestTop.
     */
    private var mType = 1
    private val adapter = JDCourseEvaluateListAdapter(vm.memberHelper)// 评论列表

    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig>? =
        JDCourseSkinConfig::class.java

    override fun getTrackPageId(): String = "course_evaluate_list"

    override fun getTrackPageItemType(): String = "course"

    override fun getTrackPageName(): String = "评价列表页"

    override fun getTrackPageUrl(): String = "/evaluate/list"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("评价")
        businessType = intent.getStringExtra(KEY_TYPE) ?: ""
        objectId = intent.getStringExtra(KEY_ID) ?: ""
        binding.rvEvaluate.adapter = adapter
        // Shows the sticky header only once the app bar has collapsed to its height or less. For
        // example, with totalScrollRange 600, a header 120 tall and an offset of -480, the sum is
        // 120, which is at most 120, so the header shows.
        binding.evaluateAppBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
            val isCollapseTool: Boolean =
                layout.totalScrollRange + verticalOffset <= binding.layoutStickyHeader.measuredHeight
            binding.layoutStickyHeader.isInvisible = !isCollapseTool
        })

        //上拉加载
        binding.srlEvaluate.setOnLoadMoreListener {
            loadMore(mTags, mType)
        }
        binding.layoutStickyHeader.setOnToggleClickListener(object :
            JDCourseEvaluateStickyHeaderView.OnToggleClickListener {
            // The two headers mirror each other. A switch on one moves the other to the same type,
            // then page 1 is reloaded with a loading dialog.
            override fun checkSwitch(type: Int) {
                binding.layoutHeader.switch(type)
                mType = type
                requestPage(mTags, type, true)
            }
        })
        binding.layoutHeader.setOnToggleClickListener(object :
            JDCourseEvaluateStickyHeaderView.OnToggleClickListener {
            override fun checkSwitch(type: Int) {
                binding.layoutStickyHeader.switch(type)
                mType = type
                requestPage(mTags, type, true)
            }
        })

        // Tapping the status view retries the whole flow from the top data, which rebuilds the tag
        // chips and reloads page 1.
        binding.statusView.onClick{
            requestTop()
        }
        requestTop()
    }

    /**
     * Always requests page 1, so any change of filter or type replaces the list instead of
     * appending to it.
     */
    private fun requestPage(
        tags: MutableList<String>? = null,
        type: Int = 1,
        showLoading: Boolean? = false
    ) {
        if (showLoading == true) {
            showLoadingDialog()
        }
        vm.pageList(objectId, 1, tags, type,
            object : JDObserver<JDPageData<JDCourseEvaluatePageData>>() {
                override fun onStart() {
                    super.onStart()
                }

                override fun onSuccess(data: JDPageData<JDCourseEvaluatePageData>?) {
                    if (showLoading == true) {
                        hideLoadingDialog()
                    }
                    if (data?.records.isNullOrEmpty()) {
                        // empty
                        binding.statusView.setStatus(3)
                    } else {
                        // Posted so the scroll and the offset change run after the new data has
                        // been laid out and the heights are measured.
                        binding.rvEvaluate.post {
                            binding.rvEvaluate.scrollToPosition(0)
                            if (binding.layoutStickyHeader.isVisible) {
                                val layoutParams = binding.evaluateAppBar.layoutParams as CoordinatorLayout.LayoutParams
                                val behavior = layoutParams.behavior as AppBarLayout.Behavior?
                                if (behavior != null) {
                                    // Pins the app bar so that only the sticky header's height
                                    // stays visible. With a header 120 tall and totalScrollRange
                                    // 600, the offset is -480, which keeps the sticky header
                                    // showing after the reset to the top.
                                    behavior.topAndBottomOffset =
                                        binding.layoutStickyHeader.measuredHeight - binding.evaluateAppBar.totalScrollRange
                                    binding.evaluateAppBar.requestLayout()
                                }
                            }
                        }
                        // content
                        binding.statusView.setStatus(4)
                        loadSuccess(true, data)
                        // Both headers get the same total, so the count does not change when the
                        // sticky header takes over.
                        binding.layoutStickyHeader.setCount(data?.total ?: 0)
                        binding.layoutHeader.setCount(data?.total ?: 0)
                    }

                }

                // The loading dialog is hidden only when this call showed it, which matches the
                // onSuccess path.
                override fun onFail(error: Throwable) {
                    // error
                    binding.statusView.setStatus(2)
                    if (showLoading == true) {
                        hideLoadingDialog()
                    }
                    QSToastUtil.show(error.message)
                }
            })
    }

    /**
     * Asks for currentPage + 1. currentPage moves forward only inside loadSuccess, so after a
     * failure the next load-more asks for the same page again.
     */
    private fun loadMore(tags: MutableList<String>? = null, type: Int = 1) {
        vm.pageList(objectId, currentPage + 1, tags, type,
            object : JDObserver<JDPageData<JDCourseEvaluatePageData>>() {
                override fun onSuccess(data: JDPageData<JDCourseEvaluatePageData>?) {
                    loadSuccess(false, data)
                }

                override fun onFail(error: Throwable) {
                    adapter.loadMoreFail()
                    binding.srlEvaluate.finishLoadMore()
                }
            })
    }

    /**
     * refresh replaces the adapter data, otherwise the records are appended. Either way, the page
     * count from the response decides whether load-more stays on.
     */
    private fun loadSuccess(refresh: Boolean, data: JDPageData<JDCourseEvaluatePageData>?) {
        if (refresh) {
            currentPage = 1
            adapter.setNewData(data?.records)
        } else {
            currentPage++
            binding.srlEvaluate.finishLoadMore()
            data?.records?.let {
                adapter.addData(it)
            }
        }
        // If pages is 3, a refresh leaves currentPage at 1 and load-more stays on. After two
        // successful load-mores currentPage is 3, so load-more turns off and the logo footer is
        // added. A missing pages value of 0 turns it off right away.
        val pages = data?.pages ?: 0
        if (currentPage < pages) {
            adapter.loadMoreComplete()
            adapter.removeAllFooterView()
            binding.srlEvaluate.setEnableLoadMore(true)
        } else {
            binding.srlEvaluate.setEnableLoadMore(false)
            // Both branches end with exactly one logo footer. The else branch first removes any
            // footer already there, so repeated refreshes do not stack logos.
            if (adapter.footerLayout == null || adapter.footerLayoutCount == 0) {
                adapter.addFooterView(JDCommonFooterLogoView(this))
            } else {
                adapter.removeAllFooterView()
                adapter.addFooterView(JDCommonFooterLogoView(this))
            }
        }
    }

    /**
     * Loads the tag summary first and requests the list only after it answers. A failure still
     * loads the list, with the filter area hidden.
     */
    private fun requestTop() {
        vm.init(objectId, object : JDObserver<JDCourseEvaluateTopData>() {
            override fun onStart() {
                super.onStart()
                // loading
                binding.statusView.setStatus(1)
            }

            override fun onSuccess(data: JDCourseEvaluateTopData?) {
                if (data != null) {
                    // With no tags, the whole filter block and its divider are hidden. The in-list
                    // header becomes invisible rather than gone, so it still takes up its space.
                    if (data.tags.isNullOrEmpty()) {
                        binding.layoutEvaluateFilter.isVisible = false
                        binding.layoutEvaluateFold.isVisible = false
                        binding.line.isVisible = false
                        binding.layoutHeader.isInvisible = true
                    } else {
                        binding.layoutEvaluateFilter.isVisible = true
                        // Old chips are cleared so a retry does not duplicate them. The height is
                        // set back to wrap content so setTagsData measures the full, unfolded
                        // height.
                        binding.layoutEvaluateFilter.removeAllViews()
                        binding.layoutEvaluateFilter.layoutParams?.let {
                            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            binding.layoutEvaluateFilter.layoutParams = it
                        }
                        for (tags in data.tags!!) {
                            val view =
                                LayoutInflater.from(this@JDCourseEvaluateListActivity)
                                    .inflate(R.layout.jd_course_evaluate_filter_item, null)
                            view.findViewById<QSSkinTextView>(R.id.textItemFilter).text = tags.tag
                            // The count shows in parentheses after the label, and a null count
                            // shows nothing.
                            view.findViewById<QSSkinTextView>(R.id.textItemFilterNum).text = tags.num?.let { "(" + it + ")" } ?: ""
                            binding.layoutEvaluateFilter.addView(view)
                        }
                        // Posted so that the chips have been measured before setTagsData reads
                        // their heights.
                        binding.layoutEvaluateFilter.post { this@JDCourseEvaluateListActivity.setTagsData() }
                    }
                    requestPage(mTags, mType)
                }
            }

            override fun onFail(error: Throwable) {
                QSToastUtil.show(error.message)
                binding.layoutEvaluateFilter.isVisible = false
                requestPage(mTags, mType)
            }
        })
    }

    /**
     * Decides whether the chip area needs folding, and binds the selection logic to each chip. It
     * runs only after at least one chip was added, so getChildAt(0) is present.
     */
    private fun setTagsData() {
        // The chips were just rebuilt, so any earlier selection is dropped and every chip starts
        // in the unselected colours.
        initTag()
        // The folded height is two rows of the first chip plus 12dp. For example, with chips 90px
        // tall and 12dp equal to 36px, that gives 216px, and a taller area folds to 216px.
        val defaultHeight = 2 * binding.layoutEvaluateFilter.getChildAt(0).height + dp2px(12)
        if (binding.layoutEvaluateFilter.height > defaultHeight) {
            isShowFold = true
            binding.layoutEvaluateFold.isVisible = true
            val layoutParams = binding.layoutEvaluateFilter.layoutParams
            if (layoutParams != null) {
                layoutParams.height = defaultHeight
                binding.layoutEvaluateFilter.layoutParams = layoutParams
                binding.textFold.text = "展开"
                binding.imgFold.setImageResource(R.drawable.jd_course_evaluate_icon_arrows_down)
            }

            // The state is read from the label text: "展开" means folded, so a click expands to wrap
            // content. Any other text folds back to defaultHeight.
            binding.layoutEvaluateFold.onClick {
                if (binding.textFold.text.toString() == "展开") {
                    val layoutParams = binding.layoutEvaluateFilter.layoutParams
                    if (layoutParams != null) {
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding.layoutEvaluateFilter.layoutParams = layoutParams
                        binding.textFold.text = "收起"
                        binding.imgFold.setImageResource(R.drawable.jd_course_evaluate_icon_arrows_up)
                    }
                } else {
                    val layoutParams = binding.layoutEvaluateFilter.layoutParams
                    if (layoutParams != null) {
                        layoutParams.height = defaultHeight
                        binding.layoutEvaluateFilter.layoutParams = layoutParams
                        binding.textFold.text = "展开"
                        binding.imgFold.setImageResource(R.drawable.jd_course_evaluate_icon_arrows_down)
                    }
                }
            }
        } else {
            isShowFold = false
            binding.layoutEvaluateFold.isVisible = false
        }
        // The key stored in mTags is the chip's label text, and the same text is used to test for
        // a match and to remove it.
        binding.layoutEvaluateFilter.forEach { view ->
            view.onClick {
                if (!mTags.contains(
                        view.findViewById<QSSkinTextView>(R.id.textItemFilter).text.toString()
                    )
                ) {
                    // Clearing first makes the filter single-select. Picking a new chip drops the
                    // previous tag and resets the colours of all chips before this one is
                    // highlighted.
                    initTag()
                    //添加tag
                    mTags.add(
                        view.findViewById<QSSkinTextView>(R.id.textItemFilter).text.toString()
                    )
                    if (view is QSSkinLinearLayout) {
                        view.setSkinBorderColor(Color.parseColor("#E64D4D"), Color.parseColor("#E64D4D"))
                    }
                    if (view.findViewById<QSSkinTextView>(R.id.textItemFilter) != null) {
                        view.findViewById<QSSkinTextView>(R.id.textItemFilter).setSkinTextColor(Color.parseColor("#E64D4D"), Color.parseColor("#E64D4D"))
                    }
                    if (view.findViewById<QSSkinTextView>(R.id.textItemFilterNum) != null) {
                        view.findViewById<QSSkinTextView>(R.id.textItemFilterNum).setSkinTextColor(Color.parseColor("#E64D4D"), Color.parseColor("#E64D4D"))
                    }
                } else {
                    //删除tag
                    mTags.remove(view.findViewById<QSSkinTextView>(R.id.textItemFilter).text.toString())
                    // Because at most one tag was selected, deselecting it leaves mTags empty, so
                    // the following reload is unfiltered.
                    if (view is QSSkinLinearLayout) {
                        view.setSkinBorderColor(Color.parseColor("#33999999"), Color.parseColor("#33999999"))
                    }
                    if (view.findViewById<QSSkinTextView>(R.id.textItemFilter) != null) {
                        view.findViewById<QSSkinTextView>(R.id.textItemFilter).setSkinTextColor(Color.parseColor("#808080"), Color.parseColor("#999999"))
                    }
                    if (view.findViewById<QSSkinTextView>(R.id.textItemFilterNum) != null) {
                        view.findViewById<QSSkinTextView>(R.id.textItemFilterNum).setSkinTextColor(Color.parseColor("#808080"), Color.parseColor("#999999"))
                    }
                }
                // Each tag change reloads page 1 with a loading dialog. It passes the current
                // mType.
                requestPage(mTags, mType, true)
            }
        }
    }

    /**
     * Empties the selection and paints every chip in the unselected border and text colours. This
     * is the same styling the deselect branch applies to a single chip.
     */
    private fun initTag() {
        mTags.clear()
        if (binding.layoutEvaluateFilter.childCount > 0) {
            binding.layoutEvaluateFilter.forEach { view ->
                if(view is QSSkinLinearLayout){
                    view.setSkinBorderColor(Color.parseColor("#33999999"), Color.parseColor("#33999999"))
                }

                if (view.findViewById<QSSkinTextView>(R.id.textItemFilter) != null) {
                    view.findViewById<QSSkinTextView>(R.id.textItemFilter).setSkinTextColor(Color.parseColor("#808080"), Color.parseColor("#999999"))
                }
                if (view.findViewById<QSSkinTextView>(R.id.textItemFilterNum) != null) {
                    view.findViewById<QSSkinTextView>(R.id.textItemFilterNum).setSkinTextColor(Color.parseColor("#808080"), Color.parseColor("#999999"))
                }
            }
        }
    }
}
