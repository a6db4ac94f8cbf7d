/*
 * Loads the activity_handle_image layout and offers share and save actions. Sharing opens the
 * share panel only when shareBean is set, and saving shows a toast built from DATA_KEY.
 */
package com.valneno.smileback.activity.lab;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valneno.smileback.R;
import com.valneno.smileback.base.JDXLActivity;
import com.valneno.smileback.bean.share.ShareBean;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.valneno.smileback.utils.share.JDXLSharePanelUtils;

public class LingTestActivity extends JDXLActivity {
    /**
     * Used here only as text in the save toast.
     */
    private static String DATA_KEY = "DATA_KEY";
    private ShareBean shareBean;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handle_image);
    }

    public void performClick(View view) {

    }

    @Override public String getUrl() {
        return null;
    }

    public void shareImage() {
        // With no shareBean, the method does nothing.
        if (shareBean != null) {
            JDXLSharePanelUtils.showSharePanel(this, shareBean);
        }
    }

    public void saveImage() {
        JDXLToastUtils.showShortToast("save " + DATA_KEY);
    }

    public static Intent createIntent(Context context, ShareBean shareBean) {
        // The returned Intent targets this activity and carries no extras.
        return new Intent(context, LingTestActivity.class);
    }
}
