/*
 * Shows one image full screen: on creation it downloads the URL passed under IMG_ORIGINAL_URL_KEY,
 * sizes the ImageView to the bitmap's aspect ratio, then hides the progress bar and shows the save
 * control. Saving goes through saveImage, which is reached from the save control or, after a long
 * press opens SaveImageDialogFragment, from an OnDialogClickEvent. Saving needs both the
 * downloaded bitmap and write-storage permission; if the permission is missing it is requested
 * first, and onRequestPermissionsResult completes the save. Tapping the image or its container
 * closes the screen.
 */
package com.valneno.smileback.activity.message;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valneno.smileback.R;
import com.valneno.smileback.base.JDXLActivity;
import com.valneno.smileback.event.msg.OnDialogClickEvent;
import com.valneno.smileback.fragment.SaveImageDialogFragment;
import com.valneno.smileback.sensors.SensorsUtils;
import com.valneno.smileback.utils.JDXLAPPUtils;
import com.valneno.smileback.utils.JDXLImageUtils;
import com.valneno.smileback.utils.JDXLPermissionUtils;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

public class ImgFullscreenActivity extends JDXLActivity {
    @BindView(R.id.img_container)
    FrameLayout imgContainer;
    @BindView(R.id.show_img_detail_iv)
    ImageView showIv;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.save_image_container)
    LinearLayout saveImageContainer;

    /**
     * Set only by a successful download and null until then; while it is null, saveImage downloads
     * again instead of saving.
     */
    private Bitmap bitmap;
    /**
     * Becomes true after the first permission request and is never reset, so later denied attempts
     * open the missing-permission dialog unless the system reports a rationale. As a plain field
     * it starts false again in every new activity instance.
     */
    private boolean permissionRequested;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_img_fullscreen);
        ButterKnife.bind(this);

        // Runs after ButterKnife.bind because it uses the bound imgContainer.
        controlWindow();

        loadOriginalImg();

        showIv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showTitleDialog();
                // Returning true consumes the long press, so the ordinary click that would close
                // the screen does not also fire.
                return true;
            }
        });
    }

    @Override
    public String getUrl() {
        return null;
    }

    public void showTitleDialog() {
        SaveImageDialogFragment dialog = new SaveImageDialogFragment();
        dialog.show(getFragmentManager(), "GraphValidateCodeFragment");
    }

    @Subscribe
    public void onDialogClick(OnDialogClickEvent onDialogClickEvent) {
        // The event's contents are not used here; any delivery takes the same save path as the
        // save control.
        saveImage();
    }

    private void controlWindow() {
        WindowManager.LayoutParams params = getWindow()
                .getAttributes();
        params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // LAYOUT_STABLE keeps the content layout from shifting as the system bars change, and
        // LOW_PROFILE dims the bars' icons while the image is shown.
        imgContainer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }

    @OnClick({R.id.show_img_detail_iv, R.id.save_image_container, R.id.img_container})
    public void onViewClicked(View view) {
        // Only the save control saves; a tap on the image or on the surrounding container closes
        // the page.
        switch (view.getId()) {
            case R.id.show_img_detail_iv:
                finishThisPage();
                break;
            case R.id.save_image_container:
                saveImage();
                break;
            case R.id.img_container:
                finishThisPage();
                break;
        }
    }

    public void saveImage() {
        if (bitmap != null) {
            if (JDXLPermissionUtils.isPermissionNotLacked(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                JDXLImageUtils.saveImageToGallery(this, bitmap);
            } else {
                // The permission is requested on the first attempt or when the system reports a
                // rationale to show; otherwise the user is sent to the missing-permission dialog.
                if (!permissionRequested || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    permissionRequested = true;
                    JDXLPermissionUtils.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    JDXLPermissionUtils.showMissingPermissionDialog(this, "存储空间");
                }
            }
        } else {
            // Without a bitmap the download is started again instead of saving. fetchImage only
            // displays the result, so the user has to save again once the image has loaded. A
            // missing or empty URL shows an error toast.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("IMG_ORIGINAL_URL_KEY"))) {
                fetchImage(getIntent().getStringExtra("IMG_ORIGINAL_URL_KEY"));
            } else {
                JDXLToastUtils.showLongToast("图片地址错误，请退出重试");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Saving happens only for PERMISSION_REQUEST_CODE with every result granted. Any other code or a
        // denial shows the toast.
        if (requestCode == JDXLPermissionUtils.PERMISSION_REQUEST_CODE && JDXLPermissionUtils.hasAllPermissionsGranted(grantResults)) {
            JDXLImageUtils.saveImageToGallery(this, bitmap);
        } else {
            JDXLToastUtils.showLongToast("您需要同意\"存储\"权限才可以保存图片。");
        }
    }

    private void finishThisPage() {
        finish();
    }

    public void loadOriginalImg() {
        String imgOriginalUrl = getIntent().getStringExtra("IMG_ORIGINAL_URL_KEY");
        if (!TextUtils.isEmpty(imgOriginalUrl)) {
            fetchImage(imgOriginalUrl);
        }
    }

    private void fetchImage(String imgOriginalUrl) {
        if (!imgOriginalUrl.contains("http")) {
            imgOriginalUrl = "https:" + imgOriginalUrl;
        }
        OkHttpUtils.get()
                .url(imgOriginalUrl)
                .build()
                .execute(new BitmapCallback() {
                    @Override
                    public void onResponse(Bitmap bitmapRs, int id) {
                        // The bitmap is stored before the view is resized, so saveImage can use it
                        // from this callback onward.
                        bitmap = bitmapRs;

                        // Resizing uses the bitmap's size. For a 400x300
                        // bitmap on a 1080-wide screen, the height becomes 1080*300/400 = 810. Equal
                        // sides leave the params untouched. The
                        // divisor is always the larger side, so it is never zero.
                        ViewGroup.LayoutParams para = showIv.getLayoutParams();
                        // 说明宽度比高度大。此处扩宽到屏幕宽度，高度等比缩放
                        if (bitmapRs.getWidth() > bitmapRs.getHeight()) {
                            para.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            para.height = (JDXLAPPUtils.getScreenWidth(ImgFullscreenActivity.this) * bitmapRs.getHeight()) / bitmapRs.getWidth();
                        } else if (bitmapRs.getWidth() < bitmapRs.getHeight()) {
                            // 说明高度大于宽度。此处扩高到屏幕高度，宽度等比缩放
                            para.width = (JDXLAPPUtils.getScreenHeight(ImgFullscreenActivity.this) * bitmapRs.getWidth()) / bitmapRs.getHeight();
                            // For a 300x400 bitmap on a 1920-pixel-tall screen, the width set
                            // above is 1920*300/400 = 1440 pixels.
                            para.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        }
                        showIv.setLayoutParams(para);

                        showIv.setImageBitmap(bitmap);

                        // Only success hides the spinner and shows the save control; on error the
                        // spinner stays and the save control is hidden.
                        progressBar.setVisibility(View.GONE);
                        saveImageContainer.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        saveImageContainer.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * The thumbnail extra is added only when it is non-empty. The original URL is always put, even
     * when null, and it is the value that loadOriginalImg and saveImage read.
     */
    public static Intent createIntent(Context context, @Nullable String imgThumbnailUrl, String imgOriginalUrl) {
        Intent intent = new Intent(context, ImgFullscreenActivity.class);
        if (!TextUtils.isEmpty(imgThumbnailUrl)) {
            intent.putExtra("IMG_THUMBNAIL_URL_KEY", imgThumbnailUrl);
        }
        intent.putExtra("IMG_ORIGINAL_URL_KEY", imgOriginalUrl);
        return intent;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on creation.
        SensorsUtils.trackAppViewScreen(this, "查看大图");
    }
}
