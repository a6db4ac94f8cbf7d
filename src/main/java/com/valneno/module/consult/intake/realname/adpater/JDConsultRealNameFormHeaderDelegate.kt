/*
 * Delegate for "header" items that sets each section title, its hint text and an input hint. The
 * top margin depends on where the header sits in the list.
 */
package com.valneno.module.consult.intake.realname.adpater

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.valneno.module.consult.intake.realname.bean.JDIntakeRealNameFormVo
import com.valneno.smileback.databinding.JdConsultRealNameFormHeaderBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.dp2px

class JDConsultRealNameFormHeaderDelegate :
    BaseTypeDelegate<JDIntakeRealNameFormVo, JdConsultRealNameFormHeaderBinding>() {

    override fun getItemType(): String {
        return "header"
    }

    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultRealNameFormHeaderBinding
    ) {
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultRealNameFormHeaderBinding,
        data: JDIntakeRealNameFormVo,
        position: Int
    ) {
        // updateLayoutParams casts the root's params to MarginLayoutParams, so the parent must
        // supply that type or the cast throws.
        binding.root.apply {
            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // Position 0 gets 20dp and any later header gets 40dp, for example position 3
                // gives 40dp. Both branches are set on every bind so a recycled view never keeps
                // an old margin.
                topMargin = if (position == 0) {
                    20.dp2px()
                } else {
                    40.dp2px()
                }
            }
        }
        // GONE rather than INVISIBLE, so read-only headers leave no empty gap where the input hint
        // would be.
        binding.inputHint.visibility = if (data.editable) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.tvTitle.text = data.title
        binding.tvHint.text = data.placeHolder
    }
}
