/*
 * Handles rows of type "more" in `JDConsultantCityFilterAdapter`. Binding leaves the layout as it
 * is. A click passes the view and adapter position to the adapter's `onClickMoreItem`, and nothing
 * happens if that callback is null.
 */
package com.valneno.module.consult.center.consultants.filter.city

import com.valneno.module.consult.search.model.JDConsultFilterValue
import com.valneno.smileback.databinding.JdConsultItemFilterCityMoreBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate

class JDConsultantCityFilterMoreDelegate(val adapter: JDConsultantCityFilterAdapter) : BaseTypeDelegate<JDConsultFilterValue, JdConsultItemFilterCityMoreBinding>() {

    /**
     * This key tells the multi-type adapter which delegate handles these rows.
     */
    override fun getItemType(): String {
        return "more"
    }

    override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdConsultItemFilterCityMoreBinding) {
        bindClick(holder) { v, _, position ->
            adapter.onClickMoreItem?.invoke(v, position)
        }
    }

    /**
     * Left empty, so every "more" row shows its layout exactly as inflated.
     */
    override fun onBindViewHolder(holder: BindingViewHolder, binding: JdConsultItemFilterCityMoreBinding, data: JDConsultFilterValue, position: Int) {

    }

}
