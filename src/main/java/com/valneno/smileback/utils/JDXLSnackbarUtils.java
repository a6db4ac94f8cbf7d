/*
 * Shows short or long Material snackbars anchored to a view, and does nothing when the view is
 * null or the text is null or empty.
 */
package com.valneno.smileback.utils;

import com.google.android.material.snackbar.Snackbar;
import android.text.TextUtils;
import android.view.View;

public class JDXLSnackbarUtils {
    public static void showSnackBarShort(View view, String string) {
        if (view != null && !TextUtils.isEmpty(string)) {
            Snackbar.make(view, string, Snackbar.LENGTH_SHORT).show();
        }
    }

    public static void showSnackBarLong(View view, String string) {
        if (view != null && !TextUtils.isEmpty(string)) {
            Snackbar.make(view, string, Snackbar.LENGTH_LONG).show();
        }
    }
}
