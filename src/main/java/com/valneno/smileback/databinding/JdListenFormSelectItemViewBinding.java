/*
 * Binds an inflated item view whose root is a plain ConstraintLayout and keeps typed references to
 * an ImageView and a skinned text view. Both inflate overloads build the view and pass it to bind.
 * bind finds the image and then the text, and either returns the binding or throws, naming the
 * first absent id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;

/**
 * A view binding class for the layout jd_listen_form_select_item_view.xml
 */
public final class JdListenFormSelectItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain ImageView rather than one of the skinned view types, so it is assigned without a
   * skinned type check.
   */
  @NonNull
  public final ImageView imgSelectItem;

  @NonNull
  public final QSSkinTextView textSelectItem;

  private JdListenFormSelectItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSelectItem, @NonNull QSSkinTextView textSelectItem) {
    this.rootView = rootView;
    this.imgSelectItem = imgSelectItem;
    this.textSelectItem = textSelectItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdListenFormSelectItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdListenFormSelectItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView below attaches the root when asked, and
    // throws if parent is null.
    View root = inflater.inflate(R.layout.jd_listen_form_select_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdListenFormSelectItemViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.imgSelectItem;
      // Looked up before textSelectItem, so if both are absent the error names imgSelectItem.
      ImageView imgSelectItem = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectItem == null) {
        break missingId;
      }

      id = R.id.textSelectItem;
      QSSkinTextView textSelectItem = ViewBindings.findChildViewById(rootView, id);
      if (textSelectItem == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout or a subclass; any
      // other type throws ClassCastException.
      return new JdListenFormSelectItemViewBinding((ConstraintLayout) rootView, imgSelectItem,
          textSelectItem);
    }
    // id is left at the failing child by the break, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
