/*
 * Hosts a horizontal list of subject cards backed by JDConsultantSpecialAdapter. setData replaces
 * the whole list and hides the view when there is nothing to show. onConsultantDataReady rebinds a
 * single card by position once that card's data is updated.
 */
package com.valneno.smileback.consult.main.said.view.special

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.valneno.smileback.R
import com.valneno.smileback.common.view.JDLinearLayoutManager
import com.valneno.smileback.common.view.JDRecyclerView
import com.valneno.smileback.consult.main.said.model.SubjectSingleBean
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

class JDConsultantSpecialView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null)
    : QMUIConstraintLayout(context, attributeSet) {

    /**
     * Created lazily, and first touched during init when it is attached to the RecyclerView.
     */
    private val mAdapter by lazy { JDConsultantSpecialAdapter() }

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_consultant_siad_view_special, this)

        findViewById<JDRecyclerView>(R.id.rvSaidSpecial).run {
            layoutManager = JDLinearLayoutManager.horizontalInstance(context)
            adapter = mAdapter
        }
    }

    fun setData(data: List<SubjectSingleBean>?) {
        if (data.isNullOrEmpty()) {
            visibility = View.GONE
            // The adapter is cleared as well as hidden, so old cards are not kept behind a gone
            // view.
            mAdapter.setNewData(null)
        } else {
            visibility = View.VISIBLE
            mAdapter.setNewData(data)
        }
    }

    fun onConsultantDataReady(index: Int) {
        // An index at or beyond the current item count is ignored rather than notified.
        if (index < mAdapter.itemCount)
            mAdapter.notifyItemChanged(index)
    }
}
