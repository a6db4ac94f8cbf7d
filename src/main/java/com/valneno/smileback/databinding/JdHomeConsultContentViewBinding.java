/*
 * Gives typed access to five custom content views found under one root: a card view, a guide view,
 * a cat content view, a simple match view and a practice view. inflate adds the layout's views
 * into the caller's parent and binds that parent. bind checks the five IDs in order and builds an
 * instance only when every one resolves; otherwise it throws, naming the first ID it could not
 * find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.home.main.view.consult.content.JDHomeConsultCardContentView;
import com.valneno.module.home.main.view.consult.content.JDHomeConsultCatContentView;
import com.valneno.module.home.main.view.consult.content.JDHomeConsultGuideView;
import com.valneno.module.home.main.view.consult.content.JDHomeConsultPracticeView;
import com.valneno.module.home.main.view.consult.content.JDHomeConsultSimpleMatchView;
import com.valneno.smileback.R;

public final class JdHomeConsultContentViewBinding implements ViewBinding {
  /**
   * Set to the view given to bind; after inflate that is the parent argument, so getRoot returns
   * the caller's own container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final JDHomeConsultCardContentView cardView;

  @NonNull
  public final JDHomeConsultGuideView guideView;

  @NonNull
  public final JDHomeConsultCatContentView layoutCatContent;

  @NonNull
  public final JDHomeConsultSimpleMatchView layoutSimpleMatch;

  @NonNull
  public final JDHomeConsultPracticeView practiceView;

  private JdHomeConsultContentViewBinding(@NonNull View rootView,
      @NonNull JDHomeConsultCardContentView cardView, @NonNull JDHomeConsultGuideView guideView,
      @NonNull JDHomeConsultCatContentView layoutCatContent,
      @NonNull JDHomeConsultSimpleMatchView layoutSimpleMatch,
      @NonNull JDHomeConsultPracticeView practiceView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.guideView = guideView;
    this.layoutCatContent = layoutCatContent;
    this.layoutSimpleMatch = layoutSimpleMatch;
    this.practiceView = practiceView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeConsultContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at run time; this check fails fast with the
    // argument's name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the inflated views are attached to it and parent itself is
    // returned, which is why parent, not the return value, goes to bind.
    inflater.inflate(R.layout.jd_home_consult_content_view, parent);
    return bind(parent);
  }

  @NonNull
  public static JdHomeConsultContentViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each step sets id before searching, so a break leaves id on the missing view. For example,
    // if card_view and guide_view exist but layout_cat_content does not, id holds
    // R.id.layout_cat_content when the block is left.
    missingId: {
      id = R.id.card_view;
      JDHomeConsultCardContentView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.guide_view;
      JDHomeConsultGuideView guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.layout_cat_content;
      JDHomeConsultCatContentView layoutCatContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutCatContent == null) {
        break missingId;
      }

      id = R.id.layout_simple_match;
      JDHomeConsultSimpleMatchView layoutSimpleMatch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSimpleMatch == null) {
        break missingId;
      }

      id = R.id.practice_view;
      JDHomeConsultPracticeView practiceView = ViewBindings.findChildViewById(rootView, id);
      if (practiceView == null) {
        break missingId;
      }

      // Only reached after all five views were found, so every field of the new instance is
      // non-null.
      return new JdHomeConsultContentViewBinding(rootView, cardView, guideView, layoutCatContent,
          layoutSimpleMatch, practiceView);
    }
    // The resource name of the failed ID makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
