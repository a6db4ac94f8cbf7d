/*
 * Shows the live-course orders carried in one MyLiveCourseBean in a list. newInstance puts the
 * bean into the fragment arguments, and onViewCreated reads it back. onViewCreated then attaches a
 * footer, binds the adapter to the RecyclerView and calls setData. setData either fills the
 * adapter or shows an empty layout with a button that routes to the class list. Pull-to-refresh
 * runs setData again on the same stored bean and does not fetch anything new.
 */
package com.valneno.smileback.user.course

import android.content.Context
import android.os.Bundle
import android.view.View
import com.valneno.smileback.JDAppContext
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.common.view.JDListFooter
import com.valneno.smileback.user.course.adapter.JDUserLiveCourseListAdapter
import com.valneno.smileback.user.course.model.MyLiveCourseBean
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import kotlinx.android.synthetic.main.jd_user_live_course_list_fragment.*

class JDUserLiveCourseListFragment: JDBaseFragment() {

    companion object {

        @JvmStatic
        fun newInstance(liveCourse: MyLiveCourseBean?): JDUserLiveCourseListFragment {
            val fragment = JDUserLiveCourseListFragment()
            val bundle = Bundle()
            // The bean may be null. It is stored as Serializable under LIVE_DATA, and
            // onViewCreated casts it back with the same key.
            bundle.putSerializable(LIVE_DATA, liveCourse)
            fragment.arguments = bundle
            return fragment
        }
        private const val LIVE_DATA = "live_data"
    }
    private lateinit var mContext: Context
    private val adapter by lazy {
        JDUserLiveCourseListAdapter()
    }
    private var myLiveCourseBean: MyLiveCourseBean? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The context is kept here because onViewCreated needs it to build the footer view.
        mContext = context
    }

    override fun onCreateViewId(): Int? {
        return R.layout.jd_user_live_course_list_fragment
    }

    protected override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        arguments?.let {
            myLiveCourseBean=it.getSerializable(LIVE_DATA) as MyLiveCourseBean?

        }

        val footerView = JDListFooter(mContext)
        adapter.addFooterView(footerView)
        // The footer is added before binding, so it is already there when the RecyclerView first
        // shows the adapter.
        adapter.bindToRecyclerView(rvLiveCourse)

        setData()
        refreshLayout.setOnRefreshListener {
            setData()
        }

    }

    private fun setData(){
        statusView.showLoading()
        // The property is copied to a local val so the null check smart-casts it for the rest of
        // the block.
        val myLiveCourseBean = myLiveCourseBean
        if(myLiveCourseBean!=null){
            // A null list and an empty list both take this branch. finishRefresh(false) ends the
            // refresh as unsuccessful.
            if(myLiveCourseBean.userOrders==null||myLiveCourseBean.userOrders.isEmpty()) {
                refreshLayout.finishRefresh(false)
                statusView.setNoDataLayoutId(R.layout.jd_user_course_empty)
                statusView.showNoData()
                // The button is looked up only after showNoData, because it belongs to the no-data
                // layout set just above.
                statusView.findViewById<View>(R.id.rbToCourse)
                    .onClick {
                        QSRouters.build(JDAppContext.getContext())
                            .navigation("/uni/classlist/?category=recommend&school=all")
                    }
            }else{
                refreshLayout.finishRefresh(true)
                statusView.hideLoading()
                // setNewData replaces the whole list, so refreshing does not add duplicate rows.
                adapter.setNewData(myLiveCourseBean.userOrders)
            }


        }
    }



}
