/*
 * Collects the views of a layout that is inflated straight into a parent supplied by the caller,
 * and that parent serves as the binding root. inflate adds the layout's children to the parent and
 * then binds the parent itself. bind finds the back, content, cover and share views by ID anywhere
 * under that parent and throws on the first one absent. Because the lookups search the whole
 * parent, views the parent already held are searched as well as the new ones.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdLiveDetailViewDisplayBaseBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView coverView;

  @NonNull
  public final ImageView shareView;

  private JdLiveDetailViewDisplayBaseBinding(@NonNull View rootView, @NonNull ImageView backView,
      @NonNull FrameLayout contentLayout, @NonNull ImageView coverView,
      @NonNull ImageView shareView) {
    this.rootView = rootView;
    this.backView = backView;
    this.contentLayout = contentLayout;
    this.coverView = coverView;
    this.shareView = shareView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // This is the caller's parent whenever the binding came from inflate, not a view the layout
    // created.
    return rootView;
  }

  @NonNull
  public static JdLiveDetailViewDisplayBaseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so the null check is explicit; without a
    // parent there would be nowhere to put the children.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a parent without an attach flag attaches the inflated views to it, so calling
    // inflate twice on one parent adds the children twice.
    inflater.inflate(R.layout.jd_live_detail_view_display_base, parent);
    // Binding the parent is what makes getRoot return the caller's view.
    return bind(parent);
  }

  @NonNull
  public static JdLiveDetailViewDisplayBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backView;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.coverView;
      ImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.shareView;
      ImageView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      return new JdLiveDetailViewDisplayBaseBinding(rootView, backView, contentLayout, coverView,
          shareView);
    }
    // Turns the ID that was being searched for when the lookup broke off into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
