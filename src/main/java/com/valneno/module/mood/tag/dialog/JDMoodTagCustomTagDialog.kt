/*
 * Bottom-sheet dialog for managing custom mood tags; its flow matches the event tag dialog but
 * uses JDMoodTagMoodViewModel. New tags are created for the mood type of the page that
 * JDMoodConfig reports as current. The keyboard's done action leads to addTag, and a row's delete
 * button leads through TagAdapter to deleteTag. After each successful request the adapter is
 * changed, onChanged updates the counter and which layouts are visible, and the onAdd or onDelete
 * callback lets the caller stay in step. Errors only raise a toast.
 */
package com.valneno.module.mood.tag.dialog

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog2
import com.valneno.module.mood.common.JDMoodConfig
import com.valneno.module.mood.main.JDMoodMainData
import com.valneno.module.mood.tag.JDMoodTagMoodViewModel
import com.valneno.smileback.databinding.JdMoodTagDialogCustomMoodBinding
import com.valneno.smileback.databinding.JdMoodTagItemTextBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.inflateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.utils.QSToastUtil

class JDMoodTagCustomTagDialog(context: Context, tags: List<JDMoodMainData.MoodTag>?, private val onAdd: (tag: JDMoodMainData.MoodTag) -> Unit, private val onDelete: (tag: JDMoodMainData.MoodTag) -> Unit) : JDBaseBottomSheetDialog2(context) {

    private val binding: JdMoodTagDialogCustomMoodBinding
    /**
     * The adapter gets this dialog so its delete buttons can call deleteTag.
     */
    private val adapter = TagAdapter(this)
    private val viewModel = JDMoodTagMoodViewModel()

    init {
        val rootView = contentLayout() as ViewGroup
        binding = inflateBinding(JdMoodTagDialogCustomMoodBinding::class.java, LayoutInflater.from(rootView.context), rootView, true)
        changeHeightPercent(0.7f)
        // Copies the tags into a new ArrayList, so removals never change the caller's list; null
        // gives an empty list.
        adapter.submitList(ArrayList(tags ?: emptyList()))
        binding.recyclerView.adapter = adapter
        binding.closeView.onClick { dismiss() }
        // Tapping the locked area shows the 20-tag limit toast; onChanged makes it visible only at
        // 20 or more tags.
        binding.notEditLayout.onClick { QSToastUtil.show("最多只能添加20个哦") }
        // The 5-character cap keeps the n/5 counter from passing its maximum.
        binding.editView.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(5))
        binding.editView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.countView.text = "${s?.length ?: 0}/5"
            }

        })
        // Only IME_ACTION_DONE adds a tag and consumes the event; other actions are passed on.
        binding.editView.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                addTag()
                true
            } else {
                false
            }
        }
        // Sets the initial count and layouts once the starting tags are in the adapter.
        onChanged()
    }

    /**
     * Uses adapter.itemCount for every view. For example, 0 tags show noDataView with no suffix, 7
     * show (7/20) and the input, and 20 swap the input for notEditLayout. Nothing else stops a
     * 21st add.
     */
    private fun onChanged() {
        var count = adapter.itemCount
        val countText = if (count == 0) "" else "（${count}/20）"
        binding.tagCountView.text = "已添加标签${countText}"
        binding.noDataView.visibility = if (count == 0) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (count > 0) View.VISIBLE else View.GONE
        binding.notEditLayout.visibility = if (count >= 20) View.VISIBLE else View.GONE
        binding.editLayout.visibility = if (count >= 20) View.GONE else View.VISIBLE
    }

    fun deleteTag(data: JDMoodMainData.MoodTag) {
        // The request uses tagId, and the adapter changes only on success.
        viewModel.delete(data.tagId).observeForever {
            addCallback(UiLoadingStateCallback())
            onSuccess {
                onDeleteTag(data)
            }
            onFail {
                QSToastUtil.show(it.message)
            }
        }
    }

    private fun onDeleteTag(data: JDMoodMainData.MoodTag) {
        // Finds the first row with the same tagId, removes it, refreshes the UI and notifies the
        // caller. The non-local return stops the loop after that one match.
        adapter.items.forEachIndexed { index, tag ->
            if (tag.tagId == data.tagId) {
                adapter.removeAt(index)
                onChanged()
                onDelete(data)
                return
            }
        }
    }

    private fun addTag() {
        val title = binding.editView.text?.toString()?.trim()
        // Null, empty or whitespace-only titles are skipped without a request.
        if (title.isNullOrEmpty()) return
        // Ties the new tag to the current page's moodType, or to 0 when there is no current page
        // data.
        viewModel.add(JDMoodConfig.getCurrentPageData()?.moodType ?: 0, title).observeForever {
            addCallback(UiLoadingStateCallback())
            onSuccess {
                // Resetting the text also brings the counter back to 0/5.
                binding.editView.setText("")
                adapter.add(it)
                onChanged()
                onAdd(it)
            }
            onFail {
                QSToastUtil.show(it.message)
            }
        }
    }

    private class TagAdapter(private val dialog: JDMoodTagCustomTagDialog) : BaseSingleTypeAdapter<JDMoodMainData.MoodTag, JdMoodTagItemTextBinding>() {
        override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdMoodTagItemTextBinding) {
            bindClick(holder, binding.delView) { view, data, position ->
                dialog.deleteTag(data)
            }
        }

        override fun onBindViewHolder(holder: BindingViewHolder, binding: JdMoodTagItemTextBinding, data: JDMoodMainData.MoodTag, position: Int) {
            binding.textView.text = data.title
        }
    }
}
