package com.valneno.smileback.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.valneno.smileback.JDXLApplication;

/**
 * Questions about the device's apps, and installing the app update the old update check
 * downloaded.
 */
public class JDXLAPPUtils {

    public static boolean isAppInstalled(String packageName) {
        try {
            JDXLApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the system installer on the finished download whose id JDXLApplication keeps. The
     * receivers call this only once DownloadManager has a file for that id.
     */
    public static void installApk(Context context) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri apk = downloadManager.getUriForDownloadedFile(JDXLApplication.getInstance().getDownLoadID());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(apk, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
