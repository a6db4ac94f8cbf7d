/*
 * Binds the jd_test_qs_step_list_view layout: a NestedScrollView root containing a
 * JDTestQAStepBottomView, a FrameLayout, a RecyclerView and a title text view. inflate creates the
 * tree and passes it to bind, which resolves the four children in a fixed order. bind stops at the
 * first absent child with a NullPointerException naming it; otherwise it casts the root and
 * returns the holder.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.testing.scale.view.JDTestQAStepBottomView;
import com.valneno.smileback.R;

public final class JdTestQsStepListViewBinding implements ViewBinding {

  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final JDTestQAStepBottomView bottomViewStep;

  @NonNull
  public final FrameLayout layoutList;

  @NonNull
  public final RecyclerView rvAnswerList;

  @NonNull
  public final AppCompatTextView textQuestionTitle;

  private JdTestQsStepListViewBinding(@NonNull NestedScrollView rootView,
      @NonNull JDTestQAStepBottomView bottomViewStep, @NonNull FrameLayout layoutList,
      @NonNull RecyclerView rvAnswerList, @NonNull AppCompatTextView textQuestionTitle) {
    this.rootView = rootView;
    this.bottomViewStep = bottomViewStep;
    this.layoutList = layoutList;
    this.rvAnswerList = rvAnswerList;
    this.textQuestionTitle = textQuestionTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static JdTestQsStepListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdTestQsStepListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so only LayoutParams come from parent. The optional addView below
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_test_qs_step_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdTestQsStepListViewBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in declaration order, and the first null one breaks out. For example,
    // if rvAnswerList and textQuestionTitle are both absent, bottomViewStep and layoutList resolve
    // and the third lookup breaks with id equal to R.id.rvAnswerList. textQuestionTitle is never
    // searched, so only rvAnswerList is named.
    missingId: {
      id = R.id.bottomViewStep;
      JDTestQAStepBottomView bottomViewStep = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewStep == null) {
        break missingId;
      }

      id = R.id.layoutList;
      FrameLayout layoutList = ViewBindings.findChildViewById(rootView, id);
      if (layoutList == null) {
        break missingId;
      }

      id = R.id.rvAnswerList;
      RecyclerView rvAnswerList = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswerList == null) {
        break missingId;
      }

      id = R.id.textQuestionTitle;
      AppCompatTextView textQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textQuestionTitle == null) {
        break missingId;
      }

      // Reached only when all four children resolved; the cast throws ClassCastException if the
      // root is not a NestedScrollView.
      return new JdTestQsStepListViewBinding((NestedScrollView) rootView, bottomViewStep, layoutList,
          rvAnswerList, textQuestionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
