/*
 * Exposes the twelve views of one practice section (buttons, icon, layouts, a line, a point view,
 * a list and text views) as typed fields. There are two ways in: inflate adds the layout's views
 * into a given parent and then binds that parent, or bind is called on a tree that already exists.
 * bind looks up each ID in a fixed order and calls the private constructor only after all twelve
 * are found, so no instance can hold a missing view. The first absent ID stops the lookup with a
 * NullPointerException naming that ID's resource.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinLineView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class JdHomeConsultContentPracticeViewBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate this is the caller's own parent, not a
   * separate inflated root.
   */
  @NonNull
  private final View rootView;

  /**
   * Like every public view field here, set once in the constructor and never null, because bind
   * throws before construction if any lookup fails.
   */
  @NonNull
  public final QSSkinButtonView btnStart;

  @NonNull
  public final AppCompatImageView ivPracticeIcon;

  @NonNull
  public final ConstraintLayout layoutJourneyInfo;

  @NonNull
  public final LinearLayout layoutPracticeDetail;

  @NonNull
  public final QSSkinFrameLayout layoutPracticeIcon;

  @NonNull
  public final QSSkinLineView practiceLineBottom;

  @NonNull
  public final QSSkinView practicePointView;

  @NonNull
  public final RecyclerView rvContents;

  @NonNull
  public final QSSkinTextView tvPracticeButton;

  @NonNull
  public final QSSkinTextView tvPracticeDesc;

  @NonNull
  public final QSSkinTextView tvPracticeName;

  @NonNull
  public final QSSkinTextView tvPracticeTitle;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every view
   * was found.
   */
  private JdHomeConsultContentPracticeViewBinding(@NonNull View rootView,
      @NonNull QSSkinButtonView btnStart, @NonNull AppCompatImageView ivPracticeIcon,
      @NonNull ConstraintLayout layoutJourneyInfo, @NonNull LinearLayout layoutPracticeDetail,
      @NonNull QSSkinFrameLayout layoutPracticeIcon, @NonNull QSSkinLineView practiceLineBottom,
      @NonNull QSSkinView practicePointView, @NonNull RecyclerView rvContents,
      @NonNull QSSkinTextView tvPracticeButton, @NonNull QSSkinTextView tvPracticeDesc,
      @NonNull QSSkinTextView tvPracticeName, @NonNull QSSkinTextView tvPracticeTitle) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.ivPracticeIcon = ivPracticeIcon;
    this.layoutJourneyInfo = layoutJourneyInfo;
    this.layoutPracticeDetail = layoutPracticeDetail;
    this.layoutPracticeIcon = layoutPracticeIcon;
    this.practiceLineBottom = practiceLineBottom;
    this.practicePointView = practicePointView;
    this.rvContents = rvContents;
    this.tvPracticeButton = tvPracticeButton;
    this.tvPracticeDesc = tvPracticeDesc;
    this.tvPracticeName = tvPracticeName;
    this.tvPracticeTitle = tvPracticeTitle;
  }

  /**
   * After inflate, this hands back the same parent the caller passed in.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeConsultContentPracticeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here with a message
    // naming the argument instead of failing deeper in the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this two-argument form attaches the new views to parent and returns
    // parent, so the return value is not needed and parent is bound next.
    inflater.inflate(R.layout.jd_home_consult_content_practice_view, parent);
    return bind(parent);
  }

  @NonNull
  public static JdHomeConsultContentPracticeViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so after a break it still holds the failing ID. For
    // example, if btn_start is found but iv_practice_icon is not, the block exits with id equal to
    // R.id.iv_practice_icon and the later ten lookups never run.
    missingId: {
      id = R.id.btn_start;
      QSSkinButtonView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.iv_practice_icon;
      AppCompatImageView ivPracticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPracticeIcon == null) {
        break missingId;
      }

      id = R.id.layout_journey_info;
      ConstraintLayout layoutJourneyInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutJourneyInfo == null) {
        break missingId;
      }

      id = R.id.layout_practice_detail;
      LinearLayout layoutPracticeDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutPracticeDetail == null) {
        break missingId;
      }

      id = R.id.layout_practice_icon;
      QSSkinFrameLayout layoutPracticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutPracticeIcon == null) {
        break missingId;
      }

      id = R.id.practice_line_bottom;
      QSSkinLineView practiceLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (practiceLineBottom == null) {
        break missingId;
      }

      id = R.id.practice_point_view;
      QSSkinView practicePointView = ViewBindings.findChildViewById(rootView, id);
      if (practicePointView == null) {
        break missingId;
      }

      id = R.id.rv_contents;
      RecyclerView rvContents = ViewBindings.findChildViewById(rootView, id);
      if (rvContents == null) {
        break missingId;
      }

      id = R.id.tv_practice_button;
      QSSkinTextView tvPracticeButton = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeButton == null) {
        break missingId;
      }

      id = R.id.tv_practice_desc;
      QSSkinTextView tvPracticeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeDesc == null) {
        break missingId;
      }

      id = R.id.tv_practice_name;
      QSSkinTextView tvPracticeName = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeName == null) {
        break missingId;
      }

      id = R.id.tv_practice_title;
      QSSkinTextView tvPracticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views.
      return new JdHomeConsultContentPracticeViewBinding(rootView, btnStart, ivPracticeIcon,
          layoutJourneyInfo, layoutPracticeDetail, layoutPracticeIcon, practiceLineBottom,
          practicePointView, rvContents, tvPracticeButton, tvPracticeDesc, tvPracticeName,
          tvPracticeTitle);
    }
    // Runs only after a break and turns the numeric ID into its package, type and entry name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
