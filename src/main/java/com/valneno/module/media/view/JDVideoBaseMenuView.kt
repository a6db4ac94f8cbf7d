/*
 * Provides a reusable slide-in list menu over a QSTXPlayer's UI. Subclasses supply each row's text
 * and the click action, while the base class owns the list adapter and the show and hide
 * animations. Callers pass the rows and the current choice through setData, and the adapter
 * redraws every row whenever the selection changes, so the chosen row is shown bold and tinted. A
 * click on the layout itself calls hide.
 */
package com.valneno.module.media.view

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdMediaItemVideoRateBinding
import com.valneno.smileback.databinding.JdMediaViewVideoRateBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.inflateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.media.player.QSTXPlayer
import com.open.qskit.media.view.QSBaseVideoUILayout

abstract class JDVideoBaseMenuView<T>(
    context: Context,
    protected val player: QSTXPlayer,
) : QSBaseVideoUILayout(context, null) {
    private val binding =
        inflateBinding(JdMediaViewVideoRateBinding::class.java, LayoutInflater.from(context), this, true)

    /**
     * Row text is delegated to the subclass through this lambda, which runs on every bind.
     */
    private val adapter = Adapter<T> { view, data, position ->
        getItemText(view, data, position)
    }

    abstract fun getItemText(view: View, data: T, position: Int): String

    abstract fun onItemClick(view: View, data: T, position: Int)

    init {
        onClick {
            hide()
        }
        binding.recyclerView.adapter = adapter
        // A null item at the clicked position is ignored, so onItemClick only receives an item
        // that is present.
        adapter.setOnItemClickListener { _, view, position ->
            adapter.getItem(position)
                ?.let { onItemClick(view, it, position) }
        }
    }

    override fun onShow(parent: ViewGroup) {
        findViewById<FrameLayout>(R.id.rate_layout).alpha = 0f
        // The panel starts fully transparent and half the parent's measured width to the right;
        // for example, a 1080 px wide parent starts it 540 px off, and it then slides to 0 over
        // 200 ms.
        findViewById<FrameLayout>(R.id.rate_layout).translationX = parent.measuredWidth / 2f
        findViewById<FrameLayout>(R.id.rate_layout)
            .animate()
            .setDuration(200L)
            .alpha(1f)
            .translationX(0f)
            .start()
    }

    override fun onHide(
        parent: ViewGroup,
        hideResult: () -> Unit,
    ) {
        findViewById<FrameLayout>(R.id.rate_layout)
            .animate()
            .setDuration(200L)
            .alpha(0f)
            .translationX(parent.measuredWidth / 2f)
            .withEndAction {
                // hideResult runs only after the 200 ms slide-out ends, so whatever the caller
                // does on hide waits for the animation to finish.
                hideResult()
            }
            .start()
    }

    fun setData(
        list: List<T>,
        selected: T?,
    ) {
        // The list goes in first and the selection second, and setting the selection alone also
        // triggers a full redraw.
        adapter.submitList(list)
        setSelected(selected)
    }

    fun setSelected(selected: T?) {
        adapter.selected = selected
    }

    private class Adapter<T>(
        private val itemTextCallback: (View, T, Int) -> String,
    ) : BaseSingleTypeAdapter<T, JdMediaItemVideoRateBinding>() {
        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: JdMediaItemVideoRateBinding,
        ) {
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: JdMediaItemVideoRateBinding,
            data: T,
            position: Int,
        ) {
            // Rows are compared with equals against the selected value, so duplicate equal items
            // are all highlighted.
            val isCurrent = selected == data
            binding.textView.run {
                text = itemTextCallback(holder.itemView, data, position)
                if (isCurrent) {
                    typeface = Typeface.DEFAULT_BOLD
                    setTextColor(0xFFF2BFCB.toInt())
                    setBackgroundResource(R.drawable.jd_media_video_rate_item)
                } else {
                    typeface = Typeface.DEFAULT
                    setTextColor(0xFFFFFFFF.toInt())
                    setBackgroundResource(0)
                }
            }
        }

        var selected: T? = null
            set(value) {
                field = value
                // Every change redraws the whole list, since both the old and the new selected
                // rows need restyling.
                notifyDataSetChanged()
            }
    }
}
