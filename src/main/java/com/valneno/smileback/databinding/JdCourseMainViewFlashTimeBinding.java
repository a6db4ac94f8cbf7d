/*
 * Inflates the jd_course_main_view_flash_time layout directly into a caller-given parent and binds
 * a day layout, a day text and three time button views found under it. The parent itself becomes
 * the binding's root, so getRoot returns the container the caller passed in rather than a view
 * created by the layout. bind checks each view by id and throws, naming the first one absent.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdCourseMainViewFlashTimeBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever parent was handed to inflate or bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QMUILinearLayout dayLayout;

  @NonNull
  public final AppCompatTextView dayView;

  @NonNull
  public final QSSkinButtonView hourView;

  @NonNull
  public final QSSkinButtonView minuteView;

  @NonNull
  public final QSSkinButtonView secondView;

  private JdCourseMainViewFlashTimeBinding(@NonNull View rootView,
      @NonNull QMUILinearLayout dayLayout, @NonNull AppCompatTextView dayView,
      @NonNull QSSkinButtonView hourView, @NonNull QSSkinButtonView minuteView,
      @NonNull QSSkinButtonView secondView) {
    this.rootView = rootView;
    this.dayLayout = dayLayout;
    this.dayView = dayView;
    this.hourView = hourView;
    this.minuteView = minuteView;
    this.secondView = secondView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only one inflate overload exists. A parent is required because the layout's views are attached
   * to it directly.
   */
  @NonNull
  public static JdCourseMainViewFlashTimeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, so a null parent fails with a message naming it instead of failing inside
    // the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the layout's views to parent, which is why bind is then
    // given parent rather than a returned child.
    inflater.inflate(R.layout.jd_course_main_view_flash_time, parent);
    return bind(parent);
  }

  @NonNull
  public static JdCourseMainViewFlashTimeBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the exception after the block names the first missing view,
    // checked from dayLayout through secondView.
    int id;
    missingId: {
      id = R.id.dayLayout;
      QMUILinearLayout dayLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayLayout == null) {
        break missingId;
      }

      id = R.id.dayView;
      AppCompatTextView dayView = ViewBindings.findChildViewById(rootView, id);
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

      // rootView is stored as passed, without a cast, so any View is accepted as the root here.
      return new JdCourseMainViewFlashTimeBinding(rootView, dayLayout, dayView, hourView,
          minuteView, secondView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
