/*
 * Binds the views of the jd_home_consult_mood_not_good_content layout. The inflate overloads build
 * the view tree and hand its root to bind. bind resolves nine children by ID and stops at the
 * first one that is absent. layoutMoodSelector is not looked up at all: it is the root view
 * itself, so that field and getRoot() return the same object. All fields are final once the
 * private constructor has run.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinRelativeLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdHomeConsultMoodNotGoodContentBinding implements ViewBinding {
  /**
   * bind casts the view it is given to QSSkinLinearLayout, so a root of any other type throws
   * ClassCastException.
   */
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinButtonView btnPlanOrMatch;

  @NonNull
  public final QSSkinRelativeLayout layoutContents;

  /**
   * The same instance as rootView, exposed under the root's own ID-based name rather than found
   * among the children.
   */
  @NonNull
  public final QSSkinLinearLayout layoutMoodSelector;

  @NonNull
  public final QSSkinConstraintLayout layoutPlanOrMatch;

  @NonNull
  public final RecyclerView rvContents;

  @NonNull
  public final QSSkinTextView tvCatSubTitle;

  @NonNull
  public final QSSkinTextView tvCatTitle;

  @NonNull
  public final QSSkinTextView tvClose;

  @NonNull
  public final QSSkinTextView tvPlanOrMatchDesc;

  @NonNull
  public final QSSkinTextView tvPlanOrMatchTitle;

  private JdHomeConsultMoodNotGoodContentBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinButtonView btnPlanOrMatch, @NonNull QSSkinRelativeLayout layoutContents,
      @NonNull QSSkinLinearLayout layoutMoodSelector,
      @NonNull QSSkinConstraintLayout layoutPlanOrMatch, @NonNull RecyclerView rvContents,
      @NonNull QSSkinTextView tvCatSubTitle, @NonNull QSSkinTextView tvCatTitle,
      @NonNull QSSkinTextView tvClose, @NonNull QSSkinTextView tvPlanOrMatchDesc,
      @NonNull QSSkinTextView tvPlanOrMatchTitle) {
    this.rootView = rootView;
    this.btnPlanOrMatch = btnPlanOrMatch;
    this.layoutContents = layoutContents;
    this.layoutMoodSelector = layoutMoodSelector;
    this.layoutPlanOrMatch = layoutPlanOrMatch;
    this.rvContents = rvContents;
    this.tvCatSubTitle = tvCatSubTitle;
    this.tvCatTitle = tvCatTitle;
    this.tvClose = tvClose;
    this.tvPlanOrMatchDesc = tvPlanOrMatchDesc;
    this.tvPlanOrMatchTitle = tvPlanOrMatchTitle;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeConsultMoodNotGoodContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeConsultMoodNotGoodContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout's own root rather than the parent.
    // When attachToParent is true, the view is added afterwards, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.jd_home_consult_mood_not_good_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeConsultMoodNotGoodContentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves the ID of the first missing view. The order
    // of the checks decides which ID is reported when several are absent.
    missingId: {
      id = R.id.btn_plan_or_match;
      QSSkinButtonView btnPlanOrMatch = ViewBindings.findChildViewById(rootView, id);
      if (btnPlanOrMatch == null) {
        break missingId;
      }

      id = R.id.layout_contents;
      QSSkinRelativeLayout layoutContents = ViewBindings.findChildViewById(rootView, id);
      if (layoutContents == null) {
        break missingId;
      }

      // This step has no null check and cannot trigger the missing-view exception. id still holds
      // R.id.layout_contents here, which does not matter because that view was already found.
      QSSkinLinearLayout layoutMoodSelector = (QSSkinLinearLayout) rootView;

      id = R.id.layout_plan_or_match;
      QSSkinConstraintLayout layoutPlanOrMatch = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlanOrMatch == null) {
        break missingId;
      }

      id = R.id.rv_contents;
      RecyclerView rvContents = ViewBindings.findChildViewById(rootView, id);
      if (rvContents == null) {
        break missingId;
      }

      id = R.id.tv_cat_sub_title;
      QSSkinTextView tvCatSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCatSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_cat_title;
      QSSkinTextView tvCatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCatTitle == null) {
        break missingId;
      }

      id = R.id.tv_close;
      QSSkinTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_plan_or_match_desc;
      QSSkinTextView tvPlanOrMatchDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanOrMatchDesc == null) {
        break missingId;
      }

      id = R.id.tv_plan_or_match_title;
      QSSkinTextView tvPlanOrMatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanOrMatchTitle == null) {
        break missingId;
      }

      // The root is cast again for the constructor. It is the same object already assigned to
      // layoutMoodSelector, so both casts succeed or fail together.
      return new JdHomeConsultMoodNotGoodContentBinding((QSSkinLinearLayout) rootView,
          btnPlanOrMatch, layoutContents, layoutMoodSelector, layoutPlanOrMatch, rvContents,
          tvCatSubTitle, tvCatTitle, tvClose, tvPlanOrMatchDesc, tvPlanOrMatchTitle);
    }
    // Turns the last assigned ID into its resource name, for example
    // "com.valneno.smileback:id/rv_contents", so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
