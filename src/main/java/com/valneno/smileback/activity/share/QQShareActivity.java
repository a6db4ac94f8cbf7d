/*
 * Shares a ShareBean to QQ through the Tencent SDK from a screen with no title bar. createIntent
 * stores the bean in a static field, and onCreate then shows a progress dialog, creates the SDK
 * instance and picks a path. If QQ is not installed, or the bean is missing, the screen finishes
 * with a toast. An image bean needs a bitmap and storage permission; the bitmap is cached to a
 * local file, and that path is shared. Any other bean is shared as a link card with title,
 * summary, target URL and image URL. ShareListener handles the outcome: it deletes the cached
 * image for image shares, reports the result, posts ShareSuccessEvent on success and finishes.
 */
package com.valneno.smileback.activity.share;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.Window;

import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.JDXLConstant;
import com.valneno.smileback.R;
import com.valneno.smileback.base.branchl.BaseBranchLActivity;
import com.valneno.smileback.bean.share.ShareBean;
import com.valneno.smileback.event.ShareSuccessEvent;
import com.valneno.smileback.sensors.SensorsUtils;
import com.valneno.smileback.utils.JDXLImageUtils;
import com.valneno.smileback.utils.JDXLPackageUtils;
import com.valneno.smileback.utils.JDXLPermissionUtils;
import com.valneno.smileback.utils.JDXLStringUtils;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class QQShareActivity extends BaseBranchLActivity {

    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    private static final String DEFAULT_SHARE_ICON = "http://share-img.example/uploads/default-icon.jpg";
    /**
     * Passes the bean from createIntent to this instance outside the Intent; it must be set before
     * the activity starts, and onDestroy clears it.
     */
    private static ShareBean shareBean;

    private Tencent mTencent;
    private ShareListener mListener;

    /**
     * Path of the cached bitmap, set only by shareOnlyImageToQQ and read by deleteCache.
     */
    private String cacheImage;

    private boolean isGoSetting = false; // 是否去设置权限了

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before super.onCreate adds any content, otherwise
        // Android throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        showProgressDialog(this, null, null, true);
        // Must come before getIntentData, since every share path uses mTencent.
        preShare();
        getIntentData();
    }

    private void preShare() {
        mTencent = Tencent.createInstance(QQ_APP_ID, getApplicationContext());
        mListener = new ShareListener();
    }

    private void getIntentData() {
        if (shareBean != null) {
            shareToQQ();
        } else {
            JDXLToastUtils.showShortToast("数据有误，分享失败");
            finish();
        }
    }

    private void shareToQQ() {
        if (!JDXLPackageUtils.isQQClientAvailable(getApplicationContext())) {
            JDXLToastUtils.showShortToast("需要先安装QQ哟");
            finish();
        } else if (shareBean.getType() != null && shareBean.getType().equals(JDXLConstant.SHARE_TYPE_IMG)) {
            if (shareBean.getBitmap() != null) {
                // When permission is missing, the share resumes from onRequestPermissionsResult
                // instead of here.
                if (JDXLPermissionUtils.isPermissionNotLacked(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    shareOnlyImageToQQ();
                } else {
                    JDXLToastUtils.showLongToast("QQ的图片分享需要将图片缓存到本地，所以我们需要存储权限。");
                    // 请求权限
                    JDXLPermissionUtils.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            } else {
                JDXLToastUtils.showShortToast("数据有误，分享失败");
                finish();
            }
        } else {
            Bundle params = new Bundle();
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
            params.putString(QQShare.SHARE_TO_QQ_TITLE, shareBean.getTitle());
            params.putString(QQShare.SHARE_TO_QQ_SUMMARY, shareBean.getContent() == null ? "" : shareBean.getContent());
            // A null link falls back to JDXLClient.BASE_URL; otherwise the link passes through
            // addShareChannel with "qq".
            params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareBean.getLink() == null ? JDXLClient.BASE_URL : JDXLStringUtils.addShareChannel(shareBean.getLink(), "qq"));
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, TextUtils.isEmpty(shareBean.getImage()) ? DEFAULT_SHARE_ICON : shareBean.getImage().contains("http") ? shareBean.getImage() : "https:" + shareBean.getImage());
            params.putString(QQShare.SHARE_TO_QQ_APP_NAME, getString(R.string.app_name));
            mTencent.shareToQQ(this, params, new ShareListener());
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Once the settings dialog has sent the user away, coming back ends the screen rather than
        // leaving an empty activity behind the progress dialog.
        if (isGoSetting) {
            finish();
        }
    }

    private void shareOnlyImageToQQ() {
        final Bundle params = new Bundle();
        cacheImage = JDXLImageUtils.getCacheImageUri(this, shareBean.getBitmap()).toString().replace("file://", "");
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, cacheImage);
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, getString(R.string.app_name));
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
        mTencent.shareToQQ(this, params, new ShareListener());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only PERMISSION_REQUEST_CODE with every permission granted goes on. A denial that can no longer
        // be asked again sends the user to settings; any other denial or code finishes the screen.
        if (requestCode == JDXLPermissionUtils.PERMISSION_REQUEST_CODE && JDXLPermissionUtils.hasAllPermissionsGranted(grantResults)) {
            shareOnlyImageToQQ();
        } else if (requestCode == JDXLPermissionUtils.PERMISSION_REQUEST_CODE && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // 提示用户去设置中开启权限
            JDXLPermissionUtils.showMissingPermissionDialog(this, "存储空间");
            // Marks the detour to settings so that onRestart finishes the screen on return.
            isGoSetting = true;
        } else {
            JDXLToastUtils.showLongToast("您需要同意\"存储\"权限才可以进行 QQ 图片分享。");
            finish();
        }
    }

    /**
     * The bean goes into the static field, not the Intent extras, so only the process that calls
     * this can see it.
     */
    public static Intent createIntent(Context context, ShareBean bean) {
        shareBean = bean;
        return new Intent(context, QQShareActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands QQ's returned result to the SDK, which reports it through mListener's callbacks.
        Tencent.onActivityResultData(requestCode, resultCode , data , mListener);
    }

    /**
     * Removes the MediaStore row whose DATA column equals the cached path, and then the file
     * itself.
     */
    private void deleteCache() {
        File file = new File(cacheImage);
        getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA + "=?", new String[]{cacheImage});
        file.delete();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static bean keeps a finished share from being picked up by the next launch.
        shareBean = null;
        System.gc();
    }

    private class ShareListener implements IUiListener {
        @Override
        public void onComplete(Object o) {
            // Only image shares created a cache file, so only they delete one.
            if (shareBean.getType() != null && shareBean.getType().equals(JDXLConstant.SHARE_TYPE_IMG)) {
                deleteCache();
            }

            EventBus.getDefault().post(new ShareSuccessEvent());
            // Null title or link is reported as an empty string.
            SensorsUtils.trackShare(QQShareActivity.this, shareBean.getTitle() == null ? "" : shareBean.getTitle(), shareBean.getLink() == null ? "" : shareBean.getLink(), "QQ", SensorsUtils.RESULT_SUCCESS);
            JDXLToastUtils.showShortToast("分享成功");
            finish();
        }

        @Override
        public void onError(UiError uiError) {
            if (shareBean.getType() != null && shareBean.getType().equals(JDXLConstant.SHARE_TYPE_IMG)) {
                deleteCache();
            }
            SensorsUtils.trackShare(QQShareActivity.this, shareBean.getTitle() == null ? "" : shareBean.getTitle(), shareBean.getLink() == null ? "" : shareBean.getLink(), "QQ", SensorsUtils.RESULT_FAIL);
            JDXLToastUtils.showShortToast("分享失败，请重试");
            finish();
        }

        @Override
        public void onCancel() {
            if (shareBean.getType() != null && shareBean.getType().equals(JDXLConstant.SHARE_TYPE_IMG)) {
                deleteCache();
            }
            SensorsUtils.trackShare(QQShareActivity.this, shareBean.getTitle() == null ? "" : shareBean.getTitle(), shareBean.getLink() == null ? "" : shareBean.getLink(), "QQ", SensorsUtils.RESULT_CANCEL);
            finish();
        }
    }

}
