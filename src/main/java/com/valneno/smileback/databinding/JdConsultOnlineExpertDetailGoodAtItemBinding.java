/*
 * Binds the twenty required views of an expert detail good-at item, whose root must be a
 * LinearLayout. inflate builds the layout, adds it to a parent only when asked and passes the root
 * to bind, which looks each view up by id beneath the root in field order and hands all twenty to
 * the private constructor. The fields form groups named for new-style direction, type, language
 * and framework blocks and for an old-style block, yet every one of them must exist for binding to
 * succeed. The class only finds the views and sets no text, visibility or listeners. A missing
 * view stops binding with a NullPointerException naming the first absent id.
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

import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.valneno.smileback.R;

/**
 * The good-at item of the online expert detail list: new-style scope, target, language and framework blocks, or the old-style list.
 */
public final class JdConsultOnlineExpertDetailGoodAtItemBinding implements ViewBinding {
  /**
   * bind casts the view it receives to this type, so only a LinearLayout root can be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutGoodAtNew;

  @NonNull
  public final LinearLayout layoutGoodAtDirectionNew;

  @NonNull
  public final LinearLayout layoutGoodAtNewDirectionContent;

  @NonNull
  public final LinearLayout layoutAllGoodAtDirectionNew;

  @NonNull
  public final LinearLayout layoutGoodAtNewType;

  @NonNull
  public final LinearLayout layoutGoodAtNewTypeType;

  /**
   * The only QMUIFloatLayout in the item; the view with this id in the layout must be of that
   * class, since bind assigns it to this type.
   */
  @NonNull
  public final QMUIFloatLayout layoutGoodAtNewTypeTypeContent;

  @NonNull
  public final LinearLayout layoutConsultGoodAtNewTypeGroup;

  /**
   * A QSSkinTextView, while tvExpertDirectionDesc below is an AppCompatTextView; each id must
   * match the class its field declares.
   */
  @NonNull
  public final QSSkinTextView tvConsultGoodAtNewGroupDesc;

  @NonNull
  public final LinearLayout layoutGoodAtNewLanguage;

  @NonNull
  public final QSSkinTextView tvGoodAtNewLanguage;

  @NonNull
  public final LinearLayout layoutGoodAtFramework;

  @NonNull
  public final LinearLayout layoutGoodAtNewFrameworkContent;

  @NonNull
  public final LinearLayout layoutAllGoodAtFramework;

  /**
   * Required just like the new-style views above it: bind fails if this block is absent, even for
   * an item that only shows the new style.
   */
  @NonNull
  public final LinearLayout layoutGoodAtOld;

  @NonNull
  public final QSSkinLinearLayout layoutExpertDirectionDesc;

  @NonNull
  public final AppCompatTextView tvExpertDirectionDesc;

  @NonNull
  public final LinearLayout layoutExpandGoodAt;

  @NonNull
  public final QSSkinTextView tvExpandGoodAt;

  @NonNull
  public final QSSkinImageView ivExpandGoodAt;

  private JdConsultOnlineExpertDetailGoodAtItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutGoodAtNew,
      @NonNull LinearLayout layoutGoodAtDirectionNew,
      @NonNull LinearLayout layoutGoodAtNewDirectionContent,
      @NonNull LinearLayout layoutAllGoodAtDirectionNew,
      @NonNull LinearLayout layoutGoodAtNewType,
      @NonNull LinearLayout layoutGoodAtNewTypeType,
      @NonNull QMUIFloatLayout layoutGoodAtNewTypeTypeContent,
      @NonNull LinearLayout layoutConsultGoodAtNewTypeGroup,
      @NonNull QSSkinTextView tvConsultGoodAtNewGroupDesc,
      @NonNull LinearLayout layoutGoodAtNewLanguage,
      @NonNull QSSkinTextView tvGoodAtNewLanguage,
      @NonNull LinearLayout layoutGoodAtFramework,
      @NonNull LinearLayout layoutGoodAtNewFrameworkContent,
      @NonNull LinearLayout layoutAllGoodAtFramework,
      @NonNull LinearLayout layoutGoodAtOld,
      @NonNull QSSkinLinearLayout layoutExpertDirectionDesc,
      @NonNull AppCompatTextView tvExpertDirectionDesc,
      @NonNull LinearLayout layoutExpandGoodAt,
      @NonNull QSSkinTextView tvExpandGoodAt,
      @NonNull QSSkinImageView ivExpandGoodAt) {
    // The constructor is private, so a binding can only come from bind, which has checked every
    // argument for null before this runs.
    this.rootView = rootView;
    this.layoutGoodAtNew = layoutGoodAtNew;
    this.layoutGoodAtDirectionNew = layoutGoodAtDirectionNew;
    this.layoutGoodAtNewDirectionContent = layoutGoodAtNewDirectionContent;
    this.layoutAllGoodAtDirectionNew = layoutAllGoodAtDirectionNew;
    this.layoutGoodAtNewType = layoutGoodAtNewType;
    this.layoutGoodAtNewTypeType = layoutGoodAtNewTypeType;
    this.layoutGoodAtNewTypeTypeContent = layoutGoodAtNewTypeTypeContent;
    this.layoutConsultGoodAtNewTypeGroup = layoutConsultGoodAtNewTypeGroup;
    this.tvConsultGoodAtNewGroupDesc = tvConsultGoodAtNewGroupDesc;
    this.layoutGoodAtNewLanguage = layoutGoodAtNewLanguage;
    this.tvGoodAtNewLanguage = tvGoodAtNewLanguage;
    this.layoutGoodAtFramework = layoutGoodAtFramework;
    this.layoutGoodAtNewFrameworkContent = layoutGoodAtNewFrameworkContent;
    this.layoutAllGoodAtFramework = layoutAllGoodAtFramework;
    this.layoutGoodAtOld = layoutGoodAtOld;
    this.layoutExpertDirectionDesc = layoutExpertDirectionDesc;
    this.tvExpertDirectionDesc = tvExpertDirectionDesc;
    this.layoutExpandGoodAt = layoutExpandGoodAt;
    this.tvExpandGoodAt = tvExpandGoodAt;
    this.ivExpandGoodAt = ivExpandGoodAt;
  }

  /**
   * Returns the LinearLayout type rather than View, so callers can use the root as a LinearLayout
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultOnlineExpertDetailGoodAtItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent, so the root gets no parent-derived layout params and stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultOnlineExpertDetailGoodAtItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout params; attaching happens
    // by hand below.
    View root = inflater.inflate(R.layout.jd_consult_online_expert_detail_good_at_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultOnlineExpertDetailGoodAtItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // Each lookup sets id first, so a break leaves id naming the earliest missing view in field
    // order: if layoutGoodAtOld and ivExpandGoodAt were both absent, the first fourteen lookups
    // succeed, the fifteenth breaks, and only layoutGoodAtOld is reported.
    missingId: {
      // Like every lookup, this searches the root's children and their descendants, not the root
      // itself, and yields null for a root that is not a ViewGroup.
      id = R.id.layoutGoodAtNew;
      LinearLayout layoutGoodAtNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodAtNew == null) {
        break missingId;
      }

      id = R.id.layoutGoodAtDirectionNew;
      LinearLayout layoutGoodAtDirectionNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodAtDirectionNew == null) {
        break missingId;
      }

      id = R.id.layoutGoodAtNewDirectionContent;
      LinearLayout layoutGoodAtNewDirectionContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodAtNewDirectionContent == null) {
        break missingId;
      }

      id = R.id.layoutAllGoodAtDirectionNew;
      LinearLayout layoutAllGoodAtDirectionNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllGoodAtDirectionNew == null) {
        break missingId;
      }

      id = R.id.layoutGoodAtNewType;
      LinearLayout layoutGoodAtNewType = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodAtNewType == null) {
        break missingId;
      }

      id = R.id.layoutGoodAtNewTypeType;
      LinearLayout layoutGoodAtNewTypeType = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodAtNewTypeType == null) {
        break missingId;
      }

      id = R.id.layoutGoodAtNewTypeTypeContent;
      // findChildViewById hands back the found view cast to the declared type, so a view with this
      // id of another class throws ClassCastException here rather than a missing-view error.
      QMUIFloatLayout layoutGoodAtNewTypeTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodAtNewTypeTypeContent == null) {
        break missingId;
      }

      id = R.id.layoutConsultGoodAtNewTypeGroup;
      LinearLayout layoutConsultGoodAtNewTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutConsultGoodAtNewTypeGroup == null) {
        break missingId;
      }

      id = R.id.tvConsultGoodAtNewGroupDesc;
      QSSkinTextView tvConsultGoodAtNewGroupDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultGoodAtNewGroupDesc == null) {
        break missingId;
      }

      id = R.id.layoutGoodAtNewLanguage;
      LinearLayout layoutGoodAtNewLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodAtNewLanguage == null) {
        break missingId;
      }

      id = R.id.tvGoodAtNewLanguage;
      QSSkinTextView tvGoodAtNewLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodAtNewLanguage == null) {
        break missingId;
      }

      id = R.id.layoutGoodAtFramework;
      LinearLayout layoutGoodAtFramework = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodAtFramework == null) {
        break missingId;
      }

      id = R.id.layoutGoodAtNewFrameworkContent;
      LinearLayout layoutGoodAtNewFrameworkContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodAtNewFrameworkContent == null) {
        break missingId;
      }

      id = R.id.layoutAllGoodAtFramework;
      LinearLayout layoutAllGoodAtFramework = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllGoodAtFramework == null) {
        break missingId;
      }

      id = R.id.layoutGoodAtOld;
      LinearLayout layoutGoodAtOld = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodAtOld == null) {
        break missingId;
      }

      id = R.id.layoutExpertDirectionDesc;
      QSSkinLinearLayout layoutExpertDirectionDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpertDirectionDesc == null) {
        break missingId;
      }

      id = R.id.tvExpertDirectionDesc;
      AppCompatTextView tvExpertDirectionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertDirectionDesc == null) {
        break missingId;
      }

      // layoutExpandGoodAt, tvExpandGoodAt and ivExpandGoodAt are the last three lookups, so a
      // missing one is reported only once every earlier view has been found.
      id = R.id.layoutExpandGoodAt;
      LinearLayout layoutExpandGoodAt = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpandGoodAt == null) {
        break missingId;
      }

      id = R.id.tvExpandGoodAt;
      QSSkinTextView tvExpandGoodAt = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandGoodAt == null) {
        break missingId;
      }

      id = R.id.ivExpandGoodAt;
      QSSkinImageView ivExpandGoodAt = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandGoodAt == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the cast then throws ClassCastException if
      // rootView is not a LinearLayout.
      return new JdConsultOnlineExpertDetailGoodAtItemBinding((LinearLayout) rootView,
          layoutGoodAtNew,
          layoutGoodAtDirectionNew,
          layoutGoodAtNewDirectionContent,
          layoutAllGoodAtDirectionNew,
          layoutGoodAtNewType,
          layoutGoodAtNewTypeType,
          layoutGoodAtNewTypeTypeContent,
          layoutConsultGoodAtNewTypeGroup,
          tvConsultGoodAtNewGroupDesc,
          layoutGoodAtNewLanguage,
          tvGoodAtNewLanguage,
          layoutGoodAtFramework,
          layoutGoodAtNewFrameworkContent,
          layoutAllGoodAtFramework,
          layoutGoodAtOld,
          layoutExpertDirectionDesc,
          tvExpertDirectionDesc,
          layoutExpandGoodAt,
          tvExpandGoodAt,
          ivExpandGoodAt);
    }
    // getResourceName gives the full name, in the form package:id/tvExpandGoodAt, so the message
    // points straight at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
