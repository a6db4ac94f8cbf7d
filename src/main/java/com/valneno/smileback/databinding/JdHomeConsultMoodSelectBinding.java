/*
 * Binds a layout whose contents are inflated directly into a parent supplied by the caller.
 * inflate adds the layout's children to that parent and then binds the parent itself, so getRoot
 * returns the caller's parent rather than a new view. bind requires only the layout_moods child
 * and throws if it is absent.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;

public final class JdHomeConsultMoodSelectBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final QSSkinLinearLayout layoutMoods;

  private JdHomeConsultMoodSelectBinding(@NonNull View rootView,
      @NonNull QSSkinLinearLayout layoutMoods) {
    this.rootView = rootView;
    this.layoutMoods = layoutMoods;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeConsultMoodSelectBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time. This check makes a null parent fail immediately with a
    // message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent. That is why this class has
    // no attachToParent flag and no overload without a parent.
    inflater.inflate(R.layout.jd_home_consult_mood_select, parent);
    return bind(parent);
  }

  @NonNull
  public static JdHomeConsultMoodSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_moods;
      QSSkinLinearLayout layoutMoods = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoods == null) {
        break missingId;
      }

      // rootView is stored without a cast because it may be any container the caller passed in.
      return new JdHomeConsultMoodSelectBinding(rootView, layoutMoods);
    }
    // id can only be R.id.layout_moods here, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
