/*
 * Moves a given WebView out of whatever parent holds it into this FrameLayout, behind any existing
 * children, with scrollbars hidden and this layout's solid background color. The constructors only
 * pass through to FrameLayout.
 */
package com.valneno.smileback.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class WebViewLink extends FrameLayout {


    public WebViewLink(Context context) {
        super(context);
    }

    public WebViewLink(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebViewLink(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WebViewLink(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void attachWebView(WebView webView) {
        if (webView == null) return;
        // A view may have only one parent, so it is detached first; otherwise addView throws.
        ViewGroup wrap = (ViewGroup) webView.getParent();
        if (wrap != null) wrap.removeView(webView);

        // Only a plain color background is copied; other drawables leave the WebView's background
        // as it was.
        if (getBackground() instanceof ColorDrawable) {
            webView.setBackgroundColor(((ColorDrawable) getBackground()).getColor());
        }
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // Index 0 draws it beneath any children already here.
        addView(webView, 0);
    }
}
