/*
 * Wraps the jd_course_detail_full_sale_tag_item layout, whose root is a QSSkinLinearLayout holding
 * one required text view, tag_name. inflate creates the view tree and hands it to bind. bind finds
 * the text view, casts the root and builds the binding, or throws an exception naming the missing
 * id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdCourseDetailFullSaleTagItemBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinTextView tagName;

  private JdCourseDetailFullSaleTagItemBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinTextView tagName) {
    this.rootView = rootView;
    this.tagName = tagName;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseDetailFullSaleTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseDetailFullSaleTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root. With attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.jd_course_detail_full_sale_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseDetailFullSaleTagItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // With only one lookup, a failure can only report tag_name.
    missingId: {
      id = R.id.tag_name;
      QSSkinTextView tagName = ViewBindings.findChildViewById(rootView, id);
      if (tagName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind gets a root that is not a
      // QSSkinLinearLayout.
      return new JdCourseDetailFullSaleTagItemBinding((QSSkinLinearLayout) rootView, tagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
