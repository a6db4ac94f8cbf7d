/*
 * Binds the consult_view_consultant_good_at layout. inflate puts the layout's views straight into
 * a parent the caller supplies, then calls bind on that same parent. bind looks up twenty-five
 * views by resource ID and stops at the first one it cannot find. Only when every lookup succeeds
 * does bind call the private constructor, so a returned binding has every public field set. The
 * root kept here is the parent or view that was handed in, not a view this class creates, so
 * getRoot gives callers the container the layout was placed in.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public final class ConsultViewConsultantGoodAtBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever bind received, which after inflate is the caller's
   * parent, so no narrower root type is known here.
   */
  @NonNull
  private final View rootView;

  /**
   * The declared field type is a promise about the layout: if the view with this ID is a different
   * class, the assignment in bind fails with a ClassCastException rather than returning null.
   */
  @NonNull
  public final QSSkinImageView ivExpandGoodAt;

  @NonNull
  public final LinearLayout layoutAllGoodAtDirectionNew;

  @NonNull
  public final LinearLayout layoutAllGoodAtFramework;

  @NonNull
  public final LinearLayout layoutConsultGoodAtNewTypeGroup;

  @NonNull
  public final QSSkinLinearLayout layoutConsultGoodAtTypes;

  @NonNull
  public final LinearLayout layoutExpandGoodAt;

  @NonNull
  public final QSSkinLinearLayout layoutExpertDirectionDesc;

  @NonNull
  public final LinearLayout layoutGoodAtDirectionNew;

  @NonNull
  public final QSSkinLinearLayout layoutGoodAtDirectionOld;

  @NonNull
  public final LinearLayout layoutGoodAtFramework;

  @NonNull
  public final LinearLayout layoutGoodAtNew;

  @NonNull
  public final LinearLayout layoutGoodAtNewDirectionContent;

  @NonNull
  public final LinearLayout layoutGoodAtNewFrameworkContent;

  @NonNull
  public final LinearLayout layoutGoodAtNewLanguage;

  @NonNull
  public final LinearLayout layoutGoodAtNewType;

  @NonNull
  public final LinearLayout layoutGoodAtNewTypeType;

  /**
   * Unlike its neighbours, this is a QMUIFloatLayout, so the layout must declare this ID with that
   * class (or a subclass) for bind to succeed.
   */
  @NonNull
  public final QMUIFloatLayout layoutGoodAtNewTypeTypeContent;

  @NonNull
  public final LinearLayout layoutGoodAtOld;

  @NonNull
  public final QSSkinTextView tvConsultGoodAtNewGroupDesc;

  @NonNull
  public final AppCompatTextView tvConsultGoodAtTypes;

  @NonNull
  public final AppCompatTextView tvDirectionForGoodAt;

  @NonNull
  public final QSSkinTextView tvExpandGoodAt;

  @NonNull
  public final AppCompatTextView tvExpertDirectionDesc;

  @NonNull
  public final QSSkinTextView tvGoodAtNewLanguage;

  @NonNull
  public final AppCompatTextView tvGoodAtTitle;

  /**
   * Private, so the only way to get an instance is through bind, after all twenty-five lookups
   * have returned non-null views.
   */
  private ConsultViewConsultantGoodAtBinding(@NonNull View rootView,
      @NonNull QSSkinImageView ivExpandGoodAt, @NonNull LinearLayout layoutAllGoodAtDirectionNew,
      @NonNull LinearLayout layoutAllGoodAtFramework,
      @NonNull LinearLayout layoutConsultGoodAtNewTypeGroup,
      @NonNull QSSkinLinearLayout layoutConsultGoodAtTypes, @NonNull LinearLayout layoutExpandGoodAt,
      @NonNull QSSkinLinearLayout layoutExpertDirectionDesc,
      @NonNull LinearLayout layoutGoodAtDirectionNew,
      @NonNull QSSkinLinearLayout layoutGoodAtDirectionOld,
      @NonNull LinearLayout layoutGoodAtFramework, @NonNull LinearLayout layoutGoodAtNew,
      @NonNull LinearLayout layoutGoodAtNewDirectionContent,
      @NonNull LinearLayout layoutGoodAtNewFrameworkContent,
      @NonNull LinearLayout layoutGoodAtNewLanguage, @NonNull LinearLayout layoutGoodAtNewType,
      @NonNull LinearLayout layoutGoodAtNewTypeType,
      @NonNull QMUIFloatLayout layoutGoodAtNewTypeTypeContent,
      @NonNull LinearLayout layoutGoodAtOld,
      @NonNull QSSkinTextView tvConsultGoodAtNewGroupDesc,
      @NonNull AppCompatTextView tvConsultGoodAtTypes,
      @NonNull AppCompatTextView tvDirectionForGoodAt, @NonNull QSSkinTextView tvExpandGoodAt,
      @NonNull AppCompatTextView tvExpertDirectionDesc,
      @NonNull QSSkinTextView tvGoodAtNewLanguage, @NonNull AppCompatTextView tvGoodAtTitle) {
    // Many parameters share the type LinearLayout, so if the argument order here and in bind
    // drifts apart, it still compiles but wires fields to the wrong views.
    this.rootView = rootView;
    this.ivExpandGoodAt = ivExpandGoodAt;
    this.layoutAllGoodAtDirectionNew = layoutAllGoodAtDirectionNew;
    this.layoutAllGoodAtFramework = layoutAllGoodAtFramework;
    this.layoutConsultGoodAtNewTypeGroup = layoutConsultGoodAtNewTypeGroup;
    this.layoutConsultGoodAtTypes = layoutConsultGoodAtTypes;
    this.layoutExpandGoodAt = layoutExpandGoodAt;
    this.layoutExpertDirectionDesc = layoutExpertDirectionDesc;
    this.layoutGoodAtDirectionNew = layoutGoodAtDirectionNew;
    this.layoutGoodAtDirectionOld = layoutGoodAtDirectionOld;
    this.layoutGoodAtFramework = layoutGoodAtFramework;
    this.layoutGoodAtNew = layoutGoodAtNew;
    this.layoutGoodAtNewDirectionContent = layoutGoodAtNewDirectionContent;
    this.layoutGoodAtNewFrameworkContent = layoutGoodAtNewFrameworkContent;
    this.layoutGoodAtNewLanguage = layoutGoodAtNewLanguage;
    this.layoutGoodAtNewType = layoutGoodAtNewType;
    this.layoutGoodAtNewTypeType = layoutGoodAtNewTypeType;
    this.layoutGoodAtNewTypeTypeContent = layoutGoodAtNewTypeTypeContent;
    this.layoutGoodAtOld = layoutGoodAtOld;
    this.tvConsultGoodAtNewGroupDesc = tvConsultGoodAtNewGroupDesc;
    this.tvConsultGoodAtTypes = tvConsultGoodAtTypes;
    this.tvDirectionForGoodAt = tvDirectionForGoodAt;
    this.tvExpandGoodAt = tvExpandGoodAt;
    this.tvExpertDirectionDesc = tvExpertDirectionDesc;
    this.tvGoodAtNewLanguage = tvGoodAtNewLanguage;
    this.tvGoodAtTitle = tvGoodAtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view given to bind. After inflate this is the caller's parent, not a view owned
    // by this binding.
    return rootView;
  }

  @NonNull
  public static ConsultViewConsultantGoodAtBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent cannot be optional here because the layout is inflated directly into it and then
    // searched through it. Passing null fails at once with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to the non-null parent. The returned view is
    // ignored because the lookups below run against the parent itself.
    inflater.inflate(R.layout.consult_view_consultant_good_at, parent);
    // Binding against the parent means that views already in the parent with the same IDs could be
    // found instead of the newly inflated ones, whichever the search reaches first.
    return bind(parent);
  }

  @NonNull
  public static ConsultViewConsultantGoodAtBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Each failed lookup breaks out of this block instead of returning null, so every missing view
    // leads to the single error path after the block.
    missingId: {
      id = R.id.ivExpandGoodAt;
      // findChildViewById searches the views beneath rootView, not rootView itself. A null result
      // means no descendant carries this ID.
      QSSkinImageView ivExpandGoodAt = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandGoodAt == null) {
        break missingId;
      }

      id = R.id.layout_all_good_at_direction_new;
      LinearLayout layoutAllGoodAtDirectionNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllGoodAtDirectionNew == null) {
        break missingId;
      }

      id = R.id.layout_all_good_at_framework;
      LinearLayout layoutAllGoodAtFramework = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllGoodAtFramework == null) {
        break missingId;
      }

      id = R.id.layout_consult_good_at_new_type_group;
      LinearLayout layoutConsultGoodAtNewTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutConsultGoodAtNewTypeGroup == null) {
        break missingId;
      }

      id = R.id.layoutConsultGoodAtTypes;
      QSSkinLinearLayout layoutConsultGoodAtTypes = ViewBindings.findChildViewById(rootView, id);
      if (layoutConsultGoodAtTypes == null) {
        break missingId;
      }

      id = R.id.layoutExpandGoodAt;
      LinearLayout layoutExpandGoodAt = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpandGoodAt == null) {
        break missingId;
      }

      id = R.id.layoutExpertDirectionDesc;
      QSSkinLinearLayout layoutExpertDirectionDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpertDirectionDesc == null) {
        break missingId;
      }

      id = R.id.layout_good_at_direction_new;
      LinearLayout layoutGoodAtDirectionNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodAtDirectionNew == null) {
        break missingId;
      }

      id = R.id.layout_good_at_direction_old;
      QSSkinLinearLayout layoutGoodAtDirectionOld = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodAtDirectionOld == null) {
        break missingId;
      }

      id = R.id.layout_good_at_framework;
      LinearLayout layoutGoodAtFramework = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodAtFramework == null) {
        break missingId;
      }

      id = R.id.layout_good_at_new;
      LinearLayout layoutGoodAtNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodAtNew == null) {
        break missingId;
      }

      id = R.id.layout_good_at_new_direction_content;
      LinearLayout layoutGoodAtNewDirectionContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodAtNewDirectionContent == null) {
        break missingId;
      }

      id = R.id.layout_good_at_new_framework_content;
      LinearLayout layoutGoodAtNewFrameworkContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodAtNewFrameworkContent == null) {
        break missingId;
      }

      id = R.id.layout_good_at_new_language;
      LinearLayout layoutGoodAtNewLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodAtNewLanguage == null) {
        break missingId;
      }

      id = R.id.layout_good_at_new_type;
      LinearLayout layoutGoodAtNewType = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodAtNewType == null) {
        break missingId;
      }

      id = R.id.layout_good_at_new_type_type;
      LinearLayout layoutGoodAtNewTypeType = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodAtNewTypeType == null) {
        break missingId;
      }

      id = R.id.layout_good_at_new_type_type_content;
      QMUIFloatLayout layoutGoodAtNewTypeTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodAtNewTypeTypeContent == null) {
        break missingId;
      }

      id = R.id.layout_good_at_old;
      LinearLayout layoutGoodAtOld = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodAtOld == null) {
        break missingId;
      }

      id = R.id.tv_consult_good_at_new_group_desc;
      QSSkinTextView tvConsultGoodAtNewGroupDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultGoodAtNewGroupDesc == null) {
        break missingId;
      }

      id = R.id.tvConsultGoodAtTypes;
      AppCompatTextView tvConsultGoodAtTypes = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultGoodAtTypes == null) {
        break missingId;
      }

      id = R.id.tvDirectionForGoodAt;
      AppCompatTextView tvDirectionForGoodAt = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectionForGoodAt == null) {
        break missingId;
      }

      id = R.id.tvExpandGoodAt;
      QSSkinTextView tvExpandGoodAt = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandGoodAt == null) {
        break missingId;
      }

      id = R.id.tvExpertDirectionDesc;
      AppCompatTextView tvExpertDirectionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertDirectionDesc == null) {
        break missingId;
      }

      id = R.id.tv_good_at_new_language;
      QSSkinTextView tvGoodAtNewLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodAtNewLanguage == null) {
        break missingId;
      }

      id = R.id.tvGoodAtTitle;
      AppCompatTextView tvGoodAtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodAtTitle == null) {
        break missingId;
      }

      // Reached only when none of the twenty-five checks above broke out of the block, so every
      // argument here is non-null.
      return new ConsultViewConsultantGoodAtBinding(rootView, ivExpandGoodAt,
          layoutAllGoodAtDirectionNew, layoutAllGoodAtFramework, layoutConsultGoodAtNewTypeGroup,
          layoutConsultGoodAtTypes, layoutExpandGoodAt, layoutExpertDirectionDesc,
          layoutGoodAtDirectionNew, layoutGoodAtDirectionOld, layoutGoodAtFramework, layoutGoodAtNew,
          layoutGoodAtNewDirectionContent, layoutGoodAtNewFrameworkContent,
          layoutGoodAtNewLanguage, layoutGoodAtNewType, layoutGoodAtNewTypeType,
          layoutGoodAtNewTypeTypeContent, layoutGoodAtOld, tvConsultGoodAtNewGroupDesc,
          tvConsultGoodAtTypes, tvDirectionForGoodAt, tvExpandGoodAt, tvExpertDirectionDesc,
          tvGoodAtNewLanguage, tvGoodAtTitle);
    }
    // For example, if the layout lacks layout_good_at_new, the eleventh lookup breaks with id
    // still set to R.id.layout_good_at_new, and getResourceName turns it into the full resource
    // name for the message. Only the first missing view in lookup order is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses a NullPointerException so that a layout missing a required view fails loudly at bind
    // time instead of producing a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
