/*
 * Binds five views from a layout that is inflated directly into a caller-supplied parent rather
 * than under a root of its own. inflate adds the layout's children to parent and then calls bind
 * on parent itself, so getRoot returns that parent and every lookup runs inside it. bind checks
 * the ids in a fixed order and throws, naming the first absent one, before any binding is made.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.valneno.smileback.R;

/**
 * The consult notice block; its views are added straight into the caller's parent.
 */
public final class ConsultViewConsultantNoticeBinding implements ViewBinding {
  /**
   * This is whatever view bind was given; after inflate it is the caller's parent, which may also
   * contain views from outside this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QSSkinTextView tvNoticeTitle;

  @NonNull
  public final AppCompatTextView tvConsultNotice2;

  @NonNull
  public final QSSkinTextView tvConsultNotice3;

  @NonNull
  public final QSSkinLinearLayout layoutOtherConsultNotice;

  @NonNull
  public final QSSkinTextView tvOtherConsultNotice;

  private ConsultViewConsultantNoticeBinding(@NonNull View rootView,
      @NonNull QSSkinTextView tvNoticeTitle,
      @NonNull AppCompatTextView tvConsultNotice2,
      @NonNull QSSkinTextView tvConsultNotice3,
      @NonNull QSSkinLinearLayout layoutOtherConsultNotice,
      @NonNull QSSkinTextView tvOtherConsultNotice) {
    this.rootView = rootView;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvConsultNotice2 = tvConsultNotice2;
    this.tvConsultNotice3 = tvConsultNotice3;
    this.layoutOtherConsultNotice = layoutOtherConsultNotice;
    this.tvOtherConsultNotice = tvOtherConsultNotice;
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
  public static ConsultViewConsultantNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so this explicit check is what stops a null parent, throwing
    // with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the inflated views to parent, so they become its children;
    // calling this twice on one parent adds them twice.
    inflater.inflate(R.layout.consult_view_consultant_notice, parent);
    // bind receives parent rather than an inflated root, because the views now sit directly under
    // parent.
    return bind(parent);
  }

  @NonNull
  public static ConsultViewConsultantNoticeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // Lookups run in field order. For example, if tvNoticeTitle and tvConsultNotice2 are found but
    // tvConsultNotice3 is not, the break leaves id at R.id.tvConsultNotice3 and the last two
    // lookups are never made.
    missingId: {
      id = R.id.tvNoticeTitle;
      QSSkinTextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tvConsultNotice2;
      // findChildViewById is generic, so the declared type of this local acts as the cast; a view
      // of another class under this id throws ClassCastException instead of returning null.
      AppCompatTextView tvConsultNotice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultNotice2 == null) {
        break missingId;
      }

      id = R.id.tvConsultNotice3;
      QSSkinTextView tvConsultNotice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultNotice3 == null) {
        break missingId;
      }

      id = R.id.layoutOtherConsultNotice;
      QSSkinLinearLayout layoutOtherConsultNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherConsultNotice == null) {
        break missingId;
      }

      id = R.id.tvOtherConsultNotice;
      QSSkinTextView tvOtherConsultNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherConsultNotice == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View containing all five ids is accepted.
      return new ConsultViewConsultantNoticeBinding(rootView,
          tvNoticeTitle,
          tvConsultNotice2,
          tvConsultNotice3,
          layoutOtherConsultNotice,
          tvOtherConsultNotice);
    }
    // The int id is converted to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
