/*
 * Binds the jd_chapter_view_video_operation layout's LinearLayout root and nine required children
 * into final fields. Among them are previous and next containers with their text views, a
 * catalogue container, a title text and a title line. Callers get a holder either from inflate,
 * which inflates and then binds, or from bind on a root they already have. bind resolves the
 * children one by one by ID and stops at the first that is missing, so a holder exists only when
 * all nine were found.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class JdChapterViewVideoOperationBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout, the class bind casts the incoming root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinLinearLayout operationCatalogue;

  @NonNull
  public final TextView operationNextDesView;

  @NonNull
  public final QSSkinTextView operationNextTextView;

  @NonNull
  public final QMUIConstraintLayout operationNextView;

  @NonNull
  public final TextView operationPreviousDesView;

  @NonNull
  public final QSSkinTextView operationPreviousTextView;

  @NonNull
  public final QMUIConstraintLayout operationPreviousView;

  @NonNull
  public final QSSkinTextView operationTitleView;

  @NonNull
  public final QSSkinView titleLine;

  /**
   * Each reference is assigned once here and never changed, so the holder reflects the hierarchy
   * as it was when bind ran; a view replaced later in the hierarchy is not picked up.
   */
  private JdChapterViewVideoOperationBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinLinearLayout operationCatalogue, @NonNull TextView operationNextDesView,
      @NonNull QSSkinTextView operationNextTextView,
      @NonNull QMUIConstraintLayout operationNextView,
      @NonNull TextView operationPreviousDesView,
      @NonNull QSSkinTextView operationPreviousTextView,
      @NonNull QMUIConstraintLayout operationPreviousView,
      @NonNull QSSkinTextView operationTitleView, @NonNull QSSkinView titleLine) {
    this.rootView = rootView;
    this.operationCatalogue = operationCatalogue;
    this.operationNextDesView = operationNextDesView;
    this.operationNextTextView = operationNextTextView;
    this.operationNextView = operationNextView;
    this.operationPreviousDesView = operationPreviousDesView;
    this.operationPreviousTextView = operationPreviousTextView;
    this.operationPreviousView = operationPreviousView;
    this.operationTitleView = operationTitleView;
    this.titleLine = titleLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, the only combination in which the three-argument
   * overload can run without a parent.
   */
  @NonNull
  public static JdChapterViewVideoOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdChapterViewVideoOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_chapter_view_video_operation, parent, false);
    // Adding the view here, after inflating with attachToRoot false, keeps root equal to the
    // inflated layout, which bind needs as the root it casts and searches under.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdChapterViewVideoOperationBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    // Lookups run in field order. If both operation_next_view and titleLine were missing, id would
    // hold R.id.operation_next_view at the break, so only the earlier ID is reported.
    missingId: {
      id = R.id.operation_catalogue;
      QSSkinLinearLayout operationCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (operationCatalogue == null) {
        break missingId;
      }

      id = R.id.operation_next_des_view;
      TextView operationNextDesView = ViewBindings.findChildViewById(rootView, id);
      if (operationNextDesView == null) {
        break missingId;
      }

      id = R.id.operation_next_text_view;
      QSSkinTextView operationNextTextView = ViewBindings.findChildViewById(rootView, id);
      if (operationNextTextView == null) {
        break missingId;
      }

      id = R.id.operation_next_view;
      QMUIConstraintLayout operationNextView = ViewBindings.findChildViewById(rootView, id);
      if (operationNextView == null) {
        break missingId;
      }

      id = R.id.operation_previous_des_view;
      TextView operationPreviousDesView = ViewBindings.findChildViewById(rootView, id);
      if (operationPreviousDesView == null) {
        break missingId;
      }

      id = R.id.operation_previous_text_view;
      QSSkinTextView operationPreviousTextView = ViewBindings.findChildViewById(rootView, id);
      if (operationPreviousTextView == null) {
        break missingId;
      }

      id = R.id.operation_previous_view;
      QMUIConstraintLayout operationPreviousView = ViewBindings.findChildViewById(rootView, id);
      if (operationPreviousView == null) {
        break missingId;
      }

      id = R.id.operation_title_view;
      QSSkinTextView operationTitleView = ViewBindings.findChildViewById(rootView, id);
      if (operationTitleView == null) {
        break missingId;
      }

      id = R.id.titleLine;
      QSSkinView titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new JdChapterViewVideoOperationBinding((LinearLayout) rootView, operationCatalogue,
          operationNextDesView, operationNextTextView, operationNextView, operationPreviousDesView,
          operationPreviousTextView, operationPreviousView, operationTitleView, titleLine);
    }
    // Runs only after a break, so id here is always the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
