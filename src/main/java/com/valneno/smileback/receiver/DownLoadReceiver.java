/*
 * Handles the system download-complete broadcast. When the finished download's ID matches the one
 * stored on the application object and the download manager can still resolve a file for it, it
 * calls the APK install helper.
 */
package com.valneno.smileback.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.valneno.smileback.JDXLApplication;
import com.valneno.smileback.utils.JDXLAPPUtils;

public class DownLoadReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        long downID = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        // The -1 default from getLongExtra means the extra was missing. Broadcasts for any other
        // download are ignored because their ID differs from the stored one.
        if (intent.getAction() != null && intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE) && JDXLApplication.getInstance().getDownLoadID() == downID && downID !=-1) {
            //下载完成后，依据该ID获取已下载文件的Uri，存在则安装
            DownloadManager downloadManager = (DownloadManager) JDXLApplication.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
            Uri downloadUri = downloadManager.getUriForDownloadedFile(downID);
            // A null Uri means no file could be resolved for the ID, so nothing is installed. The
            // Uri is only checked here; installApk receives just the context.
            if (downloadUri != null) {
                JDXLAPPUtils.installApk(context);
            }
        }
    }
}
