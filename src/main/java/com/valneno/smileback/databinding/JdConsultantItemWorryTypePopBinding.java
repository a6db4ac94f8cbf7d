/*
 * Wraps two required views of the jd_consultant_item_worry_type_pop layout. A QMUIFloatLayout
 * found under R.id.layout_all_intake is exposed as layoutWorryType, and a QSSkinTextView found
 * under R.id.tvTypeDesc is exposed as tvTypeGroupName. bind resolves both from a root view and
 * builds a holder whose references are final and non-null. inflate first attaches the layout into
 * a parent and then binds that parent.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public final class JdConsultantItemWorryTypePopBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final QMUIFloatLayout layoutWorryType;

  @NonNull
  public final QSSkinTextView tvTypeGroupName;

  /**
   * This constructor is private, so instances come only from bind, which has already null-checked
   * every argument.
   */
  private JdConsultantItemWorryTypePopBinding(@NonNull View rootView,
      @NonNull QMUIFloatLayout layoutWorryType, @NonNull QSSkinTextView tvTypeGroupName) {
    this.rootView = rootView;
    this.layoutWorryType = layoutWorryType;
    this.tvTypeGroupName = tvTypeGroupName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultantItemWorryTypePopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.jd_consultant_item_worry_type_pop, parent);
    return bind(parent);
  }

  @NonNull
  public static JdConsultantItemWorryTypePopBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first miss. For example, if layout_all_intake
    // resolves but tvTypeDesc does not, id still holds R.id.tvTypeDesc when the block is left, so
    // the exception names tvTypeDesc.
    missingId: {
      id = R.id.layout_all_intake;
      QMUIFloatLayout layoutWorryType = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorryType == null) {
        break missingId;
      }

      id = R.id.tvTypeDesc;
      QSSkinTextView tvTypeGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeGroupName == null) {
        break missingId;
      }

      return new JdConsultantItemWorryTypePopBinding(rootView, layoutWorryType, tvTypeGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
