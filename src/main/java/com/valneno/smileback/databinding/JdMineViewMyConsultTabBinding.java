/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, so the binding's
 * root is that parent rather than a view of its own. inflate adds the layout's views to parent,
 * then passes parent to bind, which finds two dividers and two tabs by id. Binding fails with a
 * NullPointerException naming the first id that is not found.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinView;

public final class JdMineViewMyConsultTabBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container the caller passed in, not a fixed root
   * type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QSSkinView dividerForestConsult;

  @NonNull
  public final QSSkinView dividerMyConsult;

  @NonNull
  public final AppCompatTextView tabForestConsult;

  @NonNull
  public final AppCompatTextView tabMyConsult;

  private JdMineViewMyConsultTabBinding(@NonNull View rootView,
      @NonNull QSSkinView dividerForestConsult, @NonNull QSSkinView dividerMyConsult,
      @NonNull AppCompatTextView tabForestConsult, @NonNull AppCompatTextView tabMyConsult) {
    this.rootView = rootView;
    this.dividerForestConsult = dividerForestConsult;
    this.dividerMyConsult = dividerMyConsult;
    this.tabForestConsult = tabForestConsult;
    this.tabMyConsult = tabMyConsult;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMineViewMyConsultTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check is needed because @NonNull is not enforced at run time; a null parent
    // fails here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent and ignores the returned view, so bind searches parent
    // for the ids.
    inflater.inflate(R.layout.jd_mine_view_my_consult_tab, parent);
    return bind(parent);
  }

  @NonNull
  public static JdMineViewMyConsultTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.divider_forest_consult;
      QSSkinView dividerForestConsult = ViewBindings.findChildViewById(rootView, id);
      if (dividerForestConsult == null) {
        break missingId;
      }

      id = R.id.divider_my_consult;
      QSSkinView dividerMyConsult = ViewBindings.findChildViewById(rootView, id);
      if (dividerMyConsult == null) {
        break missingId;
      }

      id = R.id.tab_forest_consult;
      AppCompatTextView tabForestConsult = ViewBindings.findChildViewById(rootView, id);
      if (tabForestConsult == null) {
        break missingId;
      }

      id = R.id.tab_my_consult;
      AppCompatTextView tabMyConsult = ViewBindings.findChildViewById(rootView, id);
      if (tabMyConsult == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View containing the four ids can be bound.
      return new JdMineViewMyConsultTabBinding(rootView, dividerForestConsult, dividerMyConsult,
          tabForestConsult, tabMyConsult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
