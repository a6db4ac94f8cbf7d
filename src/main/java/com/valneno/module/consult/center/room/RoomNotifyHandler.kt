package com.valneno.module.consult.center.room

import com.valneno.module.consult.center.room.bean.JDRoomNotifyInfo
import com.valneno.module.consult.center.room.dialog.JDConsultIntakeProgressDialog
import com.valneno.module.consult.center.room.dialog.JDConsultRoomCouponGetSheet
import kotlin.jvm.internal.Lambda

class RoomNotifyHandler(private val fragment: JDConsultRoomFragment) :
    Lambda(1),
    Function1<JDRoomNotifyInfo, Unit> {
    override operator fun invoke(info: JDRoomNotifyInfo) {
        // A null type drops the notice entirely: no dialog and no tracking.
        if (info.type != null) {
            when (info.type) {
                4 -> {
                    // Only one coupon sheet exists at a time, and a later type-4 notice updates
                    // the open one. closeCoupon runs only when a new sheet is shown.
                    fragment.context?.let { context ->
                        if (fragment.couponGetSheet == null) {
                            fragment.couponGetSheet = JDConsultRoomCouponGetSheet(
                                context,
                                info,
                                CouponSheetResultHandler(fragment, info),
                                CouponSheetDismissHandler(fragment)
                            )
                            fragment.couponGetSheet?.show()
                            fragment.vm.closeCoupon()
                        } else {
                            fragment.couponGetSheet?.updateInfo(info)
                        }
                    }
                }
                else -> {
                    // Every other non-null type opens the intake progress dialog, including types
                    // without a tracking name.
                    fragment.context?.let { context ->
                        JDConsultIntakeProgressDialog(
                            context,
                            info,
                            NotifyActionHandler
                        ).show()
                    }
                }
            }
            // 埋点
            val sectionTrackName = when (info.type) {
                1 -> "myroom_popup_01"
                2 -> "myroom_popup_02"
                3 -> "myroom_popup_03"
                4 -> "myroom_popup_04"
                else -> null
            }
            // Only types 1 to 4 send a ServerAction event. It is sent even when no context was
            // available and no dialog was shown.
            if (!sectionTrackName.isNullOrEmpty()) {
                fragment.trackHelper.trackEventClick(
                    "ServerAction",
                    SectionNameTrackHandler(sectionTrackName)
                )
            }
        }
    }
}
