/*
 * Gives typed access to the views of the bulk download screen layout, whose root is a skinned
 * constraint layout. The inflate overloads always inflate detached and then pass the root to bind.
 * bind looks up fifteen children in a fixed order, and the private constructor stores them in
 * final fields. A missing id makes bind throw, so a returned binding always holds every view.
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
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdCourseBulkDownloadActivityBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBulkBottom;

  @NonNull
  public final QMUILinearLayout layoutBulkBottom;

  @NonNull
  public final QSSkinLinearLayout layoutBulkDownload;

  @NonNull
  public final QSSkinLinearLayout layoutCheckAll;

  @NonNull
  public final QSSkinLinearLayout layoutCheckContent;

  @NonNull
  public final QSSkinLinearLayout layoutDownloadLeft;

  @NonNull
  public final QSSkinView lineBottom;

  @NonNull
  public final QSSkinLinearLayout listLayout;

  @NonNull
  public final RecyclerView rvBulk;

  @NonNull
  public final QSSkinTextView textAll;

  @NonNull
  public final QSSkinTextView textBulkCheckNum;

  @NonNull
  public final QSSkinTextView textBulkCheckSize;

  @NonNull
  public final QSSkinTextView textBulkDownload;

  /**
   * Declared as QSSkinButtonView, so the element under this id in the layout must be that class or
   * the typed assignment in bind fails.
   */
  @NonNull
  public final QSSkinButtonView textDownloadNum;

  @NonNull
  public final QMUILinearLayout topSpace;

  /**
   * Reachable only through bind, which passes in the fifteen views it has already found to be
   * non-null.
   */
  private JdCourseBulkDownloadActivityBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull AppCompatImageView imgBulkBottom, @NonNull QMUILinearLayout layoutBulkBottom,
      @NonNull QSSkinLinearLayout layoutBulkDownload, @NonNull QSSkinLinearLayout layoutCheckAll,
      @NonNull QSSkinLinearLayout layoutCheckContent,
      @NonNull QSSkinLinearLayout layoutDownloadLeft, @NonNull QSSkinView lineBottom,
      @NonNull QSSkinLinearLayout listLayout, @NonNull RecyclerView rvBulk,
      @NonNull QSSkinTextView textAll, @NonNull QSSkinTextView textBulkCheckNum,
      @NonNull QSSkinTextView textBulkCheckSize, @NonNull QSSkinTextView textBulkDownload,
      @NonNull QSSkinButtonView textDownloadNum, @NonNull QMUILinearLayout topSpace) {
    this.rootView = rootView;
    this.imgBulkBottom = imgBulkBottom;
    this.layoutBulkBottom = layoutBulkBottom;
    this.layoutBulkDownload = layoutBulkDownload;
    this.layoutCheckAll = layoutCheckAll;
    this.layoutCheckContent = layoutCheckContent;
    this.layoutDownloadLeft = layoutDownloadLeft;
    this.lineBottom = lineBottom;
    this.listLayout = listLayout;
    this.rvBulk = rvBulk;
    this.textAll = textAll;
    this.textBulkCheckNum = textBulkCheckNum;
    this.textBulkCheckSize = textBulkCheckSize;
    this.textBulkDownload = textBulkDownload;
    this.textDownloadNum = textDownloadNum;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseBulkDownloadActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseBulkDownloadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so that bind receives the layout root; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.jd_course_bulk_download_activity, parent, false);
    // A true attachToParent with a null parent fails here, since parent is used directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseBulkDownloadActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, leaves the block with its id.
    int id;
    // Lookups run in field order and stop at the first failure; for example, if list_layout is
    // absent, the seven views before it are found, id holds R.id.list_layout, and control leaves
    // the block.
    missingId: {
      id = R.id.imgBulkBottom;
      AppCompatImageView imgBulkBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgBulkBottom == null) {
        break missingId;
      }

      id = R.id.layoutBulkBottom;
      QMUILinearLayout layoutBulkBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBulkBottom == null) {
        break missingId;
      }

      id = R.id.layoutBulkDownload;
      QSSkinLinearLayout layoutBulkDownload = ViewBindings.findChildViewById(rootView, id);
      if (layoutBulkDownload == null) {
        break missingId;
      }

      id = R.id.layoutCheckAll;
      QSSkinLinearLayout layoutCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckAll == null) {
        break missingId;
      }

      id = R.id.layoutCheckContent;
      QSSkinLinearLayout layoutCheckContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckContent == null) {
        break missingId;
      }

      id = R.id.layoutDownloadLeft;
      QSSkinLinearLayout layoutDownloadLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownloadLeft == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      QSSkinView lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.list_layout;
      QSSkinLinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.rvBulk;
      RecyclerView rvBulk = ViewBindings.findChildViewById(rootView, id);
      if (rvBulk == null) {
        break missingId;
      }

      id = R.id.textAll;
      QSSkinTextView textAll = ViewBindings.findChildViewById(rootView, id);
      if (textAll == null) {
        break missingId;
      }

      id = R.id.textBulkCheckNum;
      QSSkinTextView textBulkCheckNum = ViewBindings.findChildViewById(rootView, id);
      if (textBulkCheckNum == null) {
        break missingId;
      }

      id = R.id.textBulkCheckSize;
      QSSkinTextView textBulkCheckSize = ViewBindings.findChildViewById(rootView, id);
      if (textBulkCheckSize == null) {
        break missingId;
      }

      id = R.id.textBulkDownload;
      QSSkinTextView textBulkDownload = ViewBindings.findChildViewById(rootView, id);
      if (textBulkDownload == null) {
        break missingId;
      }

      id = R.id.textDownloadNum;
      QSSkinButtonView textDownloadNum = ViewBindings.findChildViewById(rootView, id);
      if (textDownloadNum == null) {
        break missingId;
      }

      id = R.id.topSpace;
      QMUILinearLayout topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // All fifteen lookups succeeded; the root must be a QSSkinConstraintLayout or the cast
      // throws.
      return new JdCourseBulkDownloadActivityBinding((QSSkinConstraintLayout) rootView, imgBulkBottom,
          layoutBulkBottom, layoutBulkDownload, layoutCheckAll, layoutCheckContent,
          layoutDownloadLeft, lineBottom, listLayout, rvBulk, textAll, textBulkCheckNum,
          textBulkCheckSize, textBulkDownload, textDownloadNum, topSpace);
    }
    // Turns the id left from the failed step into its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
