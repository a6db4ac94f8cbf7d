/*
 * Top navigation bar for video playback. It inflates its layout, routes taps on back, title,
 * download, directory and settings, and adapts to orientation and display cutouts. init finds the
 * hosting activity through the context chain, detects a cutout from window insets or from
 * board-specific fallbacks, and adds status-bar padding only when there is no cutout.
 * setStatusColor then applies the matching status bar style. Orientation is read at construction
 * and re-applied in onConfigurationChanged; both item visibility and the back behaviour depend on
 * it.
 */
package com.valneno.smileback.main.media.video.view;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.DisplayCutout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valneno.smileback.R;
import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.module.common.web.JDWebActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.reflect.Method;

@Deprecated
public class VideoNavBar extends LinearLayout implements View.OnClickListener {

    public Delegate delegate;

    private TextView titleView;
    private TextView downloadView;
    private View directoryView;
    private View settingsView;
    /**
     * Last applied configuration orientation, compared with each new configuration so unchanged
     * orientations are skipped.
     */
    private int orientation;
    private JDBaseActivity activity;
    /**
     * Whether the screen has a cutout; it drives both the top padding in init and the style chosen
     * in setStatusColor.
     */
    private boolean cutout;

    public VideoNavBar(@NonNull Context context) {
        super(context);
        init();
    }

    public VideoNavBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoNavBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressWarnings("ConstantConditions")
    private void init()
    {
        LayoutInflater.from(getContext()).inflate(R.layout.video_nav_bar, this, true);
        View container = findViewById(R.id.video_nav_container);
        findViewById(R.id.video_nav_back).setOnClickListener(this);
        titleView = findViewById(R.id.video_nav_title);
        titleView.setOnClickListener(this);
        downloadView = findViewById(R.id.video_nav_download);
        downloadView.setOnClickListener(this);
        directoryView = findViewById(R.id.video_nav_directory);
        directoryView.setOnClickListener(this);
        settingsView = findViewById(R.id.video_nav_settings);
        settingsView.setOnClickListener(this);

        orientation = getResources().getConfiguration().orientation;
        onOrientationChanged();

        Context context = getContext();
        // A view may be created with a wrapped context, so base contexts are unwrapped until a
        // JDBaseActivity is found. If none is found, activity stays null and cutout is set to
        // false.
        while (context instanceof ContextWrapper) {
            if (context instanceof JDBaseActivity) {
                activity = (JDBaseActivity) context;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }

        if (activity != null) {
            View decorView = activity.getWindow().getDecorView();
            WindowInsets windowInsets;
            // Inset-based detection needs API P or later and root insets already present on the
            // decor view; otherwise the board-specific checks below run instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                    && (windowInsets = decorView.getRootWindowInsets()) != null) {
                DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                if (displayCutout != null) {
                    cutout = displayCutout.getBoundingRects().size() > 0;
                }
            } else {
                AppContext appContext = AppContext.getInstance();
                ClassLoader classLoader = context.getClassLoader();
                Class<?> clazz = null;
                Method method;
                String className = null;
                String methodName = null;
                Class<?>[] parameterTypes = null;
                Object[] args = null;
                // Each recognised board sets a class and method to call by reflection; one board
                // queries a package manager feature instead. An unrecognised board leaves cutout
                // false.
                if (appContext.board == AppContext.BOARD.XIAOMI) {
                    className = "android.os.SystemProperties";
                    methodName = "getInt";
                    parameterTypes = new Class<?>[] { String.class, int.class };
                    args = new Object[] { "ro.miui.notch", 0 };
                } else if (appContext.board == AppContext.BOARD.HUAWEI) {
                    className = "com.huawei.android.util.HwNotchSizeUtil";
                    methodName = "hasNotchInScreen";
                } else if (appContext.board == AppContext.BOARD.VIVO) {
                    className = "android.util.FtFeature";
                    methodName = "isFeatureSupport";
                    parameterTypes = new Class<?>[] { int.class };
                    args = new Object[] { };
                } else if (appContext.board == AppContext.BOARD.OPPO){
                    cutout = getContext().getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
                }
                // Reflection runs only when both a class and a method name were set; any
                // exception, such as a missing class, is printed and leaves cutout unchanged.
                if ((!TextUtils.isEmpty(className)) && (!TextUtils.isEmpty(methodName))) {
                    try {
                        clazz = classLoader.loadClass(className);
                        if (parameterTypes != null) {
                            method = clazz.getMethod(methodName, parameterTypes);
                        } else {
                            method = clazz.getMethod(methodName);
                        }
                        // For the first board the reflective call returns an int and only 1 counts
                        // as a cutout; the other reflective boards return a boolean.
                        if (appContext.board == AppContext.BOARD.XIAOMI) {
                            cutout = (int) method.invoke(clazz, args) == 1;
                        } else {
                            cutout = (boolean) method.invoke(clazz, 32);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            cutout = false;
        }
        // getIdentifier returns 0 when the platform defines no such dimen, and then no padding is
        // added; a cutout also suppresses the padding.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0 && (!cutout)) {
            int height = getResources().getDimensionPixelOffset(resourceId);
            container.setPadding(0, height, 0, 0);
        }
    }

    public boolean isCutout()
    {
        return cutout;
    }

    public void setTitle(String title)
    {
        titleView.setText(title);
    }

    public void setDownload(int resource, boolean enable)
    {
        downloadView.setText(resource);
        downloadView.setEnabled(enable);
    }

    public void setDownload(String download)
    {
        downloadView.setText(download);
    }

    /**
     * Pairs with the padding from init. Without a cutout, content is drawn under a transparent
     * status bar and the padding keeps the bar's items below it; with a cutout, the status bar
     * stays visible and black. Does nothing if no activity was resolved.
     */
    public void setStatusColor()
    {
        if (activity != null) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            if (isCutout()) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                window.setStatusBarColor(Color.BLACK);
            } else {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }

    /**
     * Portrait removes the title and directory from layout, but settings becomes INVISIBLE, so it
     * keeps its space in the row.
     */
    private void onOrientationChanged()
    {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            titleView.setVisibility(GONE);
            directoryView.setVisibility(GONE);
            settingsView.setVisibility(INVISIBLE);
        } else {
            titleView.setVisibility(VISIBLE);
            directoryView.setVisibility(VISIBLE);
            settingsView.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // Only a real orientation change re-applies visibility; other configuration changes are
        // ignored here.
        if (newConfig.orientation == orientation) return;
        orientation = newConfig.orientation;
        onOrientationChanged();
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId()) {
            // Back and title share one action. In a JDWebActivity in landscape they request
            // portrait instead of leaving; otherwise the activity is dismissed. With no resolved
            // activity, nothing happens.
            case R.id.video_nav_back:
            case R.id.video_nav_title:
                if (activity instanceof JDWebActivity) {
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else {
                        activity.dismiss();
                    }
                } else if (activity != null) activity.dismiss(); break;
            case R.id.video_nav_download: if (delegate != null) delegate.onNavDownload(); break;
            case R.id.video_nav_directory: if (delegate != null) delegate.onNavDirectory(); break;
            case R.id.video_nav_settings: if (delegate != null) delegate.onNavSettings(); break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface Delegate {

        void onNavDownload();
        void onNavDirectory();
        void onNavSettings();
    }
}
