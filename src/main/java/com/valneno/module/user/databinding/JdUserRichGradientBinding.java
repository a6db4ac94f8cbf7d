/*
 * Gives typed access to the jd_user_rich_gradient layout's two QSSkinView children, top and
 * bottom, under a LinearLayout root. It can be bound on its own through inflate or bind, or from
 * JdUserRichActivityBinding.bind on an included view. Either way, bind needs both views and
 * otherwise throws a NullPointerException naming the first absent id.
 */
package com.valneno.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.skin.view.QSSkinView;
import com.valneno.module.user.R;

public final class JdUserRichGradientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinView bottomGradientView;

  @NonNull
  public final QSSkinView topGradientView;

  private JdUserRichGradientBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinView bottomGradientView, @NonNull QSSkinView topGradientView) {
    this.rootView = rootView;
    this.bottomGradientView = bottomGradientView;
    this.topGradientView = topGradientView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdUserRichGradientBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the XML are not applied during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdUserRichGradientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_user_rich_gradient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdUserRichGradientBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bottomGradientView is checked before topGradientView, so if both are absent the error
      // names bottomGradientView.
      id = R.id.bottomGradientView;
      QSSkinView bottomGradientView = ViewBindings.findChildViewById(rootView, id);
      if (bottomGradientView == null) {
        break missingId;
      }

      id = R.id.topGradientView;
      QSSkinView topGradientView = ViewBindings.findChildViewById(rootView, id);
      if (topGradientView == null) {
        break missingId;
      }

      // bind must receive a LinearLayout root; any other root type fails this cast.
      return new JdUserRichGradientBinding((LinearLayout) rootView, bottomGradientView,
          topGradientView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
