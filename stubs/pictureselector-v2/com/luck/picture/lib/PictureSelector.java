// Stand-in for the PictureSelector v2 entry points (v2 is not served with v3): a facade over the served v3.11.1.
package com.luck.picture.lib;

import android.app.Activity;

/** v2 entry: PictureSelector.create(activity) then a preview or a gallery pick. */
public final class PictureSelector {

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Starts a preview set-up (see PictureSelectionModel#openExternalPreview). */
    public PictureSelectionModel themeStyle(int themeStyleId) {
        return new PictureSelectionModel(this, PictureSelectionModel.NO_GALLERY).themeStyle(themeStyleId);
    }

    /** Starts a gallery pick of the given v3 SelectMimeType (PictureMimeType.ofImage() and the like). */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode);
    }

    Activity getActivity() {
        return mActivity;
    }
}
