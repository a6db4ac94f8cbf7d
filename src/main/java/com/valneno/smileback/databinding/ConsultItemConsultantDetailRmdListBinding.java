/*
 * Binds the consult_item_consultant_detail_rmd_list layout, whose root is a QMUILinearLayout, to
 * fields for its arrow, avatar and name views. Either inflate overload creates the layout and
 * passes its root to bind, which finds the three child views by id and only then builds the
 * binding, so a binding exists only when all three were found. getRoot returns the root typed as
 * QMUILinearLayout, so callers can use its methods without a cast.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ConsultItemConsultantDetailRmdListBinding implements ViewBinding {
  /**
   * Typed as QMUILinearLayout because bind casts the root to that class; a view of any other class
   * given to bind fails there with ClassCastException.
   */
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivConsultDetailRmdArrow;

  @NonNull
  public final QMUIRadiusImageView2 ivConsultDetailRmdAvatar;

  @NonNull
  public final AppCompatTextView tvConsultDetailRmdName;

  private ConsultItemConsultantDetailRmdListBinding(@NonNull QMUILinearLayout rootView,
      @NonNull AppCompatImageView ivConsultDetailRmdArrow,
      @NonNull QMUIRadiusImageView2 ivConsultDetailRmdAvatar,
      @NonNull AppCompatTextView tvConsultDetailRmdName) {
    this.rootView = rootView;
    this.ivConsultDetailRmdArrow = ivConsultDetailRmdArrow;
    this.ivConsultDetailRmdAvatar = ivConsultDetailRmdAvatar;
    this.tvConsultDetailRmdName = tvConsultDetailRmdName;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultItemConsultantDetailRmdListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to add the returned root
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultItemConsultantDetailRmdListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflation itself never attaches; parent, when given, still supplies the
    // layout parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.consult_item_consultant_detail_rmd_list, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, since addView is called on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultItemConsultantDetailRmdListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivConsultDetailRmdArrow;
      AppCompatImageView ivConsultDetailRmdArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivConsultDetailRmdArrow == null) {
        break missingId;
      }

      id = R.id.ivConsultDetailRmdAvatar;
      QMUIRadiusImageView2 ivConsultDetailRmdAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivConsultDetailRmdAvatar == null) {
        break missingId;
      }

      id = R.id.tvConsultDetailRmdName;
      AppCompatTextView tvConsultDetailRmdName = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultDetailRmdName == null) {
        break missingId;
      }

      // The cast is reached only after all three lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new ConsultItemConsultantDetailRmdListBinding((QMUILinearLayout) rootView,
          ivConsultDetailRmdArrow, ivConsultDetailRmdAvatar, tvConsultDetailRmdName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
