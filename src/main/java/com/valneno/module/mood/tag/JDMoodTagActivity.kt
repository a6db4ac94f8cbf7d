/*
 * Lets the user pick mood tags from groups loaded by the view model and returns the chosen tags to
 * the caller, grouped by category. start puts the mood and any already chosen groups into the
 * intent and registers a result callback. onCreate seeds the selection from those groups, wires
 * the views, observes the data and then requests it. The two adapters share one selection:
 * allAdapter.selectIds holds the chosen ids and selectAdapter shows them as a flat list. Each
 * adapter's listener updates the other, and changeSelectTip then redraws the counts.
 */
package com.valneno.module.mood.tag

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.valneno.module.common.mvvm.PageStatusStateCallback
import com.valneno.module.mood.common.JDMoodConfig.Mood
import com.valneno.module.mood.common.JDMoodTagGroup
import com.valneno.module.mood.tag.adapter.JDMoodTagAllAdapter
import com.valneno.module.mood.tag.adapter.JDMoodTagSelectAdapter
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.view.JDUserFollowIndicator
import com.valneno.smileback.databinding.JdMoodTagActivityBinding
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.showResult
import com.open.qskit.ui.QSBaseActivity
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment

class JDMoodTagActivity : JDBaseActivity(),
    QSScreenAutoTrackerDefault2 {

    /**
     * Read from the intent in onCreate; when it is missing, the activity finishes before any view
     * is set up.
     */
    private var mood: Mood? = null

    private val binding by lazyCreateBinding(JdMoodTagActivityBinding::class.java, this)

    private val viewModel by viewModels<JDMoodTagViewModel>()

    private val allAdapter = JDMoodTagAllAdapter()
    private val selectAdapter = JDMoodTagSelectAdapter()

    companion object {

        // start

        fun start(
            context: QSBaseActivity,
            mood: Mood,
            groups: ArrayList<JDMoodTagGroup>?,
            resultListener: (ArrayList<JDMoodTagGroup>?) -> Unit,
        ) {

            val intent = Intent(context, JDMoodTagActivity::class.java)
            intent.putExtra("mood", mood)
            if (groups != null) {
                // The extra is put only when groups exist, so onCreate then reads null and starts
                // with nothing selected.
                intent.putExtra("groups", groups)
            }

            context.showResult(intent) {
                // The listener runs only on RESULT_OK, so a cancelled screen leaves the caller's
                // tags untouched.
                if (it.resultCode == Activity.RESULT_OK) {
                    resultListener.invoke(
                        it.data?.getSerializableExtra("groups") as ArrayList<JDMoodTagGroup>?
                    )
                }
            }
        }

    }

    // Activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mood = intent.getSerializableExtra("mood") as Mood?
        val groups = intent.getSerializableExtra("groups") as ArrayList<JDMoodTagGroup>?
        if (mood == null) {
            finish()
            return
        }

        // Flattens the groups that were passed in. For example, groups A:{1,2} and B:{5} give
        // selectIds {1,2,5} and a select list of those three tags in that order.
        if (groups != null && groups.isNotEmpty()) {
            val selectIds = mutableSetOf<Int>()
            val allSelectTags = ArrayList<JDMoodTagGroup.JDMoodTag>()
            groups.forEach { group ->
                group.tags?.forEach { tag ->
                    selectIds.add(tag.tagId)
                    allSelectTags.add(tag)
                }
            }
            allAdapter.selectIds = selectIds
            selectAdapter.setNewData(allSelectTags)
        }

        initView()

        registerLiveData()

        refresh()
    }

    private fun initView() {

        setTitle("选择你的感受")
        getLeftBackView()?.setImageResource(R.drawable.jd_mood_close)

        binding.confirmView.onClick {
            confirm()
        }

        binding.tabView.setIndicator(
            JDUserFollowIndicator(
                0F, dp2px(3).toFloat()
            )
        )
        binding.tabView.updateParentTabBuilder {
            it.setSelectColor(0xFF232427.toInt())
            it.setNormalColor(0xFF7D7E80.toInt())
        }
        binding.tabView.addOnTabSelectedListener(object :
            QMUIBasicTabSegment.OnTabSelectedListener {
            override fun onTabSelected(index: Int) {
                // A tab index maps to the group at the same index of the loaded list, so initTab
                // must add tabs in list order. An out-of-range index passes null.
                allAdapter.setNewData(viewModel.detailLiveData.value?.getOrNull(index)?.tags)
            }

            override fun onTabUnselected(index: Int) {}

            override fun onTabReselected(index: Int) {}

            override fun onDoubleTap(index: Int) {}
        })

        allAdapter.mood = mood
        allAdapter.changeListener = { tag: JDMoodTagGroup.JDMoodTag, isSelect: Boolean ->
            if (isSelect.not()) {
                // 删除已选
                // 向selectAdapter删除
                val deleteIndex = selectAdapter.data.indexOfFirst {
                    it.tagId == tag.tagId
                }
                // Matches by tagId rather than by object, so a tag that came from the intent still
                // matches. If no tag matches, nothing is removed.
                if (deleteIndex >= 0) {
                    selectAdapter.remove(deleteIndex)
                }
            } else {
                // 添加进已选
                // 向selectAdapter添加
                val selectTags = ArrayList<JDMoodTagGroup.JDMoodTag>()
                // Rebuilds the whole select list from selectIds in loaded-group order instead of
                // appending the new tag. Preselected tags that are absent from the loaded groups
                // drop out here.
                viewModel.detailLiveData.value?.forEach { group ->
                    group.tags?.forEach { tag ->
                        if (allAdapter.selectIds.contains(tag.tagId)) {
                            selectTags.add(tag)
                        }
                    }
                }
                selectAdapter.setNewData(selectTags)
            }

            changeSelectTip()
        }
        selectAdapter.mood = mood
        // Removing a chip also drops the tag from allAdapter's selection, which keeps the two
        // adapters aligned.
        selectAdapter.removeListener = { tag: JDMoodTagGroup.JDMoodTag ->
            allAdapter.removeTag(tag)
            changeSelectTip()
        }

        binding.normalRecyclerView.adapter = allAdapter
        binding.selectRecyclerView.adapter = selectAdapter

        binding.statusView.onClick { refresh() }

        // 初始化底部提示
        changeSelectTip()
    }

    private fun registerLiveData() {

        viewModel.detailLiveData.observe(this) {
            addCallback(PageStatusStateCallback(binding.statusView))
            // Runs on each successful load: the tabs are rebuilt, then their titles get per-group
            // counts.
            onSuccess {
                setNavShadow(null)
                initTab(it)
                changeSelectTip()
            }
        }

    }

    private fun initTab(list: List<JDMoodTagGroup>?) {

        // Clears the old tabs so that a retry through statusView does not duplicate them.
        binding.tabView.reset()

        val builder = binding.tabView.tabBuilder()

        list?.forEach {
            binding.tabView.addTab(
                builder.setText(it.sortName).build(this)
            )
        }

        binding.tabView.selectTab(0)
        binding.tabView.notifyDataChanged()
    }

    private fun changeSelectTip() {

        // The count comes from the select list, not from selectIds.
        val selectCount = selectAdapter.data.size
        binding.selectCountView.text = selectCount.toString()

        if (selectCount == 0) {
            binding.confirmView.setTextColor(0xFFD3D4D7.toInt())
            binding.confirmView.setBackgroundColor(0xFFF1F1F3.toInt())

            binding.selectTipView.text = "已选择"
        } else {
            binding.confirmView.setTextColor(0xFFFFFFFF.toInt())
            binding.confirmView.setBackgroundColor(0xFF171D33.toInt())

            binding.selectTipView.text = "已选择 ($selectCount)"
        }

        // Before the data has loaded there are no tabs to retitle, so only the bottom bar is
        // updated.
        if (binding.tabView.tabCount == 0) {
            return
        }
        viewModel.detailLiveData.value?.forEachIndexed { index, group ->
            val text = StringBuilder(group.sortName ?: "")

            // For example, a group A with tags 1, 2, 3 and selectIds {2,3} is titled "A (已选2)".
            val selectCount = group.tags?.count { tag ->
                allAdapter.selectIds.contains(tag.tagId)
            } ?: 0
            if (selectCount != 0) {
                text.append(" (已选")
                text.append(selectCount)
                text.append(")")
            }

            binding.tabView.getTab(index).setText(text)
        }
        binding.tabView.notifyDataChanged()
    }

    private fun refresh() {
        viewModel.detail()
    }

    private fun confirm() {
        // An empty selection does nothing, which matches the greyed-out colours that
        // changeSelectTip sets.
        if (selectAdapter.data.isEmpty()) {
            return
        }

        val list = ArrayList<JDMoodTagGroup>()
        // Keeps only the groups with at least one selected tag, copying each group's id and name.
        // The order follows the loaded data.
        viewModel.detailLiveData.value?.forEach { group ->
            val tags = ArrayList<JDMoodTagGroup.JDMoodTag>()
            group.tags?.forEach { tag ->
                if (allAdapter.selectIds.contains(tag.tagId)) {
                    tags.add(tag)
                }
            }
            if (tags.isNotEmpty()) {
                list.add(JDMoodTagGroup(group.tagSortId, group.sortName, tags))
            }
        }

        val intent = Intent()
        intent.putExtra("groups", list)
        dismiss(intent)
    }

    // Tracker

    override fun getTrackPageName(): String {
        // These are fixed identifiers that this page reports to the screen tracker.
        return "心情标签页"
    }

    override fun getTrackPageUrl(): String {
        return "/mood/tag"
    }

    override fun getTrackPageId(): String {
        return "mood_tag"
    }

    override fun getTrackPageItemType(): String {
        return "mood"
    }

}
