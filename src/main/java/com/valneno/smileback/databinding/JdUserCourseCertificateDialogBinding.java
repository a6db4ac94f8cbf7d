/*
 * Holds typed references to the jd_user_course_certificate_dialog layout: a ConstraintLayout root
 * with one image view and three text views, all with ids from this package's R. inflate builds the
 * tree and passes its root to bind. bind checks the four ids in a fixed order and either returns
 * the holder or throws a NullPointerException naming the first absent id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdUserCourseCertificateDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView mainEvaluateImageView;

    @NonNull
    public final TextView mainEvaluateSaveView;

    @NonNull
    public final TextView mainEvaluateTextView;

    @NonNull
    public final TextView mainEvaluateTitleView;

    private JdUserCourseCertificateDialogBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull ImageView mainEvaluateImageView,
                                                 @NonNull TextView mainEvaluateSaveView,
                                                 @NonNull TextView mainEvaluateTextView,
                                                 @NonNull TextView mainEvaluateTitleView) {
        this.rootView = rootView;
        this.mainEvaluateImageView = mainEvaluateImageView;
        this.mainEvaluateSaveView = mainEvaluateSaveView;
        this.mainEvaluateTextView = mainEvaluateTextView;
        this.mainEvaluateTitleView = mainEvaluateTitleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdUserCourseCertificateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent and no attach, so the caller must add
        // getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdUserCourseCertificateDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached makes the call return the layout root, which bind expects; passing
        // parent still lets the root's layout_ attributes become LayoutParams.
        View root = inflater.inflate(R.layout.jd_user_course_certificate_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdUserCourseCertificateDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Order decides the report: if both the image and title views are absent, only
            // mainEvaluateImageView is named.
            id = R.id.mainEvaluateImageView;
            ImageView mainEvaluateImageView = ViewBindings.findChildViewById(rootView, id);
            if (mainEvaluateImageView == null) {
                break missingId;
            }

            id = R.id.mainEvaluateSaveView;
            TextView mainEvaluateSaveView = ViewBindings.findChildViewById(rootView, id);
            if (mainEvaluateSaveView == null) {
                break missingId;
            }

            id = R.id.mainEvaluateTextView;
            TextView mainEvaluateTextView = ViewBindings.findChildViewById(rootView, id);
            if (mainEvaluateTextView == null) {
                break missingId;
            }

            // A view with this id but a class other than TextView throws ClassCastException on
            // this assignment, since findChildViewById casts to the declared type.
            id = R.id.mainEvaluateTitleView;
            TextView mainEvaluateTitleView = ViewBindings.findChildViewById(rootView, id);
            if (mainEvaluateTitleView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new JdUserCourseCertificateDialogBinding((ConstraintLayout) rootView,
                    mainEvaluateImageView, mainEvaluateSaveView, mainEvaluateTextView,
                    mainEvaluateTitleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
