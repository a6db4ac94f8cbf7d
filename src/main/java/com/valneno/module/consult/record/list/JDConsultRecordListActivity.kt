/*
 * Shows consult records on two ViewPager2 pages, with a custom tab strip added to the top bar. Tab
 * taps move the pager, and page changes move the tab, so the two stay in step. A
 * certificate-issuing text button in the top bar is visible only while page 0 is current. The raw
 * route URL from the intent decides whether the screen opens on page 1.
 */
package com.valneno.module.consult.record.list

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.valneno.module.consult.record.list.fragment.forest.JDForestConsultFragment
import com.valneno.module.consult.record.list.fragment.my.JDMyConsultFragment
import com.valneno.module.consult.record.list.view.JDMyConsultTab
import com.valneno.smileback.base.JDBaseActivity
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.router.navigation
import com.open.qskit.router.QSRouters
import com.open.qskit.skin.view.QSSkinTextView
import com.open.qskit.tracker.base.QSScreenAutoTrackerByChildFragment
import com.valneno.smileback.databinding.JdActivityMyConsultBinding

class JDConsultRecordListActivity : JDBaseActivity(), QSScreenAutoTrackerByChildFragment {

    private val binding by lazyCreateBinding(JdActivityMyConsultBinding::class.java, this)

    /**
     * The adapter is built with the activity, so the fragment lifecycles of the pages follow this
     * activity.
     */
    private val fAdapter = FragmentAdapter(this)

    private val tabLayout by lazy {
        JDMyConsultTab(this)
    }
    override fun isNeedElevation(): Boolean {
        return false
    }
    private val certificateView by lazy {
        QSSkinTextView(this).apply {
            text = "开具证明"
            textSize = 14f
            typeface = Typeface.DEFAULT_BOLD
            setSkinTextColor(
                4279704883,
                4294293950
            )
            onClick {
                navigation(it, "/counselings/certificate/issue")
            }
        }
    }

    override fun isEnableSkin(): Boolean {
        return true
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        val route = intent?.getStringExtra(QSRouters.KEY_RAW_URL)
        // For example, a URL containing counselings/forest/list opens on page 1. A null or empty
        // extra keeps page 0.
        val showForest = (!route.isNullOrEmpty() && route.contains("counselings/forest/list"));
        topBar?.addView(
            tabLayout,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT).apply {
                gravity = Gravity.CENTER
            }
        )
        // The tab index is used directly as the page index, so the tab order must match the page
        // order in FragmentAdapter.
        tabLayout.onTabChangeListener = {
            binding.vpMyConsult.currentItem = it
        }
        binding.vpMyConsult.adapter = fAdapter
        // This callback is the reverse path, and it is the only place the certificate button's
        // visibility changes after setup.
        binding.vpMyConsult.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                tabLayout.currentTab = position
                certificateView.visibility=if(position==0) View.VISIBLE else View.GONE
            }
        })
        // The jump happens after the adapter and callback are attached, so the pager has pages to
        // move to and the callback can observe the change.
        if(showForest){
            tabLayout.currentTab = 1
            binding.vpMyConsult.currentItem = 1
        }
        topBar?.addView(
            certificateView,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.END or Gravity.CENTER_VERTICAL
                marginEnd = 20.dp2px()
            }
        )
        // The button's visibility is set here from the current item, so it matches the starting
        // page, whether page 0 or the forest page chosen above.
        certificateView.visibility=if(binding.vpMyConsult.currentItem==0) View.VISIBLE else View.GONE
    }
    /**
     * The count is fixed at 2. Position 0 builds JDMyConsultFragment, and any other position
     * builds JDForestConsultFragment.
     */
    private class FragmentAdapter(act: JDConsultRecordListActivity) : FragmentStateAdapter(act) {
        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            return if (position == 0) JDMyConsultFragment() else JDForestConsultFragment()
        }
    }
}
