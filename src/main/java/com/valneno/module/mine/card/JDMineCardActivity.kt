/*
 * Shows a balance and a two-page ViewPager2 of JDMineCardFragment pages tied to a tab layout.
 * onCreate styles the container, then initView sets up the top bar and status view, and initData
 * attaches the adapter and tabs with zero counts. The public showLoading, loadSuccess and loadFail
 * methods drive the status view. loadSuccess also fills the tab counts and the balance from a
 * JDMineCardData.
 */
package com.valneno.module.mine.card

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.databinding.JdMineCardActivityBinding
import com.open.qskit.R
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.kotlin.skin

class JDMineCardActivity : JDBaseActivity() {

    private val binding by lazyCreateBinding(JdMineCardActivityBinding::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNavShadow(null)
        // When container is null no background is applied; the colour comes from a skin attribute
        // rather than a fixed value.
        container?.skin {
            background(R.attr.qs_skin_color_background_white)
        }
        initView()
        initData()
    }

    override fun hasTopBar(): Boolean {
        return false
    }

    override fun isEnableSkin(): Boolean {
        return true
    }

    private fun initView() {
        // TopBar
        binding.topBar.post {
            binding.cardBalanceLayout.let { view ->
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = binding.topBar.measuredHeight
                view.layoutParams = params
            }
        }
        binding.topBar.setTitle("我的能量卡")
        val button = binding.topBar.addLeftBackImageButton()
        button.onClick {
            doOnBackPressed()
        }
        // StatusView
        binding.statusView.onClick {
            (binding.viewPager.adapter as PagerAdapter).findFragment(
                binding.viewPager.currentItem
            )?.let {
                (it as JDMineCardFragment).refresh()
            }
        }
    }

    private fun initData() {
        binding.viewPager.adapter = PagerAdapter(this)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.updateParentTabBuilder {
            setTabBackgroundColor(0xffffffff, 0xff171d33)
            setIndicatorColor(0xfff5b9be)
            setTypeface(Typeface.DEFAULT, Typeface.DEFAULT_BOLD)
            setTextColor(
                0xff808080,
                0xff191919,
                0xff999999,
                0xfffafafa
            )
        }
        // Both tabs show zero until loadSuccess supplies the real totals.
        updateTabTitle(0, 0)
    }

    private fun updateTabTitle(valid: Int, invalid: Int) {
        binding.tabLayout.notifyTabChanged {
            // Tabs are added in pager order, so the valid count labels position 0 and the invalid
            // count labels position 1.
            addTab(tabBuilder().setText("可用卡 ($valid)").build())
            addTab(tabBuilder().setText("不可用卡 ($invalid)").build())
        }
    }

    //region loading
    fun showLoading() {
        binding.statusView.showLoading()
    }

    fun loadSuccess(data: JDMineCardData) {
        binding.statusView.hideLoading()
        binding.topBar.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        updateTabTitle(data.validTotal, data.invalidTotal)
        binding.balanceView.text = FormatUtil.price(data.balance)
    }

    fun loadFail() {
        binding.statusView.showFail()
    }
    //endregion

    private class PagerAdapter(private val fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            // Position 0 passes false and position 1 passes true.
            return JDMineCardFragment.newInstance(
                position != 0
            )
        }

        fun findFragment(position: Int): Fragment? {
            // FragmentStateAdapter tags each fragment "f" plus its item id, which by default
            // equals the position, so page 1 is found as "f1".
            return fragmentActivity.supportFragmentManager.findFragmentByTag("f${getItemId(position)}")
        }
    }
}
