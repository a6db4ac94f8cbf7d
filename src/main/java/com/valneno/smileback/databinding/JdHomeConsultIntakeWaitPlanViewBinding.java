/*
 * Binds one required text view under a root. inflate adds the layout's views into the caller's
 * parent and binds that parent; bind either returns a binding holding tv_wait_text or throws a
 * NullPointerException naming it.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdHomeConsultIntakeWaitPlanViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final QSSkinTextView tvWaitText;

  private JdHomeConsultIntakeWaitPlanViewBinding(@NonNull View rootView,
      @NonNull QSSkinTextView tvWaitText) {
    this.rootView = rootView;
    this.tvWaitText = tvWaitText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view given to bind, which after inflate is the caller's container.
    return rootView;
  }

  @NonNull
  public static JdHomeConsultIntakeWaitPlanViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Run-time null check, since @NonNull does not stop a null argument by itself.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.jd_home_consult_intake_wait_plan_view, parent);
    return bind(parent);
  }

  @NonNull
  public static JdHomeConsultIntakeWaitPlanViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // A break can only come from the single lookup, so id is then R.id.tv_wait_text.
    missingId: {
      id = R.id.tv_wait_text;
      QSSkinTextView tvWaitText = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitText == null) {
        break missingId;
      }

      return new JdHomeConsultIntakeWaitPlanViewBinding(rootView, tvWaitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
