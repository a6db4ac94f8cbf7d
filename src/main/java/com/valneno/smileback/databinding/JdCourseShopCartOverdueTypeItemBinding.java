/*
 * Binds the layout jd_course_shop_cart_overdue_type_item, whose root is a QSSkinConstraintLayout,
 * to its RecyclerView and two skinned text views. inflate creates the layout, adds it to a parent
 * if asked, and passes it to bind. bind checks the list, then the clear text, then the overdue
 * text, so when several are missing the error names the list's id. The finished holder keeps the
 * root for getRoot alongside the three children.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdCourseShopCartOverdueTypeItemBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvItemOverdue;

  @NonNull
  public final QSSkinTextView textClear;

  @NonNull
  public final QSSkinTextView textOverdue;

  private JdCourseShopCartOverdueTypeItemBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull RecyclerView rvItemOverdue, @NonNull QSSkinTextView textClear,
      @NonNull QSSkinTextView textOverdue) {
    this.rootView = rootView;
    this.rvItemOverdue = rvItemOverdue;
    this.textClear = textClear;
    this.textOverdue = textOverdue;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseShopCartOverdueTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, which leaves it to the caller to place the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseShopCartOverdueTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the returned view the item root, never the parent. addView below runs
    // only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_course_shop_cart_overdue_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseShopCartOverdueTypeItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.rv_item_overdue;
      RecyclerView rvItemOverdue = ViewBindings.findChildViewById(rootView, id);
      if (rvItemOverdue == null) {
        break missingId;
      }

      id = R.id.text_clear;
      QSSkinTextView textClear = ViewBindings.findChildViewById(rootView, id);
      if (textClear == null) {
        break missingId;
      }

      id = R.id.textOverdue;
      QSSkinTextView textOverdue = ViewBindings.findChildViewById(rootView, id);
      if (textOverdue == null) {
        break missingId;
      }

      return new JdCourseShopCartOverdueTypeItemBinding((QSSkinConstraintLayout) rootView,
          rvItemOverdue, textClear, textOverdue);
    }
    // getResourceName turns the numeric id left by the failing step into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
