/*
 * Gives typed access to the consult_dialog_consultant_good_at_type_detail layout: a skinned linear
 * root with a plain TextView description, a skinned name text and a close text. inflate builds the
 * tree. bind then resolves desc, name and tvCloseGoodAtSheet in that order and builds the holder
 * only when all three exist; otherwise it throws, naming the first missing id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ConsultDialogConsultantGoodAtTypeDetailBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final QSSkinTextView name;

  @NonNull
  public final QSSkinTextView tvCloseGoodAtSheet;

  private ConsultDialogConsultantGoodAtTypeDetailBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull TextView desc, @NonNull QSSkinTextView name,
      @NonNull QSSkinTextView tvCloseGoodAtSheet) {
    this.rootView = rootView;
    this.desc = desc;
    this.name = name;
    this.tvCloseGoodAtSheet = tvCloseGoodAtSheet;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultDialogConsultantGoodAtTypeDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultDialogConsultantGoodAtTypeDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given for layout params but attach is false, so the returned view is this layout's
    // root and not parent, which is what bind expects.
    View root = inflater.inflate(R.layout.consult_dialog_consultant_good_at_type_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultDialogConsultantGoodAtTypeDetailBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it pointing at the first view that was
    // not found.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.name;
      QSSkinTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tvCloseGoodAtSheet;
      QSSkinTextView tvCloseGoodAtSheet = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseGoodAtSheet == null) {
        break missingId;
      }

      // The root must be a QSSkinLinearLayout for this cast to succeed. desc, name and
      // tvCloseGoodAtSheet are passed in the constructor's parameter order.
      return new ConsultDialogConsultantGoodAtTypeDetailBinding((QSSkinLinearLayout) rootView, desc,
          name, tvCloseGoodAtSheet);
    }
    // The resource name is looked up only on failure, so a successful bind does no name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
