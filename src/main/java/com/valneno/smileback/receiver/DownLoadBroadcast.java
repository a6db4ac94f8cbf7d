/*
 * Receives DownloadManager completion broadcasts and starts the APK install only when the finished
 * download's id matches the one recorded in the application object.
 */
package com.valneno.smileback.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.valneno.smileback.JDXLApplication;
import com.valneno.smileback.utils.JDXLAPPUtils;

public class DownLoadBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
       // A missing id extra yields -1, which the check below rejects even if the stored id is also
       // -1.
       long downID = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        switch (intent.getAction()) {
            case DownloadManager.ACTION_DOWNLOAD_COMPLETE:
                if(JDXLApplication.getInstance().getDownLoadID() == downID && downID != -1){
                    DownloadManager downManager = (DownloadManager)
                            JDXLApplication.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
                    // The Uri is null when the download did not finish successfully, so no install
                    // is attempted in that case.
                    Uri uri = downManager.getUriForDownloadedFile(downID);
                    if (uri != null) {
                        JDXLAPPUtils.installApk(context);//执行安装
                    }
                }
                break;
        }
    }
}
