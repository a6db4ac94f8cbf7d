/*
 * Shows one image downloaded from a URL passed in the launching intent, and lets the user save it
 * to the gallery and, if asked, share it. createIntent packs the title, image URL, Weibo text and
 * a share flag into extras. onCreate reads them back through getIntentData into a ShareBean, then
 * renderImage starts the download. The downloaded bitmap is kept both in the field and on the
 * ShareBean, and shareImage does nothing until that has happened. Saving first checks the storage
 * permission, and onRequestPermissionsResult completes the save once the user grants it.
 */
package com.valneno.smileback.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valneno.smileback.JDXLConstant;
import com.valneno.smileback.R;
import com.valneno.smileback.base.JDXLActivity;
import com.valneno.smileback.bean.share.ShareBean;
import com.valneno.smileback.sensors.SensorsUtils;
import com.valneno.smileback.utils.JDXLAPPUtils;
import com.valneno.smileback.utils.JDXLImageUtils;
import com.valneno.smileback.utils.JDXLPermissionUtils;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.valneno.smileback.utils.share.JDXLSharePanelUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import okhttp3.Call;

public class HandleImageActivity extends JDXLActivity {
    private ImageView imgView;
    private String title;
    private ShareBean shareBean;
    /**
     * Extra key written by createIntent and read by getIntentData, so both sides must use this
     * same constant.
     */
    private static String NEED_SHARE = "NEED_SHARE";
    private Bitmap bitmap;
    private LinearLayout shareContainer;
    private View divider;
    private TextView titleTv;
    /**
     * Becomes true after saveImage first asks for the system prompt, so a later refusal with no
     * rationale leads to the app's own dialog instead.
     */
    private boolean permissionRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handle_image);
        shareContainer = (LinearLayout)findViewById(R.id.share_image_container);
        divider = (View)findViewById(R.id.divider_v);
        titleTv = (TextView) findViewById(R.id.image_title_tv);
        // Order matters: the views must be found before getIntentData changes their visibility,
        // and getIntentData must build shareBean before renderImage reads it.
        getIntentData();
        renderImage();
    }

    @Override
    public String getUrl() {
        return null;
    }

    public void onClick(View view){
        switch (view.getId()){
            case R.id.back_iv:
                performBack();
                break;
        }
    }

    private void getIntentData() {
        // With no extras, title and shareBean stay null, so no image is fetched and the screen
        // view is tracked with a null title.
        if(getIntent().getExtras() != null) {
            // Bundle.getBoolean returns false for a missing key, so an intent without the flag
            // hides the share button.
            if(getIntent().getExtras().getBoolean(NEED_SHARE)){
                shareContainer.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                title = "图片保存和分享";
                titleTv.setText(title);
            }else {
                shareContainer.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                title = "图片保存";
                titleTv.setText(title);
            }

            // shareBean is built only when an image URL is present, and a missing title or Weibo
            // text becomes an empty string.
            if (getIntent().getExtras().get(JDXLConstant.IMAGE_URL_KEY) != null) {
                shareBean = new ShareBean();
                shareBean.setImage((String) getIntent().getExtras().get(JDXLConstant.IMAGE_URL_KEY));
                shareBean.setTitle(getIntent().getExtras().get(JDXLConstant.TITLE_KEY) == null ? "":(String)getIntent().getExtras().get(JDXLConstant.TITLE_KEY));
                shareBean.setType(JDXLConstant.SHARE_TYPE_IMG);
                shareBean.setWeibo_share_text(getIntent().getExtras().get(JDXLConstant.WEIBO_SHARE_TEXT_KEY)== null?"":(String)getIntent().getExtras().get(JDXLConstant.WEIBO_SHARE_TEXT_KEY));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        SensorsUtils.trackAppViewScreen(this,title);
    }

    private void renderImage() {
        // Without a URL nothing is downloaded and imgView stays unassigned.
        if(shareBean != null && shareBean.getImage() != null){
            imgView = (ImageView)findViewById(R.id.image_iv);
            fetchImage(shareBean);
        }
    }
    private void fetchImage(final ShareBean shareBean){
        OkHttpUtils
                .get()
                .url(shareBean.getImage().contains("http") ? shareBean.getImage() : "https:"+shareBean.getImage())
                .build()
                .execute(new BitmapCallback()
                {
                    // On failure bitmap stays null, so shareImage does nothing and a toast tells
                    // the user the image could not be loaded.
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        JDXLToastUtils.showLongToast("图片加载失败");
                    }

                    @Override
                    public void onResponse(Bitmap response, int id)
                    {
                        bitmap = response;
                        shareBean.setBitmap(bitmap);
                        ViewGroup.LayoutParams layoutParams = imgView.getLayoutParams();
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        // The height keeps the bitmap's aspect ratio at full screen width: with a
                        // 1080 px screen and a 600x400 bitmap, 1080*400/600 = 720. Multiplying
                        // before dividing keeps integer truncation to a single step.
                        layoutParams.height = JDXLAPPUtils.getScreenWidth(HandleImageActivity.this)*response.getHeight()/response.getWidth();
                        imgView.setLayoutParams(layoutParams);
                        imgView.setImageBitmap(response);
                    }
                });
    }
    /**
     * Each action runs first, then a click event is recorded whether or not the action did
     * anything.
     */
    public void performClick(View view){
        switch (view.getId()){
            case R.id.save_image_container:
                saveImage();
                trackClick("","保存图片","","");
                break;
            case R.id.share_image_container:
                shareImage();
                trackClick("","分享图片","","");
                break;
        }
    }
    private void trackClick(@NonNull String parentName, @NonNull String name, @NonNull String text, @NonNull String xpath) {
        SensorsUtils.track_click(this,parentName,name,text,xpath);
    }

    public void shareImage() {
        // The bitmap is set on the bean only in onResponse, so sharing is silently skipped before
        // a successful download.
        if(shareBean != null && shareBean.getBitmap() != null){
            JDXLSharePanelUtils.showSharePanel(this,shareBean);
        }
    }


    public void saveImage() {
        // When permission is missing, the system prompt is requested on the first attempt or if a
        // rationale should be shown. Otherwise the app's own missing-permission dialog is shown.
        if (!JDXLPermissionUtils.isPermissionNotLacked(this,"android.permission.WRITE_EXTERNAL_STORAGE")) {
            if (!permissionRequested || ActivityCompat.shouldShowRequestPermissionRationale(this,"android.permission.WRITE_EXTERNAL_STORAGE")) {
                permissionRequested = true;
                JDXLPermissionUtils.requestPermission(this,"android.permission.WRITE_EXTERNAL_STORAGE");
            } else {
                JDXLPermissionUtils.showMissingPermissionDialog(this,"存储空间");
            }
        } else {
            // When the permission is already held, the save happens immediately without any
            // prompt.
            JDXLImageUtils.saveImageToGallery(this,bitmap);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only PERMISSION_REQUEST_CODE with every permission granted saves the image. Any other request
        // code or a denial shows the toast.
        if (requestCode == JDXLPermissionUtils.PERMISSION_REQUEST_CODE && JDXLPermissionUtils.hasAllPermissionsGranted(grantResults)) {
            JDXLImageUtils.saveImageToGallery(this,bitmap);
        } else {
            JDXLToastUtils.showLongToast("您需要同意\"存储\"权限才可以保存图片。");
        }
    }


    /**
     * shareBean must not be null, because its getters are called directly. The keys match the ones
     * getIntentData reads, and a null image URL gives an activity that loads nothing.
     */
    public static Intent createIntent(Context from, ShareBean shareBean, boolean needShare){
        Intent intent = new Intent(from,HandleImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(JDXLConstant.TITLE_KEY,shareBean.getTitle());
        bundle.putString(JDXLConstant.IMAGE_URL_KEY,shareBean.getImage());
        bundle.putString(JDXLConstant.WEIBO_SHARE_TEXT_KEY,shareBean.getWeibo_share_text());
        bundle.putBoolean(NEED_SHARE,needShare);
        intent.putExtras(bundle);
        return intent;
    }
}
