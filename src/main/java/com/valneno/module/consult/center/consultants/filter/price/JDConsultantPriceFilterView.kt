/*
 * Builds a price filter panel that pairs a preset range list with a two-thumb seek bar and reports
 * the chosen range through selectedCallback. Tapping a preset row moves the seek bar and fills the
 * label. Seek bar changes reported with fromUser false show that range and clear the row
 * selection. The adapter's mSelected is the shared state that confirm reads: a selected row wins,
 * and otherwise the seek bar range is used. The "不限" entry and a full-range seek bar are both
 * reported as null, meaning no price limit.
 */
package com.valneno.module.consult.center.consultants.filter.price

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valneno.module.consult.center.consultants.filter.IFilterPopView
import com.valneno.module.consult.center.consultants.view.JDConsultantPopupPriceProgress
import com.valneno.smileback.databinding.JdConsultItemPopPriceFilterBinding
import com.valneno.smileback.databinding.JdConsultPopPriceFilterBinding
import com.open.qskit.extension.BaseQuickViewBindingHolder2
import com.open.qskit.extension.onClick

class JDConsultantPriceFilterView(
        context: Context,
        val min: Int,
        val max: Int,
        var defaultSelected: JDConsultantPriceFilterEntity?,
        val selectedCallback: ((JDConsultantPriceFilterEntity?) -> Unit)
) : LinearLayout(context), IFilterPopView {

    private val binding: JdConsultPopPriceFilterBinding = JdConsultPopPriceFilterBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Lazy because the entries use the min and max constructor values. Id 0 marks the unrestricted
     * entry, and rows are matched to the selection by id.
     */
    private val showList: List<JDConsultantPriceFilterEntity> by lazy {
        listOf(
                JDConsultantPriceFilterEntity(0, "不限", this.min, this.max),
                JDConsultantPriceFilterEntity(1, "500元以下", this.min, 500),
                JDConsultantPriceFilterEntity(2, "500-700元", 500, 700),
                JDConsultantPriceFilterEntity(3, "700-900元", 700, 900),
                JDConsultantPriceFilterEntity(4, "900元以上", 900, this.max))
    }

    private var adapter: ConsultantPriceFilterAdapter? = null

    init {

        this@JDConsultantPriceFilterView.orientation = VERTICAL
        binding.priceSeekBar.setRange(this.min, this.max)
        // With no default, the first entry ("不限") is preselected.
        val selected = defaultSelected ?: showList.firstOrNull()
        setSeekBarShowForListSelected(selected)
        this.adapter = ConsultantPriceFilterAdapter(showList, selected)
        // The row is selected first, then its range is pushed to the seek bar and label.
        adapter?.setOnItemClickListener { _, _, position ->
            this.adapter?.mSelected = showList[position]
            with(showList[position]) {
                this@JDConsultantPriceFilterView.setSeekBarShowForListSelected(this)
            }
        }
        binding.rvConsultPricePopList.adapter = adapter
        binding.priceSeekBar.delegate = object : JDConsultantPopupPriceProgress.ConsultPopupPriceProgressDelegate {
            override fun onStartValueChanged(start: Int, fromUser: Boolean) {
                // Only changes flagged fromUser false reach the label and selection here;
                // user-flagged changes are ignored by this delegate.
                if (!fromUser) this@JDConsultantPriceFilterView.setPriceShowForSeek()
            }

            override fun onEndValueChanged(end: Int, fromUser: Boolean) {
                if (!fromUser) this@JDConsultantPriceFilterView.setPriceShowForSeek()
            }
        }
        binding.btnReset.onClick { reset() }
        binding.btnConfirm.onClick { confirm() }
    }

    /**
     * Always wraps its content, whatever maxHeight is offered.
     */
    override fun getPopHeight(maxHeight: Int): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    @SuppressLint("SetTextI18n")
    private fun setSeekBarShowForListSelected(selected: JDConsultantPriceFilterEntity?) {
        // A null or id-0 selection clears the label and spreads the seek bar over the full range.
        if (selected == null || selected.id == 0) {
            binding.tvPriceSelected.text = null
            binding.priceSeekBar.setValue(min, max)
        } else {
            val sb = StringBuilder()
            // Example: with max 2000, entry 4 gives "900-2000+元" and entry 2 gives "500-700元". The
            // "+" marks an upper bound equal to max.
            sb.append(selected.gtPrice).append("-").append(selected.ltPrice)
            if (selected.ltPrice == this.max) sb.append("+")
            sb.append("元")
            binding.tvPriceSelected.text = sb
            binding.priceSeekBar.setValue(selected.gtPrice, selected.ltPrice)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setPriceShowForSeek() {
        val s = binding.priceSeekBar.start
        val e = binding.priceSeekBar.end
        val sb = StringBuilder()
        sb.append(s).append("-").append(e)
        // Same format as the list label: start 300, end 2000 with max 2000 gives "300-2000+元".
        if (e == this.max) sb.append("+")
        sb.append("元")
        binding.tvPriceSelected.text = sb
        // Clearing the row selection makes confirm fall through to the seek bar values.
        adapter?.mSelected = null
    }

    /**
     * Reselects the unrestricted entry, so a following confirm reports null.
     */
    fun reset() {
        adapter?.mSelected = showList.firstOrNull()
        binding.tvPriceSelected.text = null
        binding.priceSeekBar.setValue(min, max)
    }

    fun confirm() {
        // The return inside apply leaves confirm, so the seek bar branch below runs only when no
        // row is selected.
        adapter?.mSelected?.apply {
            val callParam = if (id == 0) null else this
            selectedCallback.invoke(callParam)
            return
        }
        val s = binding.priceSeekBar.start
        val e = binding.priceSeekBar.end
        // Example: with min 0 and max 2000, a seek bar at 300–800 yields an entity with id -1, no
        // label, and bounds 300 and 800. A seek bar at 0–2000 yields null.
        val callParam = if (s == min && e == max) null else JDConsultantPriceFilterEntity(-1, null, s, e)
        selectedCallback.invoke(callParam)
    }

    /**
     * 适配器
     */
    class ConsultantPriceFilterAdapter(data: List<JDConsultantPriceFilterEntity>, defaultSelected: JDConsultantPriceFilterEntity?)
        : BaseQuickAdapter<JDConsultantPriceFilterEntity, BaseQuickViewBindingHolder2<JdConsultItemPopPriceFilterBinding>>(data) {
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BaseQuickViewBindingHolder2<JdConsultItemPopPriceFilterBinding> {
            return BaseQuickViewBindingHolder2(JdConsultItemPopPriceFilterBinding::inflate, parent)
        }

        /**
         * Each assignment redraws every row so the highlight follows the selection.
         */
        var mSelected: JDConsultantPriceFilterEntity? = defaultSelected
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onBindViewHolder(holder: BaseQuickViewBindingHolder2<JdConsultItemPopPriceFilterBinding>, position: Int, item: JDConsultantPriceFilterEntity?) {
            holder.binding.tvPrice.text = item?.show
            // Matching is by id, so a custom id -1 range highlights no row.
            if (mSelected?.id == item?.id) {
                holder.binding.tvPrice.typeface = Typeface.DEFAULT_BOLD
                // The selected row uses the unselected row's text colors in swapped order, plus a
                // distinct background.
                holder.binding.tvPrice.setSkinTextColor(0xfffafafa, 0xff171d33)
                holder.binding.root.setSkinBackgroundColor(0xff171d33, 0xfff5b9be)
            } else {
                holder.binding.tvPrice.typeface = Typeface.DEFAULT
                holder.binding.tvPrice.setSkinTextColor(0xff171d33, 0xfffafafa)
                holder.binding.root.setSkinBackgroundColor(0x0a000000, 0x1a999999)
            }
        }
    }
}
