/*
 * Binds a header layout whose ConstraintLayout root carries two text views, tvListTitle and
 * tvUpdateCount. The one-argument inflate delegates with no parent. The three-argument form uses
 * the parent only for layout params, attaches by hand if asked and hands the new root to bind.
 * bind resolves the title before the count, and any absent child stops binding with an exception
 * naming it.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdHomeViewHeaderColumnInfoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvListTitle;

  @NonNull
  public final AppCompatTextView tvUpdateCount;

  private JdHomeViewHeaderColumnInfoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvListTitle, @NonNull AppCompatTextView tvUpdateCount) {
    this.rootView = rootView;
    this.tvListTitle = tvListTitle;
    this.tvUpdateCount = tvUpdateCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeViewHeaderColumnInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with null and false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeViewHeaderColumnInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_home_view_header_column_info_list, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the binding pointing at the header root rather than at
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeViewHeaderColumnInfoListBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tvListTitle;
      AppCompatTextView tvListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdateCount;
      AppCompatTextView tvUpdateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateCount == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here.
      return new JdHomeViewHeaderColumnInfoListBinding((ConstraintLayout) rootView, tvListTitle,
          tvUpdateCount);
    }
    // getResourceName yields a package:type/name string, so a missing tvUpdateCount produces a
    // message ending in id/tvUpdateCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
