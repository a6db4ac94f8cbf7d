/*
 * Binds a result card layout whose root is a QMUIConstraintLayout that also serves as the card
 * container. The card holds a SegmentedBarView and four AppCompatTextView fields. inflate loads
 * the layout unattached, adds it to the parent on request, and calls bind. bind casts the root
 * first, then looks up the five children by id in order. It returns a binding with every field
 * set, or throws a NullPointerException naming the first id it could not find.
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

import com.valneno.module.testing.scale.view.SegmentedBarView;
import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class ViewConsultEvaluationResultCardBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  /**
   * Same object as rootView, not a separate child: bind fills it by casting the root, so changes
   * through layoutCard and getRoot affect one view.
   */
  @NonNull
  public final QMUIConstraintLayout layoutCard;

  /**
   * SegmentedBarView found below the root by the id segment_bar.
   */
  @NonNull
  public final SegmentedBarView segmentBar;

  @NonNull
  public final AppCompatTextView textCardCount;

  @NonNull
  public final AppCompatTextView textCardName;

  @NonNull
  public final AppCompatTextView textCardNum;

  @NonNull
  public final AppCompatTextView textCardResult;

  private ViewConsultEvaluationResultCardBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIConstraintLayout layoutCard, @NonNull SegmentedBarView segmentBar,
      @NonNull AppCompatTextView textCardCount, @NonNull AppCompatTextView textCardName,
      @NonNull AppCompatTextView textCardNum, @NonNull AppCompatTextView textCardResult) {
    this.rootView = rootView;
    this.layoutCard = layoutCard;
    this.segmentBar = segmentBar;
    this.textCardCount = textCardCount;
    this.textCardName = textCardName;
    this.textCardNum = textCardNum;
    this.textCardResult = textCardResult;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsultEvaluationResultCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConsultEvaluationResultCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the card root, which it needs both as root and as
    // layoutCard.
    View root = inflater.inflate(R.layout.view_consult_evaluation_result_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConsultEvaluationResultCardBinding bind(@NonNull View rootView) {
    // Assigned before each lookup. The cast on the first line of the block cannot break out of it,
    // so id is always set when the error path runs.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a QMUIConstraintLayout fails with
      // ClassCastException before any missing-id check.
      QMUIConstraintLayout layoutCard = (QMUIConstraintLayout) rootView;

      // Children are found with ViewBindings.findChildViewById, which searches below the root; the
      // root itself is covered by the cast above.
      id = R.id.segment_bar;
      SegmentedBarView segmentBar = ViewBindings.findChildViewById(rootView, id);
      if (segmentBar == null) {
        break missingId;
      }

      id = R.id.text_card_count;
      AppCompatTextView textCardCount = ViewBindings.findChildViewById(rootView, id);
      if (textCardCount == null) {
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

      // Reached only after all five lookups succeeded; the root is passed twice, once as rootView
      // and once as layoutCard.
      return new ViewConsultEvaluationResultCardBinding((QMUIConstraintLayout) rootView, layoutCard,
          segmentBar, textCardCount, textCardName, textCardNum, textCardResult);
    }
    // Runs only after a break. getResourceName gives the id's package:type/entry name, for example
    // the entry text_card_num when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
