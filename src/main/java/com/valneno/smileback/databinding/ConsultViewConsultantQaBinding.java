/*
 * Binds five views (a LinearLayout, a plain skinned view, a QMUILinearLayout, a skinned text view
 * and a skinned image view) from a layout inflated directly into a caller's parent. inflate
 * attaches the layout's children to parent and calls bind on parent, so getRoot returns the
 * parent. bind resolves the ids in a fixed order and throws, naming the first absent id, instead
 * of building a partial binding.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.valneno.smileback.R;

/**
 * The consultant's questions and answers, folded after two; its views are added straight into the caller's parent.
 */
public final class ConsultViewConsultantQaBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, which after inflate is the caller's own parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout layoutQAList;

  @NonNull
  public final QSSkinView ivMaskQA;

  @NonNull
  public final QMUILinearLayout layoutMoreQA;

  @NonNull
  public final QSSkinTextView tvMoreQA;

  @NonNull
  public final QSSkinImageView ivMoreQA;

  private ConsultViewConsultantQaBinding(@NonNull View rootView,
      @NonNull LinearLayout layoutQAList,
      @NonNull QSSkinView ivMaskQA,
      @NonNull QMUILinearLayout layoutMoreQA,
      @NonNull QSSkinTextView tvMoreQA,
      @NonNull QSSkinImageView ivMoreQA) {
    this.rootView = rootView;
    this.layoutQAList = layoutQAList;
    this.ivMaskQA = ivMaskQA;
    this.layoutMoreQA = layoutMoreQA;
    this.tvMoreQA = tvMoreQA;
    this.ivMoreQA = ivMoreQA;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout's views are added straight into parent, so parent is the root the binding
   * searches.
   */
  @NonNull
  public static ConsultViewConsultantQaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not enforce anything at run time, so this check throws with the message
    // "parent" before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views straight to parent; a second call on the same parent adds
    // another copy of them.
    inflater.inflate(R.layout.consult_view_consultant_qa, parent);
    // Binding parent works because the new views are now its descendants.
    return bind(parent);
  }

  @NonNull
  public static ConsultViewConsultantQaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // For example, with layoutQAList and ivMaskQA found but layoutMoreQA missing, the break leaves
    // id at R.id.layoutMoreQA and the lookups for tvMoreQA and ivMoreQA never run.
    missingId: {
      id = R.id.layoutQAList;
      LinearLayout layoutQAList = ViewBindings.findChildViewById(rootView, id);
      if (layoutQAList == null) {
        break missingId;
      }

      id = R.id.ivMaskQA;
      // The generic result is cast to QSSkinView here; a view of an unrelated class under this id
      // throws ClassCastException.
      QSSkinView ivMaskQA = ViewBindings.findChildViewById(rootView, id);
      if (ivMaskQA == null) {
        break missingId;
      }

      id = R.id.layoutMoreQA;
      QMUILinearLayout layoutMoreQA = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreQA == null) {
        break missingId;
      }

      id = R.id.tvMoreQA;
      QSSkinTextView tvMoreQA = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreQA == null) {
        break missingId;
      }

      id = R.id.ivMoreQA;
      QSSkinImageView ivMoreQA = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreQA == null) {
        break missingId;
      }

      // Built only after all five lookups have returned non-null views.
      return new ConsultViewConsultantQaBinding(rootView,
          layoutQAList,
          ivMaskQA,
          layoutMoreQA,
          tvMoreQA,
          ivMoreQA);
    }
    // Converts the int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
