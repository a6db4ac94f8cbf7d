/*
 * Displays a list of consultation record cards as pages of a ViewPager2, with a bottom indicator
 * that follows the selected page. Each `setData` call builds a new `CardAdapter` and hands it the
 * box's current listener. Setting `listener` later also pushes it into the adapter already
 * installed, so either call order works. Card clicks travel from each `ConsultCardItem` through
 * the adapter to that listener. The page-change callback is registered only while the view is
 * attached.
 */
package com.valneno.module.consult.center.room.view.consults_card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.valneno.module.consult.center.room.bean.JDConsultRoomData
import com.valneno.smileback.databinding.ViewConsultConsultsCardBoxBinding
import com.open.qskit.extension.dp2px
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

class ConsultsCardBox @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : QMUIConstraintLayout(context, attributeSet) {

    /**
     * Passing `this` as the root attaches the inflated layout directly into this view.
     */
    private val binding = ViewConsultConsultsCardBoxBinding.inflate(LayoutInflater.from(context), this)

    var listener: ConsultCardItem.OnClickChildListener? = null
        set(value) {
            // The `as?` cast gives null before any `setData`, so the value is only stored until
            // `setData` copies it into the adapter it creates.
            field = value
            (binding.viewPager.adapter as? CardAdapter)?.listener = value
        }

    fun setData(data: List<JDConsultRoomData.CounselingCardRespBean.RecordCardVoItem>) {
        // The old adapter is replaced, not updated, so the new one must be given the listener here
        // or clicks would go nowhere.
        binding.viewPager.adapter = CardAdapter(data).apply {
            listener = this@ConsultsCardBox.listener
        }
        binding.bottomIndicator.count = data.size
        // With 0 or 1 cards there is nothing to page through, so the indicator is hidden; for
        // example, 3 cards show three dots.
        binding.bottomIndicator.isGone = data.size <= 1
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This is paired with the unregister in `onDetachedFromWindow`, so repeated attach cycles
        // never register the callback twice.
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * This is initialized during construction, before any attach can occur, so both lifecycle
     * methods always see a non-null callback.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.bottomIndicator.selectIndex = position
        }
    }

    class CardAdapter(private val data: List<JDConsultRoomData.CounselingCardRespBean.RecordCardVoItem>) : RecyclerView.Adapter<CardAdapter.ViewHolder>() {

        /**
         * The adapter's listener is read at click time, so replacing it also reaches view holders
         * created earlier.
         */
        var listener: ConsultCardItem.OnClickChildListener? = null

        class ViewHolder(val view: ConsultCardItem) : RecyclerView.ViewHolder(view)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val item = ConsultCardItem(parent.context)
            /**
             * ViewPager2 requires pages that fill it, so the side margins come from margins rather than a smaller size.
             */
            item.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                marginStart = 20.dp2px()
                marginEnd = 20.dp2px()
            }
            /**
             * The forwarding object is set once per created holder and reused across rebinds; only
             * the bound data changes.
             */
            item.listener = object : ConsultCardItem.OnClickChildListener {
                override fun onClickConsult(vo: JDConsultRoomData.CounselingCardRespBean.RecordCardVoItem?, view: View) {
                    listener?.onClickConsult(vo, view)
                }

                override fun onClickConsultant(vo: JDConsultRoomData.CounselingCardRespBean.RecordCardVoItem?, view: View) {
                    listener?.onClickConsultant(vo, view)
                }

                override fun onClickBtn(vo: JDConsultRoomData.CounselingCardRespBean.RecordCardVoItem?, view: View) {
                    listener?.onClickBtn(vo, view)
                }
            }
            return ViewHolder(item)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // `position` is bounded by `getItemCount`, so it always indexes within `data`.
            holder.view.setData(data[position])
        }

        override fun getItemCount(): Int {
            return data.size
        }
    }
}
