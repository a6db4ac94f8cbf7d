/*
 * Binds the consult_item_rmd_result_empty_header layout: inflate builds the view tree and bind
 * looks up five child views by id, stopping with a NullPointerException that names the first id it
 * cannot find. The root serves as both rootView and resultNoData, so those two fields hold the
 * same QSSkinConstraintLayout object.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ConsultItemRmdResultEmptyHeaderBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView emptyBt;

  @NonNull
  public final QSSkinTextView emptyText;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final QSSkinConstraintLayout resultNoData;

  @NonNull
  public final QSSkinTextView tvContentNo;

  @NonNull
  public final AppCompatTextView tvUserNickNameNo;

  private ConsultItemRmdResultEmptyHeaderBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinButtonView emptyBt, @NonNull QSSkinTextView emptyText,
      @NonNull ImageView imgEmpty, @NonNull QSSkinConstraintLayout resultNoData,
      @NonNull QSSkinTextView tvContentNo, @NonNull AppCompatTextView tvUserNickNameNo) {
    this.rootView = rootView;
    this.emptyBt = emptyBt;
    this.emptyText = emptyText;
    this.imgEmpty = imgEmpty;
    this.resultNoData = resultNoData;
    this.tvContentNo = tvContentNo;
    this.tvUserNickNameNo = tvUserNickNameNo;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultItemRmdResultEmptyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultItemRmdResultEmptyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than the parent;
    // attaching happens through addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.consult_item_rmd_result_empty_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultItemRmdResultEmptyHeaderBinding bind(@NonNull View rootView) {
    // Starts at zero but is overwritten before any break can happen, so the error path always
    // reports a real id.
    int id = 0;
    missingId: {
      id = R.id.emptyBt;
      QSSkinButtonView emptyBt = ViewBindings.findChildViewById(rootView, id);
      if (emptyBt == null) {
        break missingId;
      }

      id = R.id.emptyText;
      QSSkinTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.imgEmpty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      // resultNoData is the root cast rather than a lookup, because findChildViewById searches
      // only descendants and would not match the root's own id; this step cannot report a missing
      // view, though the cast throws ClassCastException for a root of another class.
      QSSkinConstraintLayout resultNoData = (QSSkinConstraintLayout) rootView;

      id = R.id.tvContentNo;
      QSSkinTextView tvContentNo = ViewBindings.findChildViewById(rootView, id);
      if (tvContentNo == null) {
        break missingId;
      }

      id = R.id.tvUserNickNameNo;
      AppCompatTextView tvUserNickNameNo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickNameNo == null) {
        break missingId;
      }

      return new ConsultItemRmdResultEmptyHeaderBinding((QSSkinConstraintLayout) rootView, emptyBt,
          emptyText, imgEmpty, resultNoData, tvContentNo, tvUserNickNameNo);
    }
    // Names the first id, in lookup order, that had no matching descendant; later ids are never
    // checked once one fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
