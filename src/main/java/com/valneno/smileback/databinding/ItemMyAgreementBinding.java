/*
 * Gives typed access to the seven views of the item_my_agreement layout, whose root is a
 * LinearLayout. The inflate overloads inflate the layout and pass the root to bind. bind resolves
 * each id in turn and throws, naming the first view it cannot find. Only when all are found does
 * it build the binding through the private constructor.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class ItemMyAgreementBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, unlike the ConstraintLayout-based mBox found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final QSSkinView lineView;

  @NonNull
  public final QSSkinConstraintLayout mBox;

  @NonNull
  public final QSSkinTextView time;

  @NonNull
  public final QSSkinTextView tvAgreementFirst;

  @NonNull
  public final QSSkinTextView tvAgreementName;

  @NonNull
  public final QSSkinTextView tvAgreementSecond;

  /**
   * Private; bind passes views already checked for null, in the field order used here.
   */
  private ItemMyAgreementBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dateLayout,
      @NonNull QSSkinView lineView, @NonNull QSSkinConstraintLayout mBox,
      @NonNull QSSkinTextView time, @NonNull QSSkinTextView tvAgreementFirst,
      @NonNull QSSkinTextView tvAgreementName, @NonNull QSSkinTextView tvAgreementSecond) {
    this.rootView = rootView;
    this.dateLayout = dateLayout;
    this.lineView = lineView;
    this.mBox = mBox;
    this.time = time;
    this.tvAgreementFirst = tvAgreementFirst;
    this.tvAgreementName = tvAgreementName;
    this.tvAgreementSecond = tvAgreementSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so no container layout parameters reach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_my_agreement, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAgreementBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is then reported.
    int id;
    // Lookups run in field-name order. For example, with dateLayout present but m_box and time
    // both missing, m_box is reported.
    missingId: {
      id = R.id.dateLayout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      // This id comes from the com.valneno.module.msg R class, not this package's R. Renaming
      // it there changes this lookup.
      id = com.valneno.module.msg.R.id.lineView;
      // The lookup still searches this layout's tree; only the id constant comes from the other R
      // class.
      QSSkinView lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.m_box;
      QSSkinConstraintLayout mBox = ViewBindings.findChildViewById(rootView, id);
      if (mBox == null) {
        break missingId;
      }

      id = R.id.time;
      QSSkinTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_agreement_first;
      QSSkinTextView tvAgreementFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementFirst == null) {
        break missingId;
      }

      id = R.id.tv_agreement_name;
      QSSkinTextView tvAgreementName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementName == null) {
        break missingId;
      }

      id = R.id.tv_agreement_second;
      QSSkinTextView tvAgreementSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementSecond == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the root must be a LinearLayout for this
      // cast.
      return new ItemMyAgreementBinding((LinearLayout) rootView, dateLayout, lineView, mBox, time,
          tvAgreementFirst, tvAgreementName, tvAgreementSecond);
    }
    // The name is resolved through rootView's resources, so the message shows the name of the
    // first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
