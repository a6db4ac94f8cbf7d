/*
 * Binds the seven required child views of the jd_course_main_item_grow_path layout to final, typed
 * public fields, so callers reach them without repeated lookups. Both inflate overloads build the
 * view tree and pass its root to bind, which can also be called on a root inflated elsewhere. bind
 * checks each view in a fixed order and casts the root to ConstraintLayout before it constructs
 * the binding. An instance therefore never exists with a null field, and a missing view ends in a
 * NullPointerException that names the first missing id.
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

public final class JdCourseMainItemGrowPathBinding implements ViewBinding {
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
   * Private, so the only way to get an instance is through bind, which has already null-checked
   * every argument.
   */
  private JdCourseMainItemGrowPathBinding(@NonNull ConstraintLayout rootView,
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
  public static JdCourseMainItemGrowPathBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseMainItemGrowPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is always passed as false and is done
    // by hand with addView below. When attachToParent is true the parent must be non-null, or
    // addView is called on a null reference.
    View root = inflater.inflate(R.layout.jd_course_main_item_grow_path, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseMainItemGrowPathBinding bind(@NonNull View rootView) {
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

      // This id is read from the com.valneno.module.msg R class rather than this package's R, so
      // the layout must give the view that exact resource id.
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

      // As with lineView, the statusView id comes from the com.valneno.module.push R class.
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

      // The layout's root must be a ConstraintLayout. Any other root type fails this cast with a
      // ClassCastException, even after every lookup has succeeded.
      return new JdCourseMainItemGrowPathBinding((ConstraintLayout) rootView, allView, desView,
          lineView, recyclerView, spaceView, statusView, titleView);
    }
    // Example: if desView and titleView are both absent, the desView check runs first and breaks
    // out. id still holds desView's id, so the message names only that view. getResourceName
    // expands the int into the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
