/*
 * Binds a list item layout, rooted in a QSSkinConstraintLayout, to four views: an image, two skin
 * text views and a JDCollapsedTextView. inflate builds the layout, optionally attaches it, and
 * hands the root to bind. bind looks up the ids in a fixed order and builds the immutable holder
 * only when every lookup succeeds; otherwise it throws, naming the first id missing.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.course.recommend.view.JDCollapsedTextView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdCourseOvertimeTipsListItemBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinImageView imgItemCheck;

  @NonNull
  public final QSSkinTextView textItemIntro;

  /**
   * Unlike the other text fields, this is a JDCollapsedTextView from the course recommend package,
   * not a skin text view.
   */
  @NonNull
  public final JDCollapsedTextView textItemName;

  @NonNull
  public final QSSkinTextView textItemPrice;

  private JdCourseOvertimeTipsListItemBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinImageView imgItemCheck, @NonNull QSSkinTextView textItemIntro,
      @NonNull JDCollapsedTextView textItemName, @NonNull QSSkinTextView textItemPrice) {
    this.rootView = rootView;
    this.imgItemCheck = imgItemCheck;
    this.textItemIntro = textItemIntro;
    this.textItemName = textItemName;
    this.textItemPrice = textItemPrice;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseOvertimeTipsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseOvertimeTipsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the check below, so a caller can pass a parent for LayoutParams
    // alone; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.jd_course_overtime_tips_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseOvertimeTipsListItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Example: if imgItemCheck and textItemIntro are found but textItemName is not, the block
    // exits with id set to R.id.textItemName, and textItemPrice is never searched.
    missingId: {
      id = R.id.imgItemCheck;
      QSSkinImageView imgItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgItemCheck == null) {
        break missingId;
      }

      id = R.id.textItemIntro;
      QSSkinTextView textItemIntro = ViewBindings.findChildViewById(rootView, id);
      if (textItemIntro == null) {
        break missingId;
      }

      id = R.id.textItemName;
      // findChildViewById is generic, so a view with this id but a different class fails with
      // ClassCastException at this assignment rather than returning null.
      JDCollapsedTextView textItemName = ViewBindings.findChildViewById(rootView, id);
      if (textItemName == null) {
        break missingId;
      }

      id = R.id.textItemPrice;
      QSSkinTextView textItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (textItemPrice == null) {
        break missingId;
      }

      // The cast requires the bound root to be a QSSkinConstraintLayout; any other root type
      // throws ClassCastException.
      return new JdCourseOvertimeTipsListItemBinding((QSSkinConstraintLayout) rootView, imgItemCheck,
          textItemIntro, textItemName, textItemPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
