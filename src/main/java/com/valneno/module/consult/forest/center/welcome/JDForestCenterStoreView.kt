/*
 * Store row view for a selector list that inflates its layout into itself, swaps its background
 * and status icon as its selected state changes, and shows the name and address of the assigned
 * store.
 */
package com.valneno.module.consult.forest.center.welcome

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valneno.module.consult.forest.center.bean.JDForestStoreInfo
import com.valneno.smileback.R
import kotlinx.android.synthetic.main.consult_item_forest_center_store.view.*

class JDForestCenterStoreView(context: Context) :
    ConstraintLayout(context) {

    init {
        // Attaching to this makes the inflated views its children, so the synthetic view lookups
        // below resolve against this view.
        LayoutInflater.from(context).inflate(R.layout.consult_item_forest_center_store, this, true)
    }

    // Both branches set the background and icon, so the look follows every selection change.
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            setBackgroundResource(R.drawable.bg_consult_forest_store_selector_selected)
            ivStatusIcon.setImageResource(R.drawable.consult_forest_store_selector_selected)
        } else {
            setBackgroundResource(R.drawable.bg_consult_forest_store_selector_normal)
            ivStatusIcon.setImageResource(R.drawable.consult_forest_store_selector_normal)
        }
    }

    var store: JDForestStoreInfo? = null
        set(value) {
            field = value
            // A null store clears both text views.
            tvStoreName.text = store?.storeName
            tvStoreAddress.text = store?.detailAddr
        }
}
