/*
 * Binds a layout inflated straight into a caller-supplied parent and finds its tv_match_title
 * view. inflate attaches the layout's children to that parent and binds the parent, so getRoot
 * returns the parent the caller passed. bind throws naming tv_match_title when that view is absent
 * under the given root.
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

public final class JdHomeConsultSimpleMatchGuideViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final QSSkinTextView tvMatchTitle;

  private JdHomeConsultSimpleMatchGuideViewBinding(@NonNull View rootView,
      @NonNull QSSkinTextView tvMatchTitle) {
    this.rootView = rootView;
    this.tvMatchTitle = tvMatchTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeConsultSimpleMatchGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time. This check fails fast with the argument's
    // name instead of failing later inside inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate overload attaches the contents, and there is no
    // separate layout root to return.
    inflater.inflate(R.layout.jd_home_consult_simple_match_guide_view, parent);
    return bind(parent);
  }

  @NonNull
  public static JdHomeConsultSimpleMatchGuideViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_match_title;
      QSSkinTextView tvMatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchTitle == null) {
        break missingId;
      }

      // Keeps the root uncast, since it is whatever container the caller supplied.
      return new JdHomeConsultSimpleMatchGuideViewBinding(rootView, tvMatchTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
