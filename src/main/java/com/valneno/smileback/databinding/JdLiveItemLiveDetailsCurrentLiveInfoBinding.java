/*
 * Binds the jd_live_item_live_details_current_live_info layout, a constraint-layout block holding
 * an image and three text views, to typed fields. The single-argument inflate delegates to the
 * three-argument one, which inflates the layout and hands the root to bind. bind checks the four
 * children one by one and builds the binding only once none is missing.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdLiveItemLiveDetailsCurrentLiveInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView divider;

  @NonNull
  public final TextView tvDetailsTeacherInfo;

  @NonNull
  public final TextView tvDetailsTimeInfo;

  @NonNull
  public final TextView tvDetailsTitle;

  private JdLiveItemLiveDetailsCurrentLiveInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView divider, @NonNull TextView tvDetailsTeacherInfo,
      @NonNull TextView tvDetailsTimeInfo, @NonNull TextView tvDetailsTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvDetailsTeacherInfo = tvDetailsTeacherInfo;
    this.tvDetailsTimeInfo = tvDetailsTimeInfo;
    this.tvDetailsTitle = tvDetailsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveItemLiveDetailsCurrentLiveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the root comes back detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveItemLiveDetailsCurrentLiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_live_item_live_details_current_live_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveItemLiveDetailsCurrentLiveInfoBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run divider, tvDetailsTeacherInfo, tvDetailsTimeInfo, then tvDetailsTitle. If both
    // divider and tvDetailsTitle were absent, only divider would be reported, because the first
    // miss leaves the block.
    missingId: {
      id = R.id.divider;
      AppCompatImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvDetailsTeacherInfo;
      TextView tvDetailsTeacherInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsTeacherInfo == null) {
        break missingId;
      }

      id = R.id.tvDetailsTimeInfo;
      TextView tvDetailsTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsTimeInfo == null) {
        break missingId;
      }

      id = R.id.tvDetailsTitle;
      TextView tvDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsTitle == null) {
        break missingId;
      }

      // Every local is non-null at this point, which matches the NonNull annotations on the fields
      // they fill.
      return new JdLiveItemLiveDetailsCurrentLiveInfoBinding((ConstraintLayout) rootView, divider,
          tvDetailsTeacherInfo, tvDetailsTimeInfo, tvDetailsTitle);
    }
    // This line is reached only through a break, so id holds a real lookup target. getResourceName
    // resolves it against the root's resources to give the message a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
