/*
 * Binds the jd_media_download_detail_activity layout: a QSSkinConstraintLayout root and thirteen
 * required child views. Among the children are a RecyclerView, a StatusView, a QSSkinButtonView,
 * several linear layouts and several text views. inflate inflates without attaching, optionally
 * adds the root to parent, then calls bind. bind resolves each id in field order and either
 * constructs the binding or throws NullPointerException with the first absent id's resource name.
 * Once the binding is built every field is final and non-null, so callers can use the fields
 * without null checks.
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

public final class JdMediaDownloadDetailActivityBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  /**
   * Declared as plain View, so bind accepts any view class under bottom_line_view. The other
   * fields' lookups cast to a specific type.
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

  /**
   * Typed as a linear layout here. The finished-list binding has no layoutCheckContent and holds a
   * text view, textCheckContent, instead.
   */
  @NonNull
  public final QSSkinLinearLayout layoutCheckContent;

  @NonNull
  public final QSSkinLinearLayout layoutCheckLeftAll;

  /**
   * Resolved through the local R, unlike the line views of the item bindings, which use
   * com.valneno.module.msg.R.
   */
  @NonNull
  public final QSSkinView lineBottom;

  /**
   * StatusView comes from com.valneno.smileback.common.view. It is the only child type here that
   * is not from android, androidx or the skin library.
   */
  @NonNull
  public final StatusView statusView;

  @NonNull
  public final QSSkinTextView textAll;

  @NonNull
  public final QSSkinTextView textBulkCheckNum;

  @NonNull
  public final QSSkinTextView textBulkCheckSize;

  private JdMediaDownloadDetailActivityBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull View bottomLineView, @NonNull AppCompatImageView imgCheckBottomAll,
      @NonNull RecyclerView jdMediaDownloadedList,
      @NonNull QSSkinButtonView jdMediaDownloadedTrash,
      @NonNull QSSkinLinearLayout layoutBottom, @NonNull QSSkinLinearLayout layoutCheckAll,
      @NonNull QSSkinLinearLayout layoutCheckContent,
      @NonNull QSSkinLinearLayout layoutCheckLeftAll, @NonNull QSSkinView lineBottom,
      @NonNull StatusView statusView, @NonNull QSSkinTextView textAll,
      @NonNull QSSkinTextView textBulkCheckNum, @NonNull QSSkinTextView textBulkCheckSize) {
    this.rootView = rootView;
    this.bottomLineView = bottomLineView;
    this.imgCheckBottomAll = imgCheckBottomAll;
    this.jdMediaDownloadedList = jdMediaDownloadedList;
    this.jdMediaDownloadedTrash = jdMediaDownloadedTrash;
    this.layoutBottom = layoutBottom;
    this.layoutCheckAll = layoutCheckAll;
    this.layoutCheckContent = layoutCheckContent;
    this.layoutCheckLeftAll = layoutCheckLeftAll;
    this.lineBottom = lineBottom;
    this.statusView = statusView;
    this.textAll = textAll;
    this.textBulkCheckNum = textBulkCheckNum;
    this.textBulkCheckSize = textBulkCheckSize;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMediaDownloadDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMediaDownloadDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which bind needs. parent,
    // when given, only supplies layout params at this step.
    View root = inflater.inflate(R.layout.jd_media_download_detail_activity, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMediaDownloadDetailActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records id before the lookup, so breaking out leaves id on the first missing view
    // and the remaining lookups never run. For example, if layoutCheckAll is absent, status_view
    // and every later id are not checked.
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
      // The typed local casts the found view. A jd_media_downloaded_list view that is not a
      // RecyclerView therefore throws ClassCastException instead of reaching the null check.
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

      id = R.id.layoutCheckContent;
      QSSkinLinearLayout layoutCheckContent = ViewBindings.findChildViewById(rootView, R.id.layoutCheckContent);
      if (layoutCheckContent == null) {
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

      id = R.id.textBulkCheckNum;
      QSSkinTextView textBulkCheckNum = ViewBindings.findChildViewById(rootView, R.id.textBulkCheckNum);
      if (textBulkCheckNum == null) {
        break missingId;
      }

      id = R.id.textBulkCheckSize;
      QSSkinTextView textBulkCheckSize = ViewBindings.findChildViewById(rootView, R.id.textBulkCheckSize);
      if (textBulkCheckSize == null) {
        break missingId;
      }

      // Requires the root to be a QSSkinConstraintLayout. Reaching this line means all thirteen
      // lookups returned non-null views.
      return new JdMediaDownloadDetailActivityBinding((QSSkinConstraintLayout) rootView,
          bottomLineView, imgCheckBottomAll, jdMediaDownloadedList, jdMediaDownloadedTrash,
          layoutBottom, layoutCheckAll, layoutCheckContent, layoutCheckLeftAll, lineBottom,
          statusView, textAll, textBulkCheckNum, textBulkCheckSize);
    }
    // getResourceName turns the int into package:id/entry form. For example, the message ends in
    // :id/textBulkCheckSize if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
