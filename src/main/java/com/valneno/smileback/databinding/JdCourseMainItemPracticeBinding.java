/*
 * Wraps the jd_course_main_item_practice layout, exposing seven required descendants as final
 * fields on a ConstraintLayout root. Both inflate overloads inflate without attaching, add the
 * root to the parent only on request, and then delegate to bind. bind runs the lookups in
 * declaration order, stops at the first absent view and reports it by resource name. It constructs
 * the binding only once every view is present, so no public field can be null on a returned
 * instance.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinLineView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinView;

public final class JdCourseMainItemPracticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinLinearLayout allView;

  @NonNull
  public final TextView desView;

  @NonNull
  public final QSSkinView lineView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final QSSkinLineView spaceView;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final TextView titleView;

  /**
   * Reachable only from bind, so every argument has already passed its null check.
   */
  private JdCourseMainItemPracticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinLinearLayout allView, @NonNull TextView desView,
      @NonNull QSSkinView lineView, @NonNull RecyclerView recyclerView,
      @NonNull QSSkinLineView spaceView, @NonNull StatusView statusView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.allView = allView;
    this.desView = desView;
    this.lineView = lineView;
    this.recyclerView = recyclerView;
    this.spaceView = spaceView;
    this.statusView = statusView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseMainItemPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no layout params from its layout_
    // attributes until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseMainItemPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params, while false keeps it from attaching.
    // Attaching happens below, and only with a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.jd_course_main_item_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseMainItemPracticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.allView;
      QSSkinLinearLayout allView = ViewBindings.findChildViewById(rootView, id);
      if (allView == null) {
        break missingId;
      }

      id = R.id.desView;
      TextView desView = ViewBindings.findChildViewById(rootView, id);
      if (desView == null) {
        break missingId;
      }

      // The lineView id is resolved from the com.valneno.module.msg R class, so the view in this
      // layout must carry that id.
      id = com.valneno.module.msg.R.id.lineView;
      QSSkinView lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spaceView;
      QSSkinLineView spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      // The statusView id is resolved from the com.valneno.module.push R class, again not from
      // this package's R.
      id = com.valneno.module.push.R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new JdCourseMainItemPracticeBinding((ConstraintLayout) rootView, allView, desView,
          lineView, recyclerView, spaceView, statusView, titleView);
    }
    // Example: if only spaceView is missing, the first four checks pass, the fifth breaks out with
    // spaceView's id, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
