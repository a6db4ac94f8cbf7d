/*
 * Hosts two web-based consultation lists in a ViewPager2 that the user switches only through a tab
 * placed in the top bar. Callers open it through the companion functions, which store the starting
 * page in the "index" extra. onViewCreated reads that extra, jumps the pager to it without
 * animation and selects the matching tab.
 */
package com.valneno.module.mine.consult

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.ActivityMyConsultBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.show
import com.open.qskit.router.QSRouterRequest
import androidx.viewpager2.adapter.FragmentStateAdapter

class JDMyConsultActivity : JDBaseActivity() {

    companion object {

        /**
         * Opens on page 0, the "/counselings" list.
         */
        fun counselings(request: QSRouterRequest) {
            start(request, 0)
        }

        /**
         * Opens on page 1, the "/counselings/forest/list" list.
         */
        fun forestCounselings(request: QSRouterRequest) {
            start(request, 1)
        }

        fun start(request: QSRouterRequest, index: Int) {
            val intent = Intent(request.context, JDMyConsultActivity::class.java)
            intent.putExtra("index", index)
            request.context.show(intent)
        }

    }

    private val binding by lazyCreateBinding(ActivityMyConsultBinding::class.java, this)

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        val tab = JDMyConsultTab(this)
        // Wrap-content width with full height keeps the tab as wide as its content and as tall as
        // the top bar.
        val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        tab.layoutParams = layoutParams
        topBar?.setCenterView(tab)
        tab.onSelectCallback = { binding.vpMyConsult.setCurrentItem(it, false) }
        // With swiping turned off, the page changes only through the tab callback set above.
        binding.vpMyConsult.isUserInputEnabled = false
        binding.vpMyConsult.adapter = PageAdapter(this)
        // Falls back to page 0 when the extra is missing.
        val index = intent.getIntExtra("index", 0)
        binding.vpMyConsult.setCurrentItem(index, false)
        tab.currentIndex = index
    }

    override fun setTitle(title: CharSequence?) {
        // The tab in the top bar takes the place of the title
    }

    override fun isNeedElevation(): Boolean {
        return false
    }

    class PageAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

        /**
         * Position 0 loads the counselings path, and any other position (only 1, since there are
         * two items) loads the forest list path.
         */
        override fun createFragment(position: Int): Fragment {
            return if (position == 0) JDMyConsultFragment.newInstance("/counselings") else JDMyConsultFragment.newInstance("/counselings/forest/list")
        }

        override fun getItemCount(): Int {
            return 2
        }

    }

}
