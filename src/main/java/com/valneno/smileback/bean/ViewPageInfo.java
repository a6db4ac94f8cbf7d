/*
 * Holds, in final fields, one pager tab's title, icon resource, fragment class and the Bundle
 * given to that fragment as its arguments.
 */
package com.valneno.smileback.bean;

import android.os.Bundle;

public class ViewPageInfo {

    public final String title;
    public final int iconResId;
    public final Class<?> clazz;
    public final Bundle params;

    public ViewPageInfo(String title, int iconResId, Class<?> clazz, Bundle params) {
        this.title = title;
        this.iconResId = iconResId;
        this.clazz = clazz;
        this.params = params;
    }
}
