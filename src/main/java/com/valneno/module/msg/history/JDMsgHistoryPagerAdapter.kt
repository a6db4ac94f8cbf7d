/*
 * Feeds two fixed pages for one conversation id, which may be null. Position 0 builds
 * JDMsgHistoryAllFragment and every other position builds JDMsgHistoryImageFragment, and the
 * titles use the same split. The behavior flag passed to the superclass lets only the page on
 * screen reach the resumed state.
 */
package com.valneno.module.msg.history

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter
import com.blankj.utilcode.util.StringUtils
import com.valneno.module.msg.R

/**
 * The two history pages of one conversation, in tab order: all messages, then images.
 */
class JDMsgHistoryPagerAdapter(activity: FragmentActivity, private val conversationId: String?) :
    FragmentPagerAdapter(activity.supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = 2

    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            JDMsgHistoryAllFragment.newInstance(conversationId)
        } else {
            JDMsgHistoryImageFragment.newInstance(conversationId)
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return StringUtils.getString(if (position == 0) R.string.jd_msg_history_all else R.string.jd_msg_history_image)
    }
}
