/*
 * An empty-state panel for the media download screen: it inflates its own layout into itself, and
 * callers can replace the hint text with either a string or a string resource.
 */
package com.valneno.smileback.main.media.download.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valneno.smileback.R;

public class MediaDownloadEmptyView extends LinearLayout {
    public MediaDownloadEmptyView(Context context) {
        super(context);
        init();
    }

    public MediaDownloadEmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MediaDownloadEmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.media_download_empty, this, true);
    }

    /**
     * Each setHint call looks the hint TextView up again instead of keeping a field. It relies on
     * init having attached the layout, which every constructor does.
     */
    public void setHint(String text) {
        TextView textView = findViewById(R.id.media_download_empty_hint);
        textView.setText(text);
    }

    public void setHint(int resId) {
        TextView textView = findViewById(R.id.media_download_empty_hint);
        textView.setText(resId);
    }
}
