/*
 * Binds the jd_consult_ai_tools_pop_item layout, a FrameLayout root with an AppCompatImageView
 * ivToolImage and a QSSkinTextView tvToolName. Both inflate overloads end in bind. It looks up the
 * image first and the text second, and returns a binding only when both exist.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultAiToolsPopItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivToolImage;

  @NonNull
  public final QSSkinTextView tvToolName;

  private JdConsultAiToolsPopItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivToolImage, @NonNull QSSkinTextView tvToolName) {
    this.rootView = rootView;
    this.ivToolImage = ivToolImage;
    this.tvToolName = tvToolName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultAiToolsPopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultAiToolsPopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params; the root is added to it only in the next
    // step, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.jd_consult_ai_tools_pop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultAiToolsPopItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A missing iv_tool_image stops the search before tv_tool_name is looked up, so only the first
    // absent id is ever reported.
    missingId: {
      id = R.id.iv_tool_image;
      AppCompatImageView ivToolImage = ViewBindings.findChildViewById(rootView, id);
      if (ivToolImage == null) {
        break missingId;
      }

      id = R.id.tv_tool_name;
      QSSkinTextView tvToolName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolName == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; any other root type throws ClassCastException.
      return new JdConsultAiToolsPopItemBinding((FrameLayout) rootView, ivToolImage, tvToolName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
