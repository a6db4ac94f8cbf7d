/*
 * Holds direct references to the views of the item_consult_health_center_card layout, so callers
 * read fields instead of looking views up one by one. Both inflate overloads inflate the layout
 * and pass the resulting root to bind. bind finds 17 child views by id in a fixed order, stops at
 * the first one it cannot find, and passes them all to the private constructor. Because instances
 * are created only through bind, every public field is non-null once an instance exists. The root
 * must be a ConstraintLayout, because bind casts it to that type.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot without knowing
 * this concrete binding type.
 */
public final class ItemConsultHealthCenterCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView address;

  @NonNull
  public final QMUIRadiusImageView2 avatar;

  @NonNull
  public final View cardHelp;

  @NonNull
  public final QMUIConstraintLayout cardTop;

  @NonNull
  public final AppCompatTextView count;

  @NonNull
  public final AppCompatImageView divider;

  @NonNull
  public final AppCompatTextView groupIntroduce;

  @NonNull
  public final AppCompatImageView groupRmdIcon;

  @NonNull
  public final AppCompatTextView groupRmdTitle;

  @NonNull
  public final View help;

  @NonNull
  public final AppCompatTextView index;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView tagEdu;

  @NonNull
  public final AppCompatTextView tagQualifications;

  @NonNull
  public final AppCompatTextView textEdu;

  @NonNull
  public final AppCompatTextView textQualifications;

  @NonNull
  public final AppCompatTextView textRmdIntro;

  /**
   * Private, so the lookups and checks in bind cannot be skipped; it only stores the references it
   * is given, with rootView kept for getRoot.
   */
  private ItemConsultHealthCenterCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView address, @NonNull QMUIRadiusImageView2 avatar,
      @NonNull View cardHelp, @NonNull QMUIConstraintLayout cardTop,
      @NonNull AppCompatTextView count, @NonNull AppCompatImageView divider,
      @NonNull AppCompatTextView groupIntroduce, @NonNull AppCompatImageView groupRmdIcon,
      @NonNull AppCompatTextView groupRmdTitle, @NonNull View help, @NonNull AppCompatTextView index,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView tagEdu,
      @NonNull AppCompatTextView tagQualifications, @NonNull AppCompatTextView textEdu,
      @NonNull AppCompatTextView textQualifications, @NonNull AppCompatTextView textRmdIntro) {
    this.rootView = rootView;
    this.address = address;
    this.avatar = avatar;
    this.cardHelp = cardHelp;
    this.cardTop = cardTop;
    this.count = count;
    this.divider = divider;
    this.groupIntroduce = groupIntroduce;
    this.groupRmdIcon = groupRmdIcon;
    this.groupRmdTitle = groupRmdTitle;
    this.help = help;
    this.index = index;
    this.name = name;
    this.tagEdu = tagEdu;
    this.tagQualifications = tagQualifications;
    this.textEdu = textEdu;
    this.textQualifications = textQualifications;
    this.textRmdIntro = textRmdIntro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached view: it is the same as passing a null parent and attachToParent false, so
   * the root gets no layout params from any parent.
   */
  @NonNull
  public static ItemConsultHealthCenterCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultHealthCenterCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, while a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.item_consult_health_center_card, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view that was inflated earlier from this layout, for example a recycled list
   * item. ViewBindings.findChildViewById searches below rootView and skips rootView itself, so the
   * root's own id never satisfies a lookup.
   */
  @NonNull
  public static ItemConsultHealthCenterCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. At that point id
    // still holds the id that was just tried, so a single throw site covers all 17 fields.
    missingId: {
      id = R.id.address;
      AppCompatTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.avatar;
      QMUIRadiusImageView2 avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // cardHelp, and help further down, are typed as plain View, so any view class with these ids
      // is accepted without a type mismatch.
      id = R.id.card_help;
      View cardHelp = ViewBindings.findChildViewById(rootView, id);
      if (cardHelp == null) {
        break missingId;
      }

      id = R.id.card_top;
      QMUIConstraintLayout cardTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      id = R.id.count;
      AppCompatTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.divider;
      AppCompatImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.group_introduce;
      AppCompatTextView groupIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (groupIntroduce == null) {
        break missingId;
      }

      id = R.id.group_rmd_icon;
      AppCompatImageView groupRmdIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupRmdIcon == null) {
        break missingId;
      }

      id = R.id.group_rmd_title;
      AppCompatTextView groupRmdTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupRmdTitle == null) {
        break missingId;
      }

      id = R.id.help;
      View help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.index;
      AppCompatTextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tag_edu;
      AppCompatTextView tagEdu = ViewBindings.findChildViewById(rootView, id);
      if (tagEdu == null) {
        break missingId;
      }

      id = R.id.tag_qualifications;
      AppCompatTextView tagQualifications = ViewBindings.findChildViewById(rootView, id);
      if (tagQualifications == null) {
        break missingId;
      }

      id = R.id.text_edu;
      AppCompatTextView textEdu = ViewBindings.findChildViewById(rootView, id);
      if (textEdu == null) {
        break missingId;
      }

      id = R.id.text_qualifications;
      AppCompatTextView textQualifications = ViewBindings.findChildViewById(rootView, id);
      if (textQualifications == null) {
        break missingId;
      }

      id = R.id.textRmdIntro;
      AppCompatTextView textRmdIntro = ViewBindings.findChildViewById(rootView, id);
      if (textRmdIntro == null) {
        break missingId;
      }

      // Even when all children are found, this cast throws ClassCastException if rootView is not a
      // ConstraintLayout.
      return new ItemConsultHealthCenterCardBinding((ConstraintLayout) rootView, address, avatar,
          cardHelp, cardTop, count, divider, groupIntroduce, groupRmdIcon, groupRmdTitle, help,
          index, name, tagEdu, tagQualifications, textEdu, textQualifications, textRmdIntro);
    }
    // Example: if R.id.card_top is absent, the address, avatar and card_help lookups have already
    // passed and id equals R.id.card_top. The message then ends with the full resource name for
    // id/card_top. Only the first missing id is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
