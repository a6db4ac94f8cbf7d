/*
 * Binds the jd_home_view_schedule layout, rooted at a ConstraintLayout, to a RecyclerView, a
 * TextView and a skinned image view. Callers either inflate a fresh root, optionally adding it to
 * a parent, or pass an already inflated root to bind. Both paths end in bind, which checks the
 * three children in order and throws, naming the first missing id.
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
import com.open.qskit.skin.view.QSSkinImageView;

public final class JdHomeViewScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.recycler_view; the field is the camel-case form of the snake-case id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView scheduleAllView;

  /**
   * Filled from R.id.schedule_title_view.
   */
  @NonNull
  public final QSSkinImageView scheduleTitleView;

  private JdHomeViewScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView scheduleAllView,
      @NonNull QSSkinImageView scheduleTitleView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.scheduleAllView = scheduleAllView;
    this.scheduleTitleView = scheduleTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeViewScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the root to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeViewScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the root gets params from parent
    // here and is attached only by the addView below.
    View root = inflater.inflate(R.layout.jd_home_view_schedule, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeViewScheduleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If recycler_view is found but scheduleAllView is not, id still equals R.id.scheduleAllView
      // at the break, and the message gives that name.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scheduleAllView;
      TextView scheduleAllView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleAllView == null) {
        break missingId;
      }

      id = R.id.schedule_title_view;
      QSSkinImageView scheduleTitleView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTitleView == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a non-ConstraintLayout root
      // fails with ClassCastException.
      return new JdHomeViewScheduleBinding((ConstraintLayout) rootView, recyclerView,
          scheduleAllView, scheduleTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
