/*
 * Wraps the item layout jd_consult_online_expert_good_at_item, a LinearLayout root holding two
 * QSSkinTextView children, subDesc and subTitle. Either inflate method creates the view tree and
 * routes it through bind. bind returns a binding only when both children are found.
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
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultOnlineExpertGoodAtItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinTextView subDesc;

  @NonNull
  public final QSSkinTextView subTitle;

  private JdConsultOnlineExpertGoodAtItemBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinTextView subDesc, @NonNull QSSkinTextView subTitle) {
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
  public static JdConsultOnlineExpertGoodAtItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultOnlineExpertGoodAtItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; it is added to the parent afterwards
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.jd_consult_online_expert_good_at_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultOnlineExpertGoodAtItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // sub_desc is checked before sub_title, so a layout missing both reports R.id.sub_desc.
    missingId: {
      id = R.id.sub_desc;
      QSSkinTextView subDesc = ViewBindings.findChildViewById(rootView, id);
      if (subDesc == null) {
        break missingId;
      }

      id = R.id.sub_title;
      QSSkinTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; otherwise a
      // ClassCastException is thrown before any binding exists.
      return new JdConsultOnlineExpertGoodAtItemBinding((LinearLayout) rootView, subDesc, subTitle);
    }
    // The integer id left by the failed lookup is resolved to a resource name so the exception
    // text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
