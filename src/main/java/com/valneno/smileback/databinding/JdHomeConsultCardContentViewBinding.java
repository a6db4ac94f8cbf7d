/*
 * Binds a layout whose views are inflated directly into a parent the caller supplies, so that
 * parent becomes the binding's root. inflate requires the parent, adds the layout's views to it,
 * and then runs bind on the parent to find the card's top row and content container.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;

/**
 * The root is typed as plain View because it is whatever parent the views were added to, not a
 * view created by this layout.
 */
public final class JdHomeConsultCardContentViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout cardTopView;

  @NonNull
  public final QSSkinLinearLayout layoutCardContent;

  private JdHomeConsultCardContentViewBinding(@NonNull View rootView,
      @NonNull LinearLayout cardTopView, @NonNull QSSkinLinearLayout layoutCardContent) {
    this.rootView = rootView;
    this.cardTopView = cardTopView;
    this.layoutCardContent = layoutCardContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeConsultCardContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent at once. There is no overload without
    // a parent and no detached option.
    inflater.inflate(R.layout.jd_home_consult_card_content_view, parent);
    return bind(parent);
  }

  @NonNull
  public static JdHomeConsultCardContentViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each ID is searched below the given root; if card_top_view is absent, layout_card_content
      // is never looked up and the message names card_top_view.
      LinearLayout cardTopView = ViewBindings.findChildViewById(rootView, R.id.card_top_view);
      if (cardTopView == null) {
        id = R.id.card_top_view;
        break missingId;
      }
      QSSkinLinearLayout layoutCardContent = ViewBindings.findChildViewById(rootView, R.id.layout_card_content);
      if (layoutCardContent == null) {
        id = R.id.layout_card_content;
        break missingId;
      }
      return new JdHomeConsultCardContentViewBinding(rootView, cardTopView, layoutCardContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
