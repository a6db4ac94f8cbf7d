/*
 * Binds a layout whose root is a QSSkinConstraintLayout to nine typed child-view fields. Both
 * inflate overloads create the view tree from R.layout.view_consult_rmd_plan_a_desc without
 * attaching it during inflation, optionally add it to a parent, and then hand the new root to
 * bind. bind finds each child by ID in a fixed order, casts the root, and throws a
 * NullPointerException naming the first ID it cannot find. Once built, the binding only returns
 * the views it holds.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class ViewConsultRoomRaduisSpaceBinding implements ViewBinding {
  /**
   * Typed as the skin constraint layout so getRoot can return it without a cast; bind performs
   * that cast once, when the binding is built.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final AppCompatImageView layoutAllMessage;

  @NonNull
  public final LinearLayout layoutMyArchives;

  @NonNull
  public final QSSkinFrameLayout layoutPop;

  @NonNull
  public final QSSkinView listMark;

  @NonNull
  public final QSSkinImageView popClose;

  @NonNull
  public final QSSkinTextView popMessage;

  @NonNull
  public final QSSkinLinearLayout radiusBg;

  @NonNull
  public final RecyclerView rvConsultants;

  private ViewConsultRoomRaduisSpaceBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull View divider1, @NonNull AppCompatImageView layoutAllMessage,
      @NonNull LinearLayout layoutMyArchives, @NonNull QSSkinFrameLayout layoutPop,
      @NonNull QSSkinView listMark, @NonNull QSSkinImageView popClose,
      @NonNull QSSkinTextView popMessage, @NonNull QSSkinLinearLayout radiusBg,
      @NonNull RecyclerView rvConsultants) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.layoutAllMessage = layoutAllMessage;
    this.layoutMyArchives = layoutMyArchives;
    this.layoutPop = layoutPop;
    this.listMark = listMark;
    this.popClose = popClose;
    this.popMessage = popMessage;
    this.radiusBg = radiusBg;
    this.rvConsultants = rvConsultants;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsultRoomRaduisSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: with no parent the inflater has no container to build the
    // root's layout parameters from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConsultRoomRaduisSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so inflate returns the
    // layout's own root rather than the parent; any parent given is still used for the root's
    // layout parameters. Attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.view_consult_rmd_plan_a_desc, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConsultRoomRaduisSpaceBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // id is reassigned before every lookup, so after a break it names the view that was missing.
    // For example, if lineRmd is absent, the first four lookups succeed, the fifth returns null,
    // and the code after the block reports lineRmd's resource name.
    missingId: {
      id = R.id.dividerLevelInfo;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.file_bottom;
      AppCompatImageView layoutAllMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllMessage == null) {
        break missingId;
      }

      id = R.id.layout_hide_show_rmd;
      LinearLayout layoutMyArchives = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyArchives == null) {
        break missingId;
      }

      id = R.id.layout_note_box;
      QSSkinFrameLayout layoutPop = ViewBindings.findChildViewById(rootView, id);
      if (layoutPop == null) {
        break missingId;
      }

      id = R.id.lineRmd;
      QSSkinView listMark = ViewBindings.findChildViewById(rootView, id);
      if (listMark == null) {
        break missingId;
      }

      id = R.id.point_num;
      QSSkinImageView popClose = ViewBindings.findChildViewById(rootView, id);
      if (popClose == null) {
        break missingId;
      }

      id = R.id.pop_btn;
      QSSkinTextView popMessage = ViewBindings.findChildViewById(rootView, id);
      if (popMessage == null) {
        break missingId;
      }

      id = R.id.quota_not_enough_tip;
      QSSkinLinearLayout radiusBg = ViewBindings.findChildViewById(rootView, id);
      if (radiusBg == null) {
        break missingId;
      }

      id = R.id.rvTimePm;
      RecyclerView rvConsultants = ViewBindings.findChildViewById(rootView, id);
      if (rvConsultants == null) {
        break missingId;
      }

      // The cast assumes the root is a QSSkinConstraintLayout; a root of any other type fails here
      // with a ClassCastException, even when all nine children were found.
      return new ViewConsultRoomRaduisSpaceBinding((QSSkinConstraintLayout) rootView, divider1,
          layoutAllMessage, layoutMyArchives, layoutPop, listMark, popClose, popMessage, radiusBg,
          rvConsultants);
    }
    // The resource name of the failed ID goes into the message, so a layout that lacks a required
    // child shows which one is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
