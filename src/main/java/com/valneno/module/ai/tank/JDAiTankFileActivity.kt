/*
 * Shows the user's knowledge-base files on two pages, uploading (0) and finished (1), in a
 * ViewPager2 that only the tab buttons can switch. The JDAiMainInfo arrives as a JSON extra
 * written by start and read in onCreate, and its knowledge_conf channel goes to the pager adapter.
 * Between onCreate and onDestroy the Activity is registered as a listener on the shared
 * JDAiTankUploadHelper, which also holds the uploadList that picks the starting tab.
 * showSuccessTip shows a badge and sets a refresh flag while the uploading page is open. Selecting
 * the finished page hides the badge.
 */
package com.valneno.module.ai.tank

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.GsonUtils
import com.valneno.module.ai.databinding.JdAiTankActivityFileBinding
import com.valneno.module.ai.main.model.JDAiMainInfo
import com.valneno.module.ai.tank.adapter.JDAiTankFilePagerAdapter
import com.valneno.module.ai.tank.dialog.JDAiTankIntroduceDialog
import com.valneno.smileback.base.JDBaseActivity
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.skin.view.QSSkinView
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDAiTankFileActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2,
    JDAiTankUploadHelper.OnUploadListener {

    private var info: JDAiMainInfo? = null
    private val binding: JdAiTankActivityFileBinding by lazyCreateBinding(this)


    companion object {

        const val EXTRA_INFO = "info"

        fun start(context: Context, info: JDAiMainInfo) {
            val intent = Intent(context, JDAiTankFileActivity::class.java)
            // The info goes as a JSON string so that onCreate can rebuild it with GsonUtils.
            intent.putExtra(EXTRA_INFO, GsonUtils.toJson(info))
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        info = GsonUtils.fromJson(intent.getStringExtra(EXTRA_INFO), JDAiMainInfo::class.java)

        initView()

        // Paired with removeListener in onDestroy so the shared helper stops referring to this
        // Activity once it is destroyed.
        JDAiTankUploadHelper.addListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        JDAiTankUploadHelper.removeListener(this)
    }

    /**
     * The layout has its own topBarView, set up in initView.
     */
    override fun hasTopBar(): Boolean {
        return false
    }

    private fun initView() {

        binding.topBarView.setTitle("我的知识库")

        binding.topBarView.addLeftBackImageButton().onClick {
            doOnBackPressed()
        }

        binding.tipView.onClick { showTipDialog() }

        binding.addView.onClick {

            QSTrackerClick.track(it, "add_my_knowledge")
            QSTrackerSensorsClick.trackButtonClick(it, "add_my_knowledge")

            // info may be null here; it is passed on to the helper unchanged.
            JDAiTankUploadHelper.showUpload(it.context, info)
        }

        binding.tabUploadingView.onClick {

            QSTrackerClick.track(it, "uploading_tab")
            QSTrackerSensorsClick.trackButtonClick(it, "uploading_tab")

            changeTab(0)
        }

        binding.tabFinishedView.onClick {

            QSTrackerClick.track(it, "completed_tab")
            QSTrackerSensorsClick.trackButtonClick(it, "completed_tab")

            changeTab(1)
        }

        // Both tabs are restyled on every page change, so exactly one appears selected.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                onTabChanged(binding.tabUploadingTextView, binding.tabUploadingLineView, position == 0)
                onTabChanged(binding.tabFinishedTextView, binding.tabFinishedLineView, position == 1)

                if (position == 1) {
                    binding.successCountView.isVisible = false
                }

            }
        })

        val adapter = JDAiTankFilePagerAdapter(this, info?.knowledge_conf?.channel)
        // Swiping is turned off, so pages change only through changeTab.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = adapter

        // The adapter is set first, so the jump to the finished page has a page to land on; with
        // no uploads pending the finished list opens first.
        if (JDAiTankUploadHelper.uploadList.isEmpty()) {
            changeTab(1)
        }
    }

    fun changeTab(index: Int) {
        // Jumps without animation; this still fires onPageSelected, which restyles the tabs.
        binding.viewPager.setCurrentItem(index, false)
    }

    fun showSuccessTip() {

        // The badge only appears on the uploading page; the finished page hides it when selected.
        if (binding.viewPager.currentItem == 0) {
            isNeedRefreshFinished = true
            binding.successCountView.isVisible = true
        }
    }

    private fun onTabChanged(tabTextView: TextView, tabLineView: QSSkinView, selected: Boolean) {

        tabTextView.textSize = if (selected) 16f else 14f
        tabTextView.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        // The ARGB literals exceed Int.MAX_VALUE and so are Long in Kotlin, which is why toInt is
        // needed.
        tabTextView.setTextColor(if (selected) 0xFF191919.toInt() else 0xFF808080.toInt())

        tabLineView.isVisible = selected

    }

    /**
     * Set to true by showSuccessTip; nothing in this class resets it.
     */
    var isNeedRefreshFinished = false
        set(value) {
            field = value
        }

    private fun showTipDialog() {
        // Each addText adds one numbered paragraph, in call order.
        JDAiTankIntroduceDialog(this)
            .showTitleTip()
            .setTitle("更多介绍")
            .addText("1. 请注意不要上传个案报告等包含来访者隐私信息的文件；")
            .addText("2. 添加的知识不会被AI学习和模型训练，也不会分享给他人，仅用于为你定制答案；从知识库删除的知识将永久删除，无法再引用；")
            .addText("3. 支持的文件类型：PDF、Word、Excel、Markdown；")
            .addText("4. 扫描类的图片、PDF无法识别扫描内容，不建议选择该类文件。")
            .setConfirm()
            .show()
    }

    /**
     * The four track values identify this screen for QSScreenAutoTrackerDefault2.
     */
    override fun getTrackPageId(): String {
        return "my_knowledgebase_home"
    }

    override fun getTrackPageName(): String {
        return "我的知识库"
    }

    override fun getTrackPageItemType(): String {
        return "ai"
    }

    override fun getTrackPageUrl(): String {
        return "/artificial/list"
    }
}
