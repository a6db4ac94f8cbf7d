/*
 * Binds a layout rooted at a QMUILinearLayout, exposing an outer frame, an inner linear layout and
 * two text views. Both inflate overloads create the root detached and pass it to bind. bind checks
 * the four children in a fixed order and throws on the first missing, so a returned instance has
 * no null field.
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
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdCourseQaTestListItemBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final QMUIFrameLayout itemBox;

  @NonNull
  public final QMUILinearLayout itemContent;

  @NonNull
  public final QMUIAlphaTextView tvTips;

  @NonNull
  public final QMUIAlphaTextView tvValue;

  private JdCourseQaTestListItemBinding(@NonNull QMUILinearLayout rootView,
      @NonNull QMUIFrameLayout itemBox, @NonNull QMUILinearLayout itemContent,
      @NonNull QMUIAlphaTextView tvTips, @NonNull QMUIAlphaTextView tvValue) {
    this.rootView = rootView;
    this.itemBox = itemBox;
    this.itemContent = itemContent;
    this.tvTips = tvTips;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseQaTestListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attach, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseQaTestListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so parent only supplies layout params.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.jd_course_qa_test_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseQaTestListItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block to report the first missing view.
    int id;
    missingId: {
      // This is the first lookup, so a layout missing all four children reports itemBox.
      id = R.id.itemBox;
      QMUIFrameLayout itemBox = ViewBindings.findChildViewById(rootView, id);
      if (itemBox == null) {
        break missingId;
      }

      id = R.id.itemContent;
      QMUILinearLayout itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.tvTips;
      QMUIAlphaTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvValue;
      QMUIAlphaTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the root is not a QMUILinearLayout, after the
      // children have all been found.
      return new JdCourseQaTestListItemBinding((QMUILinearLayout) rootView, itemBox, itemContent,
          tvTips, tvValue);
    }
    // id holds the failed lookup's ID, which is turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
