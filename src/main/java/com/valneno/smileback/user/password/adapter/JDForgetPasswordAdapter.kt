package com.valneno.smileback.user.password.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.valneno.smileback.user.password.fragment.JDForgetPasswordFragment

/**
 * Two pages: the phone form at 0, the e-mail form at 1. Both get the account, area code, open type
 * and utm values the screen was opened with.
 */
class JDForgetPasswordAdapter(
    activity: FragmentActivity,
    private val account: String?,
    private val areaCode: String?,
    private val openType: String?,
    private val utmSource: String?,
    private val utmMedium: String?,
    private val utmCampaign: String?,
    private val utmContent: String?,
    private val utmTerm: String?,
    private val jdxlUtmSource: String?,
    private val jdxlUtmMedium: String?,
    private val jdxlUtmCampaign: String?,
    private val jdxlUtmContent: String?,
    private val jdxlUtmTerm: String?
) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        return JDForgetPasswordFragment.newInstance(
            position == 0, account, areaCode, openType,
            utmSource, utmMedium, utmCampaign, utmContent, utmTerm,
            jdxlUtmSource, jdxlUtmMedium, jdxlUtmCampaign, jdxlUtmContent, jdxlUtmTerm
        )
    }

    override fun getItemCount(): Int = 2
}
