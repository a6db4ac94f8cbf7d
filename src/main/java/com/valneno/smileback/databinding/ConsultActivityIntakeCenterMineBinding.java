/*
 * Wraps the intake-center layout and exposes its five child views as typed final fields. Instances
 * come only from inflate or bind: inflate builds the view tree from
 * R.layout.consult_activity_intake_center_mine and hands the root to bind. bind looks up each
 * required child by id and passes them all to the private constructor, or throws if any is absent,
 * so a returned binding never has a null field.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;

public final class ConsultActivityIntakeCenterMineBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinTextView allAssess;

  @NonNull
  public final AppCompatImageView arrowAll;

  @NonNull
  public final QSSkinLinearLayout intakeSelect;

  @NonNull
  public final QMUITabSegment2 tabSegment;

  @NonNull
  public final ViewPager2 viewPager;

  private ConsultActivityIntakeCenterMineBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinTextView allAssess, @NonNull AppCompatImageView arrowAll,
      @NonNull QSSkinLinearLayout intakeSelect, @NonNull QMUITabSegment2 tabSegment,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.allAssess = allAssess;
    this.arrowAll = arrowAll;
    this.intakeSelect = intakeSelect;
    this.tabSegment = tabSegment;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultActivityIntakeCenterMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and gets no layout params from
    // a container; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultActivityIntakeCenterMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving attachment to the explicit addView below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.consult_activity_intake_center_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultActivityIntakeCenterMineBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Lookups run in the order written and stop at the first null; e.g. if tab_segment is missing,
    // id still holds R.id.tab_segment when the block is left, and viewPager is never looked up.
    missingId: {
      id = R.id.all_assess;
      QSSkinTextView allAssess = ViewBindings.findChildViewById(rootView, id);
      if (allAssess == null) {
        break missingId;
      }

      id = R.id.arrow_all;
      AppCompatImageView arrowAll = ViewBindings.findChildViewById(rootView, id);
      if (arrowAll == null) {
        break missingId;
      }

      id = R.id.intake_select;
      QSSkinLinearLayout intakeSelect = ViewBindings.findChildViewById(rootView, id);
      if (intakeSelect == null) {
        break missingId;
      }

      id = R.id.tab_segment;
      QMUITabSegment2 tabSegment = ViewBindings.findChildViewById(rootView, id);
      if (tabSegment == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all five children were found; the cast requires the layout's root to be
      // a QSSkinLinearLayout.
      return new ConsultActivityIntakeCenterMineBinding((QSSkinLinearLayout) rootView, allAssess,
          arrowAll, intakeSelect, tabSegment, viewPager);
    }
    // Converts the int id into its full resource name so the exception text names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
