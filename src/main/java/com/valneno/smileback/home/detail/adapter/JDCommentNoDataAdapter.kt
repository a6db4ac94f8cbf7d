/*
 * Single-item adapter for the no-data layout whose Unit item needs no binding, so both hooks do
 * nothing.
 */
package com.valneno.smileback.home.detail.adapter

import com.valneno.smileback.databinding.JdHomeArticleItemNoDataBinding
import com.open.qskit.adapter.BaseSingleItemAdapter
import com.open.qskit.adapter.BindingViewHolder

class JDCommentNoDataAdapter @JvmOverloads constructor(data: Unit? = null) :
    BaseSingleItemAdapter<Unit, JdHomeArticleItemNoDataBinding>(data) {
    override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdHomeArticleItemNoDataBinding) {
    }

    override fun onBindViewHolder(holder: BindingViewHolder, binding: JdHomeArticleItemNoDataBinding, data: Unit, position: Int) {
    }
}
