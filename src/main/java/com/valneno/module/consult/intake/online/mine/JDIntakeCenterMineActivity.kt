/*
 * Shows a screen with two pages, one for the archives and one for the growth footprint, and lets
 * the user switch between archives from a popup list. The two pages sit in a ViewPager2 that
 * cannot be swiped and is driven by a tab segment. The chosen progressId comes from the launching
 * intent, or, when that is empty, from the current archive in the view model's detail LiveData.
 * The LiveData observer and the page-change callback apply the same rule: the archive selector
 * shows only when there is more than one archive and the first page is showing. Picking a row in
 * the popup stores its progressId and asks the view model for detail again.
 */
package com.valneno.module.consult.intake.online.mine

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.valneno.module.consult.JDConsultSkinConfig
import com.valneno.module.consult.center.room.view.JDConsultCenterIndicator
import com.valneno.module.consult.archives.JDConsultGrowthFootprintFragment
import com.valneno.module.consult.archives.JDConsultRoomArchivesFragment
import com.valneno.module.consult.archives.viewmodel.JDIntakeCenterMineViewModel
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.ConsultActivityIntakeCenterMineBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.extension.sp2px
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerByChildFragment
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups

class JDIntakeCenterMineActivity : JDBaseActivity(), QSScreenAutoTrackerByChildFragment {

    companion object {
        /**
         * A null progressId is still put under "progressId", so onViewCreated reads null and the
         * first successful load falls back to the current archive.
         */
        fun start(context: Context, progressId: String? = null) {
            context.show(Intent(context, JDIntakeCenterMineActivity::class.java).apply {
                putExtra("progressId", progressId)
            })
        }
    }

    val binding by lazyCreateBinding(ConsultActivityIntakeCenterMineBinding::class.java)

    var progressId: String? = null

    private var pop: QMUIPopup? = null

    /**
     * Tab order must match the fragment order in PageAdapter, because index 0 (archives) is the
     * page that may show the selector.
     */
    private val currentTabs = listOf("数据与档案", "成长足迹")

    private val viewModel by viewModels<JDIntakeCenterMineViewModel>()

    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig>? {
        return JDConsultSkinConfig::class.java
    }

    override fun isNeedElevation(): Boolean {
        return false
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // This is read before the adapter is created at the end of this method, so the archives
        // fragment receives the intent's id in its arguments.
        progressId = intent.getStringExtra("progressId")
        setTitle("心理健康档案")
        // Swiping is off, so pages change only through the tab segment.
        binding.viewPager.isUserInputEnabled = false
        binding.tabSegment.apply {
            setIndicator(
                JDConsultCenterIndicator(
                    indicatorWidth = dp2px(22).toFloat(),
                    indicatorHeight = dp2px(3).toFloat(),
                    indicatorColor = ContextCompat.getColor(
                        context,
                        R.color.jd_skin_consultant_tab_indicator
                    )
                )
            )
            // Each setter takes a pair of values, such as 14sp and 16sp text or default and bold
            // type, so a selected tab looks different from the others.
            updateParentTabBuilder {
                it.setColor(
                    R.color.jd_skin_consultant_text_normal_light,
                    R.color.jd_skin_consult_center_tab_select_light
                )
                it.setColorAttr(
                    R.attr.jd_skin_consultant_text_normal,
                    R.attr.jd_skin_consult_center_tab_select
                )
                it.setTextSize(sp2px(14), sp2px(16))
                it.setTypeface(Typeface.DEFAULT, Typeface.DEFAULT_BOLD)
            }
            currentTabs.forEach {
                addTab(tabBuilder().setText(it).build(binding.root.context))
            }
        }

        binding.tabSegment.setupWithViewPager(binding.viewPager)
        binding.viewPager.adapter = PageAdapter(this)

        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // A missing value counts as 0 archives. For example, with 3 archives the selector
                // shows on page 0 and hides on page 1.
                binding.intakeSelect.isVisible = (viewModel.detailLiveData.value?.archives?.size
                    ?: 0) > 1 && binding.viewPager.currentItem == 0
            }
        })

        // The label and the arrow open the same popup.
        binding.allAssess.onClick {
            showSelectPop()
        }
        binding.arrowAll.onClick {
            showSelectPop()
        }
        registerLiveData()
    }

    private fun registerLiveData() {
        viewModel.detailLiveData.observe(this) {
            // The id is filled only when it is empty, so an id from the intent or from a popup
            // pick survives later reloads.
            onSuccess { data ->

                if (progressId.isNullOrEmpty()) {
                    //第一次进来默认选中当前档案
                    progressId = data.currentArchive?.progressId
                }

                val archives = data.archives
                // A null or empty archive list hides the selector on either page.
                if (archives.isNullOrEmpty()) {
                    binding.intakeSelect.isVisible = false
                } else {
                    binding.intakeSelect.isVisible =
                        archives.size > 1 && binding.viewPager.currentItem == 0
                }
            }
            // A failed load hides the selector, so the popup cannot be opened from it.
            onFail {
                binding.intakeSelect.isVisible = false
            }
        }
    }

    private fun showSelectPop() {
        // If no detail has loaded, or it has no archives, nothing is shown.
        viewModel.detailLiveData.value?.archives?.let({ items ->
            val context = this@JDIntakeCenterMineActivity
            val layout = QMUILinearLayout(context)
            layout.apply {
                orientation = QMUILinearLayout.VERTICAL
                setPadding(0, dp2px(14), 0, dp2px(14))
                setBackgroundResource(R.color.jd_skin_background_white_light)

            }.skin {
                background(com.open.qskit.R.attr.qs_skin_color_background_white)
            }
            val layoutParams =
                LinearLayout.LayoutParams(dp2px(177), ViewGroup.LayoutParams.WRAP_CONTENT)

            // For each archive, one row is added with a 177dp width, the same as the popup width.
            items.forEachIndexed { index, entity ->
                val root = LayoutInflater.from(context)
                    .inflate(com.open.qskit.R.layout.text_view_with_line_height_from_style, null).apply {
                        findViewById<TextView>(com.open.qskit.R.id.mtrl_picker_text_input_range_start).text =
                            entity.serviceName
                        findViewById<TextView>(R.id.textWeekTips).text = entity.buyTime
                        findViewById<TextView>(R.id.tv_time_after).apply {
                            text = entity.assessmentTypeCn
                            isVisible =
                                !entity.assessmentTypeCn.isNullOrEmpty()
                        }
                        // INVISIBLE rather than GONE keeps the mark's space, so rows stay aligned
                        // whether or not they are the selected one.
                        findViewById<View>(R.id.statusConsultantList).run {
                            visibility =
                                if (entity.progressId == progressId) View.VISIBLE else View.INVISIBLE
                        }
                        // The divider shows on every row except the last. With 3 items, rows 0 and
                        // 1 get one.
                        findViewById<View>(R.id.displayLayout).isVisible =
                            index < items.size - 1
                        onClick {
                            // A null id becomes an empty string, which the observer treats as
                            // unset, so the next success selects the current archive again.
                            progressId = entity.progressId.orEmpty()
                            pop?.dismiss()
                            refresh()

                        }
                    }

                layout.addView(root, layoutParams)
            }

            // The arrow turns 180 degrees while the popup is open, and onDismiss turns it back to
            // 0.
            binding.arrowAll.animate().rotation(180f)
            pop = QMUIPopups.popup(context, dp2px(177))
                .animStyle(2)
                .preferredDirection(QMUIPopup.DIRECTION_BOTTOM)
                .arrowSize(dp2px(10), dp2px(6))
                .edgeProtection(0, 0, dp2px(20), 0)
                .arrow(true)
                .view(layout)
                .skinManager(skinManager)
                .radius(dp2px(4))
                .offsetYIfTop(dp2px(6))
                .offsetYIfBottom(dp2px(10))
                .shadow(true)
                .shadowElevation(dp2px(3), 0.3f)
                .onDismiss {
                    binding.arrowAll.animate().rotation(0f)
                }
            // The popup is anchored under the "all" label, with 20dp kept clear on the right edge.
            pop?.show(binding.allAssess)
        })
    }

    /**
     * The result of the reload comes back through the detailLiveData observer, which updates the
     * selector.
     */
    private fun refresh() {
        viewModel.detail(progressId)
    }

    /**
     * Both fragments are built once, when the adapter is constructed. The archives fragment copies
     * progressId into its arguments at that moment, so later popup picks do not change those
     * arguments.
     */
    inner class PageAdapter(activity: JDBaseActivity) :
        FragmentStateAdapter(activity) {
        val fragments = arrayOf<Fragment>(
            JDConsultRoomArchivesFragment().apply {
                arguments = Bundle().apply {
                    putString("progressId", progressId)
                }
            },
            JDConsultGrowthFootprintFragment()
        )

        override fun getItemCount(): Int {
            return fragments.size
        }

        /**
         * The position indexes the fixed array directly, so only positions 0 and 1 are valid.
         */
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

    }
}
