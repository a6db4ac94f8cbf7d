/*
 * Shows one banner item whose images and aspect ratio come from a BannerEntity. setData turns an
 * entity without banners into null, so nothing is shown. The optional init block configures the
 * banner view once per view holder, and each bind pushes the ratio and the image list.
 */
package com.valneno.module.common.adapter

import com.valneno.module.common.databinding.JdCommonItemBannerBinding
import com.valneno.module.common.view.JDCommonBannerView
import com.open.qskit.adapter.BaseSingleItemAdapter
import com.open.qskit.adapter.BindingViewHolder

class JDCommonBannerAdapter(
    data: BannerEntity? = null,
    private val initBannerBlock: ((JDCommonBannerView) -> Unit)? = null
) : BaseSingleItemAdapter<JDCommonBannerAdapter.BannerEntity, JdCommonItemBannerBinding>(
    data
) {

    interface BannerEntity {

        fun bannerList(): List<JDCommonBannerView.ImageEntity>?

        fun bannerRatio(): String?

        fun bannerHRatio(): String?
    }

    override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdCommonItemBannerBinding) {
        // Runs once when the holder is created, not on every bind, so per-item settings belong in
        // onBindViewHolder.
        initBannerBlock?.invoke(binding.bannerView)
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdCommonItemBannerBinding,
        data: BannerEntity,
        position: Int
    ) {
        // bannerHRatio wins only when non-blank: " " or null falls back to bannerRatio.
        binding.bannerView.setHRatio(data.bannerHRatio()?.takeIf { it.isNotBlank() } ?: data.bannerRatio())
        binding.bannerView.setDatas(data.bannerList())
    }

    // An empty banner list hides the item
    override fun setData(data: BannerEntity?) {
        // The safe call makes a null entity or a null list count as empty too.
        if (data?.bannerList().isNullOrEmpty()) {
            super.setData(null)
        } else {
            super.setData(data)
        }
    }
}
