/*
 * Exposes home-screen reminders and new-user gift dialog calls as UiStateLiveData, with each
 * request run inside execute. Reminders come from the repository and resolve to at most one shown
 * item. The gift dialog calls go straight to ApiS endpoints.
 */
package com.valneno.module.home.main

import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.valneno.module.home.main.model.JDHomeMainReminderCouponData
import com.valneno.module.home.main.model.JDHomeMainReminderGiftData
import com.valneno.smileback.net.ApiS
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.getBoolean
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

class JDHomeMainViewModel : ViewModel() {

    private val repository = JDHomeMainRepository()

    /** Order: gift reminder > coupon reminder */
    fun reminder(): UiStateLiveData<Pair<JDHomeMainReminderGiftData?, JDHomeMainReminderCouponData?>> = execute {
        val gift = repository.giftReminder()

        // A gift bar takes priority, so the coupon request is made only when showBar is not true,
        // which includes a null gift.
        if (gift?.showBar == true) {
            return@execute Pair(gift, null)
        }

        val coupon = repository.couponReminder()

        // A coupon counts only when its htText is non-blank, so a null coupon falls through to
        // Pair(null, null).
        if (!coupon?.htText.isNullOrBlank()) {
            return@execute Pair(null, coupon)
        }

        Pair(null, null)
    }

    /** Gift card/banner reminder: Click close */
    fun closeGiftReminder(): UiStateLiveData<Unit> = execute { repository.closeGiftReminder() }

    /** Coupon reminder: Click close */
    fun closeCouponReminder(): UiStateLiveData<Unit> = execute { repository.closeCouponReminder() }

    /**
     * Get Gift Dialog: Check the dialog
     */
    fun giftCheckShow(): UiStateLiveData<Boolean> = execute {
        // The dialog is shown when the boolean read from the success field of the returned JSON
        // object is true.
        ApiS.get(
            url = "/jops/operation/v3/newUserGift/app/pop",
            valueType = JsonObject::class.java,
        ).data().getBoolean("success")
    }

    /**
     * Get Gift Dialog: Close the dialog
     */
    fun giftCloseDialog() {
        // The returned LiveData is discarded, so callers never see the result of the close
        // request.
        execute {
            ApiS.post(
                url = "/jops/operation/v3/newUserGift/app/close",
                valueType = Unit::class.java
            )
        }
    }

    /**
     * Get Gift Dialog: Get gift
     */
    fun giftReceived(course: Boolean): UiStateLiveData<JDResponse<Unit>> = execute {
        // A course value of true sends type 1, and false sends type 0.
        ApiS.post(
            url = "/jops/operation/v2/newUserGift/receiveGifts",
            valueType = Unit::class.java,
            params = mapOf("type" to if (course) 1 else 0)
        )
    }
}
