/*
 * Binds the jd_consultant_filter_pop_label layout into a caller-supplied container and exposes its
 * tv_hint and tv_text text views. Only a parent-taking inflate exists: the layout is attached
 * under parent and parent itself becomes the root, so getRoot returns the caller's container. bind
 * checks tvHint, then tvText, and throws with the resource name of the first id that is missing.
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

public final class JdConsultantFilterPopLabelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final QSSkinTextView tvHint;

  @NonNull
  public final QSSkinTextView tvText;

  private JdConsultantFilterPopLabelBinding(@NonNull View rootView, @NonNull QSSkinTextView tvHint,
      @NonNull QSSkinTextView tvText) {
    this.rootView = rootView;
    this.tvHint = tvHint;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultantFilterPopLabelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, since there would be nothing to attach to or
    // bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.jd_consultant_filter_pop_label, parent);
    // Binding parent, rather than a returned child, is what lets the lookups find the views
    // attached by the line above.
    return bind(parent);
  }

  @NonNull
  public static JdConsultantFilterPopLabelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      QSSkinTextView tvHint = ViewBindings.findChildViewById(rootView, R.id.tv_hint);
      if (tvHint == null) {
        id = R.id.tv_hint;
        break missingId;
      }

      QSSkinTextView tvText = ViewBindings.findChildViewById(rootView, R.id.tv_text);
      if (tvText == null) {
        id = R.id.tv_text;
        break missingId;
      }

      return new JdConsultantFilterPopLabelBinding(rootView, tvHint, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
