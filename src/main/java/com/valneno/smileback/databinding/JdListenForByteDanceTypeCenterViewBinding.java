/*
 * Binds a layout whose content is inflated straight into a parent the caller supplies. The parent
 * itself serves as the root, and the record and setting containers are found among its
 * descendants. There is no parent-free inflate overload: a parent is mandatory, and bind accepts
 * any View type as the root.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;

/**
 * A view binding class for the layout jd_listen_for_byte_dance_type_center_view.xml
 */
public final class JdListenForByteDanceTypeCenterViewBinding implements ViewBinding {
  /**
   * Typed as a plain View because it holds whatever parent was passed to inflate, or whatever view
   * was passed to bind, rather than an element of this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QSSkinConstraintLayout layoutCallRecord;

  @NonNull
  public final QSSkinConstraintLayout layoutCallSetting;

  private JdListenForByteDanceTypeCenterViewBinding(@NonNull View rootView,
      @NonNull QSSkinConstraintLayout layoutCallRecord,
      @NonNull QSSkinConstraintLayout layoutCallSetting) {
    this.rootView = rootView;
    this.layoutCallRecord = layoutCallRecord;
    this.layoutCallSetting = layoutCallSetting;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdListenForByteDanceTypeCenterViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check is explicit because the parent is both the target the content is attached to and
    // the root that gets bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's content to parent at once, so there is no
    // addView step. Calling this twice on the same parent adds the content a second time.
    inflater.inflate(R.layout.jd_listen_for_byte_dance_type_center_view, parent);
    // bind receives the parent, so getRoot returns that parent rather than a view that came from
    // this layout.
    return bind(parent);
  }

  @NonNull
  public static JdListenForByteDanceTypeCenterViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.layoutCallRecord;
      QSSkinConstraintLayout layoutCallRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutCallRecord == null) {
        break missingId;
      }

      id = R.id.layoutCallSetting;
      QSSkinConstraintLayout layoutCallSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutCallSetting == null) {
        break missingId;
      }

      // No cast is made, so any View is accepted as the root, as long as both children are found
      // beneath it.
      return new JdListenForByteDanceTypeCenterViewBinding(rootView, layoutCallRecord,
          layoutCallSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
