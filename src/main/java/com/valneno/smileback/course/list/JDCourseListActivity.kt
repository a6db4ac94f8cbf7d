/*
 * Shows a course catalogue screen with a category list, a school-filter header and a paged course
 * list that supports pull-to-refresh and load-more. The active filter lives in mCategoryKey,
 * mSchoolKey and currentPage, and every path (category tap, school tag change, pull-to-refresh,
 * first category load) sets these before calling refreshData. refreshData and loadMore both send
 * the same request through vm.getCourseList and pass results to loadSuccess. loadSuccess advances
 * the page counter and either replaces or appends rows, depending on the page number the server
 * returns. Categories and schools load separately at start-up, and the header view is attached to
 * the list only after schools arrive.
 */
package com.valneno.smileback.course.list

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.valneno.module.course.JDCourseSkinConfig
import com.valneno.module.user.question.JDUserQuestionTipDialog
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.UIUtils
import com.valneno.smileback.common.view.StatusView
import com.valneno.smileback.course.list.adapter.JDCourseCategoryAdapter
import com.valneno.smileback.course.list.adapter.JDCourseListAdapter
import com.valneno.smileback.course.list.model.JDCourseCategory
import com.valneno.smileback.course.list.model.JDCourseListData
import com.valneno.smileback.course.list.model.JDCourseSchool
import com.valneno.smileback.course.list.model.RecordList
import com.valneno.smileback.course.list.view.JDCourseHeaderView
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.open.qskit.router.QSRouters
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.json.JSONObject

class JDCourseListActivity : JDBaseActivity(), OnRefreshListener, QSScreenAutoTrackerDefault2 {


    /**
     * Created in onCreate, but added to the list adapter as a header only inside getSchool's
     * success callback.
     */
    private var headerView: JDCourseHeaderView? = null

    companion object {
        /**
         * The category extra preselects a category, and the index extra is handed unchanged to the
         * category adapter.
         */
        private const val INTENT_EXTRA_SCHOOL = "school"
        private const val INTENT_EXTRA_CATEGORY = "category"
        private const val INTENT_EXTRA_INDEX = "index"
    }

    private val vm by lazy { JDCourseListVM() }

    /**
     * Falls back to an empty string when the extra is missing.
     */
    private val index: String by lazy { intent.getStringExtra(INTENT_EXTRA_INDEX) ?: "" }

    private val categoryAdapter by lazy { JDCourseCategoryAdapter(index) }
    private val adapter = JDCourseListAdapter(this)

    /**
     * Holds the next page to request. It is reset to 1 on every filter change and incremented by
     * loadSuccess after each successful response, so loadMore asks for the page after the last one
     * loaded.
     */
    var currentPage = 1
    /**
     * Default school filter. getSchool replaces it with the first school's key once schools load.
     */
    var mSchoolKey = "all"
    private var mCategoryKey = "recommend"
    var mSchoolName = "全部"
    private var mCategoryName = "推荐"

    override fun onCreateSubViewId(): Int {
        return R.layout.jd_course_list_activity_main
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.jd_course_all_course)

        // Defaults to "recommend" when no extra is given. initCategory(false) matches this key
        // against the loaded categories.
        mCategoryKey = intent.getStringExtra(INTENT_EXTRA_CATEGORY) ?: "recommend"
        Log.e("接收的值","---index:--"+index+"+------categorykey---"+mCategoryKey+"+------schoolkey---"+mSchoolKey)
        // The first course-list request is made from initCategory's success callback only when
        // some category key equals mCategoryKey. If none matches, nothing is requested here.
        initCategory(false)

        getSchool()

        headerView = JDCourseHeaderView(this)
        categoryAdapter.bindToRecyclerView(findViewById(R.id.course_category_list))
        adapter.bindToRecyclerView(findViewById(R.id.rv_course_content))

        // Choosing a category clears the school filter back to the first school and the default
        // name, and restarts at page 1 before reloading.
        categoryAdapter.setOnItemClickListener { _, view, position ->
            val model = categoryAdapter.getItem(position)
            QSTrackerClick(view).putItemId(model?.category_key).track("list_category")
            categoryAdapter.selected(position)
            mCategoryKey = model?.category_key ?: ""
            mCategoryName = model?.category_name ?: ""
            currentPage = 1
            mSchoolKey = headerView?.getFirstSchoolKey().toString()
            mSchoolName = "全部"
            headerView?.resetSelected()
            refreshData()
        }
        adapter.setOnLoadMoreListener({ loadMore() }, findViewById<RecyclerView?>(R.id.rv_course_content))
        // The cast assumes every adapter item is a RecordList.
        adapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as RecordList
            QSTrackerClick(view).putItemId(data.course_id).track("list_course")
            QSRouters.build(this).navigation(JDNetwork.getWebURL(data.course_url))

            //点击统计
            JDCourseListTrackUtils.trackAdvertisingClick(
                this, "$mCategoryName+$mSchoolName", position+1, data)
        }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(this)
        checkShowQuestionTip()
    }

    private fun checkShowQuestionTip() {
        // The dialog shows only when the "showTip" extra equals "show". A missing extra yields
        // null, so no dialog is shown.
        val show = intent.getStringExtra("showTip")
        if (show == "show") {
            JDUserQuestionTipDialog(this, null, null, null, null).show()
        }
    }

    /**
     * isRefresh is true only from onRefresh, which does its own selection and refreshData. It
     * therefore skips the key matching here and avoids a second list request.
     */
    private fun initCategory(isRefresh: Boolean) {
        vm.getCategory(object : JDObserver<List<JDCourseCategory>>() {
            override fun onStart() {
                super.onStart()
                findViewById<StatusView>(R.id.mStatusView).setStatus(1)
            }

            override fun onSuccess(data: List<JDCourseCategory>?) {
                Log.e("category-data:---",Gson().toJson(data))
                // Null and empty both set the status view without touching the adapter, so any
                // earlier categories stay shown.
                if (data.isNullOrEmpty()){
                    findViewById<StatusView>(R.id.mStatusView).setStatus(3)
                }else{
                    findViewById<StatusView>(R.id.mStatusView).setStatus(4)
                    categoryAdapter.setNewData(data)
                    if (!isRefresh) {
                        (data.indices).forEach loop@{  position->
                            if (mCategoryKey == data[position].category_key) {
                                // Throws if the matched category has a null name.
                                mCategoryName = data[position].category_name!!
                                categoryAdapter.selected(position)
                                Log.e("参数",mCategoryKey+"--"+ mSchoolKey+"---"+currentPage)
                                refreshData()
                                return@onSuccess
                            }
                        }
                    }

                }
            }

            override fun onFail(t: Throwable) {
                findViewById<StatusView>(R.id.mStatusView).setStatus(2)
                ToastUtils.showShort(t.message)
            }
        })
    }

    /**
     * Does not reset currentPage itself. Callers set it to 1 first, so the server answers with
     * current == 1 and loadSuccess replaces the list instead of appending.
     */
    fun refreshData() {
        Log.e("请求列表参数",mCategoryKey+"--"+ mSchoolKey+"---"+currentPage)
        vm.getCourseList(
            mCategoryKey,
            currentPage,
            mSchoolKey,
            object : JDObserver<JDCourseListData>() {
                override fun onStart() {
                    super.onStart()
                    findViewById<StatusView>(R.id.mListStatusView).setStatus(1)
                }

                override fun onSuccess(data: JDCourseListData?) {
                    hideLoadingDialog()
                    val layoutManager =
                        findViewById<RecyclerView>(R.id.rv_course_content).layoutManager
                    // Each successful refresh scrolls back to the first row.
                    layoutManager?.scrollToPosition(0)
                    headerView?.setCount("共${data?.total!!}个课程")
                    if (data?.records.isNullOrEmpty()){
                        findViewById<StatusView>(R.id.mListStatusView).setStatus(3)
                    }else{
                        findViewById<StatusView>(R.id.mListStatusView).setStatus(4)
                    }
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                    loadSuccess(data)
                }

                override fun onFail(t: Throwable) {
                    hideLoadingDialog()
                    findViewById<StatusView>(R.id.mListStatusView).setStatus(2)
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                    ToastUtils.showShort(t.message)
                }
            })
    }

    /**
     * Requests currentPage, which loadSuccess has already advanced. loadMoreFail lets the adapter
     * offer the load again without changing the counter.
     */
    private fun loadMore() {
        vm.getCourseList(
            mCategoryKey,
            currentPage,
            mSchoolKey,
            object : JDObserver<JDCourseListData>() {
                override fun onSuccess(data: JDCourseListData?) {
                    loadSuccess(data)
                }

                override fun onFail(t: Throwable) {
                    adapter.loadMoreFail()
                    UIUtils.makeToast(this@JDCourseListActivity, t.message)
                }
            })
    }

    private fun loadSuccess(data: JDCourseListData?) {
        // A null response leaves currentPage and the list unchanged.
        if (data == null) return
        currentPage++
        if (data.current == 1) {
            adapter.setNewData(data.records?.toMutableList())
            adapter.removeAllFooterView()
        } else {
            if (data.records != null) {
                adapter.addData(data.records!!)
            }
        }
        // With pages = 3, pages 1 and 2 call loadMoreComplete, and page 3 ends loading and adds
        // the footer. A one-page result removes and then re-adds the footer, so only one remains.
        if (data.current == data.pages) {
            adapter.loadMoreEnd(true)
            adapter.addFooterView(
                LayoutInflater.from(this).inflate(R.layout.jd_course_list_bottom_nodata, null)
            )
        } else {
            adapter.loadMoreComplete()
        }
    }

    //获取学校
    private fun getSchool() {
        vm.getSchool(object : JDObserver<List<JDCourseSchool>>() {
            override fun onSuccess(data: List<JDCourseSchool>?) {
                Log.e("school-data:---",Gson().toJson(data))
                if (data == null) return
                // Receives the key held before this callback, which is the initial "all" on the
                // first load, before it is replaced on the next line.
                headerView?.setSchool(data, mSchoolKey)
                // An empty school list keeps the previous key.
                if (data.isNotEmpty()) mSchoolKey = data[0].school_key.toString()
                headerView?.setOnTagChangedListener(object :
                    JDCourseHeaderView.OnTagChangedListener {
                    override fun onTagChanged(schoolKey: String?, schoolName: String?) {
                        // Throws if the header reports a null key or name.
                        mSchoolKey = schoolKey!!
                        mSchoolName = schoolName!!
                        Log.e("xxxx",mSchoolKey+"----"+schoolKey)
                        currentPage = 1
                        refreshData()
                    }
                })
                // If the school request fails, the header is never added to the list.
                adapter.addHeaderView(headerView)
            }

            override fun onFail(t: Throwable) {
                ToastUtils.showShort(t.message)
            }
        })
    }

    /**
     * Resets to the first category and first school using the items the adapters currently hold,
     * then reloads the list. initCategory(true) only refetches the categories.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        initCategory(true)
        currentPage = 1
        mCategoryKey = categoryAdapter.getItem(0)?.category_key.toString()
        mCategoryName = categoryAdapter.getItem(0)?.category_name ?: ""
        // post defers the scroll until after the category list's pending layout.
        findViewById<RecyclerView>(R.id.course_category_list).post {
            findViewById<RecyclerView>(R.id.course_category_list).scrollToPosition(0)
        }
        mSchoolKey = headerView?.getFirstSchoolKey().toString()
        mSchoolName = "全部"
        headerView?.resetSelected()
        categoryAdapter.selected(0)
        refreshData()
    }

    override fun getTrackPageId(): String {
        return "course_list"
    }

    override fun getTrackPageName(): String {
        return "课程筛选列表"
    }

    override fun getTrackPageUrl(): String {
        return "/uni/classlist"
    }

    override fun getTrackPageItemType(): String {
        return "course"
    }

    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> {
        return JDCourseSkinConfig::class.java
    }

    override fun getSensorsTrackProperties(): JSONObject {
        // Starts from the interface's default properties and overrides only page_name.
        val properties = super<QSScreenAutoTrackerDefault2>.getSensorsTrackProperties()
        properties.put("page_name", "课程列表页")
        return properties
    }

    override fun isNeedElevation(): Boolean {
        return true
    }

}
