package com.valneno.module.common.image;

import android.os.Parcelable;

/**
 * An image the viewer can show (JDNetImageViewActivity.startForEntity); the viewer loads getUrl().
 */
public interface JDNetImageEntity extends Parcelable {

    String getUrl();
}
