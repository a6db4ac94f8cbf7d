/*
 * Inflates the test item layout and keeps typed references to its root, one image view and two
 * text views. The inflate overloads lead to bind, which finds each child under the root, and bind
 * is the only caller of the private constructor. An instance holds no other state.
 */
package com.valneno.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class JdScheduleRecommendItemTestBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 imgTest;

  @NonNull
  public final AppCompatTextView textTestName;

  @NonNull
  public final AppCompatTextView textTestNum;

  /**
   * Private, so every instance comes from bind and has all three children present.
   */
  private JdScheduleRecommendItemTestBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 imgTest, @NonNull AppCompatTextView textTestName,
      @NonNull AppCompatTextView textTestNum) {
    this.rootView = rootView;
    this.imgTest = imgTest;
    this.textTestName = textTestName;
    this.textTestNum = textTestNum;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdScheduleRecommendItemTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdScheduleRecommendItemTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root for bind, while parent
    // still supplies layout params. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.jd_schedule_recommend_item_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks imgTest, textTestName and textTestNum in that order. If textTestName is missing, id is
   * left at R.id.textTestName and the exception message carries that resource name.
   */
  @NonNull
  public static JdScheduleRecommendItemTestBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the view that is missing.
    int id;
    missingId: {
      id = R.id.imgTest;
      QMUIRadiusImageView2 imgTest = ViewBindings.findChildViewById(rootView, id);
      if (imgTest == null) {
        break missingId;
      }

      id = R.id.textTestName;
      AppCompatTextView textTestName = ViewBindings.findChildViewById(rootView, id);
      if (textTestName == null) {
        break missingId;
      }

      id = R.id.textTestNum;
      AppCompatTextView textTestNum = ViewBindings.findChildViewById(rootView, id);
      if (textTestNum == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast requires the root to be the QMUI
      // constraint layout, and any other root type throws ClassCastException.
      return new JdScheduleRecommendItemTestBinding((QMUIConstraintLayout) rootView, imgTest,
          textTestName, textTestNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
