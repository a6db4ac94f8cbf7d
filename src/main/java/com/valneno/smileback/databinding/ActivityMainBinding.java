/*
 * Binds the activity_main layout to eight public view fields, one of which is the root itself.
 * inflate creates the view tree and hands its root to bind. bind resolves each child by id in
 * order, throws on the first one missing, and otherwise builds an immutable binding through the
 * private constructor.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valneno.smileback.R;
import com.open.qskit.im.ui.view.QSIMUnreadCountView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View consultMark;

  /**
   * Holds the same object as rootView, because bind assigns both from the passed view.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final Guideline guideLine375;

  /**
   * Typed as Placeholder, unlike guideLine375, so the view under this id must be a Placeholder or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Placeholder guideLine7;

  @NonNull
  public final QMUIConstraintLayout layoutBottom;

  @NonNull
  public final ViewPager2 mainPager;

  @NonNull
  public final QMUITabSegment2 mainTabSegment;

  @NonNull
  public final QSIMUnreadCountView redMsgView;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull View consultMark,
      @NonNull ConstraintLayout containerLayout, @NonNull Guideline guideLine375,
      @NonNull Placeholder guideLine7, @NonNull QMUIConstraintLayout layoutBottom,
      @NonNull ViewPager2 mainPager, @NonNull QMUITabSegment2 mainTabSegment,
      @NonNull QSIMUnreadCountView redMsgView) {
    this.rootView = rootView;
    this.consultMark = consultMark;
    this.containerLayout = containerLayout;
    this.guideLine375 = guideLine375;
    this.guideLine7 = guideLine7;
    this.layoutBottom = layoutBottom;
    this.mainPager = mainPager;
    this.mainTabSegment = mainTabSegment;
    this.redMsgView = redMsgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and addView attaches the root when asked.
    // Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks here with id set to that view's id, which skips the return and
    // reaches the throw.
    missingId: {
      id = R.id.consult_mark;
      View consultMark = ViewBindings.findChildViewById(rootView, id);
      if (consultMark == null) {
        break missingId;
      }

      // The container is the root itself, so it comes from a cast rather than a lookup;
      // findChildViewById searches only below rootView. This cast runs after consultMark is found
      // but before the other lookups, so a root that is not a ConstraintLayout fails here with
      // ClassCastException even if later children are missing.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.guideLine375;
      Guideline guideLine375 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine375 == null) {
        break missingId;
      }

      id = R.id.guideLine7;
      Placeholder guideLine7 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine7 == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      QMUIConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.main_pager;
      ViewPager2 mainPager = ViewBindings.findChildViewById(rootView, id);
      if (mainPager == null) {
        break missingId;
      }

      id = R.id.mainTabSegment;
      QMUITabSegment2 mainTabSegment = ViewBindings.findChildViewById(rootView, id);
      if (mainTabSegment == null) {
        break missingId;
      }

      id = R.id.redMsgView;
      QSIMUnreadCountView redMsgView = ViewBindings.findChildViewById(rootView, id);
      if (redMsgView == null) {
        break missingId;
      }

      // Repeats the earlier cast of rootView, which cannot fail once that one has passed.
      return new ActivityMainBinding((ConstraintLayout) rootView, consultMark, containerLayout,
          guideLine375, guideLine7, layoutBottom, mainPager, mainTabSegment, redMsgView);
    }
    // id still holds the first missing view's id, and its full resource name goes into the
    // exception message. For example, if consult_mark through layoutBottom are all found, it holds
    // R.id.main_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
