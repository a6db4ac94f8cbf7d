/*
 * Shows the expert's book info in a "books" row by copying the entry's books text into a single
 * text view.
 */
package com.valneno.module.consult.detail.platform.adapter

import com.valneno.module.consult.detail.bean.ExpertContentMultiEntity
import com.valneno.smileback.databinding.JdConsultPlatformExpertDetailBooksItemBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate

class JDPlatformExpertBooksDelegate(private val adapter: JDConsultPlatformExpertDetailAdapter) : BaseTypeDelegate<ExpertContentMultiEntity,
        JdConsultPlatformExpertDetailBooksItemBinding>() {

	override fun getItemType(): String {
		return "books"
	}

	/**
	 * Nothing to set up per holder, because the row has no clicks and all content comes from the
	 * bound entry.
	 */
	override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdConsultPlatformExpertDetailBooksItemBinding) {

	}

	override fun onBindViewHolder(holder: BindingViewHolder, binding: JdConsultPlatformExpertDetailBooksItemBinding, data: ExpertContentMultiEntity, position: Int) {
		// Reassigned on every bind, so a recycled holder never keeps an earlier entry's text.
		binding.tvBooksInfo.text = data.data.books
	}

}
