/*
 * Shows a psychological-health archive screen with two tabs in a ViewPager2 and a popup for
 * switching between the user's archives. The tab segment is bound to the pager, and the first
 * page's fragment gets the progressId that the activity holds when the adapter is built.
 * JDIntakeCenterMineViewModel's detailLiveData supplies the archive list. The selector row is
 * shown only when there is more than one archive and the first tab is current, and this is
 * rechecked on each data result and each page change. Picking an archive in the popup stores its
 * progressId and calls viewModel.detail again. The results come back through the same observer.
 */
package com.valneno.module.consult.archives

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
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.ActivityUtils
import com.valneno.module.consult.JDConsultSkinConfig
import com.valneno.module.consult.archives.viewmodel.JDConsultSafetyCodeHelper
import com.valneno.module.consult.archives.viewmodel.JDIntakeCenterMineViewModel
import com.valneno.module.consult.center.room.view.JDConsultCenterIndicator
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.ConsultActivityIntakeCenterMineBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.extension.sp2px
import com.open.qskit.router.QSRouterRequest
import com.open.qskit.router.QSRouters
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerByChildFragment
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups

class JDConsultArchivesActivity : JDBaseActivity(), QSScreenAutoTrackerByChildFragment {
    /**
     * Starts as the intent extra and is filled from data.currentArchive only while still null or
     * empty. It is replaced when a popup row is clicked. It marks the selected popup row and is
     * the argument passed to viewModel.detail.
     */
    var progressId: String? = null
    private val binding: ConsultActivityIntakeCenterMineBinding by lazyCreateBinding()
    /**
     * Tab order must match PageAdapter.fragments, because setupWithViewPager maps tab index to
     * pager position.
     */
    private val currentTabs = listOf("数据与档案", "成长足迹")

    private val viewModel: JDIntakeCenterMineViewModel by viewModels()
    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        progressId = intent.getStringExtra("progressId")
        setTitle("心理健康档案")
        // Swiping is disabled, so pages change only through tab taps.
        binding.viewPager.isUserInputEnabled = false
        binding.tabSegment.run {
            // The indicator is 22dp wide and 3dp high.
            setIndicator(JDConsultCenterIndicator(dp2px(22).toFloat(), dp2px(3).toFloat(), ContextCompat.getColor(context, R.color.jd_skin_consultant_tab_indicator)))
            updateParentTabBuilder {
                it.setColor(R.color.jd_skin_consultant_text_normal_light, R.color.jd_skin_consult_center_tab_select_light)
                it.setColorAttr(R.attr.jd_skin_consultant_text_normal, R.attr.jd_skin_consult_center_tab_select)
                // Tab text is 14sp when normal and 16sp when selected, and bold only when
                // selected.
                it.setTextSize(14.sp2px(), 16.sp2px())
                it.setTypeface(Typeface.DEFAULT, Typeface.DEFAULT_BOLD)
            }
            currentTabs.forEach { name ->
                addTab(
                    tabBuilder()
                        .setText(name)
                        .build(binding.root.context)
                )
            }
        }

        binding.tabSegment.setupWithViewPager(binding.viewPager)

        binding.viewPager.run {
            adapter = PageAdapter(this@JDConsultArchivesActivity)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Applies the same rule as the observer, but reads the current LiveData value.
                    // For example, with 3 archives the selector shows on tab 0 and is hidden after
                    // switching to tab 1.
                    binding.intakeSelect.visibility = if (
                        (viewModel.detailLiveData.value?.archives?.size ?: 0) > 1
                        && binding.viewPager.currentItem == 0
                    ) View.VISIBLE else View.GONE
                }
            })
        }
        // The label and the arrow both open the same popup.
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
            onSuccess { data ->
                if (progressId.isNullOrEmpty()) progressId = data.currentArchive?.progressId
                val archives = data.archives
                if (archives.isNullOrEmpty()) {
                    binding.intakeSelect.visibility = View.GONE
                } else {
                    binding.intakeSelect.visibility =
                        if (archives.size > 1 && binding.viewPager.currentItem == 0) View.VISIBLE else View.GONE
                }
            }
            // A failed load hides the selector, so the popup cannot be opened from it.
            onFail { binding.intakeSelect.visibility = View.GONE }
        }
    }

    /**
     * Holds the most recently shown popup so that a row click can dismiss it.
     */
    private var pop: QMUIPopup? = null

    private fun showSelectPop() {
        // Without loaded archives, no popup is built.
        val archives = viewModel.detailLiveData.value?.archives ?: return
        QMUILinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(0, dp2px(14), 0, dp2px(14))
            setBackgroundResource(R.color.jd_skin_background_white_light)
            skin {
                background(com.open.qskit.R.attr.qs_skin_color_background_white)
            }
            val layoutParams = LinearLayout.LayoutParams(
                dp2px(177), ViewGroup.LayoutParams.WRAP_CONTENT
            )
            archives.forEachIndexed { index, it ->
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.view_consult_assess_select_pop, null)
                view.findViewById<TextView>(R.id.name).text = it.serviceName
                view.findViewById<TextView>(R.id.time).text = it.buyTime
                view.findViewById<TextView>(R.id.type).apply {
                    text = it.assessmentTypeCn
                    // The type label is hidden when the archive has no assessment type text.
                    visibility = if (it.assessmentTypeCn.isNullOrEmpty()) View.GONE else {
                        View.VISIBLE
                    }
                }
                view.findViewById<View>(R.id.status_line).apply {
                    // INVISIBLE keeps the line's space so rows stay aligned. Only the row whose
                    // progressId equals the activity's current one shows the line.
                    visibility = if (it.progressId != progressId) View.INVISIBLE else {
                        View.VISIBLE
                    }
                }
                // Only rows after which another row follows get a divider. For example, with 3
                // archives, rows 0 and 1 get a divider and row 2 does not.
                view.findViewById<View>(R.id.divider).visibility =
                    if (index < archives.size - 1) View.VISIBLE else View.GONE
                view.onClick { _ ->
                    progressId = it.progressId.orEmpty()
                    pop?.dismiss()
                    refresh()
                }
                addView(view, layoutParams)
            }
            // The arrow turns 180 degrees while the popup is open and returns to 0 when the popup
            // is dismissed.
            binding.arrowAll.animate().rotation(180f)
            // The popup is shown below binding.allAssess with an arrow. Its offsets are 6dp when
            // it opens above the anchor and 10dp when it opens below.
            pop = QMUIPopups.popup(this@JDConsultArchivesActivity, dp2px(177))
                .animStyle(2)
                .preferredDirection(QMUIPopup.DIRECTION_BOTTOM)
                .arrowSize(dp2px(10), dp2px(6))
                .edgeProtection(0, 0, dp2px(20), 0)
                .arrow(true)
                .view(this)
                .skinManager(skinManager)
                .radius(dp2px(4))
                .offsetYIfTop(dp2px(6))
                .offsetYIfBottom(dp2px(10))
                .shadow(true)
                .shadowElevation(dp2px(3), 0.3f)
                .onDismiss {
                    binding.arrowAll.animate().rotation(0f)
                }
                .show(binding.allAssess)

        }
    }

    private fun refresh() {
        // The result arrives through the observer in registerLiveData, which updates progressId
        // and the selector visibility.
        viewModel.detail(progressId)
    }

    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> {
        return JDConsultSkinConfig::class.java
    }

    /**
     * It is an inner class so it can read the activity's progressId while building the first
     * fragment's arguments.
     */
    inner class PageAdapter(activity: JDBaseActivity) : FragmentStateAdapter(activity) {
        /**
         * Both fragments are created once, when the adapter is built, and createFragment returns
         * these same instances rather than new ones.
         */
        val fragments: Array<Fragment> = arrayOf(
            JDConsultRoomArchivesFragment().apply {
                arguments = Bundle().apply {
                    // The value is captured once here, so later popup picks do not change this
                    // bundle.
                    putString("progressId", progressId)
                }
            },
            JDConsultGrowthFootprintFragment()
        )

        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }

    override fun isNeedElevation(): Boolean {
        return false
    }

    companion object {
        /**
         * The intent is built and started inside the callback given to
         * JDConsultSafetyCodeHelper.call. It forwards the progressId and raw URL extras from the
         * request bundle.
         */
        fun router(request: QSRouterRequest) {
            JDConsultSafetyCodeHelper().call(request.context) {
                val intent = Intent(ActivityUtils.getTopActivity(), JDConsultArchivesActivity::class.java).apply {
                    putExtra("progressId", request.bundle.getString("progressId"))
                    putExtra(QSRouters.KEY_RAW_URL, request.bundle.getString(QSRouters.KEY_RAW_URL))
                }
                request.context.show(intent)
            }

        }
    }
}
