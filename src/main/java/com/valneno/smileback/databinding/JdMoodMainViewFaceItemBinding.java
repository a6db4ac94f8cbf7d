/*
 * Wraps the jd_mood_main_view_face_item layout: a ConstraintLayout root holding a skin background
 * view and an image view. inflate builds the tree and passes it to bind, which finds both children
 * by id. bind returns the binding only if both exist, and otherwise throws NullPointerException
 * naming the first missing id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinView;

/**
 * Holds fixed references to the views of one face item tree; the fields are never reassigned.
 */
public final class JdMoodMainViewFaceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinView bgView;

  @NonNull
  public final ImageView imageView;

  private JdMoodMainViewFaceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinView bgView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMoodMainViewFaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMoodMainViewFaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attach is false. Attachment is left to
    // the addView call below.
    View root = inflater.inflate(R.layout.jd_mood_main_view_face_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMoodMainViewFaceItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // bgView is looked up before imageView, and that order decides which id the error names when
      // both are absent.
      id = R.id.bgView;
      QSSkinView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new JdMoodMainViewFaceItemBinding((ConstraintLayout) rootView, bgView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
