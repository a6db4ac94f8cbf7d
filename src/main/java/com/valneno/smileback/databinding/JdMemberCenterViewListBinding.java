/*
 * Binds a list section layout: a ConstraintLayout root holding a title text view, a "more" text
 * view and a RecyclerView. inflate parses jd_member_center_view_list and passes the root to bind,
 * which finds the three children by id and stores them in final fields. Only views are looked up
 * here; the RecyclerView comes back with whatever the layout gives it, and callers supply its
 * adapter and layout manager.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdMemberCenterViewListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView jdMemberCenterMoreView;

  /**
   * Returned exactly as found in the layout; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView jdMemberCenterRecyclerView;

  @NonNull
  public final TextView jdMemberCenterTitleView;

  private JdMemberCenterViewListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView jdMemberCenterMoreView,
      @NonNull RecyclerView jdMemberCenterRecyclerView, @NonNull TextView jdMemberCenterTitleView) {
    this.rootView = rootView;
    this.jdMemberCenterMoreView = jdMemberCenterMoreView;
    this.jdMemberCenterRecyclerView = jdMemberCenterRecyclerView;
    this.jdMemberCenterTitleView = jdMemberCenterTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMemberCenterViewListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMemberCenterViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the section root rather than parent, while a given parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.jd_member_center_view_list, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMemberCenterViewListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Checks run in this order: more, recycler, title. With both the recycler and title views
    // missing, the recycler id is reported because it is checked first.
    missingId: {
      id = R.id.jd_member_center_more_view;
      TextView jdMemberCenterMoreView = ViewBindings.findChildViewById(rootView, id);
      if (jdMemberCenterMoreView == null) {
        break missingId;
      }

      id = R.id.jd_member_center_recycler_view;
      RecyclerView jdMemberCenterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (jdMemberCenterRecyclerView == null) {
        break missingId;
      }

      id = R.id.jd_member_center_title_view;
      TextView jdMemberCenterTitleView = ViewBindings.findChildViewById(rootView, id);
      if (jdMemberCenterTitleView == null) {
        break missingId;
      }

      // Reached only when all three views exist; the root must be a ConstraintLayout for this
      // cast.
      return new JdMemberCenterViewListBinding((ConstraintLayout) rootView, jdMemberCenterMoreView,
          jdMemberCenterRecyclerView, jdMemberCenterTitleView);
    }
    // Converts the numeric id to its full name, such as
    // <package>:id/jd_member_center_recycler_view, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
