/*
 * Shows a follow QR code fetched from the server and lets the user save it to the gallery.
 * getQRCode asks the server for the image URL, shows it in the image view and calls fetchImage to
 * download the bitmap. The save button goes through saveImage, which saves at once when the bitmap
 * and storage permission are both present, asks for permission when only the bitmap is, and
 * otherwise re-fetches the missing URL or bitmap with needSave set so the download ends by calling
 * saveImage again. After a save a dialog offers to open the scanner.
 */
package com.valneno.smileback.activity.userhome;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valneno.smileback.JDXLApplication;
import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.R;
import com.valneno.smileback.base.JDXLActivity;
import com.valneno.smileback.bean.QRCodeBean;
import com.valneno.smileback.callbacks.QRCallback;
import com.valneno.smileback.utils.JDXLAPPUtils;
import com.valneno.smileback.utils.JDXLImageUtils;
import com.valneno.smileback.utils.JDXLPermissionUtils;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.valneno.smileback.views.ImgViewFresco;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import okhttp3.Call;

public class WechatQRCodeActivity extends JDXLActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.qr_code_ivf)
    ImgViewFresco qrCodeIvf;
    @BindView(R.id.qr_code_tips_tv)
    TextView qrCodeTipsTv;
    @BindView(R.id.qr_code_scan_btn)
    Button qrCodeScanBtn;
    @BindView(R.id.refresh_qrcode_tv)
    TextView refreshQrcodeTv;

    /**
     * Last QR image URL from the server; cleared when the URL request fails, so the next save asks
     * for it again.
     */
    private String imageUrl;
    /**
     * Downloaded QR image that saveImage writes to the gallery; null until a download succeeds and
     * reset to null when one fails.
     */
    private Bitmap bitmap;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_qrcode);
        ButterKnife.bind(this);
        initAppBar(toolbar, getString(R.string.qr_code_page_name));
        // false displays the code and prefetches the bitmap without saving it.
        getQRCode(false);
    }

    /**
     * 获取二维码uri
     */
    private void getQRCode(final boolean needSave){
        OkHttpUtils.get().url(JDXLClient.BASE_API + "/api/v1/follow_qrcode")
                .addHeader("X-JDXL", JDXLApplication.getInstance().getDeviceToken())
                .build()
                .execute(new QRCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        imageUrl = null;
                        JDXLToastUtils.showLongToast("网络错误，请点击页面底部绿色文字刷新");
                    }

                    @Override
                    public void onResponse(QRCodeBean response, int id) {
                        // A missing data object or empty qrcode keeps the previous imageUrl and
                        // only shows the hint.
                        if (response.getData() != null && !TextUtils.isEmpty(response.getData().getQrcode()) ){
                            imageUrl = response.getData().getQrcode();
                            qrCodeIvf.setImageURI(imageUrl);
                            // Downloads the bitmap even when only displaying, so a later save can
                            // reuse it without waiting.
                            fetchImage(imageUrl, needSave);
                        }else {
                            JDXLToastUtils.showLongToast("数据错误，请点击页面底部绿色文字刷新");
                        }

                    }
                });
    }

    @Override
    public String getUrl() {
        // This screen gives the base class no page address.
        return null;
    }

    @OnClick({R.id.qr_code_scan_btn, R.id.refresh_qrcode_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qr_code_scan_btn:
                saveImage();
                break;
            case R.id.refresh_qrcode_tv:
                // Refresh reloads the code without saving it.
                getQRCode(false);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Any other request code, or any denial, falls through to the storage hint; a denial that
        // Android will no longer ask about also shows the app's own dialog.
        if (requestCode == JDXLPermissionUtils.PERMISSION_REQUEST_CODE && JDXLPermissionUtils.hasAllPermissionsGranted(grantResults)) {
            // The only shown permission request comes from saveImage's branch where bitmap is
            // already set.
            JDXLImageUtils.saveImageToGallery(this, bitmap);
            JDXLToastUtils.showLongToast("二维码已保存至相册");
            showDialog();
        } else {
            JDXLToastUtils.showLongToast("您需要同意\"存储\"权限才可以保存图片。");
            if (requestCode == JDXLPermissionUtils.PERMISSION_REQUEST_CODE && !ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                JDXLPermissionUtils.showMissingPermissionDialog(this,
                        "存储空间");
            }
        }
    }

    /**
     * With no bitmap, the fetch it starts calls back here once the image arrives; for example,
     * with the URL known, fetchImage shows a progress dialog, sets bitmap on success, reenters
     * this method and saves.
     */
    public void saveImage() {
        if (bitmap != null) {
            if (JDXLPermissionUtils.isPermissionNotLacked(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                JDXLImageUtils.saveImageToGallery(this, bitmap);
                JDXLToastUtils.showLongToast("二维码已保存至相册");
                showDialog();
            } else {
                // Android reports no rationale both before the first request and after "don't ask
                // again", so the system request is always made; the result handler shows the
                // app's own dialog when Android no longer asks.
                JDXLPermissionUtils.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        } else {
            // No URL yet: fetch it first; getQRCode passes needSave on to fetchImage, so the save
            // still happens at the end.
            if (TextUtils.isEmpty(imageUrl)) {
                getQRCode(true);
            } else {
                fetchImage(imageUrl, true);
            }
        }
    }

    /**
     * 获取图片
     */
    private void fetchImage(String imageUrl, final boolean needSave) {
        // The progress dialog appears only for saves; display-only downloads run without it.
        if (needSave){
            showProgressDialog(this, "正在存储二维码..", "", true);
        }
        // A URL that does not contain "http" gets "https:" prepended, so a value starting with //
        // becomes an https address.
        OkHttpUtils.get()
                .url(!imageUrl.contains("http") ? "https:" + imageUrl : imageUrl)
                .build()
                .execute(new BitmapCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (needSave) {
                            dismissProgressDialogCycle();
                            JDXLToastUtils.showLongToast("网络错误，二维码保存失败，请重试");
                        }
                        // Clearing the bitmap makes the next save download the image again.
                        bitmap = null;
                    }

                    @Override
                    public void onResponse(Bitmap response, int id) {
                        bitmap = response;
                        if (needSave){
                            // Reenters saveImage now that bitmap is set; the dialog is closed
                            // afterwards whether the save ran or a permission request was made.
                            saveImage();
                            dismissProgressDialogCycle();
                        }

                    }
                });
    }

    /**
     * Shown after each successful save; the positive button opens the scanner through
     * JDXLAPPUtils.openWechatScan, and the back key can also close it.
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.qr_code_dialog_title));
        builder.setMessage(getString(R.string.qr_code_dialog_content));
        builder.setPositiveButton(getString(R.string.qr_code_scan),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        JDXLAPPUtils.openWechatScan(WechatQRCodeActivity.this);
                    }
                });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // the dialog closes on its own
            }
        });
        builder.setCancelable(true);
        builder.show();
    }
}
