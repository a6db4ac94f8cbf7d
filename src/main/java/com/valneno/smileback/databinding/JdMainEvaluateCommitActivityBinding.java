/*
 * Binds the evaluate commit screen: a QMUIConstraintLayout root and 22 required descendants,
 * including the top bar, a scrolling form, a star rating layout, a tag RecyclerView, a checkbox
 * and a submit button. Both inflate overloads inflate the jd_main_evaluate_commit_activity layout
 * and forward its root to bind. bind resolves every child by id in field order and constructs the
 * binding only after all of them are found. A single missing view aborts binding with a
 * NullPointerException naming its id. One id comes from another module's R class instead of this
 * package's, so this binding also depends on that module's resources.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.valneno.smileback.main.evaluate.commit.JDMainEvaluateDimensionStarLayout;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.view.QSStatusBar;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdMainEvaluateCommitActivityBinding implements ViewBinding {
  /**
   * Stored with its concrete QMUI type so getRoot can return it without a cast at the call site.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backBt;

  @NonNull
  public final QSSkinLinearLayout divider;

  @NonNull
  public final QSSkinTextView hintText;

  @NonNull
  public final QMUILinearLayout layoutBar;

  /**
   * Unlike the mask binding, this container is looked up as a descendant rather than taken from
   * the root, so it must carry its own id in the layout.
   */
  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final QMUIConstraintLayout layoutMineTopBar;

  @NonNull
  public final QMUIConstraintLayout layoutTop;

  /**
   * Its id is read from com.valneno.module.msg.R, not this app's R. Removing or renaming that id
   * in the other module breaks compilation of this class.
   */
  @NonNull
  public final QMUILinearLayout line;

  @NonNull
  public final AppCompatCheckBox mainEvaluateCheckboxView;

  @NonNull
  public final StatusView mainEvaluateCommitStatusView;

  /**
   * The content frame and the edit text inside it are bound separately, so callers can style the
   * frame and read the text independently.
   */
  @NonNull
  public final QMUIFrameLayout mainEvaluateContentLayout;

  @NonNull
  public final AppCompatEditText mainEvaluateContentView;

  /**
   * Custom layout from the evaluate commit package. It is bound only by type and id, so any setup
   * it needs must be done by its caller.
   */
  @NonNull
  public final JDMainEvaluateDimensionStarLayout mainEvaluateDimensionStarLayout;

  @NonNull
  public final AppCompatTextView mainEvaluateNumView;

  @NonNull
  public final AppCompatTextView mainEvaluateTitleView;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final NestedScrollView scrollEvaluate;

  @NonNull
  public final QSStatusBar statusBar;

  @NonNull
  public final QSSkinButtonView submitBt;

  @NonNull
  public final QSSkinTextView tagTitle;

  @NonNull
  public final AppCompatTextView textEvaluateChange;

  @NonNull
  public final AppCompatTextView textEvaluateCoupon;

  /**
   * The constructor is private, so bind is the only way to create an instance. As a result, every
   * public field is non-null by the time a caller can see the object.
   */
  private JdMainEvaluateCommitActivityBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppCompatImageView backBt, @NonNull QSSkinLinearLayout divider,
      @NonNull QSSkinTextView hintText, @NonNull QMUILinearLayout layoutBar,
      @NonNull ConstraintLayout layoutMain, @NonNull QMUIConstraintLayout layoutMineTopBar,
      @NonNull QMUIConstraintLayout layoutTop, @NonNull QMUILinearLayout line,
      @NonNull AppCompatCheckBox mainEvaluateCheckboxView,
      @NonNull StatusView mainEvaluateCommitStatusView,
      @NonNull QMUIFrameLayout mainEvaluateContentLayout,
      @NonNull AppCompatEditText mainEvaluateContentView,
      @NonNull JDMainEvaluateDimensionStarLayout mainEvaluateDimensionStarLayout,
      @NonNull AppCompatTextView mainEvaluateNumView,
      @NonNull AppCompatTextView mainEvaluateTitleView, @NonNull RecyclerView rvTag,
      @NonNull NestedScrollView scrollEvaluate, @NonNull QSStatusBar statusBar,
      @NonNull QSSkinButtonView submitBt, @NonNull QSSkinTextView tagTitle,
      @NonNull AppCompatTextView textEvaluateChange,
      @NonNull AppCompatTextView textEvaluateCoupon) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.divider = divider;
    this.hintText = hintText;
    this.layoutBar = layoutBar;
    this.layoutMain = layoutMain;
    this.layoutMineTopBar = layoutMineTopBar;
    this.layoutTop = layoutTop;
    this.line = line;
    this.mainEvaluateCheckboxView = mainEvaluateCheckboxView;
    this.mainEvaluateCommitStatusView = mainEvaluateCommitStatusView;
    this.mainEvaluateContentLayout = mainEvaluateContentLayout;
    this.mainEvaluateContentView = mainEvaluateContentView;
    this.mainEvaluateDimensionStarLayout = mainEvaluateDimensionStarLayout;
    this.mainEvaluateNumView = mainEvaluateNumView;
    this.mainEvaluateTitleView = mainEvaluateTitleView;
    this.rvTag = rvTag;
    this.scrollEvaluate = scrollEvaluate;
    this.statusBar = statusBar;
    this.submitBt = submitBt;
    this.tagTitle = tagTitle;
    this.textEvaluateChange = textEvaluateChange;
    this.textEvaluateCoupon = textEvaluateCoupon;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMainEvaluateCommitActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Suits callers that attach getRoot() themselves. Layout params written on the root element in
    // XML are not applied when no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMainEvaluateCommitActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, so the layout root, not parent, is what gets bound. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.jd_main_evaluate_commit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMainEvaluateCommitActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in alphabetical field order from backBt to textEvaluateCoupon. All 22 must
    // succeed before the return is reached, and a missing view stops the search at the first gap.
    missingId: {
      id = R.id.backBt;
      AppCompatImageView backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.divider;
      QSSkinLinearLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.hintText;
      QSSkinTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.layoutBar;
      QMUILinearLayout layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      ConstraintLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layoutMineTopBar;
      QMUIConstraintLayout layoutMineTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutMineTopBar == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      QMUIConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // A different R class is used here only for this id. Every other lookup in this method reads
      // this package's R.
      id = com.valneno.module.msg.R.id.line;
      QMUILinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mainEvaluateCheckboxView;
      AppCompatCheckBox mainEvaluateCheckboxView = ViewBindings.findChildViewById(rootView, id);
      if (mainEvaluateCheckboxView == null) {
        break missingId;
      }

      id = R.id.mainEvaluateCommitStatusView;
      StatusView mainEvaluateCommitStatusView = ViewBindings.findChildViewById(rootView, id);
      if (mainEvaluateCommitStatusView == null) {
        break missingId;
      }

      id = R.id.mainEvaluateContentLayout;
      QMUIFrameLayout mainEvaluateContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainEvaluateContentLayout == null) {
        break missingId;
      }

      id = R.id.mainEvaluateContentView;
      AppCompatEditText mainEvaluateContentView = ViewBindings.findChildViewById(rootView, id);
      if (mainEvaluateContentView == null) {
        break missingId;
      }

      id = R.id.mainEvaluateDimensionStarLayout;
      // A custom view is matched by id alone. If the view found under this id is of another class,
      // the assignment to this typed local fails with ClassCastException rather than null.
      JDMainEvaluateDimensionStarLayout mainEvaluateDimensionStarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainEvaluateDimensionStarLayout == null) {
        break missingId;
      }

      id = R.id.mainEvaluateNumView;
      AppCompatTextView mainEvaluateNumView = ViewBindings.findChildViewById(rootView, id);
      if (mainEvaluateNumView == null) {
        break missingId;
      }

      id = R.id.mainEvaluateTitleView;
      AppCompatTextView mainEvaluateTitleView = ViewBindings.findChildViewById(rootView, id);
      if (mainEvaluateTitleView == null) {
        break missingId;
      }

      id = R.id.rvTag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.scrollEvaluate;
      NestedScrollView scrollEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (scrollEvaluate == null) {
        break missingId;
      }

      id = R.id.statusBar;
      QSStatusBar statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.submitBt;
      QSSkinButtonView submitBt = ViewBindings.findChildViewById(rootView, id);
      if (submitBt == null) {
        break missingId;
      }

      id = R.id.tagTitle;
      QSSkinTextView tagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagTitle == null) {
        break missingId;
      }

      id = R.id.textEvaluateChange;
      AppCompatTextView textEvaluateChange = ViewBindings.findChildViewById(rootView, id);
      if (textEvaluateChange == null) {
        break missingId;
      }

      id = R.id.textEvaluateCoupon;
      AppCompatTextView textEvaluateCoupon = ViewBindings.findChildViewById(rootView, id);
      if (textEvaluateCoupon == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a QMUIConstraintLayout. A plain
      // ConstraintLayout root would pass every lookup and then fail here with ClassCastException.
      return new JdMainEvaluateCommitActivityBinding((QMUIConstraintLayout) rootView, backBt,
          divider, hintText, layoutBar, layoutMain, layoutMineTopBar, layoutTop, line,
          mainEvaluateCheckboxView, mainEvaluateCommitStatusView, mainEvaluateContentLayout,
          mainEvaluateContentView, mainEvaluateDimensionStarLayout, mainEvaluateNumView,
          mainEvaluateTitleView, rvTag, scrollEvaluate, statusBar, submitBt, tagTitle,
          textEvaluateChange, textEvaluateCoupon);
    }
    // For example, a layout missing only textEvaluateCoupon passes 21 lookups and breaks out with
    // id equal to R.id.textEvaluateCoupon. The message then ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
