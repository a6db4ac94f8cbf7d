/*
 * Binds the jd_consult_platform_expert_detail_good_at_item layout, rooted at a LinearLayout, to
 * twenty-five required descendant views held in public final fields. Both inflate overloads
 * inflate that layout and pass the root to bind. bind resolves every child by id, one after
 * another, and calls the private constructor only when all twenty-five are present. The first
 * absent id stops the lookups and is reported through a NullPointerException carrying its resource
 * name. Each field's type must match the view class the layout declares under its id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public final class JdConsultPlatformExpertDetailGoodAtItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only image view here; the layout entry under R.id.ivExpandGoodAt must be a QSSkinImageView
   * or a subclass, or bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final QSSkinImageView ivExpandGoodAt;

  /**
   * Thirteen fields, this one included, are typed as android.widget.LinearLayout, unlike the three
   * QSSkinLinearLayout fields. Only the platform LinearLayout API is reachable through them
   * without a cast.
   */
  @NonNull
  public final LinearLayout layoutAllGoodAtDirectionNew;

  @NonNull
  public final LinearLayout layoutAllGoodAtFramework;

  @NonNull
  public final LinearLayout layoutConsultGoodAtNewTypeGroup;

  /**
   * One of three QSSkinLinearLayout fields, with layoutExpertDirectionDesc and
   * layoutGoodAtDirectionOld; their layout entries must declare that class for bind to succeed.
   */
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
   * The only QMUIFloatLayout, a layout class from the QMUI library; it is bound like every other
   * required view, with no special handling.
   */
  @NonNull
  public final QMUIFloatLayout layoutGoodAtNewTypeTypeContent;

  @NonNull
  public final LinearLayout layoutGoodAtOld;

  /**
   * One of four QSSkinTextView fields, with tvExpandGoodAt, tvGoodAtNewLanguage and tvGoodAtTitle.
   * The other three text fields are AppCompatTextViews.
   */
  @NonNull
  public final QSSkinTextView tvConsultGoodAtNewGroupDesc;

  /**
   * Changing this layout entry to another TextView class means changing the field type, the
   * constructor parameter and the local in bind together.
   */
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
  public final QSSkinTextView tvGoodAtTitle;

  /**
   * Parameters follow the field order, and bind passes its locals in the same order. Because
   * thirteen parameters share the LinearLayout type, swapping two of them would still compile but
   * bind the wrong views.
   */
  private JdConsultPlatformExpertDetailGoodAtItemBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinImageView ivExpandGoodAt,
      @NonNull LinearLayout layoutAllGoodAtDirectionNew,
      @NonNull LinearLayout layoutAllGoodAtFramework,
      @NonNull LinearLayout layoutConsultGoodAtNewTypeGroup,
      @NonNull QSSkinLinearLayout layoutConsultGoodAtTypes,
      @NonNull LinearLayout layoutExpandGoodAt,
      @NonNull QSSkinLinearLayout layoutExpertDirectionDesc,
      @NonNull LinearLayout layoutGoodAtDirectionNew,
      @NonNull QSSkinLinearLayout layoutGoodAtDirectionOld,
      @NonNull LinearLayout layoutGoodAtFramework, @NonNull LinearLayout layoutGoodAtNew,
      @NonNull LinearLayout layoutGoodAtNewDirectionContent,
      @NonNull LinearLayout layoutGoodAtNewFrameworkContent,
      @NonNull LinearLayout layoutGoodAtNewLanguage, @NonNull LinearLayout layoutGoodAtNewType,
      @NonNull LinearLayout layoutGoodAtNewTypeType,
      @NonNull QMUIFloatLayout layoutGoodAtNewTypeTypeContent,
      @NonNull LinearLayout layoutGoodAtOld, @NonNull QSSkinTextView tvConsultGoodAtNewGroupDesc,
      @NonNull AppCompatTextView tvConsultGoodAtTypes,
      @NonNull AppCompatTextView tvDirectionForGoodAt, @NonNull QSSkinTextView tvExpandGoodAt,
      @NonNull AppCompatTextView tvExpertDirectionDesc,
      @NonNull QSSkinTextView tvGoodAtNewLanguage, @NonNull QSSkinTextView tvGoodAtTitle) {
    // Each field is assigned exactly once here; with final fields and a private constructor, a
    // binding's views cannot be replaced after bind returns.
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
  public LinearLayout getRoot() {
    // Returns the root that bind received and cast, the same view the inflate overloads produced.
    return rootView;
  }

  @NonNull
  public static JdConsultPlatformExpertDetailGoodAtItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultPlatformExpertDetailGoodAtItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the inflated layout rather than the parent; bind
    // needs that layout as its root.
    View root = inflater.inflate(R.layout.jd_consult_platform_expert_detail_good_at_item, parent, false);
    // attachToParent true with a null parent fails at addView, so callers must supply a parent
    // whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultPlatformExpertDetailGoodAtItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The twenty-five lookups run in the order written below. Each one either assigns its local or
    // breaks out with id set to the missing view.
    missingId: {
      id = R.id.ivExpandGoodAt;
      QSSkinImageView ivExpandGoodAt = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandGoodAt == null) {
        break missingId;
      }

      // The R.id constants here mix snake_case and camelCase, so this field reads
      // R.id.layout_all_good_at_direction_new. Each field's constant is the one assigned just
      // before its lookup, not one derived from the field name.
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
      // The generic lookup casts to QMUIFloatLayout on assignment, so a view of another class
      // under this id throws ClassCastException here instead of reaching the missing-view report.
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

      // The last lookup; if it succeeds, all twenty-five locals are non-null and control falls
      // through to the constructor.
      id = R.id.tvGoodAtTitle;
      QSSkinTextView tvGoodAtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodAtTitle == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after every child is found. A missing child is
      // therefore reported even when the root class is also wrong.
      return new JdConsultPlatformExpertDetailGoodAtItemBinding((LinearLayout) rootView,
          ivExpandGoodAt, layoutAllGoodAtDirectionNew, layoutAllGoodAtFramework,
          layoutConsultGoodAtNewTypeGroup, layoutConsultGoodAtTypes, layoutExpandGoodAt,
          layoutExpertDirectionDesc, layoutGoodAtDirectionNew, layoutGoodAtDirectionOld,
          layoutGoodAtFramework, layoutGoodAtNew, layoutGoodAtNewDirectionContent,
          layoutGoodAtNewFrameworkContent, layoutGoodAtNewLanguage, layoutGoodAtNewType,
          layoutGoodAtNewTypeType, layoutGoodAtNewTypeTypeContent, layoutGoodAtOld,
          tvConsultGoodAtNewGroupDesc, tvConsultGoodAtTypes, tvDirectionForGoodAt,
          tvExpandGoodAt, tvExpertDirectionDesc, tvGoodAtNewLanguage, tvGoodAtTitle);
    }
    // Example: if every view through layout_good_at_old is found but
    // tv_consult_good_at_new_group_desc is absent, id holds
    // R.id.tv_consult_good_at_new_group_desc. The lookups from tvConsultGoodAtTypes onward never
    // run, and the message names package:id/tv_consult_good_at_new_group_desc.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view always surfaces as NullPointerException here; getResourceName above
    // instead throws Resources.NotFoundException if rootView's resources do not know the id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
