/*
 * Binds one top tab item of the jd_course_center_top_tab_item layout: an image view, a text view,
 * an indicator view and an inner ConstraintLayout, all under a QSSkinConstraintLayout root.
 * Callers inflate it or pass an existing view to bind, which resolves the four children by id and
 * throws naming the first one it cannot find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class JdCourseCenterTopTabItemBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgTab;

  @NonNull
  public final QSSkinView tabIndicator;

  /**
   * A plain ConstraintLayout found below the root; the lookup skips the root itself, so the root
   * cannot stand in for this child.
   */
  @NonNull
  public final ConstraintLayout tabItem;

  @NonNull
  public final QSSkinTextView textTab;

  private JdCourseCenterTopTabItemBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull AppCompatImageView imgTab, @NonNull QSSkinView tabIndicator,
      @NonNull ConstraintLayout tabItem, @NonNull QSSkinTextView textTab) {
    this.rootView = rootView;
    this.imgTab = imgTab;
    this.tabIndicator = tabIndicator;
    this.tabItem = tabItem;
    this.textTab = textTab;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseCenterTopTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseCenterTopTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply to the root, while false defers attaching. The
    // root is added by hand only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_course_center_top_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseCenterTopTabItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.imgTab;
      AppCompatImageView imgTab = ViewBindings.findChildViewById(rootView, id);
      if (imgTab == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      QSSkinView tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tabItem;
      ConstraintLayout tabItem = ViewBindings.findChildViewById(rootView, id);
      if (tabItem == null) {
        break missingId;
      }

      id = R.id.textTab;
      QSSkinTextView textTab = ViewBindings.findChildViewById(rootView, id);
      if (textTab == null) {
        break missingId;
      }

      // The root must be a QSSkinConstraintLayout, or this cast throws ClassCastException.
      return new JdCourseCenterTopTabItemBinding((QSSkinConstraintLayout) rootView, imgTab,
          tabIndicator, tabItem, textTab);
    }
    // If textTab alone is missing, three lookups succeed and id stays R.id.textTab for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
