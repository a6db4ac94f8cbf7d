/*
 * Shows a bottom sheet with a horizontal tab strip of classifications above a ViewPager2 whose
 * pages each list one classification's tag names. Both adapters read the same `data` list, so tab
 * N and page N always describe the same GoodAtBean. Tabs and pages share the mutable
 * `currentTabIndex`, and only the pager callback writes it. A tab click moves the pager, and the
 * pager callback then updates the index, redraws the tabs and scrolls the strip.
 */
package com.valneno.module.consult.detail.dialog

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.consult.detail.bean.GoodAtBean
import com.valneno.smileback.databinding.ConsultDialogConsultantGoodAtNewBinding
import com.valneno.smileback.databinding.ConsultDialogConsultantGoodAtNewPageBinding
import com.valneno.smileback.databinding.ConsultDialogConsultantGoodAtNewTabBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.skin.view.QSSkinTextView

class JDConsultantGoodAtNewSheetDialog(
    context: Context,
    title: String,
    val data: List<GoodAtBean>
) : JDBaseBottomSheetDialog(context) {

    internal val viewBinding = ConsultDialogConsultantGoodAtNewBinding.inflate(LayoutInflater.from(context))

    private val tabAdapter = TabAdapter()

    private val pageAdapter = PageAdapter()

    /**
     * Index of the highlighted tab; it starts at 0 to match the pager's initial page.
     */
    private var currentTabIndex = 0

    init {
        useContextSkinManager()
        addContentView(viewBinding.root, 0.5F)
        setOutSideCancelable(true)
        setAllowDrag(false)
        viewBinding.tvTitle.text = title
        viewBinding.rvTabs.adapter = tabAdapter
        viewBinding.vpPage.adapter = pageAdapter
        viewBinding.vpPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The old index is saved before it is overwritten so that the scroll direction can
                // be worked out below.
                val lastIndex = currentTabIndex
                currentTabIndex = position
                // Every tab is rebound because the highlight depends on `currentTabIndex`, not on
                // item data, so both the old and the new tab must redraw.
                tabAdapter.notifyDataSetChanged()
                // Keep the neighbouring tab in the scroll direction visible
                if (currentTabIndex > lastIndex) {
                    // Example with 5 tabs: moving forward to 2 scrolls to tab 3, but moving to 4,
                    // the last tab, scrolls to 4 itself because tab 5 does not exist.
                    if (currentTabIndex == tabAdapter.itemCount - 1) {
                        viewBinding.rvTabs.scrollToPosition(currentTabIndex)
                    } else {
                        viewBinding.rvTabs.scrollToPosition(currentTabIndex + 1)
                    }
                } else {
                    // This branch also runs when the index did not change; moving back to 1
                    // scrolls to 0, and landing on 0 scrolls to 0.
                    if (currentTabIndex == 0) {
                        viewBinding.rvTabs.scrollToPosition(currentTabIndex)
                    } else {
                        viewBinding.rvTabs.scrollToPosition(currentTabIndex - 1)
                    }
                }
            }
        })
        viewBinding.tvCloseGoodAtSheet.onClick {
            dismiss()
        }
    }

    inner class TabAdapter :
        BaseSingleTypeAdapter<GoodAtBean, ConsultDialogConsultantGoodAtNewTabBinding>(data) {
        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ConsultDialogConsultantGoodAtNewTabBinding
        ) {
            // The click only moves the pager, with no animation; the resulting onPageSelected does
            // the highlighting, so tab state has a single writer.
            bindClick(holder) { _, _, index ->
                viewBinding.vpPage.setCurrentItem(index, false)
            }
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ConsultDialogConsultantGoodAtNewTabBinding,
            data: GoodAtBean,
            position: Int
        ) {
            (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // Only the first tab gets 5dp at the start and only the last gets 5dp at the end.
                // Inner tabs are reset to 0 because recycled holders may still carry edge margins.
                marginStart = if (position == 0) 5.dp2px() else 0.dp2px()
                marginEnd = if (position == itemCount - 1) 5.dp2px() else 0
            }
            // The selected tab is bold with its divider shown; the others are plain and have no
            // divider.
            if (currentTabIndex == position) {
                binding.name.setSkinTextColor(0xFF191919, 0xFFFAFAFA)
                binding.divider.visibility = View.VISIBLE
                binding.name.typeface = Typeface.DEFAULT_BOLD
            } else {
                binding.name.setSkinTextColor(0xFF7D7E80, 0xFF7D7E80)
                binding.divider.visibility = View.GONE
                binding.name.typeface = Typeface.DEFAULT
            }
            binding.name.text = data.classification
        }
    }

    /**
     * Supplies one page per GoodAtBean, at the same index as its tab.
     */
    inner class PageAdapter : RecyclerView.Adapter<PageHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
            return PageHolder(
                ConsultDialogConsultantGoodAtNewPageBinding.inflate(
                    LayoutInflater.from(this@JDConsultantGoodAtNewSheetDialog.context),
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            // Pages are recycled, so old tags are cleared first; without this, tags from earlier
            // bindings would pile up.
            holder.binding.floatLayout.removeAllViews()
            // A missing item or null `tagNames` leaves the page empty rather than failing.
            data.getOrNull(position)?.tagNames?.forEach {
                val textView = QSSkinTextView(this@JDConsultantGoodAtNewSheetDialog.context)
                textView.textSize = 12F
                textView.setSkinTextColor(0xFF191919, 0xFFFAFAFA)
                textView.text = it
                holder.binding.floatLayout.addView(textView)
            }
        }
    }

    class PageHolder(val binding: ConsultDialogConsultantGoodAtNewPageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // ViewPager2 requires each page to fill it in both dimensions, so the inflated root is
            // forced to MATCH_PARENT.
            binding.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
