/*
 * Binds the jd_course_flash_sale_page_list layout: a QMUIConstraintLayout root holding a linear
 * layout, a RecyclerView and a text view. Both inflate overloads go through bind, which requires
 * all three children and throws, naming the first id that is absent. The three-argument inflate
 * attaches the root to parent only on request.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdCourseFlashSalePageListBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUILinearLayout layoutFlashLine;

  @NonNull
  public final RecyclerView rvFlashItem;

  @NonNull
  public final AppCompatTextView textFlashType;

  private JdCourseFlashSalePageListBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUILinearLayout layoutFlashLine, @NonNull RecyclerView rvFlashItem,
      @NonNull AppCompatTextView textFlashType) {
    this.rootView = rootView;
    this.layoutFlashLine = layoutFlashLine;
    this.rvFlashItem = rvFlashItem;
    this.textFlashType = textFlashType;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseFlashSalePageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseFlashSalePageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build layout params for the root, but it is attached only below.
    // With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.jd_course_flash_sale_page_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseFlashSalePageListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // The lookups run in the order layoutFlashLine, rvFlashItem, textFlashType. If only
    // textFlashType is missing, the block is left with id equal to R.id.textFlashType.
    missingId: {
      id = R.id.layoutFlashLine;
      QMUILinearLayout layoutFlashLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlashLine == null) {
        break missingId;
      }

      id = R.id.rvFlashItem;
      RecyclerView rvFlashItem = ViewBindings.findChildViewById(rootView, id);
      if (rvFlashItem == null) {
        break missingId;
      }

      id = R.id.textFlashType;
      AppCompatTextView textFlashType = ViewBindings.findChildViewById(rootView, id);
      if (textFlashType == null) {
        break missingId;
      }

      // Reached only when all three children were found. The cast throws ClassCastException if the
      // root is not a QMUIConstraintLayout.
      return new JdCourseFlashSalePageListBinding((QMUIConstraintLayout) rootView, layoutFlashLine,
          rvFlashItem, textFlashType);
    }
    // Resolves the missing id to its resource name so the error shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
