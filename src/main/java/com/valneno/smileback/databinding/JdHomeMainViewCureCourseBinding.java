/*
 * Binds the jd_home_main_view_cure_course layout, a plain ConstraintLayout root holding a text
 * view, a RecyclerView and a skin image view. inflate creates the tree and forwards its root to
 * bind. bind checks each child in turn and builds the binding only when all of them exist. Any
 * missing child stops the process with an exception that carries its resource name.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinImageView;

public final class JdHomeMainViewCureCourseBinding implements ViewBinding {
  /**
   * Unlike the skin-rooted bindings, this root is a plain ConstraintLayout, and bind casts to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView moreView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final QSSkinImageView titleView;

  /**
   * Private; bind is the only path here, and it supplies views already checked to be non-null.
   */
  private JdHomeMainViewCureCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView moreView, @NonNull RecyclerView recyclerView,
      @NonNull QSSkinImageView titleView) {
    this.rootView = rootView;
    this.moreView = moreView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeMainViewCureCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is neither given parent layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeMainViewCureCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs; with true,
    // the parent would be returned instead.
    View root = inflater.inflate(R.layout.jd_home_main_view_cure_course, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeMainViewCureCourseBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id".
    int id;
    // Order is moreView, recyclerView, titleView. If only recyclerView is absent, the break leaves
    // id at R.id.recyclerView, and titleView is never looked up.
    missingId: {
      id = R.id.moreView;
      TextView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      QSSkinImageView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // ClassCastException here if the root is some other ViewGroup than ConstraintLayout.
      return new JdHomeMainViewCureCourseBinding((ConstraintLayout) rootView, moreView, recyclerView,
          titleView);
    }
    // Resolves the id captured at the failed check into a resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
