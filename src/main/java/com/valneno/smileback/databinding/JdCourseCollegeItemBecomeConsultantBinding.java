/*
 * Binds the jd_course_college_item_become_consultant layout, a QMUIConstraintLayout root
 * containing a RecyclerView and a title image. bind takes becomeView directly from the root and
 * searches only for the other two children. It throws NullPointerException with the resource name
 * of the first one missing. As a result, becomeView and getRoot return the same object.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class JdCourseCollegeItemBecomeConsultantBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  /**
   * Same instance as rootView, set by casting the root in bind rather than by an id lookup.
   */
  @NonNull
  public final QMUIConstraintLayout becomeView;

  @NonNull
  public final RecyclerView rvBecomeConsultant;

  @NonNull
  public final AppCompatImageView titleBecomeConsultant;

  private JdCourseCollegeItemBecomeConsultantBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIConstraintLayout becomeView, @NonNull RecyclerView rvBecomeConsultant,
      @NonNull AppCompatImageView titleBecomeConsultant) {
    this.rootView = rootView;
    this.becomeView = becomeView;
    this.rvBecomeConsultant = rvBecomeConsultant;
    this.titleBecomeConsultant = titleBecomeConsultant;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseCollegeItemBecomeConsultantBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates standalone; the caller must attach getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseCollegeItemBecomeConsultantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. Attaching happens afterwards so
    // bind receives the item root, not the parent.
    View root = inflater.inflate(R.layout.jd_course_college_item_become_consultant, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseCollegeItemBecomeConsultantBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required child and reports its id.
    int id;
    missingId: {
      // Cast first and unconditionally: a root of any other type throws ClassCastException here,
      // before either child is searched.
      QMUIConstraintLayout becomeView = (QMUIConstraintLayout) rootView;

      // If rvBecomeConsultant is absent, the title is never checked and the error names
      // rvBecomeConsultant.
      id = R.id.rvBecomeConsultant;
      RecyclerView rvBecomeConsultant = ViewBindings.findChildViewById(rootView, id);
      if (rvBecomeConsultant == null) {
        break missingId;
      }

      id = R.id.titleBecomeConsultant;
      AppCompatImageView titleBecomeConsultant = ViewBindings.findChildViewById(rootView, id);
      if (titleBecomeConsultant == null) {
        break missingId;
      }

      // becomeView and the cast rootView are the same reference, passed twice to the constructor.
      return new JdCourseCollegeItemBecomeConsultantBinding((QMUIConstraintLayout) rootView,
          becomeView, rvBecomeConsultant, titleBecomeConsultant);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
