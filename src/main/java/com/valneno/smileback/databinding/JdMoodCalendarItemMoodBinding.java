/*
 * Holds direct references to the child views of the mood calendar item layout, so callers can skip
 * repeated lookups. A caller gets an instance from inflate, which inflates the layout and hands
 * its root to bind; bind can also be called on a view that is already inflated. bind looks up each
 * child id in a fixed order and builds the object only when every lookup succeeds; otherwise it
 * throws an exception naming the first id it could not find. The instance does not change after
 * construction, and getRoot returns the layout's root.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdMoodCalendarItemMoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is marked nullable, but the private constructor is only reached from bind after
   * every lookup has succeeded. So a binding built here holds a non-null value in this field and
   * in every other public view field.
   */
  @Nullable
  public final View clickView;

  @Nullable
  public final ConstraintLayout contentLayout;

  @Nullable
  public final TextView dateView;

  @Nullable
  public final TextView emptyView;

  @Nullable
  public final ImageView imageView;

  @Nullable
  public final RecyclerView tagEventRecyclerView;

  @Nullable
  public final RecyclerView tagMoodRecyclerView;

  @Nullable
  public final TextView textView;

  @Nullable
  public final TextView timeView;

  private JdMoodCalendarItemMoodBinding(@NonNull ConstraintLayout rootView,
      @Nullable View clickView, @Nullable ConstraintLayout contentLayout,
      @Nullable TextView dateView, @Nullable TextView emptyView, @Nullable ImageView imageView,
      @Nullable RecyclerView tagEventRecyclerView, @Nullable RecyclerView tagMoodRecyclerView,
      @Nullable TextView textView, @Nullable TextView timeView) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.contentLayout = contentLayout;
    this.dateView = dateView;
    this.emptyView = emptyView;
    this.imageView = imageView;
    this.tagEventRecyclerView = tagEventRecyclerView;
    this.tagMoodRecyclerView = tagMoodRecyclerView;
    this.textView = textView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMoodCalendarItemMoodBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMoodCalendarItemMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build layout params from the
    // parent without adding the view. Attaching is done separately below, so bind always receives
    // the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.jd_mood_calendar_item_mood, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMoodCalendarItemMoodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The label lets any failed lookup jump past the constructor call. id still holds the id that
    // failed, and the code after the block turns it into the error message.
    missingId: {
      id = R.id.clickView;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      // This id is read from the module.msg R class instead of this package's R. The lookup treats
      // it the same way: it only needs a descendant of rootView to carry the id.
      id = com.valneno.module.msg.R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.date_view;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tagEventRecyclerView;
      RecyclerView tagEventRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagEventRecyclerView == null) {
        break missingId;
      }

      id = R.id.tagMoodRecyclerView;
      RecyclerView tagMoodRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagMoodRecyclerView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException rather than with the missing-view
      // error.
      return new JdMoodCalendarItemMoodBinding((ConstraintLayout) rootView, clickView,
          contentLayout, dateView, emptyView, imageView, tagEventRecyclerView, tagMoodRecyclerView,
          textView, timeView);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry form; for
    // example, if date_view is absent, the message ends in id/date_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
