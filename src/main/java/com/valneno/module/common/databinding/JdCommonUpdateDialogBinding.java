/*
 * Binds the jd_common_update_dialog layout, whose root is a QMUILinearLayout, and exposes twelve
 * child views: a close image, two QMUIRoundButton actions, two QMUILinearLayout containers, four
 * AppCompatTextView texts, a ProgressBar, a QMUIConstraintLayout layoutTop and a plain viewLine
 * View. The inflate overloads chain into bind, which looks up every id in a fixed order and stops
 * at the first miss. Otherwise it passes all twelve views and the cast root to the private
 * constructor. Nothing here sets text, visibility or progress; callers do that through the public
 * fields.
 */
package com.valneno.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.common.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class JdCommonUpdateDialogBinding implements ViewBinding {
  /**
   * Typed as QMUILinearLayout to match the cast in bind, so getRoot can return it without a
   * further cast.
   */
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgUpdateClose;

  @NonNull
  public final QMUIRoundButton jdCommonUpdateActionDownload;

  @NonNull
  public final QMUIRoundButton jdCommonUpdateActionNext;

  @NonNull
  public final QMUILinearLayout jdCommonUpdateDownloadContainer;

  @NonNull
  public final AppCompatTextView jdCommonUpdateInfo;

  @NonNull
  public final QMUILinearLayout jdCommonUpdateInfoContainer;

  @NonNull
  public final AppCompatTextView jdCommonUpdateProgress;

  /**
   * A standard ProgressBar; this binding never sets its range or value, so those come from the
   * layout or from callers.
   */
  @NonNull
  public final ProgressBar jdCommonUpdateProgressBar;

  @NonNull
  public final AppCompatTextView jdCommonUpdateStatus;

  @NonNull
  public final AppCompatTextView jdCommonUpdateVersion;

  @NonNull
  public final QMUIConstraintLayout layoutTop;

  /**
   * Typed as View, so any widget under this id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private JdCommonUpdateDialogBinding(@NonNull QMUILinearLayout rootView,
      @NonNull AppCompatImageView imgUpdateClose,
      @NonNull QMUIRoundButton jdCommonUpdateActionDownload,
      @NonNull QMUIRoundButton jdCommonUpdateActionNext,
      @NonNull QMUILinearLayout jdCommonUpdateDownloadContainer,
      @NonNull AppCompatTextView jdCommonUpdateInfo,
      @NonNull QMUILinearLayout jdCommonUpdateInfoContainer,
      @NonNull AppCompatTextView jdCommonUpdateProgress,
      @NonNull ProgressBar jdCommonUpdateProgressBar,
      @NonNull AppCompatTextView jdCommonUpdateStatus,
      @NonNull AppCompatTextView jdCommonUpdateVersion,
      @NonNull QMUIConstraintLayout layoutTop, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgUpdateClose = imgUpdateClose;
    this.jdCommonUpdateActionDownload = jdCommonUpdateActionDownload;
    this.jdCommonUpdateActionNext = jdCommonUpdateActionNext;
    this.jdCommonUpdateDownloadContainer = jdCommonUpdateDownloadContainer;
    this.jdCommonUpdateInfo = jdCommonUpdateInfo;
    this.jdCommonUpdateInfoContainer = jdCommonUpdateInfoContainer;
    this.jdCommonUpdateProgress = jdCommonUpdateProgress;
    this.jdCommonUpdateProgressBar = jdCommonUpdateProgressBar;
    this.jdCommonUpdateStatus = jdCommonUpdateStatus;
    this.jdCommonUpdateVersion = jdCommonUpdateVersion;
    this.layoutTop = layoutTop;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCommonUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the caller adds getRoot() to the view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCommonUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so inflate returns the QMUILinearLayout
    // root rather than parent; otherwise bind would search and cast the parent. addView then
    // attaches the root, and it throws if parent is null.
    View root = inflater.inflate(R.layout.jd_common_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCommonUpdateDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Twelve lookups run in field order, mixing camelCase ids such as imgUpdateClose with
    // snake_case ids such as jd_common_update_action_download. Each view must carry exactly that
    // id in the layout.
    missingId: {
      id = R.id.imgUpdateClose;
      AppCompatImageView imgUpdateClose = ViewBindings.findChildViewById(rootView, id);
      if (imgUpdateClose == null) {
        break missingId;
      }

      id = R.id.jd_common_update_action_download;
      QMUIRoundButton jdCommonUpdateActionDownload = ViewBindings.findChildViewById(rootView, id);
      if (jdCommonUpdateActionDownload == null) {
        break missingId;
      }

      id = R.id.jd_common_update_action_next;
      QMUIRoundButton jdCommonUpdateActionNext = ViewBindings.findChildViewById(rootView, id);
      if (jdCommonUpdateActionNext == null) {
        break missingId;
      }

      id = R.id.jd_common_update_download_container;
      // findChildViewById returns whatever view carries the id. If that view is of a different
      // class, the failure is a ClassCastException on this assignment, not the missing-view
      // exception.
      QMUILinearLayout jdCommonUpdateDownloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (jdCommonUpdateDownloadContainer == null) {
        break missingId;
      }

      id = R.id.jd_common_update_info;
      AppCompatTextView jdCommonUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (jdCommonUpdateInfo == null) {
        break missingId;
      }

      id = R.id.jd_common_update_info_container;
      QMUILinearLayout jdCommonUpdateInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (jdCommonUpdateInfoContainer == null) {
        break missingId;
      }

      id = R.id.jd_common_update_progress;
      AppCompatTextView jdCommonUpdateProgress = ViewBindings.findChildViewById(rootView, id);
      if (jdCommonUpdateProgress == null) {
        break missingId;
      }

      id = R.id.jd_common_update_progress_bar;
      ProgressBar jdCommonUpdateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (jdCommonUpdateProgressBar == null) {
        break missingId;
      }

      id = R.id.jd_common_update_status;
      AppCompatTextView jdCommonUpdateStatus = ViewBindings.findChildViewById(rootView, id);
      if (jdCommonUpdateStatus == null) {
        break missingId;
      }

      id = R.id.jd_common_update_version;
      AppCompatTextView jdCommonUpdateVersion = ViewBindings.findChildViewById(rootView, id);
      if (jdCommonUpdateVersion == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      QMUIConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed, so every constructor argument is non-null.
      // The root cast requires the inflated top element to be a QMUILinearLayout.
      return new JdCommonUpdateDialogBinding((QMUILinearLayout) rootView, imgUpdateClose,
          jdCommonUpdateActionDownload, jdCommonUpdateActionNext, jdCommonUpdateDownloadContainer,
          jdCommonUpdateInfo, jdCommonUpdateInfoContainer, jdCommonUpdateProgress,
          jdCommonUpdateProgressBar, jdCommonUpdateStatus, jdCommonUpdateVersion, layoutTop,
          viewLine);
    }
    // Example: with the progress bar absent, seven lookups pass and id stays
    // R.id.jd_common_update_progress_bar, so the message ends in id/jd_common_update_progress_bar.
    // status, version, layoutTop and viewLine are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
