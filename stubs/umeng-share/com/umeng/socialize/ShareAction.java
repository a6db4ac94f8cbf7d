// Stand-in for Umeng Share ShareAction (not served): hands the media to the platform's own app with an
// ACTION_SEND intent (text, or an image through the configured FileProvider). The listener gets onStart,
// then onResult once the app took the intent, or onError when the app is missing or the media unusable.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;

import java.io.File;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private BaseMediaObject media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public void share() {
        if (callback != null) callback.onStart(platform);
        try {
            if (!PlatformConfig.isConfigured(platform)) {
                throw new IllegalStateException(platform + " is not configured in PlatformConfig");
            }
            if (media == null) throw new IllegalStateException("nothing to share");
            activity.startActivity(buildIntent());
            // Called as soon as startActivity returns, before anything is shared; the Umeng SDK
            // calls onResult only after the platform reports success, and this stub never calls
            // onCancel.
            if (callback != null) callback.onResult(platform);
        } catch (Exception e) {
            if (callback != null) callback.onError(platform, e);
        }
    }

    private Intent buildIntent() throws Exception {
        // Hands the share to the platform app by package name rather than through the platform's
        // SDK; if that app is missing, startActivity throws and the listener gets onError.
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(packageOf(platform));
        if (media instanceof UMImage) {
            File file = ((UMImage) media).asFile(activity);
            if (file != null) {
                String authority = PlatformConfig.fileProvider(platform);
                if (authority == null) throw new IllegalStateException("no FileProvider set for " + platform);
                Uri uri = FileProvider.getUriForFile(activity, authority, file);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                return intent;
            }
        }
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{media.getTitle(), media.getDescription(), media.toUrl()}) {
            if (TextUtils.isEmpty(part)) continue;
            if (text.length() > 0) text.append('\n');
            text.append(part);
        }
        if (text.length() == 0) throw new IllegalStateException("nothing to share");
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, media.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        return intent;
    }

    private static String packageOf(SHARE_MEDIA platform) {
        switch (platform) {
            case QQ:
                return "com.tencent.mobileqq";
            case SINA:
                return "com.sina.weibo";
            default:
                return "com.tencent.mm";
        }
    }
}
