/*
 * Binds the price view layout, whose LinearLayout root holds four text views: current price,
 * origin price, uniView and yearView. inflate parses jd_member_center_view_price and passes the
 * root to bind. bind finds the four children in a fixed order and returns a holder, or throws
 * naming the first id that is absent. Every field is final and non-null once a binding is
 * returned.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdMemberCenterViewPriceBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the inflated root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView jdMemberCenterCurrentPriceView;

  @NonNull
  public final TextView jdMemberCenterOriginPriceView;

  @NonNull
  public final TextView uniView;

  @NonNull
  public final TextView yearView;

  /**
   * Private; bind is the only caller, and it runs only after all four views are found.
   */
  private JdMemberCenterViewPriceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView jdMemberCenterCurrentPriceView,
      @NonNull TextView jdMemberCenterOriginPriceView, @NonNull TextView uniView,
      @NonNull TextView yearView) {
    this.rootView = rootView;
    this.jdMemberCenterCurrentPriceView = jdMemberCenterCurrentPriceView;
    this.jdMemberCenterOriginPriceView = jdMemberCenterOriginPriceView;
    this.uniView = uniView;
    this.yearView = yearView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMemberCenterViewPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from the inflater and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMemberCenterViewPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as this layout's root; parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.jd_member_center_view_price, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMemberCenterViewPriceBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id always holds the id being searched, so a break reports that one; with uni_view missing,
    // the message names uni_view even if year_view is missing too.
    missingId: {
      id = R.id.jd_member_center_current_price_view;
      TextView jdMemberCenterCurrentPriceView = ViewBindings.findChildViewById(rootView, id);
      if (jdMemberCenterCurrentPriceView == null) {
        break missingId;
      }

      id = R.id.jd_member_center_origin_price_view;
      TextView jdMemberCenterOriginPriceView = ViewBindings.findChildViewById(rootView, id);
      if (jdMemberCenterOriginPriceView == null) {
        break missingId;
      }

      id = R.id.uni_view;
      TextView uniView = ViewBindings.findChildViewById(rootView, id);
      if (uniView == null) {
        break missingId;
      }

      id = R.id.year_view;
      TextView yearView = ViewBindings.findChildViewById(rootView, id);
      if (yearView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a LinearLayout makes this
      // cast throw ClassCastException.
      return new JdMemberCenterViewPriceBinding((LinearLayout) rootView,
          jdMemberCenterCurrentPriceView, jdMemberCenterOriginPriceView, uniView, yearView);
    }
    // The id's full resource name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
