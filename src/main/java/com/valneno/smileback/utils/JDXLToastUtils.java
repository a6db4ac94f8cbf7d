/*
 * Shows toasts through one shared Toast object that is built on first use and reused afterwards.
 * Each method sets text, duration and gravity on that object before showing it, so every call
 * reuses one toast instead of creating another. The String and @StringRes overloads differ only in
 * resolving the text through the application's resources. The bottom variants sit 160 pixels above
 * the bottom edge, and the centered ones have no offset.
 */
package com.valneno.smileback.utils;

import androidx.annotation.StringRes;
import android.view.Gravity;
import android.widget.Toast;

import com.valneno.smileback.JDXLApplication;

/**
 * Desc 仿系统的toast工具类
 */
public class JDXLToastUtils {
    /**
     * All six methods share this field, and it is never reset to null, so it keeps the first
     * call's context for the life of the process.
     */
    private static Toast toast = null;

    public static void showShortToast(String msg) {
        if (toast == null) {
            // The application context keeps the toast from holding an activity. Every call sets
            // its own duration, as the shared toast may last have shown a long or a short one.
            toast = Toast.makeText(JDXLApplication.getInstance().getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.setDuration(Toast.LENGTH_SHORT);
        // Gravity is set on every call because the center variants also change this shared toast;
        // without it a bottom toast would keep an earlier center placement.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 160);
        toast.show();
    }

    public static void showShortToast(@StringRes int msg) {
        if (toast == null) {
            // The string resource is looked up through the application context, so an unknown id
            // throws here before any toast is shown.
            toast = Toast.makeText(JDXLApplication.getInstance().getApplicationContext(), JDXLApplication.getInstance().getApplicationContext().getResources().getString(msg), Toast.LENGTH_SHORT);
        } else {
            toast.setText(JDXLApplication.getInstance().getApplicationContext().getResources().getString(msg));
        }
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 160);
        toast.show();
    }

    public static void showLongToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(JDXLApplication.getInstance().getApplicationContext(), msg, Toast.LENGTH_LONG);
        } else {
            toast.setText(msg);
        }
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 160);
        toast.show();
    }

    public static void showLongToast(@StringRes int msg) {
        if (toast == null) {
            toast = Toast.makeText(JDXLApplication.getInstance().getApplicationContext(), JDXLApplication.getInstance().getApplicationContext().getResources().getString(msg), Toast.LENGTH_LONG);
        } else {
            toast.setText(JDXLApplication.getInstance().getApplicationContext().getResources().getString(msg));
        }
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 160);
        toast.show();
    }

    public static void showCenterLongToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(JDXLApplication.getInstance().getApplicationContext(), msg, Toast.LENGTH_LONG);
        } else {
            toast.setText(msg);
        }
        toast.setDuration(Toast.LENGTH_LONG);
        // CENTER already includes horizontal centering, and the zero offsets put the text in the
        // middle of the screen.
        toast.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }

    public static void showCenterLongToast(@StringRes int msg) {
        if (toast == null) {
            toast = Toast.makeText(JDXLApplication.getInstance().getApplicationContext(), JDXLApplication.getInstance().getApplicationContext().getResources().getString(msg), Toast.LENGTH_LONG);
        } else {
            toast.setText(JDXLApplication.getInstance().getApplicationContext().getResources().getString(msg));
        }
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }
}
