/*
 * Binds a pay channel item layout, rooted in a QSSkinConstraintLayout, to one image view and two
 * text views. inflate creates the layout against an optional parent, attaches it only when asked,
 * and passes the root to bind. bind looks up the three ids in order and either returns the holder
 * or throws a NullPointerException naming the first id it could not find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdCoursePayChannelHuabeiItemSelectBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinImageView imgHuaBeiItemSelect;

  @NonNull
  public final QSSkinTextView textHuaBeiItemPrice;

  @NonNull
  public final QSSkinTextView textHuaBeiItemTerm;

  /**
   * Private, so every instance comes from bind with all three views already confirmed non-null.
   */
  private JdCoursePayChannelHuabeiItemSelectBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinImageView imgHuaBeiItemSelect, @NonNull QSSkinTextView textHuaBeiItemPrice,
      @NonNull QSSkinTextView textHuaBeiItemTerm) {
    this.rootView = rootView;
    this.imgHuaBeiItemSelect = imgHuaBeiItemSelect;
    this.textHuaBeiItemPrice = textHuaBeiItemPrice;
    this.textHuaBeiItemTerm = textHuaBeiItemTerm;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCoursePayChannelHuabeiItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false yields a detached root whose layout_ attributes are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCoursePayChannelHuabeiItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means a supplied parent only provides LayoutParams; the attach step below is the
    // only place the view is added.
    View root = inflater.inflate(R.layout.jd_course_pay_channel_huabei_item_select, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCoursePayChannelHuabeiItemSelectBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Example: if imgHuaBeiItemSelect is present but textHuaBeiItemPrice is not, id holds
    // R.id.textHuaBeiItemPrice at the break, so the message names it and textHuaBeiItemTerm is
    // never checked.
    missingId: {
      id = R.id.imgHuaBeiItemSelect;
      QSSkinImageView imgHuaBeiItemSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgHuaBeiItemSelect == null) {
        break missingId;
      }

      id = R.id.textHuaBeiItemPrice;
      QSSkinTextView textHuaBeiItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (textHuaBeiItemPrice == null) {
        break missingId;
      }

      id = R.id.textHuaBeiItemTerm;
      QSSkinTextView textHuaBeiItemTerm = ViewBindings.findChildViewById(rootView, id);
      if (textHuaBeiItemTerm == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a
      // QSSkinConstraintLayout.
      return new JdCoursePayChannelHuabeiItemSelectBinding((QSSkinConstraintLayout) rootView,
          imgHuaBeiItemSelect, textHuaBeiItemPrice, textHuaBeiItemTerm);
    }
    // The id is resolved to its full resource name so that the message identifies which child was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
