/*
 * Shows a list of tool entries, each with a title and a `desc4` line, and hides every description
 * when `highScheduleCard` is set. `setNewData` stores that flag before refreshing, so the next
 * bind reads the new value. A click records two tracking events through the optional
 * `trackHelper`, then routes to the entry's link.
 */
package com.valneno.module.consult.center.ai.view.card

import android.view.View
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.center.ai.model.JDConsultMainAiTool
import com.valneno.smileback.databinding.JdConsultMainAiItemToolBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.router.QSRouters

class JDConsultAiToolsAdapter : BaseSingleTypeAdapter<JDConsultMainAiTool, JdConsultMainAiItemToolBinding>() {

    /**
     * Read only in `onBindViewHolder`, so a change takes effect only once rows are rebound.
     */
    private var highScheduleCard = false
    var trackHelper: JDConsultTrackHelper? = null

    @JvmOverloads
    fun setNewData(highScheduleCard: Boolean, data: List<JDConsultMainAiTool>? = null) {
        this.highScheduleCard = highScheduleCard
        // If the caller passes the same list instance as `items`, the rows are rebound directly so
        // they pick up the new flag. Any other list goes through `submitList`.
        if (data === items) {
            notifyDataSetChanged()
        } else {
            submitList(data)
        }
    }

    override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdConsultMainAiItemToolBinding) {
        // When `trackHelper` is null, both tracking calls are skipped, but navigation to
        // `data.link` still runs.
        bindClick(holder) { v, data, _ ->
            trackHelper?.trackButtonClick("my_tools") {
                put("content", data.title)
            }
            trackHelper?.trackSelfActionClick(v, data.title, data.link, "my_tools")
            QSRouters.build(v.context).navigation(data.link)
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, binding: JdConsultMainAiItemToolBinding, data: JDConsultMainAiTool, position: Int) {
        binding.textView.text = data.title
        binding.descView.text = data.desc4
        binding.descView.visibility = if (highScheduleCard) View.GONE else View.VISIBLE
    }

}
