/*
 * Binds the jd_live_item_linker_list layout, a constraint-layout row holding a rounded image, two
 * text views and a rounded button, to typed fields. inflate builds the row and passes its root to
 * bind. bind finds each child by id in a fixed order and either returns a fully populated binding
 * or throws, naming the first absent view.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Fields are final and set only through the private constructor, so code holding a binding reads
 * the same views for its whole lifetime. getRoot returns the row itself.
 */
public final class JdLiveItemLinkerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivMicerIcon;

  @NonNull
  public final AppCompatTextView tvMicerName;

  @NonNull
  public final AppCompatTextView tvMicerStatus;

  @NonNull
  public final QMUIRoundButton viewMicerTag;

  private JdLiveItemLinkerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView ivMicerIcon, @NonNull AppCompatTextView tvMicerName,
      @NonNull AppCompatTextView tvMicerStatus, @NonNull QMUIRoundButton viewMicerTag) {
    this.rootView = rootView;
    this.ivMicerIcon = ivMicerIcon;
    this.tvMicerName = tvMicerName;
    this.tvMicerStatus = tvMicerStatus;
    this.viewMicerTag = viewMicerTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveItemLinkerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveItemLinkerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row rather than the parent, which is what bind
    // needs. Attaching is then done by hand and requires parent to be non-null when the flag is
    // true.
    View root = inflater.inflate(R.layout.jd_live_item_linker_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveItemLinkerListBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ivMicerIcon;
      QMUIRadiusImageView ivMicerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMicerIcon == null) {
        break missingId;
      }

      id = R.id.tvMicerName;
      AppCompatTextView tvMicerName = ViewBindings.findChildViewById(rootView, id);
      if (tvMicerName == null) {
        break missingId;
      }

      id = R.id.tvMicerStatus;
      AppCompatTextView tvMicerStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMicerStatus == null) {
        break missingId;
      }

      id = R.id.viewMicerTag;
      QMUIRoundButton viewMicerTag = ViewBindings.findChildViewById(rootView, id);
      if (viewMicerTag == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast requires the layout's root element
      // to be a ConstraintLayout; any other root type fails with ClassCastException rather than
      // the missing-view error.
      return new JdLiveItemLinkerListBinding((ConstraintLayout) rootView, ivMicerIcon, tvMicerName,
          tvMicerStatus, viewMicerTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error is an unchecked NullPointerException, so callers get no compile-time prompt to
    // handle a layout that lacks one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
