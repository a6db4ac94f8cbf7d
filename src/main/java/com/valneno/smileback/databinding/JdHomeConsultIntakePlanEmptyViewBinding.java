/*
 * Binds a single required text view under a root. inflate adds the layout's views into the
 * caller's parent and binds that parent, and bind throws a NullPointerException naming
 * tv_plan_text if that view is absent, so a returned binding always holds it.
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

public final class JdHomeConsultIntakePlanEmptyViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final QSSkinTextView tvPlanText;

  private JdHomeConsultIntakePlanEmptyViewBinding(@NonNull View rootView,
      @NonNull QSSkinTextView tvPlanText) {
    this.rootView = rootView;
    this.tvPlanText = tvPlanText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view passed to bind, which after inflate is the caller's parent.
    return rootView;
  }

  @NonNull
  public static JdHomeConsultIntakePlanEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with its name, because the annotation is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.jd_home_consult_intake_plan_empty_view, parent);
    return bind(parent);
  }

  @NonNull
  public static JdHomeConsultIntakePlanEmptyViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // With only one lookup, a break here always means id equals R.id.tv_plan_text.
    missingId: {
      id = R.id.tv_plan_text;
      QSSkinTextView tvPlanText = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanText == null) {
        break missingId;
      }

      return new JdHomeConsultIntakePlanEmptyViewBinding(rootView, tvPlanText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
