/*
 * Binds the top result card layout by inflating it into a container the caller provides and then
 * treating that container as the root. bind looks up nine child views by id in a fixed order,
 * among them a segmented bar and several text views. The first view that is missing aborts binding
 * with an exception naming its resource, so a returned instance has all nine fields set. getRoot
 * later returns the same container that was passed to inflate, not a separate card root.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.testing.scale.view.SegmentedBarView;
import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

/**
 * A view binding class for the layout file <code>R.layout.jd_test_scale_top_card_view</code>.
 */
public final class JdTestScaleTopCardViewBinding implements ViewBinding {
  /**
   * Plain View because it is the parent container given to inflate or the view given to bind, not
   * a view owned by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QMUIConstraintLayout layoutExponent;

  @NonNull
  public final SegmentedBarView segmentBar;

  @NonNull
  public final AppCompatTextView textCardCount;

  @NonNull
  public final AppCompatTextView textCardExponent;

  @NonNull
  public final AppCompatTextView textCardExponentIntro;

  @NonNull
  public final AppCompatTextView textCardExponentResult;

  @NonNull
  public final AppCompatTextView textCardName;

  @NonNull
  public final AppCompatTextView textCardNum;

  @NonNull
  public final AppCompatTextView textCardResult;

  /**
   * Called only from bind after all nine lookups succeed. Several parameters share the
   * AppCompatTextView type, so the argument order must match bind's call exactly; a swap would
   * still compile.
   */
  private JdTestScaleTopCardViewBinding(@NonNull View rootView,
      @NonNull QMUIConstraintLayout layoutExponent, @NonNull SegmentedBarView segmentBar,
      @NonNull AppCompatTextView textCardCount, @NonNull AppCompatTextView textCardExponent,
      @NonNull AppCompatTextView textCardExponentIntro,
      @NonNull AppCompatTextView textCardExponentResult, @NonNull AppCompatTextView textCardName,
      @NonNull AppCompatTextView textCardNum, @NonNull AppCompatTextView textCardResult) {
    this.rootView = rootView;
    this.layoutExponent = layoutExponent;
    this.segmentBar = segmentBar;
    this.textCardCount = textCardCount;
    this.textCardExponent = textCardExponent;
    this.textCardExponentIntro = textCardExponentIntro;
    this.textCardExponentResult = textCardExponentResult;
    this.textCardName = textCardName;
    this.textCardNum = textCardNum;
    this.textCardResult = textCardResult;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdTestScaleTopCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, since the layout is attached to it and the parent then
    // becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the inflated views as children of parent; bind(parent) below searches those children.
    inflater.inflate(R.layout.jd_test_scale_top_card_view, parent);
    return bind(parent);
  }

  @NonNull
  public static JdTestScaleTopCardViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step records id before its lookup so the message after the block can name the exact
    // missing view. For example, if text_card_count is absent, layout_exponent and segmentBar have
    // already been found, the message names text_card_count, and the six later ids are never
    // searched.
    missingId: {
      id = R.id.layout_exponent;
      QMUIConstraintLayout layoutExponent = ViewBindings.findChildViewById(rootView, id);
      if (layoutExponent == null) {
        break missingId;
      }

      id = R.id.segmentBar;
      SegmentedBarView segmentBar = ViewBindings.findChildViewById(rootView, id);
      if (segmentBar == null) {
        break missingId;
      }

      id = R.id.text_card_count;
      AppCompatTextView textCardCount = ViewBindings.findChildViewById(rootView, id);
      if (textCardCount == null) {
        break missingId;
      }

      id = R.id.text_card_exponent;
      AppCompatTextView textCardExponent = ViewBindings.findChildViewById(rootView, id);
      if (textCardExponent == null) {
        break missingId;
      }

      id = R.id.text_card_exponent_intro;
      AppCompatTextView textCardExponentIntro = ViewBindings.findChildViewById(rootView, id);
      if (textCardExponentIntro == null) {
        break missingId;
      }

      id = R.id.text_card_exponent_result;
      AppCompatTextView textCardExponentResult = ViewBindings.findChildViewById(rootView, id);
      if (textCardExponentResult == null) {
        break missingId;
      }

      id = R.id.text_card_name;
      AppCompatTextView textCardName = ViewBindings.findChildViewById(rootView, id);
      if (textCardName == null) {
        break missingId;
      }

      id = R.id.text_card_num;
      AppCompatTextView textCardNum = ViewBindings.findChildViewById(rootView, id);
      if (textCardNum == null) {
        break missingId;
      }

      id = R.id.text_card_result;
      AppCompatTextView textCardResult = ViewBindings.findChildViewById(rootView, id);
      if (textCardResult == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new JdTestScaleTopCardViewBinding(rootView, layoutExponent, segmentBar, textCardCount,
          textCardExponent, textCardExponentIntro, textCardExponentResult, textCardName,
          textCardNum, textCardResult);
    }
    // Resolves the failing numeric id to its resource name so the NullPointerException says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
