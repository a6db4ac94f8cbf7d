/*
 * Reports whether the device is in a phone call, answering false when READ_PHONE_STATE is not
 * granted or when the lookup throws.
 */
package com.valneno.smileback.user.listen.utils;

import android.Manifest;
import android.content.Context;
import android.telecom.TelecomManager;

import com.open.qskit.utils.JDPermissionsUtils;

public class CallUtil {

    /**
     * Private constructor; the class offers only static methods.
     */
    private CallUtil() {

    }

    public static boolean phoneIsInUse(Context context) {
        try {
            TelecomManager manager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            final String[] permissions = {
                    Manifest.permission.READ_PHONE_STATE,
            };
            // TelecomManager.isInCall needs READ_PHONE_STATE, so the permission is checked first,
            // and a missing permission reads as not in use.
            boolean havePermission = JDPermissionsUtils.INSTANCE.checkHasPermissions(context, permissions);
            if(havePermission){
                return manager.isInCall();
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

}
