/*
 * Binds a layout that is merged straight into a caller-supplied parent, so the parent itself
 * serves as the root. inflate adds the layout's views to the parent and then calls bind on that
 * parent. bind resolves the twelve child views by ID in a fixed order and either builds the
 * binding or throws, naming the first ID it could not find. The filter section views, the scroll
 * container and the confirm and reset buttons are then reached through the public fields, which
 * are final.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.center.consultants.filter.more.frame.JDConsultantMoreFilterFrameAllView;
import com.valneno.module.consult.center.consultants.filter.more.frame.JDConsultantMoreFilterFrameView;
import com.valneno.module.consult.center.consultants.filter.more.gender.JDConsultantMoreFilterGenderView;
import com.valneno.module.consult.center.consultants.filter.more.language.JDConsultantMoreFilterLanguageView;
import com.valneno.module.consult.center.consultants.filter.more.method.JDConsultantMoreFilterMethodView;
import com.valneno.module.consult.center.consultants.filter.more.other_person.JDConsultantMoreFilterOtherPersonView;
import com.valneno.module.consult.center.consultants.filter.more.time.JDConsultantMoreFilterTimeView;
import com.valneno.module.consult.center.consultants.filter.more.type.JDConsultantMoreFilterTypeView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinView;

public final class JdConsultantPopMoreFilterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final QSSkinLinearLayout btnConfirm;

  @NonNull
  public final QSSkinLinearLayout btnReset;

  @NonNull
  public final QSSkinView dividerPopBottom;

  @NonNull
  public final JDConsultantMoreFilterFrameAllView frameAllView;

  @NonNull
  public final JDConsultantMoreFilterFrameView frameView;

  @NonNull
  public final JDConsultantMoreFilterGenderView genderView;

  @NonNull
  public final JDConsultantMoreFilterLanguageView languageView;

  @NonNull
  public final JDConsultantMoreFilterMethodView methodView;

  @NonNull
  public final JDConsultantMoreFilterOtherPersonView otherPersonView;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final JDConsultantMoreFilterTimeView timeView;

  @NonNull
  public final JDConsultantMoreFilterTypeView typeView;

  /**
   * Private so that every instance comes from bind, which has already confirmed that each
   * looked-up view exists.
   */
  private JdConsultantPopMoreFilterBinding(@NonNull View rootView,
      @NonNull QSSkinLinearLayout btnConfirm, @NonNull QSSkinLinearLayout btnReset,
      @NonNull QSSkinView dividerPopBottom, @NonNull JDConsultantMoreFilterFrameAllView frameAllView,
      @NonNull JDConsultantMoreFilterFrameView frameView,
      @NonNull JDConsultantMoreFilterGenderView genderView,
      @NonNull JDConsultantMoreFilterLanguageView languageView,
      @NonNull JDConsultantMoreFilterMethodView methodView,
      @NonNull JDConsultantMoreFilterOtherPersonView otherPersonView,
      @NonNull NestedScrollView scrollContent, @NonNull JDConsultantMoreFilterTimeView timeView,
      @NonNull JDConsultantMoreFilterTypeView typeView) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.dividerPopBottom = dividerPopBottom;
    this.frameAllView = frameAllView;
    this.frameView = frameView;
    this.genderView = genderView;
    this.languageView = languageView;
    this.methodView = methodView;
    this.otherPersonView = otherPersonView;
    this.scrollContent = scrollContent;
    this.timeView = timeView;
    this.typeView = typeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultantPopMoreFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merged layout needs a parent to receive its views, so null is rejected up front with a
    // NullPointerException whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the merged views to parent directly and returns the
    // parent, so the result is ignored and bind searches the parent instead.
    inflater.inflate(R.layout.jd_consultant_pop_more_filter, parent);
    return bind(parent);
  }

  @NonNull
  public static JdConsultantPopMoreFilterBinding bind(@NonNull View rootView) {
    // Holds the resource ID of the first view that could not be found; it is read only after the
    // labeled block is left by a break.
    int id;
    missingId: {
      // Lookups search beneath rootView, which here is the whole parent, so a view already in the
      // parent with a matching ID could be returned instead of one from this layout. A found view
      // of the wrong class fails with ClassCastException on assignment.
      QSSkinLinearLayout btnConfirm = ViewBindings.findChildViewById(rootView, R.id.btnConfirm);
      if (btnConfirm == null) {
        id = R.id.btnConfirm;
        // Breaking out skips every later lookup, so only one missing ID is ever reported. For
        // example, with both btnReset and time_view absent, the message names btnReset, and only
        // after that is resolved does time_view surface on the next bind.
        break missingId;
      }
      QSSkinLinearLayout btnReset = ViewBindings.findChildViewById(rootView, R.id.btnReset);
      if (btnReset == null) {
        id = R.id.btnReset;
        break missingId;
      }
      QSSkinView dividerPopBottom = ViewBindings.findChildViewById(rootView, R.id.divider_pop_bottom);
      if (dividerPopBottom == null) {
        id = R.id.divider_pop_bottom;
        break missingId;
      }
      JDConsultantMoreFilterFrameAllView frameAllView = ViewBindings.findChildViewById(rootView, R.id.frame_all_view);
      if (frameAllView == null) {
        id = R.id.frame_all_view;
        break missingId;
      }
      JDConsultantMoreFilterFrameView frameView = ViewBindings.findChildViewById(rootView, R.id.frame_view);
      if (frameView == null) {
        id = R.id.frame_view;
        break missingId;
      }
      JDConsultantMoreFilterGenderView genderView = ViewBindings.findChildViewById(rootView, R.id.gender_view);
      if (genderView == null) {
        id = R.id.gender_view;
        break missingId;
      }
      JDConsultantMoreFilterLanguageView languageView = ViewBindings.findChildViewById(rootView, R.id.language_view);
      if (languageView == null) {
        id = R.id.language_view;
        break missingId;
      }
      JDConsultantMoreFilterMethodView methodView = ViewBindings.findChildViewById(rootView, R.id.method_view);
      if (methodView == null) {
        id = R.id.method_view;
        break missingId;
      }
      JDConsultantMoreFilterOtherPersonView otherPersonView = ViewBindings.findChildViewById(rootView, R.id.other_person_view);
      if (otherPersonView == null) {
        id = R.id.other_person_view;
        break missingId;
      }
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, R.id.scrollContent);
      if (scrollContent == null) {
        id = R.id.scrollContent;
        break missingId;
      }
      JDConsultantMoreFilterTimeView timeView = ViewBindings.findChildViewById(rootView, R.id.time_view);
      if (timeView == null) {
        id = R.id.time_view;
        break missingId;
      }
      JDConsultantMoreFilterTypeView typeView = ViewBindings.findChildViewById(rootView, R.id.type_view);
      if (typeView == null) {
        id = R.id.type_view;
        break missingId;
      }
      // Reached only when all twelve lookups succeeded, so the constructor never receives a null
      // view.
      return new JdConsultantPopMoreFilterBinding(rootView, btnConfirm, btnReset, dividerPopBottom,
          frameAllView, frameView, genderView, languageView, methodView, otherPersonView,
          scrollContent, timeView, typeView);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the exception
    // message reads as a layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
