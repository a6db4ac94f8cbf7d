/*
 * Binds the consult_item_journey_content_single layout's root and its one text child to typed
 * fields. The inflate overloads produce the root view and pass it to bind. bind casts the root,
 * looks up tvRadio and returns the holder, and getRoot exposes that root for placing in a
 * hierarchy.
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
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class ConsultItemJourneyContentSingleBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  /**
   * This refers to the root view itself, not to a separate child.
   */
  @NonNull
  public final QMUIConstraintLayout singleRadioBox;

  @NonNull
  public final AppCompatTextView tvRadio;

  private ConsultItemJourneyContentSingleBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIConstraintLayout singleRadioBox, @NonNull AppCompatTextView tvRadio) {
    this.rootView = rootView;
    this.singleRadioBox = singleRadioBox;
    this.tvRadio = tvRadio;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultItemJourneyContentSingleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultItemJourneyContentSingleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is left to the check below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.consult_item_journey_content_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultItemJourneyContentSingleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    QMUIConstraintLayout singleRadioBox = (QMUIConstraintLayout) rootView;

    // singleRadioBox is cast from the root before any lookup, so a root of another type fails with
    // ClassCastException before tvRadio is ever checked.
    int id;
    missingId: {
      id = R.id.tvRadio;
      AppCompatTextView tvRadio = ViewBindings.findChildViewById(rootView, id);
      if (tvRadio == null) {
        break missingId;
      }

      return new ConsultItemJourneyContentSingleBinding((QMUIConstraintLayout) rootView,
          singleRadioBox, tvRadio);
    }
    // This is reached only when tvRadio is absent, and the exception message carries its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
