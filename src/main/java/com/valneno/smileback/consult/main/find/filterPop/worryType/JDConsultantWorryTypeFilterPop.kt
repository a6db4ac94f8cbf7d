/*
 * Shows a filter popup with the worry-type values of one filter item and lets the user edit them
 * through a working copy. show() copies each value's selectedValue into tempSelectedValue and then
 * refreshes the adapter, which is built on those same value objects. The confirm button writes
 * tempSelectedValue back into selectedValue and empties it. Leaving any other way keeps
 * selectedValue as it was, so confirm is the only path here that commits. After layout, the
 * content area is clamped to the given height.
 */
package com.valneno.smileback.consult.main.find.filterPop.worryType

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.valneno.smileback.R
import com.valneno.smileback.consult.filterList.model.JDConsultFilterItem
import com.valneno.smileback.consult.filterList.model.JDConsultFilterValue
import com.valneno.smileback.consult.main.find.filterPop.JDConsultantFilterBasePop
import com.open.qskit.extension.onClick

class JDConsultantWorryTypeFilterPop(
    anchor: View,
    height: Int,
    private val fieldId: JDConsultFilterItem?,
    dismissCallback: (Boolean) -> Unit
) : JDConsultantFilterBasePop(
    anchor,
    height,
    dismissCallback = dismissCallback
) {

    /**
     * Lazy, so it is created on first use in init. It is built on the same value objects that show
     * and confirm copy between, and gets null values when fieldId is null.
     */
    val adapter: JDConsultantWorryTypeFilterAdapter by lazy {
        JDConsultantWorryTypeFilterAdapter(fieldId?.values)
    }

    override fun getViewID(): Int = R.layout.jd_consultant_pop_worry_type_filter

    init {

        view.findViewById<RecyclerView>(R.id.rvWorryType).adapter = adapter

        view.findViewById<View>(R.id.vMask).onClick {
            callDismiss()
        }

        view.findViewById<AppCompatTextView>(R.id.tvReset).onClick {
            adapter.resetSelectedInfo()
        }

        view.findViewById<AppCompatTextView>(R.id.tvConfirm).onClick {
            // Commit step: for each value, the temp list replaces selectedValue in place (creating
            // it if null) and is then cleared. Values with no temp list keep their selection.
            fieldId?.values?.let { list ->
                list.forEach {
                    it.tempSelectedValue?.also { temp ->
                        if (it.selectedValue == null) {
                            it.selectedValue = arrayListOf()
                        }
                        it.selectedValue?.apply {
                            this.clear()
                            this.addAll(temp)
                        }
                        temp.clear()
                    }
                }
            }
            callDismiss(true)
        }

        setDismissViewClick(view.findViewById(R.id.vMask))

        // Posted so the content has been measured first. A height of -2 is
        // LayoutParams.WRAP_CONTENT and is never clamped. For example, height 600 with content
        // measured at 900 shrinks the content to 600, while content measured at 400 stays as it
        // is.
        view.findViewById<ConstraintLayout>(R.id.content).post {
            if (height != -2) {
                with(view.findViewById<ConstraintLayout>(R.id.content)) {
                    if (height < this.height) {
                        val params = layoutParams
                        params.height = height
                        layoutParams = params
                    }
                }
            }
        }
    }

    override fun show(): JDConsultantFilterBasePop {

        fieldId?.values?.let { list ->
            list.forEach {
                it.selectedValue?.also { selectedList ->
                    if (it.tempSelectedValue == null) {
                        it.tempSelectedValue = arrayListOf()
                    }
                    it.tempSelectedValue?.apply {
                        this.clear()
                        this.addAll(selectedList)
                    }
                }
            }
        }
        adapter.notifyDataSetChanged()
        return super.show()
    }
}
