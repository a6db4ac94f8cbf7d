/*
 * Binds a home feed entry that carries science data into a header with a nested list. Each bind
 * finds the section's binding, reuses or installs the nested Adapter on its RecyclerView, and
 * hands it the entry's initList. The "more" and "change" buttons each log a click event first;
 * "more" then routes to the list page and "change" passes the bound data to
 * onScienceChangeListener. Each row of the nested Adapter shows a menu name, draws its divider
 * only below the first row, and on tap logs the name and routes by the row's objectId.
 */
package com.valneno.module.home.main.adapter.holder

import android.view.View
import androidx.core.view.isVisible
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.home.main.model.JDHomeMainScienceData
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdHomeMainItemScienceBinding
import com.valneno.smileback.databinding.JdHomeMainItemScienceTextBinding
import com.valneno.smileback.home.main.recommend.adapter.JDHomeRecommendRvAdapter
import com.valneno.smileback.home.main.recommend.adapter.holder.JDHomeRecommendBaseHolder
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDHomeMainScienceHolder(
    adapter: JDHomeRecommendRvAdapter,
    view: View,
) : JDHomeRecommendBaseHolder(adapter, view) {

    /**
     * JvmField exposes layoutId as a static field, so Java callers read it without going through
     * Companion.
     */
    companion object {
        @JvmField
        val layoutId = R.layout.jd_home_main_item_science
    }

    override fun convert(item: JDHomeMediaEntity?) {
        // Entries without scienceData are skipped, so the views keep whatever an earlier bind left
        // in them.
        item?.scienceData?.let { data ->
            val binding = findBinding(JdHomeMainItemScienceBinding::class.java, itemView)
            // The safe cast gives null when the RecyclerView has no adapter or one of another
            // type; only then is a new Adapter installed, so rebinding reuses one adapter.
            val listAdapter = binding.scienceRecyclerView.adapter as Adapter? ?: Adapter().also {
                binding.scienceRecyclerView.adapter = it
            }
            listAdapter.setNewData(data.initList)
            // Listeners are replaced on every bind, so each lambda captures the data of the entry
            // bound last.
            binding.moreView.onClick { view ->
                QSTrackerSensorsClick.trackButtonClick(view, "consultation_science_all")
                QSRouters.build(view.context).navigation("/uni/encyclopedia/list")
            }
            binding.changeView.onClick { view ->
                QSTrackerSensorsClick.trackButtonClick(view, "consultation_science_change")
                // When no listener is set, the tap is only tracked.
                adapter.onScienceChangeListener?.invoke(data)
            }
        }
    }

    class Adapter :
        BaseQuickAdapter<JDHomeMainScienceData.Item, BaseViewHolder>(R.layout.jd_home_main_item_science_text) {
        override fun convert(helper: BaseViewHolder, item: JDHomeMainScienceData.Item?) {
            // A null item returns early and leaves the row's views as they were.
            val nonnullItem = item ?: return
            val binding = findBinding(JdHomeMainItemScienceTextBinding::class.java, helper.itemView)
            binding.textView.text = nonnullItem.menuName
            // For positions 0, 1 and 2 the line is hidden, shown and shown, so only rows after the
            // first get a divider.
            binding.lineView.isVisible = helper.layoutPosition != 0
            binding.root.onClick { view ->
                QSTrackerSensorsClick.trackButtonClick(view, "consultation_science") {
                    put("content", nonnullItem.menuName)
                }
                val url = " /uni/encyclopedia?id=${nonnullItem.objectId}"
                QSRouters.build(view.context).navigation(url)
            }
        }
    }

}
