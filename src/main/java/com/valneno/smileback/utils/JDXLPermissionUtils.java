/*
 * Checks runtime permission state, asks the system for permissions, and sends the user to this
 * app's settings page when a permission stays missing. The methods fit one flow: check grants,
 * request with PERMISSION_REQUEST_CODE, read the returned results with hasAllPermissionsGranted
 * and, on denial, show the dialog whose settings button opens the app details screen.
 */
package com.valneno.smileback.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;

import com.valneno.smileback.R;

public class JDXLPermissionUtils {

    /**
     * Fixed code sent with every requestPermission call, so the activity's result callback can
     * tell these answers apart from other requests.
     */
    public static final int PERMISSION_REQUEST_CODE = 200;// 权限请求码
    public static final int PERMISSIONS_GRANTED = 0; // 权限授权
    public static final int PERMISSIONS_DENIED = 1; // 被拒绝标识码
    private static final String PACKAGE_URL_SCHEME = "package:"; // 方案


    /**
     * 判断单个权限是否已授予
     */
    public static boolean isPermissionNotLacked(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission)==PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 判断权限数组中是否有已授予的权限
     *
     * @param permissions 权限数组
     * @return true为至少有一个权限已授予 false 为全部未授予
     */
    public static boolean isPermissionsNotLacked(Context context, String... permissions) {
        // Stays false unless some permission is granted, so an empty list gives false and one
        // grant among many gives true; the loop stops at the first grant.
        boolean judge=false;
        for (String permission : permissions) {
            if (isPermissionNotLacked(context, permission)) {
                judge=true;
                break;
            }
        }
        return judge;
    }

    /**
     * Only PERMISSION_DENIED entries fail the check, so an empty results array counts as all
     * granted.
     */
    public static boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermission(Activity activity, String... permissions) {
        ActivityCompat.requestPermissions(activity, permissions, PERMISSION_REQUEST_CODE);
    }

    /**
     * 显示提示对话框，并提供手动开启权限按钮  跳转到应用详情去打开权限
     */
    public static void showMissingPermissionDialog(final Activity activity, String permission) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.permission_lack_dialog_title);

        // 拼接信息
        StringBuilder permissionName = new StringBuilder();
        permissionName.append("当前应用缺少\"");
        permissionName.append(permission);
        // The caller's permission string appears twice in the message, once naming what is missing
        // and once telling what to turn on in settings.
        permissionName.append("\"权限。\n请点击下方\"去设置\"打开\"");
        permissionName.append(permission);
        permissionName.append("\"权限");
        builder.setMessage(permissionName.toString());

        // 拒绝, 返回被拒绝标识码
        builder.setNegativeButton(R.string.permission_lack_dialog_close_btn, (dialog, which) -> activity.setResult(1));
        builder.setPositiveButton(R.string.permission_lack_dialog_setting_btn, (dialog, which) -> startAppSettings(activity));
        // The dialog is not cancelable, so back presses and outside taps do nothing and the user
        // must pick close or settings.
        builder.setCancelable(false);
        builder.show();
    }

    // 启动应用的设置
    private static void startAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a URI of package: followed by the app's package name, which the details-settings
        // action needs in order to open this app's page.
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + context.getPackageName()));
        context.startActivity(intent);
    }
}
