/*
 * Binds a layout whose content is inflated straight into a container the caller supplies, so the
 * container itself becomes the binding's root. inflate adds the content of
 * R.layout.jd_consult_pop_time_filter to parent, then runs bind on parent. bind collects five
 * required views and throws on the first one missing. Because the root is typed as View, bind
 * accepts any container that holds these ids.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public final class JdConsultPopTimeFilterBinding implements ViewBinding {
  /**
   * The container passed to inflate or bind, not a view built from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QMUIFloatLayout floatSlot;

  @NonNull
  public final RecyclerView rvDay;

  @NonNull
  public final QMUIAlphaTextView tvTimeSelectHint;

  @NonNull
  public final AppCompatTextView tvTimeTitle;

  @NonNull
  public final AppCompatTextView tvTimeTitle2;

  private JdConsultPopTimeFilterBinding(@NonNull View rootView,
      @NonNull QMUIFloatLayout floatSlot, @NonNull RecyclerView rvDay,
      @NonNull QMUIAlphaTextView tvTimeSelectHint, @NonNull AppCompatTextView tvTimeTitle,
      @NonNull AppCompatTextView tvTimeTitle2) {
    this.rootView = rootView;
    this.floatSlot = floatSlot;
    this.rvDay = rvDay;
    this.tvTimeSelectHint = tvTimeSelectHint;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTimeTitle2 = tvTimeTitle2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent because the layout's content needs a container to be
   * inflated into.
   */
  @NonNull
  public static JdConsultPopTimeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here,
    // before inflation, with "parent" as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why bind is given
    // parent rather than the value inflate returns.
    inflater.inflate(R.layout.jd_consult_pop_time_filter, parent);
    return bind(parent);
  }

  @NonNull
  public static JdConsultPopTimeFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order: floatSlot, rvDay, tvTimeSelectHint, tvTimeTitle, tvTimeTitle2;
      // the first one missing ends the search and sets the reported id.
      id = R.id.floatSlot;
      QMUIFloatLayout floatSlot = ViewBindings.findChildViewById(rootView, id);
      if (floatSlot == null) {
        break missingId;
      }

      id = R.id.rvDay;
      RecyclerView rvDay = ViewBindings.findChildViewById(rootView, id);
      if (rvDay == null) {
        break missingId;
      }

      id = R.id.tvTimeSelectHint;
      QMUIAlphaTextView tvTimeSelectHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSelectHint == null) {
        break missingId;
      }

      id = R.id.tvTimeTitle;
      AppCompatTextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvTimeTitle2;
      AppCompatTextView tvTimeTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle2 == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View that passed the five lookups becomes the
      // root.
      return new JdConsultPopTimeFilterBinding(rootView, floatSlot, rvDay, tvTimeSelectHint,
          tvTimeTitle, tvTimeTitle2);
    }
    // Turns the failing numeric id into its resource name so the exception says which view the
    // container lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
