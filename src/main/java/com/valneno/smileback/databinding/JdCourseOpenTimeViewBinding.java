/*
 * Places the time layout's views directly into a caller-supplied parent and binds six of them: a
 * QMUILinearLayout, four QSSkinButtonViews and a QSSkinTextView. Unlike the usual overloads,
 * inflate has no parentless form. The inflated content goes into parent, and bind then searches
 * parent itself, so getRoot returns the caller's own ViewGroup rather than a new view. bind checks
 * ids in a fixed order and stops at the first one it cannot find.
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

public final class JdCourseOpenTimeViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever was handed to bind; after inflate it is the parent
   * passed in.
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

  private JdCourseOpenTimeViewBinding(@NonNull View rootView,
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
  public static JdCourseOpenTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before any inflation happens, because
    // this binding cannot work without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so no addView is needed
    // and parent becomes the view that bind searches.
    inflater.inflate(R.layout.jd_course_open_time_view, parent);
    return bind(parent);
  }

  @NonNull
  public static JdCourseOpenTimeViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Example: if dayLayout, dayView and hourView are found but minuteView is not, id still holds
    // R.id.minuteView when the block exits, so the exception names minuteView and the last two ids
    // are never searched.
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

      // There is no cast here, so any View that contains all six ids is accepted as the root.
      return new JdCourseOpenTimeViewBinding(rootView, dayLayout, dayView, hourView, minuteView,
          secondView, textContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
