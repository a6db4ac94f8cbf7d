/*
 * Inflates or wraps a list-item layout whose root is a QMUIConstraintLayout and keeps typed, final
 * references to the root and ten views found under it, including a JDMemberTagView from another
 * module. Both inflate overloads pass the new root to bind. bind resolves the ten ids in a fixed
 * order, throws at the first one missing with that id's resource name, and otherwise calls the
 * private constructor. So every instance holds all eleven views non-null, and the binding keeps no
 * state beyond these references.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.member.center.view.JDMemberTagView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class JdCourseDetailEvaluateItemBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts its argument to QMUIConstraintLayout, so a root of another
   * class fails with ClassCastException before any field is set.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 imgItemAvatar;

  /**
   * Typed as JDMemberTagView, so the layout must use that class under R.id.imgItemVip even though
   * the name reads like an image view.
   */
  @NonNull
  public final JDMemberTagView imgItemVip;

  @NonNull
  public final AppCompatImageView imgSelection;

  /**
   * layoutItemLine and layoutSplit share the QSSkinLinearLayout type, while layoutStar is a
   * QMUILinearLayout; swapping their ids in the layout would pass the type casts for the first two
   * but not the third.
   */
  @NonNull
  public final QSSkinLinearLayout layoutItemLine;

  @NonNull
  public final QSSkinLinearLayout layoutSplit;

  @NonNull
  public final QMUILinearLayout layoutStar;

  @NonNull
  public final QSSkinTextView textItemContent;

  @NonNull
  public final QSSkinTextView textItemDate;

  @NonNull
  public final QSSkinTextView textItemName;

  @NonNull
  public final QSSkinTextView textItemTerm;

  /**
   * Private, so every instance comes from bind with all ten views already checked non-null.
   */
  private JdCourseDetailEvaluateItemBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 imgItemAvatar, @NonNull JDMemberTagView imgItemVip,
      @NonNull AppCompatImageView imgSelection, @NonNull QSSkinLinearLayout layoutItemLine,
      @NonNull QSSkinLinearLayout layoutSplit, @NonNull QMUILinearLayout layoutStar,
      @NonNull QSSkinTextView textItemContent, @NonNull QSSkinTextView textItemDate,
      @NonNull QSSkinTextView textItemName, @NonNull QSSkinTextView textItemTerm) {
    this.rootView = rootView;
    this.imgItemAvatar = imgItemAvatar;
    this.imgItemVip = imgItemVip;
    this.imgSelection = imgSelection;
    this.layoutItemLine = layoutItemLine;
    this.layoutSplit = layoutSplit;
    this.layoutStar = layoutStar;
    this.textItemContent = textItemContent;
    this.textItemDate = textItemDate;
    this.textItemName = textItemName;
    this.textItemTerm = textItemTerm;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseDetailEvaluateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are built from the root's layout_ attributes; list
    // adapters should use the three-argument overload with the list as parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseDetailEvaluateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root; attaching is handled separately
    // so bind always receives that root.
    View root = inflater.inflate(R.layout.jd_course_detail_evaluate_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here, so a parent is required whenever
      // attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseDetailEvaluateItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup that finds nothing breaks out of this labeled block to the throw, skipping the
    // remaining lookups and the return.
    missingId: {
      id = R.id.imgItemAvatar;
      // The lookup's generic result is cast on assignment; a view of another class under this id
      // throws ClassCastException instead of the missing-view message.
      QMUIRadiusImageView2 imgItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgItemAvatar == null) {
        break missingId;
      }

      id = R.id.imgItemVip;
      JDMemberTagView imgItemVip = ViewBindings.findChildViewById(rootView, id);
      if (imgItemVip == null) {
        break missingId;
      }

      id = R.id.imgSelection;
      AppCompatImageView imgSelection = ViewBindings.findChildViewById(rootView, id);
      if (imgSelection == null) {
        break missingId;
      }

      id = R.id.layoutItemLine;
      QSSkinLinearLayout layoutItemLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemLine == null) {
        break missingId;
      }

      id = R.id.layoutSplit;
      QSSkinLinearLayout layoutSplit = ViewBindings.findChildViewById(rootView, id);
      if (layoutSplit == null) {
        break missingId;
      }

      id = R.id.layoutStar;
      QMUILinearLayout layoutStar = ViewBindings.findChildViewById(rootView, id);
      if (layoutStar == null) {
        break missingId;
      }

      id = R.id.textItemContent;
      QSSkinTextView textItemContent = ViewBindings.findChildViewById(rootView, id);
      if (textItemContent == null) {
        break missingId;
      }

      id = R.id.textItemDate;
      QSSkinTextView textItemDate = ViewBindings.findChildViewById(rootView, id);
      if (textItemDate == null) {
        break missingId;
      }

      id = R.id.textItemName;
      QSSkinTextView textItemName = ViewBindings.findChildViewById(rootView, id);
      if (textItemName == null) {
        break missingId;
      }

      id = R.id.textItemTerm;
      QSSkinTextView textItemTerm = ViewBindings.findChildViewById(rootView, id);
      if (textItemTerm == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; arguments follow the constructor's parameter
      // order, which matches the order of the lookups above.
      return new JdCourseDetailEvaluateItemBinding((QMUIConstraintLayout) rootView, imgItemAvatar,
          imgItemVip, imgSelection, layoutItemLine, layoutSplit, layoutStar, textItemContent,
          textItemDate, textItemName, textItemTerm);
    }
    // Example: if layoutStar were absent, the first five lookups pass, id is R.id.layoutStar here,
    // and the message ends with a package:id/layoutStar style name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the resource name points a crash log straight at the id that
    // does not match the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
