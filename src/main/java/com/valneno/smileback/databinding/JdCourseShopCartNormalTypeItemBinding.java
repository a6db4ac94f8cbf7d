/*
 * Binds the layout jd_course_shop_cart_normal_type_item, whose root is a QSSkinConstraintLayout,
 * to its single RecyclerView child. inflate creates the layout, attaches it if asked, and hands it
 * to bind, which throws with the id's name if the list is absent.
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
import com.open.qskit.skin.view.QSSkinConstraintLayout;

public final class JdCourseShopCartNormalTypeItemBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvItemNormal;

  private JdCourseShopCartNormalTypeItemBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull RecyclerView rvItemNormal) {
    this.rootView = rootView;
    this.rvItemNormal = rvItemNormal;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseShopCartNormalTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseShopCartNormalTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new layout itself rather than the parent. It is
    // added below only when requested, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_course_shop_cart_normal_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseShopCartNormalTypeItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.rv_item_normal;
      RecyclerView rvItemNormal = ViewBindings.findChildViewById(rootView, id);
      if (rvItemNormal == null) {
        break missingId;
      }

      // The root is cast only after the child check passes, so a missing child is reported before
      // any error about a wrong root type.
      return new JdCourseShopCartNormalTypeItemBinding((QSSkinConstraintLayout) rootView,
          rvItemNormal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
