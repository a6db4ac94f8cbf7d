/*
 * A bottom sheet for sorting tools into a shown list and a hidden list. Two instances of one
 * adapter class hold the two lists, and tapping an item's button moves that item to the other
 * adapter. Only the shown list is wired to drag-and-drop, so only its order can be changed by
 * dragging. After each move, onDataChanged swaps each list for its empty-state view when needed.
 * Nothing is handed back until confirm, which passes the shown list, in its current order, to
 * onSave.
 */
package com.valneno.module.consult.center.ai.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.dragswipe.QuickDragAndSwipe
import com.chad.library.adapter.base.dragswipe.listener.OnItemDragListener
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog2
import com.valneno.module.consult.center.ai.model.JDConsultMainAiTool
import com.valneno.module.consult.center.ai.model.JDConsultMainAiToolData
import com.valneno.smileback.databinding.JdConsultMainAiDialogToolEditBinding
import com.valneno.smileback.databinding.JdConsultMainAiItemToolEditBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.inflateBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick

class JDConsultMainAiToolEditDialog(
    context: Context,
    private val data: JDConsultMainAiToolData,
    private var onSave: (dialog: JDConsultMainAiToolEditDialog, data: List<JDConsultMainAiTool>) -> Unit,
) : JDBaseBottomSheetDialog2(context) {

    private val binding: JdConsultMainAiDialogToolEditBinding

    private val showAdapter: EditAdapter
    private val hideAdapter: EditAdapter

    private val helper: QuickDragAndSwipe

    init {
        // The binding is inflated into the base dialog's content layout and attached to it, so its
        // views exist before the setup below uses them.
        binding = (contentLayout() as ViewGroup).let {
            val layoutInflater = LayoutInflater.from(it.context)
            inflateBinding(JdConsultMainAiDialogToolEditBinding::class.java, layoutInflater, it, true)
        }
        showAdapter = EditAdapter(show = true)
        hideAdapter = EditAdapter(show = false)
        helper = QuickDragAndSwipe().setDragMoveFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN)

        changeHeightPercent(0.9f)
        showTitle("编辑自助工具")
        binding.cancelView.onClick { dismiss() }
        // Confirm does not dismiss the dialog; onSave receives the dialog so the caller can close
        // it, along with showAdapter.items in the order left by any dragging.
        binding.confirmView.onClick { onSave(this@JDConsultMainAiToolEditDialog, showAdapter.items) }

        // The drag helper allows only up and down moves, and only on the shown list; showAdapter
        // is the drag listener that reorders its items.
        helper.attachToRecyclerView(binding.showRecyclerView).setItemDragListener(showAdapter)
        // Removing and adding the same object moves it between the two lists; onDataChanged then
        // refreshes both empty states.
        showAdapter.onClick = {
            showAdapter.remove(it)
            showAdapter.notifyDataSetChanged()
            hideAdapter.add(it)
            onDataChanged()
        }
        hideAdapter.onClick = {
            hideAdapter.remove(it)
            hideAdapter.notifyDataSetChanged()
            showAdapter.add(it)
            onDataChanged()
        }

        binding.showRecyclerView.adapter = showAdapter
        binding.hideRecyclerView.adapter = hideAdapter

        // Both lists are filled before onDataChanged runs, so the empty views start in the right
        // state.
        showAdapter.submitList(data.showTools)
        hideAdapter.submitList(data.hideTools)

        onDataChanged()
    }

    /**
     * A list with no items shows its no-data view instead. The list is set to INVISIBLE rather
     * than GONE, so it keeps its space in the layout.
     */
    private fun onDataChanged() {
        val showViewVisibility = showAdapter.items.isEmpty()
        binding.showNoDataView.visibility = if (showViewVisibility) View.VISIBLE else View.GONE
        binding.showRecyclerView.visibility = if (showViewVisibility) View.INVISIBLE else View.VISIBLE

        val hideViewVisibility = hideAdapter.items.isEmpty()
        binding.hideNoDataView.visibility = if (hideViewVisibility) View.VISIBLE else View.GONE
        binding.hideRecyclerView.visibility = if (hideViewVisibility) View.INVISIBLE else View.VISIBLE
    }

    /**
     * One adapter class serves both lists. The show flag decides which button is bound and
     * visible, and whether the drag handle appears.
     */
    private class EditAdapter(private val show: Boolean) :
        BaseSingleTypeAdapter<JDConsultMainAiTool, JdConsultMainAiItemToolEditBinding>(),
        OnItemDragListener {

        var onClick: ((data: JDConsultMainAiTool) -> Unit)? = null

        override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdConsultMainAiItemToolEditBinding) {
            if (show) {
                holder.bindClick(binding.removeView) { _, data, _ -> onClick?.invoke(data) }
            } else {
                holder.bindClick(binding.addView) { _, data, _ -> onClick?.invoke(data) }
            }
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: JdConsultMainAiItemToolEditBinding,
            data: JDConsultMainAiTool,
            position: Int
        ) {
            binding.addView.visibility = if (show) View.GONE else View.VISIBLE
            binding.removeView.visibility = if (show) View.VISIBLE else View.GONE
            binding.drgView.visibility = if (show) View.VISIBLE else View.GONE

            binding.titleView.text = data.title
            binding.iconView.loadImage(data.image)
        }

        override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {

        }

        override fun onItemDragMoving(
            source: RecyclerView.ViewHolder,
            from: Int,
            target: RecyclerView.ViewHolder,
            to: Int
        ) {
            // Moving the item to follow each drag step keeps items in the on-screen order, and
            // that order is what confirm saves.
            move(from, to)
        }

        override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {

        }

    }

}
