/*
 * Binds the jd_course_buy_after_first_in_rank_dialog layout. inflate builds the view tree and
 * passes its root to bind, which finds four required child views by id and stores them, with the
 * root ConstraintLayout, in final fields. A missing view stops bind at the first absent id and
 * throws with that id's resource name, so no instance ever holds a null view.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdCourseBuyAfterFirstInRankDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView btSure;

  @NonNull
  public final AppCompatImageView imgRankClose;

  @NonNull
  public final QSSkinLinearLayout layoutContent;

  @NonNull
  public final QSSkinTextView textRankContent;

  /**
   * Private; only bind calls it, after each view has been found non-null.
   */
  private JdCourseBuyAfterFirstInRankDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinButtonView btSure, @NonNull AppCompatImageView imgRankClose,
      @NonNull QSSkinLinearLayout layoutContent, @NonNull QSSkinTextView textRankContent) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.imgRankClose = imgRankClose;
    this.layoutContent = layoutContent;
    this.textRankContent = textRankContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseBuyAfterFirstInRankDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and false, the root stays detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseBuyAfterFirstInRankDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the returned view is the layout root itself, not
    // parent; when attaching is requested, it happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_course_buy_after_first_in_rank_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseBuyAfterFirstInRankDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order btSure, imgRankClose, layoutContent, textRankContent, and id always
    // holds the one being checked, so a break leaves it naming the first missing view.
    missingId: {
      id = R.id.btSure;
      QSSkinButtonView btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.imgRankClose;
      AppCompatImageView imgRankClose = ViewBindings.findChildViewById(rootView, id);
      if (imgRankClose == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      QSSkinLinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.textRankContent;
      QSSkinTextView textRankContent = ViewBindings.findChildViewById(rootView, id);
      if (textRankContent == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new JdCourseBuyAfterFirstInRankDialogBinding((ConstraintLayout) rootView, btSure,
          imgRankClose, layoutContent, textRankContent);
    }
    // getResourceName gives the readable package:type/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
