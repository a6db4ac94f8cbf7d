/*
 * Main list adapter that maps each item's indexType to a layout id, uses that id as the view type,
 * and builds the matching holder class for it. Binding passes through convert to the holder's own
 * convert, together with the row's context. Window attach and detach events reach the holder only
 * after the base adapter has handled them. An unknown indexType or a null item gets the empty row
 * layout and its holder.
 */
package com.valneno.module.listen.bytedance.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.valneno.module.listen.bytedance.model.JDListenBaseItem
import com.valneno.smileback.R

class JDListenForByteDanceMainAdapter(context: Context) :
    BaseQuickAdapter<JDListenBaseItem, JDListenByteDanceBaseItemView>(null) {

    /**
     * The view type is a layout resource id picked from indexType. A null item or unknown type
     * falls through to the empty row layout.
     */
    override fun getDefItemViewType(position: Int): Int {
        return when (getItem(position)?.indexType) {
            "center_setting" -> R.layout.jd_listen_for_byte_dance_type_center_view
            "top_card" -> R.layout.jd_listen_for_byte_dance_type_top_card_view
            "listen_list" -> R.layout.jd_listen_for_byte_dance_type_list_view
            else -> R.layout.jd_listen_none_item_view
        }
    }

    override fun convert(helper: JDListenByteDanceBaseItemView, item: JDListenBaseItem?) {
        // A null item binds nothing, so the row keeps whatever it showed before.
        val data = item ?: return
        helper.convert(helper.itemView.context, data)
    }

    override fun onCreateDefViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): JDListenByteDanceBaseItemView {
        return when (viewType) {
            R.layout.jd_listen_for_byte_dance_type_center_view -> {
                // The bar's layout has a merge root, so the view that holds it is the row.
                JDListenForByteDanceCenterSettingView(
                    com.valneno.module.listen.bytedance.view.JDListenForByteDanceCenterSettingView(
                        parent.context
                    )
                )
            }

            R.layout.jd_listen_for_byte_dance_type_list_view -> {
                JDListenForByteDanceListView(
                    createView(parent, R.layout.jd_listen_for_byte_dance_type_list_view)
                )
            }

            R.layout.jd_listen_for_byte_dance_type_top_card_view -> {
                JDListenForByteDanceTopCardView(
                    createView(parent, R.layout.jd_listen_for_byte_dance_type_top_card_view)
                )
            }

            else -> {
                // Unknown view types and the none layout both end here and get the none holder.
                JDListenNoneView(
                    createView(parent, R.layout.jd_listen_none_item_view)
                )
            }
        }
    }

    private fun createView(parent: ViewGroup, layoutId: Int): View {
        // attachToRoot is false, so the row gets layout params from the parent but is left for the
        // RecyclerView to attach.
        return LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    }

    override fun createBaseViewHolder(view: View): JDListenByteDanceBaseItemView {
        // Holders built here are of the base class, whose convert and window hooks do nothing.
        return JDListenByteDanceBaseItemView(view)
    }

    override fun onViewDetachedFromWindow(holder: JDListenByteDanceBaseItemView) {
        // The base adapter handles detach first, and only then does the holder's own hook run.
        super.onViewDetachedFromWindow(holder)
        holder.onViewDetachedFromWindow()
    }

    override fun onViewAttachedToWindow(holder: JDListenByteDanceBaseItemView) {
        super.onViewAttachedToWindow(holder)
        // This mirrors detach: the base adapter runs first, then the holder's hook.
        holder.onViewAttachedToWindow()
    }
}
