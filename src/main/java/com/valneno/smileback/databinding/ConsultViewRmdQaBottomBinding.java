/*
 * Binds the bottom bar layout, which has previous and next buttons and a middle spacer. Unlike the
 * other bindings in this package, it has no root view of its own: inflate adds the layout's views
 * straight into the given parent and then binds that parent. The binding's root is therefore the
 * caller's parent. bind expects a view whose descendants include btn_next, btn_pre and
 * middle_space.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;

public final class ConsultViewRmdQaBottomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final QSSkinButtonView btnNext;

  @NonNull
  public final QSSkinButtonView btnPre;

  @NonNull
  public final View middleSpace;

  private ConsultViewRmdQaBottomBinding(@NonNull View rootView, @NonNull QSSkinButtonView btnNext,
      @NonNull QSSkinButtonView btnPre, @NonNull View middleSpace) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPre = btnPre;
    this.middleSpace = middleSpace;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewRmdQaBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check makes a null parent fail at once with the message "parent", before any inflation
    // happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent, so each
    // call adds another set of these views to that parent.
    inflater.inflate(R.layout.consult_view_rmd_qa_bottom, parent);
    return bind(parent);
  }

  @NonNull
  public static ConsultViewRmdQaBottomBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_next;
      QSSkinButtonView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_pre;
      QSSkinButtonView btnPre = ViewBindings.findChildViewById(rootView, id);
      if (btnPre == null) {
        break missingId;
      }

      id = R.id.middle_space;
      View middleSpace = ViewBindings.findChildViewById(rootView, id);
      if (middleSpace == null) {
        break missingId;
      }

      // rootView is stored uncast because it is whatever container the views were inflated into,
      // not a view declared by this layout.
      return new ConsultViewRmdQaBottomBinding(rootView, btnNext, btnPre, middleSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
