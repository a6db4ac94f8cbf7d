/*
 * Popup that filters by one filter item's values. The user edits a temporary selection and commits
 * it only on confirm. It shares state with the adapter through each value's selectedValue and
 * tempSelectedValue lists, which are changed in place. show() copies the committed selection into
 * the temporary one. Reset clears it through the adapter, and confirm copies it back before
 * dismissing with confirm set to true.
 */
package com.valneno.smileback.consult.filterList.popup

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.valneno.smileback.R
import com.valneno.smileback.consult.filterList.adapter.JDConsultWorryTypeAdapter
import com.valneno.smileback.consult.filterList.model.JDConsultFilterItem
import com.valneno.smileback.consult.filterList.model.JDConsultFilterValue
import com.open.qskit.extension.onClick

/**
 * Description: 困扰类型筛选弹框
 */
internal class JDConsultWorryTypePop(
    anchor: View,
    height: Int,
    private val fieldId: JDConsultFilterItem?,
    dismissCallback: ((isConfirm: Boolean) -> Unit)
) : JDConsultFilterPop(anchor, height, dismissCallback = dismissCallback) {

    override val viewID get() = R.layout.jd_consult_filter_worry_type_pop

    /**
     * Created on first access in init. A null fieldId gives the adapter a null list.
     */
    val adapter: JDConsultWorryTypeAdapter by lazy {
        JDConsultWorryTypeAdapter(fieldId?.values)
    }

    init {
        view.findViewById<RecyclerView>(R.id.rvWorryType).adapter = adapter
        view.findViewById<View>(R.id.vMask).onClick {
            callDismiss()
        }
        view.findViewById<AppCompatTextView>(R.id.tvReset).onClick {
            adapter.resetSelectedInfo()
        }
        view.findViewById<AppCompatTextView>(R.id.tvConfirm).onClick {
            // Values whose temporary list is null keep their committed selection unchanged.
            fieldId?.values?.forEach { value ->
                value.tempSelectedValue?.let { tempSelect ->
                    value.selectedValue ?: kotlin.run {
                        // Created only when missing, so later clear and addAll have a list to
                        // fill.
                        value.selectedValue = mutableListOf<JDConsultFilterValue>()
                    }
                    value.selectedValue?.clear()
                    value.selectedValue?.addAll(tempSelect)
                    // Emptied after copying; the next show() refills it from the committed
                    // selection.
                    tempSelect.clear()
                }
            }
            callDismiss(confirm = true)
        }

        setDismissViewClick(view.findViewById(R.id.vMask))
    }

    override fun show(): JDConsultFilterPop {
        //从筛选内容里面复制选择的内容到临时选中里
        fieldId?.values?.forEach { value ->
            value.tempSelectedValue?.clear()
            // A value without a committed selection keeps an emptied temporary list, so stale
            // picks are discarded.
            value.selectedValue?.let { select ->
                value.tempSelectedValue ?: kotlin.run {
                    value.tempSelectedValue = mutableListOf<JDConsultFilterValue>()
                }
                value.tempSelectedValue?.clear()
                value.tempSelectedValue?.addAll(select)
            }
        }
        // Every value's temporary list may have changed, so the whole list is rebound before
        // showing.
        adapter.notifyDataSetChanged()
        return super.show()
    }
}
