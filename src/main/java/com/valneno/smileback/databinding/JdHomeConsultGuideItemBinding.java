/*
 * Binds a one-view item layout whose root must be a QSSkinLinearLayout holding a title text view.
 * Unlike the merge-style bindings, inflate creates a separate root, lets the caller choose whether
 * it is added to a parent, and then binds that new root.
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
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdHomeConsultGuideItemBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinTextView tvGuideTitle;

  private JdHomeConsultGuideItemBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinTextView tvGuideTitle) {
    this.rootView = rootView;
    this.tvGuideTitle = tvGuideTitle;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout params from any
   * container.
   */
  @NonNull
  public static JdHomeConsultGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeConsultGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still provides
    // layout params. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.jd_home_consult_guide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeConsultGuideItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_guide_title;
      QSSkinTextView tvGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a QSSkinLinearLayout; it runs only
      // after the title lookup succeeds.
      return new JdHomeConsultGuideItemBinding((QSSkinLinearLayout) rootView, tvGuideTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
