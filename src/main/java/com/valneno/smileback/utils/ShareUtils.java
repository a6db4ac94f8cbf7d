package com.valneno.smileback.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class ShareUtils {


    /**
     * Sends one fixed URL, under the key Intent.EXTRA_HTML_TEXT, to one named activity of another
     * package. It goes through a system chooser titled 分享到.
     */
    public static void shareTest(Context context) {
        // 指定要启动的应用的包名和Activity全路径
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        Intent it = new Intent();
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        it.setAction(Intent.ACTION_SEND);// 一个activity表示intent-filter中配置的action名
        it.putExtra("android.intent.extra.HTML_TEXT", "https://www.app-site.example");
        it.setType("text/*");			//type的值是mime类型，比如我们分享文本：text/plain；分享图片：image/*；分享文本，同时也分享图片：text/plain,image/*,*/*
        it.setComponent(comp);
        context.startActivity(Intent.createChooser(it, "分享到..."));
    }
}
