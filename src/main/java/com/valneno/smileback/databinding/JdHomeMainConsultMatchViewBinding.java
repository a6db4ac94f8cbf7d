/*
 * Binds the consult match view's children to typed fields so callers reach them without repeated
 * lookups. inflate adds the layout's views straight into the supplied parent and then hands that
 * parent to bind, so the parent itself becomes the root. bind looks up the seven required children
 * by id in a fixed order. It either builds the binding from all of them or throws, naming the
 * first one it could not find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.home.main.view.consult.content.JDHomeConsultExpertsView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class JdHomeMainConsultMatchViewBinding implements ViewBinding {
  /**
   * When built through inflate, this is the caller's parent view, not a view created from the
   * layout, so getRoot hands back that parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout btnRematch;

  @NonNull
  public final QSSkinTextView btnRematchText;

  @NonNull
  public final LinearLayout layoutAllMatch;

  @NonNull
  public final JDHomeConsultExpertsView rvMatchExperts;

  @NonNull
  public final QSSkinTextView tvMatchTitle;

  @NonNull
  public final QSSkinTextView tvNoMatchDesc;

  @NonNull
  public final QSSkinView tvNoMatchDescDivider;

  private JdHomeMainConsultMatchViewBinding(@NonNull View rootView,
      @NonNull LinearLayout btnRematch, @NonNull QSSkinTextView btnRematchText,
      @NonNull LinearLayout layoutAllMatch, @NonNull JDHomeConsultExpertsView rvMatchExperts,
      @NonNull QSSkinTextView tvMatchTitle, @NonNull QSSkinTextView tvNoMatchDesc,
      @NonNull QSSkinView tvNoMatchDescDivider) {
    this.rootView = rootView;
    this.btnRematch = btnRematch;
    this.btnRematchText = btnRematchText;
    this.layoutAllMatch = layoutAllMatch;
    this.rvMatchExperts = rvMatchExperts;
    this.tvMatchTitle = tvMatchTitle;
    this.tvNoMatchDesc = tvNoMatchDesc;
    this.tvNoMatchDescDivider = tvNoMatchDescDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeMainConsultMatchViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views are attached to it; a null parent fails
    // here with message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the returned view is
    // dropped and parent is bound instead.
    inflater.inflate(R.layout.jd_home_main_consult_match_view, parent);
    return bind(parent);
  }

  @NonNull
  public static JdHomeMainConsultMatchViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, and a null result breaks out of this labeled
    // block, skipping the constructor, so id still holds the id that failed. For example, if
    // btn_rematch is found but btn_rematch_text is not, the second lookup breaks and the message
    // names btn_rematch_text.
    missingId: {
      id = R.id.btn_rematch;
      LinearLayout btnRematch = ViewBindings.findChildViewById(rootView, id);
      if (btnRematch == null) {
        break missingId;
      }

      id = R.id.btn_rematch_text;
      QSSkinTextView btnRematchText = ViewBindings.findChildViewById(rootView, id);
      if (btnRematchText == null) {
        break missingId;
      }

      id = R.id.layout_all_match;
      LinearLayout layoutAllMatch = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllMatch == null) {
        break missingId;
      }

      id = R.id.rv_match_experts;
      JDHomeConsultExpertsView rvMatchExperts = ViewBindings.findChildViewById(rootView, id);
      if (rvMatchExperts == null) {
        break missingId;
      }

      id = R.id.tv_match_title;
      QSSkinTextView tvMatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_match_desc;
      QSSkinTextView tvNoMatchDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMatchDesc == null) {
        break missingId;
      }

      id = R.id.tv_no_match_desc_divider;
      QSSkinView tvNoMatchDescDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMatchDescDivider == null) {
        break missingId;
      }

      return new JdHomeMainConsultMatchViewBinding(rootView, btnRematch, btnRematchText,
          layoutAllMatch, rvMatchExperts, tvMatchTitle, tvNoMatchDesc, tvNoMatchDescDivider);
    }
    // Reached only through a break; the failing id's resource name becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
