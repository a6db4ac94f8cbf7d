/*
 * Binds a list item layout to typed fields: two images, a text view, a QMUILinearLayout, and the
 * root itself exposed a second time as layoutCategoryItem. Callers go through inflate, which
 * delegates to bind, or call bind directly on a view they already hold. bind resolves the four
 * looked-up children in order and throws with the first missing ID; otherwise it builds a holder
 * whose fields are fixed.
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

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdCourseItemListCategoryBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgCategoryOneLeft;

  @NonNull
  public final AppCompatImageView imgCategoryOneRight;

  @NonNull
  public final QMUIConstraintLayout layoutCategoryItem;

  @NonNull
  public final AppCompatTextView textCategoryName;

  @NonNull
  public final QMUILinearLayout viewCategoryLeft;

  private JdCourseItemListCategoryBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppCompatImageView imgCategoryOneLeft,
      @NonNull AppCompatImageView imgCategoryOneRight,
      @NonNull QMUIConstraintLayout layoutCategoryItem,
      @NonNull AppCompatTextView textCategoryName, @NonNull QMUILinearLayout viewCategoryLeft) {
    this.rootView = rootView;
    this.imgCategoryOneLeft = imgCategoryOneLeft;
    this.imgCategoryOneRight = imgCategoryOneRight;
    this.layoutCategoryItem = layoutCategoryItem;
    this.textCategoryName = textCategoryName;
    this.viewCategoryLeft = viewCategoryLeft;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseItemListCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root stays detached until the caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseItemListCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand when asked, so bind always gets the
    // item root itself. attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.jd_course_item_list_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseItemListCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child and reports its ID.
    int id;
    // Checks run in the order written; the first null exits the block with id still set to that
    // child's ID.
    missingId: {
      id = R.id.imgCategoryOneLeft;
      AppCompatImageView imgCategoryOneLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgCategoryOneLeft == null) {
        break missingId;
      }

      id = R.id.imgCategoryOneRight;
      AppCompatImageView imgCategoryOneRight = ViewBindings.findChildViewById(rootView, id);
      if (imgCategoryOneRight == null) {
        break missingId;
      }

      // layoutCategoryItem is the root itself, taken by casting rather than by lookup, so it can
      // never be reported missing. The cast runs before the textCategoryName lookup, so a root of
      // another type fails here with ClassCastException even when later children are also absent.
      QMUIConstraintLayout layoutCategoryItem = (QMUIConstraintLayout) rootView;

      id = R.id.textCategoryName;
      AppCompatTextView textCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (textCategoryName == null) {
        break missingId;
      }

      id = R.id.viewCategoryLeft;
      QMUILinearLayout viewCategoryLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewCategoryLeft == null) {
        break missingId;
      }

      // rootView and layoutCategoryItem are the same object, so getRoot() and layoutCategoryItem
      // return the same view.
      return new JdCourseItemListCategoryBinding((QMUIConstraintLayout) rootView,
          imgCategoryOneLeft, imgCategoryOneRight, layoutCategoryItem, textCategoryName,
          viewCategoryLeft);
    }
    // getResourceName turns the failed ID into a package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
