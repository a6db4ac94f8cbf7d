/*
 * Binds the consult_item_journey_map_list row layout to typed fields for two image views and three
 * text views under a QMUIConstraintLayout root. inflate creates the row and passes its root to
 * bind. bind looks up each child by id and returns a holder whose fields do not change afterwards.
 * A missing child stops binding with an exception that names it, and getRoot returns the same root
 * that bind received.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class ConsultItemJourneyMapListBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMapStatus;

  @NonNull
  public final AppCompatImageView ivNumBg;

  @NonNull
  public final AppCompatTextView tvMapName;

  @NonNull
  public final AppCompatTextView tvMapNum;

  @NonNull
  public final AppCompatTextView tvMapNumEn;

  /**
   * The constructor is private, so instances come only from bind, which passes only views it has
   * actually found.
   */
  private ConsultItemJourneyMapListBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppCompatImageView ivMapStatus, @NonNull AppCompatImageView ivNumBg,
      @NonNull AppCompatTextView tvMapName, @NonNull AppCompatTextView tvMapNum,
      @NonNull AppCompatTextView tvMapNumEn) {
    this.rootView = rootView;
    this.ivMapStatus = ivMapStatus;
    this.ivNumBg = ivNumBg;
    this.tvMapName = tvMapName;
    this.tvMapNum = tvMapNum;
    this.tvMapNumEn = tvMapNumEn;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultItemJourneyMapListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultItemJourneyMapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater compute layout parameters without attaching the
    // view. The conditional addView below then attaches it once, and it requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.consult_item_journey_map_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultItemJourneyMapListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is ivMapStatus, ivNumBg, tvMapName, tvMapNum, tvMapNumEn. id is reassigned
    // just before each search, so a null result breaks out with that id, and none of the later ids
    // are searched.
    missingId: {
      id = R.id.ivMapStatus;
      AppCompatImageView ivMapStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivMapStatus == null) {
        break missingId;
      }

      id = R.id.ivNumBg;
      AppCompatImageView ivNumBg = ViewBindings.findChildViewById(rootView, id);
      if (ivNumBg == null) {
        break missingId;
      }

      id = R.id.tvMapName;
      AppCompatTextView tvMapName = ViewBindings.findChildViewById(rootView, id);
      if (tvMapName == null) {
        break missingId;
      }

      id = R.id.tvMapNum;
      AppCompatTextView tvMapNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMapNum == null) {
        break missingId;
      }

      id = R.id.tvMapNumEn;
      AppCompatTextView tvMapNumEn = ViewBindings.findChildViewById(rootView, id);
      if (tvMapNumEn == null) {
        break missingId;
      }

      return new ConsultItemJourneyMapListBinding((QMUIConstraintLayout) rootView, ivMapStatus,
          ivNumBg, tvMapName, tvMapNum, tvMapNumEn);
    }
    // getResourceName gives the full resource name rather than the integer. If the id has no
    // resource entry, this call throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
