/*
 * Binds jd_consult_ai_bottom_view, whose QSSkinLinearLayout root must contain a RecyclerView under
 * rv_content and a text view under tv_guide_title. Both inflate paths end in bind, which returns a
 * binding only when both children are found.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultAiBottomViewBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final QSSkinTextView tvGuideTitle;

  private JdConsultAiBottomViewBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull QSSkinTextView tvGuideTitle) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvGuideTitle = tvGuideTitle;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultAiBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultAiBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params, but does not attach it; attaching happens
    // below only when asked.
    View root = inflater.inflate(R.layout.jd_consult_ai_bottom_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultAiBottomViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    // rv_content is checked before tv_guide_title, so when both are absent the error names
    // rv_content.
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_guide_title;
      QSSkinTextView tvGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTitle == null) {
        break missingId;
      }

      // The root is cast to QSSkinLinearLayout; a root of another type throws ClassCastException
      // here.
      return new JdConsultAiBottomViewBinding((QSSkinLinearLayout) rootView, rvContent,
          tvGuideTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
