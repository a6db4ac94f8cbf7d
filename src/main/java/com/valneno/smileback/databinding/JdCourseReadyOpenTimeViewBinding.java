/*
 * Binds a layout with a day container, day, hour, minute and second button views and a text view,
 * whose views are added straight into a caller-supplied container rather than under a root of
 * their own. inflate requires that container, inflates the layout into it, then binds the
 * container itself, so getRoot returns the parent the caller passed in. bind can also be called on
 * an existing container that already holds these children; the six lookups run in order and the
 * first missing one is reported by resource name.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdCourseReadyOpenTimeViewBinding implements ViewBinding {
  /**
   * Whatever view was given to bind, which for inflate is the caller's container rather than a
   * view created by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QMUILinearLayout dayLayout;

  @NonNull
  public final QSSkinButtonView dayView;

  @NonNull
  public final QSSkinButtonView hourView;

  @NonNull
  public final QSSkinButtonView minuteView;

  @NonNull
  public final QSSkinButtonView secondView;

  @NonNull
  public final QSSkinTextView textContent;

  private JdCourseReadyOpenTimeViewBinding(@NonNull View rootView,
      @NonNull QMUILinearLayout dayLayout, @NonNull QSSkinButtonView dayView,
      @NonNull QSSkinButtonView hourView, @NonNull QSSkinButtonView minuteView,
      @NonNull QSSkinButtonView secondView, @NonNull QSSkinTextView textContent) {
    this.rootView = rootView;
    this.dayLayout = dayLayout;
    this.dayView = dayView;
    this.hourView = hourView;
    this.minuteView = minuteView;
    this.secondView = secondView;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseReadyOpenTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails with the message "parent" before inflation, since this layout has
    // no root of its own to return without a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent; the returned view is ignored because the lookups below search from parent.
    inflater.inflate(R.layout.jd_course_ready_open_time_view, parent);
    return bind(parent);
  }

  @NonNull
  public static JdCourseReadyOpenTimeViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.dayLayout;
      QMUILinearLayout dayLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayLayout == null) {
        break missingId;
      }

      id = R.id.dayView;
      QSSkinButtonView dayView = ViewBindings.findChildViewById(rootView, id);
      if (dayView == null) {
        break missingId;
      }

      id = R.id.hourView;
      QSSkinButtonView hourView = ViewBindings.findChildViewById(rootView, id);
      if (hourView == null) {
        break missingId;
      }

      id = R.id.minuteView;
      QSSkinButtonView minuteView = ViewBindings.findChildViewById(rootView, id);
      if (minuteView == null) {
        break missingId;
      }

      id = R.id.secondView;
      QSSkinButtonView secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.textContent;
      QSSkinTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      // No cast is needed because the root is typed as plain View, so any container type is
      // accepted.
      return new JdCourseReadyOpenTimeViewBinding(rootView, dayLayout, dayView, hourView,
          minuteView, secondView, textContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
