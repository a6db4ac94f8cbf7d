/*
 * Price filter popup content where the user picks a preset range from a list or moves a two-ended
 * seek bar between min and max. The selection lives in the adapter's mDefaultSelected. A list tap
 * sets it and moves the seek bar, while a seek bar change not flagged as from the user clears it
 * and shows the bar's own range. confirm reads that selection, or the bar's ends when it is null,
 * and reports null when the result spans all of min..max. reset restores the unlimited preset.
 */
package com.valneno.module.consult.center.consultants.filterPop.price

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valneno.module.consult.center.consultants.filterPop.IFilterPopView
import com.valneno.module.consult.center.consultants.view.JDConsultantPopupPriceProgress
import com.valneno.smileback.databinding.JdConsultItemPopPriceFilterBinding
import com.valneno.smileback.databinding.JdConsultPopPriceFilterBinding
import com.open.qskit.extension.BaseQuickViewBindingHolder2
import com.open.qskit.skin.view.QSSkinConstraintLayout

class JDConsultantPriceFilterView(context: Context,
                                  val min: Int,
                                  val max: Int,
                                  var defaultSelected: JDConsultantPriceFilterEntity?,
                                  val selectedCallback: (JDConsultantPriceFilterEntity?) -> Unit)
    : QSSkinConstraintLayout(context), IFilterPopView {

    private var adapter: ConsultantPriceFilterAdapter? = null
    private val binding = JdConsultPopPriceFilterBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Preset ranges. Id 0 spans min..max and means no limit. The open-ended ends of ids 1 and 4
     * fall back to min and max; with max 2000, id 4 covers 900..2000.
     */
    private val showList by lazy {
        listOf(
                JDConsultantPriceFilterEntity(id = 0, show = "不限", need = false, gtPrice = min, ltPrice = max),
                JDConsultantPriceFilterEntity(id = 1, show = "500元以下", need = true, gtPrice = min, ltPrice = 500),
                JDConsultantPriceFilterEntity(id = 2, show = "500-700元", need = true, gtPrice = 500, ltPrice = 700),
                JDConsultantPriceFilterEntity(id = 3, show = "700-900元", need = true, gtPrice = 700, ltPrice = 900),
                JDConsultantPriceFilterEntity(id = 4, show = "900元以上", need = true, gtPrice = 900, ltPrice = max)
        )
    }

    init {
        initViews()
    }

    @SuppressLint("SetTextI18n")
    private fun initViews() {
        // The range is set before any setValue call so the values the presets push onto the bar
        // lie within it.
        binding.priceSeekBar.setRange(min, max)

        // With no default given, the first preset (id 0, unlimited) is highlighted.
        val defaultSelectedInner = defaultSelected ?: showList.firstOrNull()

        // 设置seek信息
        setSeekBarShowForListSelected(defaultSelectedInner)

        adapter = ConsultantPriceFilterAdapter(showList, defaultSelectedInner).also { adapter ->
            adapter.setOnItemClickListener { _, _, position ->
                val bean = showList[position]
                // Assigning this redraws the list so the bold row follows the tap, then the bar
                // and label are moved to the preset.
                adapter.mDefaultSelected = bean
                setSeekBarShowForListSelected(bean)
            }
        }
        binding.rvConsultPricePopList.adapter = adapter

        // Only changes reported with fromUser false reach setPriceShowForSeek; changes flagged as
        // from the user are ignored here.
        binding.priceSeekBar.delegate = object : JDConsultantPopupPriceProgress.ConsultPopupPriceProgressDelegate {
            override fun onStartValueChanged(start: Int, fromUser: Boolean) {
                if (!fromUser) {
                    setPriceShowForSeek()
                }
            }

            override fun onEndValueChanged(end: Int, fromUser: Boolean) {
                if (!fromUser) {
                    setPriceShowForSeek()
                }
            }
        }
    }

    /**
     * A null or id 0 entry clears the label and widens the bar to min..max. Any other preset is
     * labelled gtPrice-ltPrice plus "元", with "+" when ltPrice equals max. So id 3 shows
     * "700-900元", and id 4 with max 2000 shows "900-2000+元".
     */
    private fun setSeekBarShowForListSelected(seekBarSelect: JDConsultantPriceFilterEntity?) {

        // 不需要确定，则不需要过滤
        if (seekBarSelect == null || seekBarSelect.id == 0) {
            binding.tvPriceSelected.text = null
            binding.priceSeekBar.setValue(min, max)
        } else {
            // tvPriceSelected
            val priceText = buildString {
                append(seekBarSelect.gtPrice)
                append("-")
                append(seekBarSelect.ltPrice)
                if (seekBarSelect.ltPrice == max) {
                    append("+")
                }
                append("元")
            }
            binding.tvPriceSelected.text = priceText

            binding.priceSeekBar.setValue(seekBarSelect.gtPrice, seekBarSelect.ltPrice)
        }
    }

    private fun setPriceShowForSeek() {
        // The label is built from the bar's current ends, using the same "+" rule for max as the
        // preset label.
        val minPrice = binding.priceSeekBar.start
        val maxPrice = binding.priceSeekBar.end
        // tvPriceSelected
        val priceText = buildString {
            append(minPrice)
            append("-")
            append(maxPrice)
            if (maxPrice == max) {
                append("+")
            }
            append("元")
        }

        binding.tvPriceSelected.text = priceText

        // Clearing the selection un-bolds every row and makes confirm fall back to the bar's start
        // and end.
        adapter?.mDefaultSelected = null
    }

    /**
     * 重置
     */
    fun reset() {
        // Assigning the first preset redraws the list with the unlimited row bold.
        adapter?.mDefaultSelected = showList.firstOrNull()
        binding.tvPriceSelected.text = null
        binding.priceSeekBar.setValue(min, max)
    }

    /**
     * 确定
     */
    fun confirm() {
        val selected = adapter?.mDefaultSelected
        if (selected != null) {
            // A preset covering the full min..max range is reported as null. Id 0 always matches,
            // and so would id 1 if max were 500.
            if (selected.gtPrice == min && selected.ltPrice == max) {
                selectedCallback.invoke(null)
            } else {
                selectedCallback.invoke(selected)
            }
        } else {
            val maxPrice = binding.priceSeekBar.end
            val minPrice = binding.priceSeekBar.start
            if (minPrice == min && maxPrice == max) {
                selectedCallback.invoke(null)
            } else {
                // A custom bar range gets id -1 and no show text, so it matches none of the
                // presets' ids.
                val call = JDConsultantPriceFilterEntity(id = -1, show = null, need = true, gtPrice = minPrice, ltPrice = maxPrice)
                selectedCallback.invoke(call)
            }
        }
    }

    class ConsultantPriceFilterAdapter(data: List<JDConsultantPriceFilterEntity>, defaultSelected: JDConsultantPriceFilterEntity?) :
            BaseQuickAdapter<JDConsultantPriceFilterEntity, BaseQuickViewBindingHolder2<JdConsultItemPopPriceFilterBinding>>(data) {

        /**
         * Every assignment calls notifyDataSetChanged, which rebinds all rows so only the row with
         * a matching id is bold.
         */
        var mDefaultSelected: JDConsultantPriceFilterEntity? = defaultSelected
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onBindViewHolder(holder: BaseQuickViewBindingHolder2<JdConsultItemPopPriceFilterBinding>, position: Int, item: JDConsultantPriceFilterEntity?) {
            with(holder) {
                binding.tvPrice.apply {
                    text = item?.show
                    // Rows are matched by id, not by object. When the selection is null, no row
                    // matches, because every preset id is non-null.
                    if (mDefaultSelected?.id == item?.id) {
                        typeface = Typeface.DEFAULT_BOLD
                        setSkinTextColor(0xFF171D33L, 0xFFF5B9BEL)
                    } else {
                        typeface = Typeface.DEFAULT
                        setSkinTextColor(0xFF7D7E82L, 0xFF7D7E82L)
                    }
                }
            }
        }

        /**
         * Each holder inflates its own row binding into the parent without attaching it.
         */
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BaseQuickViewBindingHolder2<JdConsultItemPopPriceFilterBinding> =
                BaseQuickViewBindingHolder2({ layoutInflater, parent1: ViewGroup?, attachToParent -> JdConsultItemPopPriceFilterBinding.inflate(layoutInflater, parent1, attachToParent) }, parent)

    }

    /**
     * The requested maxHeight is ignored, and the popup always wraps its content.
     */
    override fun getPopHeight(maxHeight: Int): Int = ViewGroup.LayoutParams.WRAP_CONTENT
}
