/*
 * Holds typed references to two children of a QSSkinConstraintLayout root, the button btRight and
 * the text view textLeft. The inflate overloads build the view tree from the layout and pass its
 * root to bind; bind looks up each child by id, in order, and either returns the holder or throws
 * a NullPointerException naming the first id it could not find.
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
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdCourseDetailCenterInfoViewBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView btRight;

  @NonNull
  public final QSSkinTextView textLeft;

  private JdCourseDetailCenterInfoViewBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinButtonView btRight, @NonNull QSSkinTextView textLeft) {
    this.rootView = rootView;
    this.btRight = btRight;
    this.textLeft = textLeft;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseDetailCenterInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseDetailCenterInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take parent's layout params without being attached;
    // addView does the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.jd_course_detail_center_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseDetailCenterInfoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btRight;
      QSSkinButtonView btRight = ViewBindings.findChildViewById(rootView, id);
      if (btRight == null) {
        break missingId;
      }

      id = R.id.textLeft;
      QSSkinTextView textLeft = ViewBindings.findChildViewById(rootView, id);
      if (textLeft == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a QSSkinConstraintLayout.
      return new JdCourseDetailCenterInfoViewBinding((QSSkinConstraintLayout) rootView, btRight,
          textLeft);
    }
    // getResourceName turns the failing numeric id into its resource name, so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
