/*
 * Binds the two text views of jd_consult_main_ai_item_tool, descView and textView, under a
 * QSSkinLinearLayout root. The inflate overloads inflate the layout and pass its root to bind,
 * which returns a binding only when both views are found.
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

public final class JdConsultMainAiItemToolBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinTextView descView;

  @NonNull
  public final QSSkinTextView textView;

  private JdConsultMainAiItemToolBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinTextView descView, @NonNull QSSkinTextView textView) {
    this.rootView = rootView;
    this.descView = descView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultMainAiItemToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultMainAiItemToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the layout root, not parent. The root is then
    // added by hand when attachToParent is set, which needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_consult_main_ai_item_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultMainAiItemToolBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing, keeping its id for the error.
    int id;
    // descView is checked before textView, so when both are missing the error names descView.
    missingId: {
      id = R.id.descView;
      QSSkinTextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.textView;
      QSSkinTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // A root that is not a QSSkinLinearLayout fails this cast with ClassCastException even
      // though both children were found.
      return new JdConsultMainAiItemToolBinding((QSSkinLinearLayout) rootView, descView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
