/*
 * Binds twelve child views of the jd_consult_platform_expert_detail_tab layout to final fields:
 * four FrameLayout tabs, four QSSkinView dividers and four QSSkinTextView labels. inflate adds the
 * layout's views straight into the caller's parent and then passes that parent to bind, so the
 * parent becomes the root this object returns. bind looks up each id in a fixed order and builds
 * the object only when all twelve are found. Otherwise it throws, naming the first id that is
 * missing.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class JdConsultPlatformExpertDetailTabBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever view was given to bind; it is typed as a plain
   * View, so bind needs no cast and takes a root of any type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout tab1;

  @NonNull
  public final FrameLayout tab2;

  @NonNull
  public final FrameLayout tab3;

  @NonNull
  public final FrameLayout tab4;

  @NonNull
  public final QSSkinView tabDivider1;

  @NonNull
  public final QSSkinView tabDivider2;

  @NonNull
  public final QSSkinView tabDivider3;

  @NonNull
  public final QSSkinView tabDivider4;

  @NonNull
  public final QSSkinTextView tvTab1;

  @NonNull
  public final QSSkinTextView tvTab2;

  @NonNull
  public final QSSkinTextView tvTab3;

  @NonNull
  public final QSSkinTextView tvTab4;

  private JdConsultPlatformExpertDetailTabBinding(@NonNull View rootView, @NonNull FrameLayout tab1,
      @NonNull FrameLayout tab2, @NonNull FrameLayout tab3, @NonNull FrameLayout tab4,
      @NonNull QSSkinView tabDivider1, @NonNull QSSkinView tabDivider2,
      @NonNull QSSkinView tabDivider3, @NonNull QSSkinView tabDivider4,
      @NonNull QSSkinTextView tvTab1, @NonNull QSSkinTextView tvTab2,
      @NonNull QSSkinTextView tvTab3, @NonNull QSSkinTextView tvTab4) {
    this.rootView = rootView;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.tabDivider1 = tabDivider1;
    this.tabDivider2 = tabDivider2;
    this.tabDivider3 = tabDivider3;
    this.tabDivider4 = tabDivider4;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.tvTab4 = tvTab4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null, and this is checked explicitly because the layout is inflated into it
   * and it then serves as the root; calling this twice on one parent adds a second set of views.
   */
  @NonNull
  public static JdConsultPlatformExpertDetailTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the inflated views to parent, so no
    // addView is needed; its return value is dropped because bind searches parent instead.
    inflater.inflate(R.layout.jd_consult_platform_expert_detail_tab, parent);
    return bind(parent);
  }

  @NonNull
  public static JdConsultPlatformExpertDetailTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if tab1 to tab3 are found but tab4 is not, id
      // still holds R.id.tab4 at the break, and the message names that resource.
      id = R.id.tab1;
      FrameLayout tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      FrameLayout tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      FrameLayout tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab4;
      FrameLayout tab4 = ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
        break missingId;
      }

      id = R.id.tabDivider1;
      QSSkinView tabDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (tabDivider1 == null) {
        break missingId;
      }

      id = R.id.tabDivider2;
      QSSkinView tabDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (tabDivider2 == null) {
        break missingId;
      }

      id = R.id.tabDivider3;
      QSSkinView tabDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (tabDivider3 == null) {
        break missingId;
      }

      id = R.id.tabDivider4;
      QSSkinView tabDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (tabDivider4 == null) {
        break missingId;
      }

      id = R.id.tvTab1;
      QSSkinTextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tvTab2;
      QSSkinTextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.tvTab3;
      QSSkinTextView tvTab3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab3 == null) {
        break missingId;
      }

      id = R.id.tvTab4;
      QSSkinTextView tvTab4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab4 == null) {
        break missingId;
      }

      return new JdConsultPlatformExpertDetailTabBinding(rootView, tab1, tab2, tab3, tab4,
          tabDivider1, tabDivider2, tabDivider3, tabDivider4, tvTab1, tvTab2, tvTab3, tvTab4);
    }
    // Only reached through a break, and every break follows an assignment, so id always names the
    // lookup that returned null; getResourceName turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
