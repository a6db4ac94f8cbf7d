/*
 * Binds the consult_view_consultant_good_at_item layout, whose root is a LinearLayout holding two
 * text views. Both inflate overloads funnel into bind, which looks up sub_desc and then sub_title
 * and builds the binding only when both exist. Otherwise it throws, naming the first ID it could
 * not find.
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
import com.open.qskit.skin.view.QSSkinTextView;

public final class ConsultViewConsultantGoodAtItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinTextView subDesc;

  @NonNull
  public final TextView subTitle;

  private ConsultViewConsultantGoodAtItemBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinTextView subDesc, @NonNull TextView subTitle) {
    this.rootView = rootView;
    this.subDesc = subDesc;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewConsultantGoodAtItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultViewConsultantGoodAtItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent for the root's layout params
    // without attaching it. Attaching, if requested, is done separately just below.
    View root = inflater.inflate(R.layout.consult_view_consultant_good_at_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultViewConsultantGoodAtItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sub_desc;
      QSSkinTextView subDesc = ViewBindings.findChildViewById(rootView, id);
      if (subDesc == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A different root class makes bind
      // throw ClassCastException.
      return new ConsultViewConsultantGoodAtItemBinding((LinearLayout) rootView, subDesc,
          subTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
