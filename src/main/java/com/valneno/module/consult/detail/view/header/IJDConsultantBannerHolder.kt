/*
 * Defines a base view holder for banner pages of expert head media; each subclass binds its item
 * through setData, which also receives a tracking helper.
 */
package com.valneno.module.consult.detail.view.header

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.detail.bean.ExpertHeadMedia

abstract class IJDConsultantBannerHolder(open val binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Sets match-parent layout params on the root so every banner page fills the whole
     * RecyclerView area.
     */
    init {
        binding.root.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    abstract fun setData(data: ExpertHeadMedia?, trackHelper: JDConsultTrackHelper)

}
