/*
 * Binds the item layout jd_consult_online_expert_exp_item, whose root is a LinearLayout, to its
 * two text views, tvLevelChildHour and tvLevelChildLabel. Both inflate methods inflate that layout
 * and pass the root to bind. bind looks up the two ids in order and either builds the binding or
 * throws for the first id that is absent.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultOnlineExpertExpItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvLevelChildHour;

  @NonNull
  public final QSSkinTextView tvLevelChildLabel;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private JdConsultOnlineExpertExpItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvLevelChildHour, @NonNull QSSkinTextView tvLevelChildLabel) {
    this.rootView = rootView;
    this.tvLevelChildHour = tvLevelChildHour;
    this.tvLevelChildLabel = tvLevelChildLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultOnlineExpertExpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultOnlineExpertExpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_consult_online_expert_exp_item, parent, false);
    // Attaching needs a non-null parent; the one-argument inflate passes null with false, so it
    // never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultOnlineExpertExpItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Lookups run hour first, then label. If both ids are missing, the message names only
    // R.id.tvLevelChildHour, because the first failure ends the block.
    missingId: {
      id = R.id.tvLevelChildHour;
      AppCompatTextView tvLevelChildHour = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelChildHour == null) {
        break missingId;
      }

      id = R.id.tvLevelChildLabel;
      QSSkinTextView tvLevelChildLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelChildLabel == null) {
        break missingId;
      }

      // The inflated root must be a LinearLayout; any other root type fails this cast.
      return new JdConsultOnlineExpertExpItemBinding((LinearLayout) rootView, tvLevelChildHour,
          tvLevelChildLabel);
    }
    // Reached only through a break, so id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
