/*
 * Binds the course item layout to typed view references. Either inflate method parses
 * jd_member_center_item_course and passes the root to bind. bind can also be called directly on a
 * view that already exists, such as a recycled list item. It looks up seven child views by id and
 * stores them, with the root, in one holder whose fields are set once in the private constructor.
 * A binding is returned only when every lookup succeeds; otherwise bind throws, so callers never
 * see a null view field.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class JdMemberCenterItemCourseBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class; a layout whose root is
   * another view class fails with ClassCastException in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chapterView;

  @NonNull
  public final QMUIRadiusImageView jdMemberCenterImageView;

  @NonNull
  public final TextView jdMemberCenterOriginPriceView;

  @NonNull
  public final LinearLayout jdMemberCenterPriceLayout;

  @NonNull
  public final TextView jdMemberCenterPriceView;

  @NonNull
  public final TextView jdMemberCenterTextView;

  @NonNull
  public final TextView jdMemberCenterTitleView;

  /**
   * Private, so every instance comes from bind after all seven views have been found.
   */
  private JdMemberCenterItemCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chapterView, @NonNull QMUIRadiusImageView jdMemberCenterImageView,
      @NonNull TextView jdMemberCenterOriginPriceView,
      @NonNull LinearLayout jdMemberCenterPriceLayout, @NonNull TextView jdMemberCenterPriceView,
      @NonNull TextView jdMemberCenterTextView, @NonNull TextView jdMemberCenterTitleView) {
    this.rootView = rootView;
    this.chapterView = chapterView;
    this.jdMemberCenterImageView = jdMemberCenterImageView;
    this.jdMemberCenterOriginPriceView = jdMemberCenterOriginPriceView;
    this.jdMemberCenterPriceLayout = jdMemberCenterPriceLayout;
    this.jdMemberCenterPriceView = jdMemberCenterPriceView;
    this.jdMemberCenterTextView = jdMemberCenterTextView;
    this.jdMemberCenterTitleView = jdMemberCenterTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMemberCenterItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's
    // layout_width and layout_height are not applied until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMemberCenterItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, not parent;
    // parent still supplies the layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.jd_member_center_item_course, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, so callers must
      // pass a parent whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMemberCenterItemCourseBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the view that was not
    // found; if chapter_view is found but the image view is not, id is
    // jd_member_center_image_view.
    missingId: {
      id = R.id.chapter_view;
      TextView chapterView = ViewBindings.findChildViewById(rootView, id);
      if (chapterView == null) {
        break missingId;
      }

      id = R.id.jd_member_center_image_view;
      QMUIRadiusImageView jdMemberCenterImageView = ViewBindings.findChildViewById(rootView, id);
      if (jdMemberCenterImageView == null) {
        break missingId;
      }

      id = R.id.jd_member_center_origin_price_view;
      TextView jdMemberCenterOriginPriceView = ViewBindings.findChildViewById(rootView, id);
      if (jdMemberCenterOriginPriceView == null) {
        break missingId;
      }

      id = R.id.jd_member_center_price_layout;
      LinearLayout jdMemberCenterPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (jdMemberCenterPriceLayout == null) {
        break missingId;
      }

      id = R.id.jd_member_center_price_view;
      TextView jdMemberCenterPriceView = ViewBindings.findChildViewById(rootView, id);
      if (jdMemberCenterPriceView == null) {
        break missingId;
      }

      id = R.id.jd_member_center_text_view;
      TextView jdMemberCenterTextView = ViewBindings.findChildViewById(rootView, id);
      if (jdMemberCenterTextView == null) {
        break missingId;
      }

      id = R.id.jd_member_center_title_view;
      TextView jdMemberCenterTitleView = ViewBindings.findChildViewById(rootView, id);
      if (jdMemberCenterTitleView == null) {
        break missingId;
      }

      // Reached only when all seven lookups return non-null views.
      return new JdMemberCenterItemCourseBinding((ConstraintLayout) rootView, chapterView,
          jdMemberCenterImageView, jdMemberCenterOriginPriceView, jdMemberCenterPriceLayout,
          jdMemberCenterPriceView, jdMemberCenterTextView, jdMemberCenterTitleView);
    }
    // getResourceName gives the full name, for example <package>:id/jd_member_center_title_view,
    // which forms the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
