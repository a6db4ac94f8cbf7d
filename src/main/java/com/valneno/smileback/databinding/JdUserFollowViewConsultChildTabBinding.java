/*
 * Binds a layout that is merged into a caller-supplied parent, with two tabs, each a QMUI linear
 * layout paired with a text. inflate adds the layout's views directly into the parent and then
 * binds against the parent itself. As a result, getRoot returns the caller's container rather than
 * a view owned by the layout. bind resolves four ids and fails with a NullPointerException naming
 * the first missing one.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import java.util.Objects;

/**
 * Finds and caches views inflated from layout {@code R.layout.jd_user_follow_view_consult_child_tab}.
 */
public final class JdUserFollowViewConsultChildTabBinding implements ViewBinding {

  /**
   * We should hold a reference of the root view.
   */
  private final View rootView;

  /**
   * Views that should be referenced in the component.
   */
  public final QMUILinearLayout tabOther;

  public final AppCompatTextView tabOtherText;

  public final QMUILinearLayout tabSelf;

  public final AppCompatTextView tabSelfText;

  private JdUserFollowViewConsultChildTabBinding(View rootView, QMUILinearLayout tabOther,
      AppCompatTextView tabOtherText, QMUILinearLayout tabSelf, AppCompatTextView tabSelfText) {
    this.rootView = rootView;
    this.tabOther = tabOther;
    this.tabOtherText = tabOtherText;
    this.tabSelf = tabSelf;
    this.tabSelfText = tabSelfText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the views in the layout.
   *
   * @param inflater the layout inflater to use
   * @param parent the parent to be merged into
   */
  public static JdUserFollowViewConsultChildTabBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A merged layout has no root element, so it cannot be inflated without a parent. The null
    // check fails fast with the message "parent" before inflating.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the merged views to parent. Calling this again on the same
    // parent adds a second set of tab views.
    inflater.inflate(R.layout.jd_user_follow_view_consult_child_tab, parent);
    // Binding is done against parent, so the lookups also see any views the parent held before
    // this inflate.
    return bind(parent);
  }

  public static JdUserFollowViewConsultChildTabBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so the exception after the block names the first id in order
    // tab_other, tab_other_text, tab_self, tab_self_text that was not found.
    missingId: {
      id = R.id.tab_other;
      QMUILinearLayout tabOther = ViewBindings.findChildViewById(rootView, id);
      if (tabOther == null) {
        break missingId;
      }

      id = R.id.tab_other_text;
      AppCompatTextView tabOtherText = ViewBindings.findChildViewById(rootView, id);
      if (tabOtherText == null) {
        break missingId;
      }

      id = R.id.tab_self;
      QMUILinearLayout tabSelf = ViewBindings.findChildViewById(rootView, id);
      if (tabSelf == null) {
        break missingId;
      }

      id = R.id.tab_self_text;
      AppCompatTextView tabSelfText = ViewBindings.findChildViewById(rootView, id);
      if (tabSelfText == null) {
        break missingId;
      }

      // No cast is needed here, because the root field is a plain View.
      return new JdUserFollowViewConsultChildTabBinding(rootView, tabOther, tabOtherText, tabSelf,
          tabSelfText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
