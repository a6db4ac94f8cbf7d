/*
 * Empty-state view: a LinearLayout that inflates the jd_empty layout into itself when built and
 * lets callers set its hint text from a string or a string resource.
 */
package com.valneno.smileback.main.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valneno.smileback.R;

public class JDEmptyView extends LinearLayout {

    public JDEmptyView(Context context) {
        super(context);
        init();
    }

    public JDEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public JDEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this after super, so the hint TextView exists before setHint looks
     * it up; attaching to this makes the layout's views children of this view.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.jd_empty, this, true);
    }

    public void setHint(String hint) {
        TextView view = findViewById(R.id.media_download_empty_hint);
        view.setText(hint);
    }

    public void setHint(int resId) {
        TextView view = findViewById(R.id.media_download_empty_hint);
        view.setText(resId);
    }
}
