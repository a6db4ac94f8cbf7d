/*
 * Binds the jd_schedule_fragment layout to final, typed view references, including a nested
 * JdScheduleItemTodayEmptyBinding for an included layout. Both inflate overloads end in bind,
 * which looks up every child by id and builds an instance only after all are found. A caller
 * therefore never gets a partly filled binding; a lookup that fails throws instead, naming the
 * first missing id.
 */
package com.valneno.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.R;
import com.valneno.smileback.common.view.StatusView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class JdScheduleFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUILinearLayout layoutAll;

  /**
   * Nested binding for an included layout; bind finds the include's root view and hands it to
   * JdScheduleItemTodayEmptyBinding.bind.
   */
  @NonNull
  public final JdScheduleItemTodayEmptyBinding layoutScheduleEmpty;

  @NonNull
  public final RecyclerView rvSchedule;

  @NonNull
  public final StatusView scheduleStatusView;

  @NonNull
  public final SmartRefreshLayout srlScheduleLayout;

  private JdScheduleFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUILinearLayout layoutAll, @NonNull JdScheduleItemTodayEmptyBinding layoutScheduleEmpty,
      @NonNull RecyclerView rvSchedule, @NonNull StatusView scheduleStatusView,
      @NonNull SmartRefreshLayout srlScheduleLayout) {
    this.rootView = rootView;
    this.layoutAll = layoutAll;
    this.layoutScheduleEmpty = layoutScheduleEmpty;
    this.rvSchedule = rvSchedule;
    this.scheduleStatusView = scheduleStatusView;
    this.srlScheduleLayout = srlScheduleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdScheduleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is inflated without parent layout params and returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdScheduleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take the parent's layout params and leaves
    // the adding to the step below; attachToParent true then requires a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.jd_schedule_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdScheduleFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found; if rvSchedule and srlScheduleLayout were both absent, the error would name rvSchedule
    // because it is checked first.
    missingId: {
      id = R.id.layoutAll;
      QMUILinearLayout layoutAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutAll == null) {
        break missingId;
      }

      id = R.id.layoutScheduleEmpty;
      View layoutScheduleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutScheduleEmpty == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and can throw for a view inside the include before
      // the ids below are checked.
      JdScheduleItemTodayEmptyBinding binding_layoutScheduleEmpty = JdScheduleItemTodayEmptyBinding.bind(layoutScheduleEmpty);

      id = R.id.rvSchedule;
      RecyclerView rvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rvSchedule == null) {
        break missingId;
      }

      id = R.id.scheduleStatusView;
      StatusView scheduleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleStatusView == null) {
        break missingId;
      }

      id = R.id.srlScheduleLayout;
      SmartRefreshLayout srlScheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlScheduleLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException rather than
      // the missing-view error.
      return new JdScheduleFragmentBinding((ConstraintLayout) rootView, layoutAll,
          binding_layoutScheduleEmpty, rvSchedule, scheduleStatusView, srlScheduleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
