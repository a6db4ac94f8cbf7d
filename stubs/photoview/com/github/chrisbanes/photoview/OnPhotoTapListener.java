// Stand-in for PhotoView (com.github.chrisbanes.photoview, not served): a tap on the shown image.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    /** x and y are the tap's position within the drawn image, from 0 to 1. */
    void onPhotoTap(ImageView view, float x, float y);
}
