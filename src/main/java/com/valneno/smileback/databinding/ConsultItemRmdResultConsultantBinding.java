/*
 * Holds typed references to the twenty-four named child views of the
 * consult_item_rmd_result_consultant layout plus its root, so callers reach them as fields instead
 * of searching the tree themselves. Both inflate overloads build the view tree from that layout
 * and hand its root to bind. bind looks up each child by id in a fixed order and passes them all
 * to the private constructor. Either every lookup succeeds and a fully populated binding comes
 * back, or the first missing id stops the search and a NullPointerException naming it is thrown.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null once an instance exists.
 */
public final class ConsultItemRmdResultConsultantBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot; bind casts the view it receives to
   * QSSkinConstraintLayout, so a layout whose top element is another class fails with
   * ClassCastException before construction.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinView helpView;

  @NonNull
  public final QMUIRadiusImageView2 imgItemAvatars;

  @NonNull
  public final QMUIRadiusImageView2 imgItemCompanyType;

  @NonNull
  public final QSSkinImageView imgItemFollow;

  @NonNull
  public final QSSkinLinearLayout layoutItemFollow;

  @NonNull
  public final QSSkinLinearLayout layoutItemRmdContent;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final QSSkinLinearLayout layoutTag;

  @NonNull
  public final QSSkinView line;

  @NonNull
  public final QSSkinTextView textItemAddress;

  @NonNull
  public final QSSkinButtonView textItemCompanyDiscount;

  @NonNull
  public final QSSkinTextView textItemEdu;

  @NonNull
  public final QSSkinTextView textItemFollow;

  @NonNull
  public final QSSkinTextView textItemIntro;

  @NonNull
  public final QSSkinTextView textItemIntroTitle;

  @NonNull
  public final QSSkinTextView textItemName;

  @NonNull
  public final QSSkinTextView textItemPrice;

  @NonNull
  public final QSSkinTextView textItemPriceAfter;

  @NonNull
  public final QSSkinTextView textItemPriceScribe;

  @NonNull
  public final QSSkinTextView textItemRmdContent;

  @NonNull
  public final QSSkinTextView textItemRmdTitle;

  @NonNull
  public final QSSkinButtonView textItemTime;

  @NonNull
  public final QSSkinButtonView textItemTwoLineTime;

  @NonNull
  public final QSSkinButtonView textItemType;

  /**
   * Stores the references exactly as given and checks nothing itself; bind has already rejected
   * every null before calling it.
   */
  private ConsultItemRmdResultConsultantBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinView helpView, @NonNull QMUIRadiusImageView2 imgItemAvatars,
      @NonNull QMUIRadiusImageView2 imgItemCompanyType, @NonNull QSSkinImageView imgItemFollow,
      @NonNull QSSkinLinearLayout layoutItemFollow, @NonNull QSSkinLinearLayout layoutItemRmdContent,
      @NonNull LinearLayout layoutPrice, @NonNull QSSkinLinearLayout layoutTag,
      @NonNull QSSkinView line, @NonNull QSSkinTextView textItemAddress,
      @NonNull QSSkinButtonView textItemCompanyDiscount, @NonNull QSSkinTextView textItemEdu,
      @NonNull QSSkinTextView textItemFollow, @NonNull QSSkinTextView textItemIntro,
      @NonNull QSSkinTextView textItemIntroTitle, @NonNull QSSkinTextView textItemName,
      @NonNull QSSkinTextView textItemPrice, @NonNull QSSkinTextView textItemPriceAfter,
      @NonNull QSSkinTextView textItemPriceScribe, @NonNull QSSkinTextView textItemRmdContent,
      @NonNull QSSkinTextView textItemRmdTitle, @NonNull QSSkinButtonView textItemTime,
      @NonNull QSSkinButtonView textItemTwoLineTime, @NonNull QSSkinButtonView textItemType) {
    this.rootView = rootView;
    this.helpView = helpView;
    this.imgItemAvatars = imgItemAvatars;
    this.imgItemCompanyType = imgItemCompanyType;
    this.imgItemFollow = imgItemFollow;
    this.layoutItemFollow = layoutItemFollow;
    this.layoutItemRmdContent = layoutItemRmdContent;
    this.layoutPrice = layoutPrice;
    this.layoutTag = layoutTag;
    this.line = line;
    this.textItemAddress = textItemAddress;
    this.textItemCompanyDiscount = textItemCompanyDiscount;
    this.textItemEdu = textItemEdu;
    this.textItemFollow = textItemFollow;
    this.textItemIntro = textItemIntro;
    this.textItemIntroTitle = textItemIntroTitle;
    this.textItemName = textItemName;
    this.textItemPrice = textItemPrice;
    this.textItemPriceAfter = textItemPriceAfter;
    this.textItemPriceScribe = textItemPriceScribe;
    this.textItemRmdContent = textItemRmdContent;
    this.textItemRmdTitle = textItemRmdTitle;
    this.textItemTime = textItemTime;
    this.textItemTwoLineTime = textItemTwoLineTime;
    this.textItemType = textItemType;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultItemRmdResultConsultantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultItemRmdResultConsultantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater still derives layout params from
    // parent but returns the layout's own root instead of parent; that root is what bind must
    // receive, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.consult_item_rmd_result_consultant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultItemRmdResultConsultantBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a lookup fails, the break leaves it set to that
    // id so the error path after the block can name it.
    int id;
    // Labeled block used as one exit for every failed lookup: a null result jumps past the return
    // to the error path, and reaching the return means all twenty-four children were found.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only one missing view is
      // ever reported; for example, if both help_view and line are absent, the message names
      // help_view.
      id = R.id.help_view;
      QSSkinView helpView = ViewBindings.findChildViewById(rootView, id);
      if (helpView == null) {
        break missingId;
      }

      id = R.id.imgItemAvatars;
      QMUIRadiusImageView2 imgItemAvatars = ViewBindings.findChildViewById(rootView, id);
      if (imgItemAvatars == null) {
        break missingId;
      }

      id = R.id.imgItemCompanyType;
      QMUIRadiusImageView2 imgItemCompanyType = ViewBindings.findChildViewById(rootView, id);
      if (imgItemCompanyType == null) {
        break missingId;
      }

      id = R.id.imgItemFollow;
      QSSkinImageView imgItemFollow = ViewBindings.findChildViewById(rootView, id);
      if (imgItemFollow == null) {
        break missingId;
      }

      id = R.id.layoutItemFollow;
      QSSkinLinearLayout layoutItemFollow = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemFollow == null) {
        break missingId;
      }

      id = R.id.layoutItemRmdContent;
      QSSkinLinearLayout layoutItemRmdContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemRmdContent == null) {
        break missingId;
      }

      id = R.id.layoutPrice;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.layout_tag;
      QSSkinLinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.line;
      QSSkinView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.textItemAddress;
      QSSkinTextView textItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (textItemAddress == null) {
        break missingId;
      }

      id = R.id.textItemCompanyDiscount;
      QSSkinButtonView textItemCompanyDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textItemCompanyDiscount == null) {
        break missingId;
      }

      id = R.id.textItemEdu;
      QSSkinTextView textItemEdu = ViewBindings.findChildViewById(rootView, id);
      if (textItemEdu == null) {
        break missingId;
      }

      id = R.id.textItemFollow;
      QSSkinTextView textItemFollow = ViewBindings.findChildViewById(rootView, id);
      if (textItemFollow == null) {
        break missingId;
      }

      id = R.id.textItemIntro;
      QSSkinTextView textItemIntro = ViewBindings.findChildViewById(rootView, id);
      if (textItemIntro == null) {
        break missingId;
      }

      id = R.id.textItemIntroTitle;
      QSSkinTextView textItemIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (textItemIntroTitle == null) {
        break missingId;
      }

      id = R.id.textItemName;
      QSSkinTextView textItemName = ViewBindings.findChildViewById(rootView, id);
      if (textItemName == null) {
        break missingId;
      }

      id = R.id.textItemPrice;
      QSSkinTextView textItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (textItemPrice == null) {
        break missingId;
      }

      id = R.id.textItemPriceAfter;
      QSSkinTextView textItemPriceAfter = ViewBindings.findChildViewById(rootView, id);
      if (textItemPriceAfter == null) {
        break missingId;
      }

      id = R.id.textItemPriceScribe;
      QSSkinTextView textItemPriceScribe = ViewBindings.findChildViewById(rootView, id);
      if (textItemPriceScribe == null) {
        break missingId;
      }

      id = R.id.textItemRmdContent;
      QSSkinTextView textItemRmdContent = ViewBindings.findChildViewById(rootView, id);
      if (textItemRmdContent == null) {
        break missingId;
      }

      id = R.id.textItemRmdTitle;
      QSSkinTextView textItemRmdTitle = ViewBindings.findChildViewById(rootView, id);
      if (textItemRmdTitle == null) {
        break missingId;
      }

      id = R.id.textItemTime;
      QSSkinButtonView textItemTime = ViewBindings.findChildViewById(rootView, id);
      if (textItemTime == null) {
        break missingId;
      }

      id = R.id.textItemTwoLineTime;
      QSSkinButtonView textItemTwoLineTime = ViewBindings.findChildViewById(rootView, id);
      if (textItemTwoLineTime == null) {
        break missingId;
      }

      id = R.id.textItemType;
      QSSkinButtonView textItemType = ViewBindings.findChildViewById(rootView, id);
      if (textItemType == null) {
        break missingId;
      }

      // The root is not looked up by id but cast directly, which relies on the layout's top
      // element being a QSSkinConstraintLayout.
      return new ConsultItemRmdResultConsultantBinding((QSSkinConstraintLayout) rootView, helpView,
          imgItemAvatars, imgItemCompanyType, imgItemFollow, layoutItemFollow,
          layoutItemRmdContent, layoutPrice, layoutTag, line, textItemAddress,
          textItemCompanyDiscount, textItemEdu, textItemFollow, textItemIntro, textItemIntroTitle,
          textItemName, textItemPrice, textItemPriceAfter, textItemPriceScribe, textItemRmdContent,
          textItemRmdTitle, textItemTime, textItemTwoLineTime, textItemType);
    }
    // Reached only through a break; getResourceName turns the failing int id back into its
    // resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
