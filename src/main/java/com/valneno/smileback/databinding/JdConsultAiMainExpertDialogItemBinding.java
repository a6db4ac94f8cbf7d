/*
 * Binds jd_consult_ai_main_expert_dialog_item, a QSSkinConstraintLayout root holding eleven
 * required children that mix plain TextView and LinearLayout types with QSSkin views. inflate
 * builds the tree and passes it to bind, which finds each child by id in field order and calls the
 * private constructor only when every one is present. Callers reach the children through the
 * public final fields and the root through getRoot.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinRadiusImageView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultAiMainExpertDialogItemBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  /**
   * addressView, nameView and priceView are typed as plain TextView, so the layout may use
   * TextView or any subclass under these ids.
   */
  @NonNull
  public final TextView addressView;

  @NonNull
  public final QSSkinTextView desView;

  @NonNull
  public final QSSkinImageView followImageView;

  @NonNull
  public final QSSkinLinearLayout followLayout;

  @NonNull
  public final QSSkinTextView followTextView;

  @NonNull
  public final QSSkinRadiusImageView imageView;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final QSSkinButtonView timeView;

  @NonNull
  public final QSSkinButtonView typeView;

  /**
   * Private, so the only way to get an instance is through bind, after all eleven views have been
   * found.
   */
  private JdConsultAiMainExpertDialogItemBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull TextView addressView, @NonNull QSSkinTextView desView,
      @NonNull QSSkinImageView followImageView, @NonNull QSSkinLinearLayout followLayout,
      @NonNull QSSkinTextView followTextView, @NonNull QSSkinRadiusImageView imageView,
      @NonNull LinearLayout nameLayout, @NonNull TextView nameView, @NonNull TextView priceView,
      @NonNull QSSkinButtonView timeView, @NonNull QSSkinButtonView typeView) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.desView = desView;
    this.followImageView = followImageView;
    this.followLayout = followLayout;
    this.followTextView = followTextView;
    this.imageView = imageView;
    this.nameLayout = nameLayout;
    this.nameView = nameView;
    this.priceView = priceView;
    this.timeView = timeView;
    this.typeView = typeView;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultAiMainExpertDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the item root is returned detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultAiMainExpertDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the item, while attaching is left to the check below
    // or to the caller.
    View root = inflater.inflate(R.layout.jd_consult_ai_main_expert_dialog_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultAiMainExpertDialogItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    // Each assignment casts the found view to its declared type, so a child with the right id but
    // an incompatible class throws ClassCastException instead of reaching the missing-id path.
    // Lookups go addressView through typeView and stop at the first null; if both followLayout and
    // priceView are absent, id holds R.id.followLayout when the block is left.
    missingId: {
      id = R.id.addressView;
      TextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.desView;
      QSSkinTextView desView = ViewBindings.findChildViewById(rootView, id);
      if (desView == null) {
        break missingId;
      }

      id = R.id.followImageView;
      QSSkinImageView followImageView = ViewBindings.findChildViewById(rootView, id);
      if (followImageView == null) {
        break missingId;
      }

      id = R.id.followLayout;
      QSSkinLinearLayout followLayout = ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.followTextView;
      QSSkinTextView followTextView = ViewBindings.findChildViewById(rootView, id);
      if (followTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      QSSkinRadiusImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.priceView;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.timeView;
      QSSkinButtonView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.typeView;
      QSSkinButtonView typeView = ViewBindings.findChildViewById(rootView, id);
      if (typeView == null) {
        break missingId;
      }

      // The cast needs a QSSkinConstraintLayout root, and the arguments must follow the
      // constructor's parameter order, because several share the same type and a swap would still
      // compile.
      return new JdConsultAiMainExpertDialogItemBinding((QSSkinConstraintLayout) rootView,
          addressView, desView, followImageView, followLayout, followTextView, imageView,
          nameLayout, nameView, priceView, timeView, typeView);
    }
    // The failing id becomes its full resource name in the message, and getResourceName throws on
    // its own if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
