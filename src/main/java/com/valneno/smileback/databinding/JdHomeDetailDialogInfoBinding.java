/*
 * Binds the views of the jd_home_detail_dialog_info layout: a LinearLayout root with a close
 * button and a text view. The inflate overloads build the view tree and pass its root to bind.
 * bind looks up both children, throwing with the name of the first one missing, and otherwise
 * returns a binding whose final fields expose them.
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
import com.open.qskit.skin.view.QSSkinButtonView;

public final class JdHomeDetailDialogInfoBinding implements ViewBinding {
  /**
   * bind casts the view it is given to this type, so a layout whose root is not a LinearLayout
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinButtonView closeView;

  /**
   * A plain TextView rather than a skin view. Any TextView subclass at that ID satisfies the
   * lookup.
   */
  @NonNull
  public final TextView textView;

  private JdHomeDetailDialogInfoBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinButtonView closeView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeDetailDialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeDetailDialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation, so bind always sees the layout's own root. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.jd_home_detail_dialog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeDetailDialogInfoBinding bind(@NonNull View rootView) {
    int id;
    // closeView is checked first, so when both IDs are absent the exception names closeView.
    missingId: {
      id = R.id.closeView;
      QSSkinButtonView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root cast happens only after both children are found.
      return new JdHomeDetailDialogInfoBinding((LinearLayout) rootView, closeView, textView);
    }
    // Resolves the ID's resource name, for example "com.valneno.smileback:id/textView", for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
