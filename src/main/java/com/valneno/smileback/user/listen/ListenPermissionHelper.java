/*
 * Checks and requests the runtime permissions the listening feature needs, and shows the dialogs
 * around that request. getPermissions supplies one list that both hasPermission and
 * requestPermission use, so the check and the request always cover the same five permissions.
 * showRequestPermissionDialog ties the pieces together: its positive button runs the request and
 * re-checks with hasPermission. On failure it reports onDenied and opens
 * showPermissionSettingDialog, whose button leads to the system screen for this app.
 */
package com.valneno.smileback.user.listen;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.PermissionChecker;
import androidx.fragment.app.FragmentActivity;

import com.valneno.smileback.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class ListenPermissionHelper {
    private ListenPermissionHelper() {
    }

    /**
     * Builds a new array on each call, so a caller that changes its copy does not affect other
     * callers.
     */
    public static String[] getPermissions() {
        return new String[]{
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.PROCESS_OUTGOING_CALLS};
    }

    /**
     * Stops at the first permission that is not granted and returns true only when all five are
     * granted; any result other than PERMISSION_GRANTED, including a denial by app-ops, counts as
     * missing.
     */
    public static boolean hasPermission(Context activity) {
        boolean granted = true;
        for (String item : getPermissions()) {
            int result = PermissionChecker.checkSelfPermission(activity, item);
            if (result != PermissionChecker.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        return granted;
    }

    /**
     * Opens the system details screen of this app, addressed by a package: URI built from its own
     * package name, where the user can change permissions by hand.
     */
    private static void appSetting(Activity activity) {
        Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        localIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(localIntent);
    }

    /**
     * RxPermissions emits one Boolean for the whole array, true only when every requested
     * permission was granted, and next receives that value.
     */
    public static void requestPermission(final FragmentActivity activity, Consumer<Boolean> next) {
        new RxPermissions(activity).request(ListenPermissionHelper.getPermissions())
                .subscribe(next);
    }

    /**
     * Reports the outcome of showRequestPermissionDialog: onNext once all permissions are granted,
     * onDenied after cancel or a failed request.
     */
    public interface OnNextTask {
        void onNext();

        void onDenied();
    }

    /**
     * The dialog cannot be cancelled, and its only button has no listener, so pressing it just
     * dismisses the notice.
     */
    public static void showBackstagePopupDialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setMessage("免费热线服务需要开启后台弹出权限，否则无法正常使用，请确认开启后再连接热线志愿者。");
        builder.setPositiveButton(R.string.common_enter, null);
        builder.show();
    }

    /**
     * result only chooses which of the two messages is shown; they differ in their final clause.
     * The dialog cannot be cancelled, so it ends through one of its two buttons.
     */
    public static void showRequestPermissionDialog(final FragmentActivity activity, boolean result, final OnNextTask next) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        if (result) {
            builder.setMessage("免费热线服务需要开启应用的录音、电话及文件读写权限，否则无法正常使用，请开启后再上线。");
        } else {
            builder.setMessage("免费热线服务需要开启应用的录音、电话及文件读写权限，否则无法正常使用，请开启后再连接热线志愿者。");
        }
        builder.setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                next.onDenied();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.setPositiveButton("立即开启", (dialog, which) -> {
            ListenPermissionHelper.requestPermission(activity, new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) throws Exception {
                    // Both the request result and a fresh hasPermission check must pass; otherwise
                    // the caller gets onDenied first and the settings dialog appears after it.
                    if (granted && hasPermission(activity)) {
                        next.onNext();
                    } else {
                        next.onDenied();
                        ListenPermissionHelper.showPermissionSettingDialog(activity);
                    }
                }
            });
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });
        builder.show();
    }


    /**
     * Cancel just dismisses the dialog; the positive button sends the user to this app's settings
     * page through appSetting.
     */
    public static void showPermissionSettingDialog(final Activity activity) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setCancelable(false);
        dialog.setMessage("免费热线功能需要录音及电话权限，请进入应用系统设置>权限管理>录音/电话/文件，权限设置为允许");
        dialog.setNegativeButton(R.string.common_cancel, null);
        dialog.setPositiveButton(R.string.consult_location_settings, (di, i) -> {
            ListenPermissionHelper.appSetting(activity);
            SensorsDataAutoTrackHelper.trackDialog(di, i);
        });
        dialog.show();
    }
}
