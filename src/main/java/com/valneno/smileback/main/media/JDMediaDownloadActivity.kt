/*
 * Shows two pages in a ViewPager2, the downloaded fragment first and the downloading fragment
 * second, with tabs in the top bar and an edit button used only on the first page. start() passes
 * the initial tab as an intent extra. onViewCreated reads it, attaches the adapter, jumps to that
 * page, and then builds the tabs. Page changes show or hide the edit button and reset edit mode,
 * and resetEditButton passes the new state to the downloaded fragment once it is created and
 * attached. The tracking overrides return fixed page identifiers and return false from
 * isEnableSensorsAutoPageBrowser.
 */
package com.valneno.smileback.main.media

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.valneno.module.media.JDMediaSkinConfig
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.databinding.JdMediaDownloadActivityBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.show
import com.open.qskit.skin.view.tab.QSSkinTabLayout
import com.open.qskit.tracker.base.QSScreenAutoTrackerByChildFragment
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.qmuiteam.qmui.kotlin.onClick
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

@SensorsDataIgnoreTrackAppViewScreen
class JDMediaDownloadActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2,
    QSScreenAutoTrackerByChildFragment {

    override fun getTrackPageId(): String? {
        return "media_download"
    }

    override fun getTrackPageName(): String? {
        return "课程下载页"
    }

    override fun getTrackPageUrl(): String? {
        return "/media/download"
    }

    override fun getTrackPageItemType(): String {
        return "media"
    }

    override fun isEnableSensorsAutoPageBrowser(): Boolean {
        return false
    }

    companion object {
        private const val INTENT_EXTRA_TAB = "Tab"
        /**
         * If tab is null, it is stored as a null extra, so getIntExtra in onViewCreated falls back
         * to 0.
         */
        fun start(activity: Context, tab: Int? = 0) {
            val intent = Intent(activity, JDMediaDownloadActivity::class.java)
            intent.putExtra(INTENT_EXTRA_TAB, tab)
            activity.show(intent)
        }
    }

    private val binding by lazyCreateBinding(JdMediaDownloadActivityBinding::class.java)

    private var tabIndex = 0
    private var editView: TextView? = null
    private var tabView: QSSkinTabLayout? = null

    private lateinit var adapter: Adapter
    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        tabIndex = (getIntent().getIntExtra(INTENT_EXTRA_TAB, 0))
        adapter = Adapter(this)
        binding.jdMediaDownloadPager.adapter = adapter
        // Passing false jumps to the page with no animation; this call needs the adapter to be set
        // first.
        binding.jdMediaDownloadPager.setCurrentItem(tabIndex, false)
        // Runs last because it reads adapter.fragments and binds the tabs to the
        // already-configured pager.
        initTabView()
    }

    private fun initTabView() {
        val tabLayout = QSSkinTabLayout(this@JDMediaDownloadActivity)
        tabLayout.setTabPadding(dp2px(15))
        tabLayout.layoutParams =
            RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                // Centred between the back arrow and the edit button (each at most 56dp from its edge).
                marginStart = dp2px(56)
                marginEnd = dp2px(56)
            }

        tabLayout.updateParentTabBuilder {
            setTextSize(14)
            setTypeface(Typeface.DEFAULT, Typeface.defaultFromStyle(Typeface.BOLD))
            setTextColor(
                0xFF7D7E80,
                0xFF171D33,
                0xFF7D7E80,
                0xFFF2BFCB
            )
        }

        tabLayout.notifyTabChanged {
            tabLayout.run {
                // Indexes 0 and 1 match the order of the adapter's fragment list, so each tab
                // title comes from its own page.
                addTab(tabBuilder().setText(adapter.fragments[0].getTitle(this@JDMediaDownloadActivity)).build())
                addTab(tabBuilder().setText(adapter.fragments[1].getTitle(this@JDMediaDownloadActivity)).build())
            }
        }
        tabLayout.setupWithViewPager(binding.jdMediaDownloadPager)
        topBar?.setCenterView(tabLayout)
        tabView = tabLayout

        // If topBar is null, editView stays null and every edit-button path below returns early.
        editView = topBar?.addRightTextButton("编辑", View.generateViewId())
        editView?.run {
            visibility = View.VISIBLE
            textSize = 14F
            onClick {
                resetEditButton(!mEdit)
            }
        }

        // This callback is registered after the initial setCurrentItem, so the starting page's
        // visibility is set by hand further down.
        binding.jdMediaDownloadPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                editView?.run {
                    visibility = if (position == 0) View.VISIBLE else View.GONE
                }
                // Going back to page 0 turns edit mode off and restores the "编辑" label; on page 1
                // the hidden button leaves mEdit unchanged.
                checkShowEditButton(position)
            }
        })
        editView?.run {
            visibility = if (tabIndex == 0) View.VISIBLE else View.GONE
        }

        resetEditButton(false)
    }

    private var mEdit: Boolean = false

    /**
     * Updates mEdit and the label only while the button is visible, and returns only when editView
     * is null. The state is then passed on only if the current page is the downloaded fragment and
     * that fragment reports isCreate and isAdded. For example, on page 1 nothing is passed on.
     */
    private fun resetEditButton(edit: Boolean) {
        editView?.run {
            if (visibility == View.VISIBLE) {
                this@JDMediaDownloadActivity.mEdit = edit
                text = if (edit) "完成" else "编辑"
            }
        } ?: return
        val currentFragment = adapter.fragments[binding.jdMediaDownloadPager.currentItem]
        if (currentFragment is JDMediaDownloadedFragment && currentFragment.isCreate) {
            if (currentFragment.isAdded) {
                currentFragment.changeEdit(edit)
            }
        }
    }

    /**
     * Shows the button only for position 0, then forces edit mode off through resetEditButton.
     */
    fun checkShowEditButton(position: Int) {
        editView?.run {
            visibility = if (position == 0) View.VISIBLE else View.GONE
        } ?: return
        resetEditButton(false)
    }

    /**
     * Holds two fixed fragment instances that are made once, and createFragment hands back those
     * same objects: position 0 is downloaded and position 1 is downloading.
     */
    class Adapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

        val fragments: List<JDBaseFragment> = listOf(
            JDMediaDownloadedFragment(),
            JDMediaDownloadingFragment()
        )

        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): JDBaseFragment {
            return fragments[position]
        }
    }

    /**
     * Rereads the title of the fragment at index and writes it into the matching tab. The index
     * must be 0 or 1. If the tabs are not built yet, the safe call skips the lookup, so the
     * adapter is not read.
     */
    fun notifyTabChanged(index: Int) {
        tabView?.updateTabText(index, adapter.fragments[index].getTitle(this))
    }

    override fun getSkinConfigCls(): Class<JDMediaSkinConfig> {
        return JDMediaSkinConfig::class.java
    }
}
