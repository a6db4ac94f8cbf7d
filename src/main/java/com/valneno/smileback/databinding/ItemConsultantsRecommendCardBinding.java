/*
 * Binds the item_consultants_recommend_card layout, whose root is a QSSkinFrameLayout holding a
 * single required avatar image. Both inflate methods end in bind, which looks up the avatar and
 * builds the instance only if it is found.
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
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinImageView;

public final class ItemConsultantsRecommendCardBinding implements ViewBinding {
  @NonNull
  private final QSSkinFrameLayout rootView;

  @NonNull
  public final QSSkinImageView avatar;

  private ItemConsultantsRecommendCardBinding(@NonNull QSSkinFrameLayout rootView,
      @NonNull QSSkinImageView avatar) {
    this.rootView = rootView;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public QSSkinFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultantsRecommendCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultantsRecommendCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_consultants_recommend_card, parent, false);
    if (attachToParent) {
      // Attaching happens here rather than in the inflate call above, which always passes false;
      // attachToParent true with a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultantsRecommendCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before the lookup so that, if avatar is missing, the code after this block can
    // report its name in the NullPointerException.
    missingId: {
      id = R.id.avatar;
      QSSkinImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The root must be a QSSkinFrameLayout or this cast throws.
      return new ItemConsultantsRecommendCardBinding((QSSkinFrameLayout) rootView, avatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
