/*
 * Wraps an inflated card view and keeps typed references to its two text views. Both inflate
 * overloads build the view and pass it to bind. bind finds the content text and then the name
 * text, and either returns the binding or throws, naming the first absent id. The root must be a
 * QSSkinLinearLayout, because bind casts it.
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
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

/**
 * A view binding class for the layout jd_listen_for_byte_dance_type_top_card_view.xml
 */
public final class JdListenForByteDanceTypeTopCardViewBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  /**
   * Looked up before textListenTopName, so if both are absent the error names this one.
   */
  @NonNull
  public final QSSkinTextView textListenTopContent;

  @NonNull
  public final QSSkinTextView textListenTopName;

  private JdListenForByteDanceTypeTopCardViewBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinTextView textListenTopContent, @NonNull QSSkinTextView textListenTopName) {
    this.rootView = rootView;
    this.textListenTopContent = textListenTopContent;
    this.textListenTopName = textListenTopName;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdListenForByteDanceTypeTopCardViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdListenForByteDanceTypeTopCardViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. The parent is used for layout params, and addView below
    // attaches the root only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.jd_listen_for_byte_dance_type_top_card_view, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root is bound directly, so lookups search only this card's own children.
    return bind(root);
  }

  @NonNull
  public static JdListenForByteDanceTypeTopCardViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.textListenTopContent;
      // The result is cast to QSSkinTextView on assignment, so a view with this id but a different
      // class throws ClassCastException.
      QSSkinTextView textListenTopContent = ViewBindings.findChildViewById(rootView, id);
      if (textListenTopContent == null) {
        break missingId;
      }

      id = R.id.textListenTopName;
      QSSkinTextView textListenTopName = ViewBindings.findChildViewById(rootView, id);
      if (textListenTopName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a QSSkinLinearLayout; any other type
      // throws ClassCastException.
      return new JdListenForByteDanceTypeTopCardViewBinding((QSSkinLinearLayout) rootView,
          textListenTopContent, textListenTopName);
    }
    // id still holds the child that failed, because the assignment to id comes before each lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
