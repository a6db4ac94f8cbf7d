/*
 * Wraps the root of the jd_course_uni_item_practice_view layout, exposing an image view and a
 * RecyclerView. Inflating passes the tree to bind, which checks that both children exist, casts
 * the root and builds the binding. bind can also wrap a tree created elsewhere.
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
import com.open.qskit.skin.view.QSSkinImageView;

public final class JdCourseUniItemPracticeViewBinding
    implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinImageView itemTitle;

  /**
   * No adapter or layout manager is set on this RecyclerView in this class, so the holder of the
   * binding must supply both before items can show.
   */
  @NonNull
  public final RecyclerView rvUniPractice;

  private JdCourseUniItemPracticeViewBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinImageView itemTitle, @NonNull RecyclerView rvUniPractice) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.rvUniPractice = rvUniPractice;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseUniItemPracticeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseUniItemPracticeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. Attaching only happens through addView below, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_course_uni_item_practice_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseUniItemPracticeViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // If itemTitle is found but rvUniPractice is not, the break leaves id as R.id.rvUniPractice,
    // and that is the name carried by the exception.
    missingId: {
      id = R.id.itemTitle;
      QSSkinImageView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.rvUniPractice;
      RecyclerView rvUniPractice = ViewBindings.findChildViewById(rootView, id);
      if (rvUniPractice == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a QSSkinConstraintLayout.
      return new JdCourseUniItemPracticeViewBinding((QSSkinConstraintLayout) rootView, itemTitle,
          rvUniPractice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
