/*
 * Shows an image by URL in a Fresco view and, separately, downloads the same URL as a Bitmap
 * through OkHttpUtils into a field. Tapping the button saves that Bitmap to the gallery, then
 * offers a dialog whose positive button calls JDXLAPPUtils.openWechatScan. Saving needs both the
 * downloaded Bitmap and write-external-storage permission; otherwise a toast, a permission request
 * or a missing-permission dialog is shown instead.
 */
package com.valneno.smileback.activity.lab;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valneno.smileback.R;
import com.valneno.smileback.base.JDXLActivity;
import com.valneno.smileback.utils.JDXLAPPUtils;
import com.valneno.smileback.utils.JDXLImageUtils;
import com.valneno.smileback.utils.JDXLPermissionUtils;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.valneno.smileback.views.ImgViewFresco;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import okhttp3.Call;

public class DemoActivity extends JDXLActivity {
    /**
     * Stays null until the download callback delivers a Bitmap, so saveImage uses null to mean not
     * yet downloaded or failed.
     */
    private Bitmap bitmap;
    /**
     * Plain field, not saved in any instance state here, so it resets when the activity is
     * recreated.
     */
    private boolean permissionRequested;
    @BindView(R.id.button) Button button;
    @BindView(R.id.scan_ivf) ImgViewFresco scanIvf;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);
        ButterKnife.bind(this);
        String url = "https://img.example/uploads/sample.jpg";
        scanIvf.setImageURI(url);
        // The displayed image and the saved Bitmap come from two independent loads of the same
        // URL.
        fetchImage();
    }

    @Override public String getUrl() {
        return null;
    }

    @OnClick(R.id.button) public void onViewClicked() {
        saveImage();
    }

    private void fetchImage() {
        String url = "https://img.example/uploads/sample.jpg";
        OkHttpUtils.get().url(url).build().execute(new BitmapCallback() {
            // Leaves bitmap null, so a later save shows the error toast.
            @Override public void onError(Call call, Exception e, int id) {

            }

            @Override public void onResponse(Bitmap response, int id) {
                // Runs once the body is decoded; the button works only after this point.
                bitmap = response;
            }
        });
    }

    public void saveImage() {
        if (bitmap != null) {
            if (JDXLPermissionUtils.isPermissionNotLacked(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                JDXLImageUtils.saveImageToGallery(this, bitmap);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("通知");
                builder.setMessage("图片已保存，即将打开微信扫码页面");
                builder.setPositiveButton("去打开", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        JDXLAPPUtils.openWechatScan(DemoActivity.this);
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.show();
            } else {
                // The permission is requested on the first attempt, and again only when the system
                // reports a rationale should be shown; otherwise the missing-permission dialog is
                // shown instead.
                boolean shouldShowRational =
                    ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // First denied attempt: rationale false and flag false, so the request runs. After
                // a denial with no rationale, rationale false and flag true, so the dialog shows
                // instead.
                if (shouldShowRational || !permissionRequested) {
                    permissionRequested = true;
                    JDXLPermissionUtils.requestPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    JDXLPermissionUtils.showMissingPermissionDialog(this, "存储空间");
                }
            }
        } else {
            // Also reached when the tap comes before the download has finished.
            JDXLToastUtils.showLongToast("图片地址错误，请退出重试");
        }
    }
}
