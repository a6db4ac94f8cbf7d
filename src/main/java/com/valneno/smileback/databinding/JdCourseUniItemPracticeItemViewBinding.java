/*
 * Wraps the root of the jd_course_uni_item_practice_item_view layout and exposes its image and
 * three text children as final fields. The inflate overloads build the view tree and pass it to
 * bind. bind looks up each child by id, casts the root to QSSkinConstraintLayout and calls the
 * private constructor. bind alone also works on a tree inflated elsewhere.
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
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class JdCourseUniItemPracticeItemViewBinding
    implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 imgItemPractice;

  @NonNull
  public final QSSkinTextView textItemPracticeIntro;

  @NonNull
  public final QSSkinTextView textItemPracticeName;

  @NonNull
  public final QSSkinTextView textItemPracticePrice;

  /**
   * Private, so a binding can only come from bind, which has already rejected any null child.
   */
  private JdCourseUniItemPracticeItemViewBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 imgItemPractice,
      @NonNull QSSkinTextView textItemPracticeIntro,
      @NonNull QSSkinTextView textItemPracticeName,
      @NonNull QSSkinTextView textItemPracticePrice) {
    this.rootView = rootView;
    this.imgItemPractice = imgItemPractice;
    this.textItemPracticeIntro = textItemPracticeIntro;
    this.textItemPracticeName = textItemPracticeName;
    this.textItemPracticePrice = textItemPracticePrice;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseUniItemPracticeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_* attributes on the root are not applied as layout params at
    // this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseUniItemPracticeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null it only supplies layout params here. Attaching is left to addView
    // below, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.jd_course_uni_item_practice_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseUniItemPracticeItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Each break leaves id set to the lookup that failed. With imgItemPractice and
    // textItemPracticeIntro present but textItemPracticeName missing, id ends as
    // R.id.textItemPracticeName.
    missingId: {
      id = R.id.imgItemPractice;
      QMUIRadiusImageView2 imgItemPractice = ViewBindings.findChildViewById(rootView, id);
      if (imgItemPractice == null) {
        break missingId;
      }

      id = R.id.textItemPracticeIntro;
      QSSkinTextView textItemPracticeIntro = ViewBindings.findChildViewById(rootView, id);
      if (textItemPracticeIntro == null) {
        break missingId;
      }

      id = R.id.textItemPracticeName;
      QSSkinTextView textItemPracticeName = ViewBindings.findChildViewById(rootView, id);
      if (textItemPracticeName == null) {
        break missingId;
      }

      id = R.id.textItemPracticePrice;
      QSSkinTextView textItemPracticePrice = ViewBindings.findChildViewById(rootView, id);
      if (textItemPracticePrice == null) {
        break missingId;
      }

      // A root of any other type makes this cast throw ClassCastException.
      return new JdCourseUniItemPracticeItemViewBinding((QSSkinConstraintLayout) rootView,
          imgItemPractice, textItemPracticeIntro, textItemPracticeName, textItemPracticePrice);
    }
    // Turns the integer id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
