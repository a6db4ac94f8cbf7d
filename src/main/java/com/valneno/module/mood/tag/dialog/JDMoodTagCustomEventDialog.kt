/*
 * Bottom-sheet dialog for listing, adding and deleting custom event tags, with the input hidden
 * once 20 tags are shown. The starting tags are loaded into TagAdapter. Pressing the keyboard's
 * done action sends the typed title to JDMoodTagEventViewModel.add, and each row's delete button
 * reaches the view model's delete through deleteTag. On success the adapter changes first, then
 * onChanged refreshes the counter and layouts, and then onAdd or onDelete reports the change to
 * the caller. On failure only a toast with the error message is shown.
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
import com.valneno.module.mood.main.JDMoodMainData
import com.valneno.module.mood.tag.JDMoodTagEventViewModel
import com.valneno.smileback.databinding.JdMoodTagDialogCustomEventBinding
import com.valneno.smileback.databinding.JdMoodTagItemTextBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.inflateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.utils.QSToastUtil

class JDMoodTagCustomEventDialog(context: Context, tags: List<JDMoodMainData.EventTag>?, private val onAdd: (tag: JDMoodMainData.EventTag) -> Unit, private val onDelete: (tag: JDMoodMainData.EventTag) -> Unit) : JDBaseBottomSheetDialog2(context) {

    private val binding: JdMoodTagDialogCustomEventBinding
    /**
     * The adapter keeps this dialog so a row's delete click can call deleteTag.
     */
    private val adapter = TagAdapter(this)
    private val viewModel = JDMoodTagEventViewModel()

    init {
        val rootView = contentLayout() as ViewGroup
        binding = inflateBinding(JdMoodTagDialogCustomEventBinding::class.java, LayoutInflater.from(rootView.context), rootView, true)
        changeHeightPercent(0.7f)
        // Copies the tags into a new ArrayList, so adapter edits never change the caller's list; a
        // null list becomes empty.
        adapter.submitList(ArrayList(tags ?: emptyList()))
        binding.recyclerView.adapter = adapter
        binding.closeView.onClick { dismiss() }
        // This layout only shows at 20 or more tags, when onChanged swaps it in for the input.
        binding.notEditLayout.onClick { QSToastUtil.show("最多只能添加20个哦") }
        // Limits titles to 5 characters, which matches the n/5 counter below.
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
        // The done action submits the tag and returns true to consume the event; other actions
        // return false and fall through.
        binding.editView.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                addTag()
                true
            } else {
                false
            }
        }
        // Runs after the list is loaded so the counter and layouts match the starting tags.
        onChanged()
    }

    /**
     * Derives all of this from adapter.itemCount. For example, 3 tags give the (3/20) suffix and
     * keep the input; 20 hide the input and show notEditLayout; 0 show noDataView and hide the
     * list. This visibility switch is the only place the 20 limit is applied.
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

    fun deleteTag(data: JDMoodMainData.EventTag) {
        // The row is removed only after the delete succeeds, so a failed call leaves the list
        // unchanged.
        viewModel.delete(data.eventId).observeForever {
            addCallback(UiLoadingStateCallback())
            onSuccess {
                onDeleteTag(data)
            }
            onFail {
                QSToastUtil.show(it.message)
            }
        }
    }

    private fun onDeleteTag(data: JDMoodMainData.EventTag) {
        // Removes the first tag with a matching eventId. The return exits onDeleteTag, so
        // onChanged and onDelete run once; if no row matches, nothing happens.
        adapter.items.forEachIndexed { index, tag ->
            if (tag.eventId == data.eventId) {
                adapter.removeAt(index)
                onChanged()
                onDelete(data)
                return
            }
        }
    }

    private fun addTag() {
        val title = binding.editView.text?.toString()?.trim()
        // Input that is only whitespace trims to empty, so no request is sent.
        if (title.isNullOrEmpty()) return
        viewModel.add(title).observeForever {
            addCallback(UiLoadingStateCallback())
            onSuccess {
                // Clearing the field also resets the counter to 0/5 through the TextWatcher.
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

    private class TagAdapter(private val dialog: JDMoodTagCustomEventDialog) : BaseSingleTypeAdapter<JDMoodMainData.EventTag, JdMoodTagItemTextBinding>() {
        override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdMoodTagItemTextBinding) {
            bindClick(holder, binding.delView) { view, data, position ->
                dialog.deleteTag(data)
            }
        }

        override fun onBindViewHolder(holder: BindingViewHolder, binding: JdMoodTagItemTextBinding, data: JDMoodMainData.EventTag, position: Int) {
            binding.textView.text = data.title
        }
    }

}
