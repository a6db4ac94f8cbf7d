/*
 * Binds the intake guide's seven child views, which are inflated into a caller-supplied parent
 * that then serves as the binding's root. inflate attaches the layout to that parent and hands it
 * to bind. bind looks up each id among the parent's children in field order, building the binding
 * only when all are found and otherwise throwing with the first missing id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.Objects;

public final class ViewConsultIntakeGuideBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final QMUIRadiusImageView2 avatarShow;

  @NonNull
  public final QMUIConstraintLayout layoutBottom;

  @NonNull
  public final QMUILinearLayout layoutToSee;

  @NonNull
  public final QMUIConstraintLayout layoutTop;

  @NonNull
  public final LinearLayoutCompat recommendTextBottom;

  @NonNull
  public final AppCompatTextView recommendTextTop;

  /**
   * Typed as plain View, so any view class under view_help passes. The other lookups throw
   * ClassCastException in bind if their id holds a different class.
   */
  @NonNull
  public final View viewHelp;

  /**
   * Arguments arrive by position from bind. layoutBottom and layoutTop are both
   * QMUIConstraintLayout, so swapping them in either list would compile and bind the wrong views.
   */
  private ViewConsultIntakeGuideBinding(@NonNull View rootView,
      @NonNull QMUIRadiusImageView2 avatarShow, @NonNull QMUIConstraintLayout layoutBottom,
      @NonNull QMUILinearLayout layoutToSee, @NonNull QMUIConstraintLayout layoutTop,
      @NonNull LinearLayoutCompat recommendTextBottom,
      @NonNull AppCompatTextView recommendTextTop, @NonNull View viewHelp) {
    this.rootView = rootView;
    this.avatarShow = avatarShow;
    this.layoutBottom = layoutBottom;
    this.layoutToSee = layoutToSee;
    this.layoutTop = layoutTop;
    this.recommendTextBottom = recommendTextBottom;
    this.recommendTextTop = recommendTextTop;
    this.viewHelp = viewHelp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null and receives the views directly. A second call on the same parent adds
   * another copy, and bind then returns the first match for each id.
   */
  @NonNull
  public static ViewConsultIntakeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_consult_intake_guide, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewConsultIntakeGuideBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The block stops at the first missing id in this order: if avatar_show is absent, the
      // message names it even when layout_bottom is missing too.
      id = R.id.avatar_show;
      QMUIRadiusImageView2 avatarShow = ViewBindings.findChildViewById(rootView, id);
      if (avatarShow == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      QMUIConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_to_see;
      QMUILinearLayout layoutToSee = ViewBindings.findChildViewById(rootView, id);
      if (layoutToSee == null) {
        break missingId;
      }

      id = R.id.layout_top;
      QMUIConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.recommend_text_bottom;
      LinearLayoutCompat recommendTextBottom = ViewBindings.findChildViewById(rootView, id);
      if (recommendTextBottom == null) {
        break missingId;
      }

      id = R.id.recommend_text_top;
      AppCompatTextView recommendTextTop = ViewBindings.findChildViewById(rootView, id);
      if (recommendTextTop == null) {
        break missingId;
      }

      id = R.id.view_help;
      View viewHelp = ViewBindings.findChildViewById(rootView, id);
      if (viewHelp == null) {
        break missingId;
      }

      return new ViewConsultIntakeGuideBinding(rootView, avatarShow, layoutBottom, layoutToSee,
          layoutTop, recommendTextBottom, recommendTextTop, viewHelp);
    }
    // getResourceName gives the failed id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
