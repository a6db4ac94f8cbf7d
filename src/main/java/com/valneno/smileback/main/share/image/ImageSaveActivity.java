/*
 * Screen that shows the image of a ShareData passed in the Intent under KEY_SHARE, with two
 * buttons. One saves the image locally through GlideUtils and the other opens the share dialog
 * with it. Each click is reported to Sensors analytics, and the screen URL and screen name are
 * extended for tracking.
 */
package com.valneno.smileback.main.share.image;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valneno.smileback.R;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.main.share.JDShareDialog;
import com.valneno.smileback.main.share.ShareData;
import com.open.qskit.utils.GlideUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageSaveActivity extends JDBaseActivity implements View.OnClickListener {

    public static final String KEY_SHARE = "share";

    private ImageVM vm = new ImageVM();

    private ImageView imageView;

    private ShareData share;

    @Override
    public Integer onCreateSubViewId() {
        return R.layout.activity_image_save;
    }

    @Override
    public void onViewCreated(View root) {
        super.onViewCreated(root);
        share = getIntent().getParcelableExtra(KEY_SHARE);
        // Without a share the view stays unbound: no image load, no click listeners, and
        // vm.activity stays null.
        if (share == null) {
            return;
        }
        imageView = findViewById(R.id.image_save_image);
        findViewById(R.id.image_save_local).setOnClickListener(this);
        findViewById(R.id.image_save_share).setOnClickListener(this);
        Glide.with(this).load(share.image).into(imageView);
        vm.activity = this;
    }

    @Override
    public void onClick(View view) {
        // The click is tracked on every path, including this early return.
        if (share == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view.getId() == R.id.image_save_local) {
            if (!TextUtils.isEmpty(share.image)) {
                GlideUtils.INSTANCE.save(this, share.image, null);
            }
        } else if (view.getId() == R.id.image_save_share) {
            // The dialog gets a fresh ShareData with only image set, so channel, type and the
            // other fields are null.
            ShareData data = new ShareData();
            data.image = share.image;
            JDShareDialog.showDialog(this, data);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public String getScreenUrl() {
        // Appends a fixed suffix to the base screen URL, e.g. base "a/" gives "a/app_share_image".
        return super.getScreenUrl() + "app_share_image";
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject jsonObject = super.getTrackProperties();
        jsonObject.put("$screen_name", "ShareImage");
        return jsonObject;
    }
}
