/*
 * Builds a price filter panel that pairs a list of preset ranges with a two-ended seek bar, and
 * the two controls are kept in step through the adapter's mDefaultSelected. Tapping a preset moves
 * the seek bar and fills the label. A seek change not flagged as from the user rewrites the label
 * from the bar and clears the preset selection. confirm then reports the selected preset, or else
 * the bar's range, and passes null whenever the result covers the whole min..max span. reset goes
 * back to the first preset.
 */
package com.valneno.smileback.consult.main.find.filterPop.price

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.consult.main.find.filterPop.IFilterPopView
import com.valneno.smileback.consult.main.find.view.JDConsultantPopupPriceProgress
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.skin.QMUISkinHelper

class JDConsultantPriceFilterView(
    context: Context,
    val min: Int,
    val max: Int,
    var defaultSelected: JDConsultantPriceFilterEntity?,
    val selectedCallback: (JDConsultantPriceFilterEntity?) -> Unit
) : QMUIConstraintLayout(context), IFilterPopView {

    /**
     * The list is built lazily from min and max, so the first and last presets stretch to the
     * bounds given to the constructor; for example, with max 2000 the last preset is 900..2000.
     */
    private val showList: List<JDConsultantPriceFilterEntity> by lazy {
        listOf(
            JDConsultantPriceFilterEntity(0, "不限", false, min, max),
            JDConsultantPriceFilterEntity(1, "500元以下", true, min, 500),
            JDConsultantPriceFilterEntity(2, "500-700元", true, 500, 700),
            JDConsultantPriceFilterEntity(3, "700-900元", true, 700, 900),
            JDConsultantPriceFilterEntity(4, "900元以上", true, 900, max)
        )
    }

    init {
        // The layout is inflated into this view before initViews runs, because every findViewById
        // call below depends on it.
        LayoutInflater.from(context).inflate(R.layout.jd_consult_pop_price_filter, this)
        initViews()
    }

    private var adapter: ConsultantPriceFilterAdapter? = null
    private fun initViews() {
        findViewById<JDConsultantPopupPriceProgress>(R.id.priceSeekBar).setRange(min, max)
        // A null default falls back to the first preset, id 0, which spans the full range.
        val initialDefaultSelected = defaultSelected ?: showList.firstOrNull()
        setSeekBarShowForListSelected(initialDefaultSelected)
        // The adapter keeps its own selection, seeded here, and the rest of the class reads and
        // writes that selection instead of defaultSelected.
        adapter = ConsultantPriceFilterAdapter(showList, initialDefaultSelected)
        adapter?.setOnItemClickListener { _, _, position ->
            val item = showList[position]
            // The adapter's setter redraws the list, so the highlight moves to the tapped row.
            adapter?.mDefaultSelected = item
            setSeekBarShowForListSelected(item)
        }
        findViewById<RecyclerView>(R.id.rvConsultPricePopList).adapter = adapter

        findViewById<JDConsultantPopupPriceProgress>(R.id.priceSeekBar).delegate = object :
            JDConsultantPopupPriceProgress.ConsultPopupPriceProgressDelegate {
            override fun onStartValueChanged(start: Int, fromUser: Boolean) {
                // Only changes that are not flagged as from the user refresh the label and drop
                // the preset selection.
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

        // When a skin is applied to the seek bar, onSkinChanged is called so the bar can restyle
        // itself.
        QMUISkinHelper.setSkinApplyListener(findViewById<JDConsultantPopupPriceProgress>(R.id.priceSeekBar)) { _, _, _ ->
            findViewById<JDConsultantPopupPriceProgress>(R.id.priceSeekBar).onSkinChanged()
        }
    }

    private fun setSeekBarShowForListSelected(defaultSelected: JDConsultantPriceFilterEntity?) {
        // Id 0 or null counts as no limit, so the label is cleared and the bar spans min..max.
        // Otherwise, with max 2000, preset 4 shows "900-2000+元".
        if (defaultSelected?.id != 0 && defaultSelected != null) {
            val priceString = StringBuilder().run {
                append(defaultSelected.gtPrice)
                append("-")
                append(defaultSelected.ltPrice)
                if (defaultSelected.ltPrice == max) {
                    append("+")
                }
                append("元")
            }
            findViewById<AppCompatTextView>(R.id.tvPriceSelected).text = priceString
            findViewById<JDConsultantPopupPriceProgress>(R.id.priceSeekBar).setValue(
                defaultSelected.gtPrice,
                defaultSelected.ltPrice
            )
        } else {
            findViewById<AppCompatTextView>(R.id.tvPriceSelected).text = null
            findViewById<JDConsultantPopupPriceProgress>(R.id.priceSeekBar).setValue(
                min,
                max
            )
        }
    }

    private fun setPriceShowForSeek() {
        val priceStart = findViewById<JDConsultantPopupPriceProgress>(R.id.priceSeekBar).start
        val priceEnd = findViewById<JDConsultantPopupPriceProgress>(R.id.priceSeekBar).end
        val priceString = StringBuilder().run {
            append(priceStart)
            append("-")
            append(priceEnd)
            // The "+" marks an open upper end, appended only when the end sits at max.
            if (priceEnd == max) {
                append("+")
            }
            append("元")
        }
        findViewById<AppCompatTextView>(R.id.tvPriceSelected).text = priceString
        // Clearing the preset here makes confirm read the seek bar instead of a list item.
        adapter?.mDefaultSelected = null
    }

    fun reset() {
        // Setting the first preset redraws the list, and the next two lines return the label and
        // bar to the full range.
        adapter?.mDefaultSelected = showList.firstOrNull()
        findViewById<AppCompatTextView>(R.id.tvPriceSelected).text = null
        findViewById<JDConsultantPopupPriceProgress>(R.id.priceSeekBar).setValue(min, max)
    }

    fun confirm() {
        val defaultSelectedProvider = adapter?.mDefaultSelected
        defaultSelectedProvider?.let {
            // A preset covering min..max, such as id 0, is reported as null, meaning no price
            // filter.
            if (it.gtPrice == min && it.ltPrice == max) {
                selectedCallback(null)
            } else {
                selectedCallback(it)
            }
        } ?: run {
            // No preset is selected, so the range comes from the seek bar's current ends.
            val priceStart = findViewById<JDConsultantPopupPriceProgress>(R.id.priceSeekBar).start
            val priceEnd = findViewById<JDConsultantPopupPriceProgress>(R.id.priceSeekBar).end
            if (priceStart == min && priceEnd == max) {
                selectedCallback(null)
            } else {
                // Id -1 and a null label mark a custom range that is not in showList.
                selectedCallback(
                    JDConsultantPriceFilterEntity(
                        -1,
                        null,
                        true,
                        priceStart,
                        priceEnd
                    )
                )
            }
        }
    }

    override fun getPopHeight(maxHeight: Int): Int {
        // The height always wraps the content, and maxHeight is ignored.
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * Lists the presets and highlights the row whose id matches mDefaultSelected.
     */
    class ConsultantPriceFilterAdapter(
        data: List<JDConsultantPriceFilterEntity>,
        defaultSelected: JDConsultantPriceFilterEntity?
    ) :
        BaseQuickAdapter<JDConsultantPriceFilterEntity, BaseViewHolder>(
            R.layout.jd_consult_item_pop_price_filter,
            data
        ) {
        /**
         * The setter calls notifyDataSetChanged, so each assignment redraws every row.
         */
        var mDefaultSelected: JDConsultantPriceFilterEntity? = defaultSelected
            set(value) {
                field = value
                notifyDataSetChanged()
            }


        override fun convert(helper: BaseViewHolder, item: JDConsultantPriceFilterEntity?) {
            helper.getView<AppCompatTextView>(R.id.tvPriceFilterListShow)?.let {
                it.text = item?.show
                // Rows are matched by id, not by instance, so a passed-in entity with the same id
                // still highlights its row.
                if (mDefaultSelected?.id == item?.id) {
                    it.typeface = Typeface.DEFAULT_BOLD
                    // A fixed light color is set first, and the skin attribute then applies the
                    // themed color.
                    it.setTextColor(ContextCompat.getColor(mContext, R.color.jd_skin_consultant_text_selected_light))
                    it.skin {
                        textColor(R.attr.jd_skin_consultant_text_selected)
                    }
                } else {
                    it.typeface = Typeface.DEFAULT
                    it.setTextColor(ContextCompat.getColor(mContext, R.color.jd_skin_consultant_text_normal_light))
                    it.skin {
                        textColor(R.attr.jd_skin_consultant_text_normal)
                    }
                }
            }
        }
    }
}
