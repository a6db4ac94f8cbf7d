/*
 * Holds the QSSkinLinearLayout root and eleven child views of the jd_course_center_fragment
 * layout: a ViewPager2, a tab layout with a line view, a shop cart container with a button and an
 * image view, and containers named for an unpaid count with a text view and an image view. inflate
 * creates the tree from the layout and delegates to bind. bind checks all eleven ids in sequence,
 * so a layout missing any of them fails at bind time rather than when a field is first used. The
 * fields are final and set once in the private constructor, which only bind calls.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinView;
import com.open.qskit.skin.view.tab.QSSkinTabLayout;

public final class JdCourseCenterFragmentBinding implements ViewBinding {
  /**
   * Typed as QSSkinLinearLayout so getRoot returns the concrete root without a cast by the caller.
   */
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final ViewPager2 coursePagerView;

  /**
   * A QSSkinLinearLayout child found by its own id; although the root has the same type, the
   * lookup covers only descendants, so the root cannot satisfy this field.
   */
  @NonNull
  public final QSSkinLinearLayout layoutBackGround;

  @NonNull
  public final QSSkinConstraintLayout layoutShopCart;

  @NonNull
  public final QSSkinConstraintLayout layoutUnpaidNum;

  @NonNull
  public final QSSkinLinearLayout layoutUnpaidRealNum;

  @NonNull
  public final QSSkinButtonView shopCartCountView;

  @NonNull
  public final QSSkinImageView shopCartView;

  @NonNull
  public final QSSkinTabLayout tabLayout;

  @NonNull
  public final QSSkinView tabLine;

  @NonNull
  public final AppCompatTextView textUnpaidNum;

  @NonNull
  public final AppCompatImageView unpaidRight;

  private JdCourseCenterFragmentBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull ViewPager2 coursePagerView, @NonNull QSSkinLinearLayout layoutBackGround,
      @NonNull QSSkinConstraintLayout layoutShopCart,
      @NonNull QSSkinConstraintLayout layoutUnpaidNum,
      @NonNull QSSkinLinearLayout layoutUnpaidRealNum,
      @NonNull QSSkinButtonView shopCartCountView, @NonNull QSSkinImageView shopCartView,
      @NonNull QSSkinTabLayout tabLayout, @NonNull QSSkinView tabLine,
      @NonNull AppCompatTextView textUnpaidNum, @NonNull AppCompatImageView unpaidRight) {
    this.rootView = rootView;
    this.coursePagerView = coursePagerView;
    this.layoutBackGround = layoutBackGround;
    this.layoutShopCart = layoutShopCart;
    this.layoutUnpaidNum = layoutUnpaidNum;
    this.layoutUnpaidRealNum = layoutUnpaidRealNum;
    this.shopCartCountView = shopCartCountView;
    this.shopCartView = shopCartView;
    this.tabLayout = tabLayout;
    this.tabLine = tabLine;
    this.textUnpaidNum = textUnpaidNum;
    this.unpaidRight = unpaidRight;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseCenterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params for the root, while false keeps the inflated root as
    // the return value. It is added to parent only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.jd_course_center_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseCenterFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookup order follows the field order, and only the first missing id is reported even when
      // several are absent.
      id = R.id.coursePagerView;
      ViewPager2 coursePagerView = ViewBindings.findChildViewById(rootView, id);
      if (coursePagerView == null) {
        break missingId;
      }

      id = R.id.layoutBackGround;
      QSSkinLinearLayout layoutBackGround = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackGround == null) {
        break missingId;
      }

      id = R.id.layoutShopCart;
      QSSkinConstraintLayout layoutShopCart = ViewBindings.findChildViewById(rootView, id);
      if (layoutShopCart == null) {
        break missingId;
      }

      id = R.id.layoutUnpaidNum;
      QSSkinConstraintLayout layoutUnpaidNum = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnpaidNum == null) {
        break missingId;
      }

      id = R.id.layoutUnpaidRealNum;
      QSSkinLinearLayout layoutUnpaidRealNum = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnpaidRealNum == null) {
        break missingId;
      }

      id = R.id.shopCartCountView;
      QSSkinButtonView shopCartCountView = ViewBindings.findChildViewById(rootView, id);
      if (shopCartCountView == null) {
        break missingId;
      }

      id = R.id.shopCartView;
      QSSkinImageView shopCartView = ViewBindings.findChildViewById(rootView, id);
      if (shopCartView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      QSSkinTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabLine;
      QSSkinView tabLine = ViewBindings.findChildViewById(rootView, id);
      if (tabLine == null) {
        break missingId;
      }

      id = R.id.textUnpaidNum;
      AppCompatTextView textUnpaidNum = ViewBindings.findChildViewById(rootView, id);
      if (textUnpaidNum == null) {
        break missingId;
      }

      id = R.id.unpaidRight;
      AppCompatImageView unpaidRight = ViewBindings.findChildViewById(rootView, id);
      if (unpaidRight == null) {
        break missingId;
      }

      // The cast requires the layout root to be a QSSkinLinearLayout; any other root type throws
      // ClassCastException after every lookup has succeeded.
      return new JdCourseCenterFragmentBinding((QSSkinLinearLayout) rootView, coursePagerView,
          layoutBackGround, layoutShopCart, layoutUnpaidNum, layoutUnpaidRealNum, shopCartCountView,
          shopCartView, tabLayout, tabLine, textUnpaidNum, unpaidRight);
    }
    // For example, with coursePagerView and tabLayout both absent, the first lookup breaks at
    // once, so the message names only coursePagerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
