/*
 * Binds a single QSSkinFrameLayout found by ID under a root. inflate adds the layout's views into
 * the caller's parent and binds that parent. bind throws a NullPointerException naming
 * layout_content when it is missing, so a binding only exists with that frame present.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinFrameLayout;

public final class JdHomeConsultMoodBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, since bind receives the parent and not a new view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QSSkinFrameLayout layoutContent;

  private JdHomeConsultMoodBinding(@NonNull View rootView,
      @NonNull QSSkinFrameLayout layoutContent) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeConsultMoodBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent and returns parent, which is then searched for
    // layout_content.
    inflater.inflate(R.layout.jd_home_consult_mood, parent);
    return bind(parent);
  }

  @NonNull
  public static JdHomeConsultMoodBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_content;
      QSSkinFrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      return new JdHomeConsultMoodBinding(rootView, layoutContent);
    }
    // Reached only after the single lookup failed, so the message always names layout_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
