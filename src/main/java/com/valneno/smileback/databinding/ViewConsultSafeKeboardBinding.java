/*
 * Holds typed references into the view_consult_safe_keboard layout, whose root is a
 * QSSkinLinearLayout containing a RecyclerView for the keypad. Both inflate overloads end in bind,
 * which looks up the RecyclerView beneath the root and builds the holder only once it is found.
 * The root is also exposed as content, so rootView and content are the same object. If the
 * RecyclerView is absent, bind throws a NullPointerException naming the missing resource instead
 * of returning a partly filled holder.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;

public final class ViewConsultSafeKeboardBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinLinearLayout content;

  @NonNull
  public final RecyclerView rvSafeKeyboard;

  private ViewConsultSafeKeboardBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinLinearLayout content, @NonNull RecyclerView rvSafeKeyboard) {
    this.rootView = rootView;
    this.content = content;
    this.rvSafeKeyboard = rvSafeKeyboard;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsultSafeKeboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout_ attributes, so the caller must
    // set LayoutParams when adding the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConsultSafeKeboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root's layout_ attributes resolve against that
    // parent, while attaching stays under the caller's control. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_consult_safe_keboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConsultSafeKeboardBinding bind(@NonNull View rootView) {
    // The layout's root serves as content, so this cast throws ClassCastException if the root is
    // not a QSSkinLinearLayout.
    QSSkinLinearLayout content = (QSSkinLinearLayout) rootView;

    int id;
    // id is set before each lookup, so a break leaves it holding the ID that was not found, and
    // the message below names exactly that view.
    missingId: {
      id = R.id.rv_safe_keyboard;
      RecyclerView rvSafeKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (rvSafeKeyboard == null) {
        break missingId;
      }

      return new ViewConsultSafeKeboardBinding((QSSkinLinearLayout) rootView, content,
          rvSafeKeyboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
