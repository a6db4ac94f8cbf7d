/*
 * Binds the jd_consult_item_other_filter layout, a QMUILinearLayout root holding a single required
 * filter-name text view. inflate produces the root and passes it to bind, which either returns the
 * binding or throws an exception naming tvFilterName if that view is absent.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdConsultItemOtherFilterBinding implements ViewBinding {
  /**
   * Typed as QMUILinearLayout because bind casts the inflated root to that class.
   */
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final QSSkinTextView tvFilterName;

  private JdConsultItemOtherFilterBinding(@NonNull QMUILinearLayout rootView,
      @NonNull QSSkinTextView tvFilterName) {
    this.rootView = rootView;
    this.tvFilterName = tvFilterName;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultItemOtherFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultItemOtherFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is the layout root that bind searches. The
    // parent is used only for layout params unless attachToParent is true, which also requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.jd_consult_item_other_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultItemOtherFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // tvFilterName is the only required view, so a failure here is the only way bind can reach
      // the exception.
      id = R.id.tvFilterName;
      QSSkinTextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a QMUILinearLayout.
      return new JdConsultItemOtherFilterBinding((QMUILinearLayout) rootView, tvFilterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
