/*
 * Binds the jd_main_search_consult_item layout to typed view fields. Both inflate overloads build
 * the view from that layout and pass it to bind. Callers that already have the view call bind
 * directly, so every route runs the same lookups. bind finds each required child by id and hands
 * them all, with the root, to the private constructor. The fields are final, so a binding keeps
 * the same views for its whole life.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class JdMainSearchConsultItemBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and reached only through getRoot, which returns it as the
   * ConstraintLayout that bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 imgConsultItem;

  /**
   * R.id.numberView is one constant shared by every layout that uses that id name, so the inflated
   * layout alone decides which element this field refers to.
   */
  @NonNull
  public final TextView numberView;

  @NonNull
  public final QSSkinTextView textConsultItemAddress;

  @NonNull
  public final QSSkinTextView textConsultItemCer;

  @NonNull
  public final QSSkinButtonView textConsultItemType;

  @NonNull
  public final QSSkinTextView textConsultName;

  /**
   * Private so that instances come only from bind, after every child has been found non-null.
   */
  private JdMainSearchConsultItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 imgConsultItem, @NonNull TextView numberView,
      @NonNull QSSkinTextView textConsultItemAddress, @NonNull QSSkinTextView textConsultItemCer,
      @NonNull QSSkinButtonView textConsultItemType, @NonNull QSSkinTextView textConsultName) {
    this.rootView = rootView;
    this.imgConsultItem = imgConsultItem;
    this.numberView = numberView;
    this.textConsultItemAddress = textConsultItemAddress;
    this.textConsultItemCer = textConsultItemCer;
    this.textConsultItemType = textConsultItemType;
    this.textConsultName = textConsultName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMainSearchConsultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMainSearchConsultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params; attachment is
    // left to the next step. If attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.jd_main_search_consult_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView runs before bind, so if bind throws, the root is still left attached to parent.
    return bind(root);
  }

  @NonNull
  public static JdMainSearchConsultItemBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.imgConsultItem;
      QMUIRadiusImageView2 imgConsultItem = ViewBindings.findChildViewById(rootView, id);
      if (imgConsultItem == null) {
        break missingId;
      }

      id = R.id.numberView;
      TextView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.textConsultItemAddress;
      QSSkinTextView textConsultItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (textConsultItemAddress == null) {
        break missingId;
      }

      id = R.id.textConsultItemCer;
      QSSkinTextView textConsultItemCer = ViewBindings.findChildViewById(rootView, id);
      if (textConsultItemCer == null) {
        break missingId;
      }

      id = R.id.textConsultItemType;
      QSSkinButtonView textConsultItemType = ViewBindings.findChildViewById(rootView, id);
      if (textConsultItemType == null) {
        break missingId;
      }

      id = R.id.textConsultName;
      QSSkinTextView textConsultName = ViewBindings.findChildViewById(rootView, id);
      if (textConsultName == null) {
        break missingId;
      }

      // The root is cast only after all children are found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new JdMainSearchConsultItemBinding((ConstraintLayout) rootView, imgConsultItem,
          numberView, textConsultItemAddress, textConsultItemCer, textConsultItemType,
          textConsultName);
    }
    // getResourceName gives the full package:type/entry name, so the message ends in something
    // like ":id/textConsultItemCer" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
