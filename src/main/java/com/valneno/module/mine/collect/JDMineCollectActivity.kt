/*
 * Shows the collect screen with two tabs, "内容" and "课程", over a pager whose pages come from
 * JDCollectFragmentAdapter. onViewCreated sets the title and then runs initView, which styles and
 * adds the tabs, attaches the adapter and links the tab view to the pager. Tab clicks only send a
 * tracking event. The auto-tracked page name is read from the pager's current item whenever it is
 * requested, so it follows the visible tab.
 */
package com.valneno.module.mine.collect

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.valneno.module.mine.collect.adapter.JDCollectFragmentAdapter
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.common.track.JDTrackPageBrowser
import com.valneno.smileback.common.view.JDUserFollowIndicator
import com.valneno.smileback.databinding.JdMineCollectActivityBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault

class JDMineCollectActivity : JDBaseActivity() , QSScreenAutoTrackerDefault{

    override fun getSkinConfigCls(): Class<JDMineCollectSkinConfig> {
        return JDMineCollectSkinConfig::class.java
    }

    private val binding: JdMineCollectActivityBinding by lazyCreateBinding(JdMineCollectActivityBinding::class.java, this)

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        setTitle(R.string.my_collect)
        initView()
    }

    private fun initView() {
        // The indicator and the parent style are set before any tab is built, so both tabs get the
        // same look.
        binding.tabView.setIndicator(JDUserFollowIndicator())
        // tabView
        binding.tabView.updateParentTabBuilder { builder ->
            builder.setTypeface(Typeface.DEFAULT, Typeface.DEFAULT_BOLD) //选中时字体的样式
            builder.setTextSize(SizeUtils.dp2px(14f), SizeUtils.dp2px(16f)) //选中和未选中时的文字大小
            builder.setNormalColor(Color.parseColor("#7D7E80"))
            builder.setSelectedColorAttr(R.attr.jd_mine_collect_tab_text_selected)
        }

        // One builder is reused for both tabs: setText replaces the text before each build call.
        val builder = binding.tabView.tabBuilder()
        binding.tabView.addTab(builder.setText("内容").build(this))
        binding.tabView.addTab(builder.setText("课程").build(this))
        binding.tabView.notifyDataChanged()
        // viewpage
        binding.pagerView.adapter = JDCollectFragmentAdapter(this)
        // Linking happens after the adapter is assigned, so the tab view is tied to a pager that
        // already has its pages.
        binding.tabView.setupWithViewPager(binding.pagerView)
        // Index 0 is tracked as "内容tab" and every other index as "课程tab". The listener always
        // returns false.
        binding.tabView.setOnTabClickListener { _, index ->
            if(index == 0){
                JDTrackButtonClick.track(this,"内容tab")
            }else{
                JDTrackButtonClick.track(this,"课程tab")
            }
            false
        }

        // close
        binding.closeView.onClick {
            // Only followView is hidden here, and nothing in this class makes it visible again.
            binding.followView.visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        // The page-browse event is sent on every onStart, so coming back to this screen is
        // recorded again.
        JDTrackPageBrowser.track(this)
    }

    override fun getTrackAutoPageId(): String? {
        return  "mine_collect"
    }

    override fun getTrackAutoPageName(): String? {
       // Pager item 0 gives the content list name and any other item gives the course list name.
       return  if(binding.pagerView.currentItem == 0){
           "内容收藏列表"
       }else{
           "课程收藏列表"
       }
    }

    override fun isNeedElevation(): Boolean {
        return false
    }

    /**
     * This returns the same id as getTrackAutoPageId, though the page name here is fixed rather
     * than tab-dependent.
     */
    override fun getTrackPageId(): String? {
        return "mine_collect"
    }

    override fun getTrackPageName(): String? {
        return "我的收藏"
    }

    override fun getTrackPageUrl(): String? {
        return "/users/collections"
    }

    override fun getTrackPageItemType(): String? {
        return "user"
    }
}
