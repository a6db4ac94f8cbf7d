/*
 * Binds the views of the jd_home_consult_mood_select_item layout, a LinearLayout holding a
 * divider, an image and a title. The inflate overloads create a fresh view tree each call and pass
 * its root to bind. bind finds the three children by ID and throws naming the first absent one.
 * Each call returns a new binding whose final fields refer to the views of that one inflated tree.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class JdHomeConsultMoodSelectItemBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so this binding requires the item layout's root to
   * be that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinView divider;

  /**
   * Plain AppCompatImageView rather than one of the skin view classes used for the other children.
   */
  @NonNull
  public final AppCompatImageView ivMoodImage;

  @NonNull
  public final QSSkinTextView tvMoodTitle;

  private JdHomeConsultMoodSelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinView divider, @NonNull AppCompatImageView ivMoodImage,
      @NonNull QSSkinTextView tvMoodTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivMoodImage = ivMoodImage;
    this.tvMoodTitle = tvMoodTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeConsultMoodSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached and carries no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeConsultMoodSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind gets the item root. With attachToParent true, the
    // view is added afterwards, and a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.jd_home_consult_mood_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeConsultMoodSelectItemBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup makes the break leave the ID of the first missing child. With
    // divider and tv_mood_title both missing, only divider is reported.
    missingId: {
      id = R.id.divider;
      QSSkinView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_mood_image;
      AppCompatImageView ivMoodImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMoodImage == null) {
        break missingId;
      }

      id = R.id.tv_mood_title;
      QSSkinTextView tvMoodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoodTitle == null) {
        break missingId;
      }

      // Cast deferred until every child is found, so a missing child is reported before any
      // ClassCastException from the root.
      return new JdHomeConsultMoodSelectItemBinding((LinearLayout) rootView, divider, ivMoodImage,
          tvMoodTitle);
    }
    // Converts the ID to a name such as "com.valneno.smileback:id/iv_mood_image" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
