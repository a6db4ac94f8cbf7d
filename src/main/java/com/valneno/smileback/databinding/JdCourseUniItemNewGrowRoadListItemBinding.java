/*
 * Binds the three child views of the jd_course_uni_item_new_grow_road_list_item layout, an image
 * and two text views under a QSSkinConstraintLayout root, to final fields. inflate creates the
 * layout and hands its root to bind, which returns an instance only when all three ids resolve and
 * throws otherwise.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdCourseUniItemNewGrowRoadListItemBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinImageView imgCourseBg;

  @NonNull
  public final QSSkinTextView textItemIntro;

  @NonNull
  public final QSSkinTextView textItemTitle;

  /**
   * Reached only from bind after all three lookups succeed, so none of the fields is null.
   */
  private JdCourseUniItemNewGrowRoadListItemBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinImageView imgCourseBg, @NonNull QSSkinTextView textItemIntro,
      @NonNull QSSkinTextView textItemTitle) {
    this.rootView = rootView;
    this.imgCourseBg = imgCourseBg;
    this.textItemIntro = textItemIntro;
    this.textItemTitle = textItemTitle;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseUniItemNewGrowRoadListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseUniItemNewGrowRoadListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attach false the inflated root, not the parent,
    // is returned and bound.
    View root = inflater.inflate(R.layout.jd_course_uni_item_new_grow_road_list_item, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseUniItemNewGrowRoadListItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break jumps past the return with id still holding the id that was not found.
    missingId: {
      id = R.id.imgCourseBg;
      QSSkinImageView imgCourseBg = ViewBindings.findChildViewById(rootView, id);
      if (imgCourseBg == null) {
        break missingId;
      }

      id = R.id.textItemIntro;
      QSSkinTextView textItemIntro = ViewBindings.findChildViewById(rootView, id);
      if (textItemIntro == null) {
        break missingId;
      }

      // Looked up last, so a layout lacking both textItemIntro and textItemTitle is reported as
      // missing textItemIntro.
      id = R.id.textItemTitle;
      QSSkinTextView textItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textItemTitle == null) {
        break missingId;
      }

      // A root that is not a QSSkinConstraintLayout throws ClassCastException here after all
      // lookups pass.
      return new JdCourseUniItemNewGrowRoadListItemBinding((QSSkinConstraintLayout) rootView,
          imgCourseBg, textItemIntro, textItemTitle);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
