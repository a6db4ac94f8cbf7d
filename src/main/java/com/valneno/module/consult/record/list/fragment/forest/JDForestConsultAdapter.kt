/*
 * Renders the forest consultation records held in the view model's list as a multi-type list. Each
 * item's type field picks a string key, and the two delegates registered in init handle those
 * keys. Record rows show the expert, time, title and status, and open a detail route when tapped.
 * Items typed "footer" use the footer layout, which binds nothing.
 */
package com.valneno.module.consult.record.list.fragment.forest

import android.view.ViewGroup
import com.valneno.module.consult.record.list.bean.JDForestConsultData
import com.valneno.module.consult.record.list.vm.JDForestConsultVM
import com.valneno.smileback.databinding.JdForestConsultItemBinding
import com.valneno.smileback.databinding.JdMyConsultFooterBinding
import com.open.qskit.adapter.BaseMultiTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.router.navigation

class JDForestConsultAdapter(val vm: JDForestConsultVM) :
    BaseMultiTypeAdapter<JDForestConsultData.Time>(vm.list) {

    override fun getItemType(data: JDForestConsultData.Time, position: Int): String {
        // Only the exact string "footer" selects the footer layout; any other type value falls
        // through to "normal", so a record row is the default.
        if (data.type == "footer") return "footer"
        return "normal"
    }

    init {
        // These delegates report "normal" and "footer", the same two keys getItemType can return.
        addDelegate(RecordDelegate(this))
        addDelegate(FooterDelegate())
    }

    private class RecordDelegate(val adapter: JDForestConsultAdapter) :
        BaseTypeDelegate<JDForestConsultData.Time, JdForestConsultItemBinding>() {

        override fun getItemType(): String {
            return "normal"
        }

        override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdForestConsultItemBinding) {
            // The handler receives the bound item, so the route uses the tapped row's timeId:
            // timeId 42 navigates to /counselings/forest/42.
            bindClick(holder) { v, d, position ->
                v.navigation("/counselings/forest/${d.timeId}")
            }
        }

        /**
         * The top margin is set on every bind, in both branches, because views are reused: the
         * first row gets 20dp and every later row 10dp, so a view moved away from the top loses
         * the larger gap.
         */
        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: JdForestConsultItemBinding,
            data: JDForestConsultData.Time,
            position: Int
        ) {
            (binding.root.layoutParams as ViewGroup.MarginLayoutParams).topMargin = if (position == 0) {
                dp2px(20)
            } else {
                dp2px(10)
            }
            binding.tvTitle.text = data.typeDesc
            binding.tvTime.text = data.timeDesc
            binding.ivAvatar.loadImage(data.expertShowVo?.avatar)
            // A missing expert or missing fields become empty strings, so a null expert yields a
            // single space.
            binding.tvName.text = "${data.expertShowVo?.gradeName ?: ""} ${data.expertShowVo?.realname ?: ""}"
            binding.tvStatus.text = data.status
        }
    }

    /**
     * Both hooks are empty, so a footer row carries no data-driven content and no click.
     */
    private class FooterDelegate : BaseTypeDelegate<JDForestConsultData.Time, JdMyConsultFooterBinding>() {

        override fun getItemType(): String {
            return "footer"
        }

        override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdMyConsultFooterBinding) {

        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: JdMyConsultFooterBinding,
            data: JDForestConsultData.Time,
            position: Int
        ) {

        }
    }
}
