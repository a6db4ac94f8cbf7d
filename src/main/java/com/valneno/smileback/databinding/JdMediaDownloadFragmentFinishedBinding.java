/*
 * Binds the jd_media_download_fragment_finished layout: a QSSkinConstraintLayout root and fourteen
 * required child views. Ten of its ids, from bottom_line_view through textAll, also appear in
 * JdMediaDownloadDetailActivityBinding. It has no layoutCheckContent and adds four text views:
 * textCheckContent, textCheckNum, textCheckSize and textUnit. inflate builds the view tree without
 * attaching, attaches it on request, then hands the root to bind. bind resolves the fourteen ids
 * in field order and constructs the binding only if all exist; otherwise it throws
 * NullPointerException with the first absent id's resource name.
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
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class JdMediaDownloadFragmentFinishedBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as QSSkinConstraintLayout to match the cast in bind.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  /**
   * Plain View, so a view of any class with the id bottom_line_view satisfies bind.
   */
  @NonNull
  public final View bottomLineView;

  @NonNull
  public final AppCompatImageView imgCheckBottomAll;

  @NonNull
  public final RecyclerView jdMediaDownloadedList;

  @NonNull
  public final QSSkinButtonView jdMediaDownloadedTrash;

  @NonNull
  public final QSSkinLinearLayout layoutBottom;

  @NonNull
  public final QSSkinLinearLayout layoutCheckAll;

  @NonNull
  public final QSSkinLinearLayout layoutCheckLeftAll;

  @NonNull
  public final QSSkinView lineBottom;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final QSSkinTextView textAll;

  @NonNull
  public final QSSkinTextView textCheckContent;

  @NonNull
  public final QSSkinTextView textCheckNum;

  @NonNull
  public final QSSkinTextView textCheckSize;

  /**
   * textUnit has no counterpart in the detail binding. bind checks it last, so it is reported only
   * when every earlier view exists.
   */
  @NonNull
  public final QSSkinTextView textUnit;

  private JdMediaDownloadFragmentFinishedBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull View bottomLineView, @NonNull AppCompatImageView imgCheckBottomAll,
      @NonNull RecyclerView jdMediaDownloadedList,
      @NonNull QSSkinButtonView jdMediaDownloadedTrash,
      @NonNull QSSkinLinearLayout layoutBottom, @NonNull QSSkinLinearLayout layoutCheckAll,
      @NonNull QSSkinLinearLayout layoutCheckLeftAll, @NonNull QSSkinView lineBottom,
      @NonNull StatusView statusView, @NonNull QSSkinTextView textAll,
      @NonNull QSSkinTextView textCheckContent, @NonNull QSSkinTextView textCheckNum,
      @NonNull QSSkinTextView textCheckSize, @NonNull QSSkinTextView textUnit) {
    this.rootView = rootView;
    this.bottomLineView = bottomLineView;
    this.imgCheckBottomAll = imgCheckBottomAll;
    this.jdMediaDownloadedList = jdMediaDownloadedList;
    this.jdMediaDownloadedTrash = jdMediaDownloadedTrash;
    this.layoutBottom = layoutBottom;
    this.layoutCheckAll = layoutCheckAll;
    this.layoutCheckLeftAll = layoutCheckLeftAll;
    this.lineBottom = lineBottom;
    this.statusView = statusView;
    this.textAll = textAll;
    this.textCheckContent = textCheckContent;
    this.textCheckNum = textCheckNum;
    this.textCheckSize = textCheckSize;
    this.textUnit = textUnit;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMediaDownloadFragmentFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root's layout_ attributes are not applied as layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMediaDownloadFragmentFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, not parent, and uses
    // parent only for layout params. Attaching is left to the next step.
    View root = inflater.inflate(R.layout.jd_media_download_fragment_finished, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMediaDownloadFragmentFinishedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order, and id is assigned before each one, so the first null leaves id
    // on that view and skips the rest. For example, a missing textCheckNum means textCheckSize and
    // textUnit are never searched for.
    missingId: {
      id = R.id.bottom_line_view;
      View bottomLineView = ViewBindings.findChildViewById(rootView, R.id.bottom_line_view);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.imgCheckBottomAll;
      AppCompatImageView imgCheckBottomAll = ViewBindings.findChildViewById(rootView, R.id.imgCheckBottomAll);
      if (imgCheckBottomAll == null) {
        break missingId;
      }

      id = R.id.jd_media_downloaded_list;
      // Assigning to the typed local casts the found view. A jd_media_downloaded_list view of
      // another class therefore throws ClassCastException before the null check.
      RecyclerView jdMediaDownloadedList = ViewBindings.findChildViewById(rootView, R.id.jd_media_downloaded_list);
      if (jdMediaDownloadedList == null) {
        break missingId;
      }

      id = R.id.jd_media_downloaded_trash;
      QSSkinButtonView jdMediaDownloadedTrash = ViewBindings.findChildViewById(rootView, R.id.jd_media_downloaded_trash);
      if (jdMediaDownloadedTrash == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      QSSkinLinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, R.id.layoutBottom);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutCheckAll;
      QSSkinLinearLayout layoutCheckAll = ViewBindings.findChildViewById(rootView, R.id.layoutCheckAll);
      if (layoutCheckAll == null) {
        break missingId;
      }

      id = R.id.layoutCheckLeftAll;
      QSSkinLinearLayout layoutCheckLeftAll = ViewBindings.findChildViewById(rootView, R.id.layoutCheckLeftAll);
      if (layoutCheckLeftAll == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      QSSkinView lineBottom = ViewBindings.findChildViewById(rootView, R.id.lineBottom);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.status_view;
      StatusView statusView = ViewBindings.findChildViewById(rootView, R.id.status_view);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.textAll;
      QSSkinTextView textAll = ViewBindings.findChildViewById(rootView, R.id.textAll);
      if (textAll == null) {
        break missingId;
      }

      id = R.id.textCheckContent;
      QSSkinTextView textCheckContent = ViewBindings.findChildViewById(rootView, R.id.textCheckContent);
      if (textCheckContent == null) {
        break missingId;
      }

      id = R.id.textCheckNum;
      QSSkinTextView textCheckNum = ViewBindings.findChildViewById(rootView, R.id.textCheckNum);
      if (textCheckNum == null) {
        break missingId;
      }

      id = R.id.textCheckSize;
      QSSkinTextView textCheckSize = ViewBindings.findChildViewById(rootView, R.id.textCheckSize);
      if (textCheckSize == null) {
        break missingId;
      }

      id = R.id.textUnit;
      QSSkinTextView textUnit = ViewBindings.findChildViewById(rootView, R.id.textUnit);
      if (textUnit == null) {
        break missingId;
      }

      // The cast needs a QSSkinConstraintLayout root. At this point all fourteen lookups returned
      // views, so every field is non-null.
      return new JdMediaDownloadFragmentFinishedBinding((QSSkinConstraintLayout) rootView,
          bottomLineView, imgCheckBottomAll, jdMediaDownloadedList, jdMediaDownloadedTrash,
          layoutBottom, layoutCheckAll, layoutCheckLeftAll, lineBottom, statusView, textAll,
          textCheckContent, textCheckNum, textCheckSize, textUnit);
    }
    // getResourceName yields the package:id/entry form. For example, the message ends in
    // :id/textUnit when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
