/*
 * Shows the form's options as a single-choice list, each with its label and a selected or
 * unselected icon. A click clears the select flag on every item, sets it on the clicked one,
 * reports that item through onSelectItem and redraws the whole list. onBindViewHolder then picks
 * each icon from the updated flags.
 */
package com.valneno.module.listen.bytedance.adapter

import android.view.View
import com.valneno.module.listen.bytedance.model.JDListenFormListBean
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdListenFormSelectItemViewBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder

class JDListenFormSelectAdapter :
    BaseSingleTypeAdapter<JDListenFormListBean, JdListenFormSelectItemViewBinding>() {


    var onSelectItem: ((JDListenFormListBean) -> Unit)? = null

    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: JdListenFormSelectItemViewBinding
    ) {
        bindClick(holder) { _: View, data: JDListenFormListBean, _: Int ->

            items.forEach {
                // Clearing every flag first keeps at most one item selected.
                it.select = false
            }
            data.select = true
            onSelectItem?.invoke(data)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdListenFormSelectItemViewBinding,
        data: JDListenFormListBean,
        position: Int
    ) {
        // A null label is shown as empty text.
        binding.textSelectItem.text = data.label ?: ""
        binding.imgSelectItem.setImageResource(
            if (data.select == true) {
                R.drawable.jd_listen_form_selected
            } else {
                R.drawable.jd_listen_form_un_selected
            }
        )
    }


}
