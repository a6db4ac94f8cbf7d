/*
 * Runs a payment through one JDThirdPayFragment kept under a fixed tag in an activity's or a
 * parent fragment's FragmentManager. Both public overloads only choose the manager. The private
 * overload reuses the tagged fragment or adds one, starts the payment, and passes an end hook that
 * removes the fragment once the result has been delivered.
 */
package com.valneno.module.consult.pay.third_pay

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

class JDThirdPayUtil {

    private val TAG = "com.valneno.module.consult.pay.third_pay.JDConsultThirdPayUtil"

    fun startPay(activity: FragmentActivity, payInfo: JDThirdPayInfo, callback: JDThirdPayCallback) {
        startPay(activity.supportFragmentManager, payInfo, callback)
    }

    fun startPay(fragment: Fragment, payInfo: JDThirdPayInfo, callback: JDThirdPayCallback) {
        startPay(fragment.childFragmentManager, payInfo, callback)
    }

    private fun startPay(fragmentManager: FragmentManager, payInfo: JDThirdPayInfo, callback: JDThirdPayCallback) {
        // On a destroyed manager nothing starts and no callback is ever called.
        if (fragmentManager.isDestroyed) {
            return
        }
        val payFragment = (getPayFragment(fragmentManager))
        payFragment.startPay(payInfo, callback) {
            // The manager or fragment may be gone by the time the result arrives, so removal is
            // skipped in that case.
            if (!fragmentManager.isDestroyed && payFragment.isAdded) {
                fragmentManager.beginTransaction().remove(payFragment).commitNow()
            }
        }
    }

    private fun getPayFragment(fragmentManager: FragmentManager): JDThirdPayFragment {
        var fragment = findPayFragment(fragmentManager)
        if (fragment == null) {
            fragment = JDThirdPayFragment()
            // commitNow attaches the fragment right away, before startPay launches the payment
            // from it.
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow()
        }
        return fragment
    }

    private fun findPayFragment(fragmentManager: FragmentManager): JDThirdPayFragment? {
        val fragment = fragmentManager.findFragmentByTag(TAG)
        return fragment as? JDThirdPayFragment
    }
}
