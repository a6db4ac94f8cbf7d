/*
 * Binds the consult_view_journey_content_select_header layout, whose root is a QMUIFrameLayout
 * wrapping one text view. Inflation builds a new tree, adds it to a parent only when
 * attachToParent is true, and hands the root to bind. bind finds tvQuestionShow by id and wraps
 * the root and that text view together. getRoot exposes that QMUIFrameLayout, not any parent
 * passed in.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public final class ConsultViewJourneyContentSelectHeaderBinding implements ViewBinding {
  @NonNull
  private final QMUIFrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvQuestionShow;

  private ConsultViewJourneyContentSelectHeaderBinding(@NonNull QMUIFrameLayout rootView,
      @NonNull AppCompatTextView tvQuestionShow) {
    this.rootView = rootView;
    this.tvQuestionShow = tvQuestionShow;
  }

  @Override
  @NonNull
  public QMUIFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewJourneyContentSelectHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no container, so the result is detached and lacks a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultViewJourneyContentSelectHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on every call; attachToParent true with a null parent throws on the
    // addView below.
    View root = inflater.inflate(R.layout.consult_view_journey_content_select_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultViewJourneyContentSelectHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.tvQuestionShow;
      AppCompatTextView tvQuestionShow = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionShow == null) {
        break missingId;
      }

      // A rootView that is not a QMUIFrameLayout throws ClassCastException at this cast.
      return new ConsultViewJourneyContentSelectHeaderBinding((QMUIFrameLayout) rootView,
          tvQuestionShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
