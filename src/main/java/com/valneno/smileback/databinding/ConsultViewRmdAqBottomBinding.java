/*
 * Binds the five named children of the consult_view_rmd_aq_bottom layout into typed fields after
 * that layout has been inflated straight into a caller-supplied parent. inflate attaches the
 * layout's views to the parent and then hands that same parent to bind, so the parent becomes the
 * binding's root. bind looks each child up by id in a fixed order. It builds the binding only when
 * every child is found, and the first missing one ends the search with a NullPointerException
 * naming its resource.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

public final class ConsultViewRmdAqBottomBinding implements ViewBinding {
  /**
   * This is the view passed to bind. When the binding is built through inflate, it is the caller's
   * parent, which also holds the inflated children.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QMUIAlphaTextView btnNextQuestion;

  @NonNull
  public final AppCompatTextView btnPreQuestion;

  @NonNull
  public final AppCompatImageView ivBottomDivider;

  @NonNull
  public final AppCompatImageView ivBottomDog;

  @NonNull
  public final AppCompatTextView tvHeartwarmingTips;

  private ConsultViewRmdAqBottomBinding(@NonNull View rootView,
      @NonNull QMUIAlphaTextView btnNextQuestion, @NonNull AppCompatTextView btnPreQuestion,
      @NonNull AppCompatImageView ivBottomDivider, @NonNull AppCompatImageView ivBottomDog,
      @NonNull AppCompatTextView tvHeartwarmingTips) {
    this.rootView = rootView;
    this.btnNextQuestion = btnNextQuestion;
    this.btnPreQuestion = btnPreQuestion;
    this.ivBottomDivider = ivBottomDivider;
    this.ivBottomDog = ivBottomDog;
    this.tvHeartwarmingTips = tvHeartwarmingTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewRmdAqBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout's views have nowhere else to go, so a null parent
    // fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the inflated views to parent,
    // so bind searches the parent's subtree.
    inflater.inflate(R.layout.consult_view_rmd_aq_bottom, parent);
    return bind(parent);
  }

  @NonNull
  public static ConsultViewRmdAqBottomBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    // Lookups run top to bottom, so if several children are missing only the first is reported;
    // btnNextQuestion is checked before btnPreQuestion.
    missingId: {
      id = R.id.btnNextQuestion;
      QMUIAlphaTextView btnNextQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnNextQuestion == null) {
        break missingId;
      }

      id = R.id.btnPreQuestion;
      AppCompatTextView btnPreQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnPreQuestion == null) {
        break missingId;
      }

      id = R.id.ivBottomDivider;
      AppCompatImageView ivBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomDivider == null) {
        break missingId;
      }

      id = R.id.ivBottomDog;
      AppCompatImageView ivBottomDog = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomDog == null) {
        break missingId;
      }

      id = R.id.tvHeartwarmingTips;
      AppCompatTextView tvHeartwarmingTips = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartwarmingTips == null) {
        break missingId;
      }

      return new ConsultViewRmdAqBottomBinding(rootView, btnNextQuestion, btnPreQuestion,
          ivBottomDivider, ivBottomDog, tvHeartwarmingTips);
    }
    // For example, if btnNextQuestion is found but btnPreQuestion is not, id still holds
    // R.id.btnPreQuestion, and the message ends with its full resource name, ending in
    // id/btnPreQuestion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
